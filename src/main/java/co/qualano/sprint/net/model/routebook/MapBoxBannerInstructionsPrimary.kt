/*
 * Holds one banner line: full text, its component pieces, and non-null type and modifier strings.
 */
package co.qualano.sprint.net.model.routebook

data class MapBoxBannerInstructionsPrimary(val text:String,
                                           val components:List<MapBoxText>,
                                           val type:String,
                                           val modifier:String)
