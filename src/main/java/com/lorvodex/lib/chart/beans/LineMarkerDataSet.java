/*
 * Extends an MPAndroidChart LineDataSet with marker styling. Colour values are stored as given,
 * while radius, text size and vertical padding are converted from dp to pixels by
 * Utils.convertDpToPixel when set.
 */
package com.lorvodex.lib.chart.beans;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineMarkerDataSet extends LineDataSet {
    private int makerColor;
    private float markerRadius;
    private int markerTextColor;
    private float markerTextSize;
    private float verticalPadding;

    public LineMarkerDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public int getMakerColor() {
        return this.makerColor;
    }

    public float getMarkerRadius() {
        return this.markerRadius;
    }

    public int getMarkerTextColor() {
        return this.markerTextColor;
    }

    public float getMarkerTextSize() {
        return this.markerTextSize;
    }

    public float getVerticalPadding() {
        return this.verticalPadding;
    }

    public void setMakerColor(int makerColor) {
        this.makerColor = makerColor;
    }

    /**
     * The getters return pixels, so passing getMarkerRadius back into this setter converts twice:
     * at density 2, 4 dp is stored as 8, and reapplying it stores 16.
     */
    public void setMarkerRadius(float radiusDp) {
        this.markerRadius = Utils.convertDpToPixel(radiusDp);
    }

    public void setMarkerTextColor(int markerTextColor) {
        this.markerTextColor = markerTextColor;
    }

    public void setMarkerTextSize(float textSizeDp) {
        this.markerTextSize = Utils.convertDpToPixel(textSizeDp);
    }

    public void setVerticalPadding(float paddingDp) {
        this.verticalPadding = Utils.convertDpToPixel(paddingDp);
    }
}
