/*
 * Runs a BLE scan through the Nordic scanner compat library for the search screen. Each named
 * device is reported once through deviceArrivalCallback when first seen; later results for the
 * same address go to deviceUpdateCallback. tempDevice tracks the addresses already seen and is
 * cleared on every start and stop, so a restarted scan reports every device as new again.
 * scanCallBack gets true when startScan succeeds and false when the scanner reports a failure. Set
 * the callbacks before calling startScan.
 */
package co.qualano.sprint.ui.devices.search.component

import android.app.Application
import android.bluetooth.BluetoothAdapter
import co.qualano.sprint.viewmodel.BaseViewModel
import logging.Logger
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

class SearchDeviceViewModel(application: Application) : BaseViewModel(application) {

    var scanCallBack: (Boolean) -> Unit = {}

    var deviceArrivalCallback: (BleDescriptionDevice) -> Unit = {}

    var deviceUpdateCallback: ((BleDescriptionDevice) -> Unit)? = null


    private var tempDevice = mutableListOf<String>()

    private val scanner = BluetoothLeScannerCompat.getScanner()

    /**
     * Non-legacy mode reports extended advertisements as well; batching can delay results on
     * hardware that supports it.
     */
    private val settings: ScanSettings = ScanSettings.Builder()
        .setLegacy(false)
        .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
        .setUseHardwareBatchingIfSupported(true)
        .build()

    private val scanCallback: ScanCallback = object : ScanCallback() {
        override fun onScanFailed(errorCode: Int) {
            // the scanner could not be registered: turn the Bluetooth adapter off
            if (errorCode == ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED) {
                BluetoothAdapter.getDefaultAdapter().disable()
            }
            scanCallBack.invoke(false)
            Logger.i("SearchDeviceViewModel", "On scan failed")
        }

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // Devices without a name are skipped, because BleDescriptionDevice needs a name and
            // derives its row type from it.
            if (result.device.name.isNullOrEmpty())
                return

            // This check separates a first sighting from a repeat; the lookup is a linear search
            // through the list.
            if (!tempDevice.contains(result.device.address)) {
                tempDevice.add(result.device.address)

                deviceArrivalCallback.invoke(
                    BleDescriptionDevice(
                        address = result.device.address,
                        name = result.device.name,
                        rssi = result.rssi,
                        device = result.device,
                        scanRecord = result.scanRecord?.bytes
                    )
                )

                Logger.i(
                    "SearchDeviceViewModel",
                    "On scan device:" + result.device.name + " address: " + result.device.address
                )

            } else {
                deviceUpdateCallback?.invoke(
                    BleDescriptionDevice(
                        address = result.device.address ?: "",
                        name = result.device.name ?: "",
                        rssi = result.rssi,
                        device = result.device,
                        scanRecord = result.scanRecord?.bytes
                    )
                )
            }
        }
    }

    /**
     * Stops the scan so that the callback does not keep running after the ViewModel is gone.
     */
    override fun onCleared() {
        scanner.stopScan(scanCallback)
        super.onCleared()
    }

    fun startScan() {
        try {
            tempDevice.clear()
            // A null filter list means every advertising device is reported. scanCallBack(true)
            // runs only if this call did not throw; if it throws, the exception is only logged and
            // no callback runs.
            scanner.startScan(null, settings, scanCallback)
            scanCallBack.invoke(true)
        } catch (e: Exception) {
            Logger.d("startScan", e.message)
        }
    }

    fun stopScan() {
        try {
            tempDevice.clear()
            scanner.stopScan(scanCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
