/*
 * Callback that reports a selected Climb, its index and a manually flag.
 */
package app.chart;

import com.lorvodex.lib.chart.beans.Climb;

public interface ClimbSelectionListener {
   void onClimbSelected(int index, Climb climb, boolean manually);
}
