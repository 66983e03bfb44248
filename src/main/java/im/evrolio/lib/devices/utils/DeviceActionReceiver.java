/*
 * Registers itself for a fixed set of action strings and passes every received intent to the
 * subclass's handleBroadcast. The receiver must be registered and unregistered with the same
 * context.
 */
package im.evrolio.lib.devices.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * Receives the device action broadcasts (battery and device-information requests, DFU mode setup,
 * characteristic reads) and hands each to the subclass. Registered for the app's own broadcasts.
 */
public abstract class DeviceActionReceiver extends BroadcastReceiver {

    /**
     * These are the actions of the filter; an intent with any other action never arrives here.
     */
    private static final String[] ACTIONS = {
            "ACTION_REQUEST_BATTERY",
            "ACTION_READ_DEVICE_INFORMATION",
            "ACTION_REQUEST_DEVICE_INFORMATION",
            "im.evrolio.action_dfu_modu_setup",
            "action_read_characteristic",
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        // The subclass's true or false answer is not used here.
        handleBroadcast(intent);
    }

    /** Returns whether the broadcast was taken by the subclass. */
    protected abstract boolean handleBroadcast(Intent intent);

    public void registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        for (String action : ACTIONS) {
            filter.addAction(action);
        }
        // The receiver is not exported, so broadcasts from other apps do not reach it.
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void unregisterReceiver(Context context) {
        context.unregisterReceiver(this);
    }
}
