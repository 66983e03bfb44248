/*
 * Sends an analytics event with battery level and elapsed record time as records pass through this
 * DataJudge. All work happens in preJudge. lastTimestamp keeps the timestamp of the last report
 * between calls, and release resets it.
 */
package co.qualano.sprint.utils

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

import co.qualano.sprint.App
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.utils.event.BundleWrapper
import co.qualano.sprint.utils.event.FirebaseEventUtils

import com.evrolio.lib_record.core.pipeline.DataPipeLine

import ble.data.RecordData

import judge.DataJudge

import analytics.AnalyticsEvents

class RecordTimeController : DataJudge() {
    /**
     * Zero means nothing has been reported yet in this session.
     */
    var lastTimestamp : Long = 0;

    override fun preJudge(recordData: RecordData, dataPipeLine: DataPipeLine) {
        // report at most once per hour of recording
        if (recordData.timestamp - lastTimestamp > 60*1000 * 60){
            // Passing a null receiver reads the sticky battery broadcast without registering
            // anything, and the result may be null.
            val batteryStatus = App.get().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

            val batteryPct : Float? = batteryStatus?.let { intent ->
                val level: Int = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale: Int = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // Dividing by a Float gives a fractional percentage: for example, level 45 on a
                // scale of 200 gives 22.5.
                level * 100 / scale.toFloat()
            }

            // The first report after a reset sends recordTime 0, because there is no earlier
            // timestamp to subtract.
            FirebaseEventUtils.getInstance().send(
                AnalyticsEvents.KEY_EVENT_FINISH_RECORD,
                BundleWrapper()
                    .putValue("user_id",  AccountManager.getInstance().getUserId())
                    .putValue("batteryPct", batteryPct)
                    .putValue("recordTime", if (lastTimestamp == 0L) 0L else recordData.timestamp - lastTimestamp)
            );
            lastTimestamp = recordData.timestamp;
        }
    }

    override fun judge(recordData: RecordData, dataPipeLine: DataPipeLine) {

    }

    override fun finalJudge(recordData: RecordData, dataPipeLine: DataPipeLine) {

    }

    override fun release() {
        lastTimestamp = 0
    }

}
