/*
 * Previews a parsed GPX file on a map held in a child fragment. initView creates the map and its
 * tile chooser. When OnMapReady fires, it sets up the adapter, runs mapReadyCallBack, and starts
 * observing the view model's gpx. Each new value goes to drawGPX, which clears and redraws lines
 * and markers and then fits the camera through moveToRouteBounds. moveFromUser records whether the
 * latest camera move came from a caller or from this code.
 */
package co.qualano.sprint.ui.routebooks.thirdpart.gpx

import android.location.Location
import android.view.View
import androidx.core.content.res.ResourcesCompat
import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentGpxMapPreviewBinding
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.map.IMapAdapter
import co.qualano.sprint.ui.map.MapFragmentFactory
import co.qualano.sprint.ui.map.MapTileChooser
import co.qualano.sprint.ui.map.OnMapReadyListener
import co.qualano.sprint.utils.DensityUtil
import co.qualano.sprint.widget.WayPointIndicator
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.lorvodex.lib.core.api.geo.GeoPoint
import com.lorvodex.lib.core.api.geo.IGeoPoint
import io.ticofab.androidgpxparser.parser.domain.Gpx

class GPXPreviewMapFragment : BaseDBFragment<FragmentGpxMapPreviewBinding>(R.layout.fragment_gpx_map_preview),
    OnMapReadyListener {

    private var mapAdapter: IMapAdapter<Marker, Polyline>? = null

    private var mapTileChooser: MapTileChooser? = null
    val viewModel: GPXImportViewModel by viewModelWithScope("SCOPE_GPX_IMPORT")

    companion object {
        fun getInstants(): GPXPreviewMapFragment {
            return GPXPreviewMapFragment()
        }
    }

    /**
     * Runs on each OnMapReady, after the adapter is set up but before gpx is observed, so it must
     * be assigned before the map becomes ready.
     */
    var mapReadyCallBack: () -> Unit = { }
    var mapEnable = true
    var moveFromUser = true
    private var selectedMarker: Marker? = null

    /**
     * Null until the map is ready.
     */
    val centerLocation: IGeoPoint?
        get() = mapAdapter?.centerPosition

    override fun initView(binding: FragmentGpxMapPreviewBinding) {
        val mapFragment = MapFragmentFactory.newMap(40.6974034, -74.1197638, false, false, 1.0f, 1, 0)
        mapFragment.setOnMapReadyListener(this)
        // commitAllowingStateLoss still commits if the host state was already saved, at the cost
        // of possibly losing the transaction on restore.
        childFragmentManager.beginTransaction().replace(R.id.map_container, mapFragment, "GPXPreviewMapFragment")
            .commitAllowingStateLoss()
        mapTileChooser = MapTileChooser(mapFragment, 0, null)
    }

    override fun <MARKER, POLYLINE> OnMapReady(mapAdapter: IMapAdapter<MARKER, POLYLINE>?) {
        // The unchecked cast is what lets moveToRouteBounds filter overlays by Marker and
        // Polyline.
        this.mapAdapter = mapAdapter as IMapAdapter<Marker, Polyline>
        mapAdapter.setCompassEnable(false)
        mapAdapter.setPolylineWidth(DensityUtil.dp2px(5F))
        mapReadyCallBack.invoke()
        // Observing with this fragment's lifecycle stops redraws once it is destroyed; every
        // emitted Gpx replaces the whole preview.
        viewModel.gpx.observe(this, { value -> drawGPX(value!!) })
    }

    fun setEnable(enable: Boolean) {
        // The flag is stored even before the map is ready, and in that case only the flag changes.
        mapEnable = enable
        mapAdapter?.setEnable(enable)
    }

    fun showMapTileChoose(view: View) {
        mapTileChooser?.show(view)
    }

    fun drawGPX(gpx: Gpx) {
        binding?.mapCenterIndicator?.visibility = View.GONE
        selectedMarker = null
        // overlay 1 holds the polylines, overlay 2 the markers
        mapAdapter?.clearOverlay(1)
        mapAdapter?.clearOverlay(2)
        // Marks the camera moves that follow as programmatic.
        moveFromUser = false
        // One indicator view is reused: it is reconfigured with setUp or setEnd right before each
        // drawMarker call that passes its rootView.
        val indicator = WayPointIndicator(requireContext())
        indicator.setSize(16F, 23F)
        // Each point list yields one polyline plus a start and an end marker; a one-point list
        // puts both markers on the same spot.
        gpx.getLinePoints().forEach { list ->
            mapAdapter?.drawLine(1, list, ResourcesCompat.getColor(resources, R.color.common_red, null), true, 10)  // 画Polyline
            indicator.setUp(0, false) //绘制routes的起点
            mapAdapter?.drawMarker(2, GeoPoint(0, list.first().latitude, list.first().longitude), indicator.rootView, 0.5f, 1.0f)
            indicator.setEnd() //绘制routes的终点
            mapAdapter?.drawMarker(2, GeoPoint(0, list.last().latitude, list.last().longitude), indicator.rootView, 0.5f, 1.0f)
        }
        // Waypoint markers are numbered by their index, starting at 0.
        gpx.wayPoints!!.forEachIndexed { index, waypoint -> //绘制waypoints
            indicator.setUp(index, false)
            mapAdapter?.drawMarker(2, GeoPoint(0, waypoint.latitude, waypoint.longitude), indicator.rootView, 0.5f, 1.0f)
        }
        moveToRouteBounds()
    }

    /**
     * fromUser defaults to true, so only this fragment's own calls pass false.
     */
    fun moveToLatLng(latLng: IGeoPoint, fromUser: Boolean = true) {
        moveFromUser = fromUser
        mapAdapter?.moveTo(latLng)
    }

    fun zomeToLatLng(latLng: IGeoPoint, fromUser: Boolean = true) {
        moveFromUser = fromUser
        // Always zooms to level 16, whatever the current zoom.
        mapAdapter?.zoomTo(16F, latLng)
    }

    /**
     * Fits the camera to all polyline points. If there are none, it uses the marker positions. For
     * a single point, such as one waypoint and no lines, it zooms to 16 there, since one point has
     * no extent. Otherwise it animates to the bounds with 40dp padding.
     */
    fun moveToRouteBounds() {
        moveFromUser = false
        val polylines = mapAdapter?.getOverlay(1)
        var latLngList = if (mapAdapter != null && polylines != null) {
            // filterIsInstance skips overlay items that are not Google Polylines.
            polylines.filterIsInstance<Polyline>().map {
                it.points
            }.flatten().toMutableList()
        } else {
            mutableListOf()
        }
        if (latLngList.isEmpty()) {
            val markers = mapAdapter?.getOverlay(2)
            val markerList = markers?.filterIsInstance<Marker>()?.map { it.position }?.toMutableList() ?: mutableListOf()
            latLngList = markerList
        }
        if (latLngList.size == 1) {
            val latLng = latLngList.first()
            zomeToLatLng(GeoPoint.ofCommon(latLng.latitude, latLng.longitude), false)
        } else {
            mapAdapter?.animateToBound(latLngList, DensityUtil.dp2px(40F))
        }
    }

    fun moveToMyLocation(location: Location) {
        mapAdapter?.updateMyLocation(location, true, 16)
    }

    override fun onResume() {
        super.onResume()
        // Redraws from the latest value if there is one; drawGPX clears both overlays first, so a
        // repeat draw adds no duplicates.
        viewModel.gpx.value?.let { drawGPX(it) }
    }
}
