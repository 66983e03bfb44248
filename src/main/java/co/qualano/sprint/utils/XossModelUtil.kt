/*
 * Resolves which model a device with a given address is and classifies model strings into product
 * generations. getDeviceModel first reads the stored model from the Room database on the IO
 * dispatcher. If that model does not parse, it falls back to reading the model over Bluetooth:
 * either through CharacteristicLogger or through BleManagerDisReader, depending on
 * AppStorageHelper.isValidAddress. The is… helpers only judge when deviceType is 16 and parse the
 * model with XossGSerial.from. The three enums share the same case-insensitive lookup.
 */
package co.qualano.sprint.utils

import co.qualano.sprint.App
import co.qualano.sprint.storage.room.XossRoomDatabase
import co.qualano.sprint.ui.devices.utils.BleManagerDisReader
import co.qualano.sprint.utils.kt.SingletonHolder
import co.qualano.sprint.utils.kt.xossCoroutineScope

import app.ble.AppStorageHelper
import app.ble.CharacteristicLogger
import ble.BleUuids

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class XossModelUtil {

    companion object : SingletonHolder<XossModelUtil>(::XossModelUtil)

    /**
     * The callback runs on a background thread: the IO coroutine or whichever thread delivers the
     * Bluetooth result. It is not called at all when no path yields a parseable model.
     */
    fun getDeviceModel(address: String, callback: (XossGSerial) -> Unit) {
        xossCoroutineScope.launch(Dispatchers.IO) {
            // When the database has no row or no model for this address, the value does not parse,
            // and control moves on to the live device reads below.
            val model = XossRoomDatabase.getInstance(App.get())
                .getDeviceDisInfoDao().queryByAddress(address)?.model ?: ""
            val xossGSerial = XossGSerial.from(model)
            if (xossGSerial != null) {
                callback.invoke(xossGSerial)
            } else {
                if (AppStorageHelper.isValidAddress(address)) {
                    // The listener is created before the read request is sent, so a reply arriving
                    // quickly is still seen.
                    val characteristicLogger = CharacteristicLogger(
                        App.get(),
                        CharacteristicLogger.CharacteristicListener { logger, deviceAddress, characteristic ->
                            try {
                                // The listener can be handed other devices and characteristics, so
                                // it acts only on this address (ignoring case) and the
                                // model-number UUID.
                                if (deviceAddress.equals(address, true) &&
                                    characteristic.uuid.equals(BleUuids.MODEL_NUMBER)
                                ) {
                                    val s = characteristic.getStringValue(0)
                                    val xossGSerial = XossGSerial.from(s)
                                    if (xossGSerial != null) {
                                        callback.invoke(xossGSerial)
                                    }
                                    // The logger is released after the first matching reply, even
                                    // if that value does not parse.
                                    logger.release()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        })
                    CharacteristicLogger.sendReadRequest(
                        App.get(),
                        address,
                        BleUuids.MODEL_NUMBER
                    )
                    // The coroutine waits 10 seconds and then releases the logger in any case,
                    // which bounds how long it listens. A reply arriving later never reaches the
                    // callback.
                    delay(10000)
                    characteristicLogger.release()
                } else {
                    // Addresses that AppStorageHelper rejects go through BleManagerDisReader
                    // instead. Only the fourth value it returns, the model, is used.
                    BleManagerDisReader(App.get()).read(address) { _, _, _, model, _ ->
                        val xossGSerial = XossGSerial.from(model)
                        if (xossGSerial != null) {
                            callback.invoke(xossGSerial)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false only when deviceType is 16 and the model parses to a serial other than N6 or
     * N8. For example, (16, "n5") gives false, (16, "N8") gives true, (16, "abc") gives true, and
     * (3, "n5") gives true.
     */
    fun isG2PlusDevice(deviceType: Int?, model: String?): Boolean {
        if (deviceType == 16) {
            val xossGSerial = XossGSerial.from(model)
            if (xossGSerial != null) {
                if (xossGSerial != XossGSerial.N6 &&
                    xossGSerial != XossGSerial.N8
                ) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Follows the same rule as isG2PlusDevice, but with N5 and N7 as the accepted serials.
     */
    fun isG2Device(deviceType: Int?, model: String?): Boolean {
        if (deviceType == 16) {
            val xossGSerial = XossGSerial.from(model)
            if (xossGSerial != null) {
                if (xossGSerial != XossGSerial.N5 &&
                    xossGSerial != XossGSerial.N7
                ) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Follows the same rule, accepting N2 and N3.
     */
    fun isGPlusDevice(deviceType: Int?, model: String?): Boolean {
        if (deviceType == 16) {
            val xossGSerial = XossGSerial.from(model)
            if (xossGSerial != null) {
                if (xossGSerial != XossGSerial.N2&&
                    xossGSerial != XossGSerial.N3) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Follows the same rule, accepting N1 and N4.
     */
    fun isGDevice(deviceType: Int?, model: String?): Boolean {
        if (deviceType == 16) {
            val xossGSerial = XossGSerial.from(model)
            if (xossGSerial != null) {
                if (xossGSerial != XossGSerial.N1&&
                    xossGSerial != XossGSerial.N4) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Accepts N1 through N4, which is the union of the sets used by isGDevice and isGPlusDevice.
     */
    fun isGen1Model(deviceType: Int?, model: String?): Boolean {
        if (deviceType == 16) {
            val xossGSerial = XossGSerial.from(model)
            if (xossGSerial != null) {
                if (xossGSerial != XossGSerial.N1 &&
                    xossGSerial != XossGSerial.N2&&
                    xossGSerial != XossGSerial.N3 &&
                    xossGSerial != XossGSerial.N4
                ) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Accepts N5 through N8, which is the union of the sets used by isG2Device and isG2PlusDevice.
     */
    fun isGen2Model(deviceType: Int?, model: String?): Boolean {
        if (deviceType == 16) {
            val xossGSerial = XossGSerial.from(model)
            if (xossGSerial != null) {
                if (xossGSerial != XossGSerial.N5 &&
                    xossGSerial != XossGSerial.N6&&
                    xossGSerial != XossGSerial.N7 &&
                    xossGSerial != XossGSerial.N8
                ) {
                    return false
                }
            }
        }
        return true
    }
    /**
     * Follows the same rule, accepting N12 and N14.
     */
    fun isG3PlusDevice(deviceType: Int?, model: String?): Boolean {
        if (deviceType == 16) {
            val xossGSerial = XossGSerial.from(model)
            if (xossGSerial != null) {
                if (xossGSerial != XossGSerial.N12 &&
                    xossGSerial != XossGSerial.N14
                ) {
                    return false
                }
            }
        }
        return true
    }
    /**
     * Follows the same rule, accepting N11 and N13.
     */
    fun isG3Device(deviceType: Int?, model: String?): Boolean {
        if (deviceType == 16) {
            val xossGSerial = XossGSerial.from(model)
            if (xossGSerial != null) {
                if (xossGSerial != XossGSerial.N11 &&
                    xossGSerial != XossGSerial.N13
                ) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * The model strings are stored in lower case, but from() matches them regardless of case, so
     * "N3" and "n3" both give N3.
     */
    enum class XossGSerial(val model: String) {
        N1("n1"),
        N2("n2"),
        N3("n3"),
        N4("n4"),
        N5("n5"),
        N6("n6"),
        N7("n7"),
        N8("n8"),
        N11("n11"),
        N12("n12"),
        N13("n13"),
        N14("n14");

        companion object {
            /**
             * Scans the entries in order and returns the first model that matches ignoring case. A
             * null input never matches and yields null.
             */
            fun from(model: String?): XossGSerial? {
                entries.forEach {
                    if (it.model.equals(model, true)) {
                        return it
                    }
                }
                return null
            }
        }
    }

    /**
     * Uses the same case-insensitive scan as XossGSerial.from, iterating values() instead of
     * entries.
     */
    enum class XossNAVSerial(val model: String) {
        A1("A1"),
        A2("A2"),
        A3("A3");

        companion object {
            fun from(model: String?): XossNAVSerial? {
                values().forEach {
                    if (it.model.equals(model, true)) {
                        return it
                    }
                }
                return null
            }
        }
    }

    enum class XossVortexSerial(val model: String) {
        V1("V1"),
        V2("V2");

        companion object {
            /**
             * Uses the same lookup, so "v2" gives V2 and any unknown string gives null.
             */
            fun from(model: String?): XossVortexSerial? {
                entries.forEach {
                    if (it.model.equals(model, true)) {
                        return it
                    }
                }
                return null
            }
        }
    }
}
