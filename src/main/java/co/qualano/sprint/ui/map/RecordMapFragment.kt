/*
 * Shows the route of the running recording on a map, next to a dashboard of live values. initView
 * adds a child map fragment and registers this fragment as its ready listener. OnMapReady keeps
 * the adapter and centres on the device's last location. It then, if an outdoor workout is being
 * recorded, observes live record data until onDestroy. Each valid record refreshes the dashboard
 * and extends the polyline. If no polyline exists yet, the stored track of the workout is drawn
 * first and becomes the polyline after the map animation delay.
 */
package co.qualano.sprint.ui.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentRecordMapBinding
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.record.components.RecordEngineDBConsumer
import co.qualano.sprint.ui.record.ext.toGeoPoint
import co.qualano.sprint.ui.record.viewmodel.RecordViewModel
import ble.data.RecordData
import app.workout.db.WorkoutDao
import util.DecimalRounding
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.lorvodex.lib.core.api.geo.GeoPoint
import com.lorvodex.lib.core.api.geo.IGeoPoint
import com.lorvodex.lib.core.entity.Workout
import com.evrolio.lib_record.RecordEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecordMapFragment : BaseDBFragment<FragmentRecordMapBinding>(R.layout.fragment_record_map), OnMapReadyListener {

    private val recordViewModel: RecordViewModel by viewModels()
    /**
     * Null until a drawWorkoutLine run finishes its delay with a drawn line; while null,
     * updatePolyLine redraws from stored points instead of appending.
     */
    private var polyline: Polyline? = null
    /**
     * Stays null until OnMapReady, so every use before then goes through a safe call.
     */
    private var mapAdapter: IMapAdapter<Marker, Polyline>? = null
    private var mapTileChooser: MapTileChooser? = null
    private var geoPoints = mutableListOf<IGeoPoint>()
    private var observer: Observer<RecordData>? = null
    /**
     * Becomes true one animation duration after the first zoom; until then each record moves the
     * location without animation and zooms again.
     */
    private var isAnimated = false;
    /**
     * Blocks overlapping draws while a drawn line waits to be assigned to polyline.
     */
    private var isDrawing = false;


    override fun initView(binding: FragmentRecordMapBinding) {
        val mapFragment =
            MapFragmentFactory.newMap(40.6974034, -74.1197638, true, false, 1f, 1, 0)
        mapFragment.setOnMapReadyListener(this)
        // commitAllowingStateLoss lets the map be attached even if the host state has already been
        // saved.
        childFragmentManager.beginTransaction().replace(R.id.map_container, mapFragment, "RecordMapFragment").commitAllowingStateLoss()

        mapTileChooser = MapTileChooser(mapFragment, 0, null)

        binding.apply {
            fabLocation.setOnClickListener {
                // toggles between location modes 1 and 2
                val isLocaTracking = mapAdapter?.getLocationMode() == 2
                mapAdapter?.changeLocationMode(if (isLocaTracking) 1 else 2)
                val lastKnownLocation: Location? = getMyLocation()
                lastKnownLocation?.let {
                    mapAdapter?.updateMyLocation(it, true, 16)
                }
            }

            fabClose.setOnClickListener {
                activity?.finish()
            }
        }
    }

    private fun drawWorkoutLine(workoutId: Long, adapter: IMapAdapter<Marker, Polyline>) {
        // Records that arrive during the pending delay find polyline still null and return here
        // instead of drawing again.
        if (isDrawing) {
            return
        }
        isDrawing = true

        var line: Polyline? = null
        val trackPoints = WorkoutDao.getTrackPointsByWorkout(workoutId)
        if(trackPoints != null){
            if (trackPoints.isNotEmpty()) {
                //draw line
                for (point in trackPoints) {

                    // Points failing the latitude and longitude check are skipped, not drawn.
                    if (!DecimalRounding.isValidLatLng(point.latitude,point.longitude)) continue
                    geoPoints.add(GeoPoint(0,point.latitude,point.longitude))
                }
                // Reading colour resources needs an attached fragment; without one, line stays
                // null.
                if (context != null) {
                    line = adapter.drawLine(3, geoPoints, ResourcesCompat.getColor(resources, R.color.global_yellow_color, null), true, 10)
                }
            }
        }else{
            snack(getString(R.string.st_cant_find_points))
        }

        // Waits for the map animation, then on the main thread removes any earlier line before
        // keeping the new one. If line is null, polyline stays null and the next record tries
        // again.
        GlobalScope.launch {
            delay(GoogleMapAdapter.MAP_ANIMATE_DURATION)
            isDrawing = false
            withContext(Dispatchers.Main) {
                polyline?.remove()
                polyline = line
            }
        }
    }

    private fun getMyLocation(): Location? {
        try {
            val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val lastKnownLocation: Location?
            // 检查权限
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                // With no GPS fix, it falls back to the best enabled provider for coarse accuracy,
                // or returns null if there is none.
                if (lastKnownLocation == null) {
                    val criteria = Criteria()
                    criteria.accuracy = Criteria.ACCURACY_COARSE
                    val provider = locationManager.getBestProvider(criteria, true)
                        ?: // No provider found
                        return null
                    return locationManager.getLastKnownLocation(provider)
                }
                return lastKnownLocation
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun updatePolyLine(workout: Workout, point: IGeoPoint, adapter: IMapAdapter<Marker, Polyline>) {
        if (context == null) return
        val geoPoint = point.toEarth()
        polyline?.let {
            // The point list is read, appended to and assigned back, because assigning points is
            // what changes the drawn line.
            val newPoints = it.points
            newPoints.add(LatLng(geoPoint.latitude, geoPoint.longitude))
            it.points = newPoints

            //move camera
            val lastKnownLocation: Location? = getMyLocation()
            // The recorded point is copied into the location object so the location marker follows
            // the recording, not the device fix; without a fix, null is passed.
            lastKnownLocation?.let {
                it.latitude = geoPoint.latitude
                it.longitude = geoPoint.longitude
            }
            adapter.updateMyLocation(lastKnownLocation, isAnimated, -1)
            if (!isAnimated) {
                adapter.zoomTo(16f, point)
                GlobalScope.launch {
                    delay(GoogleMapAdapter.MAP_ANIMATE_DURATION)
                    isAnimated = true
                }
            }
        } ?: kotlin.run {
            drawWorkoutLine(workout.id,adapter)
        }
    }

    override fun <MARKER, POLYLINE> OnMapReady(mapAdapter: IMapAdapter<MARKER, POLYLINE>) {
        this.mapAdapter = mapAdapter as IMapAdapter<Marker, Polyline>
        val adapter = this.mapAdapter!!

        val lastKnownLocation: Location? = getMyLocation()
        lastKnownLocation?.let {
            adapter.updateMyLocation(lastKnownLocation, true, 16)
        }

        // Tracking starts only when the record service is running and a workout exists; otherwise
        // only the location centring above happens.
        if (!RecordEngine.instance.isServiceRunning() || RecordEngineDBConsumer.instance.workout == null)  {
            snack(getString(R.string.st_record_not_start))
            return
        }
        val workout = RecordEngineDBConsumer.instance.workout

        // Workouts with sport code 10 or sub-sport code 6 get the unsupported-indoor message and
        // no route.
        if(workout != null && (workout.sport == 10 || workout.subSport == 6)){
            snack(getString(R.string.st_not_support_training_indoor))
            return
        }

        if (workout == null) {
            snack(getString(R.string.st_cant_find_workout))
            return
        }

        // The observer is built once, so later map-ready calls register the same instance again
        // instead of adding another.
        if (observer == null) {
            observer = Observer<RecordData> { recordData ->
                if (recordData.isValid()) {
                    binding?.recyclerview?.dashboardAdapter?.update(recordData)
                    updatePolyLine(workout, recordData.toGeoPoint(), adapter)
                }
            }
        }
        // observeForever is not bound to a lifecycle, so it keeps delivering until onDestroy
        // removes it.
        recordViewModel.liveRecordData.observeForever(observer!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        observer?.let {
            recordViewModel.liveRecordData.removeObserver(it)

        }
    }

    override fun onResume() {
        super.onResume()
        if (RecordEngine.instance.isServiceRunning()) {
            // Fills the dashboard from the engine's current record at once, instead of waiting for
            // the next live value.
            val recordData = RecordEngine.instance.currentRecord
            recordData?.let {
                binding?.recyclerview?.dashboardAdapter?.update(it)
            }
        }
    }
}
