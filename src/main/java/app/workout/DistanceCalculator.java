/*
 * Static distance helpers for pairs of track records: GPS distance through GeoMath, or a
 * wheel-sensor distance from the change in cumulative wheel count.
 */
package app.workout;

import geometry.GeoMath;

import app.track.GpsFix;
import app.track.SensorData;
import app.track.TrackRecord;

/**
 * 距离计算类， 增加其他传感器计算
 */
public abstract class DistanceCalculator extends GeoMath {


    /**
     * @param p1 轨迹点1
     * @param p2 轨迹点2
     * @return 两点间距离
     */
    public static double pointDistance(GpsFix p1, GpsFix p2) {
        // A missing fix counts as zero distance rather than failing.
        if (p1 == null || p2 == null) {
            return 0;
        }
        return GeoMath.distance(p1.getLatitude(), p1.getLongitude(), p2.getLatitude(), p2.getLongitude());
    }

    public static double segmentDistance(TrackRecord s1, TrackRecord s2) {
        if (s1 == null || s2 == null) {
            return 0;
        }
        return pointDistance(s1.getGps(), s2.getGps());
    }


    public static double stepDistance(SensorData sd1, SensorData sd2) {
        if (sd1 == null || sd2 == null) {
            return 0;
        }
        int to = sd1.getSumWheel(), from = sd2.getSumWheel();
        // A non-positive wheel sum on either side yields 0, so a sensor with no readings adds no
        // distance.
        if (to <= 0 || from <= 0) {
            return 0;
        }
        // Revolutions between the samples are multiplied by a wheel length: sensor type 1 uses a
        // fixed 1.593, others the stored "key_wheel_length" (default 2.133). Sums 1000 and 1010
        // give 10 × 2.133 = 21.33 by default.
        float diff = Math.abs(to - from);
        return diff * ((sd1.getSensorType() == 1) ? 1.593f :
                RemoteSharedPreference.getInstance().getFloat("key_wheel_length", 2.133f));
    }


    //计算轨迹点之间的步长距离
    public static double trackStepDistance(TrackRecord t1, TrackRecord t2) {
        // Null records are not checked here; only null sensor data returns 0.
        return stepDistance(t1.getSensors(), t2.getSensors());
    }


}
