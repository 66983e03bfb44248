/*
 * Declares sync operations for workouts: syncing one workout, uploading a WorkoutExtra and
 * emitting a string, marking a sync as failed, and querying unsynced workouts by workout id or by
 * user id.
 */
package co.qualano.sprint.model.history;

import co.qualano.sprint.storage.db.entity.WorkoutExtra;

import com.lorvodex.lib.core.entity.Workout;

import java.util.List;

import rx.Observable;

public interface IWorkoutSyncModel {
    Observable<Workout> sync(Workout workout);

    Observable<String> uploadFitToAWS(final WorkoutExtra extra);

    Observable<Workout> setSyncFailed(Workout workout);

    Observable<Workout> queryUnSyncWorkout(long id);

    Observable<List<Workout>> queryUnSyncWorkouts(long userId);
}
