package app.controller

import app.stream.DataStream

/** A device with a battery service. */
interface BatteryController {
    /** The battery level in percent as it is notified. */
    fun getBatteryInfo(): DataStream<Int>?

    fun getBattery(): Int
}
