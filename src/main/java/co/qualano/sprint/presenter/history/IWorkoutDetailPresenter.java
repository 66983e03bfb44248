/*
 * Declares loading and refreshing one workout by id, then reading back the held workout, its track
 * points and its computed ride stats.
 */
package co.qualano.sprint.presenter.history;

import co.qualano.sprint.presenter.IPresenter;

import com.lorvodex.lib.core.api.entity.ITrackPoint;
import com.lorvodex.lib.core.api.entity.IWorkout;

import app.stats.RideStats;

import java.util.List;

public interface IWorkoutDetailPresenter extends IPresenter{
    void loadWorkout(long id,boolean local);

    void refreshWorkout();

    RideStats getExtraInfo();

    List<ITrackPoint> getTrackPoints();

    IWorkout getWorkout();
}
