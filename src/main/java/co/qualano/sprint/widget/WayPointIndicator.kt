/*
 * A TextView that draws a waypoint marker: a numbered pin, a start pin when the number is not
 * positive, or an end pin. Assigning `number` renders through `setUp` with its default flags.
 * `setUp` picks the text, text size, text colour and one of several backgrounds from the number
 * and three flags. `setUpStatic` uses its own set of backgrounds and never changes text size.
 * `setEnd` only clears the text and swaps the background.
 */
package co.qualano.sprint.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import co.qualano.sprint.R
import co.qualano.sprint.utils.DensityUtil

/**
 * Description: 路点的指引标
 */
class WayPointIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Each assignment calls setUp with the default flags (small, not moving up, add enabled), so
     * any flags from an earlier direct setUp call are lost; for example, number = 3 shows "3" on
     * ic_waypoint_indicator_small.
     */
    var number: Int = 0
        set(value) {
            field = value
            setUp(value)
        }

    init {
        textSize = 12f
        setTextColor(ResourcesCompat.getColor(resources, R.color.global_yellow_color, null))
        // The starting look matches setUp(0): a small start pin with no text.
        setBackgroundResource(R.drawable.ic_waypoint_start_small)
        // These fixed dp sizes hold until setSize replaces them.
        layoutParams = ViewGroup.LayoutParams(DensityUtil.dp2px(32f), DensityUtil.dp2px(46f))
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(0, DensityUtil.dp2px(2f), 0, 0)
    }

    /**
     * Text size and colour are left as they were; only the text and background change.
     */
    fun setEnd() {
        text = ""
        setBackgroundResource(R.drawable.ic_waypoint_end_small)
    }

    fun setSize(width: Float, height: Float) {
        layoutParams = ViewGroup.LayoutParams(DensityUtil.dp2px(width), DensityUtil.dp2px(height))
    }

    fun setUp(number: Int, isMovingUp: Boolean = false, isEnableAddWp: Boolean = true, isSmall: Boolean = true) {
        textSize = if (isSmall) 12f else 18f
        // Yellow is reset on every call so that the colour_eb text from an earlier disabled call
        // does not carry over; only the disabled branch below overrides it.
        setTextColor(ResourcesCompat.getColor(resources, R.color.global_yellow_color, null))
        // Zero and negative numbers both fall to the start-pin branch, where isEnableAddWp has no
        // effect.
        if (number > 0) {
            text = number.toString()
            // isMovingUp is checked first, so setUp(2, isMovingUp = true, isEnableAddWp = false)
            // shows "2" on the up drawable with yellow text, not the disabled look.
            setBackgroundResource(when {
                isMovingUp ->
                    if (isSmall) {
                        R.drawable.ic_waypoint_indicator_up_small
                    } else {
                        R.drawable.ic_waypoint_indicator_up
                    }
                isEnableAddWp ->
                    if (isSmall) {
                        R.drawable.ic_waypoint_indicator_small
                    } else {
                        R.drawable.ic_waypoint_indicator
                    }
                else -> {
                    // The colour is set as a side effect while the branch is still picking the
                    // drawable to return.
                    setTextColor(ResourcesCompat.getColor(resources, R.color.color_eb, null))
                    if (isSmall) {
                        R.drawable.ic_waypoint_indicator_unenable_small
                    } else {
                        R.drawable.ic_waypoint_indicator_unenable
                    }
                }
            })
        } else {
            text = ""
            setBackgroundResource(when {
                isMovingUp -> if (isSmall) {
                    R.drawable.ic_waypoint_start_up_small
                } else {
                    R.drawable.ic_waypoint_start_up
                }
                else -> if (isSmall) {
                    R.drawable.ic_waypoint_start_small
                } else {
                    R.drawable.ic_waypoint_start
                }
            })
        }
    }

    /**
     * Nothing here sets text size, and the number ≤ 0 branch keeps whatever text colour was set
     * before.
     */
    fun setUpStatic(number: Int, enable: Boolean) {
        if (number > 0) {
            text = number.toString()
            if (enable) {
                setTextColor(ResourcesCompat.getColor(resources, R.color.global_yellow_color, null))
                setBackgroundResource(R.drawable.ic_waypoint_static_indicator)
            } else {
                setTextColor(ResourcesCompat.getColor(resources, R.color.color_eb, null))
                setBackgroundResource(R.drawable.ic_waypoint_static_unenable)
            }
        } else {
            text = ""
            setBackgroundResource(R.drawable.ic_waypoint_static_start)
        }
    }
}
