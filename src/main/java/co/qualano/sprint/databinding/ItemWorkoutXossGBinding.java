/*
 * Defines the bound-view contract for a workout sync row: five public views, one bindable sync
 * item and its abstract setter. Instances come from inflate, which builds the item_workout_xoss_g
 * layout, or from bind, which wraps a view already inflated from it. Setting the item then lets
 * the concrete binding fill the row and keep it in step with the item's changes.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.sprint.DeviceSyncItem;

public abstract class ItemWorkoutXossGBinding extends ViewDataBinding {
  /**
   * Status icon, progress bar and three text views are public so callers can reach them directly.
   */
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ProgressBar pbSync;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvStatus;

  /**
   * Set it through setSyncItem, which also starts observing the item; assigning the field directly
   * skips both the observation and the refresh.
   */
  @Bindable
  protected DeviceSyncItem mSyncItem;

  /**
   * Receives the five views already located in the inflated hierarchy, in the order the concrete
   * binding maps them.
   */
  protected ItemWorkoutXossGBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatus, ProgressBar pbSync, TextView tvDate, TextView tvDistance,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.pbSync = pbSync;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvStatus = tvStatus;
  }

  public abstract void setSyncItem(@Nullable DeviceSyncItem syncItem);

  @Nullable
  public DeviceSyncItem getSyncItem() {
    return mSyncItem;
  }

  /**
   * Uses the default binding component; pass attachToRoot false when a list adapter adds the row
   * itself.
   */
  @NonNull
  public static ItemWorkoutXossGBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWorkoutXossGBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWorkoutXossGBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWorkoutXossGBinding>inflateInternal(inflater, R.layout.item_workout_xoss_g, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemWorkoutXossGBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWorkoutXossGBinding>inflateInternal(inflater, R.layout.item_workout_xoss_g, null, false, component);
  }

  /**
   * The view must come from item_workout_xoss_g, because the binding is looked up by that layout
   * id.
   */
  public static ItemWorkoutXossGBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorkoutXossGBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWorkoutXossGBinding)bind(component, view, R.layout.item_workout_xoss_g);
  }
}
