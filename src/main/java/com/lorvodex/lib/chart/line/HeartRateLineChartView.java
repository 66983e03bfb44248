/*
 * Shows a workout's heart rate as a translucent red line over a gray altitude silhouette, with the
 * maximum and average printed above the chart. setPointData calls setData with distance and
 * duration, fills the two text views, and configures the axes with a floor of 30 and an average
 * limit line. It then closes zero-rate gaps with analyzePointZeroValue before building the two
 * data sets. analyzePointZeroValue changes the caller's list and ITrackPoint objects in place, so
 * any later reader of the same list sees the filled values. The text views and lineChart are bound
 * in initView.
 */
package com.lorvodex.lib.chart.line;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.lorvodex.lib.core.api.entity.ITrackPoint;
import com.lorvodex.lib.core.api.entity.IWorkout;

import app.stats.RideStats;

import java.util.ArrayList;
import java.util.List;

import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.ViewIds;
import app.resources2.LayoutIds;
import app.resources2.StringIds;

public class HeartRateLineChartView extends BaseSingleLineChartView<ITrackPoint> {

    private TextView maxHeartrateView;
    private TextView avgHeartrateView;

    public HeartRateLineChartView(Context context) {
        super(context);
    }

    @Override
    protected float getValue(ITrackPoint dp) {
        return dp.getHeartRate();
    }

    /**
     * trackPoints must be non-null here, because analyzePointZeroValue calls size on it before
     * setHeartRateAltitudeData gets to check for null.
     */
    public void setPointData(IWorkout w, RideStats stats, List<ITrackPoint> trackPoints, List<Float> distance, String unitSystem) {
        // set subheader and axis
        setData((float) w.getDistance(), w.getDuration());

        // The summary values come from the workout's stored max and average and are truncated to
        // int, so 142.7 shows as 142.
        double maxHeartrate = w.getMaxHeartRate();
        double avgHeartrate = w.getAvgHeartRate();

        maxHeartrateView.setText(String.valueOf((int)maxHeartrate));
        avgHeartrateView.setText(String.valueOf((int)avgHeartrate));

        // 30 becomes the left axis minimum, so any heart rate below 30 falls under the visible
        // range of the chart.
        initLineChart(30, avgHeartrate, unitSystem);

        // The plotted line uses the interpolated values rather than the zeros. The returned list
        // is the same list object that was passed in.
        List<ITrackPoint> newTrackPoints = analyzePointZeroValue(trackPoints);

        setHeartRateAltitudeData(distance, newTrackPoints);
    }

    public HeartRateLineChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartRateLineChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds altitude and heart-rate entries that share the same x positions. It returns without
     * setting data for null or empty points, a null distance list, mismatched list lengths, or a
     * zero total distance.
     */
    private synchronized void setHeartRateAltitudeData(List<Float> distance, List<ITrackPoint> trackPoints) {
        if (trackPoints == null || trackPoints.size() == 0 || distance == null || trackPoints.size() != distance.size()) {
            return;
        }
        double totalDistance = distance.get(distance.size() - 1);
        if (totalDistance == 0) {
            return;
        }
        List<Entry> altitudeEntryList = new ArrayList<>();
        List<Entry> heartrateEntryList = new ArrayList<>();

        double xValue;
        // Distance is scaled onto the x range. For example, with xTotalValue 100 and a last
        // distance of 8000, a point at 2000 maps to x = 2000 * 0.0125 = 25.
        double xArg = xTotalValue / totalDistance;
        for (int i = 0; i < trackPoints.size(); i++) {
            xValue = distance.get(i) * xArg;
            // Altitude is truncated to a whole number, so 87.6 is plotted as 87.
            Entry ae = new Entry((float) xValue, (int)trackPoints.get(i).getAltitude());
            altitudeEntryList.add(ae);

            // Heart rate
            Entry ce =  new Entry((float) xValue, trackPoints.get(i).getHeartRate());
            heartrateEntryList.add(ce);

        }

        // Altitude is an opaque gray fill (alpha 255) on the right axis, and heart rate is a
        // translucent red fill (alpha 150) on the left axis, so each set has its own vertical
        // scale.
        LineDataSet altitudeDataSet = new LineDataSet(altitudeEntryList, getString(StringIds.workout_chart_axis_altitude));
        int color = ColorIds.chart_gray;
        altitudeDataSet.setColor(getColor(color));
        altitudeDataSet.setDrawCircles(false);
        altitudeDataSet.setDrawValues(false);
        altitudeDataSet.setLineWidth(0);
        altitudeDataSet.setDrawFilled(true);
        altitudeDataSet.setFillFormatter(mFillFormatter);
        altitudeDataSet.setFillColor(getColor(color));
        altitudeDataSet.setFillAlpha(255);
        altitudeDataSet.setHighLightColor(getColor(color)); // 高亮竖线的颜色
        altitudeDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

        LineDataSet cadenceDataSet = new LineDataSet(heartrateEntryList, getString(StringIds.workout_chart_axis_cadence));
        color = ColorIds.chart_red;
        cadenceDataSet.setColor(getColor(color));
        cadenceDataSet.setDrawCircles(false);
        cadenceDataSet.setDrawValues(false);
        cadenceDataSet.setLineWidth(0);
        cadenceDataSet.setDrawFilled(true);
        cadenceDataSet.setFillFormatter(mFillFormatter);
        cadenceDataSet.setFillColor(getColor(color));
        cadenceDataSet.setFillAlpha(150);
        cadenceDataSet.setHighLightColor(getColor(color)); // 高亮竖线的颜色
        cadenceDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        setLineChartData(altitudeDataSet, cadenceDataSet);
    }

    // 用前后非零心率线性填补中间为零的点
    public List<ITrackPoint> analyzePointZeroValue(List<ITrackPoint> trackPoints) {
        // preIndex and preValue hold the last nonzero rate, which is the left anchor, and
        // next_Index and nextValue hold the right anchor of the current gap. Rates of 0 between
        // two nonzero points are replaced step by step. Leading zeros, trailing zeros and an empty
        // list come back unchanged. Trace for [100, 0, 0, 106]: the left anchor is 100 at index 0,
        // index 2 finds 106 at index 3, the step is 6/3 = 2, and the result is [100, 102, 104,
        // 106].
        int preIndex = 0;
        int next_Index = 0;
        float preValue = 0;
        float nextValue = 0;

        for (int i = 0; i < trackPoints.size(); i++) {
            // getValue returns the heart rate, so a zero reading marks a gap. The gap is only
            // closed when the point right after a zero is nonzero.
            if (getValue(trackPoints.get(i)) == 0) {
                int tmpNext_index = i + 1;

                // If no nonzero rate has been seen yet, the first nonzero point after the zeros
                // becomes the left anchor instead of the right one, which leaves the leading zeros
                // as they are.
                if (tmpNext_index < trackPoints.size() && getValue(trackPoints.get(tmpNext_index)) != 0) {
                    if (preValue > 0) {
                        next_Index = tmpNext_index;
                        nextValue = trackPoints.get(next_Index).getHeartRate();
                    } else {
                        preIndex = tmpNext_index;
                        preValue = trackPoints.get(preIndex).getHeartRate();
                    }

                }

                // Both anchors are positive only when a gap has a nonzero point on each side, so
                // trailing zeros never get a right anchor and stay zero.
                if (preValue > 0 && nextValue > 0) {

                    // The step per point spreads the rate difference evenly over the gap. For
                    // example, going from 120 to 130 across 4 points gives (10/4) = 2.5, so the
                    // filled values are 122.5, 125, 127.5, stored as whole numbers.
                    float progress = Math.abs(nextValue - preValue) / (next_Index - preIndex);

                    // The pre-increment skips the left anchor, and the loop stops before the right
                    // anchor, so only the points strictly between them change. preValue serves as
                    // the running value and moves down when the left anchor is higher, because
                    // progress is an absolute value.
                    while (++preIndex < next_Index) {
                        if (preValue > nextValue) {
                            preValue = preValue - progress;
                        } else {
                            preValue = preValue + progress;
                        }
                        // Removing and re-inserting at the same index keeps the list order and
                        // size, while setHeartRate changes the point object itself.
                        ITrackPoint point = trackPoints.remove(preIndex);
                        point.setHeartRate((int) preValue);
                        trackPoints.add(preIndex, point);
                    }

                    // The right anchor becomes the new left anchor and the right anchor is
                    // cleared, ready for a later gap.
                    preValue = nextValue;
                    preIndex = next_Index;
                    next_Index = 0;
                    nextValue = 0;
                }
            } else {
                // Any nonzero reading moves the left anchor, so a gap is always filled from the
                // nearest nonzero point before it.
                preValue = trackPoints.get(i).getHeartRate();
                preIndex = i;
            }
        }
        return trackPoints;
    }

    @Override
    protected Drawable getFillDrawable() {
        return ResourcesCompat.getDrawable(getResources(), DrawableIds.fade_red, getContext().getTheme());
    }

    @Override
    protected int getPrimaryColor() {
        return getColor(ColorIds.chart_red);
    }

    @Override
    protected String getTitle() {
        return getString(StringIds.workout_chart_axis_heartrate);
    }

    /**
     * minHeartrate becomes the left axis floor, and the left axis gets 8 forced labels, grid lines
     * and no axis line. The right axis, which scales altitude, is hidden.
     */
    protected void initLineChart(float minHeartrate, double avgHeartrate, String unitSystem) {
        initLineChartView();

        YAxis yAxisLeft = lineChart.getAxisLeft();
        yAxisLeft.setAxisMinimum(minHeartrate);
        int color = ColorIds.route_chart_label_color;
        yAxisLeft.setTextColor(getColor(color));
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setDrawZeroLine(false);
        int driverColor = ColorIds.history_chart_driver_color;
        yAxisLeft.setGridColor(getColor(driverColor));
        yAxisLeft.setLabelCount(8, true);
        yAxisLeft.setValueFormatter(mValueFormatter);

        // 只画出平均心率的限制线

        LimitLine avgHeartrateLimitLine = new LimitLine((float) avgHeartrate, "");
        avgHeartrateLimitLine.setLineWidth(1);
        avgHeartrateLimitLine.setLineColor(getColor(ColorIds.chart_red));
        avgHeartrateLimitLine.enableDashedLine(8, 6, 0);
        yAxisLeft.addLimitLine(avgHeartrateLimitLine);
        yAxisLeft.setDrawLimitLinesBehindData(false);


        YAxis yAxisRight = lineChart.getAxisRight();
        yAxisRight.setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(getColor(driverColor));
        xAxis.setTextColor(getColor(color));
        // Six forced x labels are placed at the bottom, formatted according to unitSystem.
        xAxis.setLabelCount(6, true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        setupXAxisValFormatterWithMeasurement(unitSystem);
        xAxis.setDrawLabels(true);
    }

    /**
     * Inflates the heart-rate layout into this vertical LinearLayout and binds the two summary
     * views and the inherited lineChart field.
     */
    @Override
    protected void initView(Context context) {
        super.initView(context);

        LayoutInflater.from(context).inflate(LayoutIds.layout_heart_rate_chart, this);
        setOrientation(LinearLayout.VERTICAL);

        maxHeartrateView = (TextView)findViewById(ViewIds.maxHeartrateView);
        avgHeartrateView = (TextView)findViewById(ViewIds.avgHeartrateView);
        lineChart = (LineChart)findViewById(ViewIds.heartrateChart);
    }
}
