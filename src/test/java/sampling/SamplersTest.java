package sampling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorvodex.lib.core.entity.TrackPoint;

import co.qualano.sprint.storage.db.entity.routebook.RouteBookPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The chart samplers thin a track to about the number of points asked for, keeping its first and
 * last points and the points where speed, altitude, heart rate, cadence and power peak.
 */
public class SamplersTest {

    /** 100 points 10 m apart heading north; the peaks at 12, 37, 53, 71 and 88. */
    private static List<TrackPoint> ride() {
        List<TrackPoint> points = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            TrackPoint point = new TrackPoint();
            point.setLatitude(48.0 + i * 0.00009);
            point.setLongitude(11.5);
            point.setTime(1_700_000_000_000L + i * 2000L);
            point.setSpeed(i == 37 ? 15 : 5);
            point.setHeartRate(i == 53 ? 170 : 130);
            point.setAltitude(i == 71 ? 640 : 500);
            point.setCadence(i == 12 ? 110 : 85);
            point.setPower(i == 88 ? 600 : 180);
            points.add(point);
        }
        return points;
    }

    @Test
    public void samplersKeepTheEndsAndThePeaks() {
        List<TrackPoint> ride = ride();

        Sampler byDistance = new DistanceTrackSampler();
        byDistance.sample2(0, 990, ride, 11);
        List<?> kept = byDistance.getPoints();
        List<?> distances = byDistance.getDistances();
        // about every 99 m (each kept peak moves the next mark on), the peaks and the last point
        assertEquals(11, kept.size());
        assertSame(ride.get(0), kept.get(0));
        assertSame(ride.get(99), kept.get(kept.size() - 1));
        for (int peak : new int[]{12, 37, 53, 71, 88}) {
            assertTrue("peak " + peak, kept.contains(ride.get(peak)));
        }
        assertEquals(0f, (Float) distances.get(0), 0f);
        assertEquals(990f, (Float) distances.get(distances.size() - 1), 0.01f);
        assertEquals(370f, (Float) distances.get(kept.indexOf(ride.get(37))), 0.5f);

        Sampler byIndex = new IndexTrackSampler();
        byIndex.sample2(0, 990, ride, 20);
        // every 5th point, plus the five peaks off that stride
        assertEquals(25, byIndex.getPoints().size());
        assertTrue(byIndex.getPoints().contains(ride.get(37)));
        assertEquals(370f, (Float) byIndex.getDistances().get(byIndex.getPoints().indexOf(ride.get(37))), 0.01f);

        // a climb to 800 m at point 40 and a dip to 300 m at point 70
        List<RouteBookPoint> profile = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            double altitude = i == 40 ? 800 : i == 70 ? 300 : 500 + (i % 7);
            profile.add(new RouteBookPoint((long) i, 1L, 48.0 + i * 0.00009, 11.5, altitude));
        }
        Sampler altitudes = new AltitudeSampler();
        altitudes.sample2(0, 990, profile, 10);
        assertTrue(altitudes.getPoints().contains(profile.get(40)));
        assertTrue(altitudes.getPoints().contains(profile.get(70)));
    }

    @Test
    public void aShortTrackIsKeptWholeWithoutCountingItsBreaks() {
        List<TrackPoint> points = ride().subList(0, 3);
        // the track was paused after its second point
        points.get(1).setPointType(1);
        Sampler sampler = new DistanceTrackSampler();
        sampler.sample2(100, 120, points, 11);
        assertEquals(points, sampler.getPoints());
        assertEquals(3, sampler.getDistances().size());
        assertEquals(110f, (Float) sampler.getDistances().get(1), 0.1f);
        assertEquals(sampler.getDistances().get(1), sampler.getDistances().get(2));
    }

    @Test
    public void aRideThatNeverMovedKeepsItsStartDistance() {
        List<TrackPoint> ride = ride();
        for (TrackPoint point : ride) {
            point.setLatitude(48.0);
        }
        Sampler sampler = new DistanceTrackSampler();
        sampler.sample2(0, 0, ride, 11);
        assertEquals(0f, (Float) sampler.getDistances().get(sampler.getDistances().size() - 1), 0f);
    }

    @Test
    public void aShortIndoorRideSpansTheWholeDistance() {
        Sampler sampler = new IndexTrackSampler();
        sampler.sample2(0, 990, ride().subList(0, 10), 200);
        assertEquals(990f, (Float) sampler.getDistances().get(9), 0.01f);
    }

    @Test
    public void aLongIndoorRideBeginsAtItsStartDistance() {
        Sampler sampler = new IndexTrackSampler();
        sampler.sample2(100, 1090, ride(), 20);
        assertEquals(100f, (Float) sampler.getDistances().get(0), 0.01f);
    }

    @Test
    public void aSamplerGivesNothingBeforeItSampledAndCannotSampleNothing() {
        Sampler sampler = new DistanceTrackSampler();
        try {
            sampler.getPoints();
            throw new AssertionError("points before sampling");
        } catch (IllegalStateException expected) {
            // no points yet
        }
        try {
            sampler.sample2(0, 0, Collections.emptyList(), 10);
            throw new AssertionError("sampled an empty track");
        } catch (IndexOutOfBoundsException expected) {
            // needs at least one point
        }
    }
}
