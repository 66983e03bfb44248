/*
 * Room table of altitude points indexed by serverId, which defaults to 0; each row also acts as an
 * AltitudeCoordinate and is Serializable.
 */
package co.qualano.sprint.storage.room.entity.routebook

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.lorvodex.lib.core.api.geo.AltitudeCoordinate
import java.io.Serializable

@Entity(
    indices = [Index("serverId")]
)
data class RouteBookAltitudePoint(
    @PrimaryKey(autoGenerate = true) var id: Long,
    var serverId: Long = 0,

    // Exposed as plain public fields; the interface getters below read them
    @JvmField var latitude: Double = 0.0,
    @JvmField var longitude: Double = 0.0,
    @JvmField var altitude: Double = 0.0
) : AltitudeCoordinate, Serializable
{
    // @JvmField stops Kotlin from generating getters, so these explicit overrides supply the
    // interface methods without a JVM signature clash.
    override fun getLatitude(): Double = latitude

    override fun getLongitude(): Double = longitude

    override fun getAltitude(): Double = altitude
}
