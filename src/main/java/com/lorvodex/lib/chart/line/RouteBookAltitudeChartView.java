/*
 * Draws a route's altitude profile as an MPAndroidChart line chart and, when climbs are given,
 * overlays each climb as its own highlighted segment that can be tapped to zoom onto it. A
 * setPointData overload drives the flow: the total goes to the base setData, initLintChart sets up
 * axes, formatters and gestures, setChartData plots the profile with x scaled by xTotalValue over
 * the last distance, and, if climbs exist, setupSlopeData replaces the chart data with an unscaled
 * altitude set followed by a start line, end line and overlay per climb. The fields distances,
 * routeSlopes, altitudeDataSet, slopeRects and routeSlopeDateSets are filled by these calls and
 * read later by zoomSlope, collapsedSlopes and the tap handler, so zooming does nothing until data
 * with climbs has been set. zoomSlope and collapsedSlopes animate through scaleChart, then lock or
 * unlock dragging and x scaling.
 */
package com.lorvodex.lib.chart.line;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import co.qualano.sprint.utils.DensityUtil;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.lorvodex.lib.chart.beans.Climb;
import com.lorvodex.lib.chart.beans.LineMarkerDataSet;
import com.lorvodex.lib.chart.beans.MarkerEntry;
import com.lorvodex.lib.core.api.entity.IRouteBook;
import com.lorvodex.lib.core.api.geo.AltitudeCoordinate;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import app.util.NumberFormatUtil;

import app.units.FeetConverter;
import app.units.MilesConverter;

import app.chart.AnimationTask;
import app.chart.ChartGestureAdapter;
import chart.ChartIndicatorUpdateListener;
import chart.ChartScaleListener;
import app.chart.ClimbSelectionListener;
import app.chart.MarkerLineChartRenderer;
import app.chart.ZoomAnimationJob;

public class RouteBookAltitudeChartView
        extends BaseSingleLineChartView<AltitudeCoordinate> {

    /**
     * Per-climb hit boxes in chart value space (x distance, y altitude), padded vertically in
     * setupSlopeData; box i belongs to routeSlopeDateSets entry i and routeSlopes entry i, which
     * the tap handler relies on when it calls zoomSlope with the same index.
     */
    private List<RectF> slopeRects;
    /**
     * Overlay data set for each climb, in the same order as slopeRects; used to find the entry
     * nearest a tap inside that climb's box.
     */
    private List<IDataSet> routeSlopeDateSets;

    private ChartIndicatorUpdateListener onChartIndicatorUpdateListener;
    private ChartScaleListener scaleListener;
    private ClimbSelectionListener onSlopeSelectedListener;

    /**
     * Main-thread handler; the scale and translate gesture callbacks remove longPressRun from it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Base altitude set built by setupSlopeData; stays null until climbs were supplied, and
     * zoomSlope and longPressRun return early while it is null. Its axis dependency picks the
     * transformer for pixel/value conversions.
     */
    private LineDataSet altitudeDataSet;

    /**
     * True after lockChart has fixed the view on a zoomed climb, false after unlockChart.
     */
    private boolean longPressed;
    /**
     * Caller's distance list kept by reference in setChartData, not copied; one value per point,
     * read by index in zoomSlope and collapsedSlopes.
     */
    private List<Float> distances;
    /**
     * Climb list from the last setPointData call with a non-empty list; a later call with null or
     * empty climbs leaves the previous list in place.
     */
    private List<Climb> routeSlopes;

    /**
     * Maps the pixel position held in the inherited fromValue and toValue to the closest altitude
     * entry by x, then converts that entry's x back to a pixel so the position snaps onto a data
     * point.
     */
    private AnimationTask longPressRun = new AnimationTask() {
        float[] point = new float[2];

        @Override
        public void run() {
            if (altitudeDataSet == null) {
                return;
            }
            point[0] = fromValue;
            point[1] = toValue;
            final Transformer transformer = lineChart
                    .getTransformer(altitudeDataSet.getAxisDependency());
            // pixelsToValue converts in place, so point now holds chart values; only the x is used
            // for the lookup.
            transformer.pixelsToValue(point);

            float pointFValue = point[0];
            // Float.NaN as the y argument makes the lookup match on x alone; CLOSEST picks the
            // nearest entry, and -1 comes back only when the set has no entries.
            int index = altitudeDataSet.getEntryIndex(pointFValue, Float.NaN,
                    DataSet.Rounding.CLOSEST);
            if (index == -1) {
                return;
            }
            Entry entry = altitudeDataSet.getEntryForIndex(index);
            Object data = entry.getData();
            // Entries from buildAltitudeDataSet carry their coordinate as data; an entry without
            // one ends the task.
            if (data == null || !(data instanceof AltitudeCoordinate)) {
                return;
            }
            // y is set to 0 because only the pixel x of the snapped entry is needed.
            point[0] = entry.getX();
            point[1] = 0;
            transformer.pointValuesToPixel(point);
            float x = point[0];
            AltitudeCoordinate altitudeCoordinate = (AltitudeCoordinate) data;
            entry.getX();
            // 指示器监听从未被设置, 此处必然抛出空指针异常
            throw null;
        }
    };

    public RouteBookAltitudeChartView(Context context) {
        super(context);
    }

    public RouteBookAltitudeChartView(Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RouteBookAltitudeChartView(Context context,
            @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnChartIndicatorUpdateListener(
            ChartIndicatorUpdateListener onChartIndicatorUpdateListener) {
    }

    public void setOnChartScaleListener(ChartScaleListener scaleListener) {
    }

    public void setOnSlopeSelectedListener(
            ClimbSelectionListener onSlopeSelectedListener) {
        this.onSlopeSelectedListener = onSlopeSelectedListener;
    }

    /**
     * Plots a route book's profile using its own altitude bounds; no climbs are overlaid and the
     * tap-to-zoom gestures of initLintChart stay off.
     */
    public void setPointData(float totalValue, IRouteBook routeBook,
            List<? extends AltitudeCoordinate> pointList,
            List<Float> distanceList, String units,
            OnChartValueSelectedListener onChartValueSelectedListener) {
        // Axes, formatters and the renderer are configured before any data is set.
        setData(totalValue, 0);
        initLintChart(routeBook.getMaxAltitude(), routeBook.getMinAltitude(),
                onChartValueSelectedListener, false, units);
        setChartData(distanceList, pointList);
    }

    /**
     * Same as the full overload with touch false, so tapping a climb does not zoom onto it.
     */
    public void setPointData(float totalValue, double maxAltitude,
            double minAltitude, List<? extends AltitudeCoordinate> pointList,
            List<Float> distanceList, String units,
            List<Climb> climbs,
            OnChartValueSelectedListener onChartValueSelectedListener) {
        this.setPointData(totalValue, maxAltitude, minAltitude, pointList,
                distanceList, units, climbs,
                onChartValueSelectedListener, false);
    }

    /**
     * touch is passed to initLintChart as designLineChart, which turns on the tap-to-zoom
     * gestures. With climbs, setupSlopeData runs after setChartData and replaces the data it set,
     * always with markers on the last point of each climb.
     */
    public void setPointData(float totalValue, double maxAltitude,
            double minAltitude, List<? extends AltitudeCoordinate> pointList,
            List<Float> distanceList, String units,
            List<Climb> climbs,
            OnChartValueSelectedListener onChartValueSelectedListener,
            boolean touch) {
        setData(totalValue, 0);
        initLintChart(maxAltitude, minAltitude, onChartValueSelectedListener, touch, units);
        setChartData(distanceList, pointList);
        // A null or empty list skips the overlay, leaving the scaled profile from setChartData and
        // any earlier routeSlopes untouched.
        if (climbs != null && climbs.size() > 0) {
            routeSlopes = climbs;
            setupSlopeData(pointList, distanceList, climbs, true);
        }
    }

    /**
     * Zooms back out to scale 1 around the middle of the route and re-enables dragging and x
     * scaling. Example: distances from 0 to 12 give a centre of 6. routeSlopes is only set
     * together with setupSlopeData, so altitudeDataSet is ready for scaleChart here.
     */
    public void collapsedSlopes() {
        if (distances == null || distances.isEmpty()) {
            return;
        }
        if (this.routeSlopes == null) {
            return;
        }

        // The first and last distances are the route's ends; only their midpoint is used, so their
        // order does not matter.
        Float maxDistance = distances.get(0);
        Float minDistance = distances.get(distances.size() - 1);
        Float rightCenter = (minDistance + maxDistance) / 2f;

        // Scale 1 is clamped in scaleChart to the viewport's allowed range.
        scaleChart(1f, rightCenter);
        unlockChart();
    }

    /**
     * Programmatic selection: the listener receives false for the touch flag.
     */
    public void zoomSlope(int position) {
        zoomSlope(position, false);
    }

    /**
     * Zooms the x axis so the climb's span fills most of the width, tells the listener, then locks
     * dragging and x scaling. Does nothing unless setupSlopeData has run and position indexes
     * routeSlopes.
     */
    private void zoomSlope(int position, boolean formTouch) {
        if (altitudeDataSet == null) {
            return;
        }
        if (distances == null) {
            return;
        }
        if (routeSlopes == null) {
            return;
        }
        if (position < 0 || position >= routeSlopes.size()) {
            return;
        }

        Climb climb
                = routeSlopes.get(position);
        int start_index = climb.getStart_index();
        // A null end index is taken as 1, so the climb ends at point 0 as in buildSlopeDataSet.
        int end_index = climb.getEnd_index() == null ? 1 : climb.getEnd_index();
        // The climb's last point is end_index - 1, the same point buildSlopeDataSet adds last.
        int viewIndex = end_index - 1;
        // A climb covering a single point has zero width, so the span is widened by one point,
        // forward when possible, otherwise backward. Example: start 3, end 4 on ten points gives 3
        // to 4; start 9, end 10 gives 8 to 9.
        if (start_index == viewIndex) {
            if (viewIndex >= distances.size() - 1) {
                if (start_index > 0) {
                    start_index--;
                }
            } else {
                viewIndex++;
            }
        }
        // maxDistance is the climb's start distance and minDistance its end, whatever their names;
        // both indexes must be within distances.
        Float maxDistance = distances.get(start_index);
        Float minDistance = distances.get(viewIndex);

        float minXViewPortValue = lineChart.getXChartMin();
        float maxXViewPortValue = lineChart.getXChartMax();

        // Span of the climb in chart x units, which here are raw distances as in the overlay sets.
        Float rightDistance = minDistance - maxDistance;
        // Scale is the full x range over the span widened by 4%. Example: range 100 and span 10
        // give 100 / 10.4 ≈ 9.62. A zero or negative span asks for 100, which scaleChart clamps to
        // the maximum.
        float rightScale = rightDistance <= 0 ?
                100
                :
                (maxXViewPortValue - minXViewPortValue)
                        / (rightDistance * 1.04f);
        Float rightCenter = (minDistance + maxDistance) / 2f;

        scaleChart(rightScale, rightCenter);
        if (onSlopeSelectedListener != null) {
            onSlopeSelectedListener
                    .onClimbSelected(position, climb, formTouch);
        }
        // With drag and x scaling off, the view stays on the selected climb until collapsedSlopes
        // unlocks it.
        lockChart();
    }

    /**
     * Disables drag and x scaling and lets parents intercept touches, so gestures go to the
     * enclosing layout while zoomed.
     */
    private void lockChart() {
        lineChart.setDragEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.requestDisallowInterceptTouchEvent(false);
        longPressed = true;
    }

    /**
     * Reverses lockChart and asks parents not to intercept touches, so drags reach the chart
     * again.
     */
    private void unlockChart() {
        lineChart.setDragEnabled(true);
        lineChart.setScaleXEnabled(true);
        lineChart.requestDisallowInterceptTouchEvent(true);
        longPressed = false;
    }

    /**
     * Queues an animated zoom to rightScale on x and 1 on y, centred on rightCenter and the middle
     * of the altitude set's y range. altitudeDataSet must be non-null.
     */
    private void scaleChart(float rightScale, float rightCenter) {
        YAxis.AxisDependency axisDependency = altitudeDataSet
                .getAxisDependency();
        ViewPortHandler viewPortHandler = lineChart.getViewPortHandler();
        // Chart value at the top-left corner of the content area, passed to the animation job
        // alongside the target.
        MPPointD leftCenter = lineChart.getValuesByTouchPoint(
                viewPortHandler.contentLeft(),
                viewPortHandler.contentTop(),
                axisDependency
        );
        // Clamps to the viewport's x scale limits. Example: with a maximum of 20, a request of 100
        // becomes 20.
        if (rightScale > viewPortHandler.getMaxScaleX()) {
            rightScale = viewPortHandler.getMaxScaleX();
        } else if (rightScale < viewPortHandler.getMinScaleX()) {
            rightScale = viewPortHandler.getMinScaleX();
        }

        ZoomAnimationJob job = new ZoomAnimationJob(
                viewPortHandler,
                lineChart,
                lineChart.getTransformer(axisDependency),
                lineChart.getAxis(axisDependency),
                lineChart.getXAxis().mAxisRange,
                rightScale,
                1.0f,
                viewPortHandler.getScaleX(),
                viewPortHandler.getScaleY(),
                rightCenter,
                (altitudeDataSet.getYMin()
                        + altitudeDataSet.getYMax()) / 2f,
                (float) leftCenter.x,
                (float) leftCenter.y,
                500L
        );
        // MPAndroidChart runs a viewport job at once if the chart already has dimensions,
        // otherwise once it gets them.
        lineChart.addViewportJob(job);
        // leftCenter's coordinates were copied into floats for the job, so the pooled point is
        // returned here.
        MPPointD.recycleInstance(leftCenter);
    }

    @Override
    protected void initView(Context context) {
        // super.initView runs first; the inflated layout then supplies lineChart, which every
        // other method uses.
        super.initView(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates with this view as root, so the chart becomes its child.
        View contentView = inflater.inflate(LayoutIds.layout_altitude_chart,
                this);
        setOrientation(VERTICAL);
        lineChart = contentView.findViewById(ViewIds.altitudeChart);
    }

    @Override
    protected float getValue(AltitudeCoordinate point) {
        // Altitude is narrowed from double to float for the chart entry.
        return (float) point.getAltitude();
    }

    @Override
    protected Drawable getFillDrawable() {
        return ContextCompat.getDrawable(getContext(),
                DrawableIds.fade_light_orange);
    }

    @Override
    protected String getTitle() {
        return getString(StringIds.workout_chart_axis_altitude);
    }

    @Override
    protected int getPrimaryColor() {
        return getColor(ColorIds.route_chart_normal_color);
    }

    @Override
    protected void setChartData(List<Float> distanceList,
            List<? extends AltitudeCoordinate> pointList) {
        // Empty or mismatched lists leave the chart unchanged; points and distances are paired by
        // index.
        if (pointList == null || pointList.size() == 0) {
            return;
        }
        if (distanceList == null || distanceList.size() == 0) {
            return;
        }
        if (pointList.size() != distanceList.size()) {
            return;
        }
        // distances is stored before the zero-total check, so it is kept even when nothing is
        // plotted.
        this.distances = distanceList;
        Float distanceTotalValue
                = distanceList.get(distanceList.size() - 1);
        // The last distance is the route length; zero would divide by zero below.
        if (distanceTotalValue == 0) {
            return;
        }
        ArrayList<Entry> entryList = new ArrayList<>();
        // Maps distance onto the chart's x range. Example: xTotalValue 100 and a last distance of
        // 20 give step 5, so a point at distance 4 lands at x 20 and the last point at 100.
        final float distanceStep = xTotalValue / distanceTotalValue;

        for (int i = 0; i < pointList.size(); i++) {
            float value = getValue(pointList.get(i));
            float gpsDistanceValue = distanceList.get(i);
            // The coordinate is attached as entry data so selection callbacks and longPressRun can
            // reach the original point.
            Entry entry = new Entry(
                    gpsDistanceValue * distanceStep,
                    value,
                    pointList.get(i)
            );
            entryList.add(entry);
        }
        LineDataSet lineDataSet = new LineDataSet(entryList, getTitle());
        lineDataSet.setColor(getPrimaryColor());
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setDrawFilled(true);
        // Fills down to the chart's lowest y value rather than to zero, so the area reaches the
        // bottom of the plot even when altitudes are far above zero.
        lineDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(
                    ILineDataSet dataSet,
                    LineDataProvider dataProvider) {
                return dataProvider.getYChartMin();
            }
        });
        lineDataSet.setFillColor(getColor(
                ColorIds.route_chart_fill_color));
        lineDataSet.setFillAlpha(9);
        lineDataSet.setHighlightLineWidth(1);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setHighLightColor(
                getColor(ColorIds.route_chart_touch_line_color));
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setFillDrawable(getFillDrawable());
        setLineChartData(lineDataSet);
    }

    /**
     * Configures the left axis, x axis, renderer, selection listener and, when designLineChart is
     * true, the gestures that let a tap zoom onto a climb. unitType must not be null, since both
     * formatters call equals on it for every label.
     */
    public void initLintChart(double maxValue, double minValue,
            final OnChartValueSelectedListener listener,
            boolean designLineChart,
            final String unitType) {

        // Integer division truncates toward zero. Example: min 123.7 gives (123 - 5) / 5 * 5 =
        // 115; min -3 gives -8 / 5 * 5 = -5.
        double lowerLimit = ((int) minValue - 5) / 5 * 5;
        // Rounds the span above lowerLimit up past the maximum to a multiple of 15. Example: max
        // 487.2 with lower 115: (372 + 15) / 15 * 15 = 375, so the top is 490.
        double upperLimit = lowerLimit
                + (((int) (maxValue - lowerLimit) + 15) / 15 * 15);

        YAxis mLiftAxis = lineChart.getAxisLeft();
        mLiftAxis.setAxisMaximum((float) upperLimit);
        mLiftAxis.setAxisMinimum((float) lowerLimit);
        mLiftAxis.setTextColor(getColor(ColorIds.route_chart_label_color));
        mLiftAxis.setTextSize(9);
        mLiftAxis.setDrawAxisLine(false);
        mLiftAxis.setDrawGridLines(true);
        mLiftAxis.setDrawZeroLine(false);
        mLiftAxis.setGridColor(getColor(ColorIds.history_chart_driver_color));
        mLiftAxis.enableGridDashedLine(1f, 2f, 0);
        // Three evenly forced labels: bottom, middle and top of the fixed range.
        mLiftAxis.setLabelCount(3, true);
        mLiftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // "m" shows m, "f" shows Ft, any other value shows no unit.
                String unit = "";
                if (unitType.equals("m")) {
                    unit = "m";
                } else if (unitType.equals("f")) {
                    unit = "Ft";
                }
                DecimalFormat decimalFormat = new DecimalFormat("0");
                decimalFormat.setDecimalFormatSymbols(dfs);
                // The absolute value is converted, so labels below zero show no minus sign, and
                // the converted result is truncated to int.
                int result = (int) new FeetConverter(String.valueOf(Math.abs(value)),
                        decimalFormat).getValue(unitType);
                return String.valueOf(result)
                        + " " + unit;
            }
        });
        mLiftAxis.setDrawLabels(true);
        YAxis rightAxis = lineChart.getAxisRight();
        // Only the left axis is used; every data set built here depends on it.
        rightAxis.setEnabled(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawZeroLine(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setGridColor(getColor(ColorIds.history_chart_driver_color));
        // Five x labels forced evenly across the range, including both ends.
        xAxis.setLabelCount(5, true);
        setupXAxisValFormatter(unitType);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(getColor(ColorIds.route_chart_label_color));
        xAxis.setTextSize(9);
        Description description =  lineChart.getDescription();
        description.setEnabled(false);
        lineChart.setDrawGridBackground(false);

        // Without a selection listener the chart ignores touch, unless designLineChart turns it
        // back on below.
        lineChart.setTouchEnabled(listener != null);
        lineChart.setHighlightPerDragEnabled(listener != null);
        lineChart.setHighlightPerTapEnabled(listener != null);

        lineChart.setDragEnabled(true);
        // Scaling and pinch stay off for normal charts; only designLineChart turns x scaling back
        // on.
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        MarkerLineChartRenderer chartRenderer = new MarkerLineChartRenderer(
                lineChart.getContext(),
                lineChart,
                lineChart.getAnimator(),
                lineChart.getViewPortHandler()
        );
        lineChart.setRenderer(chartRenderer);
        lineChart.setOnChartValueSelectedListener(listener);


        // Climb-selection mode: touch on even without a listener, x scaling on, and drag off so a
        // horizontal swipe does not pan.
        if (designLineChart) {
            lineChart.setTouchEnabled(true);
            lineChart.setScaleXEnabled(true);
            lineChart.setDragEnabled(false);
            lineChart.setOnChartGestureListener(
                    new ChartGestureAdapter() {
                        // Tap tolerance of 5 dp converted to pixels.
                        final int tolerancePx = DensityUtil
                                .dpToPx(lineChart.getContext(), 5);
                        // Reused buffer for three pixel pairs: the tap, pixel (0,0) and pixel
                        // (1,1).
                        final float[] points = new float[6];

                        @Override
                        public void onChartScale(MotionEvent me,
                                float scaleX, float scaleY) {
                            super.onChartScale(me, scaleX, scaleY);
                            // A scale or drag removes any pending longPressRun from handler.
                            handler.removeCallbacks(longPressRun);
                        }

                        @Override
                        public void onChartLongPressed(MotionEvent me) {
                            super.onChartLongPressed(me);
                        }

                        @Override
                        public void onChartSingleTapped(MotionEvent me) {
                            // No climbs have been laid out yet, so there is nothing to hit.
                            if (slopeRects == null
                                    || routeSlopeDateSets == null) {
                                return;
                            }
                            points[0] = me.getX();
                            points[1] = me.getY();
                            points[2] = 0F;
                            points[3] = 0F;
                            points[4] = 1f;
                            points[5] = 1f;

                            // altitudeDataSet is set here because slopeRects is only filled after
                            // setupSlopeData assigns it.
                            Transformer transformer = lineChart.getTransformer(
                                    altitudeDataSet.getAxisDependency());
                            // Converted in place: points now holds the tap position and the chart
                            // values of pixels (0,0) and (1,1).
                            transformer.pixelsToValue(points);
                            float clickX = points[0];
                            // Difference between the y values of two pixels one apart, multiplied
                            // by the tolerance in pixels.
                            float offset = (points[5] - points[3])
                                    * tolerancePx;

                            // Boxes are tested in climb order and the first one containing the tap
                            // wins, so overlapping climbs resolve to the earlier one.
                            for (int i = 0; i < slopeRects.size(); i++) {
                                RectF rectF = slopeRects.get(i);
                                IDataSet slopeDataSet
                                        = routeSlopeDateSets.get(i);
                                // The tap and the box are both in value space (distance,
                                // altitude), the box padded by delta in setupSlopeData.
                                if (!rectF.contains(points[0], points[1])) {
                                    continue;
                                }
                                // -1 is returned only for a set with no entries.
                                int index = slopeDataSet.getEntryIndex(clickX,
                                        offset,
                                        DataSet.Rounding.CLOSEST);
                                if (index == -1) {
                                    continue;
                                }
                                // true marks the selection as coming from touch when the listener
                                // is called.
                                zoomSlope(i, true);
                                return;
                            }
                        }

                        @Override
                        public void onChartTranslate(MotionEvent me, float dX,
                                float dY) {
                            super.onChartTranslate(me, dX, dY);
                            handler.removeCallbacks(longPressRun);
                        }
                    }
            );
        }
    }

    private void updateIndicator(float x, float y) {
    }

    private void updatePress(float x, float y) {
    }

    /**
     * One entry per point with the raw distance as x, unlike setChartData's scaled x, and the
     * coordinate as data. distanceList must have at least as many elements as chartPoints.
     */
    @NonNull
    private LineDataSet buildAltitudeDataSet(
            List<? extends AltitudeCoordinate> chartPoints,
            List<Float> distanceList) {
        int size = chartPoints.size();
        List<Entry> entries = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            AltitudeCoordinate coordinate = chartPoints.get(i);
            Float distance = distanceList.get(i);
            Entry entry = new Entry(
                    distance,
                    (float) coordinate.getAltitude(),
                    coordinate
            );
            entries.add(entry);
        }
        LineDataSet altitudeDataSet = new LineDataSet(entries,
                "");
        return altitudeDataSet;
    }

    /**
     * Builds one climb's overlay from start_index to its last point and grows rectF to the
     * bounding box of those points in value space: set from the first point read, then extended by
     * union.
     */
    private LineDataSet buildSlopeDataSet(
            Context context,
            Climb routeSlope,
            List<? extends AltitudeCoordinate> chartPoints,
            List<Float> distanceList,
            RectF rectF,
            boolean hasMarkerView) {
        //构造 start_index 到 end_index 所有点, 不包含最后一个 end_index 点
        int start_index = routeSlope.getStart_index();
        // A null end index becomes 0. A climb ending at index 0 is clamped so at
        // least one point is read.
        int end_index = routeSlope.getEnd_index() == null ?
                0 :
                routeSlope.getEnd_index() - 1;
        if (end_index < 0) {
            end_index = 0;
        }
        // Capacity for the loop's points plus the last one. Example: start 3 and end index 8 give
        // end_index 7; the loop reads 3 to 6 and the block below adds 7, five entries in all.
        int size = end_index - start_index + 1;
        List<Entry> entries = new ArrayList<>(size);
        boolean hasData = false;
        // Indexes outside chartPoints are skipped rather than failing, so a climb partly off the
        // route keeps its valid points.
        for (int i = start_index; i < end_index; i++) {
            if (i < 0 || i >= chartPoints.size()) {
                continue;
            }
            AltitudeCoordinate coordinate = chartPoints.get(i);
            Float distance = distanceList.get(i);
            float value = (float) coordinate.getAltitude();
            Entry entry = new Entry(
                    distance,
                    value,
                    routeSlope
            );
            entries.add(entry);
            // RectF.union(x, y) widens left or right to x and top or bottom to y, so top ends as
            // the lowest altitude and bottom the highest.
            if (hasData) {
                rectF.union(distance, value);
            } else {
                rectF.set(distance, value, distance, value);
                hasData = true;
            }
        }
        //添加最后一个
        {
            // The last point is read without a range check, so end_index must be a valid index in
            // both lists.
            int i = end_index;
            AltitudeCoordinate coordinate = chartPoints.get(i);
            Float distance = distanceList.get(i);
            float value = (float) coordinate.getAltitude();
            // With markers, the last point is a MarkerEntry carrying the climb's category; every
            // other point carries the Climb as data.
            Entry entry = hasMarkerView ? new MarkerEntry(
                    distance,
                    value,
                    routeSlope,
                    routeSlope.getCategory()) :
                    new Entry(
                            distance,
                            value,
                            routeSlope
                    );
            entries.add(entry);
            // If the loop read nothing, for example when start_index equals end_index, this point
            // alone defines the box.
            if (hasData) {
                rectF.union(distanceList.get(end_index), value);
            } else {
                rectF.set(distance, value, distance, value);
                hasData = true;
            }
        }
        // The climb's category becomes the set's label.
        LineMarkerDataSet slopeDataSet = new LineMarkerDataSet(entries,
                routeSlope.getCategory());
        slopeDataSet.setColor(context.getResources().
                getColor(ColorIds.route_book_chart_line_color));
        slopeDataSet.setDrawCircles(false);
        slopeDataSet.setDrawValues(false);
        slopeDataSet.setLineWidth(2f);
        slopeDataSet.setDrawFilled(false);
        slopeDataSet.setDrawHighlightIndicators(false);
        slopeDataSet.setHighlightEnabled(true);
        slopeDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        slopeDataSet.setMakerColor(context
                .getResources().getColor(ColorIds.road_red));
        slopeDataSet.setMarkerTextSize(10);
        slopeDataSet.setMarkerTextColor(Color.WHITE);
        slopeDataSet.setVerticalPadding(12);
        slopeDataSet.setMarkerRadius(8f);
        return slopeDataSet;
    }

    /**
     * Builds a two-point dashed vertical line at one point's distance, from its altitude down to
     * the chart's current y minimum. Returns null for an index outside distanceList; chartPoints
     * must be at least as long.
     */
    private LineDataSet buildDashVerticalLine(Context context,
            int pointsIndex,
            List<? extends AltitudeCoordinate> chartPoints,
            List<Float> distanceList,
            String flag) {
        if (pointsIndex < 0 || pointsIndex >= distanceList.size()) {
            return null;
        }
        List<Entry> entries = new ArrayList<>(0);
        float distance = distanceList.get(pointsIndex);
        AltitudeCoordinate coordinate = chartPoints
                .get(pointsIndex);
        Entry entry1 = new Entry(distance, (float) coordinate.getAltitude());
        // Only the top entry carries flag, which callers pass as the climb's category.
        entry1.setData(flag);
        entries.add(entry1);
        // lineChart.getYChartMin() is read now, so the line reaches the floor of the data already
        // on the chart.
        entries.add(
                new Entry(distance, lineChart.getYChartMin())
        );
        LineDataSet altitudeDataSet = new LineDataSet(entries, "");
        altitudeDataSet.setColor(context.getResources().
                getColor(ColorIds.white));
        altitudeDataSet.setDrawCircles(false);
        altitudeDataSet.setDrawValues(false);
        altitudeDataSet.setLineWidth(1f);
        // Dash and gap lengths are converted from dp to pixels.
        altitudeDataSet.enableDashedLine(
                DensityUtil.dpToPx(context, 3),
                DensityUtil.dpToPx(context, 2),
                0f);
        altitudeDataSet.setDrawFilled(false);
        // Highlighting is off so taps and drags never select these guide lines.
        altitudeDataSet.setHighlightEnabled(false);
        altitudeDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        return altitudeDataSet;
    }

    /**
     * Builds the unscaled altitude set, installs it as the chart's only data and returns it;
     * setupSlopeData then replaces the data with a list that starts with this same set.
     */
    private LineDataSet setupAltitudeData(
            List<? extends AltitudeCoordinate> chartPoints,
            List<Float> distanceList) {
        int lineColor = getPrimaryColor();
        LineDataSet altitudeDataSet = buildAltitudeDataSet(chartPoints,
                distanceList);
        altitudeDataSet.setColor(lineColor);
        altitudeDataSet.setDrawCircles(false);
        altitudeDataSet.setDrawValues(false);
        altitudeDataSet.setLineWidth(0.2f);
        // Fills to the chart's y minimum, as in setChartData.
        altitudeDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(
                    ILineDataSet dataSet,
                    LineDataProvider dataProvider) {
                return dataProvider.getYChartMin();
            }
        });
        altitudeDataSet.setHighLightColor(getResources().getColor(
                ColorIds.white));
        altitudeDataSet.setAxisDependency(
                YAxis.AxisDependency.LEFT);
        altitudeDataSet.setDrawFilled(true);
        altitudeDataSet.setFillColor(lineColor);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>(
                1);
        dataSets.add(altitudeDataSet);
        LineData data = new LineData(dataSets);
        // Clears any highlight before the data changes, so old highlight indexes are not applied
        // to the new data.
        lineChart.highlightValues(null);
        // Exceptions from setData are printed and ignored; the built set is still returned.
        try {
            lineChart.setData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // postInvalidate schedules a redraw and may be called from any thread.
        lineChart.postInvalidate();
        return altitudeDataSet;
    }

    /**
     * Rebuilds the whole chart: base altitude set, then for each climb its start line, end line
     * and overlay in that order, so later sets draw on top. slopeRects and routeSlopeDateSets are
     * rebuilt with one entry per climb.
     */
    private void setupSlopeData(
            List<? extends AltitudeCoordinate> chartPoints,
            List<Float> distanceList,
            List<Climb> routeSlopes,
            boolean hasMarkerView) {
        Context context = lineChart.getContext();
        List<ILineDataSet> dataSets = new ArrayList<>(
                routeSlopes.size() + 1);
        int size;
        // The base altitude set is rebuilt from the given points on every call. It is always the
        // first data set, so the climb overlays draw over it.
        altitudeDataSet = setupAltitudeData(chartPoints,
                distanceList);
        dataSets.add(altitudeDataSet);
        YAxis axis = lineChart.getAxisLeft();
        // Pins the axis minimum to the y minimum the chart holds after setupAltitudeData, so the
        // fills and dashed lines share the same floor.
        axis.setAxisMinimum(lineChart.getYChartMin());
        // Vertical padding for the hit boxes, 5% of the axis range. Example: a range of 375 gives
        // 18.75 below and above.
        float delta = axis.mAxisRange * 0.05F;
        size = routeSlopes.size();
        slopeRects = new ArrayList<>(size);
        routeSlopeDateSets = new ArrayList<>(size);
        if (routeSlopes.size() != 0) {
            for (int i = 0; i < size; i++) {
                Climb slope = routeSlopes.get(i);
                // Same last-point index as buildSlopeDataSet but without clamping; an end index of
                // 0 gives -1, for which buildDashVerticalLine returns null and no end line is
                // drawn.
                int end_index = slope.getEnd_index() == null ?
                        0 :
                        slope.getEnd_index() - 1;
                LineDataSet startDataSet = buildDashVerticalLine(context,
                        slope.getStart_index(),
                        chartPoints, distanceList,
                        slope.getCategory());
                LineDataSet endDataSet = buildDashVerticalLine(context,
                        end_index, chartPoints, distanceList,
                        slope.getCategory());
                // Filled in place by buildSlopeDataSet.
                RectF rectF = new RectF();
                LineDataSet slopeDataSet = buildSlopeDataSet(context,
                        slope, chartPoints, distanceList, rectF,
                        hasMarkerView);
                routeSlopeDateSets.add(slopeDataSet);
                // top holds the lowest altitude, so these two unions pad the box by delta below
                // the lowest and above the highest point.
                rectF.union(rectF.left, rectF.top - delta);
                rectF.union(rectF.left, rectF.bottom + delta);
                slopeRects.add(rectF);

                // A null guide line is left out; the climb still adds its overlay.
                if (startDataSet != null) {
                    dataSets.add(startDataSet);
                }
                if (endDataSet != null) {
                    dataSets.add(endDataSet);
                }
                if (slopeDataSet != null) {
                    dataSets.add(slopeDataSet);
                }
            }

        }
        // The set list is copied into an array for LineData's varargs constructor.
        LineDataSet[] data = new LineDataSet[dataSets.size()];
        LineData lineData = new LineData(dataSets.toArray(data));

        try {
            // Replaces the single-set data from setupAltitudeData; errors are printed and ignored
            // as there.
            lineChart.setData(lineData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        lineChart.postInvalidate();
    }

    /**
     * Formats x labels as distances: "m" appends km, "f" appends Mi, any other value appends
     * nothing, with no space before the unit. Protected so a subclass can override it.
     */
    protected void setupXAxisValFormatter(final String unitType) {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String unit = "";
                if (unitType.equals("m")) {
                    unit = "km";
                } else if (unitType.equals("f")) {
                    unit = "Mi";
                }
                // At most one decimal place via "#.#"; the converted value is then passed through
                // formatKilometers.
                DecimalFormat decimalFormat = new DecimalFormat("#.#");
                decimalFormat.setDecimalFormatSymbols(dfs);
                String disStr = NumberFormatUtil.formatKilometers(
                        new MilesConverter(
                                String.valueOf(value),
                                decimalFormat)
                                .getValue(unitType));
                return disStr + unit;
            }
        });
    }

    /**
     * Extra left padding around the chart content; MPAndroidChart takes this value in dp.
     */
    public void setLeftOffSet(float left) {
        lineChart.setExtraLeftOffset(left);
    }

    /**
     * Extra right padding, in dp as for the left side.
     */
    public void setRightOffSet(float right) {
        lineChart.setExtraRightOffset(right);
    }
}
