/*
 * Draws a battery level as a row of rounded bar segments, with the percentage text after them if
 * drawText is set. Setting battery, directly or through setBattery, schedules a redraw. onDraw
 * recomputes the segment width from the current view width and picks a color and a count of
 * colored segments from the level. It then paints every segment, coloring or graying each, and
 * finally the text in the same color.
 */
package co.qualano.sprint.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import co.qualano.sprint.utils.DensityUtil

class BatteryIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    var battery: Int = 0
        set(value) {
            field = value
            postInvalidate()
        }

    var drawText = false
    var textLeftMargin = DensityUtil.dp2px(10f)//文字离左边的距离
    var batteryTextSize = DensityUtil.dp2px(16f)
    var partPadding = DensityUtil.dp2px(3f)
    var partNumber = 4
    val partMargin = DensityUtil.dp2px(4f)
    /**
     * Overwritten in every onDraw from the view width, so a value set here is never used for
     * drawing.
     */
    var partWidth = DensityUtil.dp2px(70f)
    var partHeight = DensityUtil.dp2px(10f)

    var colorGreen = Color.parseColor("#4AB748")
    var colorYellow = Color.parseColor("#FFAF25")
    var colorRed = Color.parseColor("#DB3C32")
    var colorGray = Color.parseColor("#DDDDDD")


    /**
     * The text size is copied once here, so later changes to batteryTextSize do not reach the
     * paint.
     */
    val paintBattery = Paint(colorGreen).apply {
        textSize = batteryTextSize.toFloat()
    }
    var colorDraw: Int = colorGreen

    /**
     * Index of the last colored segment; segments with a higher index are drawn gray.
     */
    var drawColorPart: Int = 1

    fun setBattery(battery: Int, drawText: Boolean) {
        this.battery = battery
        this.drawText = drawText
        postInvalidate()
    }


    private fun getMySize(defaultSize: Int, measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        return if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.EXACTLY) size else defaultSize
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        val batteryText = "$battery%"
        if (drawText) {
            val measureText = paintBattery.measureText(batteryText)
            // With text, the text width and left margin are taken out first: width 200, text 40,
            // margin 10, four parts with gap 4 give (200-10-40-12)/4 = 34.
            partWidth = ((width - textLeftMargin - measureText - (partNumber - 1) * partMargin) / partNumber).toInt()
        } else {
            partWidth = (width - (partNumber - 1) * partMargin) / partNumber
        }
        // A level of 25, 50 or 75 matches the earlier range, so 25 is red. A level of 40 gives
        // yellow with segments 0 and 1 colored, and any unmatched value such as 90 colors all
        // four.
        when (battery) {
            in 0..25 -> {
                colorDraw = colorRed
                drawColorPart = 0
            }
            in 25..50 -> {
                colorDraw = colorYellow
                drawColorPart = 1
            }
            in 50..75 -> {
                colorDraw = colorGreen
                drawColorPart = 2
            }
            else -> {
                colorDraw = colorGreen
                drawColorPart = 3
            }
        }
        for (i in 0 until partNumber) {
            val oval = RectF(((partMargin + partWidth) * i).toFloat(), partPadding.toFloat(), ((partMargin + partWidth) * i + partWidth).toFloat(), (measuredHeight - partPadding).toFloat())
            val color = if (i > drawColorPart) {
                colorGray
            } else {
                colorDraw
            }
            paintBattery.color = color
            canvas.drawRoundRect(oval, 10f, 10f, paintBattery)
        }

        if (drawText) {
            paintBattery.color = colorDraw
            paintBattery.isUnderlineText = false
            val fontRect = Rect()
            paintBattery.getTextBounds(batteryText, 0, batteryText.length, fontRect)
            val diff = (fontRect.top.toFloat() + fontRect.bottom.toFloat()) / 2
            canvas.drawText(batteryText, ((partWidth * partNumber) + (partNumber - 1) * partMargin + textLeftMargin).toFloat(), measuredHeight / 2 - diff, paintBattery)
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The 200 by 80 fallback applies only to an UNSPECIFIED spec; AT_MOST and EXACTLY both
        // take the spec size.
        setMeasuredDimension(getMySize(200, widthMeasureSpec), getMySize(80, heightMeasureSpec))
    }
}
