/*
 * Binding base for layout_sg_workout_manager_item: it exposes the checkbox, an llAttention
 * container and the root row, and holds two bindable inputs, a Workout and an edit-mode flag. The
 * inputs are written through abstract setters that a concrete subclass implements; the getters
 * only return the stored values, which stay null until first set. Static factories inflate the
 * layout or bind an already inflated view, and the overloads without a component forward with
 * DataBindingUtil.getDefaultComponent().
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
import co.qualano.sprint.widget.NoItemClickLinearLayout;

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.Workout;

public abstract class LayoutSgWorkoutManagerItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  /**
   * Public for callers to reach directly; nothing in this class reads it.
   */
  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final NoItemClickLinearLayout llRoot;

  /**
   * Null until setIsEditMode runs; the getter returns it unchanged.
   */
  @Bindable
  protected Boolean mIsEditMode;

  /**
   * Null until setWorkout runs; the getter returns it unchanged.
   */
  @Bindable
  protected Workout mWorkout;

  /**
   * The three views are stored as given, so a subclass must pass them in this order.
   */
  protected LayoutSgWorkoutManagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, LinearLayout llAttention,
      NoItemClickLinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.llAttention = llAttention;
    this.llRoot = llRoot;
  }

  /**
   * The field only changes through a subclass implementation of this setter.
   */
  public abstract void setIsEditMode(@Nullable Boolean isEditMode);

  @Nullable
  public Boolean getIsEditMode() {
    return mIsEditMode;
  }

  /**
   * As with the edit flag, only a subclass implementation writes mWorkout.
   */
  public abstract void setWorkout(@Nullable Workout workout);

  @Nullable
  public Workout getWorkout() {
    return mWorkout;
  }

  @NonNull
  public static LayoutSgWorkoutManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutSgWorkoutManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutSgWorkoutManagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_sg_workout_manager_item, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutSgWorkoutManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root joins root at once; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutSgWorkoutManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutSgWorkoutManagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_sg_workout_manager_item, root, attachToRoot, bindingComponent);
  }

  public static LayoutSgWorkoutManagerItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutSgWorkoutManagerItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding class; the result is cast to this type.
    return (LayoutSgWorkoutManagerItemBinding)bind(bindingComponent, view, R.layout.layout_sg_workout_manager_item);
  }
}
