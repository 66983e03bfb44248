/*
 * Implementations override only the getters of what their sensor measures; every other coordinate,
 * speed and distance getter keeps the default 0.0.
 */
package geo2

/**
 * A reading from one sensor (location, cadence, heart rate ...). A reading carries the values its sensor
 * measures; the others read 0.
 */
interface SensorData {
    val latitude: Double get() = 0.0
    val longitude: Double get() = 0.0
    val altitude: Double get() = 0.0
    val speed: Double get() = 0.0
    val distance: Double get() = 0.0
}
