/*
 * Maps numeric device version types to sync-manager names and manual PDF file names, builds a
 * per-device view-model scope key, and lists the UI states a device screen can show. Both lookups
 * fall back to the XOSS G values for any code they do not list.
 */
package co.qualano.sprint.ui.devices.xoss

class XossDeviceConstants {

    companion object {

        const val XossSGDeviceScope = "XossSGDeviceScope"

        const val XossFGDeviceScope = "XossFGDeviceScope"


        /**
         * Only the SG prefix is used, so the address "AA:BB" yields "XossSGDeviceScopeAA:BB".
         */
        fun getViewModelScope(deviceAddress: String): String {
            return "$XossSGDeviceScope${deviceAddress}"
        }

        // versionType: 16 XOSS G, 17 CYCPLUS M1, 18 BC M1, 19 BC M2, 26 CYCPLUS M2, 27 CHILEAF 600, 28 XOSS NAV
        fun getSyncManagerName(versionType: Int): String {
            // An unlisted code, such as 20, returns "device_manager_xoss_g".
            return when (versionType) {
                16 -> "device_manager_xoss_g"
                26 -> "device_manager_cycplus_m2"
                27 -> "device_manager_chileaf_600"
                28 -> "device_manager_xoss_nav"
                17 -> "device_manager_cycplus_m1"
                19 -> "device_manager_bc_m2"
                18 -> "device_manager_bc_m1"
                else -> "device_manager_xoss_g"
            }
        }

        fun getManualName(versionType: Int): String {
            // Codes 17, 26 and 28 share the same manual file.
            return when (versionType) {
                16 -> "XOSS_G_PLUS_Manual.pdf"
                26 -> "CYCLEPLUS_Manual.pdf"
                27 -> "CHILEAF_600_Manual.pdf"
                28 -> "CYCLEPLUS_Manual.pdf"
                17 -> "CYCLEPLUS_Manual.pdf"
                19 -> "BC200_Manual.pdf"
                18 -> "BC102_Manual.pdf"
                else -> "XOSS_G_PLUS_Manual.pdf"
            }
        }

    }


    enum class DeviceUIState {
        OFFLINE,
        OFFLINE_CONNECTION_LOST,
        SYNCING_PROFILE,
        CONNECTING,
        CONNECT_FAIL,
        CONNECTED,
        SYNCING,
        SYNCING_WORKOUT,
        SYNCING_GNSS,
        BUSY,
        DFU,
        SWITCHING_MODE,
        INITIALZING,
        UNKNOWN
    }

}
