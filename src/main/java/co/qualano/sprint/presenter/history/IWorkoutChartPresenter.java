/*
 * Declares one call that turns a workout and its track points into sampled chart data.
 */
package co.qualano.sprint.presenter.history;

import co.qualano.sprint.presenter.IPresenter;

import com.lorvodex.lib.core.api.entity.ITrackPoint;
import com.lorvodex.lib.core.api.entity.IWorkout;

import java.util.List;

public interface IWorkoutChartPresenter extends IPresenter {
    void sampleChartPoint(IWorkout workout, List<ITrackPoint> points);
}
