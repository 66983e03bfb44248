/*
 * Holds one banner instruction: a required primary part, with optional secondary and then parts.
 */
package co.qualano.sprint.net.model.routebook

data class MapBoxBannerInstructions(
        val distanceAlongGeometry: Double,
        val primary: MapBoxBannerInstructionsPrimary,
        val secondary: MapBoxBannerInstructionsPrimary?,
        val then: MapBoxBannerInstructionsPrimary?)
