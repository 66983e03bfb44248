/*
 * Reports an automatic pause once GPS data has been missing, paused or equal to the last seen fix
 * for more than 20 seconds since the last call that brought a new fix.
 */
package calc;

import app.track.GpsFix;
import app.track.TrackRecord;

/**
 * 自动暂停判断
 * 一段时间内GPS信息无变化，则认为暂停
 */

public class AutoPauseDetector {
    private long stillSince;
    private GpsFix lastPoint;

    public AutoPauseDetector(){
        stillSince = 0;
    }

    public boolean isAutoPaused(TrackRecord p) {
        // stillSince starts at 0, so this branch returns true at once until a first new fix is
        // recorded.
        if (!p.hasGps() || p.isPaused() || p.getGps().equals(lastPoint)) {
            //GPS无数据或已暂停或GPS无变化(超过20s),视为自动暂停
            return System.currentTimeMillis() - stillSince > 20 * 1000;
        }

        stillSince = System.currentTimeMillis();
        lastPoint = p.getGps();
        return false;
    }

    public void reset() {
        stillSince = 0;
        lastPoint = null;
    }
}
