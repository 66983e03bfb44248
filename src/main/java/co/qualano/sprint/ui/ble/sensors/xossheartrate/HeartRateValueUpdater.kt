/*
 * Acts as a callback taking an optional pair of floats and writing its first and second values
 * into the activity's SpO2 and pulse-rate text views.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate


internal class HeartRateValueUpdater(private val activity: XossHeartRateBBPActivity) :
    (Pair<Float?, Float?>?) -> Unit {
    override fun invoke(pair: Pair<Float?, Float?>?) {
        if (pair != null) {
            activity.binding?.spo2?.text = pair.first.toString()
            activity.binding?.tvPulseRate?.text = pair.second.toString()
        }
    }
}
