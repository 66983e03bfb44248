/*
 * Defines a private lambda taking an Int it ignores; its body is empty.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel

private val onDeviceRecordState =
    { _: Int ->
    }
