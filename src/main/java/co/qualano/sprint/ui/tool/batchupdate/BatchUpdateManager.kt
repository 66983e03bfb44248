/*
 * Queues devices with their firmware paths and hands each one to the first free holder among
 * fifteen holders, each bound to its own DFU service class. process adds a pair under a lock on
 * the queue and then calls working, which walks the queue, dispatches each entry it can place and
 * removes it; entries with no free holder stay queued. Holders report through the private
 * forwarders, and the finish forwarder calls working again, so a holder that has just finished
 * pulls in the next waiting device. stop and clearAll drop queued entries and stop holders.
 */
package co.qualano.sprint.ui.tool.batchupdate

import co.qualano.sprint.dfu.DfuService
import co.qualano.sprint.dfu.DfuService10
import co.qualano.sprint.dfu.DfuService11
import co.qualano.sprint.dfu.DfuService12
import co.qualano.sprint.dfu.DfuService13
import co.qualano.sprint.dfu.DfuService14
import co.qualano.sprint.dfu.DfuService15
import co.qualano.sprint.dfu.DfuService2
import co.qualano.sprint.dfu.DfuService3
import co.qualano.sprint.dfu.DfuService4
import co.qualano.sprint.dfu.DfuService5
import co.qualano.sprint.dfu.DfuService6
import co.qualano.sprint.dfu.DfuService7
import co.qualano.sprint.dfu.DfuService8
import co.qualano.sprint.dfu.DfuService9
import co.qualano.sprint.utils.kt.SingletonHolder
import com.lorvodex.lib.common.BaseApplication

class BatchUpdateManager {
    companion object : SingletonHolder<BatchUpdateManager>(::BatchUpdateManager)

    /**
     * Entries waiting for a free holder, in arrival order; the list itself is the lock that
     * process, working and stop take.
     */
    val waitUpdateDevicePool = mutableListOf<Pair<BleLogDevice, String>>()

    /**
     * Callers replace these three callbacks; the defaults ignore their arguments.
     */
    var logCallBack: (String, BleLogDevice?) -> Unit = { _: String, _: BleLogDevice? -> }
    var onProcessCallback: (BleLogDevice) -> Unit = { }
    var resultCallback: (Boolean, BleLogDevice) -> Unit = { _, _ -> }

    /**
     * The forwarder reads logCallBack each time it runs, so reassigning the public callback after
     * the holders are built still takes effect.
     */
    private val _logCallback: (String, BleLogDevice?) -> Unit = { log, bleLogDevice ->
        logCallBack.invoke(log, bleLogDevice)
    }

    /**
     * Calling working after reporting lets the holder that just finished take the next queued
     * device.
     */
    private val _finishCallback: (Boolean, BleLogDevice) -> Unit = { result, bleLogDevice ->
        resultCallback.invoke(result, bleLogDevice)
        working()
    }

    /**
     * A device goes only to a holder whose isFree returns true, so no more than this many updates
     * are dispatched at a time.
     */
    private val servicePool: ArrayList<DFUServiceHolder> = arrayListOf(
        DFUServiceHolder(DfuService::class.java, _logCallback, _finishCallback),
        DFUServiceHolder(DfuService2::class.java, _logCallback, _finishCallback),
        DFUServiceHolder(DfuService3::class.java, _logCallback, _finishCallback),
        DFUServiceHolder(DfuService4::class.java, _logCallback, _finishCallback),
        DFUServiceHolder(DfuService5::class.java, _logCallback, _finishCallback),
        DFUServiceHolder(DfuService6::class.java, _logCallback, _finishCallback),
        DFUServiceHolder(DfuService7::class.java, _logCallback, _finishCallback),
        DFUServiceHolder(DfuService8::class.java, _logCallback, _finishCallback),
        DFUServiceHolder(DfuService9::class.java, _logCallback, _finishCallback),
        DFUServiceHolder(DfuService10::class.java, _logCallback, _finishCallback),
        DFUServiceHolder(DfuService11::class.java, _logCallback, _finishCallback),
        DFUServiceHolder(DfuService12::class.java, _logCallback, _finishCallback),
        DFUServiceHolder(DfuService13::class.java, _logCallback, _finishCallback),
        DFUServiceHolder(DfuService14::class.java, _logCallback, _finishCallback),
        DFUServiceHolder(DfuService15::class.java, _logCallback, _finishCallback),
    )

    /**
     * Scans in list order and returns the first free holder, so earlier services are preferred;
     * returns null when all are busy.
     */
    private fun findFreeService(): DFUServiceHolder? {
        servicePool.forEach { if (it.isFree()) return it }
        return null
    }

    private fun working() {
        synchronized(waitUpdateDevicePool) {
            if (waitUpdateDevicePool.isNotEmpty()) {
                // The explicit iterator lets remove() drop the current entry while the loop is
                // still running over the list.
                waitUpdateDevicePool.iterator().run {
                    forEach {
                        // This fires for every entry visited, including ones left queued: with 16
                        // queued and 15 free holders, all 16 are reported but only 15 are
                        // dispatched.
                        onProcessCallback.invoke(it.first)
                        findFreeService()?.let { dfuServiceHolder ->
                            _logCallback.invoke(
                                dfuServiceHolder.serviceClass.name + " will handle this mission",
                                it.first
                            )
                            // Devices already in DFU mode are flashed without switching them first
                            dfuServiceHolder.process(
                                BaseApplication.get().applicationContext,
                                it.first,
                                it.first.bluetoothLeDevice.name?.lowercase()?.contains("dfu") != true,
                                it.second
                            )
                            // Only entries that were handed to a holder are removed; the rest are
                            // retried on the next call to working.
                            remove()
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops every holder, then empties the queue.
     */
    fun clearAll() {
        servicePool.forEach { it.stop() }
        waitUpdateDevicePool.clear()
    }

    /**
     * The same device can be queued more than once; working is called after the lock is released
     * and takes the lock itself.
     */
    fun process(firmwarePath: String, bleLogDevice: BleLogDevice) {
        synchronized(waitUpdateDevicePool) {
            waitUpdateDevicePool.add(bleLogDevice to firmwarePath)
        }
        working()
    }

    /**
     * A device that is still queued is dropped from the queue. A device that has already been
     * handed to a holder is stopped through that holder.
     */
    fun stop(bleLogDevice: BleLogDevice) {
        synchronized(waitUpdateDevicePool) {
            // Matching uses data class equality, so any entry whose device has equal field values
            // is removed, not only the same instance.
            waitUpdateDevicePool.removeAll { it.first == bleLogDevice }
            // Only the first holder whose current device is equal is stopped.
            servicePool.firstOrNull { it.currentBleLogDevice == bleLogDevice }?.stop()
        }
    }
}
