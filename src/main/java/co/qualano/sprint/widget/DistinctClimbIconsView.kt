/*
 * Draws one overlapping row of climb level icons, one per distinct category, loaded with Glide
 * from the drawable ClimbUtil picks.
 */
package co.qualano.sprint.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import co.qualano.sprint.utils.DensityUtil
import com.bumptech.glide.Glide

class DistinctClimbIconsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Clears earlier icons first, so repeated calls replace the row rather than append; itemSize
     * is in dp for both width and height.
     */
    fun setUpCategories(categories: List<String>, itemSize: Float) {
        removeAllViews()

        categories.distinct().forEachIndexed { index, cat ->
            val imageView = ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    DensityUtil.dp2px(itemSize),
                    DensityUtil.dp2px(itemSize)
                ).apply {
                    if (index > 0) {
                        marginStart = DensityUtil.dp2px(-3f)
                    }
                }
            }
            addView(imageView)

            // Earlier icons sit above later ones where they overlap by 3 dp; z uses the full list
            // size, so ["1","1","2"] gives z 3 and 2.
            imageView.z = (categories.size - index).toFloat()

            // 加载对应等级图标
            Glide.with(context)
                .load(ClimbUtil.getIconRes(cat))
                .into(imageView)
        }
    }


}
