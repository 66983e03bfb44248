/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only the classes and members the app calls, written for this project. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/** Draws the line series of a chart: lines (straight or smoothed), fills, points, values and highlights. */
public class LineChartRenderer extends BarLineScatterCandleBubbleRenderer {

    protected final LineDataProvider mChart;
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    /** The pixels of the visible entries of a data set, revealed by the animation phases. */
    private float[] pixels(ILineDataSet set) {
        mXBounds.set(mChart, set);
        if (mXBounds.range < 0) {
            return new float[0];
        }
        int count = (int) ((mXBounds.range) * mAnimator.getPhaseX()) + 1;
        float[] pts = new float[count * 2];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(mXBounds.min + i);
            pts[i * 2] = e.getX();
            pts[i * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pts);
        return pts;
    }

    private Path linePath(ILineDataSet set, float[] pts) {
        Path path = new Path();
        if (pts.length < 2) {
            return path;
        }
        path.moveTo(pts[0], pts[1]);
        for (int i = 2; i < pts.length; i += 2) {
            float prevX = pts[i - 2];
            float prevY = pts[i - 1];
            float x = pts[i];
            float y = pts[i + 1];
            switch (set.getMode()) {
                case STEPPED:
                    path.lineTo(x, prevY);
                    path.lineTo(x, y);
                    break;
                case HORIZONTAL_BEZIER: {
                    float midX = prevX + (x - prevX) / 2f;
                    path.cubicTo(midX, prevY, midX, y, x, y);
                    break;
                }
                case CUBIC_BEZIER: {
                    float beforeX = i >= 4 ? pts[i - 4] : prevX;
                    float beforeY = i >= 4 ? pts[i - 3] : prevY;
                    float nextX = i + 2 < pts.length ? pts[i + 2] : x;
                    float nextY = i + 3 < pts.length ? pts[i + 3] : y;
                    // Fixed at 0.2, the library's default. MPAndroidChart takes the intensity from
                    // the data set, so a per-set intensity has no effect on this stub's curves.
                    float intensity = 0.2f;
                    path.cubicTo(prevX + (x - beforeX) * intensity, prevY + (y - beforeY) * intensity,
                            x - (nextX - prevX) * intensity, y - (nextY - prevY) * intensity, x, y);
                    break;
                }
                default:
                    path.lineTo(x, y);
                    break;
            }
        }
        return path;
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        float[] pts = pixels(set);
        if (pts.length < 2) {
            return;
        }
        Path line = linePath(set, pts);
        if (set.isDrawFilledEnabled()) {
            float fillValue = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, mChart)
                    : mChart.getYChartMin();
            float[] fillPt = {0f, fillValue};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(fillPt);
            Path fill = new Path(line);
            fill.lineTo(pts[pts.length - 2], fillPt[1]);
            fill.lineTo(pts[0], fillPt[1]);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = c.save();
                c.clipPath(fill);
                drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                        (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
                drawable.draw(c);
                c.restoreToCount(save);
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(set.getFillAlpha());
                c.drawPath(fill, mRenderPaint);
                mRenderPaint.setAlpha(255);
            }
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setPathEffect(set.getDashPathEffect());
        c.drawPath(line, mRenderPaint);
        mRenderPaint.setPathEffect(null);
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        List<ILineDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            ILineDataSet set = sets.get(s);
            if (!set.isVisible() || !set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            float[] pts = pixels(set);
            mValuePaint.setTextSize(set.getValueTextSize());
            mValuePaint.setColor(set.getValueTextColor());
            IValueFormatter formatter = set.getValueFormatter();
            for (int i = 0; i < pts.length; i += 2) {
                if (!mViewPortHandler.isInBoundsX(pts[i]) || !mViewPortHandler.isInBoundsY(pts[i + 1])) {
                    continue;
                }
                Entry e = set.getEntryForIndex(mXBounds.min + i / 2);
                String text = formatter != null
                        ? formatter.getFormattedValue(e.getY(), e, s, mViewPortHandler)
                        : String.valueOf(e.getY());
                // The text is always placed the circle radius plus 4 px above the point, whether
                // or not circles are drawn. MPAndroidChart derives its offset differently.
                c.drawText(text, pts[i], pts[i + 1] - set.getCircleRadius() - 4, mValuePaint);
            }
        }
    }

    /** Draws the points of the data sets that show them. */
    public void drawExtras(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            float[] pts = pixels(set);
            float radius = set.getCircleRadius();
            for (int i = 0; i < pts.length; i += 2) {
                if (!mViewPortHandler.isInBoundsX(pts[i]) || !mViewPortHandler.isInBoundsY(pts[i + 1])) {
                    continue;
                }
                // Points take the line colour, with a white hole of half the radius.
                // MPAndroidChart instead uses the set's own circle colours, hole colour and hole
                // radius.
                mCirclePaint.setColor(set.getColor());
                c.drawCircle(pts[i], pts[i + 1], radius, mCirclePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mCirclePaint.setColor(Color.WHITE);
                    c.drawCircle(pts[i], pts[i + 1], radius / 2f, mCirclePaint);
                }
            }
        }
    }

    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        if (data == null || indices == null) {
            return;
        }
        for (Highlight high : indices) {
            ILineDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            int index = set.getEntryIndexForX(high.getX());
            if (index < 0) {
                continue;
            }
            Entry e = set.getEntryForIndex(index);
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float[] pt = {e.getX(), e.getY() * mAnimator.getPhaseY()};
            trans.pointValuesToPixel(pt);
            high.setDraw(pt[0], pt[1]);
            if (!mViewPortHandler.isInBoundsX(pt[0])) {
                continue;
            }
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
            if (set.isVerticalHighlightIndicatorEnabled()) {
                c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mHighlightPaint);
            }
        }
    }
}
