/*
 * Computes Mercator y = ln(tan(π/4 + φ/2)). The equator gives 0, latitudes north give positive
 * values, and y grows without bound toward the poles.
 */
package projection;

/**
 * The spherical Mercator projection, in units of the sphere's radius.
 */
public abstract class MercatorProjection {

    /** The projected y of a latitude given in radians. */
    public static double latitudeToY(double latitudeRadians) {
        return Math.log(Math.tan(Math.PI / 4 + latitudeRadians / 2));
    }
}
