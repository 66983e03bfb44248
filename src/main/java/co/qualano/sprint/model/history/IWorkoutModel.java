/*
 * Declares workout detail operations, where query methods take an id and request methods take an
 * id or a workout, each returning an Observable of points, a workout or ride stats; updateSections
 * returns a boolean directly.
 */
package co.qualano.sprint.model.history;

import com.lorvodex.lib.core.entity.TrackPoint;
import com.lorvodex.lib.core.entity.Workout;

import app.stats.RideStats;

import java.util.List;

import rx.Observable;

public interface IWorkoutModel {
    Observable<List<TrackPoint>> queryWorkoutPoints(long id);

    Observable<List<TrackPoint>> requestWorkoutPoint(Workout workout);

    Observable<Workout> queryWorkoutDetail(long id);

    Observable<Workout> requestWorkoutDetail(long id);

    Observable<RideStats> queryWorkoutExtraInfo(long id);

    boolean updateSections(Workout workout);
}
