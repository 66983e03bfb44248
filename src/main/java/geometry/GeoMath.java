/*
 * Wraps each degree pair in a SimpleGeoPoint and hands both to GeoDistance, so callers holding raw
 * coordinates get meters without building points themselves.
 */
package geometry;

import com.lorvodex.lib.core.api.geo.SimpleGeoPoint;

import geo.GeoDistance;

/**
 * Distances between positions given as latitude / longitude in degrees (great-circle, see {@link GeoDistance}).
 */
public class GeoMath {

    /** Great-circle distance in meters between (lat1, lon1) and (lat2, lon2). */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        return GeoDistance.distanceMeters(new SimpleGeoPoint(lat1, lon1), new SimpleGeoPoint(lat2, lon2));
    }
}
