/*
 * Draws divider bars between `RecyclerView` items, in a vertical or horizontal list.
 * `getItemOffsets` reserves `decorationHeight` pixels after each item: below it for vertical, to
 * its right for horizontal. `onDraw` paints a bar of that thickness after each visible child
 * except the last. It uses `decorationDrawable` when one is set and otherwise a rectangle filled
 * through `paint`. `padding` shortens the bar at both ends, and `offsetOnMultipleDecoration` moves
 * it away from the item's edge.
 */
package co.qualano.sprint.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class GeneralLineItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Created in `init`; the `decorationColor` setter keeps its colour in step.
     */
    var paint: Paint

    var decorationDrawable: Drawable? = null

    /**
     * Only visible when `decorationDrawable` is null, since a drawable replaces the filled
     * rectangle.
     */
    @ColorInt
    var decorationColor: Int = Color.BLACK
        set(value) {
            field = value
            paint.color = value
        }
    /**
     * Thickness in pixels, used both for the reserved space and for the drawn bar.
     */
    var decorationHeight: Int = 1

    /**
     * 在vertical方向上，是左右的padding
     * 在horizontal方向上，是上下的padding
     */
    var padding: Int = 0
    /**
     * A value other than `VERTICAL` or `HORIZONTAL` matches no branch, so no space is reserved and
     * nothing is drawn.
     */
    var mOrientation: Int = LinearLayout.VERTICAL

    /**
     * 线相对于item边缘的偏移量
     */
    var offsetOnMultipleDecoration: Int = 0

    /**
     * Runs after the property initializers, so `decorationColor` is already `BLACK` here.
     */
    init {
        paint = Paint()
        paint.color = decorationColor
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (mOrientation) {
            LinearLayout.VERTICAL ->
                outRect.set(0, 0, 0, decorationHeight)

            LinearLayout.HORIZONTAL ->
                outRect.set(0, 0, decorationHeight, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        when (mOrientation) {
            LinearLayout.VERTICAL ->
                drawVertical(c, parent)

            LinearLayout.HORIZONTAL ->
                drawHorizontal(c, parent)
        }
    }


    // 竖线
    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop + padding
        val bottom = parent.measuredHeight - parent.paddingBottom - padding
        // Stopping before the last visible child leaves no bar after it; with zero or one child
        // nothing is drawn.
        for (i in 0 until (parent.childCount - 1)) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Example: `child.right` 200, `rightMargin` 4, offset 0 and `decorationHeight` 2 give
            // a bar from x=204 to x=206.
            val left = child.right + params.rightMargin + offsetOnMultipleDecoration
            val rightMargin = decorationHeight + left

            // Bounds are reset for every child, so one drawable is reused for each bar.
            decorationDrawable?.apply {
                setBounds(left, top, rightMargin, bottom)
                draw(c)
            } ?: c.drawRect(
                left.toFloat(), top.toFloat(),
                rightMargin.toFloat(), bottom.toFloat(), paint
            )
        }

    }

    // 横线
    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        // Example: width 1080, no parent padding and `padding` 16 give a bar from x=16 to x=1064.
        val left = parent.paddingLeft + padding
        val right = parent.measuredWidth - parent.paddingRight - padding
        for (i in 0 until (parent.childCount - 1)) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The offset moves the bar but is not added in `getItemOffsets`, so a nonzero value
            // shifts the bar beyond the reserved gap.
            val top = child.bottom + params.bottomMargin + offsetOnMultipleDecoration
            val bottom = top + decorationHeight

            decorationDrawable?.apply {
                setBounds(left, top, right, bottom)
                draw(c)
            } ?: c.drawRect(
                left.toFloat(), top.toFloat(),
                right.toFloat(), bottom.toFloat(), paint
            )
        }
    }
}
