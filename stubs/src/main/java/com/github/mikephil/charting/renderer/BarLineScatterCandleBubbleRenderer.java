/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only the classes and members the app calls, written for this project. */
package com.github.mikephil.charting.renderer;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Base of the renderers of charts with x / y axes: paints, animation phases and the visible entries. */
public abstract class BarLineScatterCandleBubbleRenderer {

    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint;
    protected final Paint mValuePaint;
    protected final Paint mHighlightPaint;
    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setColor(Color.rgb(63, 63, 63));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(Utils.convertDpToPixel(9f));
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
    }

    /** The indices of the first and last entry of a data set within the visible x range. */
    public static class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(LineDataProvider chart, IDataSet<?> dataSet) {
            if (dataSet.getEntryCount() == 0) {
                min = 0;
                max = -1;
                range = -1;
                return;
            }
            int low = dataSet.getEntryIndexForX(chart.getLowestVisibleX());
            int high = dataSet.getEntryIndexForX(chart.getHighestVisibleX());
            min = Math.max(0, low < 0 ? 0 : low);
            max = Math.min(dataSet.getEntryCount() - 1, high < 0 ? 0 : high);
            // Unlike MPAndroidChart's XBounds, range is not scaled by the animator's x phase here.
            // LineChartRenderer.pixels applies that phase itself, so with range 10 and phase 0.5
            // it takes 6 points.
            range = max - min;
        }
    }
}
