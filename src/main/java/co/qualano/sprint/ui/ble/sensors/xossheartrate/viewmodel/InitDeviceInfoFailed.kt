/*
 * Prints the stack trace of the response error, then runs doneCallBack so the caller carries on
 * regardless.
 */
package co.qualano.sprint.ui.ble.sensors.xossheartrate.viewmodel

import co.qualano.sprint.net.retrofit.exception.ResponseException

suspend fun initDeviceInfoFailed(e: ResponseException, doneCallBack: () -> Unit) {
    e.printStackTrace()
    doneCallBack.invoke()
}
