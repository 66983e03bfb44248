/*
 * Modes are plain ints, so a value other than 0 or 1 still compiles.
 */
package app.cadence

/** A speed/cadence sensor that works in one mode at a time: 0 speed, 1 cadence. */
interface SwitchableCadenceController {
    /** Switches the sensor's mode; false when the command could not be written. */
    fun switchMode(mode: Int): Boolean

    fun getBattery(): Int
}
