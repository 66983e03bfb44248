/*
 * Throttles notification refreshes by the times at which records pass through transform. start
 * resets the last update, so the first record refreshes at once.
 */
package controller

import app.control.Tracker
import ble.data.RecordData
import com.evrolio.lib_record.core.runtime.BaseRecordService

/**
 * Keeps the recording notification up to date: refreshes it from the records, at most every ten seconds.
 */
class NotificationController : Tracker {

    private var lastUpdate = 0L

    override fun start() {
        lastUpdate = 0L
    }

    override fun stop() {}

    override fun transform(recordData: RecordData): RecordData {
        val now = System.currentTimeMillis()
        if (now - lastUpdate >= UPDATE_INTERVAL_MILLIS) {
            // lastUpdate moves only when a service is running, so without one every record
            // retries. With one, records 12 s, 15 s and 22 s after a refresh at 0 s refresh at 12
            // s and 22 s.
            BaseRecordService.running?.let {
                lastUpdate = now
                it.updateNotification()
            }
        }
        return recordData
    }

    override fun release() {
        lastUpdate = 0L
    }

    private companion object {
        const val UPDATE_INTERVAL_MILLIS = 10_000L
    }
}
