package profile;

/**
 * A sample of a workout in progress that goes with a reported location (see
 * BaseWorkoutApplication.uploadLocationIfNeed).
 */
public interface LocationSample {
}
