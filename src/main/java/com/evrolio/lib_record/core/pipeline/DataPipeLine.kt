/*
 * Builds record points on a schedule. A Timer fires forwardData every recordInterval milliseconds
 * after a 500 ms delay, and each tick builds a fresh RecordData and runs it in a coroutine through
 * the engine's registered components in fixed stages. Trackers fill the point, then
 * pre-calculators, processors and judges prepare it, and DeviceCallback filters may abandon it.
 * Only kept points go on through calculation, fixing and final judging and become currentRecord.
 * Every point, kept or abandoned, then goes to listener. publishRecord skips the stages and emits
 * an auto-paused, finished point.
 */
package com.evrolio.lib_record.core.pipeline

import android.util.Log
import ble.data.RecordData
import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.utils.RecordConstants
import com.evrolio.lib_record.utils.recordScope
import app.control.Tracker
import calculator.PreCalculator
import calculator.RecordCalculator
import device.callback.DeviceCallback
import judge.RecordJudge
import processor.DataProcessor
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class DataPipeLine{

    var listener: RecordListener? = null

    private var timer: Timer? = null

    var currentRecord: RecordData? = null

    //开始定时器，获得最后一个点
    fun startTimer(isDaemon: Boolean = true, threadName: String = "") {
        // Each tick only launches a coroutine and returns, so a tick never waits for the previous
        // point's stages to finish. A daemon timer thread does not keep the process alive.
        timer = Timer(threadName, isDaemon).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    forwardData()
                }
            }, 500, RecordEngine.getInstance().config.recordInterval)
        }
    }


    //清除点

    fun clearCurrentRecord() {
        try {
            currentRecord = null;
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelling stops future ticks. Coroutines already launched keep running and can still set
     * currentRecord and notify listener.
     */
    fun stop() {
        clearCurrentRecord();
        timer?.cancel();
        timer?.purge();
    }


    //向前传递数据流
    private fun forwardData(){
        val recordData = RecordData()
        Log.d("RECORD-DataPipeLine", "*************[ForwardData]*************")
        recordScope.launch {
            try {
                Log.d("RECORD-DataPipeLine", "-------------FlushSource------------")
                RecordEngine.getInstance().components<Tracker>().forEach {
                    it.transform(recordData)
                }

                Log.d("RECORD-DataPipeLine", "-------------Pre-Calc----------------------")
                val preCalcTrackers = RecordEngine.getInstance().components<PreCalculator>()
                // Each pre-calculator is wrapped in its own try, so one that throws is logged and
                // the rest still run. The calculate stage is wrapped the same way. In every other
                // stage an exception ends the whole tick, and listener is not called.
                for (tracker in preCalcTrackers) {
                    try {
                        tracker.preCalculate(recordData, this@DataPipeLine);
                    } catch (e: Exception) {
                        e.printStackTrace();
                    }
                }

                Log.d("RECORD-DataPipeLine", "-------------PreFix--------------------")
                RecordEngine.getInstance().components<DataProcessor>().forEach {
                    it.preFix(recordData)
                }

                Log.d("RECORD-DataPipeLine", "-------------PreJudge---------------")
                RecordEngine.getInstance().components<RecordJudge>().forEach {
                    it.preJudge(recordData, this@DataPipeLine)
                }

                Log.d("RECORD-DataPipeLine", "-------------Filter-----------------")
                // Any single DeviceCallback that handles the point abandons it, but every callback
                // is still asked. Judges still receive the point in judge even after it has been
                // abandoned.
                RecordEngine.getInstance().components<DeviceCallback>().forEach {
                    if (it.handles(recordData)) {
                        recordData.isAbandoned = true;
                    }
                }

                Log.d("RECORD-DataPipeLine", "-------------Judge------------------")
                RecordEngine.getInstance().components<RecordJudge>().forEach {
                    it.judge(recordData, this@DataPipeLine)
                }

                if (!recordData.isAbandoned) {
                    Log.d("RECORD-DataPipeLine", "-------------Calc----------------------")
                    RecordEngine.getInstance().components<RecordCalculator>().forEach {
                        try {
                            it.calculate(recordData, this@DataPipeLine);
                        } catch (e: Exception) {
                            e.printStackTrace();
                        }
                    }

                    Log.d("RECORD-DataPipeLine", "-------------Fix-----------------------")
                    RecordEngine.getInstance().components<DataProcessor>().forEach {
                        it.fix(recordData);
                    }

                    Log.d("RECORD-DataPipeLine", "-------------FinalJudge-----------------")
                    RecordEngine.getInstance().components<RecordJudge>().forEach {
                        it.finalJudge(recordData, this@DataPipeLine)
                    }

                    // An abandoned tick leaves currentRecord holding the previous kept point.
                    currentRecord = recordData
                } else Log.d("RECORD-DataPipeLine","Point is Abandoned")

                listener?.onRecordReady(recordData)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    fun publishRecord(point: RecordData){
        // The point becomes currentRecord and reaches listener without passing through any stage.
        point.recordState = RecordConstants.RecordState.RECORD_STATE_AUTO_PAUSE
        point.isFinished = true
        currentRecord = point
        listener?.onRecordReady(point)
    }

    interface RecordListener {
        fun onRecordReady(recordData: RecordData)
    }


}
