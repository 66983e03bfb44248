/*
 * Decodes belt warning notifications from characteristic FD09 and turns each one into a broadcast
 * that stays inside the app. Byte 2 picks the message kind: 0x09, 0x0a or 0x0b. Byte 3 is an on
 * flag that is true only when it equals 0x01. The extras for each kind go into an Intent limited
 * to the app's own package.
 */
package ble.heartrate

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Intent
import app.ble.service.BleServiceHandler
import im.evrolio.lib.devices.ble.ble.base.BaseBleCharacteristic
import java.util.UUID

/**
 * 胸带功能设置上报数据
 */
internal class BeltWarnCharacteristic(bleService: BleServiceHandler) : BaseBleCharacteristic(bleService) {

    override fun onValueChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        val bytes = characteristic.value
        // Converting through UByte keeps a byte such as 0xFF at 255 instead of -1. A value shorter
        // than three bytes throws here, and a type outside the three handled kinds sends nothing.
        val type = bytes[2].toUByte().toInt()
        //常规
        if (type == 0x09) {

            val isOpen = bytes[3].toUByte().toInt() == 0x01

            val context = bleService.device.getContext()
            val intent = Intent("ACTION_HERATRATE_ALERT_WARN_SET_STATUS")
            intent.putExtra("EXTRA_HERATRATE_BELT_WARN_SET_STATUS", isOpen)
            intent.setPackage(bleService.device.getContext().packageName)
            context.sendBroadcast(intent)


        }
        //心率告警实时上报
        if (type == 0x0a) {

            val isOpen = bytes[3].toUByte().toInt() == 0x01
            // The level is sent as a decimal string, so byte 0x3C gives the extra "60". This kind
            // needs at least six bytes because byte 5 is also read.
            val lvd = bytes[4].toUByte().toInt()
            val status = bytes[5].toUByte()

            val context = bleService.device.getContext()
            val intent = Intent("ACTION_HERATRATE_ALERT_WARN")
            intent.putExtra("EXTRA_HERATRATE_BELT_WARN", "$lvd")
            intent.putExtra("EXTRA_HERATRATE_BELT_WARN_STATUS", isOpen)
            intent.setPackage(bleService.device.getContext().packageName)
            context.sendBroadcast(intent)

        }
        //关闭提示音设置是否成功
        if (type == 0x0b) {

            val isOpen = bytes[3].toUByte().toInt() == 0x01
            val status = bytes[4].toUByte()

            val context = bleService.device.getContext()
            val intent = Intent("ACTION_HERATRATE_ALERT_WARN_CLOSE_STATUS")
            intent.putExtra("EXTRA_HERATRATE_BELT_WARN_CLOSE_STATUS", isOpen)
            intent.setPackage(bleService.device.getContext().packageName)
            context.sendBroadcast(intent)

        }
    }

    override fun getTargetUuid(): UUID {
        return UUID.fromString("0000FD09-0000-1000-8000-00805f9b34fb")
    }

}
