/*
 * Decodes the supported resistance level range read from the machine into a TripleValueParser,
 * logs its minimum, maximum and increment, and publishes it on a state flow for collectors.
 */
package im.evrolio.lib.devices.ble.ble.characteristic.ftms

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.ble.characteristic.TripleValueParser
import app.ble.service.BleServiceHandler
import app.viewmodel.closeableViewModel
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.UUID

/** 特征值: 0x2AD6 */
class FTMSSupportResistanceLevelRangeCharacteristics(bleService: BleServiceHandler) : BaseBleCharacteristic(bleService) {

    /**
     * Null until the first value arrives, so collectors must skip null before using the range.
     */
    private var rangeFlow = MutableStateFlow<TripleValueParser?>(null)

    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        val parser = TripleValueParser(characteristic.value)
        log("FTMSSupportResistanceLevelRangeCharacteristics SupportResistanceLevelRange data:\n\n" +
                "minimumResistanceLevel: ${parser.getFirst()}\nmaximumResistanceLevel: ${parser.getSecond()}\nminimumIncrement: ${parser.getThird()}")
        // Emission runs on the device's closeable view model scope, so the flow updates after
        // onValueChanged returns.
        bleService.device.closeableViewModel.launch {
            rangeFlow.emit(parser)
        }
    }

    override fun getTargetUuid(): UUID = UUID.fromString("00002ad6-0000-1000-8000-00805f9b34fb")

    fun getRangeFlow() = rangeFlow
}
