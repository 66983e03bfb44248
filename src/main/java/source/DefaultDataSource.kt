/*
 * Updates start and stop with the engine, and the only shared state is the latest fix, written in
 * the provider's callback and read by transform, possibly on another thread, hence @Volatile.
 * Release also clears that fix, so records after it get none until a new update arrives.
 */
package source

import android.location.Location
import app.control.Tracker
import ble.data.LocationData
import ble.data.RecordData
import com.evrolio.lib_record.core.datasource.provider.LocationProvider
import com.evrolio.lib_record.core.datasource.provider.SystemLocationProvider
import device.callback.DeviceCallback
import device.callback.LocationFilter

/**
 * The record engine's GPS source: while the engine runs it takes the phone's location updates and hands
 * the latest fix to each record. As the engine's location filter it abandons the records whose fix is not
 * usable yet (see [LocationFilter]).
 */
class DefaultDataSource : Tracker, DeviceCallback {

    private val provider = SystemLocationProvider()
    private val locationFilter = LocationFilter()

    @Volatile
    private var lastLocation: LocationData? = null

    private val callback = object : LocationProvider.LocationCallback {
        override fun onLocation(location: Location) {
            lastLocation = LocationData.fromLocation(location)
        }
    }

    override fun start() {
        // The callback is added only while the provider reports not ready; startUpdates runs on
        // every start.
        if (!provider.isReady) {
            provider.initListener()
            provider.addListener(callback)
        }
        provider.startUpdates()
    }

    override fun stop() {
        provider.stopUpdates()
    }

    override fun transform(recordData: RecordData): RecordData {
        // Before the first fix a record passes on unchanged; afterwards each record gets the
        // latest fix, even when that fix is older than the record.
        lastLocation?.let { recordData.gpsData = it }
        return recordData
    }

    override fun handles(recordData: RecordData): Boolean {
        return locationFilter.handles(recordData)
    }

    override fun release() {
        provider.stopUpdates()
        lastLocation = null
        locationFilter.release()
    }
}
