/*
 * Saves a BLE device's Device Information values into the local Room database as they are read.
 * start() registers a CharacteristicLogger whose callback hands each read characteristic to an IO
 * coroutine. The coroutine matches the characteristic's UUID to one of six fields and calls
 * applyDeviceInfo, which merges that one field into the row for the device address. start(),
 * stop() and applyDeviceInfo share one instance lock, and stop() releases the logger and drops its
 * reference.
 */
package co.qualano.sprint.ui.devices.utils

import android.util.Log
import co.qualano.sprint.App
import ble.BleUuids
import app.ble.CharacteristicLogger
import co.qualano.sprint.storage.room.XossRoomDatabase
import co.qualano.sprint.storage.room.entity.DeviceDisInfo
import co.qualano.sprint.utils.kt.SingletonHolder
import co.qualano.sprint.utils.kt.xossCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class XossDeviceDisAutoSaver {
    companion object : SingletonHolder<XossDeviceDisAutoSaver>(::XossDeviceDisAutoSaver)

    /**
     * Null while stopped; start() only creates a logger when this is null, so repeated start()
     * calls register a single logger until stop() clears it.
     */
    private var characteristicValueHelper: CharacteristicLogger? = null

    val TAG = "XossDeviceDisAutoSaver"

    /**
     * Read-modify-write under the instance lock: a missing row is created with only the address set,
     * otherwise the existing row is updated, so fields set by earlier reads are kept.
     */
    @Synchronized
    fun applyDeviceInfo(address: String, block: DeviceDisInfo.() -> Unit) {
        val info = XossRoomDatabase.getInstance(App.get()).getDeviceDisInfoDao().queryByAddress(address)
        if (info != null) {
            block(info)
            XossRoomDatabase.getInstance(App.get()).getDeviceDisInfoDao().update(info)
        } else {
            val newInfo = DeviceDisInfo(address = address)
            block(newInfo)
            XossRoomDatabase.getInstance(App.get()).getDeviceDisInfoDao().insert(newInfo)
        }
    }

    @Synchronized
    fun start() {
        Log.d(TAG, "start")
        if (characteristicValueHelper == null) {
            characteristicValueHelper = CharacteristicLogger(App.get()) { mGatt, address, characteristic ->

                xossCoroutineScope.launch(Dispatchers.IO) {
                    try {
                        Log.d(TAG, "address:$address")
                        // Only the six listed UUIDs are saved; any other characteristic passes
                        // through with no write.
                        when (characteristic.uuid) {
                            BleUuids.MODEL_NUMBER_UUID -> {
                                //model
                                characteristic.getStringValue(0).let {
                                    applyDeviceInfo(address) {
                                        model = it
                                    }
                                    Log.d(TAG, "保存Model:$it")
                                }
                            }
                            BleUuids.SERIAL_NUMBER_UUID -> {
                                //序列号
                                characteristic.getStringValue(0).let {
                                    applyDeviceInfo(address) {
                                        serial = it
                                    }
                                    Log.d(TAG, "保存Serial:$it")
                                }
                            }
                            BleUuids.FIRMWARE_REVISION_UUID -> {
                                //firmwareVersion
                                characteristic.getStringValue(0).let {
                                    applyDeviceInfo(address) {
                                        firmwareVersion = it
                                    }
                                    Log.d(TAG, "保存firmwareVersion:$it")
                                }
                            }
                            BleUuids.SOFTWARE_REVISION_UUID -> {
                                //softwareVersion
                                characteristic.getStringValue(0).let {
                                    applyDeviceInfo(address) {
                                        softwareVersion = it
                                    }
                                    Log.d(TAG, "保存softwareVersion:$it")
                                }
                            }
                            BleUuids.MANUFACTURER_NAME_UUID -> {
                                //manufacturer
                                characteristic.getStringValue(0).let {
                                    applyDeviceInfo(address) {
                                        manufacturer = it
                                    }
                                    Log.d(TAG, "保存manufacturer:$it")
                                }
                            }
                            BleUuids.HARDWARE_REVISION_UUID -> {
                                //硬件版本号
                                characteristic.getStringValue(0).let {
                                    applyDeviceInfo(address) {
                                        hardwareVersion = it
                                    }
                                    Log.d(TAG, "保存hardwareVersion:$it")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The logger reference is cleared after stopping, so a later start() creates a new one.
     */
    @Synchronized
    fun stop() {
        Log.d(TAG, "stop")
        // Release runs before the reference is cleared, and a null logger makes this a no-op, so
        // stop() may be called when start() never ran.
        characteristicValueHelper?.release()
        characteristicValueHelper = null
    }
}
