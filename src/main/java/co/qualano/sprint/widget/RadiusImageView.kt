/*
 * Clips everything the image view draws in onDraw to a rounded rectangle the size of the view. The
 * path is rebuilt on every draw, so size changes need no separate handling. View.draw paints the
 * background before onDraw, so the background stays outside the clip.
 */
package co.qualano.sprint.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose image is drawn with rounded corners (a thumbnail).
 */
class RadiusImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * An 8 dp corner radius, converted to pixels once at construction.
     */
    private val radius = resources.displayMetrics.density * 8
    private val clip = Path()
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.reset()
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW)
        // The save and restore pair keeps the clip from affecting anything drawn after this view's
        // content.
        canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restore()
    }
}
