/*
 * Exposes the four views of the activity_workout_edit layout: the title and description edit
 * fields and the save and delete buttons. It also holds a bindable WorkoutEditDataModel that
 * supplies the text shown in the two fields. Callers get an instance through the bind or inflate
 * overloads, which all end in the base class with this layout's id. They then give it a model
 * through setViewModel, which the subclass implements.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.history.WorkoutEditDataModel;

public abstract class ActivityWorkoutEditBinding extends ViewDataBinding {

  @NonNull
  public final EditText WorkoutDesc;

  @NonNull
  public final EditText WorkoutTitle;

  @NonNull
  public final Button workoutEditDelete;

  @NonNull
  public final Button workoutEditSave;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it as it is. It
   * stays null until setViewModel is first called.
   */
  @Bindable
  protected WorkoutEditDataModel mViewModel;

  protected ActivityWorkoutEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText WorkoutDesc, EditText WorkoutTitle, Button workoutEditDelete, Button workoutEditSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.WorkoutDesc = WorkoutDesc;
    this.WorkoutTitle = WorkoutTitle;
    this.workoutEditDelete = workoutEditDelete;
    this.workoutEditSave = workoutEditSave;
  }

  @Nullable
  public WorkoutEditDataModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation does more than store the reference: it registers for the model's change
   * notifications, marks the model dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable WorkoutEditDataModel viewModel);

  public static ActivityWorkoutEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkoutEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWorkoutEditBinding) bind(component, view, R.layout.activity_workout_edit);
  }

  @NonNull
  public static ActivityWorkoutEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkoutEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the LayoutInflater does not apply the layout parameters of the layout's root
    // element against any container.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityWorkoutEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkoutEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout's id goes to inflateInternal, and the result is cast from the general
    // ViewDataBinding type.
    return (ActivityWorkoutEditBinding) inflateInternal(inflater, R.layout.activity_workout_edit, root,
        attachToRoot, component);
  }
}
