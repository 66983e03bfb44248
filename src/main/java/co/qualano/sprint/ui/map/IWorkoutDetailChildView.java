/*
 * Child view of a workout detail screen that is fed the workout, then its ride statistics and
 * track points, and reports whether it is initialized.
 */
package co.qualano.sprint.ui.map;

import androidx.annotation.NonNull;

import com.lorvodex.lib.core.api.entity.ITrackPoint;
import com.lorvodex.lib.core.api.entity.IWorkout;

import app.stats.RideStats;

import java.util.List;

public interface IWorkoutDetailChildView {
	void onLoadWorkout(@NonNull IWorkout workout);

	void onLoadPoint(@NonNull IWorkout workout, @NonNull RideStats statsCalculator, @NonNull List<ITrackPoint> trackPoints);

	boolean isInitialized();
}
