package co.qualano.sprint.ui.devices.xoss.sg.device

import android.content.Intent
import co.qualano.sprint.R
import co.qualano.sprint.ui.devices.xoss.sg.device.log.ExportDeviceLogActivity
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

/**
 * Collector that acts on the result of the export-log flow.
 *
 * On success it starts `ExportDeviceLogActivity` with the device
 * metadata and the log file path; on failure it shows a snackbar.
 */
internal class ExportLogCollector(
    private val fragment: XossDeviceHomeSGFragment,
) : FlowCollector<Pair<Boolean, File?>> {
    override suspend fun emit(value: Pair<Boolean, File?>) {
        val isSuccess = value.first
        val zipFile = value.second
        // Success needs both the flag and a non-null file. Either one missing is reported as a
        // sync failure.
        if (isSuccess && zipFile != null) {
            // A path that is no longer on disk is treated like a failed export.
            if (zipFile.exists()) {
                // The loading dialog is shown before the export activity starts and is not
                // dismissed here.
                fragment.showLoadingDialog(R.string.dialog_uploading, true)

                val intent = Intent(fragment.context, ExportDeviceLogActivity::class.java).apply {
                    // Device address, type and name are passed under string keys, while the log
                    // path uses the activity's own constant.
                    putExtra("EXTRA_DEVICE_ADDRESS", fragment.deviceAddress)
                    putExtra("EXTRA_DEVICE_TYPE", fragment.deviceType)
                    putExtra("EXTRA_DEVICE_NAME", fragment.deviceName)
                    putExtra(ExportDeviceLogActivity.EXTRA_LOG_PATH, zipFile.path)
                }
                fragment.startActivity(intent)
            } else {
                fragment.snack(R.string.str_sync_failed)
            }
        } else {
            fragment.snack(R.string.str_sync_failed)
        }
    }
}
