/*
 * Takes the CSC feature value read from the sensor, copies it into the stored device record and
 * the live smart device, announces it by a broadcast limited to this app's package, and then sets
 * a state flow to true so waiters know the read is done. The field is set before the coroutine is
 * launched, so getCscFeatures is current as soon as onValueChanged returns. The save, broadcast
 * and flow update run on the device view model scope.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.cadence

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import android.util.Log
import app.bluetooth.DeviceManager
import app.ble.service.BleServiceHandler
import app.viewmodel.viewModel
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.UUID

class CscFeatureCharacteristics(bleService: BleServiceHandler) : BaseBleCharacteristic(bleService) {

    /**
     * Only the first byte of the value is kept, so it ranges from 0 to 255; it stays 0 until the
     * first read.
     */
    private var cscFeatures: Int = 0
    private val cscFeatureRead = MutableStateFlow(false)

    /**
     * 当特征值更新时调用
     * @param gatt 当前Gatt 客户端
     * @param characteristic 当前更新的配置文件
     */
    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        cscFeatures = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
        bleService.device.viewModel.launch {
            val device = DeviceManager.getDeviceByAddress2(bleService.device.address)
            device.flags = cscFeatures
            DeviceManager.saveDevice(device)
            bleService.device.smartDevice.flags = cscFeatures

            DeviceManager.getContext().sendBroadcast(Intent("ACTION_DEVICE_INFORMATION").apply {
                putExtra("EXTRA_DEVICE_TYPE", bleService.device.type)
                putExtra("EXTRA_CSC_FUTURE", cscFeatures)
                putExtra("EXTRA_DEVICE_ADDRESS", bleService.device.address)
                setPackage(DeviceManager.getContext().packageName)
            })

            Log.d("CscFeatureChara", "CSCFeatures: $cscFeatures")
            // Emitting true again on later reads does not wake collectors that already saw true,
            // because a state flow drops equal values.
            cscFeatureRead.emit(true)
            Log.d("CscFeatureChara", "isCSCFeatureRead has subscriber: ${cscFeatureRead.subscriptionCount.value}")
        }
    }

    /**
     * 该特征的 UUID
     */
    override fun getTargetUuid(): UUID = UUID.fromString("00002A5C-0000-1000-8000-00805f9b34fb")

    fun getCscFeatures() = cscFeatures

    fun getCscFeatureReadFlow(): MutableStateFlow<Boolean> {
        return cscFeatureRead
    }
}
