/*
 * One device row for the selection list; deviceType selects the callback.
 */
package co.qualano.sprint.widget.routebookSelectDevice

data class SelectDeviceData(
	var deviceName: String? = null,
	var deviceAddress: String? = null,
	var deviceType: Int = 0,   // 13 sprint  28 nav
	var deviceModel: String? = null
)
