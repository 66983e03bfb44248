/*
 * Wraps a geocoding reply and shortens the first result's formatted address to its first two
 * comma-separated parts; returns null when there are no results.
 */
package co.qualano.sprint.net.model.routebook

data class RouteBookGeoCode(
    val plus_code: PlusCode,
    val results: List<GeoResult>,
    val status: String
) {
    fun getAddress(): String? {
        var address: String? = null
        try {
            address = results[0].formatted_address
            val cutOutArray = address.split(",")
            if (cutOutArray.isNotEmpty() && cutOutArray.size > 1) {
                address = cutOutArray[0] + "," + cutOutArray[1]
            }
        } catch (e: Exception) {
        }
        return address
    }
}
