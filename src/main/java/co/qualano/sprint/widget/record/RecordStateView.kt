/*
 * Draws a rounded overlay with an icon and a large white label for the current recording or GPS
 * state, or hides itself when that state has no label. Each RecordViewState constant supplies its
 * own label, drawable and background color. Each also carries a numeric code from the recording
 * library's constants, which from() maps back to a constant. setUpState rebuilds the children from
 * scratch on every change and skips the work when the state is unchanged.
 */
package co.qualano.sprint.widget.record

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

import co.qualano.sprint.R
import co.qualano.sprint.utils.DensityUtil

import com.evrolio.lib_record.utils.RecordConstants

class RecordStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The last applied state; setUpState compares against it to skip rebuilds that would change
     * nothing.
     */
    private var recordViewState: RecordViewState

    init {
        recordViewState = RecordViewState.STATE_NORMAL
        // The field already equals STATE_NORMAL here, so this call returns at once and builds no
        // children.
        setUpState(recordViewState)
    }

    /**
     * Label and color take a nullable Context and return null when it or its resources are
     * missing; getBackgroundColor returns a resolved color value, not a resource id.
     */
    interface RecordStateInterface {
        fun getStateString(context: Context?): String?

        @get:DrawableRes
        val icon: Int

        @ColorRes
        fun getBackgroundColor(context: Context?): Int?
    }

    /**
     * value ties each constant to a code from RecordConstants; STATE_LOST_GPS takes its code from
     * the GPS state enum rather than the record state enum.
     */
    enum class RecordViewState(var value: Int) : RecordStateInterface {
        /**
         * STATE_STOPPED and STATE_NORMAL return empty labels, which makes setUpState hide the
         * view, so their icon and color never appear.
         */
        STATE_STOPPED(RecordConstants.RecordState.RECORD_STATE_STOPPED.value) {
            override fun getStateString(context: Context?): String? {
                return ""
            }
            override val icon: Int
                get() = R.drawable.ic_lost_gps
            override fun getBackgroundColor(context: Context?): Int? {
                return Color.TRANSPARENT
            }
        },
        STATE_NORMAL(RecordConstants.RecordState.RECORD_STATE_RECORDING.value) {
            override fun getStateString(context: Context?): String? {
                return ""
            }
            override val icon: Int
                get() = R.drawable.ic_lost_gps

            override fun getBackgroundColor(context: Context?): Int? {
                return Color.TRANSPARENT
            }
        },
        STATE_AUTO_PAUSE(RecordConstants.RecordState.RECORD_STATE_AUTO_PAUSE.value) {
            override fun getStateString(context: Context?): String? {
                // A null context gives a null label, which setUpState treats like an empty one and
                // hides the view.
                return if (context != null && context.resources != null) {
                    context.resources.getString(R.string.st_auto_pause)
                } else null
            }

            override val icon: Int
                get() = R.drawable.ic_auto_pause
            override fun getBackgroundColor(context: Context?): Int? {
                return if (context != null && context.resources != null) {
                    ResourcesCompat.getColor(context.resources, R.color.color_record_auto_pause, null)
                } else null
            }
        },
        STATE_PAUSE(RecordConstants.RecordState.RECORD_STATE_PAUSED.value) {
            override fun getStateString(context: Context?): String? {
                return if (context != null && context.resources != null) {
                    context.resources.getString(R.string.st_paused)
                } else null
            }
            override val icon: Int
                get() = R.drawable.ic_paused
            override fun getBackgroundColor(context: Context?): Int? {
                return if (context != null && context.resources != null) {
                    ResourcesCompat.getColor(context.resources, R.color.color_record_auto_pause, null)
                } else null
            }
        },
        STATE_LOST_GPS(RecordConstants.GPSState.GPS_STATE_LOST_GPS.value) {
            override fun getStateString(context: Context?): String? {
                return if (context != null && context.resources != null) {
                    context.resources.getString(R.string.st_record_lost_gps)
                } else null
            }

            override val icon: Int
                get() = R.drawable.ic_lost_gps
            override fun getBackgroundColor(context: Context?): Int? {
                return if (context != null && context.resources != null) {
                    ResourcesCompat.getColor(context.resources, R.color.color_record_lost_gps, null)
                } else null
            }
        };

        companion object {
            /**
             * Scans in declaration order and returns the first constant whose value matches, or
             * null for an unknown code; if two constants share a code, the earlier one wins.
             */
            fun from(value: Int): RecordViewState? {
                for (state in values()) {
                    if (state.value == value) {
                        return state
                    }
                }
                return null
            }
        }
    }

    /**
     * Builds a 4 dp rounded rectangle filled with the given color. When the color is null, the
     * drawable stays unfilled and the view's own background is set to transparent, but the caller
     * then replaces that background with the returned drawable.
     */
    private fun getBg(@ColorRes integer: Int?): GradientDrawable {
        val gd: GradientDrawable = GradientDrawable()
        gd.shape = GradientDrawable.RECTANGLE
        gd.cornerRadius = DensityUtil.dp2px(4f).toFloat()
        if (integer != null) {
            gd.setColor(integer)
        } else {
            setBackgroundColor(Color.TRANSPARENT)
        }
        return gd
    }

    fun setSize(width: Int, height: Int) {
        // Needs layout params to exist already: until the view has them, the getter returns null
        // and setting the width throws.
        val layoutParams = layoutParams
        layoutParams.width = width
        layoutParams.height = height
        setLayoutParams(layoutParams)
    }

    fun setUpState(recordViewState: RecordViewState) {
        // An unchanged state returns early, so repeated updates with the same state cost nothing.
        if (this.recordViewState == recordViewState) {
            return
        }
        this.recordViewState = recordViewState
        // Children are removed first so that switching states never stacks icons or labels.
        removeAllViews()
        // Example: STATE_PAUSE with a context gives its paused string, so the view shows;
        // STATE_NORMAL gives an empty string, so the view becomes GONE with no children.
        visibility = if (!TextUtils.isEmpty(recordViewState.getStateString(context))) VISIBLE else GONE
        if (visibility == VISIBLE) {
            orientation = VERTICAL
            gravity = Gravity.CENTER
            background = getBg(recordViewState.getBackgroundColor(context))
            val iconView = ImageView(context)
            iconView.setImageResource(recordViewState.icon)
            // The icon is a fixed 120 dp square centered above the label.
            val iconLp = LayoutParams(DensityUtil.dp2px(120f), DensityUtil.dp2px(120f))
            iconLp.gravity = Gravity.CENTER
            iconView.layoutParams = iconLp
            addView(iconView)

            val textView = TextView(context)
            textView.text = recordViewState.getStateString(textView.context)
            textView.textSize = 32f
            textView.setTextColor(Color.WHITE)
            val textLp = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textLp.topMargin = DensityUtil.dp2px(6f)
            textLp.gravity = Gravity.CENTER
            textView.layoutParams = textLp
            addView(textView)
        }

    }
}
