/*
 * Callers can poll isReady or register a no-argument callback through setCallback.
 */
package app.controller

/**
 * A device that becomes ready once its GATT services have been found and set up; the callback
 * runs when it does.
 */
interface InitStateController {
    fun isReady(): Boolean

    fun setCallback(callback: () -> Unit)

    fun clearCallback2()
}
