/*
 * A process-wide holder of the bound ScreenRecordService, which the caller hands in with
 * setScreenService once bound and drops with clear. startRecord and stopScreenRecord forward to
 * the service and tell the listeners only when it reports success; with no service they return
 * false. A listener is added once however often it is registered, and listeners stay until clear.
 */
package co.qualano.sprint.utils.screenrecord

import android.content.Context
import android.content.Intent

/**
 * The screen recording of the bound [ScreenRecordService], and the listeners told of it.
 */
object ScreenUtil {

    interface RecordListener {
        fun onStartRecord()
        fun onResumeRecord()
        fun onRecording(path: String)
        fun onPauseRecord()
        fun onStopRecord(content: String)
    }

    private var service: ScreenRecordService? = null
    private val listeners = mutableListOf<RecordListener>()

    @JvmStatic
    fun setScreenService(screenRecordService: ScreenRecordService?) {
        service = screenRecordService
    }

    @JvmStatic
    fun addRecordListener(listener: RecordListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    @JvmStatic
    fun isCurrentRecording(): Boolean = service?.isRecording == true

    @JvmStatic
    fun startRecord(resultCode: Int, data: Intent?): Boolean {
        val started = service?.startRecord(resultCode, data) == true
        if (started) listeners.forEach { it.onStartRecord() }
        return started
    }

    @JvmStatic
    fun stopScreenRecord(context: Context): Boolean {
        val stopped = service?.stopRecord() == true
        // Listeners get the stopped video's path in onStopRecord.
        if (stopped) service?.videoPath?.let { path -> listeners.forEach { it.onStopRecord(path) } }
        return stopped
    }

    @JvmStatic
    fun clear() {
        listeners.clear()
        service = null
    }
}
