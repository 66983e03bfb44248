/*
 * Shows how a workout's distance splits into uphill, flat and downhill, both as text and as a pie
 * chart. initView inflates the section layout, binds the six text views and the chart field, and
 * fixes the number format. setData then reads the three distances from the workout and writes each
 * one as a formatted distance and as a share of their sum. It passes the raw distances to
 * setPieChartData. setData uses the views bound in initView, so it only works after initView has
 * run.
 */
package com.lorvodex.lib.chart.section;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.NumberFormatUtil;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.lorvodex.lib.core.api.entity.IWorkout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;

public class RoadTypeSectionView extends BaseSectionView {

    private TextView upDistanceView;
    private TextView upPercent;
    private TextView flatDistanceView;
    private TextView flatPercent;
    private TextView downDistanceView;
    private TextView downPercent;

    /**
     * Separator symbols shared with oneDecimalFormat; initView sets the decimal separator to '.',
     * so a share prints as 33.3 whatever the device locale is.
     */
    private DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
    /**
     * Pattern "0.0" prints at least one digit before the point and exactly one after, so 5 prints
     * as 5.0.
     */
    private DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");

    public RoadTypeSectionView(Context context) {
        super(context);
    }

    public RoadTypeSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoadTypeSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds one data set whose entries, names and colors all follow the same up, flat, down
     * order, so position 0 is uphill in each list. Changing the order in one list but not the
     * others mislabels or miscolors slices. The entries take the raw distances, not the percent
     * shares, so slice sizes come from the distances themselves.
     */
    private void setPieChartData(float up, float flat, float down) {
        ArrayList<PieEntry> dataValues1 = new ArrayList<PieEntry>();
        dataValues1.add(new PieEntry(up, 0));
        dataValues1.add(new PieEntry(flat, 1));
        dataValues1.add(new PieEntry(down, 2));
        PieDataSet dataSet = new PieDataSet(dataValues1, "Road Type");
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return null;
            }
        });
        ArrayList<String> names = new ArrayList<String>();
        names.add(getContext().getString(StringIds.workout_chart_road_up));
        names.add(getContext().getString(StringIds.workout_chart_road_flat));
        names.add(getContext().getString(StringIds.workout_chart_road_down));
        // Colors carry full alpha (0xff) and follow the same up, flat, down order as the entries.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(0xfffa744b);
        colors.add(0xfffad94f);
        colors.add(0xff5ee075);

        dataSet.setColors(colors);
        setPicChartViewData(dataSet, names);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        LayoutInflater.from(context).inflate(LayoutIds.layout_section_road_type, this);
        setOrientation(LinearLayout.VERTICAL);
        pieChart = (PieChart) findViewById(ViewIds.pieChart);
        upDistanceView = (TextView) findViewById(ViewIds.upDistanceView);
        flatDistanceView = (TextView) findViewById(ViewIds.flatDistanceView);
        downDistanceView = (TextView) findViewById(ViewIds.downDistanceView);
        upPercent = (TextView) findViewById(ViewIds.section_value_up_percent);
        flatPercent = (TextView) findViewById(ViewIds.section_value_flat_percent);
        downPercent = (TextView) findViewById(ViewIds.section_value_down_percent);
        // This must run before setData formats any share. Without it oneDecimalFormat uses the
        // locale's separator, such as a comma, while the plain branches in setData always print a
        // dot through float-to-string.
        decimalFormatSymbols.setDecimalSeparator('.');
        oneDecimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        initPieChartView();
    }

    @Override
    public void setData(IWorkout workout) {
        // The distances are narrowed to float for the share arithmetic, while the distance texts
        // below format the original values from the workout.
        float fUpDistance = (float) workout.getUpDistance();
        float fFlatDistance = (float) workout.getFlatDistance();
        float fDownDistance = (float) workout.getDownDistance();
        float fDisTotal = fUpDistance + fFlatDistance + fDownDistance;
        upDistanceView.setText(NumberFormatUtil.formatDistance(workout.getUpDistance()));
        flatDistanceView.setText(NumberFormatUtil.formatDistance(workout.getFlatDistance()));
        downDistanceView.setText(NumberFormatUtil.formatDistance(workout.getDownDistance()));

        // Shares of the summed distance as 0..100; e.g. 3/(3+5+2)*100 = 30.0. When all three
        // distances are zero the total is zero, and each share is taken as 0.
        float up = fDisTotal == 0 ? 0 : fUpDistance / fDisTotal * 100;
        float flat = fDisTotal == 0 ? 0 : fFlatDistance / fDisTotal * 100;
        float down = fDisTotal == 0 ? 0 : fDownDistance / fDisTotal * 100;
        // The long branch rounds to one decimal, e.g. 33.333332 becomes 33.3. Short strings such
        // as "0.0" are printed as they stand.
        if (up != 0 && String.valueOf(up).length() > 3) {
            upPercent.setText(oneDecimalFormat.format(up) + "%");
        } else {
            upPercent.setText(up + "%");
        }
        if (flat != 0 && String.valueOf(flat).length() > 3) {
            flatPercent.setText(oneDecimalFormat.format(flat) + "%");
        } else {
            flatPercent.setText(flat + "%");
        }
        if (down != 0 && String.valueOf(down).length() > 3) {
            downPercent.setText(oneDecimalFormat.format(down) + "%");
        } else {
            downPercent.setText(down + "%");
        }
        // When all three distances are zero, the chart gets three zero entries.
        setPieChartData(fUpDistance, fFlatDistance, fDownDistance);
    }
}
