package app.sensor;

/**
 * Configuration of the data sources a workout processor is started with (see
 * BaseWorkoutApplication.getSourceConfig()); the processors accept null.
 */
public class SourceConfig {
}
