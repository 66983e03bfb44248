/*
 * Declares the calls a history list makes on its presenter: loading years and month summaries,
 * cancelling that load, querying unsynced workouts and refreshing one workout.
 */
package co.qualano.sprint.presenter.history;

import co.qualano.sprint.presenter.IPresenter;

import com.lorvodex.lib.core.entity.Workout;

import java.util.List;

import rx.Observable;

public interface IHistoryListPresenter extends IPresenter{
    void getMonthDesc(int year,long uid,boolean local);

    void cancelLoadMonthDesc();

    void getYears(long uid);

    void checkDetailToGo(Workout workout, int selectPosition);

    Observable<List<Workout>> queryUnSyncWorkouts(long uid);

    void refreshWorkout(int position, long id);
}
