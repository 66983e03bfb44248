package app.controller

import app.stream.DataStream

/** A device whose device-information service (0x180A) is read. */
interface DisInfoController {
    /** Becomes true once the device information has been read. */
    fun getDeviceInfo(): DataStream<*>?

    fun getDeviceDetails(): DeviceDetails
}
