/*
 * Lists the route books stored on a connected device and lets the user delete one, open its
 * details or import more. Each time the screen resumes, a loading dialog is shown and the device
 * view model is asked for its route book list. For each entry in the collected list, the part of
 * its name before the first dot is parsed as a server id and sent to the route book view model.
 * That lookup's result marks which rows exist online and closes the dialog. Device address, type
 * and name come from the launching intent and are passed on to the detail and import screens; a
 * disconnect closes this screen.
 */
package co.qualano.sprint.ui.devices.xoss.fg.routebook

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityFgDeviceRouteBookBinding
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.utils.XossDeviceConnectionWatcher
import co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel.XossFGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.fg.routebook.adapter.FGDeviceRouteBookAdapter
import co.qualano.sprint.ui.routebooks.detail.RouteBookDetailActivity
import co.qualano.sprint.viewmodel.routebook.RouteBookViewModel
import co.qualano.sprint.widget.CustomLoadMoreView
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook.RoutebookStruct
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

class FGDeviceRouteBookActivity(@LayoutRes private val layoutId: Int = R.layout.activity_fg_device_route_book) : BaseDBActivity<ActivityFgDeviceRouteBookBinding>() {
    /**
     * Size of the last non-empty device list, or 0; setBtnText shows it against
     * ROUTEBOOK_IN_DEVICE_LIMIT.
     */
    var routebookCount: Int = 0
    val routeBookViewModel: RouteBookViewModel by viewModels()
    val deviceViewModel by viewModelWithScope<XossFGDeviceViewModel>("DeviceRouteBookActivity")
    private var deviceName: String = ""
    private var deviceAddress: String = ""
    private var deviceType by Delegates.notNull<Int>()
    /**
     * Used only to build the import button label.
     */
    private val ROUTEBOOK_IN_DEVICE_LIMIT = 6
    /**
     * Server ids parsed from the device entry names; rebuilt from scratch for each non-empty list.
     */
    private val routebookIds = mutableListOf<Long>()
    /**
     * Server records returned for routebookIds; a tapped row is resolved against this list to get
     * its id and modify timestamp.
     */
    private val routebooksOnline = mutableListOf<RouteBook>()
    val adapter by lazy {
        FGDeviceRouteBookAdapter().apply {
            loadMoreModule.apply {
                loadMoreView = CustomLoadMoreView()
                // Load-more is fully disabled because notifyDataSet replaces the whole list at
                // once.
                isAutoLoadMore = false
                isEnableLoadMore = false
                isEnableLoadMoreIfNotFullPage = false
            }
            addChildClickViewIds(R.id.ll_root, R.id.ll_delete)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.ll_delete) {
                    // Deletion waits for the user to confirm in a dialog.
                    buildDeleteDialog(data[position])
                } else {
                    // Only rows whose checked flag is set open the detail screen; any other row
                    // only shows a snack.
                    if (data[position].checked) {
                        // Matches the numeric name prefix to a server id, e.g. a name "1234.x"
                        // matches serverId 1234. The non-null assertion expects every checked row
                        // to have a match in routebooksOnline.
                        val onlineRb = routebooksOnline.find {
                            it.serverId == data[position].name.split(".")[0].toLong()
                        }!!
                        launchDetail(this@FGDeviceRouteBookActivity, onlineRb.serverId, onlineRb.modify_timestamp, deviceAddress, deviceType, deviceName)
                    } else {
                        snack(R.string.st_routebook_doesn_t_exist)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(binding: ActivityFgDeviceRouteBookBinding) {
        setupActionBar(true)
        setTitle(getString(R.string.device_sprint_home_grid_route_book))

        binding.actionHandler = object : FGDeviceRoutebookActionHandler {
            override fun importBtnClick() {
                launchImport(this@FGDeviceRouteBookActivity, deviceAddress, deviceType, deviceName)
            }
        }

        // Pull-to-refresh asks the device again; notifyDataSet clears the refresh indicator.
        binding.refreshLayout.setOnRefreshListener {
            showLoadingDialog(R.string.loading, true)
            deviceViewModel.getRouteBookList()
        }

        binding.rvRoutebookList.adapter = adapter
        binding.rvRoutebookList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        lifecycleScope.launch {
            // The request is repeated on every resume, for example on return from the import or
            // detail screen, so the list picks up changes made there.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                showLoadingDialog(R.string.loading, true)
                deviceViewModel.getRouteBookList()
            }
        }

        lifecycleScope.launchWhenResumed {
            deviceViewModel.routeBookListFlow.collect {
                // In the non-empty case the loading dialog stays open until the server lookup
                // below answers.
                if (it != null && it.size > 0) {
                    routebookCount = it.size
                    routebookIds.clear()
                    it.forEach { routebookStruct ->
                        val routeId = routebookStruct.name.split(".")[0].toLong()
                        routebookIds.add(routeId)
                    }
                    notifyDataSet(it)
                    routeBookViewModel.fetchByRouteIds(routebookIds)
                } else {
                    // With nothing on the device, all local state is cleared and the dialog is
                    // closed here, because no server lookup follows.
                    binding.llNoData.visibility = View.VISIBLE
                    binding.llContent.visibility = View.GONE
                    routebookCount = 0
                    routebookIds.clear()
                    adapter.data.clear()
                    routebooksOnline.clear()
                    adapter.notifyDataSetChanged()
                    dismissLoadingDialog()
                }
                // The button label is refreshed in both branches, so it always shows the current
                // count.
                setBtnText()
            }
        }

        // Replaces the online records and hands them to the adapter, which uses them for each
        // row's checked state.
        routeBookViewModel.byIdsLieveData.observe(this@FGDeviceRouteBookActivity) {
            runOnUiThread {
                dismissLoadingDialog()
            }
            routebooksOnline.clear()
            routebooksOnline.addAll(it!!)
            adapter.setOnlineList(it)
        }


        // Any disconnect of this device address closes the screen; connect and connecting events
        // are ignored.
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
    }

    /**
     * Confirming shows a loading dialog that cannot be cancelled and starts the delete; cancelling
     * does nothing.
     */
    private fun buildDeleteDialog(routebookStruct: RoutebookStruct) {
        val dialog = AlertDialog.Builder(this).apply {
            setTitle(R.string.device_sprint_delete_map)
            setMessage(R.string.route_book_edit_delete_dialog_content)
            setPositiveButton(R.string.confirm) { _, _ ->
                showLoadingDialog(R.string.loading, false)
                deleteRoutebookInDevice(routebookStruct)
            }
            setNegativeButton(R.string.cancel) { _, _ ->

            }
            show()
        }

    }

    private fun deleteRoutebookInDevice(routebookStruct: RoutebookStruct) {
        // The success callback reloads the list from the device, and the reload's result closes
        // the non-cancellable loading dialog. The failure callback closes it directly; the start
        // callback is empty.
        deviceViewModel.deleteDeletableList(listOf(routebookStruct),
            {
            },
            { _, _ ->
                runOnUiThread {
                    dismissLoadingDialog()
                }
            },
            {
                // success
                deviceViewModel.getRouteBookList()
                // The snack appears as soon as the reload is requested, before the new list
                // arrives.
                snack(R.string.toast_delete_successful)
            })
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * The address and name extras must be present or the non-null assertions throw; a missing type
     * falls back to 28.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceAddress = intent.getStringExtra("EXTRA_DEVICE_ADDRESS")!!
        deviceType =
            getActivity()?.intent?.getIntExtra("EXTRA_DEVICE_TYPE", 28)!!
        deviceName = getActivity()?.intent?.getStringExtra("EXTRA_DEVICE_NAME")!!

        if (deviceAddress != null && deviceType != null && deviceName != null) {
            deviceViewModel.init(deviceAddress, deviceName, deviceType)
        }
    }

    /**
     * The detail screen gets the server id and modify timestamp of the online record, plus the
     * same device extras this screen received.
     */
    private fun launchDetail(context: Context, routeBookId: Long, routeModifyTime: Long, deviceAddress: String, deviceType: Int, deviceName: String) {
        val intent = Intent(context, RouteBookDetailActivity::class.java)
        intent.putExtra("EXTRA_ROUTE_ID", routeBookId)
        intent.putExtra("EXTRA_ROUTE_MODIFYTIME", routeModifyTime)
        intent.putExtra("EXTRA_DEVICE_ADDRESS", deviceAddress)
        intent.putExtra("EXTRA_DEVICE_TYPE", deviceType)
        intent.putExtra("EXTRA_DEVICE_NAME", deviceName)
        context.startActivity(intent)
    }

    /**
     * Forwards only the device extras; whatever the import changes is picked up by the reload on
     * resume.
     */
    private fun launchImport(context: Context, deviceAddress: String, deviceType: Int, deviceName: String) {
        val intent = Intent(context, FGImportRouteBookActivity::class.java)
        intent.putExtra("EXTRA_DEVICE_ADDRESS", deviceAddress)
        intent.putExtra("EXTRA_DEVICE_TYPE", deviceType)
        intent.putExtra("EXTRA_DEVICE_NAME", deviceName)
        context.startActivity(intent)
    }

    /**
     * Switches from the empty view to the content, replaces the adapter data and stops the
     * pull-to-refresh indicator.
     */
    private fun notifyDataSet(routeBookList: List<RoutebookStruct>) {
        binding?.let {
            it.llNoData.visibility = View.GONE
            it.llContent.visibility = View.VISIBLE
        }
        adapter.setList(routeBookList)
        binding?.refreshLayout?.isRefreshing = false
    }

    /**
     * With a count of 3 the label is the import text followed by "(3/6)"; with 0 it is the import
     * text alone.
     */
    private fun setBtnText() {
        binding?.btnImport?.text = if (routebookCount == 0) {
            getString(R.string.import_routebook)
        } else {
            getString(R.string.import_routebook) + "(" + routebookCount + "/" + ROUTEBOOK_IN_DEVICE_LIMIT + ")"
        }
    }
}
