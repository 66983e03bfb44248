/*
 * Renders a download button for one route book, starts DownloadRouteBookService for it and follows
 * the download through the service's broadcasts. A tap, or startUpdate for a re-download,
 * registers a broadcast receiver, moves state to downloading and starts the service with the
 * source URI, an output path from RoutebookFileUtil and serverId. Each progress, completion or
 * failure broadcast is matched by its ROUTE_ID against serverId. A matching broadcast changes
 * state and redraws the views; any other one marks that another route book is downloading, which
 * blocks taps. Results go to DownloadListener, and the receiver is dropped on finish, failure or
 * detach and registered again on reattach.
 */
package co.qualano.sprint.widget

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import co.qualano.sprint.R
import co.qualano.sprint.service.DownloadRouteBookService
import co.qualano.sprint.utils.kt.xossCoroutineScope
import co.qualano.sprint.utils.routebook.RoutebookFileUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import filesync.FileSyncUtils
import logging.Logger
import java.io.File

class RouteBookDownloadButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    lateinit var root: View
    lateinit var containerView: FrameLayout
    lateinit var btn_download: Button
    lateinit var ll_download: LinearLayout
    lateinit var progressBar: ProgressBar
    lateinit var v_download_bg: View
    lateinit var txt_donload_state: TextView

    /**
     * Null while unregistered; registerReceiver and unregisterReceiver use it as the registration
     * flag, and onDetachedFromWindow reads it the same way.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Source URI sent to the service as "im.evrolio.uri"; when it is null no service is started,
     * although state still becomes downloading.
     */
    var downloadPath: String? = null
    var downLoadListener: DownloadListener? = null

    /**
     * Set to true by a progress broadcast for another route id and cleared when that route
     * completes or fails; while it is true, taps only show a toast.
     */
    private var isOtherDownloading: Boolean = false

    /**
     * Set by startUpdate and used by completeWork to choose between onUpdateDownloadComplete and
     * onDownloadComplete; every failure broadcast clears it, including one for another route.
     */
    private var isUpdateDownload = false

    //正常情况 - 未下载
    private val LOCAL_STATE_NORMAL = 0x123

    //正常情况 - 下载中
    private val LOCAL_STATE_DOWNLOADING = 0x124

    //正常情况 - 下载完成
    private val LOCAL_STATE_DOWNLOADED = 0x125

    //正常情况 - 下载失败
    private val LOCAL_STATE_ERROR = 0x100

    /**
     * Holds one of the four LOCAL_STATE_* values. Taps start a download only from NORMAL or ERROR,
     * so DOWNLOADING and DOWNLOADED ignore them.
     */
    var state = LOCAL_STATE_NORMAL
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // lays out with the view's own current bounds rather than the passed ones
        super.onLayout(changed, this.left, this.top, this.right, this.bottom)
    }

    /**
     * Compared with the ROUTE_ID extra of every broadcast and used to build the output path, so it
     * must be set before a download starts.
     */
    var serverId: Long? = null

    private var startTimeStamp: Long = 0

    /**
     * Output path of the last started download, passed to the completion callbacks.
     */
    private var localPath: String? = null

    /**
     * True only when a detach unregistered a live receiver, so a reattach registers again in that
     * case alone; a receiver already dropped after a finish stays off.
     */
    private var receiverDetached = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (receiverDetached) {
            receiverDetached = false
            registerReceiver(context)
        }
    }

    override fun onDetachedFromWindow() {
        if (broadcastReceiver != null) {
            unregisterReceiver(context)
            receiverDetached = true
        }
        super.onDetachedFromWindow()
    }

    /**
     * Inflates into this FrameLayout and registers the receiver at once, so broadcasts about other
     * route books are seen before any tap.
     */
    init {
        root =
            LayoutInflater.from(context).inflate(R.layout.layout_download_routebook_button, this)
        containerView = root.findViewById(R.id.fl_download)
        btn_download = root.findViewById(R.id.btn_download)
        ll_download = root.findViewById(R.id.ll_download_view)
        progressBar = root.findViewById(R.id.progress_bar)
        v_download_bg = root.findViewById(R.id.v_download_bg)
        txt_donload_state = root.findViewById(R.id.txt_download_state)

        state = LOCAL_STATE_NORMAL
        registerReceiver(context)
        setStateView()
        btn_download.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!isOtherDownloading) {
                    if (state == LOCAL_STATE_NORMAL
                        || state == LOCAL_STATE_ERROR
                    ) {
                        startDownLoad()
                        setStateView()
                    }
                } else {
                    Toast.makeText(
                        context,
                        R.string.st_a_routebook_is_downloading,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
        // Same tap logic as btn_download, so the whole row starts a download too.
        ll_download.setOnClickListener {
            if (!isOtherDownloading) {
                if (state == LOCAL_STATE_NORMAL
                    || state == LOCAL_STATE_ERROR
                ) {
                    startDownLoad()
                    setStateView()
                }
            } else {
                Toast.makeText(
                    context,
                    R.string.st_a_routebook_is_downloading,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Runs 200 ms after a completion broadcast. For this route it sets DOWNLOADED, drops the
     * receiver and reports localPath to the update or normal callback. For example, with serverId
     * 7 a broadcast for route 9 only clears isOtherDownloading and calls onOtherDownloadFinish(9).
     */
    fun completeWork(routeServerId: Long) {
        var isCurrent = isCurrentRouteBook(routeServerId)
        if (isCurrent) {
            state = LOCAL_STATE_DOWNLOADED
            setStateView()
            unregisterReceiver(context)
            if (isUpdateDownload) {
                isUpdateDownload = false
                downLoadListener?.onUpdateDownloadComplete(localPath)
            } else {
                downLoadListener?.onDownloadComplete(localPath)
            }
        } else {
            isOtherDownloading = false
            downLoadListener?.onOtherDownloadFinish(routeServerId)
        }
    }


    /**
     * The broadcast id is never null, so while serverId is null no broadcast matches and every one
     * is handled as another route book.
     */
    private fun isCurrentRouteBook(routeServerId: Long?): Boolean {
        return routeServerId == serverId
    }

    private fun registerReceiver(context: Context) {
        // Guards against registering twice. The field is reset to null on unregister, so the
        // receiver can be registered again once it has been unregistered.
        if (broadcastReceiver != null) {
            return
        }
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                // A broadcast without ROUTE_ID reads as 0 and matches only serverId 0.
                val routeServerId = intent.getLongExtra("ROUTE_ID", 0)
                action?.let {
                    when (action) {
                        "im.evrolio.download_completed" -> {
                            // completeWork runs later on xossCoroutineScope, not inside onReceive.
                            xossCoroutineScope.launch {
                                delay(200)
                                completeWork(routeServerId)
                            }
                        }

                        "im.evrolio.download_fail" -> {
                            // ERROR lets a later tap retry; the listener gets downloadPath, the
                            // source URI, not localPath.
                            if (isCurrentRouteBook(routeServerId)) {
                                state = LOCAL_STATE_ERROR
                                setStateView()
                                unregisterReceiver(context)
                                downLoadListener?.onDownloadError(downloadPath)
                            } else {
                                isOtherDownloading = false
                                downLoadListener?.onOtherDownloadFinish(routeServerId)
                            }
                            isUpdateDownload = false
                        }

                        "im.evrolio.download_progress" -> {
                            // Progress comes from "im.evrolio.progress", default 0; the bar moves,
                            // animated, only when a listener is set.
                            if (isCurrentRouteBook(routeServerId)) {
                                state = LOCAL_STATE_DOWNLOADING
                                setStateView()
                                val progress = intent.getIntExtra("im.evrolio.progress", 0)
                                Logger.d("EXTRA_PROGRESS", progress.toString())
                                downLoadListener?.let {
                                    it.updateDownloadProgress(progress)
                                    (context as Activity).runOnUiThread {
                                        progressBar.setProgress(progress, true)
                                    }
                                }
                            } else {
                                // Marks another download as running, so taps on this button show a
                                // toast.
                                isOtherDownloading = true
                                downLoadListener?.onOtherDownloading(routeServerId)
                            }
                        }
                    }
                }
            }
        }
        val filter = IntentFilter()
        filter.addAction("im.evrolio.download_completed")
        filter.addAction("im.evrolio.download_fail")
        filter.addAction("im.evrolio.download_progress")

        // From API 33 the exported flag is passed; RECEIVER_NOT_EXPORTED keeps other apps'
        // broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//（33）
            context.registerReceiver(
                broadcastReceiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(broadcastReceiver, filter)
        }
    }

    private fun setProgress(progress: Int) {
        (context as Activity).runOnUiThread {
            progressBar.setProgress(progress)
        }
    }

    /**
     * Views are changed through runOnUiThread because broadcast handlers and the coroutine call
     * this, so the context must be an Activity. DOWNLOADED only changes the text and leaves the
     * other views' visibility as it was.
     */
    private fun setStateView() {
        (context as Activity).runOnUiThread {
            when (state) {
                LOCAL_STATE_DOWNLOADING -> {
                    progressBar.visibility = VISIBLE
                    btn_download.visibility = GONE
                    v_download_bg.visibility = GONE
                    txt_donload_state.text = context.resources.getText(R.string.st_downloading)
                }

                LOCAL_STATE_DOWNLOADED -> {
                    txt_donload_state.text = context.resources.getText(R.string.st_download)
                }

                LOCAL_STATE_NORMAL -> {
                    progressBar.visibility = GONE
                    btn_download.visibility = VISIBLE
                    v_download_bg.visibility = VISIBLE
                    txt_donload_state.text = context.resources.getText(R.string.st_download)
                }

                LOCAL_STATE_ERROR -> {
                    txt_donload_state.text = context.resources.getText(R.string.st_download)
                    progressBar.visibility = GONE
                    btn_download.visibility = VISIBLE
                    v_download_bg.visibility = VISIBLE
                }
            }
        }
    }

    /**
     * Registers the receiver before starting the service so the first broadcasts are not missed.
     * Any exception thrown in these steps, including one from serverId!!, is printed and not
     * rethrown.
     */
    private fun startDownLoad() {
        try {
            registerReceiver(context)
            state = LOCAL_STATE_DOWNLOADING
            setStateView()
            downLoadListener?.onStartDownload()
            val outputPath = RoutebookFileUtil.getRoutebookDonwloadOutputFilePath(serverId!!)
            localPath = outputPath
            if (downloadPath != null) {
                val service = Intent(context, DownloadRouteBookService::class.java)
                service.putExtra("im.evrolio.uri", downloadPath)
                // Limits the intent to this app's package.
                service.setPackage(context.packageName)
                service.putExtra("im.evrolio.output_path", outputPath)
                service.putExtra("ROUTE_ID", serverId)
                context.startService(service)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The null check lets completion, failure and detach each call this without unregistering
     * twice.
     */
    private fun unregisterReceiver(context: Context) {
        if (broadcastReceiver == null) {
            return
        }
        context.unregisterReceiver(broadcastReceiver)
        broadcastReceiver = null
    }


    /**
     * Callbacks for the download's progress and result; the other-route callbacks report
     * broadcasts whose ROUTE_ID differs from serverId.
     */
    interface DownloadListener {
        fun onDownloadComplete(localPath: String?)

        fun onDownloadError(downloadPath: String?)

        fun onStartDownload()

        fun updateDownloadProgress(progress: Int)

        fun onOtherDownloadFinish(routeServerId: Long)

        fun onOtherDownloading(routeServerId: Long)

        fun onUpdateDownload()

        fun onUpdateDownloadComplete(localPath: String?)
    }

    /**
     * Deletes any file already at the output path, then starts the same service request as
     * startDownLoad with isUpdateDownload set. It is not wrapped in try, so a null serverId throws
     * to the caller.
     */
    fun startUpdate() {
        //1.删除已有文件
        registerReceiver(context)
        isUpdateDownload = true
        state = LOCAL_STATE_DOWNLOADING
        downLoadListener?.onUpdateDownload()
        setStateView()

        val path = RoutebookFileUtil.getRoutebookDonwloadOutputFilePath(serverId!!)
        val file = File(path)
        if (file.exists()) {
            FileSyncUtils.delete(path)
        }

        localPath = path

        //2.开始下载
        if (downloadPath != null) {
            val service = Intent(context, DownloadRouteBookService::class.java)
            service.putExtra("im.evrolio.uri", downloadPath)
            service.setPackage(context.packageName)
            service.putExtra("im.evrolio.output_path", path)
            service.putExtra("ROUTE_ID", serverId)
            context.startService(service)
        }
    }
}
