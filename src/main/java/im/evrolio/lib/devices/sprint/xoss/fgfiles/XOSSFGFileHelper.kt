/*
 * Lays out the local folder tree for files synced from a device and names the files it knows. A
 * device root sits under the app's external device directory. getFileDir adds a per-kind subfolder
 * to any root, creating missing folders on the way. FILETYPE sorts a name by its ending and FILE
 * by its exact name, so a name from the device can become a FILE and then a folder.
 */
package im.evrolio.lib.devices.sprint.xoss.fgfiles

import android.util.Log
import com.lorvodex.lib.common.BaseApplication
import java.io.File
import java.util.Locale

/**
 * XOSS
 *
 */
object XOSSFGFileHelper {

    /**
     * 获取设备同步文档文件目录
     */
    fun getDeviceDir(deviceName: String): String {
        // The name is trimmed before it becomes one path segment, so " bike " and "bike" share a
        // folder.
        val workDir = BaseApplication.get().getExternalDir(BaseApplication.EXTERNAL_DIR_TYPE_DEVICE) + File.separator + deviceName.trim()
        val file = File(workDir)
        if (!file.exists()) {
            val copeSucess = file.mkdirs()
            // A failed mkdirs is only logged; the path is still returned, so callers may get a
            // folder that does not exist.
            if (!copeSucess) {
                Log.w("XOSSFGFileHelper", "make WorkDir: $workDir")
            }
        }
        return workDir
    }

    /**
     * 获取工作目录
     */
    fun getFileDir(parentDir: String, fileType: FILE): String {
        var workDir = parentDir
        val file = File(workDir)
        if (!file.exists()) {
            val copeSucess = file.mkdirs()
            if (!copeSucess) {
                Log.w("XOSSFGFileHelper", "make WorkDir: $workDir")
            }
        }
        // Several entries share a folder: the six settings-like files go to /Settings and both
        // workout lists go to /Workouts, so ("/d", PANEL) gives "/d/Settings".
        workDir += when(fileType) {
            FILE.SEGMENT -> "/Segments"
            FILE.ROUTE_BOOKS -> "/Routebooks"
            FILE.TRAINING -> "/Trainings"
            FILE.MAPS -> "/Maps"
            FILE.WORKOUT, FILE.WORKOUT_2 -> "/Workouts"
            FILE.X_KEY -> "/Mappings"
            FILE.SETTING, FILE.SETTING_2, FILE.USERPROFILE, FILE.PANEL, FILE.GEAR_PROFILE, FILE.NOTIFICATION -> "/Settings"
            FILE.GNSS -> "/Ephemeris"
            FILE.LOG -> "/Log"
            else -> ""
        }
        val subDir = File(workDir)
        if (!subDir.exists()) {
            val copeSucess = subDir.mkdirs()
            if (!copeSucess) {
                Log.w("XOSSFGFileHelper", "make WorkDir: $workDir")
            }
        }
        return workDir
    }

    enum class FILETYPE(val suffix: String) {
        TXT("txt"),
        ROUTE("ro"),
        FIT("fit"),
        MAP("map"),
        JSON("json"),
        GNSS("gnss"),
        LOG("log");

        companion object {
            const val DOT = "."
            fun fromFileName(fileName: String): FILETYPE? {
                for (type in values()) {
                    // Suffixes are tried in declaration order with no dot required, and the first
                    // match wins: "ride.FIT" gives FIT, and a name ending in none of them gives
                    // null.
                    if (fileName.trim().lowercase(Locale.getDefault()).endsWith(type.suffix)) {
                        return type
                    }
                }
                return null
            }
        }
    }

    enum class FILE(val fileName: String) {
        WORKOUT("filelist.txt"),
        WORKOUT_2("workouts.json"),
        SETTING("Setting.json"),
        SETTING_2("settings.json"),
        ROUTE_BOOKS("routelist.txt"),
        MAPS("maps.json"),
        USERPROFILE("user_profile.json"),
        GEAR_PROFILE("gear_profile.json"),
        PANEL("panels.json"),
        TRAINING("training.json"),
        NOTIFICATION("notification.json"),
        GNSS("offline.gnss"),
        SEGMENT("segment.json"),
        X_KEY("mapping.json"),
        LOG("crash.log");

        companion object {
            fun fromFileName(fileName: String): FILE? {
                // The whole trimmed name must match, ignoring case: " SETTINGS.JSON" gives
                // SETTING_2.
                return values().find { f ->
                    f.fileName.equals(fileName.trim(), ignoreCase = true)
                }
            }
        }
    }

}
