package io.ticofab.androidgpxparser.parser.domain;

/**
 * Stand-in for io.ticofab.androidgpxparser (the GPX parser library, not served here): a track point (trkpt).
 */
public class TrackPoint extends Point {
    public TrackPoint(Double latitude, Double longitude, Double elevation) {
        super(latitude, longitude, elevation);
    }
}
