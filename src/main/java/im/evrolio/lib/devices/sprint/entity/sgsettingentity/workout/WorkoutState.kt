/*
 * Lists workout states by numeric code; from scans every value for a matching code and returns
 * null when none matches, e.g. 7.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout

enum class WorkoutState(val data: Int) {
    UnSynced(0),
    Recording(1),
    Syncing(2),
    Synced(3),
    Broken(4); //数据错误

    companion object {
        fun from(data: Long): WorkoutState? {
            WorkoutState.values().forEach {
                if (it.data.toLong() == data) {
                    return it
                }
            }
            return null
        }
    }

}
