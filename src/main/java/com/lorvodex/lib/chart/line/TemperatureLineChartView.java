/*
 * Plots temperature and altitude against the x list passed to setPointData. Altitude is an opaque
 * filled area on the right axis, and temperature is a thin unfilled line on the left axis. A
 * dashed line marks the workout's average temperature, and text views show maximum and average
 * temperature. The six-argument setPointData drives it: base setData with distance and duration,
 * datasets from setTemperatureAltitudeData, converted text values, then initLineChart for the
 * axes. initLineChart reads lineChart.getData() for the left-axis minimum, so it runs after the
 * datasets are built. Distance and temperature units are separate: one labels the x axis, the
 * other the y axis and text views.
 */
package com.lorvodex.lib.chart.line;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.lorvodex.lib.core.api.entity.ITrackPoint;
import com.lorvodex.lib.core.api.entity.IWorkout;

import app.units.TemperatureConverter;

import app.stats.RideStats;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;

public class TemperatureLineChartView extends BaseSingleLineChartView<ITrackPoint> {

    private TextView avgTemperatureView;
    private TextView avgTemperatureUnit;
    private TextView maxTemperatureView;
    private TextView maxTemperatureUnit;

    private double maxTemperature;
    private double avgTemperature;
    private double maxAltitude;
    private double minAltitude;


    public TemperatureLineChartView(Context context) {
        super(context);
    }

    public TemperatureLineChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TemperatureLineChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected Drawable getFillDrawable() {
        return ResourcesCompat.getDrawable(getResources(), DrawableIds.fade_red, getContext().getTheme());
    }

    @Override
    protected float getValue(ITrackPoint point) {
        return point.getHeartRate();
    }

    @Override
    protected int getPrimaryColor() {
        return getColor(ColorIds.chart_red);
    }

    @Override
    protected String getTitle() {
        return getString(StringIds.workout_chart_axis_heartrate);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout and returns this, so every view below is
        // looked up on it.
        View root = inflater.inflate(LayoutIds.layout_temperature_chart, this);

        setOrientation(LinearLayout.VERTICAL);
        maxTemperatureView = root.findViewById(ViewIds.maxTemperatureView);
        maxTemperatureUnit = root.findViewById(ViewIds.maxTemperatureView_Unit);
        avgTemperatureView = root.findViewById(ViewIds.avgTemperatureView);
        avgTemperatureUnit = root.findViewById(ViewIds.avgTemperatureView_unit);
        // lineChart and the four text views must be found here; setPointData and initLineChart use
        // them without null checks.
        lineChart = root.findViewById(ViewIds.heartrateChart);
    }

    public void setPointData(IWorkout workout, RideStats stats, List<ITrackPoint> points, List<Float> durations, String unit) {}

    /**
     * distance_unit drives only the x labels; temperature_unit drives the y labels and the max and
     * average text. If points and durations differ in length, no dataset is built, but texts and
     * axes are still set.
     */
    public void setPointData(IWorkout workout, RideStats stats, List<ITrackPoint> points, List<Float> durations, final String distance_unit, final String temperature_unit) {
        setData((float) workout.getDistance(), workout.getDuration());
        this.maxAltitude = stats.getAscent();
        this.minAltitude = stats.getDistance();
        // Maximum and average come from the workout record rather than being computed from the
        // points.
        this.maxTemperature = workout.getMaxTemperature();
        this.avgTemperature = workout.getAvgTemperature();

        setTemperatureAltitudeData(durations, points);

        DecimalFormat fmt = new DecimalFormat("0");
        TemperatureConverter maxTempHelper = new TemperatureConverter(String.valueOf(maxTemperature), fmt);
        // The int cast drops any fraction from the converted value, so a converted 23.8 shows as
        // 23.
        maxTemperatureView.setText(String.valueOf((int) maxTempHelper.getValue(temperature_unit)));
        maxTemperatureUnit.setText(maxTempHelper.getUnitLabel(temperature_unit));

        TemperatureConverter avgTempHelper = new TemperatureConverter(String.valueOf(avgTemperature), new DecimalFormat("0"));
        avgTemperatureView.setText(String.valueOf((int) avgTempHelper.getValue(temperature_unit)));
        avgTemperatureUnit.setText(avgTempHelper.getUnitLabel(temperature_unit));

        // Runs after setTemperatureAltitudeData so initLineChart can read the left-axis minimum
        // from the chart's data.
        initLineChart((float) maxAltitude, (float) minAltitude, (float) maxTemperature, (float) avgTemperature, distance_unit, temperature_unit);
    }

    private void initLineChart(float maxAltitude, float minAltitude, float maxTemperature, float avgTemperature, final String unit, final String temperature_unit) {
        YAxis leftAxis = lineChart.getAxisLeft();
        // When the max temperature is above zero, the axis top is 10% above it and the bottom is
        // 0, or the lowest reading when that is below zero; otherwise both ends follow the data.
        if (maxTemperature > 0f) {
            // With a maximum of 25 the top is 27.5. A lowest reading of -3 gives a bottom of -3,
            // while a lowest of 4 still gives 0.
            leftAxis.setAxisMaximum(maxTemperature * 1.1f); // make some space at the top
            leftAxis.setAxisMinimum(lineChart.getData() == null ? 0f
                    : Math.min(0f, lineChart.getData().getYMin(YAxis.AxisDependency.LEFT)));
        } else {
            // Resetting returns both bounds to the library's automatic range, so no fixed limits
            // from an earlier call remain.
            leftAxis.resetAxisMaximum();
            leftAxis.resetAxisMinimum();
        }
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(getColor(ColorIds.route_chart_label_color));
        leftAxis.setGridColor(getColor(ColorIds.history_chart_driver_color));
        leftAxis.setDrawZeroLine(false);
        leftAxis.setLabelCount(7, true);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Each label builds a fresh format and converter, converts the axis value into
                // temperature_unit and truncates it to int; the plotted data itself is never
                // converted.
                DecimalFormat fmt = new DecimalFormat("0");
                TemperatureConverter temperatureConverter = new TemperatureConverter(String.valueOf(value), fmt);
                double temperature = temperatureConverter.getValue(temperature_unit);
                return String.valueOf( (int) temperature );
            }
        });
        leftAxis.setDrawLabels(true);

        // The average line sits on the left axis at the workout's average, dashed 8 on and 6 off,
        // and is drawn in front of the data.
        LimitLine ll = new LimitLine(avgTemperature, "");
        ll.setLineWidth(1f);
        ll.setLineColor(getColor(ColorIds.chart_yellow));
        ll.enableDashedLine(8f, 6f, 0f);
        leftAxis.addLimitLine(ll);
        leftAxis.setDrawLimitLinesBehindData(false);


        // The right axis carries the altitude set's scale, left to the library, with labels and
        // grid hidden.
        AxisBase rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(getColor(ColorIds.history_chart_driver_color));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getColor(ColorIds.route_chart_label_color));
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelCount(7, true);


        // X labels use the distance unit, not the temperature unit.
        setupXAxisValFormatterWithMeasurement(unit);


        initLineChartView();
    }

    /**
     * Locks on this view. Null or empty points, a null durations list or mismatched lengths draw
     * nothing, and a zero last value returns early to avoid an infinite scale.
     */
    private synchronized void setTemperatureAltitudeData(List<Float> durations, List<ITrackPoint> points) {
        if (points == null || points.size() == 0 ||
                durations == null || points.size() != durations.size()){
            return;
        }

        double totalSeconds = durations.get(durations.size() - 1);
        if (totalSeconds == 0) return; // avoid dividing by zero

        List<Entry> altitudes = new ArrayList<>();
        List<Entry> temperatures = new ArrayList<>();

        // The final x value lands at xTotalValue: with a last value of 1800 and xTotalValue 60,
        // xScale is about 0.0333, so 900 maps to 30.
        double xScale = xTotalValue / totalSeconds;
        for(int index = 0; index < points.size();  index++) {
            //line chart to show altitude
            ITrackPoint point = points.get(index);
            // The int cast truncates altitude toward zero, so 123.9 becomes 123.
            int altitude = (int) point.getAltitude();
            altitudes.add(new Entry((float) (durations.get(index) * xScale), altitude));

            //line chart to show temperature
            double temperature = point.getTemperature();
            // ROUND_DOWN truncates toward zero at one decimal: 21.37 becomes 21.3 and -4.56
            // becomes -4.5. new BigDecimal(double) starts from the exact binary value, so a
            // reading stored just under 21.4 becomes 21.3.
            BigDecimal temperatureBd = new BigDecimal(temperature).setScale(1, BigDecimal.ROUND_DOWN);
            temperatures.add(new Entry((float) (durations.get(index) * xScale), temperatureBd.floatValue()));
        }

        LineDataSet altitudeSet = new LineDataSet(altitudes, getString(StringIds.workout_chart_axis_altitude));
        int altitudeColor = getColor(ColorIds.route_chart_fill_color_e6);
        altitudeSet.setColor(altitudeColor);
        altitudeSet.setDrawCircles(false);
        altitudeSet.setDrawValues(false);
        // Altitude is an opaque fill with no outline, bound to the right axis so its scale is
        // independent of temperature.
        altitudeSet.setLineWidth(0f);
        altitudeSet.setDrawFilled(true);
        altitudeSet.setFillFormatter(mFillFormatter);
        altitudeSet.setFillColor(altitudeColor);
        altitudeSet.setFillAlpha(255);
        altitudeSet.setHighLightColor(altitudeColor);
        altitudeSet.setAxisDependency(YAxis.AxisDependency.RIGHT);


        LineDataSet temperatureSet = new LineDataSet(temperatures, getString(StringIds.workout_chart_axis_temperature));
        int temperatureColor = getColor(ColorIds.chart_yellow);
        temperatureSet.setColor(temperatureColor);
        temperatureSet.setDrawCircles(false);
        temperatureSet.setDrawValues(false);
        // Temperature is a 1-wide line with no fill, so the altitude area beneath it stays fully
        // visible.
        temperatureSet.setLineWidth(1f);
        temperatureSet.setDrawFilled(false);
        temperatureSet.setFillFormatter(mFillFormatter);
        temperatureSet.setFillColor(temperatureColor);
        temperatureSet.setFillAlpha(168);
        temperatureSet.setHighLightColor(temperatureColor);
        temperatureSet.setAxisDependency(YAxis.AxisDependency.LEFT);


        setLineChartData(altitudeSet, temperatureSet);
    }

}
