/*
 * Declares the binding for the firmware update layout. It exposes the DonutProgress view and holds
 * a SprintFirmwareUpdateModel and a SprintUpgradeActionHandler as bindable variables, whose
 * setters a concrete subclass must supply. All the static inflate and bind methods resolve to
 * R.layout.activity_sprint_firmware_update, and the shorter overloads fill in DataBindingUtil's
 * default component.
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
import co.qualano.sprint.databinding.sprint.SprintFirmwareUpdateModel;
import co.qualano.sprint.databinding.sprint.SprintUpgradeActionHandler;

import com.github.lzyzsd.circleprogress.DonutProgress;

public abstract class ActivitySprintFirmwareUpdateBinding extends ViewDataBinding {
  @NonNull
  public final DonutProgress donutProgress;

  @Bindable
  protected SprintFirmwareUpdateModel mViewModel;

  @Bindable
  protected SprintUpgradeActionHandler mActionHandler;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observables the subclass can
   * register.
   */
  protected ActivitySprintFirmwareUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DonutProgress donutProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.donutProgress = donutProgress;
  }

  /**
   * Abstract so that the concrete subclass can also register the model for change tracking and
   * request a rebind.
   */
  public abstract void setViewModel(@Nullable SprintFirmwareUpdateModel viewModel);

  @Nullable
  public SprintFirmwareUpdateModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActionHandler(@Nullable SprintUpgradeActionHandler actionHandler);

  @Nullable
  public SprintUpgradeActionHandler getActionHandler() {
    return mActionHandler;
  }

  @NonNull
  public static ActivitySprintFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySprintFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySprintFirmwareUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySprintFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding cast to this type.
    return ViewDataBinding.<ActivitySprintFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_sprint_firmware_update, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivitySprintFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivitySprintFirmwareUpdateBinding>inflateInternal(inflater, R.layout.activity_sprint_firmware_update, null, false, bindingComponent);
  }

  @Deprecated
  public static ActivitySprintFirmwareUpdateBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (ActivitySprintFirmwareUpdateBinding)bind(bindingComponent, view, R.layout.activity_sprint_firmware_update);
  }
}
