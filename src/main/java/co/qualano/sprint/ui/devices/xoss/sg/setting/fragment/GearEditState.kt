/*
 * Lists the gear-editing states with their integer codes. from maps a code back to its state and
 * gives null for unknown codes, so 3 gives null.
 */
package co.qualano.sprint.ui.devices.xoss.sg.setting.fragment

enum class GearEditState(val type:Int){
    STATE_NONE(0),
    STATE_ADD(1),
    STATE_EDIT(2),
    ;



    companion object {
        fun from(type:Int):GearEditState?{
            return values().firstOrNull {
                it.type == type
            }
        }
    }
}
