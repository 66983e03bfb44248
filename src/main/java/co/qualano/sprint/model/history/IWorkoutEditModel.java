/*
 * Declares workout edit operations: query by id, save and delete as Observables, plus a local
 * delete that returns its Boolean result directly.
 */
package co.qualano.sprint.model.history;

import com.lorvodex.lib.core.api.entity.IWorkout;
import com.lorvodex.lib.core.entity.Workout;

import rx.Observable;

public interface IWorkoutEditModel {
    Observable<Workout> queryWorkout(long id);

    Observable<Boolean> saveWorkout(Workout workout);

    Boolean deleteLocalWorkout(IWorkout iWorkout);

    Observable<Boolean> deleteWorkout(Workout workout);
}
