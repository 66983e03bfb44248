/*
 * Bounds a map area by its northeast and southwest corner values.
 */
package co.qualano.sprint.net.model.routebook

data class Viewport(
    val northeast: NortheastX,
    val southwest: SouthwestX
)
