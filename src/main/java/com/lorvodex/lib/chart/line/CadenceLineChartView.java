/*
 * Shows a workout's cadence as a translucent blue line over a gray altitude silhouette, with the
 * maximum and average cadence printed above the chart. setPointData drives the whole flow. It
 * passes distance and duration to setData, fills the summary text views, and configures the axes
 * and the average limit line in initLineChart. It then builds the two data sets in
 * setCadenceAltitudeData and hands them to setLineChartData. The text views and lineChart are
 * bound in initView and must be set before setPointData runs, and the x scaling reads the
 * inherited xTotalValue after setData has been called.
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

public class CadenceLineChartView extends BaseSingleLineChartView<ITrackPoint> {
    private String title;
    private TextView maxCadenceView;
    private TextView maxCadenceViewUnit;
    private TextView avgCadenceView;
    private TextView avgCadenceViewUnit;
    private TextView maxDescView;    // 顶上的描述
    private TextView avgDescView;    // 顶上的描述
    private TextView titleView;
    private TextView charTitleView;

    public CadenceLineChartView(Context context) {
        super(context);
    }

    @Override
    protected float getValue(ITrackPoint dp) {
        return dp.getCadence();
    }

    /**
     * The summary numbers come from the workout's stored max and average, not from trackPoints,
     * and are truncated toward zero, so an average of 84.9 shows as 84.
     */
    public void setPointData(IWorkout w, RideStats stats, List<ITrackPoint> trackPoints, List<Float> distance, String unitSystem) {
        // set subheader and axis
        initType(w.getSport());

        setData((float) w.getDistance(), w.getDuration());

        initType(w.getSport());

        double maxCadence = w.getMaxCadence();
        double avgCadence = w.getAvgCadence();
        String unit;

        // unitSystem must be non-null because equals is called on it; "f" selects the upper-case
        // label "RPM" and any other value selects "rpm".
        if (unitSystem.equals("f")) {
            unit = "RPM";
        } else {
            unit = "rpm";
        }

        maxCadenceView.setText(String.valueOf((int) maxCadence));
        maxCadenceViewUnit.setText(unit);
        avgCadenceView.setText(String.valueOf((int) avgCadence));
        avgCadenceViewUnit.setText(unit);

        // The average cadence becomes the dashed limit line on the left axis, and unitSystem is
        // passed on to pick the x-axis label formatter.
        initLineChart(avgCadence, unitSystem);

        // This runs after initLineChart, so the entries are set on a chart whose axes are already
        // configured.
        setCadenceAltitudeData(distance, trackPoints);
    }

    private void initType(int subType) {
    }

    /**
     * Builds altitude and cadence entries that share the same x positions. It returns without
     * setting data when the points are null or empty, distance is null, the two lists differ in
     * length, or the last distance is zero.
     */
    private synchronized void setCadenceAltitudeData(List<Float> distance, List<ITrackPoint> trackPoints) {
        if (trackPoints == null || trackPoints.size() == 0 || distance ==null || trackPoints.size() != distance.size()) {
            return;
        }
        // The last distance value is treated as the total, so each distance is a cumulative
        // position along the ride; a zero total would make xArg infinite, hence the early return.
        double totalDistance = distance.get(distance.size() - 1);
        if (totalDistance == 0) {
            return;
        }
        List<Entry> altitudeEntryList = new ArrayList<>();
        List<Entry> cadenceEntryList = new ArrayList<>();

        double xValue;
        // xArg maps distance onto the chart's x range. For example, with xTotalValue 100 and a
        // total distance of 25000, a point at 12500 lands at x = 12500 * 0.004 = 50.
        double xArg = xTotalValue / totalDistance;

        for (int i = 0; i < trackPoints.size(); i++) {
            xValue = distance.get(i) * xArg;
            // Altitude is truncated to a whole number before plotting, so 153.8 becomes 153;
            // cadence below keeps its own value.
            Entry ae = new Entry((float) xValue, (int)trackPoints.get(i).getAltitude());
            altitudeEntryList.add(ae);

            // Cadence
            Entry ce =  new Entry((float) xValue, trackPoints.get(i).getCadence());
            cadenceEntryList.add(ce);

        }

        // Altitude is an opaque gray fill (alpha 255) tied to the right axis, and cadence is a
        // translucent blue fill (alpha 150) tied to the left, so the two series are scaled on
        // separate axes.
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

        LineDataSet cadenceDataSet = new LineDataSet(cadenceEntryList, getString(StringIds.workout_chart_axis_cadence));
        color = ColorIds.chart_blue;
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


    @Override
    protected Drawable getFillDrawable() {
        return ResourcesCompat.getDrawable(getResources(), DrawableIds.fade_blue, getContext().getTheme());
    }

    @Override
    protected int getPrimaryColor() {
        return getColor(ColorIds.chart_blue);
    }

    @Override
    protected String getTitle() {
        return title;
    }

    public CadenceLineChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CadenceLineChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the left axis to start at 0 and hides the right axis, which scales the altitude set, so
     * only cadence values get labels.
     */
    protected void initLineChart(double avgCadence, String unitSystem) {
        initLineChartView();

        YAxis yAxisLeft = lineChart.getAxisLeft();
        yAxisLeft.setAxisMinimum(0);
        int color = ColorIds.route_chart_label_color;
        yAxisLeft.setTextColor(getColor(color));
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setDrawZeroLine(false);
        int driverColor = ColorIds.history_chart_driver_color;
        yAxisLeft.setGridColor(getColor(driverColor));
        // Passing true forces exactly 8 evenly spaced labels from the axis minimum to its maximum.
        yAxisLeft.setLabelCount(8, true);
        yAxisLeft.setValueFormatter(mValueFormatter);

        // 只画出平均踏频的限制线
        LimitLine avgHeartrateLimitLine = new LimitLine((float) avgCadence, "");
        avgHeartrateLimitLine.setLineWidth(1);
        avgHeartrateLimitLine.setLineColor(getColor(ColorIds.history_chart_light_blue_color));
        avgHeartrateLimitLine.enableDashedLine(8, 6, 0);
        yAxisLeft.addLimitLine(avgHeartrateLimitLine);
        // With false, the average line is drawn on top of the filled areas instead of hidden
        // behind them.
        yAxisLeft.setDrawLimitLinesBehindData(false);

        YAxis yAxisRight = lineChart.getAxisRight();
        yAxisRight.setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(getColor(driverColor));
        xAxis.setTextColor(getColor(color));
        // Six forced x labels are placed at the bottom; their text comes from the formatter chosen
        // for unitSystem on the next line.
        xAxis.setLabelCount(6, true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        setupXAxisValFormatterWithMeasurement(unitSystem);
    }

    /**
     * Inflates the cadence layout into this vertical LinearLayout and binds the views that
     * setPointData writes to. lineChart is the inherited chart field that initLineChart and
     * setLineChartData work on.
     */
    @Override
    protected void initView(Context context) {
        super.initView(context);

        LayoutInflater.from(context).inflate(LayoutIds.layout_cadence_chart, this);
        setOrientation(LinearLayout.VERTICAL);

        maxCadenceView = findViewById(ViewIds.maxCadenceView);
        maxCadenceViewUnit = findViewById(ViewIds.maxCadenceView_unit);
        avgCadenceView = findViewById(ViewIds.avgCadenceView);
        avgCadenceViewUnit = findViewById(ViewIds.avgCadenceView_unit);
        lineChart = findViewById(ViewIds.cadenceChart);
    }
}
