package calculator

// The record engine's calculators under the names the engine is built with (RecordEngineInitializer).

/** Elevation gain and loss, grade and highest altitude. */
typealias AltitudeCalculator = ElevationGradeCalculator

/** Speed change, moving and total average speed, top speed. */
typealias AverageSpeedCalculator = MaxSpeedCalculator

/** Calories from the power. */
typealias CaloriesCalculator = CaloriesDataCalculator

/** Cadence and wheel speed from the cadence / speed sensor's counters, for the given wheel circumference. */
typealias WheelSpeedCalculator = CadenceDataCalculator

/** Estimated power from speed, grade and the rider. */
typealias PowerCalculator = PowerDataCalculator

/** Total, moving and paused time. */
typealias StatsCalculator = ElapsedTimeCalculator

/** Speed and distance, from the GPS or the indoor trainer. */
typealias SpeedCalculator = SpeedDistanceCalculator
