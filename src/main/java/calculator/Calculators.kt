package calculator

// The record engine's calculators under the names the engine is built with (RecordEngineInitializer).

/** Elevation gain and loss, grade and highest altitude. */
typealias AltitudeCalculator = ElevationGradeCalculator

/** Speed as the distance covered over each record's interval, and the distance, from the GPS or the indoor trainer. */
typealias AverageSpeedCalculator = SpeedDistanceCalculator

/** Calories from the power. */
typealias CaloriesCalculator = CaloriesDataCalculator

/** Cadence and wheel speed from the cadence / speed sensor's counters, for the given wheel circumference. */
typealias WheelSpeedCalculator = CadenceDataCalculator

/** Estimated power from speed, grade and the rider. */
typealias PowerCalculator = PowerDataCalculator

/** Total, moving and paused time. */
typealias StatsCalculator = ElapsedTimeCalculator

/** Speed change, moving and total average speed, top speed; after the time and the distance are worked out. */
typealias SpeedCalculator = MaxSpeedCalculator
