/*
 * Holds one ListenerSink per reading kind for the whole process. Each getter always returns the
 * same instance, so a listener registered through one call can be unregistered through another;
 * JvmStatic lets Java call the getters on the class directly.
 */
package ble.callback

/**
 * The sinks the sensor readings of the connected devices are reported into (see
 * report.DataReporter): indoor-bike data, heart rate, cadence/speed, pulse oximetry and battery
 * level. Each is one shared sink for the whole process.
 */
object CallbackHub {
    private val indoorBike = ListenerSink()
    private val heartRate = ListenerSink()
    private val cadence = ListenerSink()
    private val plx = ListenerSink()
    private val battery = ListenerSink()

    @JvmStatic
    fun indoorBikeSink(): ListenerSink = indoorBike

    @JvmStatic
    fun heartRateSink(): ListenerSink = heartRate

    @JvmStatic
    fun cadenceSink(): ListenerSink = cadence

    @JvmStatic
    fun plxSink(): ListenerSink = plx

    @JvmStatic
    fun batterySink(): ListenerSink = battery
}
