/*
 * Callbacks for editing a workout: load one Workout, report save and delete outcomes as booleans,
 * and exit.
 */
package co.qualano.sprint.view.history;

import co.qualano.sprint.view.IView;

import com.lorvodex.lib.core.entity.Workout;

public interface IWorkoutEditView extends IView {
    void onLoadWorkout(Workout workout);

    void onSaveResult(boolean success);

    void onDeleteResult(boolean success);

    void exit();
}
