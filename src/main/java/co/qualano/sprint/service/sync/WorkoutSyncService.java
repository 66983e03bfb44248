/*
 * Runs workout syncing as a bound Android service that hands the work to an injected
 * IWorkoutSyncPresenter. Callers use the static startAutoSync or startSync. These either go to
 * WorkoutSyncWatcher.INSTANCE directly or bind this service with an extra that onBind turns into a
 * binder call. The binder tells the watcher a sync started. onSyncFinished forwards results to the
 * watcher and stops the service once the presenter has no tasks left.
 */
package co.qualano.sprint.service.sync;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.presenter.history.IWorkoutSyncPresenter;

import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

public class WorkoutSyncService extends Service implements IWorkoutSyncService {

    /**
     * When the watcher reports it is not binding, the request goes straight to the watcher.
     * Otherwise this binds the service with EXTRA_SYNC_ALL so onBind starts a full sync. Any
     * exception is printed and swallowed, so callers get no failure signal.
     */
    public static void startAutoSync(Context context) {
        try {
            if (!WorkoutSyncWatcher.INSTANCE.isBinding()) {
                WorkoutSyncWatcher.INSTANCE.syncAll();
            } else {
                Intent intent = new Intent(context, WorkoutSyncService.class);
                intent.putExtra(WorkoutSyncService.EXTRA_SYNC_ALL, true);
                context.bindService(
                        intent,
                        WorkoutSyncWatcher.INSTANCE,
                        BIND_AUTO_CREATE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * sync a workout by service
     *
     * @param workoutId the workout ID
     */
    public static void startSync(Context context, long workoutId) {
        try {
            if (!WorkoutSyncWatcher.INSTANCE.isBinding()) {
                WorkoutSyncWatcher.INSTANCE.sync(workoutId);
            } else {
                Intent intent = new Intent(context, WorkoutSyncService.class);
                intent.putExtra(WorkoutSyncService.EXTRA_SYNC_WORKOUT_ID, workoutId);
                context.bindService(
                        intent,
                        WorkoutSyncWatcher.INSTANCE,
                        BIND_AUTO_CREATE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Intent extra keys that onBind reads to start the sync the binding caller asked for.
     */
    public static final String EXTRA_SYNC_WORKOUT_ID = "extra_sync_workout";
    public static final String EXTRA_SYNC_ALL = "extra_sync_all";

    @Inject
    IWorkoutSyncPresenter syncPresenter;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // EXTRA_SYNC_ALL is checked first, so an intent carrying both extras syncs everything. The
        // 0 fallback for the workout ID is never reached because hasExtra guards it.
        if (intent.getBooleanExtra(EXTRA_SYNC_ALL, false)) {
            binder.syncAll();
        } else if (intent.hasExtra(EXTRA_SYNC_WORKOUT_ID)) {
            binder.sync(intent.getLongExtra(EXTRA_SYNC_WORKOUT_ID, 0));
        }
        return binder;
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so syncPresenter is already set when onBind reaches
        // the binder.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onSyncFinished(List<SyncInfo> syncResult) {
        Log.d("sync", "onSyncFinished: synced " + syncResult.size() + " workout(s)");
        // Stops only when the presenter reports no pending task, so a sync queued meanwhile keeps
        // the service running.
        if (!syncPresenter.hasSyncTask()) {
            stopSelf();
        }

        WorkoutSyncWatcher.INSTANCE.onSyncFinish(syncResult);
    }


    private WorkoutSyncBinder binder = new WorkoutSyncBinder();

    class WorkoutSyncBinder extends Binder {

        public WorkoutSyncService getService() {
            return WorkoutSyncService.this;
        }

        public void syncAll() {
            Long userId = AccountManager.getInstance().getUserId();
            // With no logged-in user nothing is queued: the service stops and the watcher receives
            // a null result, so watcher code must handle null.
            if (userId == null) {
                stopSelf();
                WorkoutSyncWatcher.INSTANCE.onSyncFinish(null);
                return;
            }
            syncPresenter.syncAll(userId);
            // onStartSync fires only when syncAll actually queued a task, unlike sync below, which
            // always reports a start.
            if (syncPresenter.hasSyncTask()) {
                WorkoutSyncWatcher.INSTANCE.onStartSync();
            }
        }

        public void sync(Long workoutId) {
            syncPresenter.syncWorkout(workoutId);
            WorkoutSyncWatcher.INSTANCE.onStartSync();
        }
    }
}
