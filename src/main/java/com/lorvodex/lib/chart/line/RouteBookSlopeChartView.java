/*
 * Draws one grey filled altitude profile for a route book, stretched across the base view's
 * horizontal range. setPointData runs the whole sequence. It passes the workout distance to the
 * base setData, sets up axes, touch handling and the selection listener in initLintChart, and then
 * builds entries in setChartData and hands one dataset to setLineChartData. Both later steps
 * dereference lineChart, which initView assigns from the inflated layout.
 */
package com.lorvodex.lib.chart.line;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.lorvodex.lib.core.api.entity.IWorkout;
import com.lorvodex.lib.core.api.geo.AltitudeCoordinate;

import app.stats.RideStats;
import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.units.FeetConverter;

import java.util.ArrayList;
import java.util.List;

public class RouteBookSlopeChartView extends BaseSingleLineChartView<AltitudeCoordinate> {
    public RouteBookSlopeChartView(Context context) {
        super(context);
    }

    public RouteBookSlopeChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RouteBookSlopeChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected Drawable getFillDrawable() {
        return ContextCompat.getDrawable(getContext(), DrawableIds.fade_grey);
    }

    @Override
    protected float getValue(AltitudeCoordinate data) {
        // Altitude is narrowed from double to float, the precision chart entries hold.
        return (float) data.getAltitude();
    }

    /**
     * points and distances must have the same length and order, or setChartData draws nothing;
     * distances is read as cumulative, with its last element taken as the total.
     */
    public void setPointData(IWorkout workout, RideStats stats, List<? extends AltitudeCoordinate> points, List<Float> distances, String unit,
            OnChartValueSelectedListener listener) {
        // The second argument is zero here, where SpeedAltitudeChartView passes the workout
        // duration.
        setData((float) workout.getDistance(), 0L);
        // These two stats values become the upper and lower inputs to the axis rounding in
        // initLintChart.
        initLintChart(stats.getAscent(), stats.getDistance(), unit, listener);
        // Data is built last, after axis limits, formatters and the listener are in place.
        setChartData(distances, points);
    }

    @Override
    protected int getPrimaryColor() {
        return  getColor(ColorIds.chart_gray);
    }

    @Override
    protected String getTitle() {
        return getString(StringIds.workout_chart_axis_altitude);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as root attaches the layout directly under this LinearLayout and
        // returns this, so the chart is found on it.
        View root = inflater.inflate(LayoutIds.layout_routebook_slope_chart, this);

        setOrientation(LinearLayout.VERTICAL);
        lineChart = root.findViewById(ViewIds.altitudeChart);
    }

    public void initLintChart(double maxVal, double minVal, final String unit, OnChartValueSelectedListener listener) {
        // The lower bound snaps down to a multiple of 5: 123.7 truncates to 123, 118 / 5 = 23,
        // times 5 gives 115. Integer division rounds toward zero, so -3 gives -8 / 5 = -1 and a
        // bound of -5; for a truncated minimum of 5 or more the bound lands 5 to 9 below it.
        double minAltitude = ((int) minVal - 5) / 5 * 5;
        // The span above the lower bound is rounded to a multiple of 15 above it, so the top
        // always clears maxVal: with maxVal 400 and bound 115, 285 + 15 = 300, 300 / 15 * 15 =
        // 300, top 415.
        double maxAltitude = minAltitude + (((int) (maxVal - minAltitude) + 15) / 15 * 15);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMaximum((float) maxAltitude);
        leftAxis.setAxisMinimum((float) minAltitude);
        leftAxis.setTextColor(getColor(ColorIds.route_chart_label_color));
        leftAxis.setTextSize(10f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setGridColor(getColor(ColorIds.history_chart_driver_color));
        // Seven forced labels split the range into six equal steps, so the 115 to 415 example is
        // labelled every 50.
        leftAxis.setLabelCount(7, true);

        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Each label converts the raw axis value through FeetConverter for the chosen unit
                // and drops the fraction with an int cast.
                FeetConverter speedHelper = new FeetConverter(String.valueOf(value));
                double speed = speedHelper.getValue(unit);
                return String.valueOf( (int) speed );
            }
        });

        leftAxis.setDrawLabels(true);

        AxisBase rightAxis = lineChart.getAxisRight();
        // Only the left axis carries the altitude scale; the right one is hidden.
        rightAxis.setEnabled(false);


        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(getColor(ColorIds.history_chart_driver_color));
        xAxis.setLabelCount(6, true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getColor(ColorIds.route_chart_label_color));
        xAxis.setTextSize(10f);


        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        // Tap and drag both move the highlight, while scaling and pinch zoom stay off, so the
        // whole profile stays in view.
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setHighlightPerTapEnabled(true);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);

        Legend l = lineChart.getLegend();
        l.setEnabled(false);

        lineChart.setOnChartValueSelectedListener(listener);

        // X labels use the same unit string as the y labels, through the base view's formatter.
        setupXAxisValFormatterWithMeasurement(unit);
    }

    @Override
    protected void setChartData(List<Float> durations, List<? extends AltitudeCoordinate> entityList) {
        // Nothing is drawn for null, empty or mismatched lists, since each entry pairs a point
        // with the distance at the same index.
        if (entityList == null || entityList.size() == 0 
                || durations == null || durations.size() == 0 
                || entityList.size() != durations.size()){
            return;
        }

        // The last distance is the total; a zero total would make xScale infinite, hence the early
        // return.
        float totalSeconds = durations.get(durations.size() - 1);
        if (totalSeconds == 0) return; // avoid dividing by zero

        float xTotalDistance = totalSeconds;

        List<Entry> primaryValues = new ArrayList<>();

        // Distances are stretched so the final point lands at xTotalValue: with a total of 2000
        // and xTotalValue 50, xScale is 0.025 and a point at 800 is drawn at x = 20.
        float xScale = xTotalValue / xTotalDistance;
        for(int i = 0; i < entityList.size(); i++) {
            float primaryValue = getValue(entityList.get(i));
            // The coordinate is stored as the entry's data, so a selection listener can read it
            // back from the highlighted Entry.
            primaryValues.add(new Entry(durations.get(i) * xScale, primaryValue, entityList.get(i)));
        }

        LineDataSet primarySet = new LineDataSet(primaryValues, getTitle());

        int primaryColor = getPrimaryColor();

        primaryColor = getColor(ColorIds.chart_gray);

        primarySet.setColor(primaryColor);
        primarySet.setDrawCircles(false);
        primarySet.setDrawValues(false);
        // Zero line width with fill on leaves only the shaded area visible.
        primarySet.setLineWidth(0f);
        primarySet.setDrawFilled(true);


        // Filling down to the chart's y minimum anchors the area to the axis bottom set in
        // initLintChart rather than to zero, which matters when that bound is above zero.
        primarySet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return dataProvider.getYChartMin();
            }
        });

        int FILL_COLOR = ColorIds.chart_gray;
        primarySet.setFillColor(getColor(FILL_COLOR));
        primarySet.setFillAlpha(255);


        // Only a 1-wide vertical yellow line marks the selected position.
        primarySet.setHighlightLineWidth(1f);
        primarySet.setDrawHorizontalHighlightIndicator(false);
        primarySet.setHighLightColor(getColor(ColorIds.md_yellow_700));
        primarySet.setAxisDependency(YAxis.AxisDependency.LEFT);
        // Draws a smoothed curve through the points instead of straight segments.
        primarySet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);


        setLineChartData(primarySet);
    }

}
