/*
 * Encodes coordinates as a polyline string: each latitude and longitude is scaled by 1e5, taken as
 * a difference from the previous point (the first from zero), sign-folded, and written as 5-bit
 * chunks offset by 63.
 */
package geo;

import com.lorvodex.lib.core.api.geo.Coordinate;

import java.util.List;

public abstract class PolylineEncoder {

    public static String encode(List points) {
        if (points == null || points.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int latPrevious = 0;
        int lonPrevious = 0;
        for (Coordinate geoPoint : (List<Coordinate>) points) {
            // The cast truncates toward zero rather than rounding.
            int lat = (int) (geoPoint.getLatitude() * 1e5);
            int lon = (int) (geoPoint.getLongitude() * 1e5);
            int diffLat = lat - latPrevious;
            int diffLon = lon - lonPrevious;
            latPrevious = lat;
            lonPrevious = lon;

            sb.append(encodeSignedValue(diffLat));
            sb.append(encodeSignedValue(diffLon));
        }
        return sb.toString();
    }

    private static StringBuffer encodeChunks(int delta) {
        int j = delta;
        StringBuffer sbChunks = new StringBuffer();
        while (j >= 32) {
            // Takes the low five bits and sets 0x20 to mark that another chunk follows.
            int c = (63 + (32 | (31 & j)));
            sbChunks.append((char) c);
            j >>= 5;
        }
        sbChunks.append((char) (j + 63));
        return sbChunks;
    }

    private static StringBuffer encodeSignedValue(int num) {
        // Sign folding: 3 becomes 6, and -3 becomes ~(-6) = 5, so small magnitudes of either sign
        // stay small.
        int sgn_num = num << 1;
        if (num < 0) {
            sgn_num = ~sgn_num;
        }
        return encodeChunks(sgn_num);
    }
}
