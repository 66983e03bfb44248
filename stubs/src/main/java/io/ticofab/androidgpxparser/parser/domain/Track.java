package io.ticofab.androidgpxparser.parser.domain;

import java.util.List;

/**
 * Stand-in for io.ticofab.androidgpxparser (the GPX parser library, not served here): a track (trk) and its
 * segments.
 */
public class Track {
    private final List<TrackSegment> trackSegments;

    public Track(List<TrackSegment> trackSegments) {
        this.trackSegments = trackSegments;
    }

    public List<TrackSegment> getTrackSegments() {
        return trackSegments;
    }
}
