/*
 * Base for location sources: subclasses push each fix to every LocationCallback in listeners, in
 * the order they were added, and keep the running and isReady flags; log joins its parts with no
 * separator before passing them to RecordEngine.
 */
package com.evrolio.lib_record.core.datasource.provider

import android.location.Location
import com.evrolio.lib_record.RecordEngine

abstract class LocationProvider {
    val listeners = ArrayList<LocationCallback>()

    var running = false

    var isReady = false

    fun addListener(listener: LocationCallback) {
        listeners.add(listener)
    }

   open fun clearListeners() {
        listeners.clear()
    }

    interface LocationCallback{
        fun onLocation(location: Location)
    }

    fun log(vararg msg: String) {
        val sb = StringBuilder()
        for (i in msg.indices) {
            sb.append(msg[i])
        }
        RecordEngine.getInstance().log(sb.toString())
    }

}
