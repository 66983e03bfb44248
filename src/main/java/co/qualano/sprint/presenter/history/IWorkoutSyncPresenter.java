/*
 * Declares syncing one or all workouts and checking for pending sync tasks.
 */
package co.qualano.sprint.presenter.history;

public interface IWorkoutSyncPresenter{

    void syncWorkout(long workoutId);

    void syncAll(long uid);

    boolean hasSyncTask();

    boolean hasSyncTask(long uid);

}
