/*
 * Forwards history-list requests for years, month summaries and single workouts to
 * IHistoryListModel, and hands each result to IHistoryListView on the Android main thread. A local
 * month load falls back to a server request when it yields an empty list. Most subscriptions are
 * registered through BasePresenter's addSubscription. The latest local month load is also kept in
 * a field so that cancelLoadMonthDesc can stop it. queryUnSyncWorkouts skips the model and reads
 * the database through WorkoutDao on the io scheduler, leaving the subscribe and the result thread
 * to the caller.
 */
package co.qualano.sprint.presenter.history.impl;

import co.qualano.sprint.model.history.IHistoryListModel;
import co.qualano.sprint.presenter.history.IHistoryListPresenter;
import co.qualano.sprint.presenter.impl.BasePresenter;
import co.qualano.sprint.ui.history.MonthDesc;
import co.qualano.sprint.view.history.IHistoryListView;

import com.lorvodex.lib.core.entity.Workout;
import com.lorvodex.lib.core.utils.Enums;

import java.util.ArrayList;
import java.util.List;

import app.workout.db.WorkoutDao;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import logging.Logger;

public class HistoryListPresenterImpl extends BasePresenter implements IHistoryListPresenter {
    private static final String TAG = "HistoryListPresenterImp";
    private static final int UPDATE_HISTORY_YEARS_INTERVAL = 60 * 60 * 24;
    /**
     * Holds the latest server month request; each call overwrites it, and cancelLoadMonthDesc
     * never cancels it.
     */
    private Subscription requestMonthSubscription;
    /**
     * Holds the latest local month load, the only subscription cancelLoadMonthDesc stops.
     */
    private Subscription loadMonthSubscription;


    private IHistoryListView historyListView;
    private IHistoryListModel historyListModel;


    /**
     * Package-private; instances are built through HistoryListPresenterImpl_Factory.newInstance.
     */
    HistoryListPresenterImpl(IHistoryListView historyListView,IHistoryListModel historyListModel) {
        this.historyListView = historyListView;
        this.historyListModel = historyListModel;
    }

    /**
     * Starts the refresh indicator and subscribes to the model's server request. Each emitted list
     * goes to onLoadWorkout with the year. Both completion and error end the refresh, so the
     * indicator clears whether the request succeeds or fails. Errors are logged under
     * "user_history".
     */
    private void requestServerMonthDesc(final int year,final long uid) {
        historyListView.startRefresh();
        Subscriber<List<MonthDesc>> subscriber = new Subscriber<List<MonthDesc>>() {
            @Override
            public void onNext(List<MonthDesc> list) {
                historyListView.onLoadWorkout(year,list);
            }

            @Override
            public void onCompleted() {
                historyListView.refreshCompleted();
            }

            @Override
            public void onError(Throwable e) {
                historyListView.refreshCompleted();
                Logger.error("user_history", "getServerHistory", e);
            }
        };
        requestMonthSubscription = historyListModel.requestWorkouts(year,uid, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        addSubscription(requestMonthSubscription);

    }
    @Override
    public void cancelLoadMonthDesc() {
        // Cancels only the local month load; a server fallback started from it keeps running.
        // Nulling the field afterwards makes a second call a no-op.
        if(loadMonthSubscription != null)
        cancelSubscription(loadMonthSubscription);
        loadMonthSubscription = null;
    }

    @Override
    public void checkDetailToGo(Workout workout, int selectPosition) {
    }

    @Override
    public void getMonthDesc(final int year, long uid,boolean local) {
        if(!local){
            requestServerMonthDesc(year,uid);
            return;
        }
        Subscriber<List<MonthDesc>> subscriber = new Subscriber<List<MonthDesc>>() {

            @Override
            public void onNext(List<MonthDesc> list) {
                historyListView.onLoadWorkout(year,list);
                // An empty local result triggers the server request from inside onNext, so the
                // view can see two onLoadWorkout calls for the same year.
                if(list.isEmpty()){
                    requestServerMonthDesc(year,uid);
                }
            }

            @Override
            public void onCompleted() {
                historyListView.refreshCompleted();
            }

            @Override
            public void onError(Throwable e) {
                historyListView.refreshCompleted();
                e.printStackTrace();
            }
        };
        // Called before subscribing, so the refresh starts ahead of any callback posted to the
        // main thread.
        historyListView.startRefresh();
        loadMonthSubscription = historyListModel.getMonthData(year, uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        addSubscription(loadMonthSubscription);
    }

    @Override
    public void getYears(long uid) {
        Logger.debug(TAG, "getYears: "+this);
        // A uid of zero or less only logs a warning; the years request is still sent.
        if (uid <= 0) {
            Logger.warn(TAG, "user not login, userId#" + uid);
        }
        // No startRefresh is called here, yet refreshCompleted runs on both completion and error.
        Subscriber<List<Integer>> subscriber = new Subscriber<List<Integer>>() {
            @Override
            public void onNext(List<Integer> integers) {
                historyListView.onYearLoaded(integers);
            }

            @Override
            public void onCompleted() {
                historyListView.refreshCompleted();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                historyListView.refreshCompleted();
            }
        };
        Subscription subscription = historyListModel.requestYears(uid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        addSubscription(subscription);
    }

    @Override
    public Observable<List<Workout>> queryUnSyncWorkouts(long uid) {
        return Observable.just(uid)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<List<Workout>>>() {
                    @Override
                    public Observable<List<Workout>> call(Long uid) {
                        // The two placeholders bind in order to the uid and the NotUpload status
                        // value. Rows with USER_ID 0 are included alongside the user's own, and
                        // rows come newest start time first.
                        List<Workout> workouts = WorkoutDao.getWorkouts(
                                "WORK_STATUS = 32 and (USER_ID=? or USER_ID=0) and UPLOAD_STATUS=?",
                                new String[]{String.valueOf(uid),
                                        String.valueOf(Workout.ParseUploadStatus(Enums.UploadStatus.NotUpload))},
                                "START_TIME DESC");
                        List<Workout> ret = new ArrayList<>();
                        if (workouts != null && !workouts.isEmpty()) {
                            for (Workout workout : workouts) {
                                // workouts from location source 2 that are not synchronised yet are left out
                                if (workout.getLocSource() == 2 && !workout.isSynchronise()) {
                                    ret.add(workout);
                                }
                            }
                            // ret holds the very instances taken from workouts, so removeAll drops
                            // them from the list. For example, with three rows, one of which has
                            // locSource 2 and is not synchronised, two are emitted.
                            if (ret.size() > 0) {
                                workouts.removeAll(ret);
                            }
                        }
                        return Observable.just(workouts);
                    }
                });
    }

    @Override
    public void refreshWorkout(final int position, long id) {
        // This subscription is not registered with addSubscription; a model error is only
        // logged here.
        historyListModel.refreshWorkout(id).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Workout>() {
            @Override
            public void call(Workout workout) {
                // Passes the requested position back, so the view can match the refreshed workout
                // to the item it asked about.
                historyListView.onRefreshWorkoutItem(position,workout);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                Logger.error(TAG, "refreshWorkout", e);
            }
        });
    }


}
