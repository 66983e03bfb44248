/*
 * Supplies the route book edit screen's layout to its base activity, with the layout id
 * overridable through the constructor; initView adds no view setup.
 */
package co.qualano.sprint.ui.routebooks.edit

import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityRouteBookEditBinding
import co.qualano.sprint.ui.base.BaseDBActivity

class RouteBookEditActivity(private val layoutId: Int = R.layout.activity_route_book_edit) : BaseDBActivity<ActivityRouteBookEditBinding>() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(binding: ActivityRouteBookEditBinding) {
    }
}
