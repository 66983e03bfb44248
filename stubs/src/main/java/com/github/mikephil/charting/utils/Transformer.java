/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only the classes and members the app calls, written for this project. */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;

/** Turns chart values into pixels of the chart and back: value matrix, then touch (zoom) matrix, then offset. */
public class Transformer {

    protected final Matrix mMatrixValueToPx = new Matrix();
    protected final Matrix mMatrixOffset = new Matrix();
    protected final ViewPortHandler mViewPortHandler;
    private final Matrix mPixelToValueBuffer = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Maps the x range from xChartMin over deltaX and the y range from yChartMin over deltaY onto the content. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        // A zero delta gives a scale of 1 here, where MPAndroidChart turns the infinite scale into
        // 0.
        float scaleX = deltaX == 0 ? 1 : mViewPortHandler.contentWidth() / deltaX;
        float scaleY = deltaY == 0 ? 1 : mViewPortHandler.contentHeight() / deltaY;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        mMatrixValueToPx.postScale(scaleX, -scaleY);
    }

    /**
     * Takes no inverted flag, so the y axis is never flipped, unlike MPAndroidChart's
     * prepareMatrixOffset(boolean).
     */
    public void prepareMatrixOffset() {
        mMatrixOffset.reset();
        mMatrixOffset.postTranslate(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
    }

    public void pointValuesToPixel(float[] pts) {
        mMatrixValueToPx.mapPoints(pts);
        mViewPortHandler.getMatrixTouch().mapPoints(pts);
        mMatrixOffset.mapPoints(pts);
    }

    public void pixelsToValue(float[] pixels) {
        Matrix tmp = mPixelToValueBuffer;
        tmp.reset();
        mMatrixOffset.invert(tmp);
        tmp.mapPoints(pixels);
        mViewPortHandler.getMatrixTouch().invert(tmp);
        tmp.mapPoints(pixels);
        mMatrixValueToPx.invert(tmp);
        tmp.mapPoints(pixels);
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        float[] pts = {x, y};
        pixelsToValue(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }

    public MPPointD getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return MPPointD.getInstance(pts[0], pts[1]);
    }
}
