package co.qualano.sprint.ui.web.bridge

/**
 * The light's device information the data-layout page asks for with getDisInfo: main hardware and
 * software version, the date of the matching firmware file and the device name.
 */
data class DisInfoBean(
    val mainHardwareVersion: String?,
    val mainSoftwareVersion: String?,
    val date: String,
    val deviceName: String
)
