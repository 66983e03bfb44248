/*
 * Splits what the record engine delivers into small capability interfaces under one empty marker
 * type, so a receiver implements only the callbacks it needs. StateConsumer declares the same two
 * onState overloads that RecordStateConsumer and GpsStateConsumer each declare alone, so one class
 * can take both states, told apart by the argument's type.
 */
package consumer

import app.control.Releasable
import ble.data.RecordData
import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.utils.RecordConstants.GPSState
import com.evrolio.lib_record.utils.RecordConstants.RecordState

/**
 * A receiver of what the record engine produces. The engine hands each one the calls of the interfaces
 * below that it implements.
 */
interface Consumer

/** Receives every record the pipeline finishes. */
interface ArrivalConsumer : Consumer {
    fun arrival(recordData: RecordData)
}

/** An [ArrivalConsumer] that holds something to drop when the engine is released. */
interface RecordDataConsumer : ArrivalConsumer, Releasable

/** Receives the recording state of every record. */
interface RecordStateConsumer : Consumer {
    fun onState(recordState: RecordState)
}

/** Receives the GPS state of every record. */
interface GpsStateConsumer : Consumer {
    fun onState(gpsState: GPSState)
}

/** Receives both states of every record. */
interface StateConsumer : Consumer {
    fun onState(recordState: RecordState)
    fun onState(gpsState: GPSState)
}

/** Told when the engine starts and stops recording. */
interface EngineListener : Consumer {
    fun onEngineStart(recordEngine: RecordEngine)
    fun onEngineStopped(recordEngine: RecordEngine)
}
