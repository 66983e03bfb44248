/*
 * Maps a numeric device type to the operator class that handles it. Each call builds a fresh
 * operator, and unlisted types get null.
 */
package co.qualano.sprint.ui.devices.xoss.operator.operator

import androidx.annotation.MainThread
import co.qualano.sprint.utils.kt.SingletonHolder
import co.qualano.sprint.viewmodel.BaseViewModel

class XossDeviceOperatorFactory {
    @MainThread
    fun create(
        address: String,
        name: String,
        deviceType: Int
    ): IXossDeviceOperator<out BaseViewModel>? {
        // For example, deviceType 17 yields an FG operator, 28 an SG operator, 31 an X2P operator,
        // and 20 null.
        return when (deviceType) {
            13, 16, 17, 18, 19, 26, 27 -> XossDeviceFGOperator(
                address,
                name,
                deviceType
            )
            28 -> XossDeviceSGOperator(
                address,
                name,
                deviceType
            )
            30, 31 -> XossDeviceX2POperator(
                address,
                name,
                deviceType
            )
            else -> null
        }
    }

    /**
     * Shared through the companion's getInstance, which XossDeviceOperators calls when it needs a
     * new operator.
     */
    companion object : SingletonHolder<XossDeviceOperatorFactory>({ XossDeviceOperatorFactory() })
}
