/*
 * Broadcast receiver that attaches a call-state listener on its first delivery. The listener
 * forwards each state change to the registered IncomingCallExtension: ringing becomes an added
 * call notification, and every other state becomes a removal.
 */
package im.evrolio.lib.devices.bryton.ncs.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import notify.MessageManager;

/**
 * The call state listener is registered on the first broadcast only, so each state change is
 * delivered once.
 */
public class IncomingCallReceiver extends BroadcastReceiver {

    /**
     * Static, so it is shared by every receiver instance in the process; it is set before listen()
     * so later broadcasts skip registration.
     */
    private static boolean sListening;

    @Override
    public void onReceive(Context context, Intent intent) {
        // 监听电话状态变化
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (!sListening) {
            sListening = true;
        manager.listen(new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                super.onCallStateChanged(state, incomingNumber);
                // Looked up on every state change, so changes arriving before an extension is
                // registered are dropped rather than queued.
                IncomingCallExtension extension = MessageManager.getInstance().getExtension();
                if (extension != null) {
                    if (TelephonyManager.CALL_STATE_RINGING == state) {
                        extension.notifyCall(incomingNumber, true);
                    } else {
                        extension.notifyCall(incomingNumber, false);
                    }
                }
            }
        }, PhoneStateListener.LISTEN_CALL_STATE);
        }
        Bundle bundle = intent.getExtras();
        bundle.getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
    }
}
