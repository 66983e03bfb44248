/*
 * Describes one guide overlay. Its view comes from layout_guide_fg_home, and its offsets are -6 dp
 * and -13 dp converted to pixels through DensityUtil, alongside fixed anchor and fit-position
 * values.
 */
package co.qualano.sprint.view.guide

import android.view.LayoutInflater
import android.view.View
import co.qualano.sprint.R
import co.qualano.sprint.utils.DensityUtil
import co.qualano.sprint.widget.guideview.Component

class FGHomeGuideComponent : Component {


    override fun getXOffset(): Int {
        return -DensityUtil.dp2px(6f)
    }

    override fun getYOffset(): Int {
        return -DensityUtil.dp2px(13f)
    }

    override fun getAnchor(): Int {
        return 4
    }

    override fun getFitPosition(): Int {
        return 48
    }


    override fun getView(inflater: LayoutInflater, mTargetView: View): View {
        return inflater.inflate(R.layout.layout_guide_fg_home, null)
    }

}
