/*
 * Runs a recording session around a DataPipeLine. Builder.build loads the component lists, service
 * class and config into the companion's instance and creates a pipeline whose listener hands each
 * ready RecordData to consumers according to the interfaces they implement. start either launches
 * the configured service (as a foreground service on Android O and later) or, when there is none,
 * starts in-process through startWithThread. startWithThread starts Trackers and the pipeline
 * timer, then notifies EngineListeners. stop reverses that, sends arrival consumers a final
 * stopped record, and releases every component.
 */
package com.evrolio.lib_record

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.evrolio.lib_record.core.pipeline.DataPipeLine
import com.evrolio.lib_record.core.runtime.BaseRecordService
import com.evrolio.lib_record.utils.ContextProvider
import com.evrolio.lib_record.utils.EngineConfig
import com.evrolio.lib_record.utils.RecordConstants
import app.control.Releasable
import app.control.Tracker
import consumer.ArrivalConsumer
import consumer.Consumer
import consumer.EngineListener
import consumer.GpsStateConsumer
import consumer.RecordStateConsumer
import consumer.StateConsumer
import engine.EngineApi
import ble.data.RecordData
import util.GeoUtils
import app.geo.LazyValue

open class RecordEngine private constructor() : EngineApi {
    val context: Context get() = ContextProvider.getAppContext()
    /**
     * Set by startWithThread and cleared by stop; isServiceRunning needs this flag as well as the
     * system check, so a service that is up before the engine has started counts as not running.
     */
    private var running = false
    private var consumers: List<Consumer> = emptyList()
    private var controllers: List<Tracker> = emptyList()
    private var serviceClass: Class<*>? = null
    private var sinks: List<Releasable> = emptyList()
    private var recorders: List<Releasable> = emptyList()
    private var processors: List<Releasable> = emptyList()
    private var trackers: List<Releasable> = emptyList()
    var startTime: Long = 0
        private set
    /**
     * Changed by pause and resume only while isServiceRunning is true, and always reset to false
     * by stop.
     */
    private var paused = false
    /**
     * start writes the sport type into this same object, so the change stays in config after the
     * call.
     */
    var config: EngineConfig = EngineConfig()

    private var pipeline: DataPipeLine? = null

    companion object : LazyValue<RecordEngine>({RecordEngine()})

    /**
     * Every component of the engine that is a [T], in the order sinks, controllers, trackers, recorders,
     * processors, consumers: each pipeline stage and engine event goes to the components that implement
     * its interface, whichever list they were given in.
     */
    inline fun <reified T> components(): List<T> =
        (getSinks() + getControllers() + getTrackers() + getRecorders() + getProcessors() + getConsumers())
            .filterIsInstance<T>()


    private fun setupPipeline() {
        // Each consumer gets only the first branch it matches. One that is both an ArrivalConsumer
        // and a StateConsumer gets arrival only. A StateConsumer gets onState twice, first the
        // record state and then the GPS state. A failure in one consumer is caught, so the
        // consumers after it still receive the record.
        pipeline = DataPipeLine().apply { listener = object : DataPipeLine.RecordListener {
            override fun onRecordReady(recordData: RecordData) {
                Log.d("RECORD-Engine", "-------------PipeLineDataFlushed-------------")
                Log.d("RECORD-Engine", "recordData: $recordData")
                for (consumer in components<Consumer>()) {
                    try {
                        when {
                            consumer is ArrivalConsumer -> consumer.arrival(recordData)
                            consumer is StateConsumer -> {
                                consumer.onState(recordData.recordState)
                                consumer.onState(recordData.gpsState)
                            }

                            consumer is RecordStateConsumer -> consumer.onState(recordData.recordState)
                            consumer is GpsStateConsumer -> consumer.onState(recordData.gpsState)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } }
    }

    private fun stopRecorders() {
        // Does nothing until build has created the pipeline. Only components that are Trackers are
        // stopped, so a Releasable in the other lists is skipped unless it also implements
        // Tracker. A failing stop is logged and the rest still stop.
        if(pipeline==null)return
        for (controller in components<Tracker>()) {
            try {
                controller.stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun startRecorders() {
        if(pipeline==null)return
        for (controller in components<Tracker>()) {
            try {
                controller.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Releases in the order controllers, trackers, recorders, sinks, processors, consumers, which
     * differs from the order of components(). A component listed twice is released twice. A
     * failing release is logged and does not stop the rest.
     */
    private fun releaseComponents() {
        // Consumers are released only when they implement Releasable
        val allComponents: Sequence<Releasable> = (emptyList<Releasable>().asSequence() +
                controllers +
                trackers +
                recorders +
                sinks +
                processors +
                consumers.filterIsInstance(Releasable::class.java)
                )
        val componentIterator = allComponents.iterator()
        while (componentIterator.hasNext()) {
            val component: Releasable = componentIterator.next()
            try {
                component.release()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun markPaused() {
        // Takes effect only when isServiceRunning is true, so a pause before start or after stop
        // leaves isPaused false.
        if (isServiceRunning()) {
            paused = true
        }
    }

    private fun markResumed() {
        if (isServiceRunning()) {
            paused = false
        }
    }

    private fun releaseResources() {
        releaseComponents()
        pipeline?.clearCurrentRecord()
    }

    val isPaused: Boolean
        get() = paused

    open val currentRecord: RecordData? get() = pipeline?.currentRecord

    /**
     * An empty name selects the pipeline's startTimer overload without a thread name. Trackers
     * start before the timer, and startTime is taken after it. EngineListeners are notified last,
     * when running is already true.
     */
    fun startWithThread(threadName: String ="") {
        startRecorders()
        if (threadName.isNotEmpty()) {
            pipeline?.startTimer(true,threadName)
        } else pipeline?.startTimer(true)
        running = true
        startTime = System.currentTimeMillis()
        for (consumer in components<Consumer>()) {
            if (consumer is EngineListener) {
                consumer.onEngineStart(this)
            }
        }
    }

    /**
     * EngineListeners hear onEngineStopped while the trackers and the pipeline are still active.
     * The trackers and pipeline are stopped after that, and shutdownPipeline runs last.
     */
    fun stop() {
        running = false
        paused = false
        for (consumer in components<Consumer>()) {
            if (consumer is EngineListener) {
                consumer.onEngineStopped(this)
            }
        }
        stopRecorders()
        pipeline?.stop()
        // Runs after the pipeline is stopped and before the components are released, so arrival
        // consumers receive one synthetic stopped record that the pipeline will not deliver.
        for (consumer in components<Consumer>()) {
            try {
                if (consumer is ArrivalConsumer) {
                    val recordData = RecordData(System.currentTimeMillis());
                    recordData.recordState = RecordConstants.RecordState.RECORD_STATE_STOPPED
                    recordData.gpsState = RecordConstants.GPSState.GPS_STATE_NORMAL
                    consumer.arrival(recordData)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        shutdownPipeline()
    }

    open fun pause() {
        markPaused()
    }

    open fun addConsumers(vararg consumer: Consumer) {
        try {
            // Builds a new list with the given consumers appended, so a consumer added twice
            // receives each record twice.
            consumers += consumer
        } catch (e: Exception) {
        }
    }

    open fun shutdownPipeline() {
        releaseResources()
    }

    open fun feedRecord(recordData: RecordData) {
        // Does nothing before build, because there is no pipeline yet.
        pipeline?.publishRecord(recordData)
    }

    open fun resume() {
        markResumed()
    }

    open fun stopEngine() {
        // With a service class, the stop is requested from the system through stopService; without
        // one, the in-process session is stopped directly.
        if (serviceClass != null) {
            val stopIntent = Intent(context, serviceClass)
            context.stopService(stopIntent)
        } else {
            stop()
        }
    }

    open fun removeConsumers(vararg consumer: Consumer) {
        try {
            // Removes every occurrence of each given consumer.
            consumers -= consumer.asList()
        } catch (e: Exception) {
        }
    }

    override fun start(engineSportType: RecordConstants.EngineSportType) {
        val configV2 = config
        configV2.sportType = engineSportType
        // startService and startForegroundService return null when the service cannot be found, so
        // a configured but missing service also falls back to the in-process start below.
        val serviceComponent: ComponentName? = if (serviceClass != null) {
            val serviceIntent = Intent(context, serviceClass)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent)
            } else {
                context.startService(serviceIntent)
            }
        } else {
            null
        }
        // Without a running service the engine is started in-process
        if (serviceComponent == null) {
            startWithThread()
        }
    }

    open fun getSinks(): List<Releasable> = sinks

    open fun getProcessors(): List<Releasable> = processors

    open fun getRecorders(): List<Releasable> = recorders

    open fun getTrackers(): List<Releasable> = trackers

    open fun getControllers(): List<Tracker> = controllers

    open fun getConsumers(): List<Consumer> = consumers

    fun log(msg: String) {
        Log.d("RECORD-Engine", msg)
    }

    open fun isServiceRunning(): Boolean {
        val className = serviceClass?.name
        return GeoUtils.isRunning(context, className.orEmpty()) && running
    }

    /**
     * The setters only fill this builder; nothing reaches the engine until build.
     */
    class Builder {

        private var sinks: List<Releasable> = emptyList()
        private var processors: List<Releasable> = emptyList()
        private var recorders: List<Releasable> = emptyList()
        private var serviceClass: Class<*>? = null
        private var trackers: List<Releasable> = emptyList()
        private var config: EngineConfig? = null
        private var consumers: List<Consumer> = emptyList()
        private var controllers: List<Tracker> = emptyList()

        fun setConfig(config: EngineConfig) = apply { this.config = config }

        fun setServiceClass(serviceClass: Class<out BaseRecordService>) = apply { this.serviceClass = serviceClass }

        fun setSinks(sinks: List<Releasable>) = apply { this.sinks = sinks }

        fun setRecorders(recorders: List<Releasable>) = apply { this.recorders = recorders }

        fun setTrackers(trackers: List<Releasable>) = apply { this.trackers = trackers }

        fun setProcessors(processors: List<Releasable>) = apply { this.processors = processors }

        fun setConsumers(consumers: List<Consumer>) = apply { this.consumers = consumers }

        fun setControllers(controllers: List<Tracker>) = apply { this.controllers = controllers }


        /**
         * Configures the companion's instance in place and does not create a new engine. An unset
         * config keeps the engine's current one, while the lists and the service class are always
         * overwritten, so any left unset become empty or null. Each call replaces the pipeline
         * with a new one.
         */
        fun build(): RecordEngine = RecordEngine.instance.apply {
            this@Builder.config?.let { this@apply.config = it }
            this@apply.serviceClass = this@Builder.serviceClass
            this@apply.processors = this@Builder.processors
            this@apply.sinks = this@Builder.sinks
            this@apply.recorders = this@Builder.recorders
            this@apply.trackers = this@Builder.trackers
            this@apply.controllers = this@Builder.controllers
            this@apply.consumers = this@Builder.consumers
            this@apply.setupPipeline()
        }
    }
}
