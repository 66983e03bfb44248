/*
 * Gives typed access to the fragment_workout_power layout, exposing its power line chart and power
 * interval view. It carries the same WorkoutChartDataModel type used by the chart screen. The bind
 * and inflate overloads differ only in the parent and binding component they pass on, and each
 * hands this layout id to ViewDataBinding. setViewModel is abstract, so the subclass decides what
 * the model drives, and getViewModel returns whatever it last stored.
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

import com.lorvodex.lib.chart.interval.PowerIntervalView;
import com.lorvodex.lib.chart.line.PowerLineChartView;

public abstract class FragmentWorkoutPowerBinding extends ViewDataBinding {
    /**
     * Shared with the subclass; null until a model is set.
     */
    @Bindable
    protected WorkoutChartDataModel mViewModel;
    @NonNull
    public final PowerLineChartView powerChartView;
    @NonNull
    public final PowerIntervalView powerIntervalView;

    /**
     * Both charts are fixed here for the life of the binding.
     */
    protected FragmentWorkoutPowerBinding(Object _bindingComponent, View _root, int _localFieldCount, PowerLineChartView powerChartView, PowerIntervalView powerIntervalView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.powerChartView = powerChartView;
        this.powerIntervalView = powerIntervalView;
    }

    /**
     * Uses the default component; the view must come from a fragment_workout_power layout.
     */
    public static FragmentWorkoutPowerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWorkoutPowerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentWorkoutPowerBinding)(FragmentWorkoutPowerBinding)bind(bindingComponent, view, R.layout.fragment_workout_power);
    }

    /**
     * No parent and no attachment, so the caller adds the root view itself.
     */
    @NonNull
    public static FragmentWorkoutPowerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWorkoutPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentWorkoutPowerBinding)ViewDataBinding.<FragmentWorkoutPowerBinding>inflateInternal(inflater, R.layout.fragment_workout_power, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWorkoutPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWorkoutPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentWorkoutPowerBinding)ViewDataBinding.<FragmentWorkoutPowerBinding>inflateInternal(inflater, R.layout.fragment_workout_power, null, false, bindingComponent);
    }

    /**
     * The implementation shown stores the model, observes it for changes and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable WorkoutChartDataModel viewModel);

    @Nullable
    public WorkoutChartDataModel getViewModel() {
        return this.mViewModel;
    }
}
