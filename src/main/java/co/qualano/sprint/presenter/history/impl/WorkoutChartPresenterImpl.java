/*
 * Samples a workout's track points for a chart. sampleChartPoint picks the x-axis span, asks
 * IWorkoutChartModel to sample the points over it, and on the main thread passes the Sampler's
 * points and distances to IWorkoutChartView. The view calls are bracketed by startLoading and
 * endLoading. Every view call is null-checked, so a presenter built with a null view still runs
 * the sampling without crashing.
 */
package co.qualano.sprint.presenter.history.impl;

import co.qualano.sprint.model.history.IWorkoutChartModel;
import co.qualano.sprint.presenter.history.IWorkoutChartPresenter;
import co.qualano.sprint.presenter.impl.BasePresenter;
import co.qualano.sprint.ui.map.IWorkoutChartView;

import com.lorvodex.lib.core.api.entity.ITrackPoint;
import com.lorvodex.lib.core.api.entity.IWorkout;

import java.util.List;

import sampling.Sampler;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class WorkoutChartPresenterImpl extends BasePresenter implements IWorkoutChartPresenter {

    private IWorkoutChartModel workoutChartModel;
    private IWorkoutChartView chartChildView;

    WorkoutChartPresenterImpl(IWorkoutChartView chartChildView,IWorkoutChartModel workoutChartModel) {
        this.chartChildView = chartChildView;
        this.workoutChartModel = workoutChartModel;
    }


    @Override
    public void sampleChartPoint(IWorkout workout, List<ITrackPoint> points) {
        if(chartChildView != null){
            chartChildView.startLoading();
        }
        double distance;
        // Sport 10, sub-sport 6 or a zero distance switch the span to duration. For example, a
        // distance of 0.0 with a duration of 3600 samples from 0 to 3600. Otherwise a distance of
        // 12000.0 samples from 0 to 12000.
        if (workout.getSport() == 10 || workout.getSubSport() == 6 || workout.getDistance() == 0.0D) {
            distance = (double) workout.getDuration();
        } else {
            distance = workout.getDistance();
        }
        // This subscription is not passed to addSubscription. Both completion and error call
        // endLoading, so the loading state always ends.
        workoutChartModel.samplePoints(workout, 0.0F, (float) distance, points)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Sampler>() {
            @Override
            public void onNext(Sampler sampler) {
                if(chartChildView != null){
                    chartChildView.onLoadChart(sampler.getPoints(),sampler.getDistances());
                }
            }

            @Override
            public void onCompleted() {
                if(chartChildView != null){
                    chartChildView.endLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if(chartChildView != null){
                    chartChildView.endLoading();
                }
            }
        });
    }
}
