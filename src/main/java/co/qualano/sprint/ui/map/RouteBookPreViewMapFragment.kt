/*
 * Shows a route book preview on an embedded map. initView puts a map fragment into the container
 * and builds a tile chooser on it. When the map reports ready, OnMapReady stores the adapter, runs
 * the caller's mapReadyCallBack and installs an info window for waypoint markers. drawRouteBook
 * keeps the route book for those windows and clears the line and marker layers. It then draws, in
 * a coroutine, the full line, the selected climb segment over it, climb end icons and one numbered
 * marker per visible waypoint. Calls made through mapAdapter do nothing until the map is ready,
 * because the adapter is null before then.
 */
package co.qualano.sprint.ui.map

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentRouteBookPreViewMapBinding
import co.qualano.sprint.databinding.LayoutRouteBookInfoWindowsBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.storage.room.entity.routebook.RouteBookAltitudePoint
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.utils.DensityUtil
import co.qualano.sprint.utils.kt.xossCoroutineScope
import co.qualano.sprint.widget.ClimbUtil
import co.qualano.sprint.widget.WayPointIndicator
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.lorvodex.lib.chart.beans.Climb
import com.lorvodex.lib.core.api.geo.GeoPoint
import com.lorvodex.lib.core.api.geo.IGeoPoint
import app.units.MilesConverter
import app.util.NumberFormatUtil
import kotlinx.coroutines.launch

class RouteBookPreViewMapFragment :
    BaseDBFragment<FragmentRouteBookPreViewMapBinding>(R.layout.fragment_route_book_pre_view_map),
    OnMapReadyListener {

    /**
     * Holds the last line that drawLine returned, which requestFocus fits the camera to. With a
     * selected climb this is the climb segment; otherwise it is the whole route line.
     */
    private var currentFocusPolyline: Polyline? = null

    /**
     * Invoked from OnMapReady right after the adapter is stored, so a caller can start drawing
     * there. It runs before the compass, line width and info window settings are applied.
     */
    var mapReadyCallBack: () -> Unit = {}
    var onMarkerClickCallBack: () -> Unit = {}

    /**
     * Set by drawRouteBook and read by the info window adapter to find the waypoint behind a
     * marker. Until it is set, no marker shows a window.
     */
    private var routeBook: RouteBook? = null

    companion object {

        @JvmStatic
        fun newInstance(): RouteBookPreViewMapFragment {
            return RouteBookPreViewMapFragment()
        }
    }

    /**
     * 地图界面
     */
    private var mapAdapter: IMapAdapter<Marker, Polyline>? = null

    private var mapTileChooser: MapTileChooser? = null

    override fun initView(binding: FragmentRouteBookPreViewMapBinding) {
        val mapFragment = MapFragmentFactory.newMap(
            40.6974034,
            -74.1197638,
            false,
            false,
            1.0f,
            1,
            0,
        )
        // Until the map fragment calls back into OnMapReady, mapAdapter stays null and every
        // drawing call here is skipped.
        mapFragment.setOnMapReadyListener(this@RouteBookPreViewMapFragment)

        // commitAllowingStateLoss lets the transaction commit even after the fragment's state has
        // been saved, at the cost of the change possibly being lost on restore.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.map_container, mapFragment, "RouteBookMapFragment")
            .commitAllowingStateLoss()

        // Bound to the same map fragment, so showMapTileChoose can present it anchored to any
        // view.
        mapTileChooser = MapTileChooser(mapFragment, 0, null)
    }

    override fun <MARKER, POLYLINE> OnMapReady(mapAdapter: IMapAdapter<MARKER, POLYLINE>) {
        // The generic adapter is stored under the Marker and Polyline types used in the rest of
        // the class. The cast is not checked at run time.
        this.mapAdapter = mapAdapter as IMapAdapter<Marker, Polyline>
        mapReadyCallBack.invoke()
        mapAdapter.setCompassEnable(false)
        mapAdapter.setPolylineWidth(DensityUtil.dp2px(5f))

        mapAdapter.setCustomInfoWindowAdapter {
            // Only markers whose title is non-empty get a window, and the title is parsed with
            // toInt(), so it must be numeric. Climb markers pass no such value and get none.
            if (!it.title.isNullOrEmpty() && routeBook != null) {
                val windowLayout =
                    LayoutRouteBookInfoWindowsBinding.inflate(
                        LayoutInflater.from(requireContext()),
                        null,
                        false,
                    )

                // 标记的标题为路点序号
                routeBook?.wayPoints?.filter { wayPoint -> wayPoint.visible }?.get(it.title!!.toInt())
                    ?.let { address ->

                        val measurement_pref =
                            AccountManager.getInstance().userProfile.measurement_pref

                        // The waypoint distance is divided by 1000 and passed as text. The
                        // converter turns it into the number and unit label for the user's
                        // measurement preference, and the two are joined with no space.
                        val sourceValue = MilesConverter(
                            (address.distance / 1000).toString(),
                        )

                        windowLayout.tvTitle.text = address.titleOrLocationString
                        windowLayout.tvDistance.text =
                            NumberFormatUtil.formatDistance(sourceValue.getValue(measurement_pref)) +
                                sourceValue.getUnitLabel(measurement_pref)
                        windowLayout.tvDesc.text = address.content
                    }

                // If wayPoints is null, the inflated window is still returned with its fields as
                // inflated.
                windowLayout.root
            } else {
                null
            }
        }

        mapAdapter.setOnMapEventListener(object : OnMapEventListener<Marker, Polyline> {
            override fun onMapClick(adapter: IMapAdapter<*, *>?, point: IGeoPoint?) {
            }

            override fun onMapLongClick(adapter: IMapAdapter<*, *>?, point: IGeoPoint?) {
            }

            override fun onMakerClick(objMarker: Marker) {
            }

            override fun onPolylineClick(objPolyline: Polyline) {
            }

            override fun onDragMap(adapter: IMapAdapter<*, *>?, dragOver: Boolean) {
            }

            override fun onZoom(zoomLevel: Float) {
            }
        })
    }

    fun drawRouteBook(
        routeBook: RouteBook,
        altitudePoints: List<RouteBookAltitudePoint>,
        selectedSlopeClimb: Climb?,
    ) {
        // Stored before anything is drawn, so the info windows of the new markers resolve against
        // this route book.
        this.routeBook = routeBook

        // 1: 线路图层, 2: 标记图层
        mapAdapter?.clearOverlay(1)
        mapAdapter?.clearOverlay(2)

        // Both layers are cleared synchronously before the coroutine starts. Old overlays
        // therefore disappear at once, even before the new ones are drawn.
        xossCoroutineScope.launch {

            val geoPoints = altitudePoints.map {
                GeoPoint(0, it.latitude, it.longitude)
            }

            if (geoPoints.isNotEmpty()) {
                // 并未生成轨迹线 则直接绘制完整路书线
                if (context != null) {
                    // Without a selected climb, the full line is red, its flag argument is true
                    // and it becomes the focus line. With a climb selected, it is drawn grey and
                    // is replaced as the focus line below.
                    currentFocusPolyline = mapAdapter?.drawLine(
                        1,
                        geoPoints,
                        if (selectedSlopeClimb != null) {
                            ResourcesCompat.getColor(
                                resources,
                                R.color.grey_999999,
                                null,
                            )
                        } else {
                            ResourcesCompat.getColor(resources, R.color.common_red, null)
                        },
                        selectedSlopeClimb == null,
                        10,
                    )
                }
            }

            if (selectedSlopeClimb != null) {

                // 绘制轨迹实线
                val workOutGeoPoints = altitudePoints.slice(selectedSlopeClimb.start_index..(selectedSlopeClimb.end_index ?: 0))
                    .map {
                        return@map GeoPoint(
                            0,
                            it.latitude,
                            it.longitude,
                        )
                    }
                if (context != null) {
                    // Drawn with 11 against the full line's 10, so the red climb segment sits on
                    // the grey route line. It becomes the line requestFocus zooms to.
                    currentFocusPolyline = mapAdapter?.drawLine(
                        1,
                        workOutGeoPoints,
                        ResourcesCompat.getColor(resources, R.color.common_red, null),
                        true,
                        11,
                    )
                }
            }

            // Each climb of the route book gets an icon chosen by its category, placed at the
            // climb's end coordinates on the marker layer.
            routeBook.slopes?.climbs?.forEachIndexed { _, xossClimb ->
                mapAdapter?.drawMarker(
                    2,
                    GeoPoint(0, xossClimb.end_latitude, xossClimb.end_longitude),
                    AppCompatResources.getDrawable(
                        requireContext(),
                        ClimbUtil.getIconRes(xossClimb.category)
                    ),
                    0.5f,
                    1f,
                )
            }

            // A single indicator view is configured anew for each waypoint before that waypoint's
            // marker is drawn from it.
            val wayPointIndicator = WayPointIndicator(requireContext()).apply {
                setSize(16f, 23f)
            }

            val visibleWayPoints = routeBook.wayPoints
                .filter {
                    it.visible
                }

            visibleWayPoints
                .forEachIndexed { index, it ->

                    wayPointIndicator.setUp(index, false, true)
                    // Only the last visible waypoint gets the end styling. With a single visible
                    // waypoint, index 0 is both the first and the last.
                    if (index == visibleWayPoints.size - 1) {
                        wayPointIndicator.setEnd()
                    }

                    // The index string serves as both title and snippet, and the info window
                    // adapter parses the title back into a list index.
                    mapAdapter?.drawMarker(
                        2,
                        GeoPoint(0, it.latitude, it.longitude),
                        wayPointIndicator.rootView,
                        index.toString(),
                        index.toString(),
                        0.5f,
                        1f,
                        18,
                    )
                }
        }
    }

    fun requestFocus() {
        currentFocusPolyline?.let {
            // Fits the camera to every point of the focus line with 20 dp of padding. Nothing
            // happens before a line is drawn or before the map is ready.
            mapAdapter?.animateToBound(it.points, DensityUtil.dp2px(20f))
        }
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        mapAdapter?.setPadding(left, top, right, bottom)
    }

    fun showMapTileChoose(anchor: View) {
        mapTileChooser?.show(anchor)
    }
}
