/*
 * Republishes the AutoDashboardView attribute array and its indexes as static fields, set when the
 * class loads; the class has no other members.
 */
package app.font;

import co.qualano.sprint.R;

/**
 * Styleable array and attribute indexes of AutoDashboardView; each one is the R.styleable entry of the same name.
 */
public abstract class StyleableAttrs {
    /**
     * Assigns the same array object, not a copy, so this is the array to pass to
     * obtainStyledAttributes when reading the view's attributes from XML.
     */
    public static final int[] AutoDashboardView = R.styleable.AutoDashboardView;
    /**
     * Each index is a position in that array for TypedArray getters. For example,
     * getColor(AutoDashboardView_pointerColor, fallback) reads the pointerColor attribute, and the
     * fallback is used when the layout does not set it.
     */
    public static final int AutoDashboardView_animDuration = R.styleable.AutoDashboardView_animDuration;
    public static final int AutoDashboardView_endValue = R.styleable.AutoDashboardView_endValue;
    public static final int AutoDashboardView_pointerCircleColor = R.styleable.AutoDashboardView_pointerCircleColor;
    public static final int AutoDashboardView_pointerColor = R.styleable.AutoDashboardView_pointerColor;
    public static final int AutoDashboardView_scaleColor = R.styleable.AutoDashboardView_scaleColor;
    public static final int AutoDashboardView_scaleCount = R.styleable.AutoDashboardView_scaleCount;
    public static final int AutoDashboardView_startValue = R.styleable.AutoDashboardView_startValue;
    public static final int AutoDashboardView_textMarkSize = R.styleable.AutoDashboardView_textMarkSize;
    public static final int AutoDashboardView_textScaleFormat = R.styleable.AutoDashboardView_textScaleFormat;
    public static final int AutoDashboardView_textUnitPadding = R.styleable.AutoDashboardView_textUnitPadding;
    public static final int AutoDashboardView_textValueColor = R.styleable.AutoDashboardView_textValueColor;
    public static final int AutoDashboardView_textValueFormat = R.styleable.AutoDashboardView_textValueFormat;
    public static final int AutoDashboardView_textValueSize = R.styleable.AutoDashboardView_textValueSize;
    public static final int AutoDashboardView_textValueUnit = R.styleable.AutoDashboardView_textValueUnit;
    public static final int AutoDashboardView_textValueUnitColor = R.styleable.AutoDashboardView_textValueUnitColor;
    /**
     * Every index here stays equal to its R.styleable counterpart, because each one is read from R
     * rather than written as a number.
     */
    public static final int AutoDashboardView_textValueUnitSize = R.styleable.AutoDashboardView_textValueUnitSize;
}
