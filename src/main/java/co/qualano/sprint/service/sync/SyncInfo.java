/*
 * Pairs one Workout with its sync progress: a state from the five constants below and a timestamp
 * in epoch milliseconds. New instances start at SYNC_WAITING with syncTime 0. startSync moves the
 * state to SYNCING and stamps the current time, and the outcome is later recorded through
 * setState.
 */
package co.qualano.sprint.service.sync;

import androidx.annotation.IntDef;

import com.lorvodex.lib.core.entity.Workout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SyncInfo {

    public static final int SYNC_WAITING = 1;
    public static final int SYNCING = 2;
    public static final int SYNC_SUCCEED = 3;
    public static final int SYNC_TIMEOUT = 4;
    public static final int SYNC_FAILED = 5;

    /**
     * The source-only IntDef lets lint check ints against the five state constants, but nothing in
     * this class applies it, so setState accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            SyncInfo.SYNC_WAITING,
            SyncInfo.SYNCING,
            SyncInfo.SYNC_SUCCEED,
            SyncInfo.SYNC_TIMEOUT,
            SyncInfo.SYNC_FAILED,
    })
    public @interface SyncState {
    }

    private int state = SYNC_WAITING;
    private long syncTime;

    private Workout workout;

    public SyncInfo(Workout workout) {
        this.workout = workout;
    }

    public boolean succeed() {
        return state == SYNC_SUCCEED;
    }

    public void startSync() {
        state = SYNCING;
        syncTime = System.currentTimeMillis();
    }

    public int getState() {
        return state;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public Workout getWorkout() {
        return workout;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public void setWorkout(Workout workout) {
        this.workout = workout;
    }

}
