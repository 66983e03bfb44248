package co.qualano.sprint.model.bridge

/**
 * The JSON answer of a bridge handler to the page (and of the page to the app): whether the call
 * succeeded, a message, and its data.
 */
data class BridgeGenericBean<T>(val success: Boolean, val msg: String?, val data: T?)
