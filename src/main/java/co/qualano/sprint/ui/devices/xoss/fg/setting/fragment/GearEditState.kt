/*
 * Maps the integer codes 0 and 1 to a none or an edit state; from scans all values and returns
 * null for any other code.
 */
package co.qualano.sprint.ui.devices.xoss.fg.setting.fragment

enum class GearEditState(val type: Int) {
    STATE_NONE(0), STATE_EDIT(1);

    companion object {
        fun from(type: Int): GearEditState? {
            for (state in values()){
                if (state.type == type){
                    return state
                }
            }

            return null
        }
    }
}
