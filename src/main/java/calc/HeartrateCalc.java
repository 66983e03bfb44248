/*
 * Filters heart-rate samples in place. Positive readings are clamped to 30..250, and a missing
 * reading is bridged with the previous value for up to 3 seconds.
 */
package calc;

import logging.Logger;
import app.track.HeartRateData;

/**
 * 心跳filter,3s内无数据则沿用上次值,超过3s则更新为无效值
 */

public class HeartrateCalc {
    private HeartRateData lastSample;
    private long lastValidTime;

    public void update(HeartRateData hrp) {
        // The first sample is kept as it is, without clamping.
        if (lastSample == null) {
            lastSample = hrp;
            return;
        }

        int heartrate = 0;
        if (hrp.getHeartRate() > 0) {
            lastValidTime = System.currentTimeMillis();
            heartrate = hrp.getHeartRate();

            if (heartrate > 250) heartrate = 250;
            if (heartrate < 30) heartrate = 30;

        } else if (System.currentTimeMillis() - lastValidTime < 3 * 1000) {
            heartrate = lastSample.getHeartRate();
        }

        Logger.i("zdf", "HeartrateCalc, heartrate = " + heartrate);
        hrp.setHeartRate(heartrate);
        lastSample = hrp;
    }
}
