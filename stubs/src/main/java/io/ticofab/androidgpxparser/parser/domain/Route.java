package io.ticofab.androidgpxparser.parser.domain;

import java.util.List;

/**
 * Stand-in for io.ticofab.androidgpxparser (the GPX parser library, not served here): a route (rte) and its
 * points.
 */
public class Route {
    private final List<RoutePoint> routePoints;

    public Route(List<RoutePoint> routePoints) {
        this.routePoints = routePoints;
    }

    public List<RoutePoint> getRoutePoints() {
        return routePoints;
    }
}
