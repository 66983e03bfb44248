/*
 * Reads the saved Device Information row for an address and hands its text fields to a callback.
 */
package co.qualano.sprint.ui.devices.utils

import co.qualano.sprint.App
import co.qualano.sprint.storage.room.XossRoomDatabase
import co.qualano.sprint.utils.kt.SingletonHolder

class XossDeviceDisInfoReader {
    companion object : SingletonHolder<XossDeviceDisInfoReader>(::XossDeviceDisInfoReader)

    fun readLocalDis(
        address: String,
        callBack: (String, String, String, String, String) -> Unit
    ): Boolean {
        var result = false
        val info = XossRoomDatabase.getInstance(App.get()).getDeviceDisInfoDao().queryByAddress(address)
        if (info != null) {
            // Order is manufacturer, firmware, hardware, model, serial; a field never saved is "".
            callBack(info.manufacturer ?: "",info.firmwareVersion ?: "",info.hardwareVersion ?: "",info.model ?: "",info.serial ?: "")
            // The callback runs synchronously before true is returned; with no saved row it is
            // never called and false is returned.
            result = true
        }
        return result
    }

}
