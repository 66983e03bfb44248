/*
 * Declares the binding for layout_hr_x2p_workout_manager_item, with five views and two bindable
 * variables: an edit-mode flag and a WorkoutStruct. The setters are abstract, while the getters
 * read the protected fields, so a setter must store its value there for the getter to return it.
 * The inflate and bind overloads build or attach the binding, and the overloads without a
 * component delegate with DataBindingUtil's default component.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.NoItemClickLinearLayout;

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStruct;

/**
 * Binding base for one ride row of the heart-rate monitor storage list.
 */
public abstract class LayoutHrX2pWorkoutManagerItemBinding extends ViewDataBinding {
  /**
   * The views are set once by the constructor and are final, so they stay tied to the row's own
   * view tree when the row is reused.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ProgressBar deviceActionHorProgress;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final NoItemClickLinearLayout llRoot;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected Boolean mIsEditMode;

  /**
   * The workout shown by the row; it is null until setWorkout is called.
   */
  @Bindable
  protected WorkoutStruct mWorkout;

  protected LayoutHrX2pWorkoutManagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox,
      ProgressBar deviceActionHorProgress,
      LinearLayout llAttention,
      NoItemClickLinearLayout llRoot,
      ProgressBar progressBar) {
    // The constructor takes the views in the order checkbox, deviceActionHorProgress, llAttention,
    // llRoot, progressBar, so a subclass has to pass them in that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.deviceActionHorProgress = deviceActionHorProgress;
    this.llAttention = llAttention;
    this.llRoot = llRoot;
    this.progressBar = progressBar;
  }

  /**
   * getIsEditMode returns mIsEditMode, so any implementation has to write that field as well as
   * mark the flag dirty.
   */
  public abstract void setIsEditMode(@Nullable Boolean isEditMode);

  @Nullable
  public Boolean getIsEditMode() {
    // Returns null until a flag has been set, which is the field's default value.
    return mIsEditMode;
  }

  /**
   * getWorkout returns mWorkout, so an implementation must store the argument there.
   */
  public abstract void setWorkout(@Nullable WorkoutStruct workout);

  @Nullable
  public WorkoutStruct getWorkout() {
    return mWorkout;
  }

  @NonNull
  public static LayoutHrX2pWorkoutManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHrX2pWorkoutManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters, which a list row needs before
    // it is attached.
    return ViewDataBinding.<LayoutHrX2pWorkoutManagerItemBinding>inflateInternal(inflater, R.layout.layout_hr_x2p_workout_manager_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHrX2pWorkoutManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHrX2pWorkoutManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The row is inflated without a parent, so it gets no container layout parameters.
    return ViewDataBinding.<LayoutHrX2pWorkoutManagerItemBinding>inflateInternal(inflater, R.layout.layout_hr_x2p_workout_manager_item, null, false, component);
  }

  public static LayoutHrX2pWorkoutManagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHrX2pWorkoutManagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_hr_x2p_workout_manager_item, because
    // bind picks the class by that layout id.
    return (LayoutHrX2pWorkoutManagerItemBinding)bind(component, view, R.layout.layout_hr_x2p_workout_manager_item);
  }
}
