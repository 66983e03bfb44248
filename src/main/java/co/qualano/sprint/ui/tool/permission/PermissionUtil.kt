/*
 * Picks the permission arrays to request for recording, screen recording and storage. On API 33
 * (TIRAMISU) and above it uses the _T variants from PermissionConstants, and below that the older
 * ones. Each getter recomputes its value on every read.
 */
package co.qualano.sprint.ui.tool.permission

import android.os.Build
import com.google.common.collect.ObjectArrays

class PermissionUtil {
    companion object {

        val recordPermissions: Array<String>
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionConstants.PERMISSIONS_RECORD_REQUIRED_T!!
            } else {
                PermissionConstants.PERMISSIONS_RECORD_REQUIRED!!
            }

        /**
         * Guava's ObjectArrays.concat returns a new array with the screen-record permissions first
         * and the storage permissions after. For example, one entry plus two gives three.
         */
        val screenRecordPermissions: Array<String?>
            get() = ObjectArrays.concat(PermissionConstants.PERMISSIONS_SCREEN_RECORD, storagePermissions, String::class.java) as Array<String?>

        val storagePermissions: Array<String?>
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionConstants.PERMISSIONS_STORAGE_REQUIRED_T!!
            } else {
                PermissionConstants.PERMISSIONS_STORAGE_REQUIRED!!
            }
    }
}
