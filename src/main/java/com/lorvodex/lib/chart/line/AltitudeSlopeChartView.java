/*
 * Draws a workout's altitude as a solid grey silhouette with unit-aware axis labels. setPointData
 * takes the x range from the workout distance, then has initLintChart round the y bounds, style
 * the axes and install the unit formatter for the x axis, and only then builds the entries. Unlike
 * the plain altitude chart, setChartData here never resets the x-axis formatter, so the labels
 * chosen in initLintChart stay in place. Both axis formatters capture the unit string and read it
 * each time a label is drawn.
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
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

import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.stats.RideStats;
import app.units.FeetConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 海拔、坡度数据折线图
 */
public class AltitudeSlopeChartView extends BaseSingleLineChartView<AltitudeCoordinate> {

    public AltitudeSlopeChartView(Context context) {
        super(context);
    }

    public AltitudeSlopeChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AltitudeSlopeChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float getValue(AltitudeCoordinate altitudeCoordinate) {
        return (float) altitudeCoordinate.getAltitude();
    }

    @Override
    protected Drawable getFillDrawable() {
        return ContextCompat.getDrawable(getContext(), DrawableIds.fade_grey);
    }

    @Override
    protected int getPrimaryColor() {
        return getColor(ColorIds.chart_gray);
    }

    @Override
    protected String getTitle() {
        return getString(StringIds.workout_chart_axis_altitude);
    }

    public void setPointData(IWorkout workout,
                             RideStats rideStats,
                             List<? extends AltitudeCoordinate> pointDataList,
                             List<Float> distanceList,
                             String unit,
                             OnChartValueSelectedListener onChartValueSelectedListener) {
        // The workout distance sets the x range; a zero distance switches setData to duration mode
        // with a range of 0.
        setData((float) workout.getDistance(), 0);
        // The ride stats' ascent and distance are passed as the upper and lower bounds that
        // initLintChart rounds.
        initLintChart(rideStats.getAscent(), rideStats.getDistance(), unit, onChartValueSelectedListener);
        setChartData(distanceList, pointDataList);
    }

    /**
     * Rounds the y bounds the same way as the plain altitude chart, e.g. 123.7 and 250.2 give 115
     * and 265. It then styles the chart for tap and drag highlighting without zoom.
     */
    public void initLintChart(double maxAltitude, double minAltitude, String unit, OnChartValueSelectedListener onChartValueSelectedListener) {
        // Round the axis bounds: minimum down to a step of 5, range up to a step of 15
        double axisMinimum = ((int)minAltitude - 5 ) / 5 * 5;
        double axisMaximum = ((int)(maxAltitude - axisMinimum) + 15 ) / 15 * 15 + axisMinimum;

        YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setAxisMaximum((float)axisMaximum);
        axisLeft.setAxisMinimum((float)axisMinimum);
        axisLeft.setTextColor(getColor(ColorIds.route_chart_label_color));
        axisLeft.setTextSize(10f);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawZeroLine(false);
        axisLeft.setGridColor(getColor(ColorIds.history_chart_driver_color));
        // Seven forced labels split a range that is a multiple of 15 into six steps, so a step can
        // be 2.5 and label values can be fractional before the formatter truncates them.
        axisLeft.setLabelCount(7, true);
        axisLeft.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Each label builds a converter from the axis value's text, converts it for the
                // captured unit and truncates the result to an int.
                FeetConverter c = new FeetConverter(String.valueOf(value));
                return String.valueOf((int)c.getValue(unit));
            }
        });
        axisLeft.setDrawLabels(true);
        YAxis axisRight = lineChart.getAxisRight();
        axisRight.setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        // Vertical grid lines are drawn here, unlike in the plain altitude chart.
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(getColor(ColorIds.history_chart_driver_color));
        xAxis.setLabelCount(6, true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getColor(ColorIds.route_chart_label_color));
        xAxis.setTextSize(10f);
        Description description = lineChart.getDescription();
        description.setEnabled(false);

        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setHighlightPerTapEnabled(true);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        lineChart.setOnChartValueSelectedListener(onChartValueSelectedListener);

        // Installed last so the unit-aware x labels replace any earlier formatter; setChartData in
        // this class never overwrites them.
        setupXAxisValFormatterWithMeasurement(unit);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);

        // super.initView must run first to store the Resources that getColor uses. The chart is
        // looked up by the same view id as in the plain altitude layout, so this layout must
        // define that id.
        View root = LayoutInflater.from(context).inflate(LayoutIds.layout_altitude_slope_chart, this);
        setOrientation(LinearLayout.VERTICAL);
        lineChart = (LineChart)root.findViewById(ViewIds.altitudeChart);
    }

    @Override
    protected void setChartData(List<Float> distanceList, List<? extends AltitudeCoordinate> pointDataList) {
        // Missing, empty or unequal-length lists, or a zero last distance below, leave the chart
        // unchanged.
        if (pointDataList == null || pointDataList.size() == 0 ||
                distanceList == null || distanceList.size() == 0 ||
                pointDataList.size() != distanceList.size()) {
            return;
        }

        float lastDistance = distanceList.get(distanceList.size() - 1);
        if (lastDistance == 0) {
            return;
        }

        ArrayList<Entry> values = new ArrayList<>();
        // Stretches distances so the last point sits at xTotalValue, e.g. a last distance of 8000
        // with xTotalValue 8000 gives a factor of 1 and leaves every x as it is.
        float coef = this.xTotalValue / lastDistance;
        for (int i = 0; i < pointDataList.size(); i++) {
            float val = getValue(pointDataList.get(i));

            // The coordinate travels as entry data, so the selection listener can read it back.
            Entry entry = new Entry(distanceList.get(i) * coef, val, pointDataList.get(i));
            values.add(entry);
        }

        LineDataSet dataSet = new LineDataSet(values, getTitle());

        int primaryColor = getPrimaryColor();
        int backgroundColor = getColor(ColorIds.chart_gray);
        dataSet.setColor(backgroundColor);
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        // With a zero line width and a fully opaque fill in the same grey, the profile draws as a
        // solid area, not a stroked line.
        dataSet.setLineWidth(0f);
        dataSet.setDrawFilled(true);
        dataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet ilineDataSet, LineDataProvider lineDataProvider) {
                return lineDataProvider.getYChartMin();
            }
        });
        dataSet.setFillColor(getColor(ColorIds.chart_gray));
        dataSet.setFillAlpha(255);
        dataSet.setHighlightLineWidth(1f);
        // Only the vertical highlight line is drawn on touch, in yellow, so it stands out against
        // the grey area.
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setHighLightColor(getColor(ColorIds.md_yellow_700));
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        setLineChartData(dataSet);
    }
}
