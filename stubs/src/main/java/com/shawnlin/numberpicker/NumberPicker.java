package com.shawnlin.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the styled NumberPicker of the com.shawnlin.numberpicker library (not served here):
 * the platform's number picker wheel (values, displayed labels, wrapping, value listener).
 */
public class NumberPicker extends android.widget.NumberPicker {

    /**
     * The library's picker extends LinearLayout, not the platform picker.
     */
    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
