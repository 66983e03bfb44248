/*
 * Wraps a SatelliteProvider as a Tracker. start initializes the provider only if it is not ready;
 * stop and release both halt it, and release also resets it. transform stamps the current
 * satellite counts into each record.
 */
package app.satellite

import app.control.Tracker
import ble.data.RecordData
import ble.data.SatelliteData
import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.core.datasource.provider.SatelliteProvider

class SatelliteDataSource : Tracker {
    private val provider = SatelliteProvider()

    /**
     * Each part is prefixed with " | ", so ("SatelliteDataSource", " started") logs " |
     * SatelliteDataSource |  started".
     */
    fun logMessage(vararg msg: String) {
        val builder = StringBuilder()
        msg.forEach {
            builder.append(" | $it")
        }
        RecordEngine.getInstance().log(builder.toString())

    }

    override fun start() {
        if (!provider.isReady) {
            provider.initialize()
        }
        provider.start()
        logMessage("SatelliteDataSource", " started")
    }

    override fun stop() {
        provider.stop()
        logMessage("SatelliteDataSource", " stopped")
    }

    override fun release() {
        provider.stop()
        provider.onReset()
        logMessage("SatelliteDataSource", " released")
    }

    /**
     * Replaces any existing satelliteData on the passed record, timestamped with the current
     * wall-clock milliseconds, and returns that same object.
     */
    override fun transform(recordData: RecordData): RecordData {
        val record = SatelliteData(System.currentTimeMillis()).apply {
            satelliteCount = provider.satelliteCount
            usedSatelliteCount = provider.usedSatelliteCount
        }
        recordData.satelliteData = record
        return recordData
    }
}
