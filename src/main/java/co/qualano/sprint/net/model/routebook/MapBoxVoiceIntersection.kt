/*
 * Ties optional spoken text to a required distance along a geometry.
 */
package co.qualano.sprint.net.model.routebook

/**
 * announcement and ssmlAnnouncement may each be null on their own, so check each one separately.
 */
data class MapBoxVoiceIntersection(
    val distanceAlongGeometry: Double,
    val announcement: String?,
    val ssmlAnnouncement: String?
)
