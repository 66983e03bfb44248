/*
 * Initializes the service at UUID 0000fd00 in three steps. It keeps the belt setting
 * characteristic for callers and enables notifications on the belt warning characteristic. It then
 * broadcasts, within this app's package, that the device supports heart-rate alerts, along with
 * the device's type and address.
 */
package im.evrolio.lib.devices.ble.ble.services

import android.content.Intent
import ble.heartrate.BeltSettingCharacteristic
import ble.heartrate.BeltWarnCharacteristic
import app.ble.service.BleServiceHandler
import com.lorvodex.lib.common.BaseApplication
import im.evrolio.lib.devices.ble.ble.base.BaseBleSensorDevice
import java.util.UUID

class HeartRateAlertService(device: BaseBleSensorDevice) : BleServiceHandler(device) {
    override val serviceUuid: UUID
        get() = UUID.fromString("0000fd00-0000-1000-8000-00805f9b34fb")

    /**
     * Exposed read-only to callers; it is null until initialization creates the belt setting
     * handler.
     */
    var alertListener: BeltSettingCharacteristic? = null
        private set

    override suspend fun initialization() {
        BeltSettingCharacteristic(this).also {
            alertListener = it
        }.also { pause() }

        BeltWarnCharacteristic(this).also {
            it.enableNotify()
        }.also { pause() }

        // The broadcast is skipped when device.application is null. setPackage limits delivery to
        // the package returned by BaseApplication.get().
        device.application?.let {
            val intent = Intent("ACTION_HERATRATE_ALERT_SUPPORT")
            intent.putExtra("EXTRA_DEVICE_TYPE", device.type)
            intent.putExtra("EXTRA_HR_ALERT_FUTURE", true)
            intent.putExtra("EXTRA_DEVICE_ADDRESS", device.address)
            intent.setPackage(BaseApplication.get().packageName)
            it.sendBroadcast(intent)
        }
    }
}
