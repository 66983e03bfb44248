/*
 * Bundles a device_info string, lists of JPoint, JSegment and JSegmentKm, and an int version as a
 * plain bean with snake_case property names. It does no checking: each list stays null until set,
 * and each setter stores the given list reference rather than a copy.
 */
package com.lorvodex.lib.core.modal;

import java.util.List;

public class JPointPackage {
    private String device_info;
    private List<JPoint> points;
    private List<JSegment> segments;
    private List<JSegmentKm> segments_km;
    /**
     * Defaults to 0 when never set.
     */
    private int version;

    public String getDevice_info() {
        return device_info;
    }

    public void setDevice_info(String device_info) {
        this.device_info = device_info;
    }

    public List<JPoint> getPoints() {
        return points;
    }

    public void setPoints(List<JPoint> points) {
        this.points = points;
    }

    public List<JSegment> getSegments() {
        return segments;
    }

    public void setSegments(List<JSegment> segments) {
        this.segments = segments;
    }

    public List<JSegmentKm> getSegments_km() {
        return segments_km;
    }

    public void setSegments_km(List<JSegmentKm> segments_km) {
        this.segments_km = segments_km;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
