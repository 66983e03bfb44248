/*
 * Base for the line charts here: it holds the LineChart, the x range and its mode, shared
 * formatters and a loaded flag. Every constructor funnels into the three-argument one, which calls
 * the overridable initView while the subclass is still being built. Subclasses inflate their
 * layout there and must assign lineChart. A subclass then calls setData to choose distance or
 * duration mode, configures the axes, and passes its data sets to setLineChartData, which marks
 * the chart loaded. Only the view's visibility is kept across instance-state saves.
 */
package com.lorvodex.lib.chart.line;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public abstract class BaseChartView extends LinearLayout {
    /**
     * Becomes true only after a successful setLineChartData; initView resets it to false.
     */
    protected boolean isChartLoaded;
    /**
     * Its decimal separator is forced to '.' in initView, so one-decimal kilometre labels never
     * use a locale comma.
     */
    DecimalFormatSymbols dfs = new DecimalFormatSymbols();
    protected DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * Upper end of the x range: the distance when xType is X_TYPE_DISTANCE, otherwise the duration
     * passed to setData.
     */
    protected float xTotalValue;
    protected LineChart lineChart;
    private Resources resources;
    /**
     * Picks which branch the x formatters take, and stays in distance mode until setData runs.
     */
    protected int xType = X_TYPE_DISTANCE;
    protected final static int X_TYPE_DISTANCE = 1;
    protected final static int X_TYPE_DURATION = 2;
    public BaseChartView(Context context) {
        this(context, null);
    }

    public BaseChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView runs here, after this class's field initializers but before any subclass field
        // initializers, so overrides must not rely on their own fields.
        initView(context);
    }

    /**
     * Default y-axis labels show the value truncated to an int.
     */
    protected IAxisValueFormatter mValueFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float v, AxisBase axisBase) {
            return String.valueOf((int)v);
        }
    };

    /**
     * Fills down to the chart's y minimum, so the shading ends at the axis floor even when that
     * floor is above zero.
     */
    protected IFillFormatter mFillFormatter = new IFillFormatter() {
        @Override
        public float getFillLinePosition(ILineDataSet ilineDataSet, LineDataProvider lineDataProvider) {
            return lineDataProvider.getYChartMin();
        }
    };

    protected void initView(Context context) {
        // Stored for getColor.
        resources = context.getResources();
        isChartLoaded = false;
        dfs.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(dfs);
    }

    /**
     * A view that is not VISIBLE always reports loaded; a visible one reports loaded only once
     * setLineChartData has succeeded.
     */
    public boolean isChardLoaded() {
        if(getVisibility() != View.VISIBLE) {
            return true;
        } else {
            return isChartLoaded;
        }
    }

    public void doAnimation() {
        if(getVisibility() == View.VISIBLE) {
            if(lineChart != null) {
                // Animates the y values in over 1000 ms with a cubic ease-in; it is skipped while
                // the view is hidden or before a chart has been found.
                lineChart.animateY(1000, Easing.EasingOption.EaseInCubic);
            }
        }
    }

    protected void setLineChartData(LineDataSet ... dataSet) {
        // The varargs become one LineData, so several data sets can share the chart.
        LineData lineData = new LineData(dataSet);
        try {
            lineChart.setData(lineData);
            // postInvalidate schedules a redraw and may be called off the UI thread.
            lineChart.postInvalidate();
            isChartLoaded = true;
        } catch(Exception e) {
            // On failure the stack trace is printed and isChartLoaded keeps its previous value.
            e.printStackTrace();
        }
    }

    protected void setData(float totalDistanceKM, long durationMs) {
        // A nonzero distance selects distance mode with that distance as the range; zero selects
        // duration mode with durationMs as the range, e.g. setData(0, 90000) gives X_TYPE_DURATION
        // and 90000.
        this.xTotalValue = totalDistanceKM;
        xType = this.xTotalValue != 0 ? X_TYPE_DISTANCE : X_TYPE_DURATION;
        this.xTotalValue = xType == X_TYPE_DISTANCE ? totalDistanceKM : durationMs;
    }

    public void initLineChartView() {
        // Turns off the description, the legend and every touch, drag and zoom gesture, leaving a
        // display-only chart.
        Description description = lineChart.getDescription();
        description.setEnabled(false);

        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setHighlightPerTapEnabled(false);
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
    }

    protected void setupXAxisValFormatter() {
        lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {

            // Distance values are treated as metres: above 10000 they show as rounded kilometres,
            // above 1000 as one-decimal kilometres, otherwise as rounded metres. For example,
            // 12500 gives 13 km, 2345 gives 2.3 km, 800 gives 800 m, and exactly 10000 gives 10.0
            // km.
            private String formatXValue(float val)
            {
                if(xType == X_TYPE_DURATION)
                    return (int) val + " s";

                if( val > 10000) {
                    return Math.round(val / 1000) + " km";
                } else if (val > 1000) {
                    return decimalFormat.format(val/1000) + " km";
                } else {
                    return Math.round(val) +" m";
                }
            }

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return formatXValue(value);
            }
        });
    }

    protected void setupXAxisValFormatterWithMeasurement(final String unit) {
        lineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {

            // "f" selects miles/feet, anything else kilometres/metres
            private String formatXValueWithUnit(float val)
            {
                if(xType == X_TYPE_DURATION)
                    return (int) val + "s";

                // Imperial labels convert metres to miles by 0.621371 and to feet by 3.28084, with
                // the thresholds still checked on the metre value, e.g. 1500 gives 0.9Mi and 500
                // gives 1640Ft. The unit must be non-null, because equals is called on it.
                if (unit.equals("f")) {
                    if( val > 10000) {
                        return Math.round(val / 1000 * 0.621371) + "Mi";
                    } else if (val > 1000) {
                        return decimalFormat.format(val/1000 *0.621371) + "Mi";
                    } else {
                        return Math.round(val * 3.28084) +"Ft";
                    }

                } else {
                    if( val > 10000) {
                        return Math.round(val / 1000) + "km";
                    } else if (val > 1000) {
                        return decimalFormat.format(val/1000) + "km";
                    } else {
                        return Math.round(val) +"m";
                    }
                }
            }

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return formatXValueWithUnit(value);
            }
        });
    }

    protected String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    protected int getColor(@ColorRes int id) {
        // Uses the Resources stored in initView with the current theme, so it works only after
        // initView has run.
        return ResourcesCompat.getColor(resources, id, getContext().getTheme());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only visibility is added to the superclass state.
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState bundle = new SavedState(parcelable);
        bundle.visibility = getVisibility();
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above.
        SavedState bundle = (SavedState) state;
        super.onRestoreInstanceState(bundle.getSuperState());
        setVisibility(bundle.visibility);
    }

    /**
     * Parcelable state that carries the view's visibility after the base view state.
     */
    private static class SavedState extends BaseSavedState {
        private int visibility;

        private SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        private SavedState(Parcel in) {
            super(in);
            // Must read fields in the same order that writeToParcel writes them.
            visibility = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int i) {
            super.writeToParcel(out, i);
            out.writeInt(visibility);
        }

        /**
         * Parcelable requires this static CREATOR to rebuild the state when it is unparcelled.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int i) {
                return new SavedState[i];
            }
        };
    }
}
