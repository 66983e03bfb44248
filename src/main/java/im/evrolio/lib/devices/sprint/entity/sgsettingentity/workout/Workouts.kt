/*
 * Holds a device's workout listing; workoutList reruns Workout.from on each raw triple at every
 * read, or is null without workouts.
 */
package im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout

data class Workouts(
    var device_model: String? = null,
    var sn: String? = null,
    var updated_at: Int? = null,
    var user: User? = null,
    var version: String? = null,
    var workouts: List<List<Long>>? = null // <时间戳, 文件大小, 状态码>
) {

    val workoutList: List<Workout>?
        get() = workouts?.map { Workout.from(it) }

}
