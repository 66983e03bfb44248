package io.ticofab.androidgpxparser.parser.domain;

import java.util.List;

/**
 * Stand-in for io.ticofab.androidgpxparser (the GPX parser library, not served here): a parsed GPX file,
 * its metadata (null when the file has none) and its waypoints, routes and tracks in file order.
 */
public class Gpx {
    private final List<WayPoint> wayPoints;
    private final List<Route> routes;
    private final List<Track> tracks;
    private final Metadata metadata;

    /**
     * The library's Gpx also has version and creator; this stub keeps neither.
     */
    public Gpx(Metadata metadata, List<WayPoint> wayPoints, List<Route> routes, List<Track> tracks) {
        this.metadata = metadata;
        this.wayPoints = wayPoints;
        this.routes = routes;
        this.tracks = tracks;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public List<WayPoint> getWayPoints() {
        return wayPoints;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    public List<Track> getTracks() {
        return tracks;
    }
}
