/*
 * Typed binding for a workout row, exposing the checkbox and the root LinearLayout and holding two
 * bindable values: the edit-mode flag and the WorkoutStruct to show. The setters are abstract, so
 * a concrete subclass decides how storing a value leads to a view update. The getters only return
 * the last value held in the protected fields. Every factory overload resolves to
 * R.layout.layout_fg_workout_manager_item and fills in DataBindingUtil.getDefaultComponent() when
 * no component is given.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStruct;

/**
 * Binding for one ride row of the device storage list: the checkbox shows in edit mode, then the name and size.
 */
public abstract class LayoutFgWorkoutManagerItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Null until set; subclasses read it through this protected field or through getIsEditMode.
   */
  @Bindable
  protected Boolean mIsEditMode;

  /**
   * Null until setWorkout stores a value.
   */
  @Bindable
  protected WorkoutStruct mWorkout;

  protected LayoutFgWorkoutManagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox,
      LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.llRoot = llRoot;
  }

  /**
   * A subclass supplies the body, so the effect on the views depends on that subclass.
   */
  public abstract void setIsEditMode(@Nullable Boolean isEditMode);

  @Nullable
  public Boolean getIsEditMode() {
    return mIsEditMode;
  }

  public abstract void setWorkout(@Nullable WorkoutStruct workout);

  @Nullable
  public WorkoutStruct getWorkout() {
    return mWorkout;
  }

  /**
   * With attachToRoot false, root only provides layout params and the caller adds the row.
   */
  @NonNull
  public static LayoutFgWorkoutManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFgWorkoutManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFgWorkoutManagerItemBinding>inflateInternal(inflater, R.layout.layout_fg_workout_manager_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFgWorkoutManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFgWorkoutManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so parent layout params are not applied.
    return ViewDataBinding.<LayoutFgWorkoutManagerItemBinding>inflateInternal(inflater, R.layout.layout_fg_workout_manager_item, null, false, component);
  }

  public static LayoutFgWorkoutManagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFgWorkoutManagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding returned for this layout id to this type.
    return (LayoutFgWorkoutManagerItemBinding)bind(component, view, R.layout.layout_fg_workout_manager_item);
  }
}
