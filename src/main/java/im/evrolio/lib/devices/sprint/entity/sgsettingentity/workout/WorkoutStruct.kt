/*
 * Holds a workout as file name and size, made either from a Workout or from a space-separated
 * string; both factories print any exception and return an empty default.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.IDeletable
import java.io.Serializable

data class WorkoutStruct(
    var name: String = "",
    val size: Long = 0L,
    var state: WorkoutStructState? = WorkoutStructState.UnSynced,
    var checked: Boolean = false
) : IDeletable,
    Serializable {

    companion object {

        fun from(workout: Workout): WorkoutStruct = try {
            // States are matched by number, so Recording(1) and Syncing(2) give a null state,
            // while a null source state maps to UnSynced.
            WorkoutStruct(
                workout.getFileNameForDelete(),
                workout.fileSize,
                WorkoutStructState.from(workout.state?.data?.toLong() ?: 0L),
                workout.checked
            )
        } catch (e: Exception) {
            e.printStackTrace()
            WorkoutStruct()
        }

        fun from(s: String): WorkoutStruct = try {
            // "a.fit 2048" yields name "a.fit" and size 2048 with state left UnSynced; a single
            // token gives the default, and a non-numeric size throws and is caught.
            val list = s.split(" ").let { if (it.size > 1) it else null }
            if (list != null)
                WorkoutStruct(list[0], list[1].toLong())
            else
                WorkoutStruct()
        } catch (e: Exception) {
            e.printStackTrace()
            WorkoutStruct()
        }

    }

    override fun getFileNameForDelete(): String = name
}
