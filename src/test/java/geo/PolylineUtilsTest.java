/*
 * Checks PolylineUtils' polyline codec and simplifier, and GeoDistance's great-circle distance, on
 * small hand-built point lists. The codec is tested as a round trip on one string. The simplifier
 * is tested through simplifyPolyline, which returns the kept points, and simplifiedIndices, which
 * returns their positions in the input, with a tolerance of 1.0.
 */
package geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.lorvodex.lib.core.api.geo.IGeoPoint;
import com.lorvodex.lib.core.api.geo.SimpleGeoPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PolylineUtilsTest {
    /**
     * Decoded, this gives the three points asserted below. Re-encoding them must give back this
     * exact string.
     */
    private static final String ENCODED = "_p~iF~ps|U_ulLnnqC_mqNvxq`@";

    @Test
    public void decodesAndEncodesThePolylineFormat() {
        // The decoder returns List<?>, so each element is cast to IGeoPoint before its coordinates
        // are read.
        List<?> path = PolylineUtils.decodePolyline(ENCODED);
        assertEquals(3, path.size());
        assertPoint(38.5, -120.2, (IGeoPoint) path.get(0));
        assertPoint(40.7, -120.95, (IGeoPoint) path.get(1));
        assertPoint(43.252, -126.453, (IGeoPoint) path.get(2));
        assertEquals(ENCODED, PolylineUtils.encodePolyline(path));
    }

    @Test
    public void measuresGreatCircleDistance() {
        // one degree of latitude on the mean earth sphere
        assertEquals(111195.08, GeoDistance.distanceMeters(new SimpleGeoPoint(0, 0), new SimpleGeoPoint(1, 0)), 0.01);
        // Two identical points give 0 within 1e-9.
        assertEquals(0, GeoDistance.distanceMeters(new SimpleGeoPoint(48.1, 11.5), new SimpleGeoPoint(48.1, 11.5)), 1e-9);
    }

    @Test
    public void simplifyKeepsEndsAndCornersAndDropsPointsOnTheLine() {
        IGeoPoint a = new SimpleGeoPoint(0, 0);
        // onLine lies on the straight segment from a to corner, so any positive tolerance drops
        // it. corner lies off the line from a to end and survives.
        IGeoPoint onLine = new SimpleGeoPoint(0, 0.0005);
        IGeoPoint corner = new SimpleGeoPoint(0, 0.001);
        IGeoPoint end = new SimpleGeoPoint(0.001, 0.001);
        List<IGeoPoint> input = new ArrayList<>(Arrays.asList(a, onLine, corner, end));
        assertEquals(Arrays.asList(a, corner, end), PolylineUtils.simplifyPolyline(input, 1.0));
        // Indices 0, 2 and 3 are the positions of a, corner and end in the input list.
        assertEquals(Arrays.asList(0, 2, 3), PolylineUtils.simplifiedIndices(input, 1.0));
        // the input list is left as it was
        assertEquals(Arrays.asList(a, onLine, corner, end), input);
    }

    @Test
    public void simplifyKeepsTheRepeatedEndPointOfALoop() {
        IGeoPoint start = new SimpleGeoPoint(0, 0);
        // The first and last elements are the same object, so the line from first to last has zero
        // length. All four points are still kept, and the last is that same object, not a copy.
        List<IGeoPoint> loop = new ArrayList<>(Arrays.asList(start, new SimpleGeoPoint(0, 0.001),
                new SimpleGeoPoint(0.001, 0.001), start));
        List<?> out = PolylineUtils.simplifyPolyline(loop, 1.0);
        assertEquals(4, out.size());
        assertSame(start, out.get(3));
    }

    @Test
    public void simplifyRejectsEmptyInputAndNonPositiveTolerance() {
        // An empty list and a zero tolerance each throw IllegalArgumentException rather than
        // giving an empty result.
        assertThrows(IllegalArgumentException.class, () -> PolylineUtils.simplifyPolyline(new ArrayList<>(), 1.0));
        List<IGeoPoint> two = new ArrayList<>(Arrays.asList(new SimpleGeoPoint(0, 0), new SimpleGeoPoint(1, 1)));
        assertThrows(IllegalArgumentException.class, () -> PolylineUtils.simplifiedIndices(two, 0));
    }

    /**
     * Compares latitude and longitude separately, each to within 1e-9.
     */
    private static void assertPoint(double lat, double lon, IGeoPoint p) {
        assertEquals(lat, p.getLatitude(), 1e-9);
        assertEquals(lon, p.getLongitude(), 1e-9);
    }
}
