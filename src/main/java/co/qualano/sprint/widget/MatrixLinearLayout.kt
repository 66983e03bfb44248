/*
 * A LinearLayoutCompat that draws its children normally while enable is true, and through a color
 * filter while enable is false. At construction, the saturation, lum and hue XML attributes become
 * three ColorMatrix values. These are concatenated into colorMatrix and set on mPaint, and
 * dispatchDraw then uses that paint for an offscreen layer. Changing saturation, lum or hue after
 * construction does not rebuild the filter. The binding adapter updates enable and the enabled
 * state of the direct children together.
 */
package co.qualano.sprint.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.databinding.BindingAdapter

import co.qualano.sprint.R

class MatrixLinearLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {
    private val mPaint = Paint()
    private val colorMatrix = ColorMatrix()
    private val saturationMatrix = ColorMatrix()
    private val lumMatrix = ColorMatrix()
    private val hueMatrix = ColorMatrix()
    /**
     * The setter calls postInvalidate, so dispatchDraw runs again and switches between filtered
     * and plain drawing.
     */
    var enable: Boolean = true
        set(value) {
            field = value
            postInvalidate()
        }
    var saturation: Float = 0f
    var lum: Float = 0f
    var hue: Float = 0f

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SaturationLinearLayout)
        // styleable indices: 2 = saturation, 1 = lum, 0 = hue
        saturation = array.getFloat(2, 0f)
        lum = array.getFloat(1, 0f)
        hue = array.getFloat(0, 0f)
        array.recycle()
        // A saturation of 0 gives grayscale and 1 leaves colors unchanged.
        saturationMatrix.setSaturation(saturation)
        // Scales red, green and blue by lum and leaves alpha alone, so lum 0.5 halves each color
        // channel.
        lumMatrix.setScale(lum, lum, lum, 1f)
        // Rotates the colors about the red axis (axis 0) by hue degrees.
        hueMatrix.setRotate(0, hue)
        // postConcat applies each matrix after the ones before it, so the order is saturation,
        // then lum, then hue.
        colorMatrix.postConcat(saturationMatrix)
        colorMatrix.postConcat(lumMatrix)
        colorMatrix.postConcat(hueMatrix)
        mPaint.setColorFilter(ColorMatrixColorFilter(colorMatrix))
    }

    override fun dispatchDraw(canvas: Canvas) {
        // When disabled, draw the children through the color-matrix filter
        if (!enable) {
            // The children are drawn into a layer, and mPaint's filter is applied when restore
            // composites that layer back.
            canvas.saveLayer(null, mPaint)
            super.dispatchDraw(canvas)
            canvas.restore()
        } else {
            super.dispatchDraw(canvas)
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("setEnable")
        fun setMatrixEnable(matrixLinearLayout: MatrixLinearLayout, enabled: Boolean) {
            matrixLinearLayout.enable = enabled
            // Only direct children are enabled or disabled here; nested descendants keep their own
            // state.
            for (view in (matrixLinearLayout.children)) {
                view.setEnabled(enabled)
            }
        }
    }
}
