/*
 * Makes smooth scrolling to a position end with that item centered in the RecyclerView. It does
 * this by starting a CenterSmoothScroller aimed at the position instead of the default scroller.
 * The constructors only forward to LinearLayoutManager.
 */
package co.qualano.sprint.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)


    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        recyclerView.also {
            val smoothScroller = CenterSmoothScroller(it.context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }
}
