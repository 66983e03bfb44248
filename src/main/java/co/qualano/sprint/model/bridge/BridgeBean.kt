package co.qualano.sprint.model.bridge

/**
 * The JSON answer of a bridge handler to the page that carries no data: whether the call
 * succeeded and a message.
 */
data class BridgeBean(val success: Boolean, val msg: String?)
