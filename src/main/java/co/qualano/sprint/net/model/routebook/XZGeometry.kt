/*
 * Stores a coordinate list with its type and reads latitude and longitude from it by position.
 */
package co.qualano.sprint.net.model.routebook

// Coordinates are ordered longitude first, then latitude.
data class XZGeometry(
    val coordinates: List<Double>,
    val type: String
) {
    fun getLat(): Double {
        // An empty list yields 0.0 instead of an index error.
        if (coordinates.isEmpty()) {
            return 0.0
        }
        // For coordinates [13.4, 52.5] this returns 52.5.
        return coordinates[1]
    }

    fun getLng(): Double {
        if (coordinates.isEmpty()) {
            return 0.0
        }
        return coordinates[0]
    }
}
