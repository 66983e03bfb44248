/*
 * Base for heart-rate and power zone results. It holds workout timing, the user and workout ids,
 * the threshold string and an ArrayList of ZonesBean bands. Subclasses write the protected fields
 * directly in their calculate methods. maxZoneNumber is fixed by the constructor and has no
 * accessor, while every other field has a plain getter and setter. isDataValid lets callers check
 * a result before using its zones.
 */
package com.lorvodex.lib.chart.beans;

import java.util.ArrayList;

public class ZoneData {
    /**
     * TYPE_HEARTRATE and TYPE_POWER are the strings the subclasses put into type.
     */
    public static final String TYPE_HEARTRATE = "heartrate";
    public static final String TYPE_POWER = "power";
    protected Long duration;
    protected Long endTime;
    protected int maxZoneNumber;
    protected Long startTime;
    protected String type;
    protected Long update;
    protected Long userid;
    protected Long workoutId;
    protected String zoneThresholdValue;
    protected ArrayList<ZonesBean> zones;

    /**
     * One zone band with max and min bounds, a duration, and a percent that the constructor does
     * not set, so getPercent returns null until setPercent is called.
     */
    public static class ZonesBean {
        protected Long duration;
        protected Integer max;
        protected Integer min;
        protected Float percent;

        public ZonesBean(Integer max, Integer min, Long duration) {
            this.max = max;
            this.min = min;
            this.duration = duration;
        }

        public Long getDuration() {
            return this.duration;
        }

        public Integer getMax() {
            return this.max;
        }

        public Integer getMin() {
            return this.min;
        }

        public Float getPercent() {
            return this.percent;
        }

        public void setDuration(Long duration) {
            this.duration = duration;
        }

        public void setMax(Integer max) {
            this.max = max;
        }

        public void setMin(Integer min) {
            this.min = min;
        }

        public void setPercent(Float percent) {
            this.percent = percent;
        }
    }

    /**
     * Only maxZoneNumber is set here; the other fields stay null until a subclass's calculate or a
     * setter assigns them.
     */
    public ZoneData(int maxZoneNumber) {
        this.maxZoneNumber = maxZoneNumber;
    }

    public Long getDuration() {
        return this.duration;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public String getType() {
        return this.type;
    }

    public Long getUpdate() {
        return this.update;
    }

    public Long getUserid() {
        return this.userid;
    }

    public Long getWorkoutId() {
        return this.workoutId;
    }

    public String getZoneThresholdValue() {
        return this.zoneThresholdValue;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this object's zones.
     */
    public ArrayList<ZonesBean> getZones() {
        return this.zones;
    }

    /**
     * True only when zones exists with exactly zoneCount entries and both startTime and endTime
     * are set. For example, a result built with a null workout and never given times fails on
     * startTime even when its zone count matches.
     */
    public boolean isDataValid(int zoneCount) {
        ArrayList<ZonesBean> zones = this.zones;
        return zones != null && zones.size() == zoneCount && this.startTime != null && this.endTime != null;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdate(Long update) {
        this.update = update;
    }

    public void setUserid(Long userid) {
        this.userid = userid;
    }

    public void setWorkoutId(Long workoutId) {
        this.workoutId = workoutId;
    }

    public void setZoneThresholdValue(String zoneThresholdValue) {
        this.zoneThresholdValue = zoneThresholdValue;
    }

    /**
     * Stores the given reference, not a copy; a null argument makes isDataValid return false.
     */
    public void setZones(ArrayList<ZonesBean> zones) {
        this.zones = zones;
    }
}
