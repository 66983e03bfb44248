/*
 * Lets the common views read their XML attributes through a class in their own package while the
 * values come from the app's generated resources. Each int[] array is what obtainStyledAttributes
 * takes, and each int is an attribute's slot in the TypedArray that call returns.
 */
package com.lorvodex.lib.common;

import co.qualano.sprint.R;

/**
 * Styleable arrays and attribute indexes of the common views; each one is the R.styleable entry of the same name.
 */
public abstract class Styleable {
    /**
     * The four BothSeekBar indexes below are valid only in a TypedArray obtained with this array.
     */
    public static final int[] BothSeekBar = R.styleable.BothSeekBar;
    public static final int BothSeekBar_bsb_end = R.styleable.BothSeekBar_bsb_end;
    public static final int BothSeekBar_bsb_line_height = R.styleable.BothSeekBar_bsb_line_height;
    public static final int BothSeekBar_bsb_max = R.styleable.BothSeekBar_bsb_max;
    public static final int BothSeekBar_bsb_start = R.styleable.BothSeekBar_bsb_start;
    /**
     * The title_ attributes below also belong to this array, though they lack the expand_ prefix;
     * all eleven indexes here go with this array alone.
     */
    public static final int[] ExpandableSpinner = R.styleable.ExpandableSpinner;
    public static final int ExpandableSpinner_expand_align_top = R.styleable.ExpandableSpinner_expand_align_top;
    public static final int ExpandableSpinner_expand_background = R.styleable.ExpandableSpinner_expand_background;
    public static final int ExpandableSpinner_expand_background_dark = R.styleable.ExpandableSpinner_expand_background_dark;
    public static final int ExpandableSpinner_expand_height = R.styleable.ExpandableSpinner_expand_height;
    public static final int ExpandableSpinner_expand_layout = R.styleable.ExpandableSpinner_expand_layout;
    public static final int ExpandableSpinner_expand_width = R.styleable.ExpandableSpinner_expand_width;
    public static final int ExpandableSpinner_expand_x_offset = R.styleable.ExpandableSpinner_expand_x_offset;
    public static final int ExpandableSpinner_expand_y_offset = R.styleable.ExpandableSpinner_expand_y_offset;
    public static final int ExpandableSpinner_title_background = R.styleable.ExpandableSpinner_title_background;
    public static final int ExpandableSpinner_title_selected_color = R.styleable.ExpandableSpinner_title_selected_color;
    public static final int ExpandableSpinner_title_text = R.styleable.ExpandableSpinner_title_text;
}
