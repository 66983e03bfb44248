/*
 * Builds chart views on the Robolectric application and feeds them hand-made track points. Each
 * point is paired with an entry in a parallel list of distances, 1000 apart. The tests then
 * inspect the MPAndroidChart LineData or the views the chart fills in. workout() gives the
 * heart-rate and power tests the same summary with distance 20, while the list distances reach
 * 3000. The asserted x of 20 on the last entry shows the x values are mapped onto the workout's
 * distance, not taken from the list. One test calls the zero-gap fill on its own, without any
 * chart data.
 */
package com.lorvodex.lib.chart.line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import app.resources2.ViewIds;
import app.stats.RideStats;
import com.evrolio.lib_record.RecordTestApplication;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorvodex.lib.chart.beans.Climb;
import com.lorvodex.lib.core.api.entity.ITrackPoint;
import com.lorvodex.lib.core.entity.TrackPoint;
import com.lorvodex.lib.core.entity.Workout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The heart-rate chart of a workout plots its track over the workout's distance, under the altitude. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RecordTestApplication.class)
public class HeartRateLineChartViewTest {

    /**
     * Fixed summary: distance 20, duration 3600, max heart rate 160 and average 130. The maximum
     * equals the largest rate in the main test's track.
     */
    private static Workout workout() {
        Workout workout = new Workout();
        workout.setDistance(20);
        workout.setDuration(3600);
        workout.setMaxHeartRate(160);
        workout.setAvgHeartRate(130);
        return workout;
    }

    @Test
    public void plotsHeartRateAndAltitudeOverTheWorkoutDistance() {
        HeartRateLineChartView view = new HeartRateLineChartView(RuntimeEnvironment.getApplication());
        List<ITrackPoint> points = new ArrayList<>();
        List<Float> distances = new ArrayList<>();
        // The 0 at index 1 is a missing reading between 120 and 140. All four points still become
        // entries, so the zero is not removed from the set.
        int[] heartRates = {120, 0, 140, 160};
        for (int i = 0; i < heartRates.length; i++) {
            TrackPoint point = new TrackPoint();
            point.setHeartRate(heartRates[i]);
            // Altitudes run 200, 210, 220 and 230 and make up the altitude set.
            point.setAltitude(200 + i * 10);
            points.add(point);
            distances.add(i * 1000f);
        }
        // The chart data is built on this call, with null stats and unit "m", before any measure
        // or layout.
        view.setPointData(workout(), null, points, distances, "m");

        LineData data = view.lineChart.getData();
        // Two sets: the altitude set comes first, and the heart-rate set is at index 1.
        assertEquals(2, data.getDataSetCount());
        ILineDataSet heartRate = data.getDataSetByIndex(1);
        assertEquals(4, heartRate.getEntryCount());
        // the last point sits at the workout's distance
        assertEquals(20f, heartRate.getEntryForIndex(3).getX(), 0.001f);
        // The largest y is 160, the highest rate given, which is also the workout's max heart
        // rate.
        assertEquals(160f, heartRate.getYMax(), 0.001f);

        // Measuring, laying out and drawing into an off-screen 600x400 bitmap makes the chart
        // compute its axes. The x axis then ends at the workout's 20, not at the list's last
        // distance of 3000.
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 400);
        view.draw(new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)));
        assertEquals(20f, view.lineChart.getXChartMax(), 0.001f);
    }

    @Test
    public void drawsNothingWhenPointsAndDistancesDoNotMatch() {
        HeartRateLineChartView view = new HeartRateLineChartView(RuntimeEnvironment.getApplication());
        List<ITrackPoint> points = new ArrayList<>();
        points.add(new TrackPoint());
        List<Float> distances = new ArrayList<>();
        // One point against an empty distance list: the lengths differ, so setPointData leaves the
        // chart with null data rather than plotting anything.
        view.setPointData(workout(), null, points, distances, "m");
        assertNull(view.lineChart.getData());
    }

    /** Track points with the given heart rates, altitudes and temperatures, 1 km apart, into points and distances. */
    private static void track(List<ITrackPoint> points, List<Float> distances, int[] heartRates, double... temperatures) {
        for (int i = 0; i < heartRates.length; i++) {
            TrackPoint point = new TrackPoint();
            point.setHeartRate(heartRates[i]);
            point.setAltitude(100 + i * 10);
            // Temperatures are optional. A point past the end of the given temperatures reads 0,
            // and with none given every point reads 0. Altitudes rise by 10 from 100.
            point.setTemperature(i < temperatures.length ? temperatures[i] : 0);
            points.add(point);
            distances.add(i * 1000f);
        }
    }

    @Test
    public void aGapBetweenEqualHeartRatesIsFilledWithThatRate() {
        List<ITrackPoint> points = new ArrayList<>();
        // Only the points matter here, so a throwaway list takes the distances. The rates are 130,
        // three zeros, then 130, so the zero run has an equal rate on both sides.
        track(points, new ArrayList<>(), new int[]{130, 0, 0, 0, 130});
        // analyzePointZeroValue changes the points in place, and the result is read back from the
        // same list.
        new HeartRateLineChartView(RuntimeEnvironment.getApplication()).analyzePointZeroValue(points);
        assertEquals(130, points.get(1).getHeartRate());
    }

    @Test
    public void thePowerChartShowsTheIntensityFactorWithItsDecimals() {
        PowerLineChartView view = new PowerLineChartView(RuntimeEnvironment.getApplication());
        Workout workout = workout();
        // The intensity factor is 0.8333…, which the view shows rounded to two decimals as "0.83".
        workout.setPowerIF(200.0 / 240); // NP 200 W at an FTP of 240 W
        List<ITrackPoint> points = new ArrayList<>();
        List<Float> distances = new ArrayList<>();
        track(points, distances, new int[]{120, 120});
        // An empty RideStats is enough for this text. The view is looked up by the ViewIds.ifView
        // id.
        view.setPointData(workout, new RideStats(), points, distances, "m");
        assertEquals("0.83", ((TextView) view.findViewById(ViewIds.ifView)).getText().toString());
    }

    @Test
    public void aRouteBookClimbWithoutAnEndIndexIsChartedAndZoomed() {
        RouteBookAltitudeChartView view = new RouteBookAltitudeChartView(RuntimeEnvironment.getApplication());
        List<ITrackPoint> points = new ArrayList<>();
        List<Float> distances = new ArrayList<>();
        // Three points with heart rate 0, altitudes 100, 110 and 120, at 0, 1000 and 2000.
        track(points, distances, new int[]{0, 0, 0});
        Climb climb = new Climb();
        // The climb gets a start index and a category, but its end index is never set and keeps
        // whatever default Climb gives it.
        climb.setStart_index(0);
        climb.setCategory("4");
        // Here the total distance 2000f equals the last list distance, unlike the workout tests
        // where 20 is compared with 3000.
        view.setPointData(2000f, 120, 100, points, distances, "m", Collections.singletonList(climb), null);
        // zoomSlope(0) zooms onto the climb at index 0 of the list just passed in.
        view.zoomSlope(0);
        // the altitude line, the climb's two dashed lines and the climb itself
        assertEquals(4, view.lineChart.getData().getDataSetCount());
    }

    @Test
    public void readingsBelowZeroStayAboveTheTemperatureAxisBottom() {
        TemperatureLineChartView view = new TemperatureLineChartView(RuntimeEnvironment.getApplication());
        Workout workout = workout();
        workout.setMaxTemperature(5);
        workout.setAvgTemperature(1);
        List<ITrackPoint> points = new ArrayList<>();
        List<Float> distances = new ArrayList<>();
        // Readings of -3, 1 and 5 match the workout's max of 5 and average of 1. The lowest
        // reading is below zero.
        track(points, distances, new int[]{120, 120, 120}, -3, 1, 5);
        view.setPointData(workout, new RideStats(), points, distances, "m", "c");
        // The check uses <=, so the view may pad below -3; only that the axis reaches down to the
        // lowest reading is checked.
        assertTrue(view.lineChart.getAxisLeft().getAxisMinimum() <= -3f);
    }
}
