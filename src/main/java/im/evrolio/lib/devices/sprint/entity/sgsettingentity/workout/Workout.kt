/*
 * Models one device workout built from a raw numeric triple, and deleted by the file name its
 * timestamp gives, e.g. 123 becomes "123.fit".
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.IDeletable
import java.io.Serializable

data class Workout(
    var timestampInYHDHMS:Long,
    var fileSize:Long,
    var state: WorkoutState?=WorkoutState.UnSynced,
    var checked:Boolean = false
):IDeletable,
    Serializable{
    override fun getFileNameForDelete(): String = "${timestampInYHDHMS}.fit"

    companion object {
        fun from(dataList: List<Long>): Workout {
            // Needs at least three elements; an unknown state code leaves state null, and a zero
            // file size overrides any state with Broken.
            return Workout(dataList.get(0), dataList.get(1), WorkoutState.from(dataList.get(2)))
                .apply {
                    if (fileSize == 0L) {
                        state = WorkoutState.Broken
                    }
                }
        }
    }
}
