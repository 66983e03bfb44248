/*
 * Groups a list of climbs with their count, total distance and gain, and average speed and VAM.
 */
package co.qualano.sprint.net.model.routebook

import com.lorvodex.lib.chart.beans.Climb

data class SlopesBean(
    val avg_speed: Double,
    val avg_vam: Double,
    val climbs: List<Climb>,
    val number: Int,
    val total_distance: Double,
    val total_gain: Double
)
