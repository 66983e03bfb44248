package geo;

import com.lorvodex.lib.core.api.geo.IGeoPoint;
import com.lorvodex.lib.core.api.geo.SimpleGeoPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class PolylineUtils {

    // Values come in pairs, latitude then longitude, each a difference from the previous point in
    // 1e-5 degrees. A truncated string throws StringIndexOutOfBoundsException.
    public static List<IGeoPoint> decodePolyline(String encoding) {
        int len = encoding.length();
        int index = 0;
        List<IGeoPoint> path = new ArrayList<>();
        int lat = 0;
        int lng = 0;
        while (index < len) {
            // Starting at 1 and subtracting 64 rather than 63 cancels out. Each continuation char
            // adds an extra 0x1f << shift, and the final char adds -1 << shift; together with the
            // initial 1 these sum to zero. A '?' chunk on its own gives result 0.
            int result = 1;
            int shift = 0, b;
            // The polyline encoder uses 5-bit chunks, so we can't just read the
            // polyline string char-by-char; instead
            // we derive the control bits (highest bit in each chunk) of each char
            // and continue on to decoding the latitude
            // once we've found the termination char for this point
            do {
                b = encoding.charAt(index++) - 64;
                result += b << shift;
                shift += 5;
            } while (b >= 0x1f); // termination indicated by a chunk value below 0x1f
            // The low bit is the sign, so results 0, 1, 2 and 3 decode to 0, -1, 1 and -2.
            lat += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            result = 1;
            shift = 0;
            do {
                b = encoding.charAt(index++) - 64;
                result += b << shift;
                shift += 5;
            } while (b >= 0x1f);
            lng += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            path.add(new SimpleGeoPoint(lat * 1e-5, lng * 1e-5));
        }
        return path;
    }

    /**
     * Returns the perpendicular distance from a point to a line.
     * For non-great circle lines, uses an approximation that's accurate enough
     * when the points are very close to together.
     *
     * @param point     the point in question
     * @param lineStart point 1 on the line
     * @param lineEnd   point 2 on the line
     * @return distance in meters
     */
    static public double perpendicularDistance(
            IGeoPoint point,
            IGeoPoint lineStart,
            IGeoPoint lineEnd) {
        if (lineStart.equals(lineEnd)) {
            // "line" is a point, return the distance to the point
            return GeoDistance.distanceMeters(lineEnd, point);
        }
        double point_lat = Math.toRadians(point.getLatitude());
        double point_lng = Math.toRadians(point.getLongitude());
        double line_lat_start = Math.toRadians(lineStart.getLatitude());
        double line_lng_start = Math.toRadians(lineStart.getLongitude());
        double line_lat_end = Math.toRadians(lineEnd.getLatitude());
        double line_lng_end = Math.toRadians(lineEnd.getLongitude());
        double line_delta_lat = line_lat_end - line_lat_start;
        double line_delta_lng = line_lng_end - line_lng_start;
        // taking the line as a parametric curve f(time)={lat,lng} = {lat0+deltaLat*time, lng0+deltaLng*time}
        // parametric time of closest approach of point to line
        double nearestTime = ((point_lat - line_lat_start) * line_delta_lat +
                (point_lng - line_lng_start) * line_delta_lng) /
                (line_delta_lat * line_delta_lat +
                        line_delta_lng * line_delta_lng);
        // nearestTime is the fraction along the segment in flat degree space. Clamping it to 0..1
        // measures to the nearer end rather than to the extended line.
        if (nearestTime <= 0) {
            // nearest point is at start of line
            return GeoDistance.distanceMeters(point, lineStart);
        } else if (nearestTime >= 1) {
            // nearest point is at end of line
            return GeoDistance.distanceMeters(point, lineEnd);
        }

        // nearest point is the projection of the point onto interior of the line;
        // both points are taken relative to the start of the line
        return GeoDistance.distanceMeters(
                new SimpleGeoPoint(point.getLatitude() - lineStart.getLatitude(),
                        point.getLongitude() - lineStart.getLongitude()),
                new SimpleGeoPoint((lineEnd.getLatitude() - lineStart.getLatitude()) * nearestTime,
                        nearestTime * (lineEnd.getLongitude() - lineStart.getLongitude())));

    }

    // Each point is rounded to 1e-5 degrees, so 38.5 becomes 3850000, and then written as the
    // difference from the previous point; the first point is taken from 0,0. Rounding before
    // differencing keeps errors from adding up along the path.
    public static String encodePolyline(List points) {
        StringBuffer result = new StringBuffer();
        long last_lat = 0;
        long last_lng = 0;
        for (IGeoPoint point : (List<IGeoPoint>) points) {
            double fLat = point.getLatitude();
            double fLon = point.getLongitude();
            long lat = Math.round(fLat * 1e5);
            long lng = Math.round(fLon * 1e5);
            long dlat = lat - last_lat;
            long dlng = lng - last_lng;
            appendEncodedValue(dlat, result);
            appendEncodedValue(dlng, result);
            last_lat = lat;
            last_lng = lng;
        }
        return result.toString();
    }

    /**
     * Appends an encoded 'value' to the string builder.
     *
     * @param value      the value to append
     * @param outputBuff the buffer to write to.
     */
    private static void appendEncodedValue(long value, StringBuffer outputBuff) {
        // Shift left one bit; if the signed value is negative, invert the bits.
        value = value < 0 ? ~(value << 1) : value << 1;
        // Split the number into 5 bit slices. Set the MSB for slices that come
        // before the 'last' slice.
        // Then translate the 5 bit numbers to their representative characters.
        // Adding 63 maps each slice into the printable ASCII range.
        while (value >= 32) {
            // 0x20 marks that another chunk follows, and the low bits are written first. Small
            // values take one char: 0, -1 and 1 become '?', '@' and 'A'.
            int nextVal = (int) ((value & 0x1f) | 0x20);
            int finalCharVal = nextVal + 63;
            // Values stay within 63..126, so toChars yields one char.
            outputBuff.append(Character.toChars(finalCharVal));
            value >>= 5;
        }
        // Write the final byte. No MSB is set.
        int finalCharVal = (int) value + 63;
        outputBuff.append(Character.toChars(finalCharVal));
    }

    /**
     * Returns true if the Polyline represents a closed loop.
     *
     * @param path the polyline being checked
     * @return true if polyline represents a closed loop, false if not
     */
    public static boolean isClosed(List path) {
        // An empty list throws IndexOutOfBoundsException; a single point counts as closed.
        IGeoPoint start = (IGeoPoint) path.get(0);
        IGeoPoint end = (IGeoPoint) path.get(path.size() - 1);
        return (start.equals(end));
    }

    // Douglas-Peucker with an explicit stack; tolerance is in meters. The first and last points
    // are always kept. The input list is modified and then restored, so it must be modifiable.
    public static List simplifyPolyline(List input, double tolerance) {
        int inSize = input.size();
        if (inSize < 1) {
            throw new IllegalArgumentException(
                    "Polyline must have at least 1 point");
        }
        if (tolerance <= 0) {
            throw new IllegalArgumentException(
                    "Tolerance must be greater than zero");
        }
        // avoid trimming off repeated end point
        boolean closedPath = isClosed(input);
        IGeoPoint endPlacemark = null;
        if (closedPath) {
            endPlacemark = (IGeoPoint) input.get(input.size() - 1);
            // replace last point with slightly perturbed copy so it doesn't
            // completely disappear
            input.remove(input.size() - 1);
            // The offset of 1e-11 degrees is about a micrometre, so the first and last points no
            // longer share coordinates. The original point is put back after the loop.
            input.add(new SimpleGeoPoint(
                    endPlacemark.getLatitude() + 0.00000000001,
                    endPlacemark.getLongitude() + 0.00000000001));
        }

        Stack stack = new Stack();
        // Nonzero means keep, and kept interior points hold their distance. With one point, both
        // ends are the same slot.
        double[] mask = new double[inSize];
        mask[0] = 1;
        mask[mask.length - 1] = 1;

        if (inSize > 2) {
            // build recursion stack with first and last element
            stack.push(new int[] {0, inSize - 1});
            // Shared across pops, but read only when maxDist > tolerance, which means it was set
            // in the same pop.
            int maxIndex = 0;
            while (stack.size() > 0) {
                int indices[] = (int[]) stack.pop();
                double maxDist = 0;
                double dist;
                for (int i = indices[0] + 1; i < indices[1]; i++) {
                    dist = PolylineUtils.perpendicularDistance(
                            (IGeoPoint) input.get(i),
                            (IGeoPoint) input.get(indices[0]),
                            (IGeoPoint) input.get(indices[1]));
                    if (dist > maxDist) {
                        maxDist = dist;
                        maxIndex = i;
                    }
                }
                // Tolerance is above zero, so a split point always gets a nonzero entry. Push
                // order does not affect which points are kept.
                if (maxDist > tolerance) {
                    mask[maxIndex] = maxDist;
                    stack.push(new int[] {indices[0], maxIndex});
                    stack.push(new int[] {maxIndex, indices[1]});
                }
            }
        }
        // put endPoint back on
        if (closedPath) {
            input.remove(input.size() - 1);
            input.add(endPlacemark);
        }
        List output = new ArrayList();
        int i = 0;
        for (IGeoPoint pl : (List<IGeoPoint>) input) {
            if (mask[i++] != 0) {
                output.add(pl);
            }
        }
        return output;
    }

    // indices only
    public static List simplifiedIndices(List input, double tolerance) {
        // Same simplification, but returns ascending Integer indices into input instead of points.
        int inSize = input.size();
        if (inSize < 1) {
            throw new IllegalArgumentException(
                    "Polyline must have at least 1 point");
        }
        if (tolerance <= 0) {
            throw new IllegalArgumentException(
                    "Tolerance must be greater than zero");
        }
        // avoid trimming off repeated end point
        boolean closedPath = isClosed(input);
        IGeoPoint endPlacemark = null;
        if (closedPath) {
            endPlacemark = (IGeoPoint) input.get(input.size() - 1);
            // replace last point with slightly perturbed copy so it doesn't
            // completely disappear
            input.remove(input.size() - 1);
            input.add(new SimpleGeoPoint(
                    endPlacemark.getLatitude() + 0.00000000001,
                    endPlacemark.getLongitude() + 0.00000000001));
        }

        Stack stack = new Stack();
        double[] mask = new double[inSize];
        mask[0] = 1;
        mask[mask.length - 1] = 1;

        if (inSize > 2) {
            // build recursion stack with first and last element
            stack.push(new int[] {0, inSize - 1});
            int maxIndex = 0;
            while (stack.size() > 0) {
                int indices[] = (int[]) stack.pop();
                double maxDist = 0;
                double dist;
                for (int i = indices[0] + 1; i < indices[1]; i++) {
                    dist = PolylineUtils.perpendicularDistance(
                            (IGeoPoint) input.get(i),
                            (IGeoPoint) input.get(indices[0]),
                            (IGeoPoint) input.get(indices[1]));
                    if (dist > maxDist) {
                        maxDist = dist;
                        maxIndex = i;
                    }
                }
                if (maxDist > tolerance) {
                    mask[maxIndex] = maxDist;
                    stack.push(new int[] {indices[0], maxIndex});
                    stack.push(new int[] {maxIndex, indices[1]});
                }
            }
        }
        // put endPoint back on
        if (closedPath) {
            input.remove(input.size() - 1);
            input.add(endPlacemark);
        }
        List output = new ArrayList();
        for (int i = 0; i < input.size(); i++) {
            if (mask[i] != 0) {
                output.add(i);
            }
        }
        return output;
    }
}
