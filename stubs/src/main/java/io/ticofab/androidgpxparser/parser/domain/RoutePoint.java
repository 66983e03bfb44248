package io.ticofab.androidgpxparser.parser.domain;

/**
 * Stand-in for io.ticofab.androidgpxparser (the GPX parser library, not served here): a route point (rtept).
 */
public class RoutePoint extends Point {
    public RoutePoint(Double latitude, Double longitude, Double elevation) {
        super(latitude, longitude, elevation);
    }
}
