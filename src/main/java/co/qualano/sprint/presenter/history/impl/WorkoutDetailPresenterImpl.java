/*
 * Loads one workout for a detail view and keeps the workout, its track points and its RideStats
 * for the getters. loadWorkout chains these steps. It reads the workout and shows it, then picks a
 * point source: the local database, or the server for uploaded workouts. Next it fills missing
 * heart-rate and power zone JSON and saves when anything changed. Finally it copies the points,
 * queries the extra info and delivers everything on the main thread. Loading and refresh both run
 * under a loading dialog, and cancelling the dialog stops the subscription and exits the activity.
 */
package co.qualano.sprint.presenter.history.impl;

import android.content.DialogInterface;

import co.qualano.sprint.R;
import co.qualano.sprint.model.history.IWorkoutModel;
import co.qualano.sprint.presenter.history.IWorkoutDetailPresenter;
import co.qualano.sprint.presenter.impl.BasePresenter;
import co.qualano.sprint.utils.ZoneDataParser;
import co.qualano.sprint.view.history.IWorkoutDetailView;

import com.google.gson.Gson;
import com.lorvodex.lib.chart.beans.HeartRateZoneData;
import com.lorvodex.lib.chart.beans.PowerZoneData;
import com.lorvodex.lib.core.api.entity.ITrackPoint;
import com.lorvodex.lib.core.api.entity.IWorkout;
import com.lorvodex.lib.core.entity.TrackPoint;
import com.lorvodex.lib.core.entity.Workout;
import com.lorvodex.lib.core.utils.Enums;

import app.stats.RideStats;

import app.workout.db.WorkoutDao;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WorkoutDetailPresenterImpl extends BasePresenter implements IWorkoutDetailPresenter {
    private IWorkoutDetailView detailView;
    private IWorkoutModel workoutModel;
    /**
     * Set inside the load chain. loadFromServer replaces it with the server copy, so later steps
     * work on that copy.
     */
    private Workout workout;
    /**
     * Null until the points step receives a non-null list.
     */
    private List<ITrackPoint> trackPoints;
    private RideStats extraInfo;
    /**
     * One instance, reused both to check stored zone JSON and to write new zone JSON.
     */
    private Gson gson;

    @Override
    public RideStats getExtraInfo() {
        return extraInfo;
    }

    WorkoutDetailPresenterImpl(IWorkoutDetailView detailView,IWorkoutModel workoutModel) {
        this.detailView = detailView;
        this.workoutModel = workoutModel;
        gson = new Gson();
    }



    /**
     * Requests the detail by server id, then on the main thread replaces the held workout and
     * shows it. It then moves to io to count local points for that workout's id. With a count
     * above 0, the local points are read; with a count of 0, they are requested from the server.
     */
    private Observable<List<TrackPoint>> loadFromServer(final Workout mWorkout) {
        return workoutModel.requestWorkoutDetail(mWorkout.getServerId())
                // 切换到UI线程
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Workout, Observable<Workout>>() {
                    @Override
                    public Observable<Workout> call(Workout workout) {
                        WorkoutDetailPresenterImpl.this.workout = workout;
                        detailView.onLoadWorkout(workout);
                        return Observable.just(workout);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Workout,Observable<List<TrackPoint>>>(){
                    @Override
                    public Observable<List<TrackPoint>> call(Workout workout) {
                        long count = WorkoutDao.countTrackPointsByWorkout(workout.getId());
                        return count > 0 ? workoutModel.queryWorkoutPoints(workout.getId())
                                : workoutModel.requestWorkoutPoint(workout);
                    }
                });
    }

    @Override
    public List<ITrackPoint> getTrackPoints() {
        return trackPoints;
    }

    @Override
    public IWorkout getWorkout() {
        return workout;
    }

    @Override
    public void loadWorkout(final long id, final boolean local) {
        // Clearing all three means the getters return null during a new load and after a failed
        // one, rather than the previous workout's data.
        workout = null;
        trackPoints = null;
        extraInfo = null;
        // This subscription is not passed to addSubscription; cancelling the dialog is the only
        // path that stops it.
        Subscription subscription = workoutModel.queryWorkoutDetail(id)
               .observeOn(AndroidSchedulers.mainThread())
               .flatMap(new Func1<Workout, Observable<List<TrackPoint>>>() {
                   @Override
                   public Observable<List<TrackPoint>> call(Workout workout) {
                       // Runs on the main thread because of the observeOn above, so the view
                       // update is safe here.
                       WorkoutDetailPresenterImpl.this.workout = workout;
                       detailView.onLoadWorkout(workout);
                       // local forces local points. Otherwise the server is used only when the
                       // workout is Uploaded and its serverId is above 0; for example, Uploaded
                       // with serverId 0 still reads local points.
                       if(local){
                           return workoutModel.queryWorkoutPoints(workout.getId());
                       }
                       if(workout.getUploadStatusEnums() == Enums.UploadStatus.Uploaded && workout.getServerId() > 0){
                           return loadFromServer(workout);
                       }else{
                           return workoutModel.queryWorkoutPoints(workout.getId());
                       }

                   }
               }).flatMap(new Func1<List<TrackPoint>, Observable<List<TrackPoint>>>() {


                  @Override
                  public Observable<List<TrackPoint>> call(List<TrackPoint> points) {
                      boolean changed = false;
                      // Zone data is rebuilt only when it is missing or invalid and the workout
                      // has a positive max heart rate or average power. The rebuilt data is
                      // serialised into the workout's segment fields.
                      if (workout.getMaxHeartRate() > 0 && !ZoneDataParser.Companion.isHrZoneDataValid(workout,gson)) {
                          HeartRateZoneData hrzd = ZoneDataParser.Companion.parserHeartRateZoneData(workout,points);
                          workout.setSegmentHr(gson.toJson(hrzd));
                          changed = true;
                      }
                      if (workout.getAvgPower() > 0 && !ZoneDataParser.Companion.isPowerZoneDataValid(workout,gson)) {
                          PowerZoneData pwzd = ZoneDataParser.Companion.parserPowerZoneData(workout,points);
                          workout.setSegmentPw(gson.toJson(pwzd));
                          changed = true;
                      }
                      // updateSections sits on the left of the ||, so it runs every time. Swapping
                      // the operands would skip it whenever zones changed. The workout is saved if
                      // either the sections or the zones changed.
                      if(workoutModel.updateSections(workout) || changed){
                          WorkoutDao.saveWorkout(workout);
                      }
                      return Observable.just(points);
                  }
              }).flatMap(new Func1<List<TrackPoint>, Observable<RideStats>>() {


                  @Override
                  public Observable<RideStats> call(List<TrackPoint> points) {
                      // Null points become an error, which onError turns into the failure toast.
                      // The held list is a separate copy of the emitted one.
                      if(points != null){
                          trackPoints = new ArrayList<>(points.size());
                          trackPoints.addAll(points);
                          return workoutModel.queryWorkoutExtraInfo(workout.getId());
                      }else{
                          return Observable.error(new IllegalStateException("No points found !"));
                      }
                  }
              }).observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Subscriber<RideStats>() {
                   @Override
                   public void onNext(RideStats stats) {
                       // Rereads the stored workout by id, so the view gets the saved version,
                       // including any save made above, rather than the held field.
                       Workout updated = WorkoutDao.getWorkoutById(workout.getId());
                       extraInfo = stats;
                       detailView.onLoadPoints(updated,trackPoints,stats);
                   }

                   @Override
                   public void onCompleted() {
                       detailView.dismissLoadingDialog();
                   }

                   @Override
                   public void onError(Throwable throwable) {
                       throwable.printStackTrace();
                       detailView.dismissLoadingDialog();
                       detailView.toast(R.string.workout_detail_loading_failed);
                   }
               });
        // Shown after subscribing. The cancel listener captures the subscription so that backing
        // out of the dialog stops the load and leaves the activity.
        detailView.showLoadingDialog(R.string.dialog_loading, false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelSubscription(subscription);
                detailView.exitActivity();
            }
        });

    }

    @Override
    public void refreshWorkout() {
        if(workout == null)
        return;
        Subscription subscription = workoutModel.queryWorkoutDetail(workout.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Workout>() {
                    @Override
                    public void onNext(Workout entity) {
                        detailView.onLoadWorkout(entity);
                    }

                    @Override
                    public void onCompleted() {
                        detailView.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        detailView.dismissLoadingDialog();
                    }
                });
        detailView.showLoadingDialog(R.string.dialog_loading,false,new DialogInterface.OnCancelListener(){

            @Override
            public void onCancel(DialogInterface dialog) {
                cancelSubscription(subscription);
                detailView.exitActivity();
            }
        });
    }
}
