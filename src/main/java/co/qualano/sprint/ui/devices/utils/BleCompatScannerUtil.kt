/*
 * Scans for Bluetooth LE devices until one whose address equals targetAddress is seen, or until
 * the time limit runs out. scan starts the scan and, when duration is positive, a timeout
 * coroutine. Each scan result goes through onDevice. On a match, onDevice cancels that timeout and
 * waits for it to end, sets isFound, reports the device and stops the scan. The timeout reports
 * not-found only while isFound is still false, then stops the scan itself.
 */
package co.qualano.sprint.ui.devices.utils

import android.bluetooth.BluetoothDevice
import co.qualano.sprint.utils.kt.xossCoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

class BleCompatScannerUtil(
    private val targetAddress: String,
    private val duration: Long,
    private val foundCallback: (BluetoothDevice) -> Unit = {},
    private val notFoundCallback: () -> Unit = {}
) {

    private val scanner: BluetoothLeScannerCompat = BluetoothLeScannerCompat.getScanner()

    // Non-legacy mode lets extended advertisements be reported; balanced mode and hardware
    // batching, where supported, favour power over speed of delivery.
    private val settings: ScanSettings =
        ScanSettings.Builder()
            .setLegacy(false)
            .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
            .setUseHardwareBatchingIfSupported(true)
            .build()

    private val scanCallback = object : ScanCallback() {
        override fun onScanFailed(errorCode: Int) {
            Logger.log("BleManagerScanUtil", "On scan failed")
        }

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            Logger.log(
                "BleManagerScanUtil",
                "On scan device:" + result.device
                    .name + " address: " + result.device.address
            )
            onDevice(result.device)
        }
    }

    // Timeout job from the latest scan call; it stays null until scan runs with a positive
    // duration.
    var jobCancel: Job? = null

    // Set once the target is seen; the timeout reads it to decide whether to call
    // notFoundCallback.
    var isFound: Boolean = false

    fun cancel() {
        try {
            scanner.stopScan(scanCallback)
        } catch (e: Exception) {
        }
    }

    fun onDevice(device: BluetoothDevice) {
        // The comparison is exact and case-sensitive, so targetAddress must match the letter case
        // of the address the device reports.
        if (device.address == targetAddress) {
            xossCoroutineScope.launch {
                // stop the pending timeout before reporting the device
                jobCancel?.cancelAndJoin()
                isFound = true
                foundCallback.invoke(device)
                scanner.stopScan(scanCallback)
            }
        }
    }

    fun scan() {
        xossCoroutineScope.launch {
            // With a duration of zero or less, no timeout is created, and the scan runs until a
            // match or cancel.
            if (duration > 0) {
                // replace any previous timeout with a new one
                jobCancel?.cancelAndJoin()
                jobCancel = xossCoroutineScope.launch {
                    delay(duration)
                    if (!isFound) {
                        notFoundCallback.invoke()
                    }
                    scanner.stopScan(scanCallback)
                }
            }
            try {
                // With no filters, every advertising device is reported and checked in onDevice.
                scanner.startScan(null, settings, scanCallback)
            } catch (e: Exception) {
            }
        }
    }

}
