/*
 * A RecyclerView subclass holding its own DashboardAdapter, typed to SportViewHolder, and a grid
 * layout manager, both built from the view's context.
 */
package co.qualano.sprint.widget.dashboard

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DashboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private val mContext: Context = context
    private val mAdapter: DashboardAdapter<DashboardAdapter.SportViewHolder> = DashboardAdapter()
    /**
     * A span count of 3 lays items out three per row.
     */
    private val mLayoutManager: GridLayoutManager = GridLayoutManager(mContext, 3)
}
