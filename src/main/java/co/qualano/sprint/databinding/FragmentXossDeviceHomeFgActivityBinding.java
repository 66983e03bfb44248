/*
 * Keeps typed references to every view in fragment_xoss_device_home_fg_activity, plus the bindable
 * variables its layout expressions read, on top of AndroidX data binding's ViewDataBinding. An
 * instance comes from a static inflate method, which builds a new view tree, or from bind, which
 * wraps a view already inflated from this layout. Either way the constructor fixes each view
 * reference once. After that, the abstract setters push device name, model, type, UI state,
 * firmware version, a model helper and an action handler into the binding. Each getter only
 * returns its protected field.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants;
import co.qualano.sprint.ui.devices.xoss.fg.device.DeviceHomeFGActionHandler;
import co.qualano.sprint.utils.XossModelUtil;
import co.qualano.sprint.widget.AlphaLinearLayout;
import co.qualano.sprint.widget.record.sport.DragStopView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Abstract with a protected constructor, so code outside subclasses obtains instances only through
 * the static inflate and bind factories at the end of the class.
 */
public abstract class FragmentXossDeviceHomeFgActivityBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so a reference read here stays
   * the same for the whole life of this binding object.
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

  /**
   * The one view typed as the app's AlphaLinearLayout; the SG binding in this package has no
   * storage container field at all.
   */
  @NonNull
  public final AlphaLinearLayout llStorage;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A Material SwitchMaterial, where the SG binding uses the framework Switch, so code shared
   * between the two screens cannot assume one switch type.
   */
  @NonNull
  public final SwitchMaterial switchAutoSync;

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
   * Protected so the concrete subclass's setters can write them; each is null by Java default
   * until its setter runs, so getters and layout expressions see null before the first set.
   */
  @Bindable
  protected String mDeviceModel;

  @Bindable
  protected String mDeviceName;

  /**
   * Boxed Integer rather than int so "not set yet" is representable as null; auto-unboxing it
   * before a value is set throws NullPointerException.
   */
  @Bindable
  protected Integer mDeviceType;

  @Bindable
  protected XossDeviceConstants.DeviceUIState mDeviceUIState;

  /**
   * This helper variable exists only in this FG binding; the SG binding declares the other
   * bindable variables but not this one.
   */
  @Bindable
  protected XossModelUtil mXossModelUtil;

  @Bindable
  protected String mFirmwareVersion;

  @Bindable
  protected DeviceHomeFGActionHandler mActionHandler;

  /**
   * _bindingComponent and _localFieldCount pass straight to ViewDataBinding; the view arguments
   * are stored by position into the same-named fields, so their order must match the parameter
   * list exactly.
   */
  protected FragmentXossDeviceHomeFgActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DragStopView controlDragStopView, LinearLayout deviceActionActionPanel,
      ProgressBar deviceActionHorProgress, TextView deviceActionSyncContent,
      TextView deviceActionTvIndicatorWorkout, ImageView deviceStateImgIndicator,
      ProgressBar deviceStateProgress, TextView deviceStateTv, ImageView imgDevice,
      ImageView imgOption, LinearLayout llDeviceState, AlphaLinearLayout llStorage,
      SwipeRefreshLayout swipeRefresh, SwitchMaterial switchAutoSync,
      TextView tvDeviceFirmWareVersion, TextView tvDevices, TextView tvGoFirmwareUpdate,
      Button tvReConnect, TextView tvSatelliteExpiresIn, TextView tvStorage, TextView tvTitle,
      Button tvUpdate) {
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
    this.llStorage = llStorage;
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
   * Abstract, so how a new model reaches the views is left to the concrete subclass;
   * getDeviceModel just returns mDeviceModel, null until something is stored.
   */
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

  public abstract void setDeviceUIState(
      @Nullable XossDeviceConstants.DeviceUIState deviceUIState);

  @Nullable
  public XossDeviceConstants.DeviceUIState getDeviceUIState() {
    return mDeviceUIState;
  }

  public abstract void setXossModelUtil(@Nullable XossModelUtil xossModelUtil);

  @Nullable
  public XossModelUtil getXossModelUtil() {
    return mXossModelUtil;
  }

  public abstract void setFirmwareVersion(@Nullable String firmwareVersion);

  @Nullable
  public String getFirmwareVersion() {
    return mFirmwareVersion;
  }

  /**
   * The handler is held as a plain reference; replacing it, or passing null, changes what the
   * getter returns from then on.
   */
  public abstract void setActionHandler(@Nullable DeviceHomeFGActionHandler actionHandler);

  @Nullable
  public DeviceHomeFGActionHandler getActionHandler() {
    return mActionHandler;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component, so any
   * component installed there applies to bindings created here.
   */
  @NonNull
  public static FragmentXossDeviceHomeFgActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the new root is left detached and the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentXossDeviceHomeFgActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.fragment_xoss_device_home_fg_activity with the given parent
   * and attach flag and returns it typed as this binding.
   */
  @NonNull
  @Deprecated
  public static FragmentXossDeviceHomeFgActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentXossDeviceHomeFgActivityBinding>inflateInternal(inflater, R.layout.fragment_xoss_device_home_fg_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentXossDeviceHomeFgActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentXossDeviceHomeFgActivityBinding>inflateInternal(inflater, R.layout.fragment_xoss_device_home_fg_activity, null, false, component);
  }

  /**
   * Use this when the view tree already exists, for example a view inflated from this layout
   * elsewhere, rather than inflating a second copy.
   */
  public static FragmentXossDeviceHomeFgActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXossDeviceHomeFgActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind looks up the binding for this layout id; the cast narrows its general
    // return type to this class, so the view must come from the same layout.
    return (FragmentXossDeviceHomeFgActivityBinding)bind(component, view, R.layout.fragment_xoss_device_home_fg_activity);
  }
}
