/*
 * Drives the workout edit screen. Load, save and delete each subscribe to an IWorkoutEditModel
 * observable and deliver results to IWorkoutEditView on the Android main thread. Each also shows a
 * loading dialog whose cancel listener cancels that same subscription. Every subscription is
 * registered with BasePresenter through addSubscription, and the dialog is dismissed on both
 * completion and error. Saving first reads the stored workout and writes only when the title or
 * description differs.
 */
package co.qualano.sprint.presenter.history.impl;

import android.content.DialogInterface;
import android.text.TextUtils;

import co.qualano.sprint.R;
import co.qualano.sprint.model.history.IWorkoutEditModel;
import co.qualano.sprint.presenter.history.IWorkoutEditPresenter;
import co.qualano.sprint.presenter.impl.BasePresenter;
import co.qualano.sprint.view.history.IWorkoutEditView;

import com.lorvodex.lib.core.entity.Workout;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WorkoutEditPresenterImpl extends BasePresenter implements IWorkoutEditPresenter {

    /**
     * Set by the constructor and again by WorkoutEditPresenterImpl_MembersInjector, which assigns
     * these package-private fields directly.
     */
    IWorkoutEditView editView;
    IWorkoutEditModel editModel;

    WorkoutEditPresenterImpl(IWorkoutEditView editView, IWorkoutEditModel editModel) {
        this.editView = editView;
        this.editModel = editModel;
    }

    @Override
    public void loadWorkout(long workoutId) {
        // The loaded workout goes straight to the view in onNext. On error the dialog is closed
        // and the trace printed, but the view gets no callback.
        Subscription subscription = editModel.queryWorkout(workoutId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Workout>() {

            @Override
            public void onCompleted() {
                editView.dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                editView.dismissLoadingDialog();
                e.printStackTrace();
            }

            @Override
            public void onNext(Workout workout) {
                editView.onLoadWorkout(workout);
            }
        });
        addSubscription(subscription);
        // Cancelling the dialog cancels the query and calls exit on the view.
        editView.showLoadingDialog(R.string.dialog_loading, false, new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                cancelSubscription(subscription);
                editView.exit();
            }
        });
    }

    @Override
    public void saveWorkout(final Workout workout) {
        // The stored copy is read on the io scheduler and compared with the edited one before
        // anything is written.
        Subscription subscription = editModel
            .queryWorkout(workout.getId())
            .subscribeOn(Schedulers.io())
            .flatMap(new Func1<Workout, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(Workout storedWorkout) {
                    // TextUtils.equals treats two nulls as equal, so a null description on both
                    // sides counts as unchanged. For example, title "Run" on both copies and null
                    // descriptions on both give changed false.
                    boolean changed = !TextUtils.equals(workout.getTitle(), storedWorkout.getTitle()) ||
                            !TextUtils.equals(workout.getDescription(), storedWorkout.getDescription());

                    return Observable.just(changed);
                }
            })
            .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(Boolean changed) {
                    // When nothing changed, no write happens and true is emitted, so the user
                    // still sees the success toast and onSaveResult(true).
                    if (changed)
                        return editModel.saveWorkout(workout);
                    else
                        return Observable.just(true);
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {
                    editView.dismissLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    editView.dismissLoadingDialog();
                    editView.toast(R.string.workout_edit_save_failed);
                    e.printStackTrace();
                }

                @Override
                public void onNext(Boolean seccess) {
                    editView.toast(seccess ? R.string.workout_edit_save_successful : R.string.workout_edit_save_failed);
                    editView.onSaveResult(seccess);
                }
            });
        addSubscription(subscription);
        editView.showLoadingDialog(R.string.dialog_loading, false, new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling stops the pending read or write and only toasts; unlike loadWorkout,
                // the screen is not exited.
                cancelSubscription(subscription);
                editView.toast(R.string.workout_edit_save_canceled);
            }
        });
    }

    @Override
    public void deleteWorkout(Workout workout) {
        // Deletion goes straight to the model with no comparison step, and the result flag drives
        // both the toast and onDeleteResult.
        Subscription subscription = editModel.deleteWorkout(workout).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                editView.dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                editView.dismissLoadingDialog();
                editView.toast(R.string.toast_delete_failed);
                e.printStackTrace();
            }

            @Override
            public void onNext(Boolean success) {
                editView.toast(success ? R.string.toast_delete_successful : R.string.toast_delete_failed);
                editView.onDeleteResult(success);
            }
        });
        addSubscription(subscription);
        // Cancelling stops the subscription and toasts, leaving the screen open as in saveWorkout.
        editView.showLoadingDialog(R.string.dialog_deleting, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelSubscription(subscription);
                editView.toast(R.string.workout_edit_delete_canceled);
            }
        });
    }
}
