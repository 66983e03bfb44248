/*
 * Declares Observable-based history operations keyed by user id and year: cached and requested
 * year lists, month summaries, and refreshing a workout by id; requestWorkouts also takes a map
 * from string keys to lists of workouts.
 */
package co.qualano.sprint.model.history;

import co.qualano.sprint.storage.db.entity.CacheEntity;
import co.qualano.sprint.ui.history.MonthDesc;

import com.lorvodex.lib.core.entity.Workout;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface IHistoryListModel {
    Observable<Workout> refreshWorkout(long id);

    Observable<CacheEntity> loadCachedYears(long userId);

    Observable<List<Integer>> requestYears(long userId);

    Observable<List<MonthDesc>> getMonthData(int year, long userId);

    Observable<List<MonthDesc>> requestWorkouts(int year, long userId, Map<String, List<Workout>> workoutMap);
}
