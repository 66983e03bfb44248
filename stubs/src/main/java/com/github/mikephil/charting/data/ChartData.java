/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only the classes and members the app calls, written for this project. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The data sets of a chart and their combined ranges. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    protected List<T> mDataSets;
    protected float mXMax;
    protected float mXMin;
    protected float mLeftYMax;
    protected float mLeftYMin;
    protected float mRightYMax;
    protected float mRightYMin;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets != null ? dataSets : new ArrayList<>();
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        mLeftYMax = -Float.MAX_VALUE;
        mLeftYMin = Float.MAX_VALUE;
        mRightYMax = -Float.MAX_VALUE;
        mRightYMin = Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set instanceof DataSet) {
                ((DataSet<?>) set).calcMinMax();
            }
            if (set.getEntryCount() == 0) {
                continue;
            }
            mXMax = Math.max(mXMax, set.getXMax());
            mXMin = Math.min(mXMin, set.getXMin());
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                mLeftYMax = Math.max(mLeftYMax, set.getYMax());
                mLeftYMin = Math.min(mLeftYMin, set.getYMin());
            } else {
                mRightYMax = Math.max(mRightYMax, set.getYMax());
                mRightYMin = Math.min(mRightYMin, set.getYMin());
            }
        }
        if (mLeftYMax == -Float.MAX_VALUE) {
            mLeftYMax = mRightYMax;
            mLeftYMin = mRightYMin;
        } else if (mRightYMax == -Float.MAX_VALUE) {
            mRightYMax = mLeftYMax;
            mRightYMin = mLeftYMin;
        }
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    public void addDataSet(T dataSet) {
        if (dataSet != null) {
            mDataSets.add(dataSet);
            notifyDataChanged();
        }
    }

    /** Shows or hides the values of every data set. */
    /** Adds the entry to the data set at dataSetIndex (ignored when there is none) and updates the ranges. */
    @SuppressWarnings("unchecked")
    public void addEntry(Entry e, int dataSetIndex) {
        T set = getDataSetByIndex(dataSetIndex);
        // An index out of range is skipped silently here, while the library logs an error for it.
        if (set instanceof DataSet && ((DataSet<Entry>) set).addEntry(e)) {
            notifyDataChanged();
        }
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            if (set instanceof DataSet) {
                ((DataSet<?>) set).setDrawValues(enabled);
            }
        }
    }

    /** Sets how the values of every data set read. */
    public void setValueFormatter(IValueFormatter formatter) {
        // A null formatter is passed on to every set here, while the library returns at once on
        // null and leaves each set's formatter as it was.
        for (T set : mDataSets) {
            if (set instanceof DataSet) {
                ((DataSet<?>) set).setValueFormatter(formatter);
            }
        }
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftYMin : mRightYMin;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftYMax : mRightYMax;
    }
}
