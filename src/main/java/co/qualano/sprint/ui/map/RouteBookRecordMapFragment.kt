/*
 * Shows the route book being ridden together with the workout in progress. initView embeds a map
 * fragment and wires the location and close buttons. OnMapReady stores the adapter and runs the
 * caller's callback. If a recording is running, it also draws the stored track points and then
 * observes live record data, appending each valid point to that line and updating the dashboard.
 * The two lines sit on separate layers, and the forever observer is removed in onDestroy.
 */
package co.qualano.sprint.ui.map

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentRouteBookRecordMapBinding
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.storage.room.entity.routebook.RouteBookAltitudePoint
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.record.components.RecordEngineDBConsumer
import co.qualano.sprint.ui.record.ext.toGeoPoint
import co.qualano.sprint.ui.record.viewmodel.RecordViewModel
import co.qualano.sprint.utils.DensityUtil
import ble.data.RecordData
import app.workout.db.WorkoutDao
import util.DecimalRounding
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.lorvodex.lib.core.api.geo.GeoPoint
import com.lorvodex.lib.core.api.geo.IGeoPoint
import com.evrolio.lib_record.RecordEngine

/**
 * drawRouteBook clears only this layer, so redrawing the route book leaves the workout line on
 * layer 10 in place.
 */
const val LINE_INDEX_ROUTE_BOOK = 9
const val LINE_INDEX_WORKOUT = 10

/**
 * Map of the route book being ridden: the route book line, and over it the line of the workout
 * being recorded with the record dashboard above the map.
 */
class RouteBookRecordMapFragment :
    BaseDBFragment<FragmentRouteBookRecordMapBinding>(R.layout.fragment_route_book_record_map),
    OnMapReadyListener {

    private val recordViewModel: RecordViewModel by viewModels()
    private var mapAdapter: IMapAdapter<Marker, Polyline>? = null
    /**
     * OnMapReady runs this once, so it must be set before the map becomes ready. Setting it later
     * does not run it.
     */
    private var mapReadyCallBack: () -> Unit = {}
    /**
     * Stays null when no recording is running or when the context is gone. In that case the
     * observer still updates the dashboard but appends no points.
     */
    private var workoutPolyline: Polyline? = null
    /**
     * Kept so the same instance can be removed in onDestroy and is not created again if OnMapReady
     * runs more than once.
     */
    private var observer: Observer<RecordData>? = null

    companion object {

        @JvmStatic
        fun newInstance(): RouteBookRecordMapFragment {
            return RouteBookRecordMapFragment()
        }
    }

    /**
     * Runs once the map is ready, so the caller's drawing never targets an unready map.
     */
    fun setMapReadyCallBack(mapReadyCallBack: () -> Unit) {
        this.mapReadyCallBack = mapReadyCallBack
    }

    override fun initView(binding: FragmentRouteBookRecordMapBinding) {
        val mapFragment =
            MapFragmentFactory.newMap(40.6974034, -74.1197638, true, false, 1f, 1, 0)
        mapFragment.setOnMapReadyListener(this)
        childFragmentManager.beginTransaction()
            .replace(R.id.map_container, mapFragment, "RouteBookRecordMapFragment")
            .commitAllowingStateLoss()

        binding.apply {
            fabLocation.setOnClickListener {
                // toggles between location modes 1 and 2
                val isLocaTracking = mapAdapter?.getLocationMode() == 2
                // Mode 2 switches to 1. Any other result, including null from a missing adapter,
                // requests mode 2.
                mapAdapter?.changeLocationMode(if (isLocaTracking) 1 else 2)
            }

            fabClose.setOnClickListener {
                activity?.finish()
            }
        }
    }

    override fun <MARKER, POLYLINE> OnMapReady(mapAdapter: IMapAdapter<MARKER, POLYLINE>) {
        this.mapAdapter = mapAdapter as IMapAdapter<Marker, Polyline>
        val adapter = this.mapAdapter!!
        adapter.setPolylineWidth(DensityUtil.dp2px(5f))
        // Runs before the recording check, so the caller's route book drawing happens whether or
        // not a workout is being recorded.
        mapReadyCallBack.invoke()

        // The workout line is drawn only while recording is running and a workout exists.
        val workout = RecordEngineDBConsumer.instance.workout
        if (!RecordEngine.instance.isServiceRunning() || workout == null) {
            return
        }
        val geoPoints = mutableListOf<IGeoPoint>()
        // Points failing isValidLatLng are skipped. A null result from the DAO leaves the list
        // empty, and the line is then drawn with no points.
        WorkoutDao.getTrackPointsByWorkout(workout.id)?.forEach { point ->
            if (DecimalRounding.isValidLatLng(point.latitude, point.longitude)) {
                geoPoints.add(GeoPoint(0, point.latitude, point.longitude))
            }
        }
        if (context != null) {
            workoutPolyline = adapter.drawLine(
                LINE_INDEX_WORKOUT,
                geoPoints,
                ResourcesCompat.getColor(resources, R.color.global_yellow_color, null),
                false,
                11,
            )
        }

        if (observer == null) {
            observer = Observer<RecordData> { recordData ->
                if (recordData.isValid()) {
                    binding?.recyclerview?.dashboardAdapter?.update(recordData)
                    workoutPolyline?.let {
                        // The live point is converted with toEarth before being appended. The
                        // point list is written back through points so the polyline takes the new
                        // vertex.
                        val geoPoint = recordData.toGeoPoint().toEarth()
                        val newPoints = it.points
                        newPoints.add(LatLng(geoPoint.latitude, geoPoint.longitude))
                        it.points = newPoints
                    }
                }
            }
        }
        // observeForever ignores the fragment lifecycle, so this observer keeps receiving data
        // until onDestroy removes it.
        recordViewModel.liveRecordData.observeForever(observer!!)
    }

    /**
     * Draws the route book line from its points, replacing one drawn before.
     */
    fun drawRouteBook(routeBook: RouteBook, altitudePoints: List<RouteBookAltitudePoint>) {
        // Returns without drawing before the map is ready. Callers should draw from the map ready
        // callback.
        val adapter = mapAdapter ?: return
        adapter.clearOverlay(LINE_INDEX_ROUTE_BOOK)
        val geoPoints = altitudePoints.map {
            GeoPoint(0, it.latitude, it.longitude)
        }
        // The layer has already been cleared, so an empty point list removes the old route book
        // line without drawing a new one.
        if (geoPoints.isEmpty() || context == null) {
            return
        }
        // moveTo fits the camera to the whole route book.
        adapter.drawLine(
            LINE_INDEX_ROUTE_BOOK,
            geoPoints,
            ResourcesCompat.getColor(resources, R.color.common_red, null),
            true,
            10,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        observer?.let {
            recordViewModel.liveRecordData.removeObserver(it)
        }
    }
}
