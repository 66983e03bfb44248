/*
 * Callbacks for a workout detail screen: it receives a workout alone, or together with its track
 * points and RideStats, and can be told to exit.
 */
package co.qualano.sprint.view.history;

import co.qualano.sprint.view.IView;

import app.stats.RideStats;

import com.lorvodex.lib.core.api.entity.ITrackPoint;
import com.lorvodex.lib.core.api.entity.IWorkout;

import java.util.List;

public interface IWorkoutDetailView extends IView {
    void onLoadWorkout(IWorkout workout);
    void onLoadPoints(IWorkout workout, List<ITrackPoint> points, RideStats rideStats);
    void exitActivity();
}
