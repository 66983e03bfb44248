/*
 * Generic base for charts that plot one line of points of type T against distance. Subclasses
 * supply each point's value, the color, the fill drawable and the title. setChartData scales the
 * distances to the x range stored by setData and hands a single data set to setLineChartData.
 * initLineChart builds a non-interactive chart with a six-label left axis.
 */
package com.lorvodex.lib.chart.line;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

abstract class BaseSingleLineChartView<T> extends BaseChartView {

    public BaseSingleLineChartView(Context context) {
        super(context);
    }

    public BaseSingleLineChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSingleLineChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected abstract Drawable getFillDrawable();
    protected abstract int getPrimaryColor();
    protected abstract String getTitle();
    protected abstract float getValue(T point);

    /**
     * A non-null minimum sets the axis floor to 0f whatever its value; a null minimum or maximum
     * leaves that bound automatic.
     */
    protected void initLineChart(Float minimum, Float maximum) {
        initLineChartView();

        YAxis axisLeft = lineChart.getAxisLeft();
        if (minimum != null)
            axisLeft.setAxisMinimum(0f);
        if (maximum != null)
            axisLeft.setAxisMaximum(maximum);
        // Left-axis labels take the line's primary color.
        axisLeft.setTextColor(getPrimaryColor());
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawZeroLine(false);
        axisLeft.enableGridDashedLine(1f, 2f, 0f);
        axisLeft.setLabelCount(6, true);
        axisLeft.setValueFormatter(mValueFormatter);
        YAxis axisRight = lineChart.getAxisRight();
        axisRight.setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(6, true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    /**
     * Synchronized so concurrent calls on one view build and set their data one at a time.
     */
    protected synchronized void setChartData(List<Float> distanceList, List<? extends T> pointDataList) {
        if (pointDataList == null || pointDataList.size() == 0 ||
                distanceList == null || distanceList.size() == 0 ||
                pointDataList.size() != distanceList.size()) {
            return;
        }

        // A zero last distance would divide by zero in the scale factor, so nothing is drawn.
        float lastDistance = distanceList.get(distanceList.size() - 1);
        if (lastDistance == 0) {
            return;
        }

        ArrayList<Entry> values = new ArrayList<>();
        // Scales distances so the last point lands at xTotalValue, e.g. a last distance of 2000
        // with xTotalValue 10 gives 0.005, placing a point at 1000 at x = 5.
        float coef = this.xTotalValue / lastDistance;
        for (int i = 0; i < pointDataList.size(); i++) {
            float val = getValue(pointDataList.get(i));

            // Entries here carry no data object, unlike in the altitude charts.
            Entry entry = new Entry(distanceList.get(i) * coef, val);
            values.add(entry);
        }

        setupXAxisValFormatter();
        LineDataSet dataSet = new LineDataSet(values, getTitle());
        int primaryColor = getPrimaryColor();
        dataSet.setColor(primaryColor);
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setLineWidth(1f);
        dataSet.setDrawFilled(true);
        dataSet.setFillFormatter(mFillFormatter);
        // The fill uses the subclass's drawable instead of a flat color.
        dataSet.setFillDrawable(getFillDrawable());
        dataSet.setHighLightColor(primaryColor);
        setLineChartData(dataSet);
    }
}
