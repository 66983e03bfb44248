/*
 * Loads animation entries from the repository into observable data, and scans for a device's
 * bootloader at the Bluetooth address after the given one. One field holds the scanner: starting
 * cancels any earlier scan, and stopping cancels and clears it.
 */
package co.qualano.sprint.ui.devices.xoss.nebula.nebula

import android.app.Application
import android.bluetooth.BluetoothDevice
import app.ble.gatt.DeviceUtils
import co.qualano.sprint.ui.base.AutoLiveData
import co.qualano.sprint.ui.devices.utils.BleCompatScannerUtil
import co.qualano.sprint.viewmodel.BaseViewModel
import co.qualano.sprint.viewmodel.SingleLiveEvent

class NebulaViewModel(application: Application) : BaseViewModel(application) {

    private var dfuDeviceScanner: BleCompatScannerUtil? = null

    internal val nebulaAnimUrls = AutoLiveData<List<NebulaAnimation>>()

    internal val dfuDeviceScanResultLiveData = SingleLiveEvent<Pair<String, String>>()

    fun getAnimationPreviewImg(ids: List<Int>) {
        execute({
            getNebulaAnimUrls().postValue(NebulaRepository.getInstance().getAnimationPreviewImages(ids))
        })
    }

    fun startDfuScanner(address: String) {
        // Cancels a scan still running, so only one scanner posts results.
        dfuDeviceScanner?.cancel()
        // The DFU bootloader advertises under the next MAC address
        val mac = DeviceUtils.nextMacAddress(address)
        // Each found device is posted as an address-to-name pair.
        dfuDeviceScanner = BleCompatScannerUtil(mac, 10000L, { device: BluetoothDevice ->
            getDfuDeviceScanResultLiveData().postValue(device.address to device.name)
        }, {

        }).apply {
            scan()
        }
    }

    fun stopDfuScanner() {
        dfuDeviceScanner?.cancel()
        // Clearing the field makes a repeated stop call do nothing.
        dfuDeviceScanner = null
    }

    fun getDfuDeviceScanResultLiveData(): SingleLiveEvent<Pair<String, String>> = dfuDeviceScanResultLiveData
    fun getNebulaAnimUrls(): AutoLiveData<List<NebulaAnimation>> = nebulaAnimUrls
}
