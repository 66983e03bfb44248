/*
 * Routes raw FIT messages to typed handlers. onMesg reads a message's global number, wraps the
 * generic Mesg in the matching typed class, and passes it to one of five abstract hooks.
 * Subclasses supply those hooks plus the FitProcessor lifecycle callbacks onStart, onComplete and
 * onSport. Any message number outside the five cases falls through the switch and is dropped
 * without a callback. The typed wrapper is built fresh for each message, so a handler gets a new
 * object every call.
 */
package co.qualano.sprint.sync;

import com.garmin.fit.ActivityMesg;
import com.garmin.fit.EventMesg;
import com.garmin.fit.Mesg;
import com.garmin.fit.MesgNum;
import com.garmin.fit.RecordMesg;
import com.garmin.fit.SessionMesg;
import com.garmin.fit.ZonesTargetMesg;

import im.evrolio.lib.devices.sync.FitProcessor;
import im.evrolio.lib.devices.sync.FitTransfer;

abstract class BaseFitProcessor implements FitProcessor {

    @Override
    public void onMesg(Mesg mesg) {
        // FIT global message numbers
        switch (mesg.getNum()) {
            case MesgNum.SESSION: // session
                onSessionMesg(new SessionMesg(mesg));
                break;

            case MesgNum.RECORD: // record
                onRecordMesg(new RecordMesg(mesg));
                break;

            case MesgNum.EVENT: // event
                onEventMesg(new EventMesg(mesg));
                break;

            case MesgNum.ACTIVITY: // activity
                onActivityMesg(new ActivityMesg(mesg));
                break;

            case MesgNum.ZONES_TARGET: // zones target
                onZonesTargetMesg(new ZonesTargetMesg(mesg));
                break;

        }
    }

    protected abstract void onSessionMesg(SessionMesg sessionMesg);

    protected abstract void onRecordMesg(RecordMesg recordMesg);

    protected abstract void onEventMesg(EventMesg eventMesg);

    protected abstract void onActivityMesg(ActivityMesg activityMesg);

    protected abstract void onZonesTargetMesg(ZonesTargetMesg zonesTargetMesg);

    @Override
    public abstract void onStart(FitTransfer transfer);

    @Override
    public abstract void onComplete(FitTransfer transfer);

    @Override
    public abstract void onSport(SessionMesg sessionMesg);

}
