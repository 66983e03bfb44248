/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only the classes and members the app calls, written for this project. */
package com.github.mikephil.charting.jobs;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Zooms a chart's viewport from the zoom (xOrigin, yOrigin) to (xValue, yValue) over a duration, moving the
 * view towards the zoom center; each animation step calls {@link #onAnimationUpdate}, which the concrete job
 * turns into a viewport change.
 */
public abstract class AnimatedZoomJob implements Runnable, ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    protected final ViewPortHandler mViewPortHandler;
    protected final View view;
    protected final Transformer mTrans;
    protected final YAxis yAxis;
    protected final float xValue;
    protected final float yValue;
    protected final float xOrigin;
    protected final float yOrigin;
    protected final float zoomCenterX;
    protected final float zoomCenterY;
    protected final float xAxisRange;
    protected final float zoomOriginX;
    protected final float zoomOriginY;
    protected final float[] pts = new float[2];
    protected final Matrix mOnAnimationUpdateMatrixBuffer = new Matrix();
    protected float phase;
    protected final ValueAnimator animator;

    public AnimatedZoomJob(ViewPortHandler viewPortHandler, View view, Transformer transformer, YAxis yAxis,
                           float xValue, float yValue, float xOrigin, float yOrigin, float zoomCenterX,
                           float zoomCenterY, float xAxisRange, float zoomOriginX, float zoomOriginY, long duration) {
        mViewPortHandler = viewPortHandler;
        this.view = view;
        mTrans = transformer;
        this.yAxis = yAxis;
        this.xValue = xValue;
        this.yValue = yValue;
        this.xOrigin = xOrigin;
        this.yOrigin = yOrigin;
        this.zoomCenterX = zoomCenterX;
        this.zoomCenterY = zoomCenterY;
        this.xAxisRange = xAxisRange;
        this.zoomOriginX = zoomOriginX;
        this.zoomOriginY = zoomOriginY;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        // This listener is added before this job, so phase already holds the current value when
        // the job's own onAnimationUpdate runs.
        animator.addUpdateListener(animation -> phase = (float) animation.getAnimatedValue());
        animator.addUpdateListener(this);
        animator.addListener(this);
    }

    @Override
    public void run() {
        animator.start();
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only asks for a redraw; in MPAndroidChart this job also has the chart recalculate its
        // offsets before redrawing.
        view.postInvalidate();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
