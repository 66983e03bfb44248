/*
 * Shows a workout's power as a filled curve in the primary color over a gray altitude silhouette,
 * with max, average, FTP and the NP, IF, TSS and VI figures above the chart. setPointData does all
 * the work. It calls setData with distance and duration, fills the text views from the workout and
 * stats, and prepares the axes through the overridden initLineChart. It then builds altitude and
 * power entries that each carry their ITrackPoint, hands both sets to setLineChartData, and
 * finally adds the average limit line to the left axis. The views and decimalFormat are prepared
 * in initView, and the inherited dfs symbols also format IF.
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

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorvodex.lib.core.api.entity.ITrackPoint;
import com.lorvodex.lib.core.api.entity.IWorkout;

import app.stats.RideStats;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.ViewIds;
import app.resources2.LayoutIds;
import app.resources2.StringIds;

public class PowerLineChartView extends BaseSingleLineChartView<ITrackPoint> {
    private TextView powerTagView;
    private TextView maxPowerView, maxPowerUnitView, avgPowerView, avgPowerUnitView;
    private TextView ftpView, ftpViewUnit;
    private TextView npViewUnit;
    private TextView npView, ifView, ttsView, viView;

    public PowerLineChartView(Context context) {
        super(context);
    }

    @Override
    protected float getValue(ITrackPoint dp) {
        return (float) dp.getPower();
    }

    /**
     * The maximum is read from stats while the average is read from the workout, and both are
     * truncated to int for display.
     */
    public void setPointData(IWorkout workout, RideStats stats, List<ITrackPoint> trackPoints, List<Float> distance, String unitSystem) {
        // set subheader and axis
        setData((float) workout.getDistance(), workout.getDuration());

        double maxPower = stats.getPower();
        double avgPower = workout.getAvgPower();
        if (avgPower <= 0) {
            avgPower = stats.getHeartRate();
        }

        // Only a power source equal to 1 selects the estimated-power title; any other value shows
        // the plain power title.
        boolean isEstimatePower = workout.getPowerSource() == 1;
        powerTagView.setText(isEstimatePower ? StringIds.workout_chart_title_estimate_power : StringIds.workout_chart_title_power);
        String unit;
        // unitSystem must be non-null; "f" gives "W" and anything else gives "w".
        if (unitSystem.equals("f")) {
            unit = "W";
        } else {
            unit = "w";
        }
        // A trailing space is added after the number, while the unit goes into its own view.
        maxPowerView.setText((int) maxPower + " ");
        maxPowerUnitView.setText(unit);
        avgPowerView.setText((int) avgPower + " ");
        avgPowerUnitView.setText(unit);

        // A zero value is shown as "--". Nonzero values are truncated to int, except IF, which
        // shows two decimals.
        npView.setText(workout.getPowerNP() == 0 ? "--" : String.valueOf((int) workout.getPowerNP()));
        ifView.setText(workout.getPowerIF() == 0 ? "--" : new DecimalFormat("0.00", dfs).format(workout.getPowerIF()));
        ttsView.setText(workout.getPowerTSS() == 0 ? "--" : String.valueOf((int) workout.getPowerTSS()));
        viView.setText(workout.getPowerVI() == 0 ? "--" : String.valueOf((int) workout.getPowerVI()));

        ftpView.setText(workout.getPowerFTP() == 0 ? "--" : String.valueOf((int) workout.getPowerFTP()));
        ftpViewUnit.setText(unit);
        npViewUnit.setText(unit);

        // Passes 0 as the minimum and null as the maximum to the override below, which forwards
        // both to the base version before restyling.
        initLineChart(0f, null);
        // distance must be non-empty and at least as long as trackPoints, or get throws. A zero
        // total returns here with the axes configured but no data and no limit line.
        float totalDistance = distance.get(distance.size() - 1);
        if (totalDistance == 0) {
            return;
        }
        List<Entry> altitudeEntryList = new ArrayList<>();
        // The scale factor maps distance onto the x range. For example, with xTotalValue 100 and a
        // total distance of 40000, a point at 10000 lands at x = 25.
        float xArg = xTotalValue / totalDistance;
        // add altitude
        for (int i = 0; i < trackPoints.size(); i++) {
            float altitude = (float) trackPoints.get(i).getAltitude();
            // Each Entry carries its ITrackPoint as data, which can be read back with getData from
            // a highlighted entry.
            altitudeEntryList.add(new Entry((distance.get(i) * xArg), altitude, trackPoints.get(i)));
        }
        LineDataSet altDataSet = new LineDataSet(altitudeEntryList, getTitle());
        int color = ColorIds.chart_gray;
        altDataSet.setColor(getColor(color));
        altDataSet.setDrawCircles(false);
        altDataSet.setDrawValues(false);
        altDataSet.setLineWidth(0);
        altDataSet.setDrawFilled(true);
        // The fill reaches down to the chart's current y minimum rather than to zero, so it always
        // touches the bottom of the plot.
        altDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return dataProvider.getYChartMin();
            }
        });
        altDataSet.setFillColor(getColor(color));
        altDataSet.setFillAlpha(255);
        altDataSet.setHighlightLineWidth(1);
        // Highlighting draws only a thin vertical line, 1 unit wide, in purple.
        altDataSet.setDrawHorizontalHighlightIndicator(false); // 不画高亮横线
        altDataSet.setHighLightColor(getColor(ColorIds.chart_purple)); // 高亮竖线的颜色
        altDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        // Horizontal Bezier mode smooths the curve between points without changing the stored
        // values.
        altDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        // add power
        List<Entry> powerEntryList = new ArrayList<>();
        for (int i = 0; i < trackPoints.size(); i++) {
            float power = (float)trackPoints.get(i).getPower();
            powerEntryList.add(new Entry(xArg * distance.get(i), power, trackPoints.get(i)));
        }
        LineDataSet powerDataSet = new LineDataSet(powerEntryList, getTitle());
        // getPrimaryColor already returns a resolved color, so it goes straight to setColor,
        // whereas the altitude set resolves a resource id through getColor.
        color = getPrimaryColor();
        powerDataSet.setColor(color);
        powerDataSet.setDrawCircles(false);
        powerDataSet.setDrawValues(false);
        powerDataSet.setLineWidth(0);
        powerDataSet.setFillAlpha(150);
        powerDataSet.setDrawFilled(true);
        powerDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return dataProvider.getYChartMin();
            }
        });
        powerDataSet.setFillColor(color);
        powerDataSet.setFillAlpha(120);
        powerDataSet.setHighlightLineWidth(1);
        powerDataSet.setDrawHorizontalHighlightIndicator(false); // 不画高亮横线
        powerDataSet.setHighLightColor(getColor(ColorIds.chart_purple)); // 高亮竖线的颜色
        powerDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        powerDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        // The x formatter for unitSystem is set before the data is handed over.
        setupXAxisValFormatterWithMeasurement(unitSystem);
        setLineChartData(altDataSet, powerDataSet);

        // The average line is added after the data, in purple with no label, and initLineChart has
        // already set limit lines to draw above the data.
        YAxis yAxisLeft = lineChart.getAxisLeft();
        LimitLine avgPowerLimitLine = new LimitLine((float) avgPower, "");
        avgPowerLimitLine.setLineWidth(1);
        avgPowerLimitLine.setLineColor(getColor(ColorIds.chart_purple));
        avgPowerLimitLine.enableDashedLine(8, 6, 0);
        yAxisLeft.addLimitLine(avgPowerLimitLine);

    }

    public PowerLineChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PowerLineChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected Drawable getFillDrawable() {
        return ResourcesCompat.getDrawable(getResources(), DrawableIds.fade_orange, getContext().getTheme());
    }

    @Override
    protected int getPrimaryColor() {
        return getColor(ColorIds.chart_purple);
    }

    @Override
    protected String getTitle() {
        return getString(StringIds.workout_chart_axis_power);
    }

    /**
     * Lets the base class set up the chart with the given bounds, then restyles both axes with the
     * label color and solid grid lines in the grid color. It also keeps limit lines in front of
     * the data.
     */
    @Override
    protected void initLineChart(Float minPower, Float maxPower) {
        super.initLineChart(minPower, maxPower);
        YAxis yAxisLeft = lineChart.getAxisLeft();
        int color = ColorIds.route_chart_label_color;
        yAxisLeft.setTextColor(getColor(color));
        int driverColor = ColorIds.history_chart_driver_color;
        yAxisLeft.setGridColor(getColor(driverColor));
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.disableGridDashedLine();
        yAxisLeft.setDrawLimitLinesBehindData(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.disableGridDashedLine();
        xAxis.setTextColor(getColor(color));
        xAxis.setGridColor(getColor(driverColor));
        xAxis.setDrawGridLines(true);
    }

    /**
     * Inflates the power layout into this vertical LinearLayout and binds every summary view and
     * the inherited lineChart field.
     */
    @Override
    protected void initView(Context context) {
        super.initView(context);

        LayoutInflater.from(context).inflate(LayoutIds.layout_power_chart, this);
        setOrientation(LinearLayout.VERTICAL);

        powerTagView = findViewById(ViewIds.power_tag);
        maxPowerView = findViewById(ViewIds.maxPowerView);
        maxPowerUnitView = findViewById(ViewIds.maxPowerView_unit);
        avgPowerView = findViewById(ViewIds.avgPowerView);
        avgPowerUnitView = findViewById(ViewIds.avgPowerView_unit);
        ftpView = findViewById(ViewIds.ftpView);
        ftpViewUnit = findViewById(ViewIds.ftpView_unit);
        npViewUnit = findViewById(ViewIds.npView_unit);
        npView = findViewById(ViewIds.npView);
        ifView = findViewById(ViewIds.ifView);
        ttsView = findViewById(ViewIds.ttsView);
        viView = findViewById(ViewIds.viView);
        lineChart = findViewById(ViewIds.powerChart);
        // decimalFormat is set to the pattern "0" with the dfs symbols, so values are shown with
        // no decimals; for example, 12.6 becomes "13".
        decimalFormat = new DecimalFormat("0");
        decimalFormat.setDecimalFormatSymbols(dfs);
    }
}
