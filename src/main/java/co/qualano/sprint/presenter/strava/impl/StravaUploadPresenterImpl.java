/*
 * Uploads activity files to Strava and checks upload progress, reporting each result to the view
 * on the main thread. Each call runs its model operation on an IO thread inside its own
 * subscription, held in one composite until release() cancels them. Failures and missing results
 * are reported to the view as -1.
 */
package co.qualano.sprint.presenter.strava.impl;

import co.qualano.sprint.model.strava.StravaUploadModel;
import co.qualano.sprint.model.strava.StravaUploadModel.UploadStatus;
import co.qualano.sprint.presenter.strava.StravaUploadPresenter;
import co.qualano.sprint.view.strava.StravaUploadView;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Every upload and status check is kept until release(), which cancels them all.
 */
public class StravaUploadPresenterImpl implements StravaUploadPresenter {

    /**
     * Set by injection; it must be present before any upload or status check, and release() sets
     * it to null.
     */
    StravaUploadModel uploadModel;

    /**
     * Never cleared by this class; the null checks in the callbacks only cover a view injected as
     * null.
     */
    StravaUploadView view;

    /**
     * Holds every running request so release() can cancel them together.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Reports the activity ID from the returned status; null or failure gives -1, and only the
     * failure case passes an error.
     */
    @Override
    public void checkUploadStatus(final int id) {
        subscriptions.add(Observable.just(id)
                .map(new Func1<Integer, UploadStatus>() {
                    @Override
                    public UploadStatus call(Integer integer) {
                        return uploadModel.checkUploadStatus(integer);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UploadStatus>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null)
                            view.onUploadStatus(id, -1, e);
                    }

                    @Override
                    public void onNext(UploadStatus uploadStatus) {
                        if (view != null)
                            view.onUploadStatus(id, uploadStatus != null ? uploadStatus.getActivityId() : -1, null);
                    }
                }));
    }

    @Override
    public void release() {
        // clear() unsubscribes and removes all held requests but leaves the composite usable, so
        // pending callbacks do not reach the view afterwards.
        subscriptions.clear();
        uploadModel.release();
        // After this, the model is null until injected again.
        uploadModel = null;
    }

    /**
     * Reports the status's getId() as the upload ID, whereas checkUploadStatus reports
     * getActivityId(); a null status gives -1 with no error.
     */
    @Override
    public void uploadActivity(File file) {
        subscriptions.add(Observable.just(file)
                .map(new Func1<File, UploadStatus>() {
                    @Override
                    public UploadStatus call(File file) {
                        return uploadModel.uploadActivity(file);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UploadStatus>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null)
                            view.onSubmitToStrava(-1, e);
                    }

                    @Override
                    public void onNext(UploadStatus uploadStatus) {
                        if (view != null) {
                            view.onSubmitToStrava(uploadStatus != null ? uploadStatus.getId() : -1, null);
                        }
                    }
                }));
    }

}
