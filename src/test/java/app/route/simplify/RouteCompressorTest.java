/*
 * Builds routes that carry only an encoded overview polyline, runs RouteCompressor.compressRoute
 * on them, and checks the resulting steps and the simplified polyline. The checks cover the number
 * of steps, the maneuver, the instruction text, each step's distance, and the number of points
 * left. Instruction texts are compared against the app's string resources, so the checks follow
 * whatever resource language Robolectric loads. With both limit arguments at 0 the shape is kept,
 * and with 2 and 2 the test expects at most two points and a single step.
 */
package app.route.simplify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evrolio.lib_record.RecordTestApplication;
import com.lorvodex.lib.core.api.geo.IGeoPoint;
import com.lorvodex.lib.core.api.geo.SimpleGeoPoint;
import com.lorvodex.lib.nav.entity.Route;
import com.lorvodex.lib.nav.entity.RoutePolyline;
import com.lorvodex.lib.nav.entity.RouteStep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import co.qualano.sprint.R;
import geo.PolylineUtils;

/** A route is cut down to few points and split into steps at its turns, with their instructions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecordTestApplication.class)
public class RouteCompressorTest {

    /** 100 points 20 m apart north, then 100 points east. */
    private static Route lShapedRoute() {
        // One degree of latitude is about 111,195 m, so 0.00018 degrees is about 20.0 m, and 100
        // such steps reach 48.018 after about 2000 m.
        List<IGeoPoint> points = new ArrayList<>();
        for (int i = 0; i <= 100; i++) {
            points.add(new SimpleGeoPoint(48.0 + i * 0.00018, 11.5));
        }
        for (int i = 1; i <= 100; i++) {
            // At latitude 48.018 a degree of longitude is about 111,195 × cos 48° ≈ 74,400 m. A
            // step of 0.00027 degrees is therefore about 20.1 m, and 100 steps come to roughly
            // 2009 m, within the 2007 ± 30 asserted below.
            points.add(new SimpleGeoPoint(48.018, 11.5 + i * 0.00027));
        }
        Route route = new Route();
        // The route has no steps of its own, so every step in the result is built by the
        // compressor.
        route.setOverviewPolyline(new RoutePolyline(PolylineUtils.encodePolyline(points)));
        return route;
    }

    @Test
    public void splitsTheRouteAtItsTurnIntoStepsWithInstructions() {
        Route compressed = new RouteCompressor().compressRoute(lShapedRoute(), 0, 0);

        List<RouteStep> steps = compressed.getAllSteps();
        assertEquals(2, steps.size());
        // The second step starts at the corner, and going from a northward heading to an eastward
        // one is a right turn.
        assertEquals("turn-right", steps.get(1).getManeuver());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.direction_right),
                steps.get(1).getHtmlInstruction());
        // 2 km north, then about 2 km east
        assertEquals(2000, steps.get(0).getDistance().getValue(), 20);
        assertEquals(2007, steps.get(1).getDistance().getValue(), 30);
        // the straight runs need no points between their ends
        assertEquals(3, PolylineUtils.decodePolyline(compressed.getOverviewPolyline().getPoints()).size());
    }

    @Test
    public void aGentleBendKeepsOneStepOfBothLegsHeadingNorthwest() {
        // 2 km north-west, then 2 km bent 10 degrees to the right, too little for a turn
        List<IGeoPoint> points = new ArrayList<>();
        for (int i = 0; i <= 100; i++) {
            // First leg: each step is about 14.1 m north and 14.1 m west (0.00019 × 74,400), which
            // gives a heading of 315°, about 20 m per step and about 2000 m over 100 steps.
            points.add(new SimpleGeoPoint(48.0 + i * 0.000127, 11.5 - i * 0.00019));
        }
        for (int i = 1; i <= 100; i++) {
            // Second leg: each step is about 16.3 m north and 11.5 m west, which gives a heading
            // near 325° and again about 20 m per step, so the whole route is about 4000 m.
            points.add(new SimpleGeoPoint(48.0127 + i * 0.000147, 11.481 - i * 0.000154));
        }
        Route route = new Route();
        route.setOverviewPolyline(new RoutePolyline(PolylineUtils.encodePolyline(points)));

        List<RouteStep> steps = new RouteCompressor().compressRoute(route, 0, 0).getAllSteps();
        // Since the bend is not taken as a turn, both legs merge into one step, and its
        // instruction names the overall direction.
        assertEquals(1, steps.size());
        assertEquals(4000, steps.get(0).getDistance().getValue(), 40);
        String northwest = RuntimeEnvironment.getApplication().getString(R.string.direction_northwest);
        assertTrue(steps.get(0).getHtmlInstruction(), steps.get(0).getHtmlInstruction().contains(northwest));
    }

    @Test
    public void aStraightRouteIsOneStepAndThePointLimitWidensTheTolerance() {
        List<IGeoPoint> points = new ArrayList<>();
        // Every odd point is moved about 11 m east (0.00015 × 74,400). With no limits this zigzag
        // is still simplified into a single straight step.
        for (int i = 0; i <= 50; i++) {
            // a slight zigzag of about 11 m
            points.add(new SimpleGeoPoint(48.0 + i * 0.00018, 11.5 + (i % 2) * 0.00015));
        }
        Route route = new Route();
        route.setOverviewPolyline(new RoutePolyline(PolylineUtils.encodePolyline(points)));

        Route compressed = new RouteCompressor().compressRoute(route, 0, 0);
        assertEquals(1, compressed.getAllSteps().size());

        // With the cap of two points the tolerance grows until the corner is dropped, which leaves
        // only the start and end points and so no turn.
        Route limited = new RouteCompressor().compressRoute(lShapedRoute(), 2, 2);
        assertTrue(PolylineUtils.decodePolyline(limited.getOverviewPolyline().getPoints()).size() <= 2);
        assertEquals(1, limited.getAllSteps().size());
    }

    @Test
    public void aStepWithoutADistanceMeasuresItsPolyline() {
        RouteStep step = new RouteStep();
        // With no distance set, getDistance is worked out from the polyline: about 2000 m plus
        // about 2007 m, roughly 4007 m.
        step.setPolyline(lShapedRoute().getOverviewPolyline());
        // 2 km north, then about 2 km east
        assertEquals(4007, step.getDistance().getValue(), 40);
    }
}
