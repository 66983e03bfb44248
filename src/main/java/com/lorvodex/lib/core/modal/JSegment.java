/*
 * Mirrors a Segment entity as a bean whose snake_case properties hold start and end point indexes,
 * start and end times, a distance and a duration. create copies each value, and only the distance
 * passes through DecimalRounding.round, with a digit argument of 2.
 */
package com.lorvodex.lib.core.modal;

import com.lorvodex.lib.core.entity.Segment;

import util.DecimalRounding;

public class JSegment {
    private long start_index;
    private long end_index;
    private long start_time;
    private long end_time;
    private double distance;
    private long duration;

    /**
     * segment must be non-null. The index and time pairs are copied as given, so nothing here
     * checks that start comes before end or that duration matches the time span.
     */
    public static JSegment create(Segment segment) {
        JSegment jSegment = new JSegment();
        jSegment.setStart_index(segment.getStartIndex());
        jSegment.setEnd_index(segment.getEndIndex());
        jSegment.setStart_time(segment.getStartTime());
        jSegment.setEnd_time(segment.getEndTime());
        jSegment.setDistance(DecimalRounding.round(segment.getDistance(), 2));
        jSegment.setDuration(segment.getDuration());
        return jSegment;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getEnd_index() {
        return end_index;
    }

    public void setEnd_index(long end_index) {
        this.end_index = end_index;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getStart_index() {
        return start_index;
    }

    public void setStart_index(long start_index) {
        this.start_index = start_index;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }
}
