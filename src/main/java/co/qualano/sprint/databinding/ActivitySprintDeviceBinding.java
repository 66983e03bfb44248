/*
 * Typed access to the activity_sprint_device layout. Five views with ids become final fields, and
 * two @Bindable variables hold an action handler and a view model. The setters are abstract, so a
 * subclass decides how a new value reaches the views. The getters return the protected fields,
 * which stay null until a setter assigns them. All inflate and bind overloads resolve to
 * R.layout.activity_sprint_device.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.sprint.SprintHomeViewModel;
import co.qualano.sprint.ui.sprint.SprintHomeUI.SprintHomeActionHandler;

/**
 * Binding base for the bike computer home screen.
 */
public abstract class ActivitySprintDeviceBinding extends ViewDataBinding {
  /**
   * The view fields are set once in the constructor and marked non-null, so callers can use them
   * without checks.
   */
  @NonNull
  public final TextView ctSprintActionItemSettingsRemainder;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvDevices;

  /**
   * Typed as a LinearLayout, not a TextView, so only View and ViewGroup methods apply to it.
   */
  @NonNull
  public final LinearLayout tvTipSyncStrava;

  @Bindable
  protected SprintHomeActionHandler mActionHandler;

  @Bindable
  protected SprintHomeViewModel mViewModel;

  /**
   * The subclass passes the views already cast from its bindings array, in this parameter order.
   */
  protected ActivitySprintDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ctSprintActionItemSettingsRemainder,
      ImageView ivAvatar,
      TextView tvBadge,
      TextView tvDevices,
      LinearLayout tvTipSyncStrava) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctSprintActionItemSettingsRemainder = ctSprintActionItemSettingsRemainder;
    this.ivAvatar = ivAvatar;
    this.tvBadge = tvBadge;
    this.tvDevices = tvDevices;
    this.tvTipSyncStrava = tvTipSyncStrava;
  }

  public abstract void setActionHandler(@Nullable SprintHomeActionHandler actionHandler);

  @Nullable
  public SprintHomeActionHandler getActionHandler() {
    return mActionHandler;
  }

  public abstract void setViewModel(@Nullable SprintHomeViewModel viewModel);

  @Nullable
  public SprintHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySprintDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component; attachToRoot decides whether the tree is added to root or
    // root only sizes it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySprintDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySprintDeviceBinding>inflateInternal(inflater, R.layout.activity_sprint_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySprintDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySprintDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the tree stands alone, with no parent layout parameters.
    return ViewDataBinding.<ActivitySprintDeviceBinding>inflateInternal(inflater, R.layout.activity_sprint_device, null, false, component);
  }

  public static ActivitySprintDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySprintDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing activity_sprint_device tree; the cast relies on the view coming from that
    // layout.
    return (ActivitySprintDeviceBinding)bind(component, view, R.layout.activity_sprint_device);
  }
}
