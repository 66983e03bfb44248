/*
 * Registered at runtime for screen-off broadcasts. On each one, it starts RecordLockScreenActivity
 * in a new task when RecordLockScreenActivity.Companion.shouldShow() returns true. Register and
 * unregister each act only when the registered flag says they are needed, so repeated calls change
 * nothing.
 */
package co.qualano.sprint.widget.lockscreen.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import co.qualano.sprint.widget.lockscreen.RecordLockScreenActivity;

/**
 * Shows the recording's lock screen when the screen turns off during a recording (when the
 * recording's lock-screen setting is on).
 */
public class LockScreenIntentReceiver extends BroadcastReceiver {

    /**
     * Tracked because unregisterReceiver throws IllegalArgumentException for a receiver that is
     * not registered.
     */
    private boolean registered;

    public void registerScreenActionReceiver(Context context) {
        if (!registered) {
            // Screen-off is delivered only to receivers registered at runtime like this, never to
            // ones declared in the manifest.
            context.registerReceiver(this, new IntentFilter(Intent.ACTION_SCREEN_OFF));
            registered = true;
        }
    }

    public void unRegisterScreenActionReceiver(Context context) {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && RecordLockScreenActivity.Companion.shouldShow()) {
            Intent lockScreen = new Intent(context, RecordLockScreenActivity.class);
            // The receiver's context is not an activity, and starting an activity from such a
            // context requires a new task.
            lockScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lockScreen);
        }
    }
}
