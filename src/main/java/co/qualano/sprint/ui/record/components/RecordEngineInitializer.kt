/*
 * Builds the app's record engine through its builder in a single static call. It supplies the
 * config, the foreground service class and, in order, the data sources, recorders, trackers,
 * processors, calculators and controllers that recorded data passes through. The config reads the
 * user's weight from the account profile and takes a speed correction from the stored wheel
 * length. That same stored length is also passed to the wheel-speed calculator. Bluetooth sensor
 * listeners for cadence, heart rate and indoor bike data are attached and detached through the two
 * callbacks given to BLESensorDataSource. RecordEngineDBConsumer's shared instance is registered
 * among the controllers, and it writes workouts and track points to the database.
 */
package co.qualano.sprint.ui.record.components

import calculator.AltitudeCalculator
import calculator.AverageSpeedCalculator
import calculator.CaloriesCalculator
import calculator.DistanceCalculator
import calculator.HeartRateCalculator
import calculator.PaceCalculator
import calculator.PowerCalculator
import calculator.SpeedCalculator
import calculator.StatsCalculator
import calculator.WheelSpeedCalculator
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.ui.record.ext.registerCadenceDataListener
import co.qualano.sprint.ui.record.ext.registerHeartRateDataListener
import co.qualano.sprint.ui.record.ext.registerIndoorBikeDataListener
import co.qualano.sprint.ui.record.ext.unregisterCadenceDataListener
import co.qualano.sprint.ui.record.ext.unregisterHeartRateDataListener
import co.qualano.sprint.ui.record.ext.unregisterIndoorBikeDataListener
import co.qualano.sprint.utils.RecordTimeController
import com.evrolio.lib_record.RecordEngine
import com.evrolio.lib_record.utils.EngineConfig
import controller.AccelerationController
import controller.ForegroundServiceController
import controller.NotificationController
import app.workout.RemoteSharedPreference
import processor.DataProcessor
import recorder.AltitudeRecorder
import recorder.CadenceRecorder
import recorder.HeartRateRecorder
import recorder.LocationRecorder
import recorder.PowerRecorder
import recorder.SpeedRecorder
import app.satellite.SatelliteDataSource
import ble.BLESensorDataSource
import source.DefaultDataSource
import tracker.AutoPauseTracker
import tracker.StateTracker

class RecordEngineInitializer {
    companion object {
        /**
         * Each call builds a new engine from the builder, reading account and preference values as
         * they stand at that moment.
         */
        fun initRecordEngine() {
            // RecordService is given both as the engine's service class and to
            // ForegroundServiceController, so both refer to the same service. The BLE callbacks
            // register and unregister all three sensor listeners together, in the same order.
            RecordEngine.Builder()
                .setConfig(
                    EngineConfig {
                        // Weight is passed as a lambda, so the profile is read whenever the config
                        // calls it rather than being captured here.
                        AccountManager.getInstance().userProfile.weight
                    }.apply {
                        // The wheel length is read once at build time, with a default of 2.133
                        // when it is unset. A later change to that preference has no effect until
                        // the engine is built again.
                        this.setSpeedCorrection(RemoteSharedPreference.getInstance().getFloat("key_wheel_length", 2.133f))
                    }
                )
                .setServiceClass(RecordService::class.java)
                .setSinks(
                    listOf(
                        DefaultDataSource(),
                        SatelliteDataSource(),
                        BLESensorDataSource(
                            registerDataListener = {
                                registerCadenceDataListener(this)
                                registerHeartRateDataListener(this)
                                registerIndoorBikeDataListener(this)
                            },
                            unRegisterDataListener = {
                                unregisterCadenceDataListener(this)
                                unregisterHeartRateDataListener(this)
                                unregisterIndoorBikeDataListener(this)
                            }
                        )
                    )
                )
                .setRecorders(
                    listOf(
                        LocationRecorder(),
                        AltitudeRecorder(),
                        SpeedRecorder(),
                        HeartRateRecorder(),
                        CadenceRecorder(),
                        PowerRecorder()
                    )
                )
                .setTrackers(
                    listOf(
                        AutoPauseTracker(),
                        StateTracker(),
                        RecordTimeController(),
                    )
                )
                .setProcessors(
                    listOf(
                        DataProcessor()
                    )
                )
                .setConsumers(
                    listOf(
                        AltitudeCalculator(),
                        AverageSpeedCalculator(),
                        CaloriesCalculator(),
                        WheelSpeedCalculator(
                            RemoteSharedPreference.getInstance().getFloat(
                                "key_wheel_length",
                                2.133f
                            )
                        ),
                        PaceCalculator(),
                        HeartRateCalculator(),
                        PowerCalculator(),
                        StatsCalculator(),
                        SpeedCalculator(),
                        DistanceCalculator(),
                    )
                )
                .setControllers(
                    listOf(
                        AccelerationController(),
                        ForegroundServiceController(RecordService::class.java),
                        NotificationController(),
                        RecordEngineDBConsumer.instance
                    )
                )
                .build()
        }
    }
}
