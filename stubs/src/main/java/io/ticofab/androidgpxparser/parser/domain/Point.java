package io.ticofab.androidgpxparser.parser.domain;

/**
 * Stand-in for io.ticofab.androidgpxparser (the GPX parser library, not served here): a position of a GPX
 * file (lat and lon in degrees, ele in metres when given).
 */
public class Point {
    private final Double latitude;
    private final Double longitude;
    private final Double elevation;

    public Point(Double latitude, Double longitude, Double elevation) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.elevation = elevation;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getElevation() {
        return elevation;
    }
}
