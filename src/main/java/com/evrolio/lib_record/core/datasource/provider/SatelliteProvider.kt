/*
 * Tracks how many GNSS satellites are visible and how many are used in the current fix. initialize
 * builds the callback and must come before start, which otherwise fails on the uninitialized
 * lateinit callback; start registers it and stop unregisters it. Each status update overwrites
 * satelliteCount and usedSatelliteCount.
 */
package com.evrolio.lib_record.core.datasource.provider

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.location.GnssStatusCompat
import androidx.core.location.LocationManagerCompat
import com.evrolio.lib_record.RecordEngine

class SatelliteProvider {

    private val locationManager: LocationManager by lazy {
        RecordEngine.getInstance().context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    private lateinit var gnssCallBack: GnssStatusCompat.Callback

    private var ready = false

    val isReady: Boolean
        get() = ready

    private var registered = false

    var satelliteCount = 0
        private set

    var usedSatelliteCount = 0
        private set


    @SuppressLint("MissingPermission")
    fun initialize() {
        initCallback()
        ready = true
    }

    fun onReset() {}


    @SuppressLint("MissingPermission")
    fun start() {
        // Looper.myLooper()!! throws on a thread without a looper, so start must be called from a
        // looper thread such as the main thread; status updates are then delivered on that thread.
        LocationManagerCompat.registerGnssStatusCallback(
            locationManager,
            gnssCallBack,
            Handler(Looper.myLooper()!!))
        registered = true
    }


    fun stop() {
        try {
            LocationManagerCompat.unregisterGnssStatusCallback(locationManager, gnssCallBack)
        }
        catch (_: Exception){

        }
        registered = false
    }

    private fun initCallback() {
        gnssCallBack = object : GnssStatusCompat.Callback() {
            override fun onSatelliteStatusChanged(status: GnssStatusCompat) {
                super.onSatelliteStatusChanged(status)
                satelliteCount = status.satelliteCount
                var usedInFixCount = 0
                if (satelliteCount > 0) {
                    // Example: 12 satellites reported with indices 0, 3 and 7 used in the fix
                    // gives satelliteCount 12 and usedSatelliteCount 3.
                    for (i in 0 until satelliteCount) if (status.usedInFix(i)) ++usedInFixCount
                }
                usedSatelliteCount = usedInFixCount
            }
        }
    }

}
