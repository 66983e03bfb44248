/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only the classes and members the app calls, written for this project. */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/** The reveal phases of a chart (0 to 1 along x and y), animated over time; each step redraws the chart. */
public class ChartAnimator {

    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private final ValueAnimator.AnimatorUpdateListener mListener;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    private ValueAnimator animator(long duration, TimeInterpolator easing, boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(easing);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            if (x) {
                mPhaseX = value;
            } else {
                mPhaseY = value;
            }
        });
        if (mListener != null) {
            animator.addUpdateListener(mListener);
        }
        return animator;
    }

    public void animateY(int durationMillis, TimeInterpolator easing) {
        mPhaseY = 0f;
        animator(durationMillis, easing, false).start();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        mPhaseX = 0f;
        mPhaseY = 0f;
        animator(durationMillisX, input -> input, true).start();
        animator(durationMillisY, input -> input, false).start();
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
