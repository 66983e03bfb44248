/*
 * Decides, for each record, what handles answers. Indoor-bike sessions always get false, and
 * records without gpsData get true. Otherwise a fix gets true while the configured count has not
 * yet been reached, or whenever it sits at 0,0. release resets the counter.
 */
package device.callback

import ble.data.RecordData
import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.utils.RecordConstants
import geo2.GeoCoordinates

class LocationFilter : FilterLogger() {

    /**
     * Counts the fixes seen so far. It stops at the configured limit and goes back to zero only in
     * release.
     */
    private var filteredCount = 0

    // Counts locations until the configured number has been reached
    private fun incrementAndCheck(): Boolean {

        if (filteredCount < RecordEngine.getInstance().config.locationFilterCount()) {
            ++filteredCount
        }

        // With a limit of 3, the first and second fixes give true, and the third and every later
        // fix give false. A limit of 0 never gives true here.
        return filteredCount != RecordEngine.getInstance().config.locationFilterCount()
    }

    private fun isInvalidLocation(location: GeoCoordinates): Boolean {

        // A fix without a position (latitude and longitude 0) is invalid; west and south are negative.
        return location.latitude == 0.0 && location.longitude == 0.0
    }

    override fun handles(recordData: RecordData): Boolean {

        if (RecordEngine.getInstance().config.sportType == RecordConstants.EngineSportType.SPORT_TYPE_INDOOR_BIKE) {
            return false
        }

        // Stays true for records that carry no gpsData.
        var result = true

        recordData.gpsData?.let {

            result = incrementAndCheck() || isInvalidLocation(it)
        }

        log("LocationFilter", " Filter ", result.toString())

        return result
    }

    override fun release() {

        filteredCount = 0
    }
}
