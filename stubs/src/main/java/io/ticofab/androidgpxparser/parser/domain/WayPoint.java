package io.ticofab.androidgpxparser.parser.domain;

/**
 * Stand-in for io.ticofab.androidgpxparser (the GPX parser library, not served here): a waypoint (wpt).
 */
public class WayPoint extends Point {
    public WayPoint(Double latitude, Double longitude, Double elevation) {
        super(latitude, longitude, elevation);
    }
}
