/*
 * Plots speed and altitude together against a distance list: altitude as an opaque filled area on
 * the right axis, and speed as a translucent filled area on the left axis. A dashed line marks the
 * average speed, and text views show average and maximum speed. setPointData drives it. It passes
 * workout distance and duration to the base setData, derives speed figures in kilometres per hour,
 * builds both datasets, writes the text views, and then configures the axes in initLineChart,
 * which ends by calling initLineChartView. Every step relies on views that initView looks up from
 * the inflated layout.
 */
package com.lorvodex.lib.chart.line;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.NumberFormatUtil;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.lorvodex.lib.core.api.entity.ITrackPoint;
import com.lorvodex.lib.core.api.entity.IWorkout;

import app.units.SpeedConverter;

import app.stats.RideStats;

import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SpeedAltitudeChartView extends BaseChartView {
    private TextView avgSpeedView;
    private TextView avgSpeedViewUnit;
    private TextView maxSpeedView;
    private TextView maxSpeedViewUnit;

    /**
     * Set in setPointData; maxSpeed and avgSpeed hold kilometres per hour after the 3.6 factor.
     */
    private double maxSpeed;
    private double maxAltitude;
    private double minAltitude;
    private double avgSpeed;

    private DecimalFormat decimalFormat2;



    public SpeedAltitudeChartView(Context context) {
        super(context);
    }

    public SpeedAltitudeChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedAltitudeChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Expects speeds in kilometres per hour, the same scale as the speed entries, because the axis
     * top and the average line are drawn against them.
     */
    private void initLineChart(float maxAltitude, float minAltitude, float maxSpeed, float avgSpeed, final String unit) {
        YAxis leftAxis = lineChart.getAxisLeft();
        // With a 40 km/h maximum the top sits at 44; the bottom stays fixed at zero.
        leftAxis.setAxisMaximum(maxSpeed * 1.1f); // make some space at the top
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(getColor(ColorIds.route_chart_label_color));
        leftAxis.setGridColor(getColor(ColorIds.history_chart_driver_color));
        leftAxis.setDrawZeroLine(false);
        leftAxis.setLabelCount(7, true);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis data stays in km/h; only the labels go through SpeedConverter for the
                // chosen unit, truncated to a whole number by the int cast.
                SpeedConverter speedHelper = new SpeedConverter(String.valueOf(value));
                double speed = speedHelper.getValue(unit);
                return String.valueOf( (int) speed );
            }
        });
        leftAxis.setDrawLabels(true);

        // The average-speed line sits on the left axis, dashed 8 on and 6 off, and is drawn in
        // front of the data.
        LimitLine ll = new LimitLine(avgSpeed, "");
        ll.setLineWidth(1f);
        ll.setLineColor(getColor(ColorIds.chart_yellow));
        ll.enableDashedLine(8f, 6f, 0f);
        leftAxis.addLimitLine(ll);
        leftAxis.setDrawLimitLinesBehindData(false);


        // The right axis still scales the altitude set, with bounds left to the library, but shows
        // neither labels nor grid lines.
        AxisBase rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(getColor(ColorIds.history_chart_driver_color));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getColor(ColorIds.route_chart_label_color));
        // Keeps the first and last x labels inside the chart instead of clipping them at the
        // edges.
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelCount(7, true);


        setupXAxisValFormatterWithMeasurement(unit);


        initLineChartView();
    }

    /**
     * Locks on this view. Null or empty points, a null distance list or mismatched lengths draw
     * nothing, since each entry pairs the point and distance at one index.
     */
    private synchronized void setSpeedAltitudeData(List<Float> durations, List<ITrackPoint> points) {
        if (points == null || points.size() == 0 ||
                durations == null || points.size() != durations.size()){
            return;
        }

        // The last distance is the total; a zero total would make xScale infinite, hence the early
        // return.
        double totalSeconds = durations.get(durations.size() - 1);
        if (totalSeconds == 0) return; // avoid dividing by zero

        List<Entry> altitudes = new ArrayList<>();
        List<Entry> speeds = new ArrayList<>();

        // Maps each distance onto xTotalValue, so the final point sits at the right end of the
        // range.
        double xScale = xTotalValue / totalSeconds;
        for(int index = 0; index < points.size();  index++) {
            ITrackPoint point = points.get(index);
            //line chart to show altitude
            int altitude = (int) point.getAltitude();
            // The int cast above truncates altitude toward zero, so 123.9 becomes 123.
            altitudes.add(new Entry((float) (durations.get(index) * xScale), altitude));

            //line chart to show speed
            double speedKm = point.getSpeed() * 3.6;
            // The 3.6 factor turns metres per second into kilometres per hour, then BigDecimal
            // rounds half up to one decimal: 12.34 becomes 12.3 and 12.36 becomes 12.4.
            BigDecimal speedKmBd = new BigDecimal(speedKm).setScale(1, BigDecimal.ROUND_HALF_UP);
            speeds.add(new Entry((float) (durations.get(index) * xScale), speedKmBd.floatValue()));
        }

        LineDataSet altitudeSet = new LineDataSet(altitudes, getString(StringIds.workout_chart_axis_altitude));
        int altitudeColor = getColor(ColorIds.route_chart_fill_color_e6);
        altitudeSet.setColor(altitudeColor);
        altitudeSet.setDrawCircles(false);
        altitudeSet.setDrawValues(false);
        // Altitude is an opaque fill with no outline, bound to the right axis so its scale is
        // independent of speed.
        altitudeSet.setLineWidth(0f);
        altitudeSet.setDrawFilled(true);
        altitudeSet.setFillFormatter(mFillFormatter);
        altitudeSet.setFillColor(altitudeColor);
        altitudeSet.setFillAlpha(255);
        altitudeSet.setHighLightColor(altitudeColor);
        altitudeSet.setAxisDependency(YAxis.AxisDependency.RIGHT);


        LineDataSet speedSet = new LineDataSet(speeds, getString(StringIds.workout_chart_axis_speed));
        int speedColor = getColor(ColorIds.chart_yellow);
        speedSet.setColor(speedColor);
        speedSet.setDrawCircles(false);
        speedSet.setDrawValues(false);
        speedSet.setLineWidth(0f);
        speedSet.setDrawFilled(true);
        speedSet.setFillFormatter(mFillFormatter);
        speedSet.setFillColor(speedColor);
        // Speed fill uses alpha 168 of 255, so whatever lies under it shows through.
        speedSet.setFillAlpha(168);
        speedSet.setHighLightColor(speedColor);
        speedSet.setAxisDependency(YAxis.AxisDependency.LEFT);


        setLineChartData(altitudeSet, speedSet);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutIds.layout_speed_altitude_chart, this);

        setOrientation(LinearLayout.VERTICAL);

        // lineChart and the four text views must be found here; setPointData and initLineChart use
        // them without null checks.
        lineChart = findViewById(ViewIds.speed_altitude_chart);
        avgSpeedView = findViewById(ViewIds.avgSpeedView);
        avgSpeedViewUnit = findViewById(ViewIds.avgSpeedView_unit);
        maxSpeedView = findViewById(ViewIds.chart_max_speed_view);
        maxSpeedViewUnit = findViewById(ViewIds.chart_max_speed_view_unit);

        // Two-decimal format that uses the base view's dfs symbols.
        decimalFormat2 = new DecimalFormat("0.00");
        decimalFormat2.setDecimalFormatSymbols(dfs);
    }

    /**
     * If points and distances differ in length, no dataset is built, but the text views and axes
     * are still set.
     */
    public void setPointData(IWorkout workout, RideStats stats, List<ITrackPoint> points, List<Float> distances, final String unit) {
        setData((float)workout.getDistance(), workout.getDuration());

        this.maxAltitude = stats.getAscent();
        this.minAltitude = stats.getDistance();
        this.maxSpeed = workout.getMaxSpeed() * 3.6;
        // Average speed is distance over duration, times 3.6: 36000 over 3600 gives 10, then 36.
        this.avgSpeed = workout.getDistance() / workout.getDuration() * 3.6;

        setSpeedAltitudeData(distances, points);

        // Each converter takes the km/h value as a string. Calling getValue and getUnitLabel with
        // the same unit keeps number and label consistent, and the number is shown with one
        // decimal.
        SpeedConverter avgHelper = new SpeedConverter(String.valueOf(avgSpeed));
        avgSpeedView.setText(NumberFormatUtil.formatOneDecimalDouble(avgHelper.getValue(unit)));
        avgSpeedViewUnit.setText(avgHelper.getUnitLabel(unit));

        SpeedConverter maxHelper = new SpeedConverter(String.valueOf(maxSpeed));
        maxSpeedView.setText(NumberFormatUtil.formatOneDecimalDouble(maxHelper.getValue(unit)));
        maxSpeedViewUnit.setText(maxHelper.getUnitLabel(unit));

        // Runs last, after both datasets have been handed to setLineChartData.
        initLineChart((float) maxAltitude, (float) minAltitude, (float) maxSpeed, (float) avgSpeed, unit);
    }
}
