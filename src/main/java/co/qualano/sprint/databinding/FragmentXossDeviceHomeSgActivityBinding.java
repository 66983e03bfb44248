/*
 * Keeps typed references to every view in fragment_xoss_device_home_sg_activity and the bindable
 * variables its layout expressions read, built on AndroidX ViewDataBinding. Callers get an
 * instance from a static inflate method or from bind on an existing view. The constructor then
 * stores each view once. Device state, naming, firmware and the SG action handler are pushed in
 * through the abstract setters and read back through plain getters. It mirrors the FG binding, but
 * has no storage layout and no model helper variable, and its auto-sync switch is the framework
 * Switch.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants;
import co.qualano.sprint.ui.devices.xoss.sg.device.DeviceHomeSGActionHandler;
import co.qualano.sprint.widget.record.sport.DragStopView;

/**
 * The constructor is protected, so outside subclasses instances come only from the static
 * factories at the bottom.
 */
public abstract class FragmentXossDeviceHomeSgActivityBinding extends ViewDataBinding {
  /**
   * Each view field is final and set exactly once in the constructor; callers can cache these
   * references safely for the binding's lifetime.
   */
  @NonNull
  public final DragStopView controlDragStopView;

  @NonNull
  public final LinearLayout deviceActionActionPanel;

  @NonNull
  public final ProgressBar deviceActionHorProgress;

  @NonNull
  public final TextView deviceActionSyncContent;

  @NonNull
  public final TextView deviceActionTvIndicatorWorkout;

  @NonNull
  public final ImageView deviceStateImgIndicator;

  @NonNull
  public final ProgressBar deviceStateProgress;

  @NonNull
  public final TextView deviceStateTv;

  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final LinearLayout llDeviceState;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Typed as android.widget.Switch, unlike the FG binding's SwitchMaterial, so listeners written
   * for one binding may need adjusting for the other.
   */
  @NonNull
  public final Switch switchAutoSync;

  @NonNull
  public final TextView tvDeviceFirmWareVersion;

  @NonNull
  public final TextView tvDevices;

  @NonNull
  public final TextView tvGoFirmwareUpdate;

  @NonNull
  public final Button tvReConnect;

  @NonNull
  public final TextView tvSatelliteExpiresIn;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button tvUpdate;

  /**
   * Bindable fields stay null by Java default until their setter runs; the getters below return
   * that null unchanged.
   */
  @Bindable
  protected DeviceHomeSGActionHandler mActionHandler;

  @Bindable
  protected String mDeviceModel;

  @Bindable
  protected String mDeviceName;

  /**
   * Boxed so an unset type is null; unboxing before a value is set throws NullPointerException.
   */
  @Bindable
  protected Integer mDeviceType;

  @Bindable
  protected XossDeviceConstants.DeviceUIState mDeviceUIState;

  @Bindable
  protected String mFirmwareVersion;

  /**
   * The first three arguments go to ViewDataBinding; every later argument is copied by position
   * into the same-named field, so the argument order is part of the contract.
   */
  protected FragmentXossDeviceHomeSgActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DragStopView controlDragStopView, LinearLayout deviceActionActionPanel,
      ProgressBar deviceActionHorProgress, TextView deviceActionSyncContent,
      TextView deviceActionTvIndicatorWorkout, ImageView deviceStateImgIndicator,
      ProgressBar deviceStateProgress, TextView deviceStateTv, ImageView imgDevice,
      ImageView imgOption, LinearLayout llDeviceState, SwipeRefreshLayout swipeRefresh,
      Switch switchAutoSync, TextView tvDeviceFirmWareVersion, TextView tvDevices,
      TextView tvGoFirmwareUpdate, Button tvReConnect, TextView tvSatelliteExpiresIn,
      TextView tvStorage, TextView tvTitle, Button tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlDragStopView = controlDragStopView;
    this.deviceActionActionPanel = deviceActionActionPanel;
    this.deviceActionHorProgress = deviceActionHorProgress;
    this.deviceActionSyncContent = deviceActionSyncContent;
    this.deviceActionTvIndicatorWorkout = deviceActionTvIndicatorWorkout;
    this.deviceStateImgIndicator = deviceStateImgIndicator;
    this.deviceStateProgress = deviceStateProgress;
    this.deviceStateTv = deviceStateTv;
    this.imgDevice = imgDevice;
    this.imgOption = imgOption;
    this.llDeviceState = llDeviceState;
    this.swipeRefresh = swipeRefresh;
    this.switchAutoSync = switchAutoSync;
    this.tvDeviceFirmWareVersion = tvDeviceFirmWareVersion;
    this.tvDevices = tvDevices;
    this.tvGoFirmwareUpdate = tvGoFirmwareUpdate;
    this.tvReConnect = tvReConnect;
    this.tvSatelliteExpiresIn = tvSatelliteExpiresIn;
    this.tvStorage = tvStorage;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  /**
   * Abstract, so how the handler reaches the views is left to the concrete subclass;
   * getActionHandler only reads mActionHandler.
   */
  public abstract void setActionHandler(@Nullable DeviceHomeSGActionHandler actionHandler);

  @Nullable
  public DeviceHomeSGActionHandler getActionHandler() {
    return mActionHandler;
  }

  public abstract void setDeviceModel(@Nullable String deviceModel);

  @Nullable
  public String getDeviceModel() {
    return mDeviceModel;
  }

  public abstract void setDeviceName(@Nullable String deviceName);

  @Nullable
  public String getDeviceName() {
    return mDeviceName;
  }

  public abstract void setDeviceType(@Nullable Integer deviceType);

  @Nullable
  public Integer getDeviceType() {
    return mDeviceType;
  }

  /**
   * Whatever state is passed is kept as is; a null state stays null when read back through
   * getDeviceUIState.
   */
  public abstract void setDeviceUIState(
      @Nullable XossDeviceConstants.DeviceUIState deviceUIState);

  @Nullable
  public XossDeviceConstants.DeviceUIState getDeviceUIState() {
    return mDeviceUIState;
  }

  public abstract void setFirmwareVersion(@Nullable String firmwareVersion);

  @Nullable
  public String getFirmwareVersion() {
    return mFirmwareVersion;
  }

  /**
   * Uses DataBindingUtil's default component, so every non-deprecated factory shares whichever
   * component is installed there.
   */
  @NonNull
  public static FragmentXossDeviceHomeSgActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment; the caller is responsible for placing getRoot() in
   * a view hierarchy.
   */
  @NonNull
  public static FragmentXossDeviceHomeSgActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXossDeviceHomeSgActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_xoss_device_home_sg_activity and returns the
    // binding already typed, so no cast is needed here.
    return ViewDataBinding.<FragmentXossDeviceHomeSgActivityBinding>inflateInternal(inflater, R.layout.fragment_xoss_device_home_sg_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentXossDeviceHomeSgActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentXossDeviceHomeSgActivityBinding>inflateInternal(inflater, R.layout.fragment_xoss_device_home_sg_activity, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating; the view must come from the SG layout for the
   * cast in the overload below to succeed.
   */
  public static FragmentXossDeviceHomeSgActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXossDeviceHomeSgActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding ViewDataBinding returns; this cast narrows that general
    // result to the SG binding type.
    return (FragmentXossDeviceHomeSgActivityBinding)bind(component, view, R.layout.fragment_xoss_device_home_sg_activity);
  }
}
