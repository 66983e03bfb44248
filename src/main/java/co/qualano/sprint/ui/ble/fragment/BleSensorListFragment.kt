/*
 * Shows the Bluetooth sensors found by a scan and opens a detail or firmware-update screen for the
 * one tapped. initView builds a SearchSprintPresenterImpl, using a device-type filter read from
 * the host activity's intent, and gives that same object to BleSensorListAdapter. The presenter
 * therefore supplies the list data and reports changes through the SearchSprintView callbacks,
 * which this fragment turns into adapter notify calls. Scanning runs only between onResume and
 * onPause, cadence and heart-rate values from BleSensorDataViewModel are passed into the adapter,
 * and the presenter is released in onDestroy.
 */
package co.qualano.sprint.ui.ble.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.databinding.LayoutBleSensorsListFragmentBinding
import co.qualano.sprint.presenter.sprint.SearchSprintPresenter
import co.qualano.sprint.presenter.sprint.impl.SearchSprintPresenterImpl
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.ble.sensors.ftms.StandardFTMSDeviceActivity
import co.qualano.sprint.ui.ble.sensors.standardCadence.StandardCadenceActivity
import co.qualano.sprint.ui.ble.sensors.vortex.VortextSensorActivity
import co.qualano.sprint.ui.ble.sensors.xossheartrate.XossHeartRateBBPActivity
import co.qualano.sprint.ui.ble.sensors.xossheartrate.XossHeartRateX2ProActivity
import co.qualano.sprint.ui.ble.sensors.xossheartrate.XossHeartrateActivity
import co.qualano.sprint.ui.devices.update.UpdateDeviceIntroActivity
import co.qualano.sprint.ui.devices.xoss.nebula.LightNebulaDeviceActivity
import co.qualano.sprint.view.sprint.SearchSprintView
import co.qualano.sprint.viewmodel.ble.BleSensorDataViewModel
import app.ble.AppStorageHelper
import app.ble.gatt.DeviceMatcher
import im.evrolio.lib.devices.api.SmartDevice

class BleSensorListFragment : BaseDBFragment<LayoutBleSensorsListFragmentBinding>(R.layout.layout_ble_sensors_list_fragment), SearchSprintView, BleSensorListAdapter.OnSensorClickListener {
    /**
     * Assigned in initView. onClick dereferences it with !!, so a tap must come after initView has
     * run.
     */
    private var presenter: SearchSprintPresenter? = null

    private var bleSensorListAdapter: BleSensorListAdapter? = null

    private val bleSensorDataViewModel: BleSensorDataViewModel by viewModels()

    companion object {
        fun newInstance(): BleSensorListFragment {
            return BleSensorListFragment()
        }
    }

    override fun initView(binding: LayoutBleSensorsListFragmentBinding) {
        // Falls back to 2 when there is no host activity or its intent lacks the extra. The
        // presenter receives this value as its device-type filter.
        var filterDeviceType = 2
        activity?.intent?.let {
            filterDeviceType = it.getIntExtra("EXTRA_DEVICE_TYPE", 2)
        }
        // This fragment is passed in as the view, so the presenter's callbacks land in the notify
        // methods below. The same instance then backs the adapter.
        val presenterImpl = SearchSprintPresenterImpl(context, AppStorageHelper.getDeviceProvider(), this, filterDeviceType)
        presenter = presenterImpl
        bleSensorListAdapter = BleSensorListAdapter(presenterImpl)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // With change animations off, rows refreshed through notifyDeviceUpdate redraw in place
        // instead of cross-fading.
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        binding.recyclerView.adapter = bleSensorListAdapter
        bleSensorListAdapter!!.onSensorClickListener = this

        // A missing or empty intent extra uses the string resource instead. For example, an empty
        // "EXTRA_TITLE_BOUND_DEVICE" still shows st_my_sensors.
        bleSensorListAdapter?.bondedTitle = activity?.intent?.getStringExtra(
                "EXTRA_TITLE_BOUND_DEVICE"
        )?.takeIf { it.isNotEmpty() } ?: getString(R.string.st_my_sensors)
        bleSensorListAdapter?.searchingTitle = activity?.intent?.getStringExtra(
                "EXTRA_TITLE_SEARCHING_DEVICE"
        )?.takeIf { it.isNotEmpty() } ?: getString(R.string.st_new_sensors)
    }

    /**
     * Returns the App singleton's application context rather than this fragment's own context.
     */
    override fun getApplicationContext(): Context {
        return App.get().applicationContext
    }

    override fun notifyDataChanged() {
        bleSensorListAdapter?.notifyDataSetChanged()
    }

    override fun notifyDeviceUpdate(pos: Int) {
        bleSensorListAdapter?.notifyItemChanged(pos)
    }

    override fun notifyInsertedDevice() {
        bleSensorListAdapter?.let { it.notifyItemInserted(it.itemCount) }
    }

    override fun onClick(device: SmartDevice) {
        // DFU devices never reach shouldDeviceSave. Only types 30 and 31 open the update intro,
        // and any other DFU type is ignored.
        if (DeviceMatcher.isDfuDevice(device)) {
            // Only these device types open the firmware update intro
            when (device.type) {
                30 -> {
                    UpdateDeviceIntroActivity.start(requireActivity(), device.address, device.name)
                }
                31 -> {
                    UpdateDeviceIntroActivity.start(requireActivity(), device.address, device.name)
                }
                else -> {}
            }
        } else {
            // If the presenter returns false, no screen opens for the tapped device.
            if (!presenter!!.shouldDeviceSave(device)) {
                return
            }
            // Each handled type opens its own activity with the address and type as extras. Types
            // 3 and 20 share XossHeartrateActivity, and types 30 and 31 also pass the name. A
            // non-DFU type 30 opens XossHeartRateX2ProActivity, while a DFU type 30 goes to the
            // update intro. Unlisted types do nothing.
            when (device.type) {
                32 -> {
                    startActivity(
                            Intent(context, LightNebulaDeviceActivity::class.java).apply {
                                putExtra("DEVICE_ADDRESS", device.address)
                                putExtra("DEVICE_TYPE", device.type)
                            })
                }
                3, 20 -> {
                    startActivity(Intent(context, XossHeartrateActivity::class.java).apply {
                        putExtra("DEVICE_ADDRESS", device.address)
                        putExtra("DEVICE_TYPE", device.type)
                    })
                }
                30 -> {
                    startActivity(Intent(context, XossHeartRateX2ProActivity::class.java).apply {
                        putExtra("DEVICE_ADDRESS", device.address)
                        putExtra("DEVICE_TYPE", device.type)
                        putExtra("DEVICE_NAME", device.name)
                    })
                }
                31 -> {
                    startActivity(Intent(context, XossHeartRateBBPActivity::class.java).apply {
                        putExtra("DEVICE_ADDRESS", device.address)
                        putExtra("DEVICE_TYPE", device.type)
                        putExtra("DEVICE_NAME", device.name)
                    })
                }
                2 -> {
                    startActivity(Intent(context, StandardCadenceActivity::class.java).apply {
                        putExtra("DEVICE_ADDRESS", device.address)
                        putExtra("DEVICE_TYPE", device.type)
                    })
                }
                23 -> {
                    startActivity(Intent(context, VortextSensorActivity::class.java).apply {
                        putExtra("DEVICE_ADDRESS", device.address)
                        putExtra("DEVICE_TYPE", device.type)
                    })
                }
                29 -> {
                    startActivity(Intent(context, StandardFTMSDeviceActivity::class.java).apply {
                        putExtra("DEVICE_ADDRESS", device.address)
                        putExtra("DEVICE_TYPE", device.type)
                    })
                }
                else -> {}
            }
        }
    }

    /**
     * Both observers use the fragment as lifecycle owner and skip null values. Each non-null
     * reading is handed to the adapter's updateValue.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bleSensorDataViewModel.cadenceLiveData.observe(this) {
            it?.let {
                bleSensorListAdapter!!.updateValue(it)
            }
        }
        bleSensorDataViewModel.heartRateLiveData.observe(this) {
            it?.let {
                bleSensorListAdapter!!.updateValue(it)
            }
        }
    }

    /**
     * Adds the menu holding the device_refresh_ble item that onOptionsItemSelected handles.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_device_search_ble, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Refresh calls the presenter's clear and consumes the event. Every other item is left to
        // the superclass.
        if (id == R.id.device_refresh_ble) {
            presenter?.clear()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stopping here and starting again in onResume means the scan runs only while the fragment is
     * in the foreground.
     */
    override fun onPause() {
        super.onPause()
        presenter?.stopScan()
    }

    override fun onResume() {
        super.onResume()
        presenter?.startScan()
    }

    /**
     * Scan start and stop need no UI change here, so both callbacks are empty.
     */
    override fun onStartScan() {}
    override fun onStopScan() {}
}
