/*
 * Pairs a list of bound device records with a boolean binding flag.
 */
package co.qualano.sprint.net.model.xpair

data class XPairBoundDeviceListBean(
    val devices: List<XossBoundedDevice>,
    val is_binded: Boolean
)
