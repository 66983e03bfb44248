/*
 * Reads the workout and its stored track points, takes the maximum and the mean over the points
 * with a positive cadence, and saves the workout back. It returns without saving when the workout
 * or its points are missing or no point carries a cadence.
 */
package tracker;

import com.lorvodex.lib.core.entity.TrackPoint;
import com.lorvodex.lib.core.entity.Workout;

import java.util.List;

import app.workout.db.WorkoutDao;

/**
 * Completes the cadence summary of a finished workout whose cadence came from its power meter (cadence
 * source 4): the maximum and the average over the stored points that carry a cadence.
 */
public abstract class CadenceFinalizer {

    public static void finish(long workoutId) {
        Workout workout = WorkoutDao.getWorkoutById(workoutId);
        if (workout == null) {
            return;
        }
        List<TrackPoint> points = WorkoutDao.getTrackPointsByWorkout(workoutId);
        if (points == null || points.isEmpty()) {
            return;
        }
        int max = 0;
        long sum = 0;
        int count = 0;
        for (TrackPoint point : points) {
            int cadence = point.getCadence();
            if (cadence > 0) {
                max = Math.max(max, cadence);
                sum += cadence;
                count++;
            }
        }
        if (count == 0) {
            return;
        }
        workout.setMaxCadence(max);
        // Integer division drops the fraction: cadences 80, 81 and 0 give max 81 and 161 / 2 = 80;
        // the long sum keeps long rides from overflowing.
        workout.setAvgCadence((int) (sum / count));
        WorkoutDao.saveWorkout(workout);
    }
}
