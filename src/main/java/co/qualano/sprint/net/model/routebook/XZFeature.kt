/*
 * Joins a feature's point geometry and its properties with a type string.
 */
package co.qualano.sprint.net.model.routebook

data class XZFeature(
    val geometry: XZGeometry,
    val properties: XZProperties,
    val type: String
)
