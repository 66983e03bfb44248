/*
 * A compound view that shows the chosen year and, when tapped, opens a drop-down popup with a
 * NumberPicker over yearsList. A tap on llYearTarget calls showPanel, which builds the popup only
 * when none is showing and the list is not empty, then calls setUpView to turn the arrow and show
 * imgDone. Each scroll of the picker is written straight into defaultIndex. When the popup is
 * dismissed, setUpValue shows and reports yearsList[defaultIndex], and setUpView turns the arrow
 * back. Callers set yearsList, and keep defaultIndex inside it, before the first tap.
 */
package co.qualano.sprint.widget.YearPicker

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.PopupWindow

import co.qualano.sprint.databinding.LayoutDropDownYearChooseBinding
import co.qualano.sprint.databinding.LayoutYearPickerBinding

import com.shawnlin.numberpicker.NumberPicker

class YearPicker @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    LinearLayout(context, attr, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's children become children of this
     * LinearLayout.
     */
    val binding: LayoutYearPickerBinding =
        LayoutYearPickerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Non-null from the moment showPanel builds a popup; it is set back to null only by the
     * background tap or by setUpView's own dismiss.
     */
    var popupWindow: PopupWindow? = null
    var yearsList: List<Int> = listOf()
    var onValueChangeListener: OnValueChangeListener? = null
    /**
     * Index into yearsList, not a year; the picker updates it live, so it changes before the popup
     * closes.
     */
    var defaultIndex = 0

    init {
        binding.llYearTarget.setOnClickListener {
            showPanel()
        }
    }

    /**
     * Runs from the dismiss listener; defaultIndex must lie inside yearsList, or the lookups
     * throw.
     */
    private fun setUpValue() {
        binding.tvYear.text = yearsList[defaultIndex].toString()
        this.onValueChangeListener?.onNewValue(defaultIndex, yearsList[defaultIndex])
    }

    private fun setUpView() {
        // Called right after a popup is shown, this takes the first branch; called from the
        // dismiss listener, the popup is no longer showing, so it takes the else branch.
        if (popupWindow == null || popupWindow!!.isShowing) {
            binding.imgYearExpand.apply {
                clearAnimation()
                val ra = RotateAnimation(0f, 180f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f)

                //设置动画的一些属性
                ra.duration = 300
                // Keeps the arrow at its end angle once the 300 ms rotation finishes.
                ra.fillAfter = true
                startAnimation(ra)
            }
            binding.imgDone.visibility = VISIBLE
        } else {
            binding.imgYearExpand.apply {
                clearAnimation()
                val ra = RotateAnimation(180f, 0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f)

                //设置动画的一些属性
                ra.duration = 300
                ra.fillAfter = true
                startAnimation(ra)
            }
            binding.imgDone.visibility = GONE
            // Reached from the dismiss listener, the popup is already closed, so this block is
            // skipped there.
            if (popupWindow?.isShowing == true) {
                popupWindow?.dismiss()
                popupWindow = null
            }
        }
    }

    private fun showPanel() {
        // Stops a second popup from being stacked over one that is open.
        if (popupWindow == null || !popupWindow!!.isShowing) {
            if (yearsList.isNotEmpty()) {
                val yearPickerBinding: LayoutDropDownYearChooseBinding =
                    LayoutDropDownYearChooseBinding.inflate(LayoutInflater.from(context),
                        null,
                        true)
                yearPickerBinding.numberPickerYear.apply {
                    minValue = 0
                    // The picker works on indices and only shows years: for yearsList [2020, 2021,
                    // 2022], maxValue is 2 and value 1 displays "2021".
                    maxValue = yearsList.size - 1
                    displayedValues = yearsList.map { it.toString() }.toTypedArray()
                    // Keeps the picker's inner text field from taking focus, so no keyboard opens.
                    descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
                    wrapSelectorWheel = false
                    value = defaultIndex
                    setOnValueChangedListener { _, _, newVal ->
                        defaultIndex = newVal
                    }
                }

                // A tap on the background closes the popup, and the dismiss listener then commits
                // the choice before popupWindow is cleared.
                yearPickerBinding.llBg.setOnClickListener {
                    if (popupWindow != null) {
                        popupWindow?.dismiss()
                    }
                    popupWindow = null
                }

                popupWindow = CompactPopWindow(context).apply {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    contentView = yearPickerBinding.root
                    isOutsideTouchable = true

                    // Matches the popup's width to this view's measured width.
                    width = this@YearPicker.measuredWidth
                    height = ViewGroup.LayoutParams.MATCH_PARENT

                    showAsDropDown(this@YearPicker, 0, 0, Gravity.CENTER)
                    // Set after showing; it still applies to each later dismissal of this popup.
                    setOnDismissListener {
                        setUpValue()
                        setUpView()
                    }
                }
            }
        }
        setUpView()
    }

    /**
     * Updates the index and text without calling onValueChangeListener, so the caller must pass a
     * value matching yearsList[index].
     */
    fun setDefaultValue(index: Int, value: Int) {
        defaultIndex = index
        binding.tvYear.text = "$value"
    }


    /**
     * On API 24 and above, sets its height just before each drop-down show, to the space from the
     * anchor's bottom on screen to the bottom of the display. With a 2000 px display and an anchor
     * bottom at 400, the height becomes 1600. This replaces the MATCH_PARENT height set earlier.
     */
    class CompactPopWindow : PopupWindow {
        constructor(context: Context) : super(context) {}

        override fun showAsDropDown(anchor: View?, xOff: Int, yOff: Int) {
            setUpHeight(anchor)
            super.showAsDropDown(anchor, xOff, yOff)
        }

        override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
            setUpHeight(anchor)
            super.showAsDropDown(anchor, xoff, yoff, gravity)
        }

        private fun setUpHeight(anchor: View?) {
            if (Build.VERSION.SDK_INT >= 24) {
                val rect = Rect()
                if (anchor != null) {
                    anchor.getGlobalVisibleRect(rect)
                    val h = anchor.resources.displayMetrics.heightPixels - rect.bottom
                    height = h
                }
            }
        }
    }

    /**
     * Declared as a fun interface so a lambda can be assigned.
     */
    fun interface OnValueChangeListener {
        fun onNewValue(index: Int, value: Int)
    }
}
