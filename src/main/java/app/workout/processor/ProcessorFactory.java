/*
 * Maps a sport type to a processor: 2 gives GpsProcessor, 3 TrackProcessor, 11 SpeedProcessor, and
 * any other value BasicProcessor. The processor is returned uninitialised, so the caller must run
 * init before use.
 */
package app.workout.processor;

import core.WorkoutProcessor;

public abstract class ProcessorFactory {

    public static WorkoutProcessor create(int sportType) {
        WorkoutProcessor processor;
        switch (sportType) {
            case 2:
                processor = new GpsProcessor();
                break;
            case 3:
                processor = new TrackProcessor();
                break;
            case 11:
                processor = new SpeedProcessor();
                break;
            default:
                processor = new BasicProcessor();
                break;
        }
        return processor;
    }
}
