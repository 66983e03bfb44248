/*
 * Supplies the navigation guide overlay as constant placement values and a view inflated from its
 * own layout.
 */
package co.qualano.sprint.view.guide;

import android.view.LayoutInflater;
import android.view.View;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.guideview.Component;

public class NavigationGuideComponent implements Component {

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    /**
     * The fit position is the same as the main-fragment guide's, but the offsets are larger: 50
     * and 40 instead of 10 and 20.
     */
    @Override
    public int getXOffset() {
        return 50;
    }

    @Override
    public int getYOffset() {
        return 40;
    }

    @Override
    public View getView(LayoutInflater inflater, View customView) {
        return inflater.inflate(R.layout.layout_guide_navigation, null);
    }
}
