/*
 * Shows the BLE sensors already paired for one device type above a live scan list of sensors of
 * that type, and opens a per-type sensor screen when a row is tapped. The type and both section
 * titles come from the host activity's intent in initView, and SearchLogicViewModel converts
 * device descriptions and filters them by that type. SearchDeviceViewModel reports scan state and
 * found devices through callbacks that feed scanedList and its adapter. Scanning and the
 * connection-state listener start in onResume and stop in onPause, so both run only while the
 * fragment is in the foreground.
 */
package co.qualano.sprint.ui.ble.fragment

import android.content.Intent
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import connection.ConnectionStateListener
import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.databinding.LayoutBleSensorsSearchListFragmentBinding
import co.qualano.sprint.storage.db.entity.Device
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.ble.sensors.ftms.StandardFTMSDeviceActivity
import co.qualano.sprint.ui.ble.sensors.standardCadence.StandardCadenceActivity
import co.qualano.sprint.ui.ble.sensors.vortex.VortextSensorActivity
import co.qualano.sprint.ui.ble.sensors.xossheartrate.XossHeartRateBBPActivity
import co.qualano.sprint.ui.ble.sensors.xossheartrate.XossHeartRateX2ProActivity
import co.qualano.sprint.ui.ble.sensors.xossheartrate.XossHeartrateActivity
import co.qualano.sprint.ui.devices.search.component.BleDescriptionDevice
import co.qualano.sprint.ui.devices.search.component.SearchDeviceViewModel
import co.qualano.sprint.ui.devices.update.UpdateDeviceIntroActivity
import co.qualano.sprint.ui.devices.xoss.nebula.LightNebulaDeviceActivity
import co.qualano.sprint.utils.kt.runOnMainThreadDelay
import co.qualano.sprint.utils.kt.xossCoroutineScope
import app.ble.AppStorageHelper
import im.evrolio.lib.devices.api.SmartDevice
import kotlinx.coroutines.launch
import app.ble.gatt.DeviceMatcher

class BleDeviceSearchListFragment : BaseDBFragment<LayoutBleSensorsSearchListFragmentBinding>(R.layout.layout_ble_sensors_search_list_fragment) {

    /**
     * Holds the scan-list device most recently tapped; it is set just before that device is
     * connected and its screen opened.
     */
    var clickDevice: SmartDevice? = null

    /**
     * Kept as a field so onPause removes the same listener instance that onResume registered.
     */
    var connectionListener: ConnectionStateListener? = null
    /**
     * Both view models are created through createViewModelFromScope with this class's simple name
     * as the scope key.
     */
    val viewModel: SearchDeviceViewModel by lazy { createViewModelFromScope(BleDeviceSearchListFragment::class.java.simpleName, SearchDeviceViewModel::class.java) }
    val logicModel: SearchLogicViewModel by lazy { createViewModelFromScope(BleDeviceSearchListFragment::class.java.simpleName, SearchLogicViewModel::class.java) }

    /**
     * Rows are indexed through pairedList, which initView fills with the same data it hands to
     * this adapter, so a row position matches a list index.
     */
    val pairedApdater: DevicePairedAdapter by lazy {
        DevicePairedAdapter().apply {
            addChildClickViewIds(R.id.ll_root)
            setOnItemChildClickListener { adapter, view, position ->
                if (pairedList == null) {
                    Log.e("pair list", "pair list is null")
                    return@setOnItemChildClickListener
                }
                // An empty list would make the indexing below throw, so the click is dropped.
                if (pairedList.isEmpty()) {
                    Log.e("pair list", "pair list is empty")
                    return@setOnItemChildClickListener
                }

                if (pairedList.isEmpty()) {
                    Log.e("pair list", "pair list is empty")
                }
                if (pairedList[position] == null) Log.e("pairedList", "pairedList[0] == null")
                // Paired rows go straight to the device screen without calling connectDevice,
                // unlike scanned rows.
                jumpDeviceActivity(pairedList[position])

            }
        }
    }
    /**
     * The adapter receives scanedList through setList, so the clicked position indexes scanedList
     * directly.
     */
    val scanedApdapter: DeviceScanedAdapter by lazy {
        DeviceScanedAdapter().apply {
            addChildClickViewIds(R.id.ll_root)
            setOnItemChildClickListener { adapter, view, position ->
                val device = scanedList[position]
                clickDevice = device
                clickDevice?.let {
                    // The device is stored and possibly connected first, and the screen is opened
                    // after that; jumpDeviceActivity may then finish the host activity.
                    connectDevice(it)
                    jumpDeviceActivity(it)
                } ?: snack(R.string.pair_failed)
            }
        }
    }

    val pairedList: MutableList<SmartDevice> = ArrayList()
    val scanedList: MutableList<SmartDevice> = ArrayList()

    override fun initView(binding: LayoutBleSensorsSearchListFragmentBinding) {

        // Falls back to 2 when there is no activity, no intent or no extra. A search opened
        // without the extra therefore behaves as type 2, which jumpDeviceActivity maps to
        // StandardCadenceActivity.
        val searchDeviceType = activity?.let {
            it.intent?.getIntExtra("EXTRA_DEVICE_TYPE", 2)
                    ?: 2
        } ?: 2
        logicModel.searchDeviceType = searchDeviceType
        // A missing or empty extra falls back to the string resource. The same rule applies to the
        // paired title.
        val titleScanning = activity?.intent?.getStringExtra("EXTRA_TITLE_SEARCHING_DEVICE")
                ?.takeIf { it.isNotEmpty() }
                ?: getString(R.string.st_new_sensors)
        val titlePaired = activity?.intent?.getStringExtra("EXTRA_TITLE_BOUND_DEVICE")
                ?.takeIf { it.isNotEmpty() }
                ?: getString(R.string.st_my_sensors)
        // Only the scan title is set here; myTitle is set further down, and only when paired
        // devices exist.
        binding.newTitle = titleScanning

        val manager = AppStorageHelper.getBluetoothAdapter()
        // Without a Bluetooth adapter this returns before the lists are wired and before the scan
        // callbacks are installed, so nothing is shown. onResume still calls startScan.
        if (manager == null) {
            snack(R.string.st_scan_failed)
            return
        }

        binding.rvPair.layoutManager = LinearLayoutManager(requireActivity())
        // Change animations are off because scan updates call notifyItemChanged often, and each
        // call would otherwise replay a change animation.
        binding.rvPair.itemAnimator = DefaultItemAnimator().apply { setSupportsChangeAnimations(false) }
        binding.rvPair.adapter = pairedApdater

        binding.rvScan.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvScan.itemAnimator = DefaultItemAnimator().apply { setSupportsChangeAnimations(false) }
        binding.rvScan.adapter = scanedApdapter

        // The paired devices of the search type are loaded once per initView. They are copied into
        // pairedList so click positions resolve against the same data.
        logicModel.getPairedDeviceByType().run {

            pairedList.addAll(this)
            pairedApdater.setList(this)
            if (this.isNotEmpty()) binding.myTitle = titlePaired
        }

        viewModel.run {
            // true marks scanning as active; any other value clears the flag and reports a scan
            // failure.
            scanCallBack = {
                when (it) {
                    true -> binding.isScanning = true
                    else -> {
                        binding.isScanning = false
                        snack(R.string.st_scan_failed)
                    }
                }
            }

            // Each arrival is converted only to read its type. Devices of other types are ignored,
            // and matching ones are updated in place or appended. deviceUpdateCallback is assigned
            // inside this callback, so update events are handled only after the first arrival.
            deviceArrivalCallback = {
                var devicedes = logicModel.convertSmartDevice(it)

                if (logicModel.checkIsSearchingType(devicedes.type))
                    updateOrAddScanList(it)

                deviceUpdateCallback = {
                    val devicedes = logicModel.convertSmartDevice(it)
                    if (logicModel.checkIsSearchingType(devicedes.type))
                        updateScanList(it)

                }
            }
        }


    }

    /**
     * The record is written in a launched coroutine that is not awaited, so the connect below can
     * start before the write finishes. Scanning stops only when the device is neither bonded nor
     * already connected, and in that case a connection is then requested.
     */
    private fun connectDevice(device: SmartDevice) {
        //需要添加至数据中心
        xossCoroutineScope.launch {
            Device.storeOrUpdateDevice(
                    device.type,
                    device.address,
                    device.name,
                    device.rssi,
                    device.scanRecord,
                    1,
                    false,
                    App.get().currentUserId
            )
        }
        if (!AppStorageHelper.isBonded(device.address) && !AppStorageHelper.isConnectedAddress(device.address)) {
            viewModel.stopScan()
            AppStorageHelper.connect(device)
        }


    }

    /**
     *  进入相应的Activity
     */
    private fun jumpDeviceActivity(device: SmartDevice) {
        // DFU-mode devices of types 30, 31 or 32 open the update intro. Any DFU device returns
        // here without opening a sensor screen and without finishing the host.
        if (DeviceMatcher.isDfuDevice(device)) {
            when (device.type) {
                30,
                31,
                32 -> {
                    UpdateDeviceIntroActivity.start(requireActivity(), device.address, device.name)
                }
            }
            return
        }
        // Types outside the auto-connect list return early, so no screen opens and the host
        // activity stays open.
        val needAutoConnectTypes: IntArray = Device.getNeedAutoConnectTypes()
        if (!needAutoConnectTypes.toList().contains(device.type)) {
            return
        }
        // Each type maps to one activity that receives the address and type. Types 30 and 31 also
        // receive the name. For example, type 20 opens XossHeartrateActivity. A type that is in
        // the auto-connect list but has no branch here opens nothing, yet the host is still
        // finished below.
        when (device.type) {
            3, 20 ->
                Intent(
                        context,
                        XossHeartrateActivity::class.java
                ).apply {
                    putExtra("DEVICE_ADDRESS", device.address)
                    putExtra("DEVICE_TYPE", device.type)
                    startActivity(this)
                }
            29 ->
                Intent(
                        context,
                        StandardFTMSDeviceActivity::class.java
                ).apply {
                    putExtra("DEVICE_ADDRESS", device.address)
                    putExtra("DEVICE_TYPE", device.type)
                    startActivity(this)
                }
            2 ->
                Intent(
                        context,
                        StandardCadenceActivity::class.java
                ).apply {
                    putExtra("DEVICE_ADDRESS", device.address)
                    putExtra("DEVICE_TYPE", device.type)
                    startActivity(this)
                }
            30 ->
                Intent(
                        context,
                        XossHeartRateX2ProActivity::class.java
                ).apply {
                    putExtra("DEVICE_ADDRESS", device.address)
                    putExtra("DEVICE_TYPE", device.type)
                    putExtra("DEVICE_NAME", device.name)
                    startActivity(this)
                }
            31 ->
                Intent(
                        context,
                        XossHeartRateBBPActivity::class.java
                ).apply {
                    putExtra("DEVICE_ADDRESS", device.address)
                    putExtra("DEVICE_TYPE", device.type)
                    putExtra("DEVICE_NAME", device.name)
                    startActivity(this)
                }
            23 ->
                Intent(
                        context,
                        VortextSensorActivity::class.java
                ).apply {
                    putExtra("DEVICE_ADDRESS", device.address)
                    putExtra("DEVICE_TYPE", device.type)
                    startActivity(this)
                }
            32 ->
                Intent(context, LightNebulaDeviceActivity::class.java).apply {
                    putExtra("DEVICE_ADDRESS", device.address)
                    putExtra("DEVICE_TYPE", device.type)
                    startActivity(this)
                }
        }
        //当启动了其它页面后 需要finish当前的页面
        runOnMainThreadDelay(300L) { requireActivity().finish() }
    }

    private fun registBleStateListener() {
        // State 2 and state 4 both refresh the paired row whose address matches the event, state 8
        // only logs, and every other state is ignored.
        this.connectionListener = ConnectionStateListener { device, state, property ->
            when (state) {
                2 -> {
                    Log.d("SearchFragment", "on connected ${device.name}")
                    pairedApdater.data.forEachIndexed { index, smartDevice ->
                        if (smartDevice.address == device.address) {
                            pairedApdater.notifyItemChanged(index)
                            // return@forEachIndexed ends only the current lambda call, so the
                            // remaining rows are still compared.
                            return@forEachIndexed
                        }
                    }
                }
                8 -> {
                    Log.d("SearchFragment", "service discovered ${device.name}")
                }
                4 -> {
                    Log.d("SearchFragment", "on disconnected ${device.name}")
                    pairedApdater.data.forEachIndexed { index, smartDevice ->
                        if (smartDevice.address == device.address) {
                            pairedApdater.notifyItemChanged(index)
                            return@forEachIndexed
                        }
                    }
                }
            }
        }
        AppStorageHelper.addConnectionStateListener(connectionListener)

    }

    private fun unregistBleStateListner() {
        // Unregisters the instance stored by registBleStateListener.
        AppStorageHelper.removeConnectionStateListener(connectionListener)
    }

    /**
     * Appends only when no entry shares the address. For example, a second arrival of an address
     * already listed replaces that row instead of adding another one.
     */
    private fun updateOrAddScanList(device: BleDescriptionDevice) {
        if (!updateScanList(device)) {
            scanedList.add(logicModel.convertSmartDevice(device))
            scanedApdapter.setList(scanedList)
        }
    }

    /**
     * Matches by address, swaps in a freshly converted SmartDevice and refreshes just that row. It
     * returns true when any entry matched, which tells updateOrAddScanList not to append.
     */
    internal fun updateScanList(device: BleDescriptionDevice): Boolean {
        var isUpdate = false
        scanedList.forEachIndexed { index, smartDevice ->
            if (device.address == smartDevice.address) {
                scanedList[index] = logicModel.convertSmartDevice(device)
                scanedApdapter.notifyItemChanged(index)
                isUpdate = true
                return@forEachIndexed
            }
        }
        return isUpdate
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_device_search_ble, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The refresh item only stops the scan and consumes the event; scanning restarts in
            // onResume.
            R.id.device_refresh_ble -> {
                viewModel.stopScan()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Scanning is stopped and the listener removed together, mirroring onResume.
        viewModel.stopScan()
        unregistBleStateListner()
    }

    override fun onResume() {
        super.onResume()
        // A scan starts each time the fragment resumes, including after returning from another
        // screen.
        viewModel.startScan()
        registBleStateListener()
    }

    companion object {
        /**
         * Creates the fragment with no arguments; its configuration is read from the host
         * activity's intent instead.
         */
        fun newInstance() = BleDeviceSearchListFragment()
    }
}
