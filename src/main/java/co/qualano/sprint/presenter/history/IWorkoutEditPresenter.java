/*
 * Declares loading one workout by id, and saving and deleting a workout entity.
 */
package co.qualano.sprint.presenter.history;

import co.qualano.sprint.presenter.IPresenter;

import com.lorvodex.lib.core.entity.Workout;

public interface IWorkoutEditPresenter extends IPresenter {
    void loadWorkout(long workoutId);
    void saveWorkout(Workout workout);
    void deleteWorkout(Workout workout);

}
