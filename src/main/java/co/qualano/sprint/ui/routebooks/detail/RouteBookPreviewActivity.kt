/*
 * Shows a saved route book as a map with a bottom sheet that holds a climbs table and an altitude
 * chart. onResume asks the view model for the route book and its points by serverId, and the
 * results come back through the LiveData observers set up in initView. Each route book or distance
 * result rebuilds the table and the chart. Points are only stored, so they must arrive before one
 * of those results for the chart to draw. focusPosition is the one selection path: chart taps,
 * table column clicks and the bounds button all go through it to mark the table, zoom the chart
 * and redraw the map.
 */
package co.qualano.sprint.ui.routebooks.detail

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityRouteBookMapPreviewBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.storage.room.entity.routebook.RouteBookAltitudePoint
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.map.RouteBookPreViewMapFragment
import co.qualano.sprint.ui.tool.AboutXossClimbActivity
import co.qualano.sprint.utils.DensityUtil
import co.qualano.sprint.viewmodel.routebook.RouteBookViewModel
import co.qualano.sprint.widget.LockableBottomSheetBehavior
import co.qualano.sprint.widget.tableview.TableViewAdapter
import co.qualano.sprint.widget.tableview.TableViewListener
import co.qualano.sprint.widget.tableview.TableViewModel
import co.qualano.sprint.widget.tableview.model.Cell
import co.qualano.sprint.widget.tableview.model.RowHeader
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorvodex.lib.chart.beans.Climb
import com.lorvodex.lib.tableview.TableView
import app.chart.ChartMath

/**
 * The layout id can be passed in; getLayoutId returns it to the base activity.
 */
class RouteBookPreviewActivity(@LayoutRes private val layoutId: Int = R.layout.activity_route_book_map_preview) :
    BaseDBActivity<ActivityRouteBookMapPreviewBinding>() {
    /**
     * Created lazily, so the fragment transaction, the sheet callback and drawMap all share one
     * instance.
     */
    val routeMapFragment by lazy {
        RouteBookPreViewMapFragment.newInstance()
    }
    /**
     * Set from the intent in initView and used for both queries in onResume; it is -1 when the
     * extra is missing.
     */
    var serverId: Long = 0

    val viewModel by viewModels<RouteBookViewModel>()

    /**
     * The latest values from the observers; initChart draws only when all three are present.
     */
    var pointList: List<RouteBookAltitudePoint>? = null
    private var distanceList: List<Float>? = null
    private var routeBookData: RouteBook? = null

    /**
     * Map paddings in pixels, so the route is fitted clear of the buttons and the sheet.
     */
    val defaultPadding = DensityUtil.dp2px(30f)
    val defaultTopPadding = DensityUtil.dp2px(45f)
    val defaultRightPadding = DensityUtil.dp2px(55f)
    override fun initView(binding: ActivityRouteBookMapPreviewBinding) {
        supportFragmentManager.beginTransaction().replace(R.id.map_container_route_preview,
            routeMapFragment.also { mapFragment ->
                mapFragment.mapReadyCallBack = {
                    binding?.run {
                        // The bottom padding is the collapsed sheet height plus 30dp. For example,
                        // a 200px peek plus 90px (30dp at density 3) gives 290px.
                        mapFragment.setPadding(defaultPadding,
                            defaultTopPadding,
                            defaultRightPadding,
                            BottomSheetBehavior.from(llBottomBehavior).peekHeight + defaultPadding)
                    }
                }
            }).commitAllowingStateLoss()
        serverId = intent.getLongExtra("EXTRA_ROUTE_ID", -1)

        // The cast requires the layout to declare a LockableBottomSheetBehavior. Swiping starts
        // locked and is unlocked only once the table has cells.
        val behavior = (BottomSheetBehavior.from(binding.llBottomBehavior) as LockableBottomSheetBehavior<LinearLayout>).apply {
            setSwipeEnabled(false)
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // Keeps the map's bottom padding in line with the visible part of the sheet.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    routeMapFragment.setPadding(defaultPadding,
                        defaultTopPadding,
                        defaultRightPadding,
                        when (slideOffset) {
                            // A slideOffset of exactly 1 means fully expanded and uses the whole
                            // sheet height. Any other offset uses the peek height, and 20px is
                            // added in every case.
                            1f -> {
                                binding.llBottomBehavior.height
                            }
                            -1f -> {
                                this@apply.peekHeight
                            }
                            else -> {
                                this@apply.peekHeight
                            }
                        } + 20)
                }

                // Gives focus back to the map once the sheet is moving to, or has reached, a
                // resting state.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_SETTLING,
                        BottomSheetBehavior.STATE_EXPANDED,
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            routeMapFragment.requestFocus()
                        }
                    }
                }
            })
        }
        binding.fabMapTile.apply {
            setOnClickListener {
                routeMapFragment.showMapTileChoose(binding.fabMapTile)
            }
        }
        // Position -1 clears the climb selection and redraws the whole route.
        binding.fabMapBound.setOnClickListener { focusPosition(-1) }
        binding.fabMapClose.setOnClickListener { finish() }
        // Starts with an empty climb label until a climb is picked.
        binding.tvClimbsCat.text = getString(R.string.climbs_s, "")

        // This observer and the server-id one below handle a route book the same way. Either
        // source replaces routeBookData.
        viewModel.detailLiveData.observe(this) {
            routeBookData = it
            initializeTableView(binding.tableview)
            initChart(routeBookData, distanceList)
        }
        viewModel.routeBookPointsLiveData.observe(this) {
            pointList = it
        }
        viewModel.routeBookDistanceLiveData.observe(this) {
            distanceList = it
            initChart(routeBookData, distanceList)
        }
        viewModel.queryRouteBookByServerIdLiveData.observe(this) {
            routeBookData = it
            initializeTableView(binding.tableview)
            initChart(routeBookData, distanceList)
        }
    }

    /**
     * -1 means no climb is selected. The column click handler compares against this to toggle.
     */
    private var currentFocusPosition: Int = -1
    private var tableViewAdapter: TableViewAdapter? = null
    private var rowHeaderList: List<RowHeader>? = null
    private var cellsList: List<List<Cell>>? = null
    private fun focusPosition(pos: Int) {
        currentFocusPosition = pos
        // Cell and row header ids are compared as text, so only the entries whose id equals pos
        // are marked as selected.
        cellsList?.forEach {
            it.forEach { cell ->
                cell.isSelect = cell.id == pos.toString()
            }
        }
        rowHeaderList?.forEach { cell ->
            cell.isSelect = cell.id == pos.toString()
        }
        tableViewAdapter?.notifyDataSetChanged()

        if (pos < 0) {
            binding?.tvClimbsCat?.text = getString(R.string.climbs_s, "")
            binding?.routeAltitudeChartView?.collapsedSlopes()
            drawMap(routeBookData, pointList, null)
        } else {
            // The climbs row opens the climb info screen only after a climb has been selected.
            binding?.llClimbs?.setOnClickListener {
                AboutXossClimbActivity.launch(this)
            }
            routeBookData?.slopes?.climbs?.let {
                // For pos 1 out of 4 climbs, the label reads "2/4: Cat" followed by that climb's
                // category.
                binding?.tvClimbsCat?.text = getString(R.string.climbs_s, "${pos + 1}/${it.size}: Cat ${it[pos].category}")
            }
            binding?.routeAltitudeChartView?.zoomSlope(pos)
            // Indexes climbs by pos, so pos must be within the climbs list.
            drawMap(routeBookData, pointList, routeBookData?.slopes?.climbs?.get(pos))
        }
    }

    private fun initChart(routebookData: RouteBook?, distanceList: List<Float>?) {
        if (distanceList.isNullOrEmpty()) {
            Log.e("distanceList", "null")
            return
        }
        // Points are checked here even though they are not a parameter; pointList is read from the
        // field.
        if (pointList.isNullOrEmpty()) {
            Log.e("distanceList", "null")
            return
        }
        if (routebookData == null) {
            Log.e("routebookData", "null")
            return
        }
        binding?.run {
            routeAltitudeChartView.run {
                setRightOffSet(25f)
                // The top of the altitude axis is the maximum altitude plus ChartMath.halfSpanMin
                // of the maximum and minimum.
                setPointData(routebookData.distance.toFloat(),
                    routebookData.max_altitude + ChartMath.halfSpanMin(
                        routebookData.max_altitude,
                        routebookData.min_altitude),
                    routebookData.min_altitude,
                    pointList,
                    distanceList,
                    AccountManager.getInstance().userProfile.measurement_pref,
                    routebookData.slopes?.climbs,
                    null,
                    true
                )
            }
            // Only the first touch of a gesture changes the selection, so dragging across slopes
            // does not re-select each one.
            routeAltitudeChartView.setOnSlopeSelectedListener { pos, slopeBean, isFirstTouch ->
                if (isFirstTouch) focusPosition(pos)
            }
            // Each rebuild resets the selection, which also draws the map with no climb
            // highlighted.
            focusPosition(-1)
        }
    }

    private fun initializeTableView(tableView: TableView) {
        val book = routeBookData ?: return
        val data = book.slopes
        if (data != null) {
            // An empty climbs list shows the altitude section instead of the climbs section. The
            // table is still built.
            if (data.climbs.isNullOrEmpty()) {
                binding?.llAltitude?.visibility = View.VISIBLE
                binding?.llClimbs?.visibility = View.GONE
            } else {
                binding?.llAltitude?.visibility = View.GONE
                binding?.llClimbs?.visibility = View.VISIBLE
            }
            val tableViewModel = TableViewModel(data.climbs)
            tableViewAdapter = TableViewAdapter(tableViewModel).also { adapter ->
                tableView.adapter = adapter
                tableView.tableViewListener = TableViewListener(tableView)
                rowHeaderList = tableViewModel.rowHeaderList
                // Swiping is enabled and cellsList replaced only when the model has cells.
                // Otherwise the previous cellsList stays in place.
                if (tableViewModel.cellList.isNotEmpty()) {
                    cellsList = tableViewModel.cellList
                    binding?.run {
                        flDragIndicator.visibility = View.VISIBLE
                        (BottomSheetBehavior.from(llBottomBehavior) as LockableBottomSheetBehavior<LinearLayout>).apply {
                            setSwipeEnabled(true)
                        }
                    }
                }

                adapter.setAllItems(tableViewModel.calculateColumnHeaderList(context),
                    rowHeaderList,
                    cellsList)

                // Clicking the column that is already selected passes -1. For example, with column
                // 2 selected, clicking 2 clears it and clicking 3 selects 3.
                adapter.setColumnClickListener { pos ->
                    focusPosition(pos.let { if (it == currentFocusPosition) -1 else it })
                }
            }
            return
        }
        // A route book without slopes hides the drag indicator and locks the sheet.
        binding?.run {
            flDragIndicator.visibility = View.GONE
            (BottomSheetBehavior.from(llBottomBehavior) as LockableBottomSheetBehavior<LinearLayout>).apply {
                setSwipeEnabled(false)
            }
        }
    }

    fun drawMap(
        route: RouteBook?, points: List<RouteBookAltitudePoint>?, climbBean: Climb?,
    ) {
        // Nothing is drawn until both the route book and its points have arrived.
        if (route == null) return
        if (points == null) return

        routeMapFragment.drawRouteBook(route, points, climbBean)
    }

    override fun getLayoutId(): Int = layoutId

    /**
     * Runs on every resume, so each return to the screen reloads both queries. The results arrive
     * through the observers.
     */
    override fun onResume() {
        super.onResume()
        viewModel.queryRouteBookInRoom(serverId)
        viewModel.queryRouteBookPoints(serverId)
    }
}
