/*
 * Exposes the views of the activity_light_nebula_device layout as final fields and holds two
 * bindable values, a LightDeviceState and a LightMachineStatus, that drive those views. The static
 * inflate and bind methods hand the layout resource to ViewDataBinding, which returns the concrete
 * subclass. The setters are abstract, so only that subclass decides how a new value marks views
 * for rebinding. Callers inflate or bind once, keep the returned object, then push state through
 * setDeviceState and setMachineStatus; the getters only return the last stored value.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.devices.xoss.nebula.LightDeviceState;
import co.qualano.sprint.widget.AlphaLinearLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import im.evrolio.lib.devices.ble.ble.characteristic.light.LightMachineStatus;

public abstract class ActivityLightNebulaDeviceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final ImageView imgCharging;

  @NonNull
  public final ImageView imgLightSwitcher;

  @NonNull
  public final ImageView imgNavLeft;

  @NonNull
  public final ImageView imgNavRight;

  @NonNull
  public final AlphaLinearLayout llAnimations;

  @NonNull
  public final AlphaLinearLayout llAutoSleep;

  @NonNull
  public final LinearLayout llNav;

  @NonNull
  public final ImageView llTeam;

  @NonNull
  public final AlphaLinearLayout llUpdate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchMaterial swBrake;

  @NonNull
  public final SwitchMaterial swNav;

  @NonNull
  public final SwitchMaterial swTeam;

  @NonNull
  public final TextView tvDeviceState;

  @NonNull
  public final TextView tvGoFirmwareUpdate;

  @NonNull
  public final TextView tvTeamFlash;

  /**
   * Last value passed to setDeviceState, null until then; the subclass treats null like any state
   * other than UNCONNECTED.
   */
  @Bindable
  protected LightDeviceState mDeviceState;

  /**
   * Last value passed to setMachineStatus; the subclass reads its function status and mode on each
   * rebind and falls back to false and 0 defaults when it is null.
   */
  @Bindable
  protected LightMachineStatus mMachineStatus;

  /**
   * Receives every view already located by the subclass from its bindings array; _localFieldCount
   * is the number of observed fields, which the subclass passes as zero.
   */
  protected ActivityLightNebulaDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout content, ImageView imgBattery, ImageView imgCharging,
      ImageView imgLightSwitcher, ImageView imgNavLeft, ImageView imgNavRight,
      AlphaLinearLayout llAnimations, AlphaLinearLayout llAutoSleep, LinearLayout llNav,
      ImageView llTeam, AlphaLinearLayout llUpdate, ProgressBar progressBar,
      RecyclerView recyclerView, SwitchMaterial swBrake, SwitchMaterial swNav,
      SwitchMaterial swTeam, TextView tvDeviceState, TextView tvGoFirmwareUpdate,
      TextView tvTeamFlash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.imgBattery = imgBattery;
    this.imgCharging = imgCharging;
    this.imgLightSwitcher = imgLightSwitcher;
    this.imgNavLeft = imgNavLeft;
    this.imgNavRight = imgNavRight;
    this.llAnimations = llAnimations;
    this.llAutoSleep = llAutoSleep;
    this.llNav = llNav;
    this.llTeam = llTeam;
    this.llUpdate = llUpdate;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swBrake = swBrake;
    this.swNav = swNav;
    this.swTeam = swTeam;
    this.tvDeviceState = tvDeviceState;
    this.tvGoFirmwareUpdate = tvGoFirmwareUpdate;
    this.tvTeamFlash = tvTeamFlash;
  }

  @Nullable
  public LightDeviceState getDeviceState() {
    return mDeviceState;
  }

  /**
   * Abstract so the implementation can set its device-state dirty bit and request a rebind along
   * with storing the value.
   */
  public abstract void setDeviceState(@Nullable LightDeviceState deviceState);

  @Nullable
  public LightMachineStatus getMachineStatus() {
    return mMachineStatus;
  }

  /**
   * Abstract for the same reason as setDeviceState, using the machine-status dirty bit instead.
   */
  public abstract void setMachineStatus(@Nullable LightMachineStatus machineStatus);

  @NonNull
  public static ActivityLightNebulaDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLightNebulaDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLightNebulaDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it, per LayoutInflater rules.
    return ViewDataBinding.<ActivityLightNebulaDeviceBinding>inflateInternal(inflater, R.layout.activity_light_nebula_device, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLightNebulaDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view itself, for example
    // with setContentView.
    return ViewDataBinding.<ActivityLightNebulaDeviceBinding>inflateInternal(inflater, R.layout.activity_light_nebula_device, null, false, component);
  }

  public static ActivityLightNebulaDeviceBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLightNebulaDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_light_nebula_device.
    return (ActivityLightNebulaDeviceBinding)bind(component, view, R.layout.activity_light_nebula_device);
  }
}
