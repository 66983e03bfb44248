/*
 * Decodes each value change of one fixed characteristic. It reads a one-byte flags field, then
 * only the fixed-width fields whose flag bits are set, in the order wheel, cadence,
 * pressure/temperature. It then logs the decoded values and passes them to DataReporter along with
 * the device's type and address.
 */
package app.ble.csc

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import app.ble.service.BleServiceHandler
import report.DataReporter
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import java.util.UUID

class CscMeasurementCharacteristic(bleService: BleServiceHandler) : BaseBleCharacteristic(bleService) {

    override fun getTargetUuid(): UUID {
        return UUID.fromString("00002A5B-0000-1000-8000-00805f9b34fb")
    }

    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        // i is the byte offset into the value. Each read moves it forward by that field's width,
        // so the blocks must be read in this order. For example, flags 0x03 puts the wheel total
        // at bytes 1–4, wheel time at 5–6, cadence total at 7–8 and cadence time at 9–10.
        var i = 0
        var flag = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, i)
        // -1 stands for a field that the flags mark as absent, and it goes into the report
        // unchanged.
        var sumWheel = -1
        var wheelTime = -1
        var sumCadence = -1
        var cadenceTime = -1
        var pressure = -1
        var temperature = -1
        i++
        if ((flag and 0x01) > 0) {
            //检测是否有车轮转速数据

            sumWheel = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, i)
            i += 4
            wheelTime = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, i)
            i += 2
        }
        if ((flag and 0x02) > 0) {
            //检测是否有踏频数据
            sumCadence = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, i)
            i += 2
            cadenceTime = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, i)
            i += 2
        }

        if ((flag and 0x04) > 0) {
            //检测是否有气压和温度数据
            pressure = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT32, i)
            i += 4
            // This is the last field read, so the offset is not advanced after it.
            temperature = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_SINT16, i)
        }
        Log.d("CscMeasurementChara", "onCadenceData: sumWheel = $sumWheel, wheelTime = $wheelTime, sumCadence = $sumCadence, cadenceTime = $cadenceTime, pressure = $pressure, temperature = $temperature")
        DataReporter.reportCscData(bleService.device.type,
                bleService.device.address, sumWheel, wheelTime, sumCadence, cadenceTime, pressure, temperature)
    }
}
