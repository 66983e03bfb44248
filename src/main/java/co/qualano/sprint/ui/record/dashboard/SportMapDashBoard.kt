/*
 * The same kind of RecyclerView dashboard, with three SportDigitalItem entries and no main item,
 * all sharing the SportContextWrapper context and shown through a non-editable DashboardAdapter
 * with DashboardLayoutManager.
 */
package co.qualano.sprint.ui.record.dashboard

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import co.qualano.sprint.model.sportitem.ISportItem
import co.qualano.sprint.model.sportitem.SportDigitalItem
import co.qualano.sprint.ui.record.dashboard.component.DashboardAdapter
import co.qualano.sprint.ui.record.dashboard.component.DashboardLayoutManager
import co.qualano.sprint.ui.record.dashboard.component.IDashBoard

class SportMapDashBoard @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), IDashBoard {

    /**
     * With no SportMainDigitalItem every row gets view type 2, and because all three positions are
     * below 3, each row receives the 36 dp minimum text size when bound.
     */
    var sportItems: List<ISportItem> = mutableListOf(
        SportDigitalItem(IDashBoard.SportContextWrapper.get(), 0),
        SportDigitalItem(IDashBoard.SportContextWrapper.get(), 5),
        SportDigitalItem(IDashBoard.SportContextWrapper.get(), 1)
    )

    val dashboardAdapter: DashboardAdapter

    init {
        dashboardAdapter = DashboardAdapter(sportItems, false)
        adapter = dashboardAdapter
        layoutManager = DashboardLayoutManager(this)
    }
}
