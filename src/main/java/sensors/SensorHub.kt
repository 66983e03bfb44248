/*
 * The three notifiers are built once, when the object is first used, each around its sink from
 * CallbackHub, and every caller gets the same instance; @JvmStatic lets Java call the getters on
 * the class itself.
 */
package sensors

import ble.callback.CallbackHub
import notifiers.BatteryNotifier
import notifiers.HeartRateNotifier
import notifiers.PLXNotifier

/**
 * Listener-typed views of the heart-rate, battery and PLX sinks of [CallbackHub].
 */
object SensorHub {
    private val heartRate = HeartRateNotifier(CallbackHub.heartRateSink())
    private val battery = BatteryNotifier(CallbackHub.batterySink())
    private val plx = PLXNotifier(CallbackHub.plxSink())

    @JvmStatic
    fun heartRateNotifier(): HeartRateNotifier = heartRate

    @JvmStatic
    fun batteryNotifier(): BatteryNotifier = battery

    @JvmStatic
    fun plxNotifier(): PLXNotifier = plx
}
