/*
 * Decides which chart sections of a workout view are shown, using a workout and optional ride
 * statistics. Each flag is recomputed on every read. Every flag is false while no workout is set,
 * except power, which extraInfo alone can make true. setWorkout and setExtraInfo fire no change
 * notice, so both should be set before the binding reads the flags.
 */
package co.qualano.sprint.databinding.history;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.stats.RideStats;

import com.lorvodex.lib.core.api.entity.IWorkout;

public class WorkoutChartDataModel extends BaseObservable {

    private IWorkout workout;
    private RideStats extraInfo;

    public void setExtraInfo(RideStats extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Bindable
    public Boolean getShowCadence() {
        // TextUtils.isEmpty treats null and empty segment strings alike, so cadence needs both a
        // positive maximum and segment data.
        return workout != null &&
                workout.getMaxCadence() > 0 &&
                !TextUtils.isEmpty(workout.getSegmentCa());
    }

    @Bindable
    public Boolean getShowHeartRate() {
        // The maximum must be strictly between 0 and 255 and segment data must exist; a maximum of
        // exactly 255 hides the section.
        return workout != null
                && workout.getMaxHeartRate() > 0
                && workout.getMaxHeartRate() < 255 && !TextUtils.isEmpty(workout.getSegmentHr());
    }

    @Bindable
    public Boolean getShowPower() {
        double avgPower = workout != null ? workout.getAvgPower() : 0d;
        // Uses extraInfo only when the workout gives no positive average; the flag is true only
        // when the final value is above 0.
        if (avgPower <= 0 && extraInfo != null) {
            avgPower = extraInfo.getHeartRate();
        }
        return avgPower > 0d;
    }

    @Bindable
    public Boolean getShowRoadType() {
        // Hidden for sport codes 1 and 10. For any other sport it is shown when any of the up,
        // flat or down distances is positive.
        return workout != null &&
                workout.getSport() != 1 && workout.getSport() != 10 && (workout.getUpDistance() > 0 || workout.getFlatDistance() > 0 || workout.getDownDistance() > 0);
    }

    @Bindable
    public Boolean getShowTemperature() {
        return workout != null && workout.getMaxTemperature() > 0;
    }

    public void setWorkout(IWorkout workout) {
        this.workout = workout;
    }
}
