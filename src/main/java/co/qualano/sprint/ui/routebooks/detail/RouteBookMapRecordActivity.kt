/*
 * Shows a route book's path on a map. launch starts this screen with the book's server id as an
 * extra, and onCreate puts the record map fragment in its container. When the fragment calls back,
 * the id is sent to the view model, which queries the book and its altitude points. Each LiveData
 * result is kept in a field and passed to draw. draw waits for both results, so they can arrive in
 * either order.
 */
package co.qualano.sprint.ui.routebooks.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import co.qualano.sprint.R
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.storage.room.entity.routebook.RouteBookAltitudePoint
import co.qualano.sprint.ui.base.BaseActivity
import co.qualano.sprint.ui.map.RouteBookRecordMapFragment
import co.qualano.sprint.viewmodel.routebook.RouteBookViewModel

const val PARAM_ROUTE_BOOK_SERVER_ID = "PARAM_ROUTE_BOOK_SERVER_ID"

class RouteBookMapRecordActivity : BaseActivity() {

    companion object {
        fun launch(context: Context, routeBookServerId: Long) {
            val intent = Intent(context, RouteBookMapRecordActivity::class.java)
            intent.putExtra(PARAM_ROUTE_BOOK_SERVER_ID, routeBookServerId)
            context.startActivity(intent)
        }
    }

    var pointList: List<RouteBookAltitudePoint>? = null

    var routeBook: RouteBook? = null

    val routeRecordMapFragment by lazy {
        RouteBookRecordMapFragment.newInstance()
    }

    val routeBookViewModel by viewModels<RouteBookViewModel>()


    private fun draw() {
        // Whichever result arrives second does the drawing; the call for the first result returns
        // here.
        if (routeBook == null || pointList == null) {
            return
        }
        routeRecordMapFragment.drawRouteBook(routeBook!!, pointList!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_route_book_map_record)
        supportFragmentManager.beginTransaction().replace(R.id.map_container_route_record_preview, routeRecordMapFragment.apply {
            setMapReadyCallBack {
                // A missing extra reads as 0, which is taken as no id, so nothing is queried and
                // nothing is drawn.
                intent.getLongExtra(PARAM_ROUTE_BOOK_SERVER_ID, 0).let {
                    if (it != 0L) {
                        routeBookViewModel.queryRouteBookInRoom(it)
                        routeBookViewModel.queryRouteBookPoints(it)
                    }
                }
            }
        }).commitAllowingStateLoss()
        routeBookViewModel.routeBookPointsLiveData.observe(this) {
            pointList = it
            draw()
        }
        routeBookViewModel.queryRouteBookByServerIdLiveData.observe(this) {
            routeBook = it
            draw()
        }
    }
}
