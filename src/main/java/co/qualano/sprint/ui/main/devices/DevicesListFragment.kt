/*
 * Shows the user's bound bike computers, sensors and lights in three lists and opens a detail
 * activity for a tapped item, chosen by the device's numeric type. The three add actions each log
 * an analytics event and then go through checkPermission, which runs its callback only once the
 * needed permissions are granted and GPS and Bluetooth are on. onCreate registers the fragment
 * with AppStorageHelper as a connection and device state listener, and onDestroy removes it. Every
 * connection change and every onResume calls refreshList, which reloads all three adapters from
 * the two view models. Live cadence and heart-rate values are pushed into the sensor adapter as
 * they arrive.
 */
package co.qualano.sprint.ui.main.devices

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import connection.ConnectionStateListener
import peer.DeviceStateListener
import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentDevicesListBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.ble.SearchBleSensorActivity
import co.qualano.sprint.ui.ble.sensors.ftms.StandardFTMSDeviceActivity
import co.qualano.sprint.ui.ble.sensors.standardCadence.StandardCadenceActivity
import co.qualano.sprint.ui.ble.sensors.vortex.VortextSensorActivity
import co.qualano.sprint.ui.ble.sensors.xossheartrate.XossHeartRateBBPActivity
import co.qualano.sprint.ui.ble.sensors.xossheartrate.XossHeartRateX2ProActivity
import co.qualano.sprint.ui.ble.sensors.xossheartrate.XossHeartrateActivity
import co.qualano.sprint.ui.devices.xoss.home.XossDeviceHomeActivity
import co.qualano.sprint.ui.devices.xoss.nebula.LightNebulaDeviceActivity
import co.qualano.sprint.ui.devices.xoss.sg.xpair.XPairLauncher
import co.qualano.sprint.ui.tool.permission.BluetoothPermissionDialog
import co.qualano.sprint.ui.tool.permission.PermissionConstants
import co.qualano.sprint.utils.DensityUtil
import co.qualano.sprint.utils.SensorEnableUtil
import co.qualano.sprint.utils.event.BundleWrapper
import co.qualano.sprint.utils.event.FirebaseEventUtils
import co.qualano.sprint.utils.kt.xossCoroutineScope
import co.qualano.sprint.view.IPermissionInspector
import co.qualano.sprint.viewmodel.ble.BleBikeComputerDataViewModel
import co.qualano.sprint.viewmodel.ble.BleSensorDataViewModel
import co.qualano.sprint.widget.ChoiceBottomSheetFragment
import co.qualano.sprint.widget.DeviceTypeSheetFragment
import co.qualano.sprint.widget.LostBondStateBottomSheetDialog
import co.qualano.sprint.widget.SensorListSpaceItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import im.evrolio.lib.devices.api.SmartDevice
import app.ble.AppStorageHelper
import analytics.AnalyticsEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DevicesListFragment : BaseDBFragment<FragmentDevicesListBinding>(R.layout.fragment_devices_list),
    ConnectionStateListener, DeviceStateListener {

    /**
     * Fragment-scoped view model that supplies the bound sensor and light lists, the live cadence
     * and heart-rate data, and local removal of a device.
     */
    val sensorViewModel by viewModels<BleSensorDataViewModel>()
    val computerViewModel by viewModels<BleBikeComputerDataViewModel>()
    /**
     * Keyed by device address. bondStateLost dismisses and replaces any earlier sheet for the same
     * address, so each address holds at most one sheet. refreshList dismisses every sheet and
     * empties the map.
     */
    val tempBondBottomSheetFragments: HashMap<String, ChoiceBottomSheetFragment> = HashMap<String, ChoiceBottomSheetFragment>()

    /**
     * Assigned in onCreate. It is read only inside the bike computer add action's permission
     * callback, which runs on a tap after the view exists.
     */
    private lateinit var xPairLauncher: XPairLauncher

    /**
     * Only type 32 opens an activity, and it receives the address and type as extras. A tap on an
     * item of any other type does nothing.
     */
    val lightAdapter = DevicesSensorAdaper().apply {
        setOnItemClickListener { adapter, view, position ->
            val device = adapter.getItem(position) as SmartDevice

            when (device.type) {
                32 -> {
                    val intent = Intent(this@DevicesListFragment.context, LightNebulaDeviceActivity::class.java).apply {
                        putExtra("DEVICE_ADDRESS", device.address)
                        putExtra("DEVICE_TYPE", device.type)
                    }
                    startActivity(intent)
                }

                else -> {

                }
            }

        }
    }

    /**
     * Types 2, 3, 20 and 23 only choose an activity class and fall through to the shared block at
     * the end, which adds the address and type. Types 29, 30 and 31 build their full intent, start
     * it and return early. For example, type 20 opens with DEVICE_ADDRESS and DEVICE_TYPE only,
     * while type 30 also gets DEVICE_NAME.
     */
    val sensorAdapter = DevicesSensorAdaper().apply {
        setOnItemClickListener { adapter, view, position ->
            val device = adapter.getItem(position) as SmartDevice
            var intent: Intent? = null
            when (device.type) {
                2 -> {
                    intent = Intent(this@DevicesListFragment.context, StandardCadenceActivity::class.java)
                }

                3,
                20 -> {
                    intent = Intent(this@DevicesListFragment.context, XossHeartrateActivity::class.java)
                }

                29 -> {
                    intent = Intent(this@DevicesListFragment.context, StandardFTMSDeviceActivity::class.java).apply {
                        putExtra("DEVICE_ADDRESS", device.address)
                        putExtra("DEVICE_TYPE", device.type)
                    }
                    startActivity(intent)
                    // Returning here keeps the shared block below from adding extras again and
                    // starting the same intent a second time.
                    return@setOnItemClickListener
                }

                30,
                31 -> {

                    // Both 30 and 31 reach this branch: 30 opens one activity class and 31 opens
                    // the other, with identical extras.
                    if (device.type == 30) {
                        intent = Intent(this@DevicesListFragment.context, XossHeartRateX2ProActivity::class.java).apply {
                            putExtra("DEVICE_ADDRESS", device.address)
                            putExtra("DEVICE_TYPE", device.type)
                            putExtra("DEVICE_NAME", device.name)
                        }
                    } else {
                        intent = Intent(this@DevicesListFragment.context, XossHeartRateBBPActivity::class.java).apply {
                            putExtra("DEVICE_ADDRESS", device.address)
                            putExtra("DEVICE_TYPE", device.type)
                            putExtra("DEVICE_NAME", device.name)
                        }
                    }
                    startActivity(intent)
                    return@setOnItemClickListener
                }


                23 -> {
                    intent = Intent(this@DevicesListFragment.context, VortextSensorActivity::class.java)
                }
                else -> {

                }
            }
            // The intent is still null for any type not listed above, so such a tap starts
            // nothing.
            intent?.let {
                it.putExtra("DEVICE_ADDRESS", device.address)
                it.putExtra("DEVICE_TYPE", device.type)
                startActivity(it)
            }
        }
    }

    /**
     * Every bike computer opens the same home activity. The only difference is the generation
     * extra: "IS_FG" when isFGBikeComputer accepts the type, otherwise "IS_SG". These extras use
     * EXTRA_-prefixed keys, unlike the sensor and light lists.
     */
    val bikeComputerAdater = DevicesBikeComputerAdater().apply {
        setOnItemClickListener { adapter, view, position ->
            val device = adapter.getItem(position) as SmartDevice
            var intent: Intent? = null
            if (computerViewModel.isFGBikeComputer(device.type)) {
                intent = Intent(activity, XossDeviceHomeActivity::class.java).apply {
                    putExtra("EXTRA_DEVICE_ADDRESS", device.address)
                    putExtra("EXTRA_DEVICE_TYPE", device.type)
                    putExtra("EXTRA_DEVICE_NAME", device.name)
                    putExtra(
                        "EXTRA_BIKE_COMPUTER_GENERATION",
                        "IS_FG"
                    )
                }
            } else {
                intent = Intent(activity, XossDeviceHomeActivity::class.java).apply {
                    putExtra("EXTRA_DEVICE_ADDRESS", device.address)
                    putExtra("EXTRA_DEVICE_TYPE", device.type)
                    putExtra("EXTRA_DEVICE_NAME", device.name)
                    putExtra(
                        "EXTRA_BIKE_COMPUTER_GENERATION",
                        "IS_SG"
                    )
                }
            }
            startActivity(intent)
            // Logged after the activity is started, with the user id and the device type.
            FirebaseEventUtils.getInstance().send(
                AnalyticsEvents.KEY_EVENT_ENTER_BC_NEW,
                BundleWrapper().putValue(
                    "user_id",
                    AccountManager.getInstance().userId
                ).putValue("device_type", device.type)
            )
        }
    }


    /**
     * On API S and above the Bluetooth-only permission set is requested; below S the location plus
     * Bluetooth set is used. The block below runs only when
     * checkAndRequestPermissionsWithRationale returns true. A rationale request shows a Bluetooth
     * permission sheet, where the positive button confirms through the given callback and the
     * negative button only dismisses the sheet.
     */
    fun checkPermission(permissionGrantCallBack: () -> Unit) {
        val targetPermissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PermissionConstants.PERMISSIONS_BLUETOOTH_REQUIRED_S
            else PermissionConstants.PERMISSIONS_LOCATION_BLUETOOTH_REQUIRED

        if (checkAndRequestPermissionsWithRationale(
                targetPermissions, object : IPermissionInspector.PermissionRationaleCallback {
                    override fun onRequestRationale(callback: IPermissionInspector.PermissionRationaleConfirmCallback?) {
                        BluetoothPermissionDialog.show(
                            childFragmentManager, object : ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler {
                                override fun onNegativeBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
                                    bottomSheetDialogFragment.dismiss()
                                }

                                override fun onPositiveBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
                                    bottomSheetDialogFragment.dismiss()
                                    callback?.onRequestRationaleConfirmed()
                                }

                            }

                        )

                    }

                    // With no rationale to show, nothing extra happens here.
                    override fun onUnShowRationale() {

                    }

                }
            )){
            // The location permission check only applies from M up to below S, because on S and
            // above, and below M, the first condition is already true. GPS and Bluetooth must also
            // both be enabled. If any check fails, the callback is not run from here and the user
            // has to tap again.
            if ((SensorEnableUtil.isSdkVersionAboveS() || !SensorEnableUtil.isSdkVersionAboveM() || SensorEnableUtil.checkGPSPermission(
                    activity
                )) && SensorEnableUtil.checkGpsEnabled(activity) && SensorEnableUtil.checkBluetoothEnable(
                    activity,
                    11
                )
            ) {
                permissionGrantCallBack()
            }

        }


    }

    /**
     * Binds the action handler and sets up the three lists. The adapters are fields, so they
     * outlive any single view.
     */
    override fun initView(binding: FragmentDevicesListBinding) {

        binding.actionHandler = object : ActionHandler {
            override fun onGoNewBikeComputerConnect() {
                FirebaseEventUtils.getInstance().send(
                    AnalyticsEvents.KEY_EVENT_CLICK_ADD_BIKE_COMPUTER,
                    BundleWrapper().putValue("user_id", AccountManager.getInstance().userId)
                )
                // The device type sheet is given xPairLauncher, which is set up in onCreate.
                checkPermission {
                    DeviceTypeSheetFragment.newInstance(xPairLauncher)
                        .show(childFragmentManager, "device_type")
                }
            }

            override fun onGoNewSensorConnect() {
                FirebaseEventUtils.getInstance().send(
                    AnalyticsEvents.KEY_EVENT_CLICK_ADD_SENSOR,
                    BundleWrapper().putValue("user_id", AccountManager.getInstance().userId)
                )
                checkPermission {
                    val intent = Intent(activity, SearchBleSensorActivity::class.java)
                        .apply { putExtra("EXTRA_DEVICE_TYPE", 1000); }
                    startActivity(intent)
                }

            }

            override fun onGoLightsConnect() {
                FirebaseEventUtils.getInstance().send(
                    AnalyticsEvents.KEY_EVENT_CLICK_ADD_LIGHTS,
                    BundleWrapper().putValue("user_id", AccountManager.getInstance().userId)
                )
                checkPermission {
                    val intent = Intent(activity, SearchBleSensorActivity::class.java)
                        .apply {
                            // The light search uses type 1005 and passes its own title strings,
                            // which the sensor search does not set.
                            putExtra("EXTRA_DEVICE_TYPE", 1005)
                            putExtra("EXTRA_TITLE", getString(R.string.st_light))
                            putExtra(
                                "EXTRA_TITLE_BOUND_DEVICE",
                                getString(R.string.st_mine_lights)
                            )
                            putExtra(
                                "EXTRA_TITLE_SEARCHING_DEVICE",
                                getString(R.string.st_searching_lights)
                            )
                        }
                    startActivity(intent)
                }
            }

        }

        // 5dp is converted to pixels once, and the same decoration instance is added to both
        // two-column grids.
        val spacingInPixels = DensityUtil.dp2px(5F)
        val itemDecoration = SensorListSpaceItemDecoration(spacingInPixels, spacingInPixels)
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@DevicesListFragment.context, 2)
            addItemDecoration(itemDecoration)
            // Turning off change animations makes rows refresh without a crossfade when
            // updateValue pushes frequent live values.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            adapter = sensorAdapter
        }

        binding.rvBikeComputer.apply {
            // reverseLayout true lays items out from the bottom, so the last item in the list is
            // drawn at the top.
            layoutManager = LinearLayoutManager(this@DevicesListFragment.context, LinearLayoutManager.VERTICAL, true)
            itemAnimator = DefaultItemAnimator().apply {
                supportsChangeAnimations = false
            }
            adapter = bikeComputerAdater

        }


        binding.recyclerViewLight.apply {
            layoutManager = GridLayoutManager(this@DevicesListFragment.context, 2)
            addItemDecoration(itemDecoration)
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            adapter = lightAdapter
        }

    }

    /**
     * Dismisses any sheet already shown for this address, then shows a new lost-bond sheet on the
     * parent fragment manager. Its positive button asks the sensor view model to remove the device
     * from local storage.
     */
    private fun bondStateLost(address: String) {
        val old = tempBondBottomSheetFragments[address]
        old?.dismiss()
        tempBondBottomSheetFragments.remove(address)
        val bottomSheetFragment =
            LostBondStateBottomSheetDialog.show(
                parentFragmentManager, object : ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler {
                    override fun onNegativeBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
                        bottomSheetDialogFragment.dismiss()
                    }

                    override fun onPositiveBtnClick(bottomSheetDialogFragment: BottomSheetDialogFragment) {
                        // remove local
                        sensorViewModel.innerRemoveDeviceFromLocal(address)
                    }
                }

            )

        // Kept so that a later call for the same address, or refreshList, can dismiss it.
        tempBondBottomSheetFragments[address] = bottomSheetFragment
    }

    /**
     * Reads the three bound lists, hides the title of each empty section, and hands each adapter
     * its list.
     */
    private fun refreshList() {
        val boundedSensorDevices = sensorViewModel.boundedSensorDevices
        if (boundedSensorDevices == null || boundedSensorDevices.isEmpty()) {
            binding?.txtSensorTitle?.visibility = View.GONE
        }
        // Only hides the title when the list is null or empty; nothing here sets it back to
        // visible, so a title hidden once stays hidden until the view is rebuilt. The list itself
        // is always copied with toMutableList before it reaches the adapter.
        sensorAdapter.setList((boundedSensorDevices.toMutableList()))

        val boundedComputerDevices = computerViewModel.boundedComputerDevices
        if (boundedComputerDevices == null || boundedComputerDevices.isEmpty()) {
            binding?.txtComputerTitle?.visibility = View.GONE
        }
        bikeComputerAdater.setList((boundedComputerDevices.toMutableList()))

        val boundedLightDevices = sensorViewModel.boundedLightDevices
        if (boundedLightDevices == null || boundedLightDevices.isEmpty()) {
            binding?.txtSensorTitleLight?.visibility = View.GONE
        }
        lightAdapter.setList((boundedLightDevices.toMutableList()))
        // 清理其他频繁异常的对话框
        xossCoroutineScope.launch(Dispatchers.Main) {
            tempBondBottomSheetFragments.entries.forEach { it.value.dismiss() }
            tempBondBottomSheetFragments.clear()
        }

    }

    /**
     * Any connection change on any device reloads all three lists. The device and the old and new
     * states are not used.
     */
    override fun onConnectionStateChanged(
        device: SmartDevice?,
        oldState: Int,
        newState: Int
    ) {
        refreshList()
    }

    override fun onDeviceStateChanged(device: SmartDevice?, state: Int) {
        // Do nothing here
    }

    /**
     * Implemented in initView and set on the data binding. Each method logs an analytics event and
     * then goes through checkPermission.
     */
    interface ActionHandler {
        fun onGoNewBikeComputerConnect()
        fun onGoNewSensorConnect()
        fun onGoLightsConnect()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built with the host activity's result registry (the !! throws if the fragment has no
        // activity) and added as a lifecycle observer so it follows this fragment's lifecycle.
        xPairLauncher = XPairLauncher(originContext = requireContext(),
            activity?.activityResultRegistry!!
        ).also {
            lifecycle.addObserver(it)
        }

        // Observed with the fragment as lifecycle owner, so the observers live from onCreate to
        // onDestroy rather than per view. Null values are skipped.
        sensorViewModel.cadenceLiveData.observe(this) {
            it?.let { data->
                sensorAdapter.updateValue(data)
            }

        }
        sensorViewModel.heartRateLiveData.observe(this) { hrData->
            hrData?.let { data->
                sensorAdapter.updateValue(data)
            }

        }
        // Paired with the removals in onDestroy, so the fragment stops getting callbacks once it
        // is destroyed.
        AppStorageHelper.addConnectionStateListener(this)
        AppStorageHelper.addDeviceStateListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppStorageHelper.removeConnectionStateListener(this)
        AppStorageHelper.removeDeviceStateListener(this)
    }

    /**
     * Only calls super. The listeners stay registered while paused.
     */
    override fun onPause() {
        super.onPause()
    }

    /**
     * Reloading on resume picks up bound devices that were added or removed while another screen
     * was in front.
     */
    override fun onResume() {
        super.onResume()
        refreshList()
    }
}
