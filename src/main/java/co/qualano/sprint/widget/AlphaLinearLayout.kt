/*
 * Lets a row be greyed out and blocked. While enable is false, the children are drawn through a
 * translucent layer and every touch is intercepted, so none reaches them. The binding adapter also
 * copies the flag into isClickable.
 */
package co.qualano.sprint.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.BindingAdapter

class AlphaLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(context, attrs) {

    private val mPaint = Paint()
    var enable: Boolean = true
        set(value){
            field = value
            postInvalidate()
        }
    init {
        mPaint.color = -0x1
        mPaint.alpha = 70
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!enable) {
            // The layer is composited with mPaint's alpha of 70 out of 255, which fades everything
            // drawn before restore.
            canvas.saveLayer(null, mPaint)
            super.dispatchDraw(canvas)
            canvas.restore()
        } else {
            super.dispatchDraw(canvas)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return !enable
    }
    companion object {
        @BindingAdapter("setEnable")
        @JvmStatic
        fun setMatrixEnable(alphaLinearLayout: AlphaLinearLayout, enable: Boolean) {
            alphaLinearLayout.enable = enable
            alphaLinearLayout.isClickable = enable
        }
    }
}
