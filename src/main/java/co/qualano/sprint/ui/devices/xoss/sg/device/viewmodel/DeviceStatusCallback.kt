package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

// The reported status is ignored.
val DeviceStatusCallback: (Int) -> Unit = { }
