/*
 * Holds the log tag string for the auto-sync timer task.
 */
package co.qualano.sprint.ui.devices.xoss.operator.sync;

public final class XossDeviceAutoSyncTimerTaskKt {

    public static final String TAG = "XossDeviceAutoSyncTimerTask";
}
