/*
 * Adds pulse oximeter readings to a heart rate step device by attaching an oximeter service to a
 * separate proxy BLE device over the same SmartDevice. Readings are requested with a framed
 * command and decoded from the first two bytes of the reply.
 */
package app.device

import android.content.Context
import app.health.PLXDeviceController
import im.evrolio.lib.devices.api.SmartDevice
import im.evrolio.lib.devices.ble.ble.base.BaseBleSensorDevice
import im.evrolio.lib.devices.ble.ble.services.HeartRatePulseOximeterService
import im.evrolio.lib.kt.readInt8
import im.evrolio.lib.kt.readUInt8
import ble.ymodem.FrameUtils

class PulseOximeterDevice(
    context: Context,
    device: SmartDevice,
    workDir: String
) : HeartRateStepDevice(context, device, workDir), PLXDeviceController {

    private class ProxyBleDevice(owner: PulseOximeterDevice, device: SmartDevice) :
        BaseBleSensorDevice(device, owner) {
    }

    private val sensorDevice: BaseBleSensorDevice

    init {
        sensorDevice = ProxyBleDevice(this, smartDevice)
    }

    /**
     * Must stay after the init block, because property initializers run in declaration order and
     * sensorDevice is unset before it.
     */
    private val oximeterService = HeartRatePulseOximeterService(sensorDevice)

    override suspend fun initPLXService() {
        oximeterService.initialization()
    }

    /**
     * Returns ((ok, value), status), where status is 0 on a decoded reply, 2 on a short, missing
     * or undecodable reply, and 1 when sending fails. timeoutSecond is sent as one byte, so 300
     * becomes 44.
     */
    override suspend fun readPulseOximeter(timeoutSecond: Int): Pair<Pair<Boolean, Int>, Int> {
        try {
            val repeat = timeoutSecond.toByte()
            val resultFrame =
                sendCommandAndWait(FrameUtils.createFrame(0x73, byteArrayOf(repeat)))
            if (resultFrame.data != null && resultFrame.data.size >= 2) {
                return try {
                    val ok = resultFrame.data.readInt8() == 1
                    val value = resultFrame.data.readUInt8(1)
                    Pair(Pair(ok, value), 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Pair(Pair(false, -1), 2)
                }
            } else {
                return Pair(Pair(false, -1), 2)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Pair(Pair(false, -1), 1)
    }

}
