/*
 * A package-private chart view that adds nothing to BaseChartView and offers only its
 * attribute-taking constructors, so it has no context-only constructor.
 */
package com.lorvodex.lib.chart.line;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

class SpeedChartView extends BaseChartView {
    public SpeedChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
