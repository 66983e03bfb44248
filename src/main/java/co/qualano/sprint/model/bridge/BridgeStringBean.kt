package co.qualano.sprint.model.bridge

/**
 * The JSON answer of a bridge handler to the page that carries a text (a token): the text and a
 * message.
 */
data class BridgeStringBean(val data: String?, val msg: String?)
