/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only the classes and members the app calls, written for this project. */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** Easing curves of chart animations. */
public class Easing {

    /**
     * MPAndroidChart offers many more curves (quadratic, sine, bounce and others); this stub keeps
     * four.
     */
    public enum EasingOption {
        Linear,
        EaseInCubic,
        EaseOutCubic,
        EaseInOutCubic
    }

    public static TimeInterpolator getEasingFunctionFromOption(EasingOption option) {
        switch (option) {
            case EaseInCubic:
                return input -> input * input * input;
            case EaseOutCubic:
                return input -> {
                    float t = input - 1f;
                    return t * t * t + 1f;
                };
            case EaseInOutCubic:
                return input -> input < 0.5f ? 4 * input * input * input : 1 - (float) Math.pow(-2 * input + 2, 3) / 2;
            default:
                return input -> input;
        }
    }
}
