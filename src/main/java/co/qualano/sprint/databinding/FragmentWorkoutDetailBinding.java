/*
 * Gives typed access to the fragment_workout_detail layout and carries the WorkoutDetailDataModel
 * bound to it. The static bind and inflate methods pick a binding component, DataBindingUtil's
 * default unless one is passed, and hand this layout id to ViewDataBinding. The only view exposed
 * is the workoutId TextView. setViewModel is left to a subclass, which stores the model in
 * mViewModel for getViewModel to return.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.history.WorkoutDetailDataModel;

public abstract class FragmentWorkoutDetailBinding extends ViewDataBinding {
    /**
     * Null until setViewModel has been called.
     */
    @Bindable
    protected WorkoutDetailDataModel mViewModel;
    @NonNull
    public final TextView workoutId;

    /**
     * The subclass finds the TextView in the inflated tree and passes it in.
     */
    protected FragmentWorkoutDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView workoutId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.workoutId = workoutId;
    }

    /**
     * Uses the default component; the view must come from a fragment_workout_detail layout.
     */
    public static FragmentWorkoutDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWorkoutDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentWorkoutDetailBinding)(FragmentWorkoutDetailBinding)bind(bindingComponent, view, R.layout.fragment_workout_detail);
    }

    /**
     * No parent and no attachment, so the caller adds the root view itself.
     */
    @NonNull
    public static FragmentWorkoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWorkoutDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentWorkoutDetailBinding)ViewDataBinding.<FragmentWorkoutDetailBinding>inflateInternal(inflater, R.layout.fragment_workout_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * A parent supplies layout params; attachToRoot true also adds the view to it.
     */
    @NonNull
    public static FragmentWorkoutDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWorkoutDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentWorkoutDetailBinding)ViewDataBinding.<FragmentWorkoutDetailBinding>inflateInternal(inflater, R.layout.fragment_workout_detail, null, false, bindingComponent);
    }

    public abstract void setViewModel(@Nullable WorkoutDetailDataModel viewModel);

    @Nullable
    public WorkoutDetailDataModel getViewModel() {
        return this.mViewModel;
    }
}
