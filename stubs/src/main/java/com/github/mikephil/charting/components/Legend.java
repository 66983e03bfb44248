/* Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only the classes and members the app calls, written for this project. */
package com.github.mikephil.charting.components;

/** The chart legend (whether it shows). */
public class Legend extends ComponentBase {
}
