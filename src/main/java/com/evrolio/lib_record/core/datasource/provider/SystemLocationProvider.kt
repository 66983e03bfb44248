/*
 * Feeds GPS fixes from the platform LocationManager to the listeners inherited from
 * LocationProvider. initListener must run first because it builds the listener and sets isReady.
 * If it has not run, startUpdates fails on the uninitialized listener, the catch prints the error,
 * and running stays false. The update rate comes from the engine config's locationMinTime and
 * locationMinDistance.
 */
package com.evrolio.lib_record.core.datasource.provider

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.evrolio.lib_record.RecordEngine

class SystemLocationProvider: LocationProvider() {
    private val locationManager: LocationManager by lazy {
        val service = RecordEngine.getInstance().context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        service
    }
    private lateinit var locationListener: LocationListener

    @SuppressLint("MissingPermission")
    fun startUpdates() {
        try {
            // This overload takes no looper, so the calling thread must have one, and fixes are
            // delivered on that thread.
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                RecordEngine.getInstance().config.locationMinTime,
                RecordEngine.getInstance().config.locationMinDistance,
                locationListener
            )
            // Reached only when the request succeeds; a missing permission or provider throws
            // first and leaves running unchanged.
            running = true
        }
        catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun initListener(){
        locationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                for (call in listeners){
                    call.onLocation(location)
                }
            }

            override fun onProviderEnabled(provider: String) {
                log("SystemLocationProvider", "  Location provider $provider Enabled")
            }

            override fun onProviderDisabled(provider: String) {
                log("SystemLocationProvider", "  Location provider $provider Disabled")
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
                log("SystemLocationProvider", "  Location provider $provider onStatusChanged = $status")
            }
        }
        isReady = true
    }

    fun stopUpdates() {
        try {
            locationManager.removeUpdates(locationListener)
        }
        catch (_: Exception){
            
        }
        // Cleared even when removeUpdates threw, for example when it is called before
        // initListener.
        running = false
    }

}
