/*
 * Holds the visible and used satellite counts of one moment; isFixed derives the fix from the used
 * count alone.
 */
package ble.data;

import geo2.SensorData;

/**
 * The satellites the phone's GNSS receiver sees, and how many of them it uses for its fix.
 */
public class SatelliteData implements SensorData {

    /** Satellites needed in a fix for a position in the plane. */
    private static final int MIN_FIX_SATELLITES = 3;

    /**
     * Set at construction; both counts start at 0, which reads as no fix until they are set.
     */
    private final long timestamp;
    private int satelliteCount;
    private int usedSatelliteCount;

    public SatelliteData(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getSatelliteCount() {
        return satelliteCount;
    }

    public void setSatelliteCount(int satelliteCount) {
        this.satelliteCount = satelliteCount;
    }

    public int getUsedSatelliteCount() {
        return usedSatelliteCount;
    }

    public void setUsedSatelliteCount(int usedSatelliteCount) {
        this.usedSatelliteCount = usedSatelliteCount;
    }

    /** Whether the receiver has a fix: enough satellites are used in it. */
    public boolean isFixed() {
        // For example, 3 used satellites give a fix and 2 do not. The visible count plays no part,
        // so 10 visible with 2 used is still no fix.
        return usedSatelliteCount >= MIN_FIX_SATELLITES;
    }

    @Override
    public String toString() {
        return "SatelliteData(timestamp=" + timestamp + ", satellites=" + satelliteCount + ", used=" + usedSatelliteCount + ")";
    }
}
