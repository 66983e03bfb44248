/*
 * Provides the shared base for workout zone panels that pair a donut PieChart with per-zone rows.
 * The three-argument constructor, which the other two chain to, calls the overridable initView,
 * where a subclass inflates its layout and must assign pieChart before calling initPieChartView. A
 * subclass's setData then builds a PieDataSet and passes it to setPicChartViewData, which posts
 * the chart update to the view's message queue. Visibility is carried through saved instance state
 * by the nested SavedState parcel.
 */
package com.lorvodex.lib.chart.section;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.lorvodex.lib.core.api.entity.IWorkout;

import java.util.ArrayList;

import logging.Logger;

public abstract class BaseSectionView extends LinearLayout {

    protected Context context;

    /**
     * Left null here; each subclass's initView must assign it from its inflated layout before
     * initPieChartView, doAnimation or a posted data update uses it.
     */
    protected PieChart pieChart;

    public BaseSectionView(Context context) {
        this(context, null);
    }

    public BaseSectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Calls initView while the subclass is still being constructed, before the subclass's field
     * initializers run, so fields that initView sets must not also have explicit initializers or
     * they would be overwritten right after.
     */
    public BaseSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public abstract void setData(IWorkout workout);

    public void doAnimation() {
        // Animates both axes for 1000 ms each.
        pieChart.animateXY(1000, 1000);
    }

    protected int getColor(@ColorRes int colorId) {
        return ResourcesCompat.getColor(getResources(), colorId, getContext().getTheme());
    }

    protected String getString(@StringRes int resId) {
        return getContext().getString(resId);
    }

    /**
     * Configures the chart as a donut with raw values and no entry labels, legend or description;
     * the hole radius 66 is a percentage of the pie radius. It must run after pieChart is
     * assigned.
     */
    protected void initPieChartView() {
        pieChart.setUsePercentValues(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(66);
        pieChart.setDrawCenterText(false);

        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDrawEntryLabels(false);
        pieChart.getLegend().setEnabled(false);

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {
                Logger.i("SectionView","onNothingSelected");
            }
        });
    }

    protected void initView(Context context) {
        this.context = context;
    }

    public void setPicChartViewData(PieDataSet pieDataSet, ArrayList<String> xValList) {
        // A null or empty data set returns early and leaves the chart's current data as it was.
        if (pieDataSet == null || pieDataSet.getValues().size() == 0) {
            return;
        }

        PieData data = new PieData(pieDataSet);
        data.setDrawValues(false);
        // Values are not drawn, so this formatter only matters if value drawing is turned on; with
        // a null xValList it returns null.
        data.setValueFormatter(new IValueFormatter() {

            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                if (xValList == null)
                    return null;
                return xValList.get(dataSetIndex);
            }
        });

        // The chart is updated in a posted Runnable, so the work runs on the UI thread after the
        // current message; clearing highlights drops any selection left over from the previous
        // data.
        post(new Runnable() {
            @Override
            public void run() {
                pieChart.setData(data);
                pieChart.highlightValues(null);
                pieChart.postInvalidate();
            }
        });
    }

    /**
     * The parcel holds the superclass state followed by one int for visibility; the read in the
     * Parcel constructor must stay in the same order as writeToParcel.
     */
    private static class SavedState extends BaseSavedState {

        private int visibility;

        private SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.visibility = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.visibility);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState below; the restored visibility
        // replaces whatever was set before restoration.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setVisibility(ss.visibility);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.visibility = getVisibility();
        return savedState;
    }
}
