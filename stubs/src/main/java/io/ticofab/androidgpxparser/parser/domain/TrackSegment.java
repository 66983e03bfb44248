package io.ticofab.androidgpxparser.parser.domain;

import java.util.List;

/**
 * Stand-in for io.ticofab.androidgpxparser (the GPX parser library, not served here): a track segment
 * (trkseg) and its points.
 */
public class TrackSegment {
    private final List<TrackPoint> trackPoints;

    public TrackSegment(List<TrackPoint> trackPoints) {
        this.trackPoints = trackPoints;
    }

    public List<TrackPoint> getTrackPoints() {
        return trackPoints;
    }
}
