/*
 * Builds the route-book planning screen in code, with a map fragment on the top half and the
 * way-point list on the bottom half, placed inside the toolbar layout's container. List callbacks
 * and the map's marker-landing flow change way points through RouteBookBuildViewModel, and each
 * change that adds or moves a point is followed by a new direction request. The view model's
 * LiveData feeds back the list contents, whether the add footer shows and whether save is enabled.
 * Save is applied to the menu through invalidateOptionsMenu. Saving opens the preview screen,
 * which asks for its view model under the same scope name.
 */
package co.qualano.sprint.ui.routebooks.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.qualano.sprint.R
import co.qualano.sprint.storage.room.entity.routebook.RouteBookWayPoint
import co.qualano.sprint.ui.base.BaseActivity
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.map.RouteBookBuildMapFragment
import co.qualano.sprint.ui.routebooks.create.adpaters.RouteBookBuildAdapter
import co.qualano.sprint.viewmodel.ContextAction
import co.qualano.sprint.viewmodel.routebook.RouteBookBuildViewModel
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Scope name under which both this screen and RouteBookBuildPreviewActivity request
 * RouteBookBuildViewModel.
 */
const val SCOPE_BUILD_ROUTE_BOOK = "SCOPE_BUILD_ROUTE_BOOK"

const val PARAM_ROUTE_ID = ""

/**
 * Plans a route book on the map: the way points in a list under the map (a new one at the map's
 * centre, a selected one moved by dragging the map), the route between them from the direction
 * service, and the save action that goes on to [RouteBookBuildPreviewActivity]. A draft (the
 * [PARAM_ROUTE_ID] extra) is opened where it was left.
 */
class RouteBookBuildActivity : BaseActivity() {

    private val viewModel by viewModelWithScope<RouteBookBuildViewModel>(SCOPE_BUILD_ROUTE_BOOK)
    /**
     * Created with the activity, so it exists before onCreate attaches it to the list and wires
     * its callbacks.
     */
    private val adapter = RouteBookBuildAdapter()
    private lateinit var mapFragment: RouteBookBuildMapFragment
    /**
     * Starts false, so the save item stays disabled until the view model's save-enable LiveData
     * first reports true.
     */
    private var saveEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container gets a generated id because the fragment transaction below needs an id to
        // place the map into.
        val mapContainer = FrameLayout(this).apply { id = View.generateViewId() }
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@RouteBookBuildActivity)
            adapter = this@RouteBookBuildActivity.adapter
        }
        setContentView(R.layout.layout_toolbar_container)
        findViewById<ViewGroup>(R.id.container).addView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Both children have height 0 and weight 1, so the map and the list split the height
            // evenly.
            addView(mapContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        setTitle(R.string.route_book_create_title)
        setupActionBar(true)
        mapFragment = RouteBookBuildMapFragment.getInstants(false)
        supportFragmentManager.beginTransaction().replace(mapContainer.id, mapFragment).commit()

        adapter.onItemClickListener = { index -> viewModel.setWayPointSelected(index) }
        adapter.onGoEditPoint = { index -> RouteBookWayPointEditActivity.launch(this, index) }
        adapter.onItemDelete = { index -> viewModel.removeWayPoint(index) }
        adapter.onItemReCalculate = { viewModel.requestDirection() }
        // If getCenterLocation returns null, no point is added. The new point's original_index is
        // the list size before adding, e.g. 3 for a route with points 0 to 2.
        adapter.onAddNewWayPoint = {
            mapFragment.getCenterLocation()?.let { center ->
                val adding = viewModel.addWayPoint(RouteBookWayPoint().apply {
                    uuid = UUID.randomUUID().toString()
                    latitude = center.latitude
                    longitude = center.longitude
                    original_index = viewModel.getWayPoints().size
                })
                // The point is added off the main thread: the route is asked for once it stands in the list.
                lifecycleScope.launch { adding.join(); viewModel.requestDirection() }
            }
        }
        // Runs for the activity's lifecycle scope: each time a dragged marker lands, the point at
        // that index takes the new coordinates and the route is requested again.
        lifecycleScope.launch {
            mapFragment.onMarkerLandingStateFlow.collect { (index, wayPoint) ->
                viewModel.updateWayPoint(index) {
                    latitude = wayPoint.latitude
                    longitude = wayPoint.longitude
                }
                viewModel.requestDirection()
            }
        }
        // The emitted value is ignored, and the whole list is reset from getWayPoints() on every
        // change.
        viewModel.getRouteBookWrapperLiveData().observe(this) {
            adapter.setList(viewModel.getWayPoints())
        }
        // When the point list is full, the add-point footer is turned off and its action text is
        // switched.
        viewModel.getRouteBookWayPointSizeFullLiveData().observe(this) { full ->
            adapter.setFooterEnable(!full)
            adapter.setFooterViewActionText(full)
        }
        viewModel.getRouteBookSaveEnableLiveData().observe(this) { enabled ->
            saveEnabled = enabled
            // Makes the system call onPrepareOptionsMenu again, which applies saveEnabled to the
            // menu.
            invalidateOptionsMenu()
        }
        viewModel.actionLiveData.observe(this) { action ->
            ContextAction.handle(action.action, object : ContextAction.ActionHandler {
                override fun onShowLoading(action: String?) = showLoadingDialog(R.string.dialog_loading, true)
                override fun onHideLoading(action: String?) = dismissLoadingDialog()
                override fun onReFresh(action: String?) {}
                override fun onFinish(action: String?) = finish()
            })
        }
        viewModel.tipsMutableLiveData.observe(this) { snack(it.msg, it.isSuccess) }

        // Without the extra, the default -1 is read; any value of 0 or below also starts a new
        // route book.
        val routeId = intent.getLongExtra(PARAM_ROUTE_ID, -1L)
        if (routeId > 0) viewModel.loadFromRouteBook(routeId) else viewModel.loadNew()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Every item in the menu follows the single saveEnabled flag.
        for (i in 0 until menu.size()) {
            menu.getItem(i).isEnabled = saveEnabled
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item except the up arrow opens the preview; the up arrow falls through to the
        // default handling.
        if (item.itemId != android.R.id.home) {
            RouteBookBuildPreviewActivity.launch(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Opens the screen with no route id, so onCreate starts a new route book.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, RouteBookBuildActivity::class.java))
        }

        /**
         * Opens a saved draft; routeId must be above 0, or onCreate starts a new book instead.
         */
        fun launch(context: Context, routeId: Long) {
            context.startActivity(Intent(context, RouteBookBuildActivity::class.java).putExtra(PARAM_ROUTE_ID, routeId))
        }
    }
}
