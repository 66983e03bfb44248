package co.qualano.sprint.storage.room.entity.routebook

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import co.qualano.sprint.net.model.routebook.SlopeBean
import co.qualano.sprint.storage.room.converter.RouteBookWaypointConvert
import co.qualano.sprint.storage.room.converter.SlopeConvert
import co.qualano.sprint.utils.GsonUtils
import co.qualano.sprint.utils.event.BundleWrapper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.google.gson.reflect.TypeToken

import java.io.Serializable
import java.util.UUID

@Entity(indices = [Index(value = ["serverId"])])
@TypeConverters(SlopeConvert::class, RouteBookWaypointConvert::class)
data class RouteBook(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("ignoreId")
    var id: Long = 0,
    @SerializedName("id")
    var serverId: Long = 0,
    var uuid: String = UUID.randomUUID().toString(),
    var title: String = "",
    var desc: String = "",
    var type: Int = 0,
    var sport_type: Int = 2,
    @SerializedName("athlete")
    var user_id: Long = 0,
    var modify_timestamp: Long = 0,
    var upload_timestamp: Long = 0,
    var save_timestamp: Long = System.currentTimeMillis() / 1000,
    var distance: Double = 0.0,
    var elevation_loss: Double = 0.0,
    var elevation_gain: Double = 0.0,
    var max_grade: Double = 0.0,
    var avg_grade: Double = 0.0,
    var min_grade: Double = 0.0,
    var max_altitude: Double = 0.0,
    var min_altitude: Double = 0.0,
    var avg_altitude: Double = 0.0,
    @SerializedName("is_draft")
    @ColumnInfo(name = "is_draft")
    var draft: Boolean = false,
    var athlete_username: String = "",
    var athlete_avatar:String = "",
    var thumbnail_url: String = "",
    var tbt_file_url: String = "",
    var binary_file_url: String = "",
    var slopes: SlopeBean? = null,
    var source: Int = RouteBookSource.TYPE_ANDROID.type,
    var climbs_count: Int = 0,
    var star_number: Int = 0,
    var download_number: Int = 0,
    @SerializedName("is_segment")
    @ColumnInfo(name = "is_segment")
    var segment: Boolean = false,
    @SerializedName("is_stared")
    @ColumnInfo(name = "is_stared")
    var stared: Boolean = false,
    @SerializedName("is_need_update")
    @ColumnInfo(name = "is_need_update")
    var need_update: Boolean = false,
    var start_lat: Double = 0.0,
    var start_lon: Double = 0.0,
    var waypoints: String = "",

    @ColumnInfo(name = "nav_file", defaultValue = "")
    var nav_file: String = "",

    @ColumnInfo(name = "data_source", defaultValue = "")
    var data_source: String = "",
    @Ignore
    @Expose(serialize = true, deserialize = false)
    var bundleWrapper: BundleWrapper = BundleWrapper()
):Serializable{

    // Parses the stored waypoints JSON; returns an empty list when absent or unparsable
    val wayPoints:List<RouteBookWayPoint>
        get() {
            // An empty string returns an empty list without calling Gson.
            if(waypoints.isNotEmpty()){
                return try {
                    // The anonymous TypeToken subclass keeps the generic List<RouteBookWayPoint?>
                    // type at runtime, so Gson knows the element type.
                    val type = object : TypeToken<List<RouteBookWayPoint?>?>() {}.type
                    // Nothing is cached, so every read of wayPoints parses the whole string again.
                    GsonUtils.instance.fromJsonList(waypoints, type)
                }catch (e:Exception){
                    // Any exception, such as malformed JSON, is printed and swallowed.
                    e.printStackTrace()
                    // Callers get the same empty list for bad data as for no waypoints.
                    emptyList()
                }
            }
            return emptyList()
        }

}
