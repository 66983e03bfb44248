/*
 * Declares one operation that turns a workout's track points into a Sampler, given x and y
 * intervals, and delivers it as an Observable.
 */
package co.qualano.sprint.model.history;

import com.lorvodex.lib.core.api.entity.ITrackPoint;
import com.lorvodex.lib.core.api.entity.IWorkout;

import java.util.List;

import sampling.Sampler;

import rx.Observable;

public interface IWorkoutChartModel {
    Observable<Sampler> samplePoints(IWorkout workout, float xInterval, float yInterval, List<ITrackPoint> points);
}
