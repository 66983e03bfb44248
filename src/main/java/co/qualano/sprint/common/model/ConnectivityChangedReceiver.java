/*
 * Rewrites the shared static App.networkState on every broadcast it receives. It reads the current
 * network type again instead of using the intent extras, so the stored value always reflects the
 * state when the broadcast is handled.
 */
package co.qualano.sprint.common.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.qualano.sprint.App;

import com.lorvodex.lib.common.utils.NetworkState;

import utils.NetworkUtils;

/**
 * Registered by App for CONNECTIVITY_ACTION: keeps App.networkState in step with the network.
 */
public class ConnectivityChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 0 sets mobile, 1 sets wifi, and any other value sets disable.
        switch (NetworkUtils.getNetworkType(context)) {
            case 0:
                App.networkState = NetworkState.mobile;
                break;
            case 1:
                App.networkState = NetworkState.wifi;
                break;
            default:
                App.networkState = NetworkState.disable;
        }
    }
}
