/*
 * Wraps one encoded points string; unlike the other models here, points can be reassigned.
 */
package co.qualano.sprint.net.model.routebook

data class OverviewPolyline(
    var points: String
)
