package com.evrolio.lib_record.utils;

import com.lorvodex.lib.core.api.geo.IGeoPoint;

import app.workout.RemoteSharedPreference;

/**
 * Settings of the record engine: the sport, the rider, the timing of the pipeline and the thresholds its
 * judges and calculators use. Speeds are in m/s, distances in meters, durations in seconds unless the name
 * says otherwise.
 */
public class EngineConfig {

    /** Gives the rider's weight in kilograms when the engine needs it. */
    public interface WeightSupplier {
        double getWeight();
    }

    private static final double DEFAULT_WEIGHT = 75;

    private final WeightSupplier weightSupplier;

    private RecordConstants.EngineSportType sportType = RecordConstants.EngineSportType.SPORT_TYPE_CYCLING;
    /** FIT sport and sub-sport codes of the workout: 2/0 cycling, 2/6 indoor cycling, 1/0 running, 11/0 walking. */
    private int sport = 2;
    private int subSport = 0;
    /** Wheel circumference in meters. */
    private float speedCorrection = 2.133f;

    public EngineConfig() {
        this(null);
    }

    public EngineConfig(WeightSupplier weightSupplier) {
        this.weightSupplier = weightSupplier;
    }

    public RecordConstants.EngineSportType getSportType() {
        return sportType;
    }

    /** Sets the sport and the workout sport codes that go with it. */
    public void setSportType(RecordConstants.EngineSportType sportType) {
        this.sportType = sportType;
        switch (sportType) {
            case SPORT_TYPE_RUNNING:
                setSportCodes(1, 0);
                break;
            case SPORT_TYPE_WALKING:
                setSportCodes(11, 0);
                break;
            case SPORT_TYPE_INDOOR_BIKE:
                setSportCodes(2, 6);
                break;
            default:
                setSportCodes(2, 0);
                break;
        }
    }

    /** Keeps the codes of a workout being resumed. */
    public void setSportCodes(int sport, int subSport) {
        this.sport = sport;
        this.subSport = subSport;
    }

    public int getSport() {
        return sport;
    }

    public int getSubSport() {
        return subSport;
    }

    public float getSpeedCorrection() {
        return speedCorrection;
    }

    public void setSpeedCorrection(float wheelCircumference) {
        this.speedCorrection = wheelCircumference;
    }

    /** The rider's weight in kilograms. */
    public float getRiderWeight() {
        double weight = weightSupplier != null ? weightSupplier.getWeight() : DEFAULT_WEIGHT;
        return (float) (weight > 0 ? weight : DEFAULT_WEIGHT);
    }

    /** Milliseconds between two records of the pipeline. */
    public long getRecordInterval() {
        return 1000;
    }

    /** Minimum milliseconds between two location updates. */
    public long getLocationMinTime() {
        return 1000;
    }

    /** Minimum meters between two location updates. */
    public float getLocationMinDistance() {
        return 0f;
    }

    /** Whether the rider turned auto pause on. */
    public boolean getAutoPauseEnabled() {
        return RecordSharePreference.getInstance().isAutoPause();
    }

    /** Slow records in a row before the recording auto-pauses, by sport. */
    public int getCyclingPauseCount() {
        return 3;
    }

    public int getRunningPauseCount() {
        return 3;
    }

    public int getWalkingPauseCount() {
        return 5;
    }

    public int getIndoorBikePauseCount() {
        return 3;
    }

    public int getDefaultPauseCount() {
        return 3;
    }

    /** Speeds under which a record counts as slow, by sport. */
    public float getCyclingPauseSpeed() {
        return 1.0f;
    }

    public float getRunningPauseSpeed() {
        return 0.6f;
    }

    public float getWalkingPauseSpeed() {
        return 0.3f;
    }

    public float getDefaultPauseSpeed() {
        return 0.6f;
    }

    /** A record spanning more seconds than this is judged by its average speed. */
    public long getDistanceThreshold() {
        return 5;
    }

    /** Satellites in use that make a fix count as one. */
    public int getMinSatelliteCount() {
        return 4;
    }

    /** A cycling workout shorter than this many meters is not kept. */
    public double getFirstThreshold() {
        return 100;
    }

    /** An indoor cycling workout shorter than this many seconds is not kept (the indoor race lasts 30). */
    public long getSecondThreshold() {
        return 10;
    }

    /** Track points written one by one at the start of a workout, before they are written in batches. */
    public int getGpsTimeoutMs() {
        return 60;
    }

    /** Track points written together in one batch. */
    public int getGpsUpdateCount() {
        return 10;
    }

    /** Milliseconds a sensor reading stays usable without a new one. */
    public long getStaleTimeoutMillis() {
        return 3000;
    }

    /** Marks a minimum or maximum that has no sample yet. */
    public int getUnsetValue() {
        return -9999;
    }

    /** First fixes of a recording that are dropped while the GPS settles. */
    public int locationFilterCount() {
        return 3;
    }

    /** The last position the app stored, the start of the bounds of a new recording. */
    public double getLastLatitude() {
        IGeoPoint point = RemoteSharedPreference.getInstance().getCurLocation();
        return point.getLatitude();
    }

    public double getLastLongitude() {
        IGeoPoint point = RemoteSharedPreference.getInstance().getCurLocation();
        return point.getLongitude();
    }

    /** Grade: a rise is measured over at least this distance and this many points. */
    public double getMinSegmentDistance() {
        return 20;
    }

    public int getMinSegmentCount() {
        return 3;
    }

    /** Rises smaller than this many meters count as flat. */
    public double getMinOffset() {
        return 1.0;
    }

    /** Grades beyond this percentage are noise. */
    public double getMaxGrade() {
        return 30;
    }

    /** Distance over which altitude samples are averaged, by sport. */
    public double getRunningSegmentLength() {
        return 20;
    }

    public double getWalkingSegmentLength() {
        return 15;
    }

    public double getDefaultSegmentLength() {
        return 30;
    }

    /** Power estimate: rolling resistance coefficient, drag area (m²) and relative air density. */
    public float getRollingResistance() {
        return 0.005f;
    }

    public float getDragArea() {
        return 0.4f;
    }

    public float getAirDensity() {
        return 1.0f;
    }
}
