/*
 * Draws an altitude profile for a route as one filled, smoothed line. Each public setPointData
 * first stores the x range with setData, then sets the axes and touch handling from the altitude
 * bounds, and then turns the coordinate and distance lists into chart entries. That order matters:
 * setChartData scales every x value by xTotalValue, which setData must already have stored. The
 * fill runs down to the chart's y minimum, so the rounded axis floor from initLintChart also sets
 * where the shading stops. Each entry keeps its coordinate as data, so the listener passed in can
 * read the touched point back.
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
import com.lorvodex.lib.core.api.entity.IRouteBook;
import com.lorvodex.lib.core.api.geo.AltitudeCoordinate;

import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 海拔数据折线图
 */
public class AltitudeChartView extends BaseSingleLineChartView<AltitudeCoordinate> {

    public AltitudeChartView(Context context) {
        super(context);
    }

    public AltitudeChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AltitudeChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float getValue(AltitudeCoordinate altitudeCoordinate) {
        // The altitude is cast to float, the type every chart entry holds.
        return (float) altitudeCoordinate.getAltitude();
    }

    @Override
    protected Drawable getFillDrawable() {
        return ContextCompat.getDrawable(getContext(), DrawableIds.fade_grey);
    }

    @Override
    protected int getPrimaryColor() {
        return getColor(ColorIds.route_chart_line_color);
    }

    @Override
    protected String getTitle() {
        return getString(StringIds.workout_chart_axis_altitude);
    }

    /**
     * A zero totalDistance makes setData switch to duration mode with a range of 0, so the scale
     * factor becomes 0 and every point is placed at x = 0.
     */
    public void setPointData(float totalDistance,
                             double maxAltitude,
                             double minAltitude,
                             List<? extends AltitudeCoordinate> pointDataList,
                             List<Float> distanceList,
                             OnChartValueSelectedListener onChartValueSelectedListener) {
        setData(totalDistance, 0);
        initLintChart(maxAltitude, minAltitude, onChartValueSelectedListener);
        setChartData(distanceList, pointDataList);
    }

    /**
     * Works like the overload above, but reads the altitude bounds from the route book, which must
     * be non-null.
     */
    public void setPointData(float totalDistance,
                             IRouteBook routeBook,
                             List<? extends AltitudeCoordinate> pointDataList,
                             List<Float> distanceList,
                             OnChartValueSelectedListener onChartValueSelectedListener) {
        setData(totalDistance, 0);
        initLintChart(routeBook.getMaxAltitude(), routeBook.getMinAltitude(), onChartValueSelectedListener);
        setChartData(distanceList, pointDataList);
    }

    /**
     * Sets the left axis to rounded altitude bounds and hides the right axis, legend and
     * description. It enables tap and drag highlighting with zoom turned off, and must run before
     * setChartData so the fill floor matches the rounded minimum.
     */
    public void initLintChart(double maxAltitude, double minAltitude, OnChartValueSelectedListener onChartValueSelectedListener) {
        // Round the axis bounds: minimum down to a step of 5, range up to a step of 15
        double axisMinimum = ((int)minAltitude - 5 ) / 5 * 5;
        // Worked example: min 123.7 and max 250.2 give axisMinimum (123 - 5) / 5 * 5 = 115 and
        // axisMaximum (135 + 15) / 15 * 15 + 115 = 265. The range is always a multiple of 15 and
        // lies strictly above (int)(max - minimum). Integer division truncates toward zero, so a
        // negative minimum rounds up instead, e.g. -1 gives -5.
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
        axisLeft.enableGridDashedLine(1f, 2f, 0f);
        // Four forced labels split the range into three equal steps, and a range that is a
        // multiple of 15 makes each step a multiple of 5, e.g. 115, 165, 215, 265.
        axisLeft.setLabelCount(4, true);
        axisLeft.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf((int)value);
            }
        });
        axisLeft.setDrawLabels(true);
        YAxis axisRight = lineChart.getAxisRight();
        axisRight.setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(getColor(ColorIds.history_chart_driver_color));
        xAxis.setLabelCount(6, true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getColor(ColorIds.route_chart_label_color));
        xAxis.setTextSize(10f);
        Description description = lineChart.getDescription();
        description.setEnabled(false);

        lineChart.setDrawGridBackground(false);
        // Drag and tap highlighting is what reports points to the selection listener set below;
        // scaling and pinch zoom stay off, so the x range never changes.
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setHighlightPerTapEnabled(true);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        lineChart.setOnChartValueSelectedListener(onChartValueSelectedListener);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);

        // Runs from the base constructor. super.initView must come first because it stores the
        // Resources that getColor reads later. Inflating with this as root attaches the layout,
        // and lineChart must be found here because the other methods dereference it.
        View root = LayoutInflater.from(context).inflate(LayoutIds.layout_altitude_chart, this);
        setOrientation(LinearLayout.VERTICAL);
        lineChart = (LineChart)root.findViewById(ViewIds.altitudeChart);
    }

    @Override
    protected void setChartData(List<Float> distanceList, List<? extends AltitudeCoordinate> pointDataList) {
        // Missing, empty or unequal-length lists leave the current chart unchanged, since both
        // lists are read by the same index.
        if (pointDataList == null || pointDataList.size() == 0 ||
                distanceList == null || distanceList.size() == 0 ||
                pointDataList.size() != distanceList.size()) {
            return;
        }

        float lastDistance = distanceList.get(distanceList.size() - 1);
        // A zero last distance would divide by zero in the scale factor, so nothing is drawn.
        if (lastDistance == 0) {
            return;
        }

        ArrayList<Entry> values = new ArrayList<>();
        // Scales distances so the last point lands exactly at xTotalValue, e.g. a last distance of
        // 4000 with xTotalValue 4200 gives 1.05, which moves a point at 2000 to 2100.
        float coef = this.xTotalValue / lastDistance;
        for (int i = 0; i < pointDataList.size(); i++) {
            float val = getValue(pointDataList.get(i));

            // The coordinate is stored as the entry's data, so a highlight can hand it back
            // through the listener.
            Entry entry = new Entry(distanceList.get(i) * coef, val, pointDataList.get(i));
            values.add(entry);
        }

        // Installs the metre/kilometre or seconds labels for the mode chosen in setData.
        setupXAxisValFormatter();

        LineDataSet dataSet = new LineDataSet(values, getTitle());
        dataSet.setColor(getPrimaryColor());
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setLineWidth(1f);
        dataSet.setDrawFilled(true);
        // Filling to the chart's y minimum shades from the line down to the axis floor set in
        // initLintChart, not down to zero.
        dataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet ilineDataSet, LineDataProvider lineDataProvider) {
                return lineDataProvider.getYChartMin();
            }
        });
        dataSet.setFillColor(getColor(ColorIds.route_chart_fill_color));
        // An alpha of 9 out of 255 keeps the fill a faint tint under the line.
        dataSet.setFillAlpha(9);
        dataSet.setHighlightLineWidth(1f);
        dataSet.setDrawHorizontalHighlightIndicator(false);
        dataSet.setHighLightColor(getColor(ColorIds.route_chart_touch_line_color));
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        // Horizontal Bezier mode smooths the line between points.
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        setLineChartData(dataSet);
    }
}
