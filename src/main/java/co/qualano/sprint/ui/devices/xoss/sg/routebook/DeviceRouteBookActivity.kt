/*
 * Shows the route books stored on a connected device and lets the user open, delete or import
 * them, closing itself when the device disconnects. The device view model reads the device's route
 * list into routeBookListFlow. Each list from that flow rebuilds the adapter, records the route
 * ids and asks RouteBookViewModel for matching server records, which arrive through byIdsLieveData
 * into routebooksOnline. Opening a row looks the route up in routebooksOnline by rid, so it relies
 * on that second lookup having finished. initView must run first, because it sets the device
 * fields that the view model, the connection watcher and both launches read.
 */
package co.qualano.sprint.ui.devices.xoss.sg.routebook

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.qualano.sprint.R
import co.qualano.sprint.databinding.ActivityDeviceRouteBookBinding
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.ui.base.BaseDBActivity
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.utils.XossDeviceConnectionWatcher
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import co.qualano.sprint.ui.devices.xoss.sg.routebook.adapter.DeviceRouteBookAdapter
import co.qualano.sprint.ui.routebooks.detail.RouteBookDetailActivity
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.viewmodel.routebook.RouteBookViewModel
import co.qualano.sprint.widget.CustomLoadMoreView
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.IDeletable
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook.Route
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

class DeviceRouteBookActivity(private val layoutId: Int = R.layout.activity_device_route_book) :
    BaseDBActivity<ActivityDeviceRouteBookBinding>() {

    val routeBookViewModel : RouteBookViewModel by viewModels()

    /**
     * Number of routes in the last list read from the device; it is set to 0 when the list is
     * empty or null, and it feeds the import button label.
     */
    var routebookCount: Int = 0
    /**
     * Route rids converted to Long, rebuilt on every non-empty device list and handed to
     * fetchByRouteIds.
     */
    private val routebookIds = mutableListOf<Long>()
    /**
     * Server records for the device routes, replaced on each byIdsLieveData result and cleared
     * when the device list is empty.
     */
    private val routebooksOnline = mutableListOf<RouteBook>()

    /**
     * Used only in the button label, so 3 routes read as "(3/20)".
     */
    private val ROUTEBOOK_IN_DEVICE_LIMIT = 20

    val xossSGDeviceViewModel: XossSGDeviceViewModel by viewModelWithScope("DeviceRouteBookActivity")
    override fun getLayoutId() = layoutId

    /**
     * Built lazily on first use; load-more is switched off because each device read delivers the
     * whole list at once.
     */
    val adapter by lazy{
       return@lazy DeviceRouteBookAdapter().apply {
            loadMoreModule.let {
                it.loadMoreView = CustomLoadMoreView()
                it.isEnableLoadMore = false
                it.isAutoLoadMore = false
                it.isEnableLoadMoreIfNotFullPage = false
            }
            // Only these two views trigger the child click listener below.
            addChildClickViewIds(R.id.ll_root, R.id.ll_delete)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.ll_delete) {
                    buildDeleteDialog(data[position] as Route)
                } else if ((data[position] as Route).checked) {
                    val route = data[position] as Route
                    var remoteRouteBook: RouteBook? = null
                    // Linear search that compares each serverId with the rid converted to Long;
                    // the first match wins.
                    for (r in routebooksOnline) {
                        if (r.serverId == route.rid!!.toLong()) {
                            remoteRouteBook = r
                            break
                        }
                    }
                    // The detail screen gets the server id and modify timestamp plus the device
                    // extras so it can act on the same device.
                    launchDetail(this@DeviceRouteBookActivity, remoteRouteBook!!.serverId,
                        remoteRouteBook.modify_timestamp, deviceAddress,deviceType,deviceName)
                }else{
                    snack(R.string.st_routebook_doesn_t_exist)
                }
            }
        }

    }

    /**
     * Only the confirm button starts the delete, after showing the loading dialog; cancel just
     * closes the dialog.
     */
    private fun buildDeleteDialog(route: Route) {

        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(R.string.device_sprint_delete_map)
        alertDialog.setMessage(R.string.route_book_edit_delete_dialog_content)
        alertDialog.setPositiveButton(R.string.confirm) { _, _ ->
            showLoadingDialog(R.string.loading, false)
            deleteRoutebookInDevice(route)
        }
        alertDialog.setNegativeButton(R.string.cancel) { dialog, which -> }
        DialogUtil.adjustDialogGravityCenter(alertDialog.show())
    }

        /**
         * These three are filled from the intent in initView; reading them earlier throws, and
         * deviceType uses notNull for the same reason because a primitive cannot be lateinit.
         */
        lateinit var deviceAddress:String
        lateinit var deviceName:String
        var deviceType:Int by Delegates.notNull()
    override fun initView(binding: ActivityDeviceRouteBookBinding) {
        // Address and name extras are required, because a missing one throws at the !!; the type
        // falls back to 28 when absent.
        deviceAddress = intent.getStringExtra("EXTRA_DEVICE_ADDRESS")!!
        deviceType = activity?.intent?.getIntExtra("EXTRA_DEVICE_TYPE", 28)!!
        deviceName = activity?.intent?.getStringExtra("EXTRA_DEVICE_NAME")!!
        setupActionBar(true)
        setTitle(getString(R.string.device_sprint_home_grid_route_book))
        if (deviceAddress != null && deviceType != null && deviceName != null  )
        xossSGDeviceViewModel.init(deviceAddress,deviceName,deviceType)
        // The import button opens the import screen for the same device.
        binding.actionHandler = object : SGDeviceRoutebookActionHandler {
            override fun importBtnClick() {
                launchImport(this@DeviceRouteBookActivity, deviceAddress, deviceType,deviceName)
            }
        }
        //获取设备上routebook列表
        binding.refreshLayout.setOnRefreshListener {
            // Pull to refresh re-reads the device list and shows the loading dialog again.
            showLoadingDialog(R.string.loading, true)
            xossSGDeviceViewModel.getRouteBookList()
        }
        binding.rvRoutebookList.adapter = adapter
        binding.rvRoutebookList.layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        lifecycleScope.launch {
            // The block runs each time the activity reaches RESUMED, so coming back from import or
            // detail re-reads the device list.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                showLoadingDialog(R.string.loading, true)
                xossSGDeviceViewModel.getRouteBookList()
            }
        }

        // Collection is suspended while the activity is not resumed, so the UI is only updated
        // while visible.
        lifecycleScope.launchWhenResumed {
            xossSGDeviceViewModel.routeBookListFlow.collect {
                // Non-empty case: for rids 5, 9 and 12, the count becomes 3, the ids become [5, 9,
                // 12], the rows are shown, the server lookup starts and the button reads "(3/20)".
                if (it?.routes != null && it.routes?.size!! > 0) {
                    routebookCount = it.routes?.size!!
                    routebookIds.clear()
                    for (route in it.routes!!) {
                        routebookIds.add(route.rid!!.toLong())
                    }
                    notifyDataSet(it.routes!!)
                    routeBookViewModel.fetchByRouteIds(routebookIds)
                    setBtnText()
                } else {
                    binding.llNoData.visibility = View.VISIBLE
                    binding.llContent.visibility = View.GONE
                    routebookCount = 0
                    routebookIds.clear()
                    adapter.data.clear()
                    routebooksOnline.clear()
                    adapter.notifyDataSetChanged()
                    dismissLoadingDialog()
                    setBtnText()
                }


            }
        }

           // The server result ends the loading that started with the device read, and it replaces
           // the cached records used for row clicks.
           routeBookViewModel.byIdsLieveData.observe(this@DeviceRouteBookActivity){
               runOnUiThread {
                   dismissLoadingDialog()
               }
                routebooksOnline.clear()
                routebooksOnline.addAll(it!!)
               adapter.setOnlineList(it)
            }



        // The watcher is tied to this lifecycle, and only a disconnect acts, by finishing the
        // screen on the UI thread.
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


    private fun deleteRoutebookInDevice( route :Route) {
        // The done callback closes the non-cancellable loading dialog; after the delete finishes,
        // the list is re-read so the count and rows reflect the device.
        this@DeviceRouteBookActivity.xossSGDeviceViewModel.deleteDeletableList(listOf(route), {

        },{ routebook: IDeletable, aBoolean: Boolean ->
            dismissLoadingDialog()
        }, {
            this@DeviceRouteBookActivity.xossSGDeviceViewModel.getRouteBookList()
            snack(R.string.toast_delete_successful)
        })
    }

    /**
     * Builds the detail intent using the same extra keys that this activity reads for the device.
     */
    private fun launchDetail(
        context: Context,
        routeId: Long,
        routeModifyTime: Long,
        deviceAddress: String,
        deviceType: Int,
        deviceName: String
    ) {
        val intent = Intent(context, RouteBookDetailActivity::class.java)
        intent.putExtra("EXTRA_ROUTE_ID", routeId)
        intent.putExtra("EXTRA_ROUTE_MODIFYTIME", routeModifyTime)
        intent.putExtra("EXTRA_DEVICE_ADDRESS", deviceAddress)
        intent.putExtra("EXTRA_DEVICE_TYPE", deviceType)
        intent.putExtra("EXTRA_DEVICE_NAME", deviceName)
        context.startActivity(intent)
    }

    /**
     * Passes the device extras on under the keys that initView reads, so the import screen targets
     * the same device.
     */
    private fun launchImport(context: Context, deviceAdress: String, deviceType: Int, deviceName: String) {
        val intent = Intent(context, ImportRouteBookActivity::class.java)
        intent.putExtra("EXTRA_DEVICE_ADDRESS", deviceAdress)
        intent.putExtra("EXTRA_DEVICE_TYPE", deviceType)
        intent.putExtra("EXTRA_DEVICE_NAME", deviceName)
        context.startActivity(intent)
    }

    /**
     * Switches from the no-data view to the content view, replaces the rows and stops the
     * pull-to-refresh indicator.
     */
    private fun notifyDataSet(data: List<Route>) {
        binding?.llNoData?.visibility = View.GONE
        binding?.llContent?.visibility = View.VISIBLE
        adapter.setList(data)
        binding?.refreshLayout?.isRefreshing = false
    }

    /**
     * With 0 routes the label is the plain string; otherwise, for example, 7 routes appends
     * "(7/20)".
     */
    private fun setBtnText() {
        binding?.btnImport?.run {
             text = if (routebookCount == 0) {
                 getString(R.string.import_routebook)
            } else {
                 getString(R.string.import_routebook) + "(" + routebookCount + "/" + ROUTEBOOK_IN_DEVICE_LIMIT + ")"
            }
        }
    }
}
