/*
 * Represents one point of a recorded track. It joins an optional GPS fix, optional sensor readings
 * and optional heart-rate data with its own speed, altitude, time, power and running totals.
 * setGps and setSensors do more than store their argument: depending on the sport type and on
 * sensor power, they overwrite speed, altitude and time, so the order of these calls decides the
 * final values. toTrackPoint turns the record into a single TrackPoint, and copyInto makes the
 * copies RideStats keeps.
 */
package app.track;

import app.workout.RemoteSharedPreference;

import com.lorvodex.lib.core.api.geo.IGeoPoint;
import com.lorvodex.lib.core.entity.TrackPoint;

/**
 * 运动轨迹点
 */

public class TrackRecord {

    private double altitude;
    private GpsFix gps;
    private double speed;
    private long time;
    private SensorData sensors;
    private double temperature;
    private HeartRateData heartRateData;
    private boolean paused;
    private float elevation;
    private float grade;
    private float power;
    private String powerExt;
    private double distanceEach;
    private long durationEach;
    private double distance;
    private double elevationGain;
    private double elevationLoss;
    private long duration;
    private int sampleType;

    /**
     * A new record gets the current wall-clock time, which setGps or setTime can replace later.
     */
    public TrackRecord() {
        time = System.currentTimeMillis();
    }

    public double getAltitude() {
        return altitude;
    }

    public SensorData getSensors() {
        return sensors;
    }

    public GpsFix getGps() {
        return gps;
    }

    public HeartRateData getHeartRateData() {
        return heartRateData;
    }

    /**
     * Returns null when there is no fix; otherwise returns a new point built from the fix's
     * coordinates.
     */
    public IGeoPoint getGeoPoint() {
        return gps == null ? null : gps.toGeoPoint();
    }

    public float getPower() {
        return power;
    }

    public double getSpeed() {
        return speed;
    }

    public int getSampleType() {
        return sampleType;
    }

    public double getTemperature() {
        return temperature;
    }

    public long getTime() {
        return time;
    }

    public boolean hasSensors() {
        return sensors != null;
    }

    public boolean hasGps() {
        return gps != null;
    }

    public boolean hasHeartRateData() {
        return heartRateData != null;
    }

    /**
     * This tests the sensor power, not the record's own power field, so setPower alone never makes
     * it true.
     */
    public boolean hasPower() {
        return sensors != null && sensors.getPower() > 0;
    }

    public boolean hasWheelData() {
        return sensors != null && sensors.getSumWheel() > 0;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    /**
     * May overwrite values set earlier: with sport type 10 the speed becomes the sensor speed, and
     * with sensor power above zero the altitude becomes the sensor altitude. If called after
     * setGps, this replaces the fix's altitude; if called before, a later accepted setGps puts the
     * fix's speed and altitude back.
     */
    public void setSensors(SensorData sensors) {
        this.sensors = sensors;
        if (sensors != null) {
            // sport type 10 takes its speed from the sensors
            if (RemoteSharedPreference.getInstance().getInt("key_sport_type", 2) == 10) {
                this.speed = sensors.getSpeedCa();
            }
            if (hasPower()) {
                this.altitude = sensors.getAltitudeCa();
            }
        }
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDistanceEach(double distanceEach) {
        this.distanceEach = distanceEach;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDurationEach(long durationEach) {
        this.durationEach = durationEach;
    }

    public void setElevationGain(double elevationGain) {
        this.elevationGain = elevationGain;
    }

    public void setElevationLoss(double elevationLoss) {
        this.elevationLoss = elevationLoss;
    }

    public void setGps(GpsFix gps) {
        // sport type 10 ignores GPS fixes
        if (RemoteSharedPreference.getInstance().getInt("key_sport_type", 2) == 10) {
            return;
        }
        this.gps = gps;
        // A null fix clears gps but leaves speed, altitude and time as they were.
        if (gps != null) {
            this.speed = gps.getSpeedGps();
            // The altitude is set from the fix's altitude. toTrackPoint also reads that value for
            // the GPS altitude, so the two stay in step.
            this.altitude = gps.getAltitude();
            // The record's time follows the fix, so a fix whose time was never set gives the
            // record a time of 0.
            this.time = gps.getTime();
        }
    }

    public void setHeartRateData(HeartRateData heartRateData) {
        this.heartRateData = heartRateData;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setPower(float power) {
        this.power = power;
    }

    public void setPowerExt(String powerExt) {
        this.powerExt = powerExt;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setSampleType(int sampleType) {
        this.sampleType = sampleType;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Copies the record's own values first, then lets the parts that are present override some of
     * them: the fix's time replaces the record time, and a sensor temperature above zero replaces
     * the record temperature.
     */
    public TrackPoint toTrackPoint() {
        TrackPoint point = new TrackPoint();
        point.setTime(time);
        point.setSpeed(speed);
        point.setAltitude(altitude);
        point.setElevation(elevation);
        point.setGrade(grade);
        point.setPower(power);
        point.setPowerExt(powerExt);

        point.setDistanceEach(distanceEach);
        point.setDurationEach(durationEach);

        point.setTemperature(getTemperature());

        point.setDistance(distance);
        point.setDuration(duration);
        point.setElevationGain(elevationGain);
        point.setElevationLoss(elevationLoss);

        if (gps != null) {
            point.setLatitude(gps.getLatitude());
            point.setLongitude(gps.getLongitude());
            point.setAltitudeGps(gps.getAltitude());
            point.setAccuracy(gps.getAccuracy());
            point.setSpeedGps(gps.getSpeedGps());
            point.setBearing(gps.getBearing());
            // This second setTime call overrides the record's own time, which was written first.
            point.setTime(gps.getTime());
        }

        if (sensors != null) {
            point.setSumWheel(sensors.getSumWheel());
            point.setSumCadence(sensors.getSumCadence());
            point.setPressure(sensors.getPressure());
            // Only a sensor temperature above zero replaces the record's temperature, so a reading
            // of 0 or below keeps the value set earlier.
            if (sensors.getTemperature() > 0)
                point.setTemperature(sensors.getTemperature());
            point.setWheelRpm(sensors.getWheelRpm());
            point.setCadence(sensors.getCadence());
            point.setSpeedCa(sensors.getSpeedCa());
            point.setAltitudeCa(sensors.getAltitudeCa());
        }

        // When there is no heart-rate data, heart rate is not set on the point.
        if (heartRateData != null) {
            point.setHeartRate(heartRateData.getHeartRate());
        }

        return point;
    }

    /**
     * Copies every field into c and returns c, or returns a new record when c is null. The fix,
     * sensors and heart-rate data are copied into c's own nested objects, which are created when c
     * has none, so the two records don't share them (except the fix's Location). powerExt is
     * shared, which is fine because a String is immutable.
     */
    public TrackRecord copyInto(TrackRecord c) {
        if (c == null)
            c = new TrackRecord();
        c.speed = this.speed;
        c.altitude = this.altitude;
        c.time = this.time;
        c.temperature = this.temperature;
        c.paused = this.paused;
        c.elevation = this.elevation;
        c.grade = this.grade;
        c.power = this.power;
        c.powerExt = this.powerExt;
        c.distanceEach = this.distanceEach;
        c.durationEach = this.durationEach;
        c.distance = this.distance;
        c.duration = this.duration;
        c.elevationGain = this.elevationGain;
        c.elevationLoss = this.elevationLoss;
        c.sampleType = this.sampleType;
        if (this.gps != null) {
            c.gps = this.gps.copyInto(c.gps);
        } else {
            c.gps = null;
        }
        if (this.sensors != null) {
            c.sensors = this.sensors.copyInto(c.sensors);
        } else {
            c.sensors = null;
        }
        if (this.heartRateData != null) {
            c.heartRateData = this.heartRateData.copyInto(c.heartRateData);
        } else {
            c.heartRateData = null;
        }
        return c;
    }

}
