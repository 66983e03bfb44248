/*
 * Forwards broadcasts about a single download to a listener. The constructor registers a receiver
 * for the completed, failed and progress actions. `start` asks `DownloadService` to fetch the
 * listener's URL to the listener's target path, then records that path. Broadcasts whose
 * output-path extra differs from the recorded path are ignored. A matching completion or failure
 * notifies the listener and then calls `clear`, so the receiver stops listening after that one
 * outcome.
 */
package co.qualano.sprint.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import co.qualano.sprint.service.DownloadService

class DownloadUtil(
    val context: Context,
    var downloadUtilListener: DownloadUtilListener?
) {

    interface DownloadUtilListener {
        fun onDownloadSuccess(outputPath: String)
        fun onDownloadFailed()
        fun onDownloadProgressUpdate(progress: Int)
        fun onGetTargetFilePath(): String
        fun onGetDownloadUrl(): String
    }

    /**
     * Set by `start` to the target path; the receiver compares each broadcast's output path
     * against it.
     */
    var tempDownloadFilePath: String = ""
    var broadcastReceiver: BroadcastReceiver

    init {
        broadcastReceiver = object :BroadcastReceiver(){
            override fun onReceive(context: Context?, intent: Intent?) {
                when(intent?.action){
                    "im.evrolio.download_completed"->{
                        val outputPath = intent.getStringExtra("im.evrolio.output_path") ?: ""
                        // A broadcast for another path returns before `clear`, so the receiver
                        // stays registered for this download.
                        if (outputPath != tempDownloadFilePath) return
                        downloadUtilListener?.onDownloadSuccess(outputPath)
                    }
                    "im.evrolio.download_fail"->{
                        val outputPath = intent.getStringExtra("im.evrolio.output_path") ?: ""
                        if (outputPath != tempDownloadFilePath) return
                        downloadUtilListener?.onDownloadFailed()
                    }
                    "im.evrolio.download_progress"->{
                        val outputPath = intent.getStringExtra("im.evrolio.output_path") ?: ""
                        // Progress defaults to 0 when the extra is missing; progress never reaches
                        // `clear`.
                        if (outputPath == tempDownloadFilePath) downloadUtilListener?.onDownloadProgressUpdate(intent.getIntExtra(
                            "im.evrolio.progress", 0))
                        // 进度更新时不结束监听
                        return
                    }
                    else-> return
                }
                // Reached only for a completed or failed broadcast whose path matches.
                clear()
            }
        }
        // From API 33 a registration must state whether it is exported; `RECEIVER_NOT_EXPORTED`
        // keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(broadcastReceiver, IntentFilter().apply {
                addAction("im.evrolio.download_completed")
                addAction("im.evrolio.download_fail")
                addAction("im.evrolio.download_progress")
            }, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(broadcastReceiver, IntentFilter().apply {
                addAction("im.evrolio.download_completed")
                addAction("im.evrolio.download_fail")
                addAction("im.evrolio.download_progress")
            })
        }
    }

    /**
     * 开始下载
     */
    fun start(notify: Boolean = false) {
        // The URL and path are read from the listener at call time; with no listener both
        // arguments are null.
        DownloadService.download(
            context, downloadUtilListener?.onGetDownloadUrl(), downloadUtilListener?.onGetTargetFilePath(),
            false, notify
        )
        tempDownloadFilePath = downloadUtilListener?.onGetTargetFilePath() ?: ""
    }

    /**
     * `unregisterReceiver` throws `IllegalArgumentException` for a receiver that is not
     * registered. This includes the automatic call after a completion or failure, so `clear` may
     * run only once per instance.
     */
    fun clear() {
        downloadUtilListener = null
        context.unregisterReceiver(broadcastReceiver)
    }
}
