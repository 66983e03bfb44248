/*
 * Lists the user's own route books page by page and copies a chosen one to the connected device,
 * with one progress dial covering the whole import. Tapping an import button asks the route book
 * view model for the nav file, and its download fills the dial to 50. When the file is ready, its
 * path and id go into importRoFilePath and importServerId, and a one-time storage query follows;
 * the answer starts the send through the device view model, whose progress fills the rest. The
 * send result arrives on a shared flow that records the id, clears the pair and closes the dialog.
 * The ids of books already on the device, read from its file names on each resume, decide whether
 * an import is allowed, and a lost connection closes the screen.
 */
package co.qualano.sprint.ui.devices.xoss.fg.routebook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityFgImportRouteBookBinding
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.utils.XossDeviceConnectionWatcher
import co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel.XossFGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.fg.routebook.adapter.FGImportRouteBookAdapter
import co.qualano.sprint.ui.routebooks.create.RouteBookBuildActivity
import co.qualano.sprint.ui.routebooks.detail.RouteBookDetailActivity
import co.qualano.sprint.ui.routebooks.list.RouteBookListActivity
import co.qualano.sprint.utils.SpanClickHelper
import co.qualano.sprint.utils.kt.runOnMainThread
import co.qualano.sprint.utils.kt.runOnMainThreadDelay
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.viewmodel.routebook.RouteBookViewModel
import co.qualano.sprint.widget.CustomLoadMoreView
import com.github.lzyzsd.circleprogress.DonutProgress
import filesync.FileSyncUtils
import java.io.File
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor the
 * platform uses to create the activity; getLayoutId passes the layout on to the base class.
 */
class FGImportRouteBookActivity(@LayoutRes private val layoutId: Int = R.layout.activity_fg_import_route_book) :
    BaseDBActivity<ActivityFgImportRouteBookBinding>() {

    val viewModel by viewModelWithScope<XossFGDeviceViewModel>("ImportRouteBookActivity")

    val routeBookViewModel by viewModels<RouteBookViewModel>()

    /**
     * Paging state: offSet is where the next fetch starts and limit is the page size of 6.
     */
    var offSet: Int = 0
    var limit: Int = 6
    private var routeBooklist: MutableList<RouteBook> = mutableListOf()
    private var deviceName: String = ""
    private var deviceAddress: String = ""
    /**
     * Reading this before onCreate sets it throws IllegalStateException.
     */
    var deviceType by Delegates.notNull<Int>()
    /**
     * A 0 id or an empty path means no import is waiting for a storage answer.
     */
    internal var importRoFilePath = ""
    internal var importServerId = 0L
    private val ROUTEBOOK_IN_DEVICE_LIMIT = 20 //线路数
    private var donutProgress: DonutProgress? = null
    private var progressDialog: AlertDialog? = null
    private var progressTextView: TextView? = null
    internal val routebookIds = mutableListOf<Long>() //设备内线路ids

    /**
     * The next page starts after the rows already held, e.g. 12 loaded gives offset 12 and asks
     * for 6 more.
     */
    private fun getData() {
        if (routeBooklist.size != 0) offSet = routeBooklist.size
        routeBookViewModel.fetchByMeList(limit, offSet)
    }

    /**
     * Called from resumeRefreshData after the list was cleared, so the size test fails and offSet
     * keeps the 0 set there.
     */
    private fun getData(limit: Int) {
        if (routeBooklist.size != 0) offSet = routeBooklist.size - 1
        routeBookViewModel.fetchByMeList(limit, offSet)
    }

    /**
     * Built on first use in initView; automatic and manual load-more are both switched off here.
     */
    val adapter by lazy {
        FGImportRouteBookAdapter().apply {
            loadMoreModule.loadMoreView = CustomLoadMoreView()
            loadMoreModule.isAutoLoadMore = false
            loadMoreModule.isEnableLoadMore = false
            this.addChildClickViewIds(R.id.ll_root, R.id.btn_import)
            loadMoreModule.setOnLoadMoreListener {
                getData()
            }
            this.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.btn_import) {
                    val data = this.data[position] as RouteBook
                    // A book is already on the device when its serverId is among the ids read from
                    // the device's files.
                    val isSync = routebookIds.contains(data.serverId)
                    val isOutNum = routebookIds.size >= ROUTEBOOK_IN_DEVICE_LIMIT
                    when {
                        // Re-sending a book already on the device is allowed even at the limit;
                        // otherwise 19 stored ids allow the import and 20 show the limit message.
                        isSync || !isOutNum -> {
                            // If the device is busy, nothing happens and no dialog opens.
                            if (viewModel.isDeviceFreeAndNotInTransmission()) {
                                routeBookViewModel.parseSprintNavFile(data)
                                showProgressDialog()
                            }
                        }
                        isOutNum -> snack(R.string.st_routebook_has_reached_limit)
                    }
                } else {
                    // Any other registered child (ll_root) opens the detail screen with the device
                    // extras passed along.
                    val data = this.data[position] as RouteBook
                    launchDetail(
                        this@FGImportRouteBookActivity,
                        data.serverId,
                        data.modify_timestamp,
                        deviceAddress,
                        deviceType,
                        deviceName
                    )
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each !! throws if the extra is missing; the type falls back to 28 when absent.
        deviceAddress = intent.getStringExtra("EXTRA_DEVICE_ADDRESS")!!
        deviceType = activity?.intent?.getIntExtra("EXTRA_DEVICE_TYPE", 28)!!
        deviceName = activity?.intent?.getStringExtra("EXTRA_DEVICE_NAME")!!
        if (deviceAddress != null && deviceType != null && deviceName != null) {
            viewModel.init(deviceAddress, deviceName, deviceType)
        }
    }

    override fun initView(binding: ActivityFgImportRouteBookBinding) {
        setupActionBar(true)
        setTitle(getTitleStr())

        binding.actionHandler = object : FGImportRoutebookAction {
            override fun goRoutebookList() {
                startActivity(Intent(this@FGImportRouteBookActivity, RouteBookListActivity::class.java))
            }
        }

        val clickSpanListener = object : SpanClickHelper.ClickSpanListener {
            override fun drawUnderLine(): Boolean {
                return true
            }

            override fun getColor(): Int {
                // Returns a color resource id, not a resolved color value.
                return R.color.color_yellow_FFAF25
            }

            // Every link in the text opens the build screen, whatever its href.
            override fun onClick(href: String) {
                startActivity(Intent(this@FGImportRouteBookActivity, RouteBookBuildActivity::class.java))
            }
        }
        val spanClickHelper = SpanClickHelper(context, clickSpanListener)
        binding.txtLink.text = spanClickHelper.getClickableHtml(getText(R.string.import_routebook_turn_notification))
        binding.txtLink.movementMethod = LinkMovementMethod.getInstance()

        // Pull-to-refresh drops all rows and fetches the first page of 6 again.
        binding.refreshLayout.setOnRefreshListener {
            routeBooklist.clear()
            offSet = 0
            getData()
        }
        binding.rvRoutebookList.adapter = adapter
        binding.rvRoutebookList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Each page that arrives is appended; refresh and resume clear the list before fetching.
        routeBookViewModel.bymeLiveData.observe(this) { list ->
            dismissLoadingDialog()
            notifyDataSet(list!!)
        }
        // Collection pauses while the screen is not resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.sendRouteBookSharedFlow.collect {
                val id = it.first
                when {
                    // A success with a negative id records nothing and keeps the pending pair, but
                    // the dialog still closes below.
                    it.second -> {
                        if (id >= 0) {
                            if (!routebookIds.contains(id)) {
                                routebookIds.add(id)
                            }
                            snack(getString(R.string.str_sync_success) + " id:$id")
                            importRoFilePath = ""
                            importServerId = 0
                        }
                    }
                    else -> {
                        // A failure leaves importServerId and importRoFilePath as they were.
                        snack(getString(R.string.str_sync_failed) + " id:$id")
                    }
                }
                dismissProgressDialog()
            }
        }
        lifecycleScope.launch {
            // Restarts each time the screen returns to resumed, so the device list and its ids are
            // re-read after every visit elsewhere.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                showLoadingDialog(R.string.loading, true)
                viewModel.getRouteBookList()
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.routeBookListFlow.collect { list ->
                withContext(Dispatchers.Main) {
                    dismissLoadingDialog()
                    routebookIds.clear()
                    // A null or empty list leaves routebookIds empty.
                    if (list?.size ?: 0 > 0) {
                        list?.forEach {
                            // The id is the part of the file name before the first dot, e.g.
                            // "1234.x" gives 1234; a non-numeric part makes toLong throw.
                            routebookIds.add(it.name.split(".")[0].toLong())
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                resumeRefreshData()
            }
        }
        routeBookViewModel.downloadProgressLiveData.observe(this) {
            // Download progress fills the first half of the dial, e.g. 60 shows as 30.
            setProgress(it.toFloat() / 2)
        }
        lifecycleScope.launchWhenResumed {
            // Transfer progress fills the second half, e.g. 40 shows as 70.
            viewModel.progressStateFlow.collect { percent ->
                setProgress(50f + percent / 2)
            }
        }
        routeBookViewModel.getSprintNavFileLiveData.observe(this) {
            // A blank path means the nav file could not be prepared, so the import ends here.
            if (it.second.isNullOrBlank()) {
                snack(getString(R.string.str_sync_device_download_fail) + " id:${it.first.serverId}")
                dismissProgressDialog()
            } else {
                setProgress(50f)
                importServerId = it.first.serverId
                it.second?.let { path -> importRoFilePath = path }
                // The answer is handled by the storageUsageLiveData observer below, which decides
                // whether to send.
                viewModel.getDeviceMemoryUsageOnce()
            }
        }
        routeBookViewModel.parseSprintNavFileNeedCompressLiveData.observe(this) {
            // The progress dialog closes before the compression prompt, and a missing half of the
            // pair ends the import.
            dismissProgressDialog()
            if (it.first == null || it.second == null) {
                snack(getString(R.string.str_sync_device_download_fail) + " id:${it.second?.serverId}")
                return@observe
            }

            val routeDialog = AlertDialog.Builder(this)
                .setTitle(R.string.dialog_prompt)
                .setMessage(R.string.device_sprint_nav_compress_route_msg)
                .setPositiveButton(R.string.ok) { _, _ ->
                    routeBookViewModel.compressSprintNavFile(it.second!!, it.first!!)
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
            DialogUtil.adjustDialogGravityCenter(routeDialog)
        }
        viewModel.storageUsageLiveData.observe(this) {
            // An update with either number at 0 is ignored.
            if (it.second == 0L || it.first == 0L) return@observe
            // This only acts during an import. importServerId and importRoFilePath are set once
            // the nav file is ready and cleared after a successful send or a full computer, so
            // storage updates at other times are ignored.
            if (importServerId == 0L || importRoFilePath.isEmpty()) return@observe
            val needStorage = FileSyncUtils.getFileSize(importRoFilePath, 2)
            // Send only when the space left, the first number (KiB), is larger than the file in
            // KiB. For example 800 allows a 600 KiB file but not a 900 KiB one.
            if (it.first > needStorage) {
                runOnMainThread {
                    showProgressDialog()
                }
                // Runs 200 ms after the show request, so the dialog is posted before the send
                // begins.
                runOnMainThreadDelay(200) {
                    sendRoutebookToDevice(importServerId, File(importRoFilePath))
                }
            } else {
                // The dialog the tap opened closes, as on the SG import screen, and the import is
                // dropped.
                snack(R.string.st_bike_computer_storate_is_full)
                dismissProgressDialog()
                importRoFilePath = ""
                importServerId = 0
            }
        }
        // Tied to this activity's lifecycle; only a disconnect acts, by closing the screen.
        lifecycle.addObserver(XossDeviceConnectionWatcher(deviceAddress, object : XossDeviceConnectionWatcher.ConnectionListener {
            override fun onConnected() {

            }

            override fun onConnecting() {
            }

            override fun onDisconnected() {
                this@FGImportRouteBookActivity.runOnUiThread {
                    finish()
                }
            }
        }))
    }

    /**
     * After 200 ms the dial is reset to 0 and the dialog hidden; the dialog object is kept so
     * showProgressDialog can reuse it.
     */
    internal fun dismissProgressDialog() {
        runOnUiThread {
            if (progressDialog != null) {
                donutProgress?.postDelayed({
                    donutProgress?.progress = 0
                    progressDialog?.dismiss()
                }, 200)
            }
        }
    }

    private fun getTitleStr(): String {
        return getString(R.string.st_created_by_me)
    }

    private fun launchDetail(
        context: Context,
        routeId: Long,
        modifyTime: Long,
        deviceAddress: String,
        deviceType: Int,
        deviceName: String
    ) {
        val intent = Intent(context, RouteBookDetailActivity::class.java)
        intent.putExtra("EXTRA_ROUTE_ID", routeId)
        intent.putExtra("EXTRA_ROUTE_MODIFYTIME", modifyTime)
        intent.putExtra("EXTRA_DEVICE_ADDRESS", deviceAddress)
        intent.putExtra("EXTRA_DEVICE_TYPE", deviceType)
        intent.putExtra("EXTRA_DEVICE_NAME", deviceName)
        context.startActivity(intent)
    }

    /**
     * Appends the page and hands the whole list to the adapter. A page shorter than limit marks
     * the end, e.g. 4 rows against 6; the comparison always uses 6, even for a larger resume
     * fetch.
     */
    private fun notifyDataSet(list: List<RouteBook>) {
        routeBooklist.addAll(list)
        adapter.setList(routeBooklist)
        binding?.refreshLayout?.isRefreshing = false
        // Only the newly arrived page is passed on, not the whole list.
        routeBookViewModel.updateRouteBookNotExsit(list)

        if (list.size < limit) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Reloads from the start as many rows as were shown plus one, e.g. 12 shown gives a fetch of
     * 13 at offset 0; with nothing shown it fetches 6.
     */
    internal fun resumeRefreshData() {
        val size = if (routeBooklist.isNotEmpty()) {
            val length = routeBooklist.size + 1
            routeBooklist.clear()
            offSet = 0
            length
        } else {
            limit
        }
        getData(size)
        binding?.refreshLayout?.isRefreshing = true
    }

    internal fun sendRoutebookToDevice(id: Long, file: File) {
        viewModel.sendRoutebookFile(id, file)
    }

    /**
     * Does nothing until the dialog has been built once, so progress reported before the first
     * showProgressDialog is dropped.
     */
    private fun setProgress(progress: Float) {
        if (donutProgress != null && progressTextView != null) {
            runOnUiThread {
                // The dial draws the whole percentage after the progress, e.g. 37.5 displays as "37%".
                donutProgress?.progress = progress.toInt()
                progressTextView?.text = ""
            }
        }
    }

    /**
     * The first call builds a non-cancelable dialog with the text hidden and the dial out of 100;
     * later calls reset the dial to 0 and show the same dialog again.
     */
    internal fun showProgressDialog() {
        runOnUiThread {
            if (progressDialog == null) {
                progressDialog = AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                    .setView(R.layout.dialog_import_nav)
                    .setCancelable(false)
                    .show()
                progressDialog?.setOnCancelListener { }
                progressTextView = progressDialog?.findViewById(R.id.tv_progress)
                donutProgress = progressDialog?.findViewById(R.id.donut_progress)
                donutProgress?.max = 100
                progressTextView?.visibility = View.GONE
            } else {
                donutProgress!!.progress = 0
                progressDialog?.show()
            }
        }
    }

    /**
     * Clearing these makes later setProgress and dismissProgressDialog calls do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        progressDialog?.dismiss()
        progressDialog = null
        progressTextView = null
        donutProgress = null
    }
}
