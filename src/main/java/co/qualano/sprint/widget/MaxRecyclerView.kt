/*
 * A RecyclerView that ignores the height spec it is given, so its height can grow to fit its
 * content instead of being limited by the parent.
 */
package co.qualano.sprint.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MaxRecyclerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Shifting right by 2 keeps the size inside the bits that MeasureSpec reserves for a size.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST))
    }
}
