/*
 * Records only whether something is open now, as a required boolean.
 */
package co.qualano.sprint.net.model.routebook

data class OpeningHours(
    val open_now: Boolean
)
