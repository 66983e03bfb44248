/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only the classes and members the app calls, written for this project. */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;

/** What the line renderer needs from its chart. */
public interface LineDataProvider {

    LineData getLineData();

    YAxis getAxis(YAxis.AxisDependency dependency);

    Transformer getTransformer(YAxis.AxisDependency axis);

    float getXChartMin();

    float getXChartMax();

    float getYChartMin();

    float getYChartMax();

    float getLowestVisibleX();

    float getHighestVisibleX();
}
