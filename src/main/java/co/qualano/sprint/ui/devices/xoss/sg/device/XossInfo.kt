/*
 * Holds the two model codes as compile-time constants.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device

/**
 * The app models a device can report it is running, as XossBleManager.appModel holds them.
 */
object XossInfo {
    const val APP_MODEL_SPORT = 1
    const val APP_MODEL_NAVIGATION = 2
}
