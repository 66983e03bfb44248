/*
 * Shows a route book on a child map fragment, redrawing it each time the view model's route book
 * LiveData emits. In editable mode waypoints get large markers, and dragging the map moves the
 * selected waypoint to the map centre, with each move published on onMarkerLandingStateFlow.
 * Static mode draws small markers, marks the last waypoint as the end and turns map interaction
 * off. moveFromUser separates camera moves made by code from moves made by the user. Until
 * OnMapReady stores mapAdapter, every drawing and camera call does nothing.
 */
package co.qualano.sprint.ui.map

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.coroutineScope
import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentBuildRouteBookMapBinding
import co.qualano.sprint.storage.room.entity.routebook.RouteBookWayPoint
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.utils.DensityUtil
import co.qualano.sprint.viewmodel.routebook.RouteBookBuildViewModel
import co.qualano.sprint.viewmodel.routebook.RouteBookWrapper
import co.qualano.sprint.widget.WayPointIndicator
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.lorvodex.lib.core.api.geo.GeoPoint
import com.lorvodex.lib.core.api.geo.IGeoPoint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Key for the static-mode flag in the fragment arguments.
 */
const val EXTRA_ROUTE_BOOK_IS_STATIC = "EXTRA_ROUTE_BOOK_IS_STATIC"

class RouteBookBuildMapFragment : BaseDBFragment<FragmentBuildRouteBookMapBinding>(R.layout.fragment_build_route_book_map),
    OnMapReadyListener {


    companion object {
        /**
         * Puts isStatic into the arguments, and initView reads it back from there.
         */
        fun getInstants(isStatic: Boolean): RouteBookBuildMapFragment {
            val fragment = RouteBookBuildMapFragment()
            val bundle = Bundle()
            bundle.putBoolean("EXTRA_ROUTE_BOOK_IS_STATIC", isStatic)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**是否开启地图交互 */
    var mapEnable: Boolean = true

    /**是否进入静态地图模式 */
    var isStatic: Boolean = false

    /** 是否是用户操作造成地图移动  */
    var moveFromUser: Boolean = true

    val viewModel by viewModelWithScope<RouteBookBuildViewModel>("SCOPE_BUILD_ROUTE_BOOK")

    private var mapTileChooser: MapTileChooser? = null

    /**当前被拖动,或点击选中的markerView */
    private var selectedMarker: Marker? = null

    /**
     * Creates the map at a fixed starting position and registers this fragment as its ready
     * listener. commitAllowingStateLoss lets the commit go ahead even after state is saved. If the
     * argument is missing, isStatic stays false.
     */
    override fun initView(binding: FragmentBuildRouteBookMapBinding) {
        var mapFragment = MapFragmentFactory.newMap(40.6974034, -74.1197638, false, false, 1.0f, 1, 0)
        mapFragment.setOnMapReadyListener(this)
        childFragmentManager.beginTransaction()
            .replace(R.id.map_container, mapFragment, "RouteBookMapFragment")
            .commitAllowingStateLoss()
        mapTileChooser = MapTileChooser(mapFragment, 0, null)
        val bundle = arguments
        isStatic = bundle?.getBoolean("EXTRA_ROUTE_BOOK_IS_STATIC") ?: false
    }

    /**
     * 地图准备好后,监听当前路书改变,绘制路书
     * @param mapAdapter 返回的地图
     */
    override fun <MARKER : Any?, POLYLINE : Any?> OnMapReady(mapAdapter: IMapAdapter<MARKER, POLYLINE>) {
        // Stored with Marker and Polyline types so that moveToRouteBounds can read polyline points
        // and marker positions.
        this.mapAdapter = mapAdapter as IMapAdapter<Marker, Polyline>
        mapAdapter.setCompassEnable(false)
        mapAdapter.setPolylineWidth(DensityUtil.dp2px(5f))
        // Runs before the observer is attached, so a callback must be assigned before the map is
        // ready or the default no-op runs.
        mapReadyCallBack.invoke()
        // Each emission clears and fully redraws the route, and isStatic picks the drawing style.
        viewModel.getRouteBookWrapperLiveData().observe(
            this
        ) { routeBookWrapper ->
            if (isStatic) drawRouteBookStatic(routeBookWrapper) else drawRouteBook(routeBookWrapper)
        }
        mapAdapter.setOnMapEventListener(object : OnMapEventListener<MARKER, POLYLINE> {
            override fun onMapClick(adapter: IMapAdapter<*, *>?, point: IGeoPoint) {}
            override fun onMapLongClick(adapter: IMapAdapter<*, *>?, point: IGeoPoint) {}
            override fun onMakerClick(any: MARKER) {}
            override fun onPolylineClick(any: POLYLINE) {}
            override fun onZoom(level: Float) {}
            override fun onDragMap(adapter: IMapAdapter<*, *>?, isStart: Boolean) {
                // After a move made by code, the drag events it causes are dropped. The first drag
                // start after such a move only resets the flag, so only later drags are treated as
                // the user's.
                if (!moveFromUser) {
                    if (isStart) { //如果是因为之前移动地图是程序 那之后的所有操作 都是用户操作
                        moveFromUser = true
                    }
                    return
                }
                if (!mapEnable) return //是否开启用户操作
                if (viewModel.hasSelectedItem() ) { //当前路书是否有选中路书点
                    binding?.let {
                        it.mapCenterIndicator.visibility = View.VISIBLE
                        it.mapCenterIndicator.z = 10F
                    }
                    // At drag start the current centre is written straight into the selected
                    // waypoint's latitude and longitude, and the event carries that same object.
                    // At drag end the selected marker is removed and the centre indicator takes
                    // its place.
                    if (isStart) { //当且仅当用户拖动地图,
                        binding?.mapCenterIndicator?.setUp(viewModel.getCurrentSelectedIndex(), false)
                        val waypoint = viewModel.getCurrentSelectedWayPoint()
                        if (waypoint != null) {
                            adapter?.centerPosition?.apply {
                                waypoint.latitude = this.latitude
                                waypoint.longitude = this.longitude
                            }
                            // 发出选中点落点事件
                            lifecycle.coroutineScope.launch {
                                onMarkerLandingStateFlow.emit(Pair(viewModel.getCurrentSelectedIndex(), waypoint))
                            }
                        }
                    } else {
                        binding?.mapCenterIndicator?.setUp(
                            viewModel.getCurrentSelectedIndex(),
                            true
                        )
                        selectedMarker?.run { this.remove() }
                    }
                } else
                { // 没选中路书点,不展示中心跟随點
                    binding?.mapCenterIndicator?.visibility = View.GONE
                }

            }
        })
    }

    /** 绘制路书: 路书点使用 view 绘制, 踪迹线使用地图系统线 */
    fun drawRouteBook(routeBookWrapper: RouteBookWrapper) {
        // Both overlays are cleared first so that repeated emissions do not stack old lines and
        // markers.
        binding?.mapCenterIndicator?.visibility = View.GONE
        selectedMarker = null
        mapAdapter?.clearOverlay(1) //踪迹线
        mapAdapter?.clearOverlay(2) //路书點
        // The line is skipped when there are no track points or the fragment is detached.
        routeBookWrapper.points.map { GeoPoint(0, it.lat, it.lon) }.let { geoPoints ->
            if (geoPoints.isNotEmpty() && context != null) {
                mapAdapter?.drawLine(
                    1,
                    geoPoints, ResourcesCompat.getColor(resources, R.color.common_red, null), false, 10
                )
            }
        }
        // One indicator view is reconfigured for each waypoint before its drawMarker call.
        val indicator = WayPointIndicator(requireContext())
        indicator.setSize(32f, 46f)
        try {
            var i = 0
            for (wrapper in routeBookWrapper.wayPoints) {
                indicator.setUp(i, false, wrapper.visible, false)
                var marker: Marker? = mapAdapter?.drawMarker(
                    2,
                    GeoPoint(0, wrapper.latitude, wrapper.longitude),
                    indicator.rootView,
                    0.5f, 1.0f
                )
                // If several waypoints are selected, the last one drawn becomes selectedMarker.
                if (wrapper.selected) {
                    selectedMarker = marker
                }
                i++
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses half the marker size of drawRouteBook (16x23 against 32x46) and passes true instead of
     * false to drawLine. It also disables interaction and sets moveFromUser false, so the next
     * drag start is ignored.
     */
    fun drawRouteBookStatic(routeBookWrapper: RouteBookWrapper) {
        binding?.mapCenterIndicator?.visibility = View.GONE
        selectedMarker = null
        mapAdapter?.clearOverlay(1)
        mapAdapter?.clearOverlay(2)
        setEnable(false)
        moveFromUser = false

        routeBookWrapper.points.map { GeoPoint(0, it.lat, it.lon) }.let { geoPoints ->
            if (geoPoints.isNotEmpty() && context != null) {
                mapAdapter?.drawLine(
                    1,
                    geoPoints, ResourcesCompat.getColor(resources, R.color.common_red, null), true, 10
                )
            }
        }
        val indicator = WayPointIndicator(requireContext())
        indicator.setSize(16f, 23f)
        try {
            routeBookWrapper.wayPoints.forEachIndexed { index, wrapper ->
                indicator.setUp(index, false, wrapper.visible, true)
                // With one waypoint, index 0 is both the first and the last, so that point also
                // gets setEnd.
                if (index == routeBookWrapper.wayPoints.size - 1) {
                    indicator.setEnd()
                }
                mapAdapter?.drawMarker(
                    2,
                    GeoPoint(0, wrapper.latitude, wrapper.longitude),
                    indicator.rootView,
                    0.5f, 1.0f
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Receives (selected index, waypoint) pairs from drag starts in onDragMap.
     */
    val onMarkerLandingStateFlow = MutableSharedFlow<Pair<Int, RouteBookWayPoint>>()

    /**
     * Called once from OnMapReady after compass and line width are set up.
     */
    var mapReadyCallBack: () -> Unit = {}

    private var mapAdapter: IMapAdapter<Marker, Polyline>? = null

    /**
     * Returns null until the map is ready.
     */
    fun getCenterLocation(): IGeoPoint? {
        return mapAdapter?.centerPosition
    }

    /**
     * The flag is set before the move so that onDragMap reads it when the move's drag events
     * arrive. Passing false makes the move's drag start be ignored.
     */
    fun moveToLatLng(iGeoPoint: IGeoPoint, moveFromUser: Boolean) {
        this.moveFromUser = moveFromUser
        mapAdapter?.moveTo(iGeoPoint)
    }

    fun moveToMyLocation(location: Location) {
        this.mapAdapter?.updateMyLocation(location, true, 16)
    }

    fun moveToRouteBounds() {
        moveFromUser = false
        // Prefers points from the track polylines in overlay 1 and falls back to waypoint marker
        // positions in overlay 2. For example, a route with no track and one waypoint yields one
        // position.
        var latLngs = mapAdapter?.getOverlay(1)?.filterIsInstance<Polyline>()?.flatMap { polyline -> polyline.points } ?: emptyList()
        if(latLngs.isEmpty()){
            latLngs = mapAdapter?.getOverlay(2)?.filterIsInstance<Marker>()?.map { marker -> marker.position } ?: emptyList()
        }

       // A single point gives no area to fit, so it zooms to level 16 on that point instead.
       if( latLngs.size ==1){
           zomeToLatLng(GeoPoint.ofCommon( latLngs.first().latitude, latLngs.first().longitude), false)
       }else{
           try {
               // Any exception from fitting the bounds, including for an empty list, is only
               // printed.
               mapAdapter?.animateToBound(latLngs, DensityUtil.dp2px(40f))
           } catch (e: Exception) {
               e.printStackTrace()
           }
       }

    }

    override fun onResume() {
        super.onResume()
        // Redraws from the cached LiveData value when the fragment comes back, and does nothing if
        // nothing has been emitted yet.
        viewModel.getRouteBookWrapperLiveData().value?.let {
            if (isStatic) drawRouteBookStatic(it) else drawRouteBook(it)
        }
    }

    /**
     * Keeps mapEnable, which onDragMap checks, in step with the map's own interaction state.
     */
    fun setEnable(enable: Boolean) {
        this.mapEnable = enable
        mapAdapter?.setEnable(enable)
    }

    /**
     * Does nothing before initView has created the chooser.
     */
    fun showMapTileChoose(anchor: View) {
        mapTileChooser?.show(anchor)
    }


    /**
     * Always zooms to level 16; moveFromUser works as it does in moveToLatLng.
     */
    fun zomeToLatLng(iGeoPoint: IGeoPoint, moveFromUser: Boolean) {
        this.moveFromUser = moveFromUser
        mapAdapter?.zoomTo(16F, iGeoPoint)
    }
}
