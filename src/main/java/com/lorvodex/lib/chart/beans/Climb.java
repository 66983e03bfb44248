/*
 * Holds one climb's values as eighteen boxed fields, each with one getter and one setter that read
 * or assign it directly, with nothing computed or checked. Every field is a Double, Integer or
 * String, so an unassigned value reads as null, and the setters accept null. Callers that unbox a
 * getter result must therefore handle null. Accessor names repeat the field names, underscores
 * included, as getAvg_grade does for avg_grade.
 */
package com.lorvodex.lib.chart.beans;

public class Climb {
    private Double avg_grade;
    private String category;
    private Double distance;
    private Double elevation_gain;
    private Double end_altitude;
    private Double end_distance;
    /**
     * end_index and start_index are Integer, unlike the Double distances and coordinates; nothing
     * here checks that start_index is not above end_index.
     */
    private Integer end_index;
    /**
     * Start and end positions are held as separate latitude and longitude fields, so one of a pair
     * can be set while the other stays null.
     */
    private Double end_latitude;
    private Double end_longitude;
    private Integer index;
    private String level;
    private Double max_grade;
    private Double score;
    private Double start_altitude;
    private Double start_distance;
    private Integer start_index;
    private Double start_latitude;
    private Double start_longitude;

    /**
     * Each getter returns the stored boxed value, which is null for any field never assigned.
     */
    public Double getAvg_grade() {
        return this.avg_grade;
    }

    public String getCategory() {
        return this.category;
    }

    public Double getDistance() {
        return this.distance;
    }

    public Double getElevation_gain() {
        return this.elevation_gain;
    }

    public Double getEnd_altitude() {
        return this.end_altitude;
    }

    public Double getEnd_distance() {
        return this.end_distance;
    }

    public Integer getEnd_index() {
        return this.end_index;
    }

    public Double getEnd_latitude() {
        return this.end_latitude;
    }

    public Double getEnd_longitude() {
        return this.end_longitude;
    }

    public Integer getIndex() {
        return this.index;
    }

    public String getLevel() {
        return this.level;
    }

    public Double getMax_grade() {
        return this.max_grade;
    }

    public Double getScore() {
        return this.score;
    }

    public Double getStart_altitude() {
        return this.start_altitude;
    }

    public Double getStart_distance() {
        return this.start_distance;
    }

    public Integer getStart_index() {
        return this.start_index;
    }

    public Double getStart_latitude() {
        return this.start_latitude;
    }

    public Double getStart_longitude() {
        return this.start_longitude;
    }

    /**
     * Each setter stores its argument as given, with no range check and no check against the
     * related start_ or end_ fields.
     */
    public void setAvg_grade(Double avg_grade) {
        this.avg_grade = avg_grade;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setElevation_gain(Double elevation_gain) {
        this.elevation_gain = elevation_gain;
    }

    public void setEnd_altitude(Double end_altitude) {
        this.end_altitude = end_altitude;
    }

    public void setEnd_distance(Double end_distance) {
        this.end_distance = end_distance;
    }

    public void setEnd_index(Integer end_index) {
        this.end_index = end_index;
    }

    public void setEnd_latitude(Double end_latitude) {
        this.end_latitude = end_latitude;
    }

    public void setEnd_longitude(Double end_longitude) {
        this.end_longitude = end_longitude;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMax_grade(Double max_grade) {
        this.max_grade = max_grade;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setStart_altitude(Double start_altitude) {
        this.start_altitude = start_altitude;
    }

    public void setStart_distance(Double start_distance) {
        this.start_distance = start_distance;
    }

    public void setStart_index(Integer start_index) {
        this.start_index = start_index;
    }

    public void setStart_latitude(Double start_latitude) {
        this.start_latitude = start_latitude;
    }

    public void setStart_longitude(Double start_longitude) {
        this.start_longitude = start_longitude;
    }
}
