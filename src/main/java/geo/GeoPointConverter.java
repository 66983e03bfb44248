/*
 * Converts points between earth, common and baidu coordinates. Earth to common adds an offset
 * computed from the earth position by two fixed series centred on latitude 35, longitude 105.
 * Common to earth inverts that by repeated refinement, and baidu reaches earth through common.
 * Every path depends on ChinaRegionChecker, which makes the offset zero outside mainland China.
 */
package geo;

import com.lorvodex.lib.core.api.geo.GeoPoint;
import com.lorvodex.lib.core.api.geo.IGeoPoint;

/**
 * Converts points between the three coordinate systems a GeoPoint can be in: earth (WGS-84, type 0), common
 * (the offset system of maps in mainland China, GCJ-02, type 1) and baidu (BD-09, type 2). Outside mainland
 * China the earth and common coordinates are the same.
 */
public abstract class GeoPointConverter {

    /**
     * A and EE enter only the scaling of the series values into degrees in offset.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    /**
     * Used only in the baidu correction terms.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /** The point in earth coordinates, whatever system it is in. */
    public static IGeoPoint convert(IGeoPoint point) {
        // Type 0, and any type not listed, is returned unchanged.
        switch (point.getType()) {
            case 1:
                return convertCommonToEarth(point);
            case 2:
                return convertBaiduToEarth(point);
            default:
                return point;
        }
    }

    public static IGeoPoint convertEarthToCommon(IGeoPoint point) {
        double[] offset = offset(point.getLatitude(), point.getLongitude());
        return GeoPoint.ofCommon(point.getLatitude() + offset[0], point.getLongitude() + offset[1]);
    }

    /** The inverse of {@link #convertEarthToCommon}, to within a few centimeters. */
    public static IGeoPoint convertCommonToEarth(IGeoPoint point) {
        double lat = point.getLatitude();
        double lon = point.getLongitude();
        double earthLat = lat;
        double earthLon = lon;
        // The offset depends on the earth position, which is the unknown here, so the loop starts
        // from the common point, takes the offset there, subtracts it from the input and repeats
        // three times with the better guess. Outside the mainland the offset is zero, so the first
        // step already returns the input.
        for (int i = 0; i < 3; i++) {
            double[] offset = offset(earthLat, earthLon);
            earthLat = lat - offset[0];
            earthLon = lon - offset[1];
        }
        return GeoPoint.ofEarth(earthLat, earthLon);
    }

    public static IGeoPoint convertBaiduToCommon(IGeoPoint point) {
        // Removes baidu's fixed shift, then corrects in polar form with a small radial term and a
        // small angle term, both periodic in X_PI, and converts back to latitude (sin) and
        // longitude (cos).
        double x = point.getLongitude() - 0.0065;
        double y = point.getLatitude() - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return GeoPoint.ofCommon(z * Math.sin(theta), z * Math.cos(theta));
    }

    public static IGeoPoint convertBaiduToEarth(IGeoPoint point) {
        return convertCommonToEarth(convertBaiduToCommon(point));
    }

    /** The (latitude, longitude) offset of the common system at an earth position. */
    private static double[] offset(double lat, double lon) {
        if (!ChinaRegionChecker.isInMainland(GeoPoint.ofEarth(lat, lon))) {
            return new double[]{0, 0};
        }
        // Both series take positions relative to longitude 105, latitude 35: x is the longitude
        // part and y the latitude part.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // The series values become degrees by dividing by factors built from A, EE and
        // sin(latitude); longitude is also divided by cos(latitude), so the same series value
        // gives more degrees of longitude nearer the poles.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLat, dLon};
    }

    private static double transformLat(double x, double y) {
        // A polynomial in x and y plus sine terms. transformLon has the same form with its own
        // coefficients; the last two terms here depend on y only, and the last two there on x
        // only.
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
