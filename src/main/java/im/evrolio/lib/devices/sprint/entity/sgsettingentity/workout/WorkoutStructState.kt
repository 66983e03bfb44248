/*
 * Lists file-level sync states; codes 3 and 4 match WorkoutState, Syncing uses 5, and from returns
 * null for any unmatched code.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout

enum class WorkoutStructState(val data: Int) {
    UnSynced(0),
    Synced(3),
    Broken(4), //数据错误
    Syncing(5)
    ;

    companion object {
        fun from(data: Long): WorkoutStructState? {
            WorkoutStructState.values().forEach {
                if (it.data.toLong() == data) {
                    return it
                }
            }
            return null
        }
    }

}
