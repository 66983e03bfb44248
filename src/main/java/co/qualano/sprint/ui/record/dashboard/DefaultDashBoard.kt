/*
 * A RecyclerView dashboard that shows a fixed set of five items: one SportMainDigitalItem followed
 * by four SportDigitalItem entries, all sharing the single context from
 * IDashBoard.SportContextWrapper. The init block hands them to a non-editable DashboardAdapter and
 * lays them out with DashboardLayoutManager.
 */
package co.qualano.sprint.ui.record.dashboard

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import co.qualano.sprint.model.sportitem.ISportItem
import co.qualano.sprint.model.sportitem.SportDigitalItem
import co.qualano.sprint.model.sportitem.SportMainDigitalItem
import co.qualano.sprint.ui.record.dashboard.component.DashboardAdapter
import co.qualano.sprint.ui.record.dashboard.component.DashboardLayoutManager
import co.qualano.sprint.ui.record.dashboard.component.IDashBoard

class DefaultDashBoard @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), IDashBoard {

    /**
     * The adapter keeps the list it received in init, so assigning this property later does not
     * change what is shown; use dashboardAdapter.setSportItems instead.
     */
    var sportItems: List<ISportItem> = mutableListOf(
        SportMainDigitalItem(IDashBoard.SportContextWrapper.get(), 1),
        SportDigitalItem(
            IDashBoard.SportContextWrapper.get(),
            0
        ),
        SportDigitalItem(
            IDashBoard.SportContextWrapper.get(),
            2
        ),
        SportDigitalItem(
            IDashBoard.SportContextWrapper.get(),
            5
        ),
        SportDigitalItem(IDashBoard.SportContextWrapper.get(), 38)
    )

    val dashboardAdapter: DashboardAdapter

    /**
     * This runs after the sportItems initializer because it is declared later, so the list already
     * exists here.
     */
    init {
        dashboardAdapter = DashboardAdapter(sportItems, false)
        adapter = dashboardAdapter
        layoutManager = DashboardLayoutManager(this)
    }
}
