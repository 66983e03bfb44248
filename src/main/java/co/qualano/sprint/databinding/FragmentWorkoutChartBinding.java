/*
 * Gives typed access to the views of the fragment_workout_chart layout and holds the
 * WorkoutChartDataModel shown in it. Callers get an instance through one of the static bind or
 * inflate methods, which all pass this layout id to ViewDataBinding's bind or inflateInternal.
 * They then hand it a model through setViewModel, which a subclass implements. The six chart views
 * are captured once in the constructor and stay fixed for the life of the binding; mViewModel is
 * the one piece of mutable state shared with the subclass.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.history.WorkoutChartDataModel;

import com.lorvodex.lib.chart.interval.HeartRateIntervalView;
import com.lorvodex.lib.chart.line.AltitudeSlopeChartView;
import com.lorvodex.lib.chart.line.CadenceLineChartView;
import com.lorvodex.lib.chart.line.HeartRateLineChartView;
import com.lorvodex.lib.chart.line.SpeedAltitudeChartView;
import com.lorvodex.lib.chart.line.TemperatureLineChartView;

public abstract class FragmentWorkoutChartBinding extends ViewDataBinding {
    /**
     * Last model passed to setViewModel, null until one is set; the subclass reads it on every
     * rebind pass.
     */
    @Bindable
    protected WorkoutChartDataModel mViewModel;
    @NonNull
    public final AltitudeSlopeChartView altitudeSlopeChartView;
    @NonNull
    public final CadenceLineChartView cadenceChartView;
    @NonNull
    public final HeartRateLineChartView heartRateChartView;
    @NonNull
    public final HeartRateIntervalView heartRateIntervalView;
    @NonNull
    public final SpeedAltitudeChartView speedAltitudeChartView;
    @NonNull
    public final TemperatureLineChartView temperatureChartView;

    /**
     * Stores views the subclass has already found in the inflated tree; _localFieldCount tells the
     * base class how many observable objects it will track.
     */
    protected FragmentWorkoutChartBinding(Object _bindingComponent, View _root, int _localFieldCount, AltitudeSlopeChartView altitudeSlopeChartView, CadenceLineChartView cadenceChartView, HeartRateLineChartView heartRateChartView, HeartRateIntervalView heartRateIntervalView, SpeedAltitudeChartView speedAltitudeChartView, TemperatureLineChartView temperatureChartView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.altitudeSlopeChartView = altitudeSlopeChartView;
        this.cadenceChartView = cadenceChartView;
        this.heartRateChartView = heartRateChartView;
        this.heartRateIntervalView = heartRateIntervalView;
        this.speedAltitudeChartView = speedAltitudeChartView;
        this.temperatureChartView = temperatureChartView;
    }

    /**
     * Uses the default binding component; the view must come from a fragment_workout_chart layout.
     */
    public static FragmentWorkoutChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWorkoutChartBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentWorkoutChartBinding)(FragmentWorkoutChartBinding)bind(bindingComponent, view, R.layout.fragment_workout_chart);
    }

    /**
     * Inflates with no parent and no attachment, so no container layout params apply and the
     * caller adds the root view itself.
     */
    @NonNull
    public static FragmentWorkoutChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWorkoutChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentWorkoutChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_workout_chart, root, attachToRoot, bindingComponent);
    }

    /**
     * A parent lets the root get that parent's layout params; attachToRoot true also adds the view
     * to it.
     */
    @NonNull
    public static FragmentWorkoutChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWorkoutChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentWorkoutChartBinding)ViewDataBinding.<FragmentWorkoutChartBinding>inflateInternal(inflater, R.layout.fragment_workout_chart, null, false, bindingComponent);
    }

    /**
     * The implementation shown stores the model, observes it and schedules a rebind; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable WorkoutChartDataModel viewModel);

    @Nullable
    public WorkoutChartDataModel getViewModel() {
        return this.mViewModel;
    }
}
