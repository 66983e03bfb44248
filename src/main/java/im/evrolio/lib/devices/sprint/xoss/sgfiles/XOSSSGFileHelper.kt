/*
 * Lays out local folders for files synced from a device, keyed by model and then serial number
 * under the app's external device directory. getFileDir appends a per-kind subfolder for a FILE
 * entry and creates any missing level. FILETYPE and FILE classify names reported by the device, by
 * ending or by exact name. listFiles hands a stored list file to DeviceCache for parsing.
 */
package im.evrolio.lib.devices.sprint.xoss.sgfiles

import android.util.Log
import device.DeviceCache
import im.evrolio.lib.devices.sprint.XossDeviceFile
import com.lorvodex.lib.common.BaseApplication
import java.io.File
import java.util.Locale

/**
 * XOSSSG 实体同步文档
 *
 */
object XOSSSGFileHelper {

    /**
     * 获取设备同步文档文件目录
     */
    fun getDeviceDir(model: String, sn: String): String {
        // Model and serial are trimmed and become two nested segments, so model "SG" and serial "
        // 123" give <external>/SG/123.
        val workDir = BaseApplication.get().getExternalDir(BaseApplication.EXTERNAL_DIR_TYPE_DEVICE) + File.separator + model.trim() + File.separator + sn.trim()
        val file = File(workDir)
        if (!file.exists()) {
            val copeSucess = file.mkdirs()
            // Failure is only logged, and the path is returned regardless.
            if (!copeSucess) {
                Log.w("XOSSSGFileHelper", "make WorkDir: $workDir")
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
                Log.w("XOSSSGFileHelper", "make WorkDir: $workDir")
            }
        }
        // WORKOUT_TXT and WORKOUT share /Workouts, and five entries share /Settings; (root,
        // ROUTE_BOOKS) gives root + "/Routebooks".
        workDir += when(fileType) {
            FILE.SEGMENT -> "/Segments"
            FILE.ROUTE_BOOKS -> "/Routebooks"
            FILE.TRAINING -> "/Trainings"
            FILE.MAPS -> "/Maps"
            FILE.WORKOUT_TXT,
            FILE.WORKOUT-> "/Workouts"
            FILE.X_KEY -> "/Mappings"
            FILE.SETTING, FILE.USERPROFILE, FILE.PANEL, FILE.GEAR_PROFILE, FILE.NOTIFICATION -> "/Settings"
            FILE.GNSS -> "/Ephemeris"
            FILE.LOG -> "/Log"
            else -> ""
        }
        val subDir = File(workDir)
        // The subfolder is created here, so each call can make directories as a side effect.
        if (!subDir.exists()) {
            val copeSucess = subDir.mkdirs()
            if (!copeSucess) {
                Log.w("XOSSSGFileHelper", "make WorkDir: $workDir")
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
                    // The first suffix match in declaration order wins, with no dot needed, so
                    // "a.ro" gives ROUTE and "notes" gives null.
                    if (fileName.trim().lowercase(Locale.getDefault()).endsWith(type.suffix)) {
                        return type
                    }
                }
                return null
            }
        }
    }

    enum class FILE(val fileName: String) {
        WORKOUT_TXT("filelist.txt"),
        WORKOUT("workouts.json"),
        ROUTE_BOOKS("routebooks.json"),
        MAPS("maps.json"),
        USERPROFILE("user_profile.json"),
        SETTING("settings.json"),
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
                // This is an exact name match after trimming, ignoring case: "Workouts.json" gives
                // WORKOUT, while "workouts.json.bak" gives null.
                return values().find { f ->
                    f.fileName.equals(fileName.trim(), ignoreCase = true)
                }
            }
        }
    }

    /**
     * The workout list at filePath, each file placed in parentDir; null when it cannot be read.
     */
    fun listFiles(parentDir: String, filePath: String): List<XossDeviceFile>? {
        // parentDir is passed through unchanged, and no folder is created here, unlike
        // getDeviceDir and getFileDir.
        return DeviceCache.parseFileList(parentDir, filePath)
    }


}
