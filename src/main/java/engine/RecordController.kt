/*
 * Defaults start, stop and transform to no-ops, so an implementation supplies only the engine
 * callbacks, arrival and release.
 */
package engine

import app.control.Tracker
import ble.data.RecordData
import consumer.ArrivalConsumer
import consumer.EngineListener

/**
 * A controller that records what the engine produces: it is told when the engine starts and stops, and
 * receives every finished record. It does not change records on their way through the pipeline.
 */
interface RecordController : Tracker, EngineListener, ArrivalConsumer {
    override fun start() {}
    override fun stop() {}
    override fun transform(recordData: RecordData): RecordData = recordData
}
