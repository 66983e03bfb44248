/*
 * Callbacks for the workout history list: a year's month descriptors, single refreshed workouts
 * and the list of years, with refresh handling inherited from IRefreshableView.
 */
package co.qualano.sprint.view.history;

import co.qualano.sprint.ui.history.MonthDesc;
import co.qualano.sprint.view.IRefreshableView;
import co.qualano.sprint.view.IView;

import com.lorvodex.lib.core.entity.Workout;

import java.util.List;

public interface IHistoryListView extends IView, IRefreshableView {
    void onLoadWorkout(int year, List<MonthDesc> monthDescs);
    void onRefreshWorkoutItem(int year, Workout w);
    void onYearLoaded(List<Integer> yearList);
}
