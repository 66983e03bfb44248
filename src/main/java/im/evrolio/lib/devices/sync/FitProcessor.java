/*
 * Called by FitDeviceSync: onStart before decoding, onSport and onMesg during it, onComplete at
 * the end.
 */
package im.evrolio.lib.devices.sync;

import com.garmin.fit.Mesg;
import com.garmin.fit.SessionMesg;

public interface FitProcessor {
    void onStart(FitTransfer fitTrans);
    void onComplete(FitTransfer fitTrans);
    void onSport(SessionMesg session);
    void onMesg(Mesg mesg);
}
