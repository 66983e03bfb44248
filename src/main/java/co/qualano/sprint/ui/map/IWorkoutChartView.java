/*
 * Callback for a workout chart view that receives track points and a list of heart values, with
 * start and end loading hooks.
 */
package co.qualano.sprint.ui.map;

import com.lorvodex.lib.core.api.entity.ITrackPoint;

import java.util.List;

public interface IWorkoutChartView {
	void onLoadChart(List<ITrackPoint> trackPoints, List<Float> heartValues);

	void startLoading();
	void endLoading();
}
