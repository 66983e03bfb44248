package co.qualano.sprint.service.sync;

import java.util.List;

/**
 * Receives the outcome of a sync run so the caller can decide whether to stop and whom to notify.
 */
public interface IWorkoutSyncService {

    /**
     * @param syncResult the workouts which already synced
     */
    void onSyncFinished(List<SyncInfo> syncResult);
}
