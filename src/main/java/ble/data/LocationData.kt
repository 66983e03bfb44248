/*
 * Wraps a platform Location as a GeoCoordinates sample, either copied in through fromLocation or
 * filled field by field. Identity rests on the timestamp alone, while sameLocationAs treats either
 * a matching timestamp or identical coordinates as the same place.
 */
package ble.data

import android.location.Location
import geo2.GeoCoordinates
import geo2.SensorData

class LocationData (var timestamp: Long) : GeoCoordinates, SensorData {

    companion object Factory {
        /**
         * Takes the timestamp from the fix time, widens speed to Double, sets satellites to 1 and
         * leaves speedAccuracy at 0.
         */
        fun fromLocation(location: Location): LocationData {
            val locationData = LocationData(location.time)
            locationData.location = location
            locationData.latitude = location.latitude
            locationData.longitude = location.longitude
            locationData.altitude = location.altitude
            locationData.accuracy = location.accuracy
            locationData.speed = location.speed.toDouble()
            locationData.satellites = 1
            return locationData
        }
    }

    override var latitude: Double = 90.0

    override var longitude: Double = 180.0

    var location: Location? = null
    override var altitude: Double = 0.0
    var accuracy: Float = 0f
    override var speed: Double = 0.0
    var speedAccuracy: Float = 0f
    var satellites: Int = 0

    /**
     * For example, timestamps 1000 and 2000 at equal latitude and longitude give true, and
     * coordinates compare exactly with no tolerance.
     */
    fun sameLocationAs(other: LocationData?) : Boolean {
        if (other == null) return false
        return timestamp == other.timestamp ||
                (latitude == other.latitude && longitude == other.longitude)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationData) return false
        return timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        return timestamp.hashCode()
    }

    /**
     * Shows the wrapped Location's text, or a fixed message when none was set.
     */
    override fun toString(): String {
        return location?.toString() ?: " No Original Location"
    }
}
