package co.qualano.sprint.storage.room.entity.userdata

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * A finished indoor ride kept for the ranking: rider nickname and gender, distance, and average
 * and maximum power, heart rate and cadence.
 */
@Entity(indices = [Index("distance"), Index("gender")])
data class WorkoutRankData(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var nikeName: String = "",
    var gender: Int = 0,
    var distance: Double = 0.0,
    var avgPower: Double = 0.0,
    var maxPower: Double = 0.0,
    var avgHr: Double = 0.0,
    var maxHr: Double = 0.0,
    var avgCadence: Double = 0.0,
    var maxCadence: Double = 0.0,
    var workoutId: String = ""
) : Serializable {

    /**
     * Marks the placeholder row of the ride in progress; it is never stored.
     */
    @Ignore
    var isTemp: Boolean = false
}
