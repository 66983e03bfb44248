/*
 * Holds the values of one split. Only index, duration and distance have getters, and no
 * constructor or setter assigns any field, so every value is filled in from outside this class.
 */
package com.lorvodex.lib.core.modal;

/**
 * One kilometer split of an exported workout, as the pace points store it.
 */
public class JSegmentKm {
    private int index;
    private int sport;
    private int type;
    private long timestamp;
    private long duration;
    private double latitude;
    private double longitude;
    private double altitude;
    private double distance;
    private double maxSpeed;

    public int getIndex() {
        return index;
    }

    public long getDuration() {
        return duration;
    }

    public double getDistance() {
        return distance;
    }
}
