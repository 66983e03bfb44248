/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only the classes and members the app calls, written for this project. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * A line chart with an x axis and a left and a right y axis: draws grid, limit lines, the lines of its data
 * and the axis labels, highlights the value tapped, and zooms (pinch) and pans (drag) along x.
 */
public class LineChart extends Chart<LineData> implements LineDataProvider {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    private final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    private LineChartRenderer mRenderer;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mHighlightPerDragEnabled = true;
    private boolean mDrawGridBackground = false;
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private ChartTouchListener.ChartGesture mLastGesture = ChartTouchListener.ChartGesture.NONE;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
        mXAxis.setPosition(XAxis.XAxisPosition.TOP);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                mLastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
                if (mGestureListener != null) {
                    mGestureListener.onChartSingleTapped(e);
                }
                // Tapping the value that is already highlighted highlights it again here, while
                // MPAndroidChart's touch listener clears the highlight on that tap and tells the
                // listener that nothing is selected.
                if (mHighLightPerTapEnabled) {
                    highlightAt(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Only the listener hears of a double tap here, while MPAndroidChart, with
                // double-tap zoom on by default, also zooms in by 1.4 around the tapped point.
                mLastGesture = ChartTouchListener.ChartGesture.DOUBLE_TAP;
                if (mGestureListener != null) {
                    mGestureListener.onChartDoubleTapped(e);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mLastGesture = ChartTouchListener.ChartGesture.LONG_PRESS;
                if (mGestureListener != null) {
                    mGestureListener.onChartLongPressed(e);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScaleDetector.isInProgress()) {
                    return false;
                }
                if (mDragEnabled && !mViewPortHandler.isFullyZoomedOut()) {
                    mLastGesture = ChartTouchListener.ChartGesture.DRAG;
                    Matrix matrix = new Matrix(mViewPortHandler.getMatrixTouch());
                    matrix.postTranslate(-distanceX, -distanceY);
                    mViewPortHandler.refresh(matrix, LineChart.this, true);
                    if (mGestureListener != null) {
                        mGestureListener.onChartTranslate(e2, -distanceX, -distanceY);
                    }
                } else if (mHighlightPerDragEnabled) {
                    highlightAt(e2.getX(), e2.getY());
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling only reaches the listener here, while MPAndroidChart by default keeps a
                // dragged chart moving after the fling and slows it to a stop.
                mLastGesture = ChartTouchListener.ChartGesture.FLING;
                if (mGestureListener != null) {
                    mGestureListener.onChartFling(e1, e2, velocityX, velocityY);
                }
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleX = mScaleXEnabled ? detector.getScaleFactor() : 1f;
                // Without pinch zoom the y axis never zooms here, while MPAndroidChart then zooms
                // x or y alone, according to the direction in which the fingers spread.
                float scaleY = mScaleYEnabled && mPinchZoom ? detector.getScaleFactor() : 1f;
                if (scaleX == 1f && scaleY == 1f) {
                    return false;
                }
                mLastGesture = ChartTouchListener.ChartGesture.PINCH_ZOOM;
                Matrix matrix = new Matrix();
                mViewPortHandler.zoom(scaleX, scaleY, detector.getFocusX(), detector.getFocusY(), matrix);
                mViewPortHandler.refresh(matrix, LineChart.this, true);
                if (mGestureListener != null) {
                    // The event passed is always null in this stub, while MPAndroidChart passes
                    // the MotionEvent of the pinch.
                    mGestureListener.onChartScale(null, scaleX, scaleY);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastGesture = ChartTouchListener.ChartGesture.NONE;
            if (mGestureListener != null) {
                mGestureListener.onChartGestureStart(event, mLastGesture);
            }
            if (getParent() != null && (mDragEnabled || mScaleXEnabled)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mGestureListener != null) {
            mGestureListener.onChartGestureEnd(event, mLastGesture);
        }
        return true;
    }

    /** Highlights the entry closest to the touched x, in the data set closest to the touch. */
    private void highlightAt(float x, float y) {
        Highlight best = null;
        Entry bestEntry = null;
        float bestDistance = Float.MAX_VALUE;
        List<ILineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            ILineDataSet set = sets.get(i);
            if (!set.isHighlightEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            MPPointD value = getTransformer(set.getAxisDependency()).getValuesByTouchPoint(x, y);
            int index = set.getEntryIndexForX((float) value.x);
            if (index < 0) {
                continue;
            }
            Entry e = set.getEntryForIndex(index);
            float[] pt = {e.getX(), e.getY()};
            getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
            // The distance here is Manhattan and has no limit, so a tap anywhere picks the nearest
            // point. MPAndroidChart measures straight-line distance and ignores points beyond the
            // maximum highlight distance, 500 dp by default.
            float distance = Math.abs(pt[1] - y) + Math.abs(pt[0] - x);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
                bestEntry = e;
            }
        }
        highlightFromTouch(best, bestEntry);
    }

    @Override
    protected void calculateOffsets() {
        if (mData == null) {
            return;
        }
        calcMinMax();
        float left = mExtraLeftOffset + Utils.convertDpToPixel(4f);
        float right = mExtraRightOffset + Utils.convertDpToPixel(4f);
        float top = Utils.convertDpToPixel(8f);
        float bottom = Utils.convertDpToPixel(8f);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            left += maxLabelWidth(mAxisLeft) + mAxisLeft.getXOffset();
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            right += maxLabelWidth(mAxisRight) + mAxisRight.getXOffset();
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
            float labelHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q") + mXAxis.getYOffset();
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += labelHeight;
            }
            if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED) {
                top += labelHeight;
            }
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        prepareTransformers();
    }

    private float maxLabelWidth(YAxis axis) {
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        float width = 0;
        for (int i = 0; i < axis.mEntryCount; i++) {
            width = Math.max(width, Utils.calcTextWidth(mAxisLabelPaint, axis.getFormattedLabel(i)));
        }
        return width;
    }

    private void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
        mXAxis.computeAxisValues();
        mAxisLeft.computeAxisValues();
        mAxisRight.computeAxisValues();
    }

    private void prepareTransformers() {
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixOffset();
        mRightAxisTransformer.prepareMatrixOffset();
    }

    /**
     * The legend is never drawn here and gets no room in the offsets, while MPAndroidChart draws
     * it by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawNoData(canvas)) {
            return;
        }
        calculateOffsets();
        if (mDrawGridBackground) {
            mGridPaint.setStyle(Paint.Style.FILL);
            mGridPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridPaint);
            mGridPaint.setStyle(Paint.Style.STROKE);
        }
        drawGrid(canvas);
        drawLimitLines(canvas, true);
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        canvas.restoreToCount(save);
        mRenderer.drawExtras(canvas);
        drawLimitLines(canvas, false);
        mRenderer.drawValues(canvas);
        drawAxisLabels(canvas);
        drawDescription(canvas);
    }

    private void drawGrid(Canvas canvas) {
        float[] pt = new float[2];
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            gridPaint(mXAxis);
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                pt[0] = mXAxis.mEntries[i];
                pt[1] = 0;
                mLeftAxisTransformer.pointValuesToPixel(pt);
                if (mViewPortHandler.isInBoundsX(pt[0])) {
                    canvas.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mGridPaint);
                }
            }
        }
        drawYGrid(canvas, mAxisLeft, mLeftAxisTransformer);
        drawYGrid(canvas, mAxisRight, mRightAxisTransformer);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            axisLinePaint(mXAxis);
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            axisLinePaint(mAxisLeft);
            canvas.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(), mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), mGridPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            axisLinePaint(mAxisRight);
            canvas.drawLine(mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mGridPaint);
        }
    }

    private void drawYGrid(Canvas canvas, YAxis axis, Transformer transformer) {
        if (!axis.isEnabled()) {
            return;
        }
        float[] pt = new float[2];
        if (axis.isDrawGridLinesEnabled()) {
            gridPaint(axis);
            for (int i = 0; i < axis.mEntryCount; i++) {
                pt[0] = 0;
                pt[1] = axis.mEntries[i];
                transformer.pointValuesToPixel(pt);
                canvas.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mGridPaint);
            }
        }
        if (axis.isDrawZeroLineEnabled()) {
            pt[0] = 0;
            pt[1] = 0;
            transformer.pointValuesToPixel(pt);
            mGridPaint.setPathEffect(null);
            mGridPaint.setColor(axis.getZeroLineColor());
            if (mViewPortHandler.isInBoundsY(pt[1])) {
                canvas.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mGridPaint);
            }
        }
    }

    private void gridPaint(AxisBase axis) {
        mGridPaint.setColor(axis.getGridColor());
        mGridPaint.setStrokeWidth(axis.getGridLineWidth());
        mGridPaint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void axisLinePaint(AxisBase axis) {
        mGridPaint.setColor(axis.getAxisLineColor());
        mGridPaint.setStrokeWidth(axis.getAxisLineWidth());
        mGridPaint.setPathEffect(null);
    }

    private void drawLimitLines(Canvas canvas, boolean behindData) {
        drawLimitLines(canvas, mAxisLeft, mLeftAxisTransformer, behindData);
        drawLimitLines(canvas, mAxisRight, mRightAxisTransformer, behindData);
    }

    private void drawLimitLines(Canvas canvas, YAxis axis, Transformer transformer, boolean behindData) {
        if (!axis.isEnabled() && axis.getLimitLines().isEmpty()) {
            return;
        }
        if (axis.isDrawLimitLinesBehindDataEnabled() != behindData) {
            return;
        }
        float[] pt = new float[2];
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            pt[0] = 0;
            pt[1] = line.getLimit();
            transformer.pointValuesToPixel(pt);
            mLimitLinePaint.setColor(line.getLineColor());
            mLimitLinePaint.setStrokeWidth(line.getLineWidth());
            mLimitLinePaint.setPathEffect(line.getDashPathEffect());
            Path path = new Path();
            path.moveTo(mViewPortHandler.contentLeft(), pt[1]);
            path.lineTo(mViewPortHandler.contentRight(), pt[1]);
            canvas.drawPath(path, mLimitLinePaint);
            if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                mAxisLabelPaint.setTextSize(line.getTextSize());
                mAxisLabelPaint.setColor(line.getTextColor());
                mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.getLabel(), mViewPortHandler.contentRight() - 4, pt[1] - 4, mAxisLabelPaint);
            }
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        float[] pt = new float[2];
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
            mAxisLabelPaint.setColor(mXAxis.getTextColor());
            mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
            float textHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q");
            boolean bottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
            float y = bottom ? mViewPortHandler.contentBottom() + textHeight + mXAxis.getYOffset()
                    : mViewPortHandler.contentTop() - mXAxis.getYOffset();
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                pt[0] = mXAxis.mEntries[i];
                pt[1] = 0;
                mLeftAxisTransformer.pointValuesToPixel(pt);
                if (!mViewPortHandler.isInBoundsX(pt[0])) {
                    continue;
                }
                String label = mXAxis.getFormattedLabel(i);
                float width = Utils.calcTextWidth(mAxisLabelPaint, label);
                float x = pt[0];
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    x = Math.max(x, mViewPortHandler.contentLeft() + width / 2f);
                    x = Math.min(x, mViewPortHandler.contentRight() - width / 2f);
                }
                mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(label, x, y, mAxisLabelPaint);
            }
        }
        drawYLabels(canvas, mAxisLeft, mLeftAxisTransformer, true);
        drawYLabels(canvas, mAxisRight, mRightAxisTransformer, false);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, Transformer transformer, boolean left) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        mAxisLabelPaint.setColor(axis.getTextColor());
        mAxisLabelPaint.setTypeface(axis.getTypeface());
        mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textHeight = Utils.calcTextHeight(mAxisLabelPaint, "A");
        float x = left ? mViewPortHandler.contentLeft() - axis.getXOffset() : mViewPortHandler.contentRight() + axis.getXOffset();
        float[] pt = new float[2];
        for (int i = 0; i < axis.mEntryCount; i++) {
            pt[0] = 0;
            pt[1] = axis.mEntries[i];
            transformer.pointValuesToPixel(pt);
            canvas.drawText(axis.getFormattedLabel(i), x, pt[1] + textHeight / 2f, mAxisLabelPaint);
        }
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    @Override
    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    public LineChartRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(LineChartRenderer renderer) {
        mRenderer = renderer;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Limits the zoom so that between minXRange and maxXRange of x values show at once. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        if (mData == null) {
            return;
        }
        calcMinMax();
        float range = mXAxis.mAxisRange;
        mViewPortHandler.setMinimumScaleX(maxXRange > 0 ? range / maxXRange : 1f);
        mViewPortHandler.setMaximumScaleX(minXRange > 0 ? range / minXRange : Float.MAX_VALUE);
    }

    @Override
    public float getXChartMin() {
        return mXAxis.mAxisMinimum;
    }

    @Override
    public float getXChartMax() {
        return mXAxis.mAxisMaximum;
    }

    @Override
    public float getYChartMin() {
        return Math.min(mAxisLeft.mAxisMinimum, mAxisRight.mAxisMinimum);
    }

    @Override
    public float getYChartMax() {
        return Math.max(mAxisLeft.mAxisMaximum, mAxisRight.mAxisMaximum);
    }

    @Override
    public float getLowestVisibleX() {
        float x = (float) getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(), YAxis.AxisDependency.LEFT).x;
        return Math.max(mXAxis.mAxisMinimum, x);
    }

    @Override
    public float getHighestVisibleX() {
        float x = (float) getValuesByTouchPoint(mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), YAxis.AxisDependency.LEFT).x;
        return Math.min(mXAxis.mAxisMaximum, x);
    }

    public MPPointD getValuesByTouchPoint(float x, float y, YAxis.AxisDependency axis) {
        return getTransformer(axis).getValuesByTouchPoint(x, y);
    }

    /** The current zoom along x. */
    @Override
    public float getScaleX() {
        return mViewPortHandler.getScaleX();
    }

    /** The current zoom along y. */
    @Override
    public float getScaleY() {
        return mViewPortHandler.getScaleY();
    }
}
