/*
 * Interface for switching a strap's heart-rate alert on and off and setting its limit, with each
 * command reporting success as a Boolean.
 */
package app.health

/** A heart-rate strap with the alert service (0xFD00): a heart-rate limit it warns at. */
interface HeartRateAlertController {
    fun isAlertEnabled(): Boolean

    /** Sets the limit in beats per minute; false when the command could not be written. */
    fun setAlertLevel(level: Int): Boolean

    fun sendStartCommand(): Boolean

    fun sendStopCommand(): Boolean
}
