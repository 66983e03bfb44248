/*
 * Chart Entry that also carries a String value, set by either constructor and read through
 * getValue; the first constructor also passes a data object to Entry.
 */
package com.lorvodex.lib.chart.beans;

import com.github.mikephil.charting.data.Entry;

public class MarkerEntry extends Entry {
    private String value;

    public MarkerEntry(float x, float y, Object data, String value) {
        super(x, y, data);
        this.value = value;
    }

    public MarkerEntry(float x, float y, String value) {
        super(x, y);
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
