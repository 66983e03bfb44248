package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

// Returns null when there is no PLX controller or no measurement result
suspend fun XossHeartrateX2ProViewModel.initPLXS() = getDeviceControllerAsPLXController()?.let {
    // Enables measurement with argument 1; a null result makes the whole function return null.
    it.readPulseOximeter(1)?.let {
        Unit
    }
}
