/*
 * Syncs unsynced workouts one at a time and reports each finished batch to IWorkoutSyncService.
 * syncAll and syncWorkout load workouts from IWorkoutSyncModel into pendingQueue, skipping any
 * already tracked. trySync moves the current entry to resultQueue, starts the next one, and is
 * called again from each sync callback until pendingQueue is empty. notifyFinished then hands over
 * a copy of resultQueue and clears it. Queue access happens in main-thread callbacks, and
 * currentSyncInfo is the single entry in flight.
 */
package co.qualano.sprint.presenter.history.impl;

import android.util.Log;

import co.qualano.sprint.model.history.IWorkoutSyncModel;
import co.qualano.sprint.presenter.history.IWorkoutSyncPresenter;
import co.qualano.sprint.presenter.impl.BasePresenter;
import co.qualano.sprint.service.sync.IWorkoutSyncService;
import co.qualano.sprint.service.sync.SyncInfo;

import com.lorvodex.lib.core.entity.Workout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class WorkoutSyncPresenterImpl extends BasePresenter implements IWorkoutSyncPresenter {

    IWorkoutSyncModel syncModel;
    IWorkoutSyncService syncService;

    /**
     * Entries waiting to start; resultQueue holds finished entries until notifyFinished reports
     * them.
     */
    private Queue<SyncInfo> pendingQueue;

    private Queue<SyncInfo> resultQueue;

    private SyncInfo currentSyncInfo;

    WorkoutSyncPresenterImpl(IWorkoutSyncService syncService, IWorkoutSyncModel syncModel) {
        this.syncService = syncService;
        this.syncModel = syncModel;

        this.pendingQueue = new LinkedList<>();
        this.resultQueue = new LinkedList<>();
    }

    @Override
    public void syncAll(long userId) {
        // Only onCompleted starts the queue, so workouts from every onNext batch are queued before
        // the first sync begins.
        syncModel.queryUnSyncWorkouts(userId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Workout>>() {
            @Override
            public void onCompleted() {
                trySync();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // If a sync is still running, its own callbacks call trySync later; otherwise the
                // service is told right away that the batch is over.
                if (!hasSyncTask())
                    notifyFinished();
            }

            @Override
            public void onNext(List<Workout> workouts) {
                for (Workout w : workouts) {
                    if (!contains(w))
                        pendingQueue.add(new SyncInfo(w));
                }
            }
        });
    }

    @Override
    public boolean hasSyncTask() {
        // A current entry counts as busy until three minutes after its sync time, whatever its
        // state.
        if (currentSyncInfo != null && !isTimeout(currentSyncInfo))
            return true;

        // states 1 and 2 are not finished yet
        for (SyncInfo s : pendingQueue) {
            if (s.getState() == 1 || s.getState() == 2)
                return true;
        }

        return false;
    }

    @Override
    public boolean hasSyncTask(long workoutId) {
        // The current entry makes this true for any workoutId, not only its own.
        if (currentSyncInfo != null && !isTimeout(currentSyncInfo))
            return true;

        for (SyncInfo s : pendingQueue) {
            if (s.getState() == 1 || s.getState() == 2) {
                if (s.getWorkout().getId() == workoutId)
                    return true;
            }
        }

        return false;
    }

    @Override
    public void syncWorkout(long workoutId) {
        syncModel.queryUnSyncWorkout(workoutId).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Workout>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                if (!hasSyncTask())
                    notifyFinished();
            }

            @Override
            public void onNext(Workout workout) {
                if (!contains(workout))
                    pendingQueue.add(new SyncInfo(workout));

                trySync();
            }
        });
    }

    private boolean contains(Workout workout) {
        // A null workout counts as present, so it is never queued.
        if (workout == null)
            return true;

        if (currentSyncInfo != null && workout.getId().equals(currentSyncInfo.getWorkout().getId()))
            return true;

        for (SyncInfo s : pendingQueue) {
            if (workout.getId().equals(s.getWorkout().getId()))
                return true;
        }

        for (SyncInfo s : resultQueue) {
            if (workout.getId().equals(s.getWorkout().getId()))
                return true;
        }

        return false;
    }

    private boolean isTimeout(SyncInfo syncInfo) {
        // 180000 ms is three minutes. With a sync time of 1000 and a current time of 181001, the
        // difference is 180001 and the entry has timed out.
        return (System.currentTimeMillis() - syncInfo.getSyncTime()) > 180000L;
    }

    private void notifyFinished() {
        currentSyncInfo = null;
        // A copy is passed because resultQueue is cleared right after the call.
        syncService.onSyncFinished(new ArrayList<SyncInfo>(resultQueue));
        resultQueue.clear();
    }

    private void trySync() {
        // state 2: sync in progress, 4: timed out
        if (currentSyncInfo != null) {
            // A finished entry moves to the results. A timed-out one is marked 4 and replaced by
            // the next entry without going into resultQueue. An entry still running within time
            // makes this call return, so only one sync runs at once.
            if (currentSyncInfo.getState() != 2) {
                resultQueue.add(currentSyncInfo);
            } else if (isTimeout(currentSyncInfo)) {
                currentSyncInfo.setState(4);
            } else {
                return;
            }
        }

        // Example: with A and B pending, A succeeds (3) and moves to results, then B fails (5) and
        // moves too. The next trySync finds the queue empty and reports [A, B].
        if (pendingQueue.isEmpty()) {
            notifyFinished();
            return;
        }

        currentSyncInfo = pendingQueue.poll();
        currentSyncInfo.startSync();
        // Captured so that a late callback from an entry that timed out and was replaced fails the
        // identity check and leaves the new current entry alone.
        final SyncInfo syncInfo = currentSyncInfo;
        syncModel.sync(currentSyncInfo.getWorkout()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Workout>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                // Marks the entry failed locally and records the failure through the model. The
                // logged upload status comes from the workout the model returns.
                if (currentSyncInfo != null && currentSyncInfo == syncInfo && currentSyncInfo.getState() == 2) {
                    currentSyncInfo.setState(5);
                    syncModel.setSyncFailed(currentSyncInfo.getWorkout()).subscribe(new Action1<Workout>() {
                        @Override
                        public void call(Workout workout) {
                            Log.d("sync", "workout status=" + workout.getUploadStatus());
                        }
                    });
                }

                trySync();
            }

            @Override
            public void onNext(Workout workout) {
                if (currentSyncInfo != null && currentSyncInfo == syncInfo && currentSyncInfo.getState() == 2) {
                    // The returned workout replaces the queued one, and a null result counts as
                    // failure.
                    currentSyncInfo.setWorkout(workout);
                    // 3: succeeded, 5: failed
                    currentSyncInfo.setState(workout != null ? 3 : 5);
                }

                trySync();
            }
        });
    }

}
