/*
 * Abstract receiver that hands log broadcasts to subclass hooks by level, taking the tag, message
 * and level from intent extras.
 */
package im.evrolio.lib.devices.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public abstract class BroadcastLogger$LogReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("im.evrolio.lib.devices.log")) {
            String tag = intent.getStringExtra("extra_tag");
            String message = intent.getStringExtra("extra_mesg");
            // A missing level defaults to error, so such broadcasts reach logError; any level
            // other than debug or error is ignored.
            int type = intent.getIntExtra("extra_type", Log.ERROR);
            switch (type) {
                case Log.DEBUG:
                    logDebug(tag, message);
                    break;
                case Log.ERROR:
                    logError(tag, message);
                    break;
            }
        }
    }

    protected abstract void logDebug(String tag, String message);

    protected abstract void logError(String tag, String message);
}
