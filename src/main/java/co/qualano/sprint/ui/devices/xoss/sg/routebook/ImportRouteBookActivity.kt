/*
 * Lists the signed-in user's own route books page by page and imports a chosen one onto the
 * connected device. Pressing import checks the device's route book count and whether it is idle,
 * then opens a progress dialog and downloads the book. The download fills the first half of the
 * ring and the device transfer fills the second half. importPath and importServerId carry the
 * pending import from the download callback to the storage-usage observer, which starts the send.
 * The send result clears them again. The device's route book list is requested again on every
 * resume, and a disconnect closes the screen.
 */
package co.qualano.sprint.ui.devices.xoss.sg.routebook

import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityImportRouteBookBinding
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.utils.XossDeviceConnectionWatcher
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.sg.routebook.adapter.ImportRouteBookAdapter
import co.qualano.sprint.ui.routebooks.create.RouteBookBuildActivity
import co.qualano.sprint.ui.routebooks.detail.RouteBookDetailActivity
import co.qualano.sprint.ui.routebooks.list.RouteBookListActivity
import co.qualano.sprint.utils.SpanClickHelper
import co.qualano.sprint.utils.kt.runOnMainThreadDelay
import co.qualano.sprint.utils.routebook.RoutebookFileUtil
import co.qualano.sprint.viewmodel.routebook.RouteBookViewModel
import co.qualano.sprint.widget.CustomLoadMoreView
import com.github.lzyzsd.circleprogress.DonutProgress
import java.io.File
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import filesync.FileSyncUtils

class ImportRouteBookActivity(private val layoutId: Int = R.layout.activity_import_route_book) :
    BaseDBActivity<ActivityImportRouteBookBinding>() {

    override fun getLayoutId(): Int = layoutId
    val xossSGDeviceViewModel by viewModelWithScope<XossSGDeviceViewModel>("ImportRouteBookActivity")
    val routeBookViewModel by viewModels<RouteBookViewModel>()
    /**
     * Page size for normal and load-more fetches; a page shorter than this marks the end of the
     * list.
     */
    var limit: Int = 15
    /**
     * Both getData overloads derive this from the loaded list size, so a stored value only matters
     * after it is reset to 0.
     */
    var offSet: Int = 0
    private var routeBooklist = mutableListOf<RouteBook>()

    var deviceType by Delegates.notNull<Int>()
    lateinit var deviceAddress: String
    lateinit var deviceName: String

    private var myProgressDialog: AlertDialog? = null
    private var myProgressTextView: TextView? = null
    private var myDonutProgress: DonutProgress? = null
    private var importPath: String = ""
    private var importServerId = 0L
    /**
     * Device capacity. Books already on the device bypass this check, so re-importing one is
     * allowed even when the device is full.
     */
    private val ROUTEBOOK_IN_DEVICE_LIMIT = 20
    /**
     * Server ids known to be on the device: rebuilt from each routeBookListFlow emission and added
     * to after each successful send.
     */
    private val devicesRoutebookIds = mutableListOf<Long>()

    /**
     * Continues after the rows already loaded, e.g. 15 loaded gives offset 15; an empty list keeps
     * the current offSet.
     */
    private fun getData() {
        if (routeBooklist.size != 0) {
            offSet = routeBooklist.size
        }
        routeBookViewModel.fetchByMeList(limit, offSet)
    }

    /**
     * Starts one row before the end of a non-empty list, e.g. 15 loaded gives offset 14; with an
     * empty list offSet is used as is.
     */
    private fun getData(pageSize: Int) {
        if (routeBooklist.size != 0) {
            offSet = routeBooklist.size - 1
        }
        routeBookViewModel.fetchByMeList(pageSize, offSet)
    }


    override fun initView(binding: ActivityImportRouteBookBinding) {

        // The !! calls throw if the launching intent lacks the address or name extra; the type
        // falls back to 28 when absent.
        deviceAddress = intent.getStringExtra("EXTRA_DEVICE_ADDRESS")!!
        deviceType =
            getActivity()?.intent?.getIntExtra("EXTRA_DEVICE_TYPE", 28)!!
        deviceName = getActivity()?.intent?.getStringExtra("EXTRA_DEVICE_NAME")!!

        if (deviceAddress != null && deviceType != null && deviceName != null) {
            xossSGDeviceViewModel.init(deviceAddress, deviceName, deviceType)
        }
        setupActionBar(true)
        setTitle(getTitleStr())

        binding.actionHandler = object : ImportRoutebookAction {
            override fun goRoutebookList() {
                startActivity(Intent(this@ImportRouteBookActivity, RouteBookListActivity::class.java))
            }
        }

        val spanClickHelper = SpanClickHelper(context,
                object : SpanClickHelper.ClickSpanListener {
                    override fun onClick(href: String) {
                        startActivity(Intent(this@ImportRouteBookActivity, RouteBookBuildActivity::class.java))
                    }

                    override fun getColor() = R.color.color_yellow_FFAF25
                    override fun drawUnderLine() = true
                })
        binding.txtLink.text = spanClickHelper.getClickableHtml(getText(R.string.import_routebook_turn_notification))
        binding.txtLink.movementMethod = LinkMovementMethod.getInstance()

        // Pull-to-refresh drops every loaded row and starts again from offset 0.
        binding.refreshLayout.setOnRefreshListener {
            routeBooklist.clear()
            offSet = 0
            getData()
        }

        binding.rvRoutebookList.adapter = adapter
        binding.rvRoutebookList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Each emission is appended rather than replacing the list, so any full reload must clear
        // routeBooklist before fetching.
        routeBookViewModel.bymeLiveData.observe(this, Observer {
            dismissLoadingDialog()
            notifyDataSet(it!!)
        })

        //发送路书响应
        lifecycleScope.launchWhenResumed {
            xossSGDeviceViewModel.sendRouteBookSharedFlow.collect {
                // The pair is (server id, success). A success with a negative id shows no message
                // and keeps the pending import, but it still closes the dialog.
                if (it.second) {
                    if (it.first >= 0) {
                        if (!devicesRoutebookIds.contains(it.first)) {
                            devicesRoutebookIds.add(it.first)
                        }
                        importPath = ""
                        importServerId = 0
                        snack(getString(R.string.str_sync_success) + " id:" + it.first)
                    }
                } else {
                    // On failure importPath and importServerId stay set, so a later storage-usage
                    // emission can trigger the same send again.
                    snack(getString(R.string.str_sync_failed) + " id:" + it.first)
                }
                dismissProgressDialog()
            }
        }

        //获取路书列表
        lifecycleScope.launch {
            // Runs again each time the activity reaches RESUMED, so returning to the screen
            // re-reads the device's list under a loading dialog.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                showLoadingDialog(R.string.loading, true)
                xossSGDeviceViewModel.getRouteBookList()
            }
        }

        lifecycleScope.launchWhenResumed {
            xossSGDeviceViewModel.routeBookListFlow.collect {
                withContext(Dispatchers.Main) {
                    dismissLoadingDialog()
                    // Replaced rather than merged, so ids removed on the device stop counting. A
                    // null result or null routes leaves the set empty, and a null rid throws.
                    devicesRoutebookIds.clear()
                    it?.routes?.let { routes ->
                        if (routes.size > 0) {
                            for (r in routes) {
                                devicesRoutebookIds.add(r.rid!!.toLong())
                            }
                        }
                    }
                }
            }
        }

        //刷新路书列表
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Reloads the phone-side list on every resume, e.g. after returning from the
                // detail or build screens.
                resumeRefreshData()
            }
        }

        routeBookViewModel.downloadProgressLiveData.observe(this, Observer {
            // Download percent is halved into 0–50, e.g. 60 shows as 30.
            setProgress(it.toFloat()/2)
        })

        lifecycleScope.launchWhenResumed {
            xossSGDeviceViewModel.progressStateFlow.collect {
                // Device transfer progress is mapped into 50–100, e.g. 80 shows as 90.
                setProgress((it/2+50).toFloat())
            }
        }

        // Only disconnection is acted on: the screen closes so no import runs against a lost
        // device.
        lifecycle.addObserver(XossDeviceConnectionWatcher(deviceAddress, object : XossDeviceConnectionWatcher.ConnectionListener {
            override fun onConnected() {
            }

            override fun onConnecting() {
            }

            override fun onDisconnected() {
                runOnUiThread {
                    finish()
                }
            }

        }))

        // Fires after getDeviceMemoryUsageOnce() in checkDownloadedRoFile. The pair is the device's
        // (free, total) in KiB, so a send starts only when the free space exceeds the file size in
        // KiB. A zero in either value, or no pending import (importServerId 0 or file missing),
        // does nothing.
        xossSGDeviceViewModel.storageUsageLiveData.observe(this, Observer {
            if (it.second != 0L && it.first != 0L) {
                if (importServerId != 0L && File(importPath).exists()) {
                    val length = FileSyncUtils.getFileSize(importPath, 2)
                    if (it.first > length) {
                        if (routeBookViewModel.checkRoStepsCountIsOk(importPath)) {
                            runOnMainThreadDelay(200) {
                                sendRoutebookToDevice(importServerId, File(importPath))
                            }
                        } else {
                            snack(R.string.st_routebook_import_too_long)
                            dismissProgressDialog()
                            dismissLoadingDialog()
                        }
                    } else {
                        snack(R.string.st_routebook_import_storage_is_full)
                        dismissProgressDialog()
                        dismissLoadingDialog()
                    }
                }
            }
        })


    }

    /**
     * A first step-count check before asking the device for memory. The answer arrives
     * asynchronously in the storageUsageLiveData observer, which checks again. serverId is not
     * read here.
     */
    private fun checkDownloadedRoFile(roFilePath: String, serverId: Long) {
        if (routeBookViewModel.checkRoStepsCountIsOk(roFilePath)) {
            xossSGDeviceViewModel.getDeviceMemoryUsageOnce()
        } else {
            runOnUiThread {
                snack(R.string.st_routebook_import_too_long)
                dismissProgressDialog()
            }
        }
    }

    /**
     * After 200 ms the ring is reset to 0 and the dialog is hidden. The dialog is kept, not
     * nulled, so showProgressDialog can show it again.
     */
    internal fun dismissProgressDialog() {
        runOnUiThread {
            if (myProgressDialog != null) {
                myDonutProgress?.postDelayed(Runnable {
                    myDonutProgress?.setProgress(0)
                    myProgressDialog?.dismiss()
                }, 200)
            }
        }
    }

    /**
     * All four paths are derived from waypointId. On success importServerId and importPath are
     * stored before checkDownloadedRoFile, because the storage observer reads them to decide what
     * to send.
     */
    private fun downloadRoutebook(waypointId: Long, book: RouteBook) {
        val fileName = RoutebookFileUtil.getDownloadPath(waypointId)
        val downloadOutputFile = RoutebookFileUtil.getRoutebookDonwloadOutputFilePath(waypointId)
        val downloadRoFile = RoutebookFileUtil.getRoutebookDonwloadRoFilePath(waypointId)
        val dicFile = RoutebookFileUtil.getRoutebookDonwloadDirFilePath(waypointId)
        routeBookViewModel.downloadRoutebookFile(this, File(downloadOutputFile), fileName, dicFile) { downloadSuccess ->
            if (downloadSuccess) {
                importServerId = waypointId
                importPath = downloadRoFile
                checkDownloadedRoFile(downloadRoFile, waypointId)

                // Updates the local record after a successful download; this runs whether or not
                // the later checks allow the send.
                routeBookViewModel.updateRouteBook(book)
            } else {
                runOnUiThread {
                    snack(getString(R.string.str_sync_device_download_fail) + " id:" + waypointId)
                    dismissProgressDialog()
                }
            }
        }
    }

    private fun getTitleStr(): String {
        return getString(R.string.st_created_by_me)
    }

    private fun launchDetail(context: Context, routeId: Long, routeTimeStamp: Long,
                     deviceAddress: String, deviceType: Int, deviceName: String) {
        val intent = Intent(context, RouteBookDetailActivity::class.java)
        intent.putExtra("EXTRA_ROUTE_ID", routeId)
        intent.putExtra("EXTRA_ROUTE_MODIFYTIME", routeTimeStamp)
        intent.putExtra("EXTRA_DEVICE_ADDRESS", deviceAddress)
        intent.putExtra("EXTRA_DEVICE_TYPE", deviceType)
        intent.putExtra("EXTRA_DEVICE_NAME", deviceName)
        context.startActivity(intent)
    }

    /**
     * updateRouteBookNotExsit gets only the newly fetched page. A page of 7 with limit 15 ends
     * loading, while 15 or more leaves "load more" available.
     */
    private fun notifyDataSet(list: List<RouteBook>) {
        routeBooklist.addAll(list)
        adapter.setList(routeBooklist)
        binding?.refreshLayout?.isRefreshing = false
        routeBookViewModel.updateRouteBookNotExsit(list)
        //数据加载完成
        if (list.size < limit) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Load-more only runs when the footer is tapped (auto load off). The row root opens details
     * and the import button starts the import.
     */
    val adapter: ImportRouteBookAdapter by lazy {
        ImportRouteBookAdapter().apply {
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            loadMoreModule.isAutoLoadMore = false
            loadMoreModule.enableLoadMoreEndClick = false
            addChildClickViewIds(R.id.ll_root, R.id.btn_import)
            loadMoreModule.setOnLoadMoreListener { getData() }
            setOnItemChildClickListener { _, view, position ->

                if (view.id == R.id.btn_import) {
                    val book = adapter.data[position] as RouteBook
                    val waypointId = book.serverId

                    // With 20 ids on the device, a book not among them is refused; one already
                    // present is allowed. A busy device makes the tap do nothing at all.
                    if (devicesRoutebookIds.contains(waypointId) || devicesRoutebookIds.size < ROUTEBOOK_IN_DEVICE_LIMIT) {
                        if (xossSGDeviceViewModel.isDeviceFreeAndNotInTransmission) {
                            showProgressDialog()
                            downloadRoutebook(waypointId, book)
                        }
                    } else {
                        snack(R.string.st_routebook_has_reached_limit)
                    }

                } else {
                    val book = adapter.data[position] as RouteBook
                    launchDetail(this@ImportRouteBookActivity, book.serverId,
                            book.modify_timestamp, deviceAddress, deviceType, deviceName)
                }
            }
        }
    }

    /**
     * Reloads everything shown so far as one page from offset 0, e.g. 30 loaded becomes one
     * request for 31. An empty list asks for one normal page of 15. Because the list is cleared
     * first, getData keeps offset 0.
     */
    internal fun resumeRefreshData() {
        val size =
            if (routeBooklist.isNotEmpty()) {
                val temp = routeBooklist.size + 1
                routeBooklist.clear()
                offSet = 0
                temp
            } else {
                limit
            }
        getData(size)
        binding?.refreshLayout?.isRefreshing = true
    }

    /**
     * The outcome comes back through sendRouteBookSharedFlow and progressStateFlow collected in
     * initView.
     */
    internal fun sendRoutebookToDevice(id: Long, file: File) {
        xossSGDeviceViewModel.sendRoutebookFile(id, file)
    }

    /**
     * Does nothing until showProgressDialog has created the views. The ring shows the whole percent
     * with its own "%" suffix, e.g. 37.5 as "37%".
     */
    private fun setProgress(progress: Float) {
        if (this.myDonutProgress != null && this.myProgressTextView != null) {
            runOnUiThread(Runnable {
                this.myDonutProgress?.setProgress(progress.toInt())
                this.myProgressTextView?.text = ""

            })
        }
    }

    /**
     * The dialog and its views are built on the first call only; later calls reset the ring to 0
     * and show the same dialog. The text view is hidden (8 is View.GONE), so only the ring shows
     * progress.
     */
    private fun showProgressDialog() {
        runOnUiThread {
            if (myProgressDialog == null) {
                this.myProgressDialog = AlertDialog.Builder(this, R.style.AppTheme_Dialog).setView(R.layout.dialog_import_nav).setCancelable(false).show().also {
                    it.setOnCancelListener { _ ->

                    }
                }
                this.myProgressTextView = myProgressDialog?.findViewById<TextView>(R.id.tv_progress)
                this.myDonutProgress = myProgressDialog?.findViewById<DonutProgress>(R.id.donut_progress)
                this.myDonutProgress?.max = 100
                this.myProgressTextView?.visibility = 8
            } else {
                // myDonutProgress is only set when the dialog is first built; this throws if that
                // layout had no donut_progress.
                this.myDonutProgress!!.progress = 0
                this.myProgressDialog?.show()
            }
        }
    }

    /**
     * Nulling the views makes later setProgress calls do nothing, and lets showProgressDialog
     * build a fresh dialog if it is called again.
     */
    override fun onDestroy() {
        super.onDestroy()
        myProgressDialog?.dismiss()
        myProgressDialog = null
        myProgressTextView = null
        myDonutProgress = null
    }
}
