/*
 * Works out where a workout's fit file is stored on the device and fetches it only when no file is
 * there yet. getTargetFilePath builds the local path from the workout uuid. downloadFitFileIfNeed
 * takes such a path, starts a DownloadUtil transfer if needed and reports the result through one
 * boolean callback.
 */
package co.qualano.sprint.ui.history.viewmodel

import android.app.Application
import android.content.Context
import co.qualano.sprint.App
import co.qualano.sprint.viewmodel.BaseViewModel
import co.qualano.sprint.widget.DownloadUtil
import com.lorvodex.lib.core.entity.Workout
import java.io.File

class IndoorCyclingWorkoutDetailViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 下载fit文件
     */
    fun downloadFitFileIfNeed(context: Context, downloadUrl: String, targetFilePath: String, doneCallBack: (Boolean) -> Unit = {}) {
        execute({
            val file = File(targetFilePath)
            // Any existing file at the path counts as done, whatever its size or contents, so no
            // download starts.
            if (!file.exists()) {
                DownloadUtil(context, object : DownloadUtil.DownloadUtilListener {
                    override fun onDownloadProgressUpdate(progress: Int) {

                    }

                    override fun onDownloadSuccess(path: String) {
                        doneCallBack(true)
                    }

                    override fun onDownloadFailed() {
                        doneCallBack(false)
                    }

                    override fun onGetDownloadUrl(): String = downloadUrl

                    override fun onGetTargetFilePath(): String = targetFilePath

                }).start(true)
            } else {
                doneCallBack(true)
            }
        }, null, {}, {
            // The last lambda handed to execute also reports false to the caller.
            doneCallBack(false)
        }, false)
    }

    fun getTargetFilePath(workout: Workout): String? {
        // The directory is workout/fit/ under the external files dir, so uuid abc gives abc.fit
        // there. Returns null when the directory is missing and mkdirs fails.
        val storeDir = File(App.get().getExternalFilesDir(null), "workout/${"fit"}/")
        if (!storeDir.exists()) {
            if (!storeDir.mkdirs()) {
                return null
            }
        }
        val targetFile = File(storeDir, "${workout.uuid}.fit")
        return targetFile.absolutePath
    }

    fun getDownloadUrl(workout: Workout){
    }

}
