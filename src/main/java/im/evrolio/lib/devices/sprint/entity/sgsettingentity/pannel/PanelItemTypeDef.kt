/*
 * Numbers the categories that panel fields fall into, and from returns the matching constant, or
 * null for any number outside 0 to 14.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.pannel

enum class PanelItemTypeDef (val type: Int){
    TYPE_GENERAL(0),
    TYPE_TIME(1),
    TYPE_DISTANCE(2),
    TYPE_SPEED(3),
    TYPE_ELEVATION(4),
    TYPE_HEART_RATE(5),
    TYPE_CADENCE(6),
    TYPE_POWER(7),
    TYPE_NAVIGATION(8),
    TYPE_WEATHER(9),
    TYPE_LAP(10),
    TYPE_GOAL(11),
    TYPE_SEGMENT(12),
    TYPE_GEAR(13),
    TYPE_LIVE_CHART(14);

    companion object {
        fun from(type: Int): PanelItemTypeDef? {
            PanelItemTypeDef.values().forEach { if (it.type == type) return it }
            return null
        }
    }
}
