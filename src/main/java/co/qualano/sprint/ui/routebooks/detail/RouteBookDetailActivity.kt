/*
 * Shows one route book's detail, found by a server id from the intent, and lets the user download
 * or update it, like it, open the map, preview or navigation screens, delete it when they own it,
 * and send it to a bike computer. initView reads the extras, wires the click listeners and
 * subscribes to RouteBookViewModel and two device view models. Each onResume queries the stored
 * route book and its points, which fill the views through initDetailData and the chart through
 * initChart. Sending is a chain: the device's route list is fetched, a match shows a dialog,
 * otherwise a storage reading is taken, and when the file fits a progress dialog opens and the
 * file is sent. The callbacks share routebookData, pointList, distanceList, the device fields and
 * the isDownload and isNeedUpdate flags.
 */
package co.qualano.sprint.ui.routebooks.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope

import app.chart.ChartMath
import app.util.NumberFormatUtil

import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityRouteBookDetailBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.storage.SharedManager
import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.storage.room.entity.routebook.RouteBookAltitudePoint
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.search.SearchDeviceActivity
import co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel.XossFGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.sg.routebook.ProgressState
import co.qualano.sprint.ui.tool.AboutXossClimbActivity
import co.qualano.sprint.ui.web.bridge.ReArActivity
import co.qualano.sprint.utils.routebook.RoutebookFileUtil
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.viewmodel.ContextAction
import co.qualano.sprint.viewmodel.routebook.RouteBookViewModel
import co.qualano.sprint.widget.RouteBookDownloadButton
import co.qualano.sprint.widget.routebookSelectDevice.RoutebookSelectDeviceListDialog
import co.qualano.sprint.widget.routebookSelectDevice.SelectDeviceData

import com.bumptech.glide.Glide
import com.github.lzyzsd.circleprogress.DonutProgress

import im.evrolio.lib.devices.api.SmartDevice

import filesync.FileSyncUtils

import kotlinx.coroutines.launch

import java.io.File
import java.text.MessageFormat

import kotlin.properties.Delegates

/**
 * Because layoutId has a default value, Kotlin also generates a no-argument constructor, which the
 * platform needs to create the activity.
 */
class RouteBookDetailActivity(private val layoutId: Int = R.layout.activity_route_book_detail) :
    BaseDBActivity<ActivityRouteBookDetailBinding>() {
    val viewModel: RouteBookViewModel by viewModels()

    var deviceName: String? = null
    var deviceAddress: String? = null

    val xossSGDeviceViewModel: XossSGDeviceViewModel by viewModelWithScope("RouteBookDetailActivity")
    val xossFGDeviceViewModel: XossFGDeviceViewModel by viewModelWithScope("RouteBookDetailActivity")

    /**
     * Holds -1 until initView reads the route id extra, and stays -1 when that extra is missing.
     */
    var serverId: Long = -1L
    private var routebookData: RouteBook? = null
    private var distanceList: List<Float>? = null
    private var pointList: List<RouteBookAltitudePoint>? = null
    /**
     * Reading deviceType before it is assigned throws IllegalStateException, so initView sets it
     * before anything reads it; the device dialog and onActivityResult later overwrite it.
     */
    var deviceType: Int by Delegates.notNull()
    /**
     * Set only when the screen was opened with both a device address and a name; it decides
     * whether the import click talks to that device or first queries the supported bike computers.
     */
    var isFromDevice = false
    var modifyTime: Long = -1L
    /**
     * The first-generation storage observer sizes and sends the file at this path.
     */
    var importRoFilePath = ""
    private var aMenu: Menu? = null
    /**
     * Turned on only when the signed-in user owns the route; checkOptionMenu shows or hides every
     * menu item by this flag.
     */
    private var isOptionMenuOn: Boolean = false

    /**
     * Matches the search result in onActivityResult to the request made by launchSearch.
     */
    private val REQUEST_SPRINT_DEVICE = 2
    private var selectDeviceDialog: RoutebookSelectDeviceListDialog? = null
    private var donutProgress: DonutProgress? = null
    private var progressTextView: TextView? = null
    private var progressDialog: AlertDialog? = null

    /**
     * Becomes true only when viewModel.isNeedUpdate reports status 1, and gates the update click.
     */
    private var isNeedUpdate = false
    /**
     * True once a local file is known or a download finishes, and false again while a download or
     * update runs.
     */
    private var isDownload = false

    companion object {
        const val EXTRA_ROUTE_MODIFYTIME = "EXTRA_ROUTE_MODIFYTIME"
        const val INTENT_EXTRA_ROUTE_ID = "EXTRA_ROUTE_ID"
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView(binding: ActivityRouteBookDetailBinding) {
        // getActivity() may return null, so the extras are read through safe calls; the !! on the
        // type throws in that case, while a missing type extra gives 0.
        deviceAddress = this.getActivity()?.intent?.getStringExtra(
            "EXTRA_DEVICE_ADDRESS"
        )
        deviceType = this.getActivity()?.intent?.getIntExtra(
            "EXTRA_DEVICE_TYPE",
            0
        )!!
        deviceName = this.getActivity()?.intent?.getStringExtra(
            "EXTRA_DEVICE_NAME"
        )
        serverId = intent.getLongExtra(INTENT_EXTRA_ROUTE_ID, -1L)
        // Defaults to 0 here, not -1 as in the field, and is handed to the view model as the
        // online modify time.
        modifyTime = intent.getLongExtra(EXTRA_ROUTE_MODIFYTIME, 0)

        viewModel.onlineModifyTime = modifyTime

        // Picks the view model by device generation; either branch only runs when both the address
        // and the name came with the intent.
        if (Device.isSecondGenerationDevice(deviceType)) {
            if (null != deviceAddress && null != deviceName) {
                xossSGDeviceViewModel.init(deviceAddress!!, deviceName!!, deviceType)
                isFromDevice = true
            }
        } else {
            if (null != deviceAddress && null != deviceName) {
                xossFGDeviceViewModel.init(deviceAddress!!, deviceName!!, deviceType)
                isFromDevice = true
            }
        }
        setupActionBar(true)
        // For example, a server id of 1234 gives the title "#1234".
        title = "#$serverId"
        binding.unitType = AccountManager.getInstance().userProfile.measurement_pref
        binding.imgRear.setOnClickListener {
            routebookData?.let { rbd ->
                ReArActivity.startRouteBookRear(this, rbd.serverId.toString())
            }
        }
        // The navigation id is stored before the record screen opens, so that screen and later
        // sessions can find the active route.
        binding.llNavi.setOnClickListener {
            routebookData?.let { rbd ->
                SharedManager.getInstance().setRouteBookNaviId(rbd.serverId)
                RouteBookMapRecordActivity.launch(this@RouteBookDetailActivity, rbd.serverId)
            }
        }
        // startUpdate reports back through onUpdateDownload and onUpdateDownloadComplete on the
        // listener set below.
        binding.llUpdate.setOnClickListener {
            if (isNeedUpdate) {
                binding.downloadBtn.startUpdate()
            }
        }
        // With a device from the intent, its route list is requested, and the list flows below
        // carry on; without one, the supported bike computers are queried and shown in
        // showDeviceDialog.
        binding.llImportDevice.setOnClickListener {
            if (isFromDevice) {
                if (Device.isSecondGenerationDevice(deviceType)) {
                    xossSGDeviceViewModel.getRouteBookList()
                } else {
                    xossFGDeviceViewModel.getRouteBookList()
                }
            } else {
                viewModel.querySupportBikeComputer()
            }
        }
        binding.llLike.setOnClickListener {
            viewModel.requestLikeRouteBook(serverId)
        }
        binding.imgMap.setOnClickListener {
            routebookData?.let { rbd ->
                launchPreviewActivity(this, rbd.serverId)
            }
        }
        binding.routeAltitudeChartView.setOnClickListener {
            routebookData?.let { rbd ->
                launchPreviewActivity(this, rbd.serverId)
            }
        }
        Glide.with(this)
            .load(R.drawable.ic_rear_gif)
            .into(binding.imgRear)
        // The rear entry starts hidden; setUpCompleteView and setUpNeedUpdateView make it visible
        // once a local file exists.
        if (!isDownload) {
            binding.llRear.visibility = View.GONE
        }

        // launchWhenResumed suspends the collection while the activity is not resumed, so a list
        // is handled only when the screen is in front.
        lifecycleScope.launchWhenResumed {
            xossSGDeviceViewModel.routeBookListFlow.collect { routebooks ->
                val list = routebooks?.routes
                // return@forEach only ends the current iteration, but the flag stays true once any
                // entry matches.
                var routeBookExist = false
                // A null or empty list, or no bound route book yet, skips the duplicate check and
                // goes straight to the storage reading.
                if (list?.isEmpty() == false && binding.routebook != null) {
                    list.forEach {
                        // Device entries hold their id as text in rid, so it is read as a Long
                        // before comparing.
                        if (it.rid?.toLong() == binding.routebook?.serverId) {
                            routeBookExist = true
                            return@forEach
                        }
                    }
                    if (routeBookExist) {
                        showRouteBookExsitDialog()
                    } else {
                        // The memory reading comes back through
                        // xossSGDeviceViewModel.storageUsageLiveData, observed further down.
                        xossSGDeviceViewModel.getDeviceMemoryUsageOnce()
                    }
                } else {
                    xossSGDeviceViewModel.getDeviceMemoryUsageOnce()
                }
            }
        }

        // Remembers the converted file path and then asks for the storage usage: the
        // first-generation storage check sizes and sends this file.
        lifecycleScope.launchWhenResumed {
            // The observer is registered once, the first time the activity reaches the resumed
            // state.
            viewModel.getSprintNavFileLiveData.observe(
                this@RouteBookDetailActivity, DownloadPathCallback(this@RouteBookDetailActivity)
            )
        }

        lifecycleScope.launchWhenResumed {
            viewModel.parseSprintNavFileNeedCompressLiveData.observe(
                this@RouteBookDetailActivity
            ) {
                snack(R.string.st_routebook_import_too_long)
            }
        }

        lifecycleScope.launchWhenResumed {
            // toLong throws NumberFormatException when the part before the first dot is not a
            // whole number; for example, a name of "12345.dat" gives 12345.
            xossFGDeviceViewModel.routeBookListFlow.collect { list ->
                var routeBookExist = false
                if (list?.isEmpty() == false && binding.routebook != null) {
                    list.forEach {
                        // A device file is named "<serverId>.<ext>".
                        if (it.name.split(".")[0].toLong() == binding.routebook?.serverId) {
                            routeBookExist = true
                            return@forEach
                        }
                    }
                    if (routeBookExist) {
                        showRouteBookExsitDialog()
                    } else {
                        // A route not on the device is made into the nav file first; its path
                        // then starts the storage check.
                        RoutebookListCollector(this@RouteBookDetailActivity, binding, binding).emit(list)
                    }
                } else {
                    // An empty or null list also goes to the collector, since there is nothing on
                    // the device to clash with.
                    RoutebookListCollector(this@RouteBookDetailActivity, binding, binding).emit(list)
                }
            }
        }

        lifecycleScope.launch {
            // Only the second value of each pair, the success flag, is used; launch keeps
            // collecting for the whole lifecycle scope, even while paused.
            xossSGDeviceViewModel.sendRouteBookSharedFlow.collect { (_, result) ->
                binding.sendResult = result
                if (result) {
                    dismissLoadingDialog()
                    // On success the alert appears 250 ms later, dismissProgressDialog runs 500 ms
                    // after that and waits another 500 ms, so the progress dialog closes about
                    // 1250 ms after the result.
                    binding.llImportDevice?.postDelayed({
                        alert(R.string.dialog_txt_import_nav_success)
                        binding.llImportDevice?.postDelayed({ dismissProgressDialog() }, 500)
                    }, 250)
                } else {
                    // On failure both dialogs close at once and only a message is shown.
                    dismissLoadingDialog()
                    dismissProgressDialog()
                    snack(R.string.st_send_routebook_failure)
                }
            }
        }

        lifecycleScope.launch {
            // Mirrors the collector above for first-generation devices.
            xossFGDeviceViewModel.sendRouteBookSharedFlow.collect { (_, result) ->
                binding.sendResult = result
                if (result) {
                    dismissLoadingDialog()
                    binding.llImportDevice?.postDelayed({
                        alert(R.string.dialog_txt_import_nav_success)
                        binding.llImportDevice?.postDelayed({ dismissProgressDialog() }, 500)
                    }, 250)
                } else {
                    dismissLoadingDialog()
                    dismissProgressDialog()
                    snack(R.string.st_send_routebook_failure)
                }
            }
        }

        // usage.first is the free space and usage.second the total, both in KiB. A zero in either
        // means no valid reading, and nothing happens. For example, first = 600 leaves 600 KiB
        // free, so a file must be smaller than 600 KiB to be sent.
        xossFGDeviceViewModel.storageUsageLiveData.observe(this) { usage ->
            if (0L != usage.second && 0L != usage.first) {
                // The size comes from FileSyncUtils.getFileSize and is compared directly with the
                // free value.
                val fileSize = FileSyncUtils.getFileSize(importRoFilePath, 2)
                // The check is strict, so a file exactly as large as the free space is refused.
                if (usage.first > fileSize) {
                    binding.routebook?.let { routeBook ->
                        initProgressDialog()
                        showProgressDialog()
                        // The send starts 200 ms after the progress dialog is shown.
                        binding.llImportDevice?.postDelayed({
                            sendRoutebookToDevice(routeBook.serverId, File(importRoFilePath))
                        }, 200)
                    }
                } else {
                    dismissLoadingDialog()
                    snack(R.string.st_routebook_import_storage_is_full)
                }
            }
        }

        xossSGDeviceViewModel.storageUsageLiveData.observe(this) { usage ->
            if (0L != usage.second && 0L != usage.first) {
                // The second-generation path sends the downloaded file found from serverId, not
                // importRoFilePath.
                val routebookDonwloadRoFilePath =
                    RoutebookFileUtil.getRoutebookDonwloadRoFilePath(serverId)
                val fileSize = FileSyncUtils.getFileSize(routebookDonwloadRoFilePath, 2)
                if (usage.first > fileSize) {
                    // A file that fits must also pass the step count check before it is sent.
                    if (viewModel.checkRoStepsCountIsOk(routebookDonwloadRoFilePath)) {
                        binding.routebook?.let { routeBook ->
                            initProgressDialog()
                            showProgressDialog()
                            binding.llImportDevice?.postDelayed({
                                sendRoutebookToDevice(
                                    routeBook.serverId,
                                    File(routebookDonwloadRoFilePath)
                                )
                            }, 200)
                        }
                    } else {
                        snack(R.string.st_routebook_import_too_long)
                    }
                } else {
                    snack(R.string.st_routebook_import_storage_is_full)
                }
            }
        }

        // The path is derived from serverId, so it must be set after the intent extras are read.
        binding.downloadBtn.downloadPath = RoutebookFileUtil.getDownloadPath(serverId)
        binding.downloadBtn.downLoadListener = object : RouteBookDownloadButton.DownloadListener {
            override fun onDownloadComplete(localPath: String?) {
                isDownload = true
                setUpCompleteView()
                // fetchDetail reloads the detail, which comes back through detailLiveData into
                // initDetailData.
                viewModel.fetchDetail(serverId)
            }

            override fun onUpdateDownloadComplete(localPath: String?) {
                isDownload = true
                setUpCompleteView()
                // After an update, the stored points are deleted and fetched again before the
                // detail is reloaded.
                viewModel.deleteRouteBookPointsAndFetch(serverId)
                viewModel.fetchDetail(serverId)
            }

            override fun onStartDownload() {
                isDownload = false
            }

            override fun onUpdateDownload() {
                isDownload = false
                setUpUpdatingView()
            }


            override fun onOtherDownloading(routeBookServerId: Long) {

            }

            override fun onOtherDownloadFinish(routeBookServerId: Long) {
            }

            override fun onDownloadError(downloadPath: String?) {
                snack(R.string.str_sync_device_download_fail)
            }

            override fun updateDownloadProgress(progress: Int) {
            }
        }

        // A null or empty list shows a message instead of the device chooser.
        viewModel.connecedBikeComputerListLiveData.observe(this) {
            if (null != it && it.isNotEmpty()) {
                showDeviceDialog(it)
            } else {
                snack(R.string.st_no_avilable_bike_computer)
            }
        }

        // The stored route fills the views first, and then decides between the downloaded and
        // not-downloaded states.
        viewModel.queryRouteBookByServerIdLiveData.observe(this) { rb ->
            if (rb != null) {
                initDetailData(rb)
                checkLocalRouteBookExistAndNeedUpdate(rb)
            }
        }

        viewModel.deleteSuccessLiveData.observe(this) { isSuccess ->
            if (isSuccess) {
                finish()
            }
        }

        viewModel.detailLiveData.observe(this) {
            // The !! throws if a null detail is posted.
            initDetailData(it!!)
        }


        // The stared flag is toggled locally, while the star count is taken from the response; the
        // changed route is then saved through updateRouteBook.
        viewModel.setLikeLiveData.observe(this) {
            routebookData?.let { route ->
                route.stared = !route.stared
                route.star_number = it!!.star_number
            }
            binding?.let {
                routebookData?.let { rd ->
                    it.imgLike.setImageResource(
                        if (rd.stared) R.drawable.ic_yellow_star
                        else R.drawable.ic_white_star
                    )
                    // A count above zero is shown formatted; zero or less shows the placeholder
                    // string.
                    if (rd.star_number > 0) {
                        it.txtLikeCount.text =
                            NumberFormatUtil.formatCount(rd.star_number)
                    } else {
                        it.txtLikeCount.text = getString(R.string.st_like_star)
                    }
                    viewModel.updateRouteBook(rd)
                }
            }
        }
        // Points are only stored here, and initChart reads pointList when it runs, so if distances
        // arrive first the chart lacks points until initChart runs again.
        viewModel.routeBookPointsLiveData.observe(this) {
            pointList = it
        }
        // Each new distance list redraws the chart with the current route and points.
        viewModel.routeBookDistanceLiveData.observe(this) {
            distanceList = it
            initChart(routebookData, it)
        }
        viewModel.tipsMutableLiveData.observe(this) {
            snackLong(it.msg)
        }
        viewModel.actionLiveData.observe(this) {
            ContextAction.handle(it.action, LoadingActionHandler(this@RouteBookDetailActivity))
        }

        lifecycleScope.launchWhenResumed {
            // Each collector receives this activity, through which setProgress can update the
            // dialog.
            xossSGDeviceViewModel.progressStateFlow.collect(ProgressCollector(this@RouteBookDetailActivity))
        }

        lifecycleScope.launchWhenResumed {
            xossFGDeviceViewModel.progressStateFlow.collect(ProgressCollector2(this@RouteBookDetailActivity))
        }
    }

    /**
     * The dialog has a single item, so any tap deletes the route; deleteSuccessLiveData then
     * finishes the activity.
     */
    private fun buildEditDialog() {
        val options = arrayOf<CharSequence>(getString(R.string.delete))

        val dialog = AlertDialog.Builder(this).let {
            it.setTitle(R.string.st_edit_routebook_options)
                .setItems(options) { _, _ ->
                    routebookData?.let { routebook ->
                        viewModel.deleteRouteBook(routebook.serverId)
                    }
                }
        }.create()

        dialog.show()
        DialogUtil.adjustDialogGravityCenter(dialog)
    }

    /**
     * An existing local file puts the screen in the downloaded state and checks for a newer
     * version; otherwise modifyDetialData refetches the data when the server reports an update.
     */
    private fun checkLocalRouteBookExistAndNeedUpdate(routeBookServerId: RouteBook) {
        if (viewModel.isRouteBookFileExist(routeBookServerId.serverId)) {
            isDownload = true
            setUpCompleteView()
            checkUpdateTimeForView()
        } else {
            modifyDetialData()
        }
    }

    /**
     * aMenu stays null until onPrepareOptionsMenu runs, so this does nothing before the menu
     * exists; every item is shown and enabled, or hidden and disabled, together.
     */
    private fun checkOptionMenu() {
        aMenu?.let {
            val menuList = isOptionMenuOn
            val size = it.size()
            if (menuList) {
                for (index in 0 until size) {
                    it.getItem(index).isVisible = true
                    it.getItem(index).isEnabled = true
                }
            } else {
                for (index in 0 until size) {
                    it.getItem(index).isVisible = false
                    it.getItem(index).isEnabled = false
                }
            }
        }
    }

    /**
     * Only status 1 changes the state; any other value leaves the screen as it is.
     */
    private fun checkUpdateTimeForView() {
        routebookData?.let { route ->
            viewModel.isNeedUpdate(route.serverId) { updateStatus ->
                if (updateStatus == 1) {
                    isNeedUpdate = true
                    setUpNeedUpdateView()
                }
            }
        }
    }


    /**
     * The ring is set to 100 first, and the dialog closes 500 ms later; the dialog object is kept
     * so initProgressDialog can reuse it.
     */
    fun dismissProgressDialog() {
        runOnUiThread {
            progressDialog?.let {
                donutProgress?.postDelayed({
                    donutProgress!!.progress = 100
                    progressDialog!!.dismiss()
                }, 500)
            }
        }
    }

    /**
     * The parameter routebookData is only checked for logging; drawing uses the field
     * this.routebookData, and the top of the axis is the maximum altitude plus
     * ChartMath.halfSpanMin of the two altitudes.
     */
    private fun initChart(routebookData: RouteBook?, distanceList: List<Float>?) {
        if (null == distanceList || distanceList.isEmpty()) {
            Log.e("distanceList", "null")
        }
        if (null == pointList || pointList?.isEmpty() == true) {
            Log.e("distanceList", "null")
        }
        if (null == routebookData) {
            Log.e("routebookData", "null")
        }
        this.routebookData?.let {
            binding?.routeAltitudeChartView?.visibility = View.VISIBLE
            binding?.routeAltitudeChartView?.setRightOffSet(20f)
            binding?.routeAltitudeChartView?.setPointData(
                it.distance.toFloat(),
                it.max_altitude + ChartMath.halfSpanMin(it.max_altitude, it.min_altitude),
                it.min_altitude,
                pointList,
                distanceList,
                AccountManager.getInstance().userProfile.measurement_pref,
                it.slopes?.climbs,
                null
            )
            // The climb intro appears whenever climbs is non-null, so an empty list shows a count
            // of 0.
            val climbs = it.slopes?.climbs
            if (climbs != null) {
                binding?.let {
                    it.llClimbIntro.visibility = View.VISIBLE
                    it.distinctClimbIconsView.setUpCategories(climbs.map { it.category }, 20f)
                    it.tvClimbsNum.text = getString(R.string.st_x_climbs, "${climbs.size}")
                    it.llClimbIntro.setOnClickListener {
                        AboutXossClimbActivity.launch(this)
                    }
                }
            }
        }
    }

    /**
     * If distances loaded before the detail, the chart is drawn now; otherwise the distance
     * observer draws it later.
     */
    private fun initDetailData(routebookDat: RouteBook) {
        routebookData = routebookDat
        if (distanceList?.isNotEmpty() == true) {
            initChart(routebookDat, distanceList)
        }
        val currentUserId = AccountManager.getInstance().userId
        // Only turns the menu on, never off; a null user id leaves it as it was.
        if (currentUserId != null && currentUserId == routebookDat.user_id) {
            isOptionMenuOn = true
            checkOptionMenu()
        }
        binding?.let {
            it.tvTitle.visibility = View.VISIBLE
            it.llDataContainer.visibility = View.VISIBLE
            it.routebook = routebookData
            it.downloadBtn.serverId = routebookDat.serverId
            it.imgLike.setImageResource(
                if (routebookDat.stared) R.drawable.ic_yellow_star
                else R.drawable.ic_white_star
            )
            if (routebookDat.star_number > 0) {
                it.txtLikeCount.text =
                    NumberFormatUtil.formatCount(routebookDat.star_number)
            } else {
                it.txtLikeCount.text = getString(R.string.st_like_star)
            }
        }
    }

    /**
     * The dialog is built once and shown right away by the builder's show(); later calls only
     * reset the ring to 0. setCancelable(false) keeps the back key from closing it during a
     * transfer.
     */
    private fun initProgressDialog() {
        runOnUiThread {
            if (progressDialog == null) {
                progressDialog =
                    AlertDialog.Builder(this, R.style.AppTheme_Dialog).setView(
                        R.layout.dialog_import_nav
                    ).setCancelable(false).show().apply {
                        setOnCancelListener { }
                    }
                progressTextView = progressDialog?.findViewById(R.id.tv_progress)
                donutProgress = progressDialog?.findViewById(R.id.donut_progress)
                donutProgress?.max = 100
            } else {
                donutProgress!!.progress = 0
            }
        }
    }

    private fun launchPreviewActivity(context: Context, routeBookServerId: Long) {
        val intent = Intent(context, RouteBookPreviewActivity::class.java)
        intent.putExtra(INTENT_EXTRA_ROUTE_ID, routeBookServerId)
        context.startActivity(intent)
    }

    /**
     * Opens the device search with a fixed type value; the chosen device comes back to
     * onActivityResult under REQUEST_SPRINT_DEVICE.
     */
    private fun launchSearch() {
        val intent = Intent(getActivity(), SearchDeviceActivity::class.java)
        intent.putExtra(
            "EXTRA_DEVICE_TYPE",
            13
        )
        startActivityForResult(intent, REQUEST_SPRINT_DEVICE)
    }

    /**
     * Used when no local file exists: a status of 1 reloads the detail and replaces the stored
     * points.
     */
    private fun modifyDetialData() {
        routebookData?.let { route ->
            viewModel.isNeedUpdate(route.serverId) { updateStatus ->
                if (updateStatus == 1) {
                    viewModel.fetchDetail(route.serverId)
                    viewModel.deleteRouteBookPointsAndFetch(route.serverId)
                }
            }
        }
    }

    /**
     * The view model is chosen from deviceType at send time, which the device chooser or the
     * search result may have changed since initView.
     */
    private fun sendRoutebookToDevice(serverId: Long, sendFile: File) {
        if (Device.isSecondGenerationDevice(deviceType)) {
            xossSGDeviceViewModel.sendRoutebookFile(serverId, sendFile)
        } else {
            xossFGDeviceViewModel.sendRoutebookFile(serverId, sendFile)
        }
    }

    /**
     * Does nothing until initProgressDialog has found both views. In sync state 42.7 shows as 42
     * of 100; in download state the float is passed to the string as is; any other state leaves
     * the text unchanged, though the ring is already set.
     */
    fun setProgress(progress: Float, state: ProgressState) {
        if (donutProgress != null && progressTextView != null) {
            runOnUiThread {
                // The ring shows the whole percent with its own "%" suffix, for example 42.567 as "42%".
                donutProgress?.progress = progress.toInt()
                when (state) {
                    ProgressState.STATE_SYNC -> {
                        progressTextView?.text = context?.getString(
                            R.string.device_sprint_nav_importing,
                            progress.toInt(),
                            100
                        )
                    }
                    ProgressState.STATE_DOWNLOAD -> {
                        progressTextView?.text = context?.getString(
                            R.string.str_sync_device_downloading,
                            progress
                        )
                    }
                    else -> return@runOnUiThread
                }
            }

        }
    }

    /**
     * The downloaded state shows navigation, rear and import, and hides the download and update
     * rows.
     */
    private fun setUpCompleteView() {
        runOnUiThread {
            binding?.let {
                it.llRear.visibility = View.VISIBLE
                it.llDownload.visibility = View.GONE
                it.llUpdate.visibility = View.GONE
                it.llNavi.visibility = View.VISIBLE
                it.llDownloaded.visibility = View.VISIBLE
                it.llImportDevice.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Like the downloaded state, but the update row replaces navigation until the update runs.
     */
    private fun setUpNeedUpdateView() {
        runOnUiThread {
            binding?.let {
                it.llRear.visibility = View.VISIBLE
                it.llDownload.visibility = View.GONE
                it.llDownloaded.visibility = View.VISIBLE
                it.llNavi.visibility = View.GONE
                it.llUpdate.visibility = View.VISIBLE
                it.llImportDevice.visibility = View.VISIBLE
            }
        }
    }

    /**
     * While an update downloads, only the download row and import stay visible; the rear entry
     * keeps its visibility.
     */
    private fun setUpUpdatingView() {
        runOnUiThread {
            binding?.let {
                it.llImportDevice.visibility = View.VISIBLE
                it.llNavi.visibility = View.GONE
                it.llUpdate.visibility = View.GONE
                it.llDownloaded.visibility = View.GONE
                it.llDownload.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The dialog is built once from the first list; later calls show that same dialog and ignore
     * the new deviceList.
     */
    private fun showDeviceDialog(deviceList: List<Device>) {
        if (selectDeviceDialog == null) {
            val selectDevicelist = ArrayList<SelectDeviceData>()
            deviceList.forEach {
                val deviceData = SelectDeviceData(
                    it.name,
                    it.address,
                    it.type,
                    it.deviceFwDisplayVersion
                )
                selectDevicelist.add(deviceData)
            }
            selectDeviceDialog = RoutebookSelectDeviceListDialog(
                this,
                object : RoutebookSelectDeviceListDialog.OnClickDeviceListener {
                    override fun onNaviClick(data: SelectDeviceData) {
                        // A type of 0 or a missing address or name ignores the tap, so the device
                        // fields keep their values.
                        if (data.deviceType != 0 && !data.deviceAddress.isNullOrEmpty() && !data.deviceName.isNullOrEmpty()) {
                            deviceName = data.deviceName
                            deviceAddress = data.deviceAddress
                            deviceType = data.deviceType
                            xossSGDeviceViewModel.init(
                                data.deviceAddress!!,
                                data.deviceName!!,
                                data.deviceType
                            )
                            // The second-generation view model exposes this check as a property,
                            // the first-generation one as a function.
                            if (xossSGDeviceViewModel.isDeviceFreeAndNotInTransmission) {
                                xossSGDeviceViewModel.getRouteBookList()
                            } else {
                                snack(R.string.st_device_is_busy)
                            }
                        }

                    }

                    override fun onSprintClick(data: SelectDeviceData) {
                        if (data.deviceType != 0 && !data.deviceAddress.isNullOrEmpty() && !data.deviceName.isNullOrEmpty()) {
                            deviceName = data.deviceName
                            deviceAddress = data.deviceAddress
                            deviceType = data.deviceType
                            xossFGDeviceViewModel.init(
                                data.deviceAddress!!,
                                data.deviceName!!,
                                data.deviceType
                            )
                            if (xossFGDeviceViewModel.isDeviceFreeAndNotInTransmission()) {
                                xossFGDeviceViewModel.getRouteBookList()
                            } else {
                                snack(R.string.st_device_is_busy)
                            }
                        }
                    }
                },
                selectDevicelist
            )
        }
        selectDeviceDialog?.show()
    }

    private fun showProgressDialog() {
        progressDialog?.show()
    }

    private fun alert(@StringRes message: Int) {
        val dialog = AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ ->

            }.let {
                it.create()
            }
        dialog.show()
        DialogUtil.adjustDialogGravityCenter(dialog)
    }

    private fun showRouteBookExsitDialog() {
        dismissLoadingDialog()
        val dialog = AlertDialog.Builder(this)
            .setMessage(R.string.st_the_routebook_existed_in_sprint)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ ->

            }.let {
                it.create()
            }
        dialog.show()
        DialogUtil.adjustDialogGravityCenter(dialog)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SPRINT_DEVICE) {
            // The loading dialog stays up until the chain closes it: the existing-route dialog, a
            // send result or a full-storage message.
            showLoadingDialog(R.string.device_sprint_home_connecting, false)
            data?.let {
                val smartDevice =
                    data.getParcelableExtra<SmartDevice>("EXTRA_DEVICE")
                // A missing device, a type of 0 or an empty address or name leaves the loading
                // dialog showing with nothing started.
                if (smartDevice != null && smartDevice.type != 0
                    && !smartDevice.address.isNullOrEmpty()
                    && !smartDevice.name.isNullOrEmpty()
                ) {
                    deviceName = smartDevice.name
                    deviceAddress = smartDevice.address
                    deviceType = smartDevice.type
                    xossFGDeviceViewModel.init(
                        smartDevice.address,
                        smartDevice.name,
                        smartDevice.type
                    )
                    xossFGDeviceViewModel.getRouteBookList()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_route_book_detail, menu)
        return true
    }


    /**
     * The edit item opens the delete dialog, and the call still goes on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.route_book_detail_edit -> {
                buildEditDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The menu is kept so that initDetailData can later show or hide its items through
     * checkOptionMenu.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        aMenu = menu
        checkOptionMenu()
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Querying on every resume refreshes the route and its points after returning from the
     * preview, map or device screens.
     */
    override fun onResume() {
        super.onResume()
        viewModel.queryRouteBookInRoom(serverId)
        viewModel.queryRouteBookPoints(serverId)
    }
}
