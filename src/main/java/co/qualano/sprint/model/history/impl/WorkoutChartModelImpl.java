/*
 * Turns a workout's track points into a chart-ready Sampler on the computation scheduler.
 * samplePoints wraps the list in a single-item Observable, picks the sampler kind from the
 * workout's sport and sub-sport codes, asks that sampler to sample the given distance window, and
 * emits the sampler itself.
 */
package co.qualano.sprint.model.history.impl;

import co.qualano.sprint.model.history.IWorkoutChartModel;

import com.lorvodex.lib.core.api.entity.ITrackPoint;
import com.lorvodex.lib.core.api.entity.IWorkout;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import sampling.DistanceTrackSampler;
import sampling.IndexTrackSampler;
import sampling.Sampler;

public class WorkoutChartModelImpl implements IWorkoutChartModel {
    WorkoutChartModelImpl() {
    }

    @Override
    public Observable<Sampler> samplePoints(IWorkout workout, final float startDistance, final float endDistance, final List<ITrackPoint> points) {
        return Observable.just(points)
                .subscribeOn(Schedulers.computation())
                .flatMap(new Func1<List<ITrackPoint>, Observable<Sampler>>() {
                    @Override
                    public Observable<Sampler> call(List<ITrackPoint> trackPoints) {
                        Sampler sampler;
                        // Index sampling is chosen when the sport is 10 or the sub-sport is 6, and
                        // distance sampling for any other pair. For example, sport 10 with
                        // sub-sport 3 fails the first test and takes the index branch.
                        if(workout.getSport() != 10
                                &&  workout.getSubSport() != 6) {
                            sampler = new DistanceTrackSampler();
                        } else {
                            sampler = new IndexTrackSampler();
                        }

                        // Reads the captured points parameter instead of trackPoints. Both refer
                        // to the same list, because just(points) emitted it.
                        sampler.sample2(startDistance, endDistance, points, 200);

                        return Observable.just(sampler);
                    }
                });
    }
}
