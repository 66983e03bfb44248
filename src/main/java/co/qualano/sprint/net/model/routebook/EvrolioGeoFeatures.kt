/*
 * Holds a list of features, each pairing a geometry with its descriptive properties.
 */
package co.qualano.sprint.net.model.routebook

data class EvrolioGeoFeatures(
    val features: List<XZFeature>
)
