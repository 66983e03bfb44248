/*
 * Holds typed references to the views of the activity_xoss_heartrate_x2_pro layout, plus a set of
 * bindable state values for that screen. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which builds or reuses the view tree and returns the concrete subclass. That
 * subclass hands the views it found to the protected constructor. Callers push state through the
 * abstract setters, whose implementation decides how values reach the views. The getters return
 * the protected fields the subclass keeps.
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

import co.qualano.sprint.R;
import co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceX2ProActionHandler;
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants;
import co.qualano.sprint.widget.BatteryIndicator;
import co.qualano.sprint.widget.NoItemClickLinearLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Abstract because storing variables and refreshing views is left to the subclass; this type fixes
 * only the view fields and the accessor signatures.
 */
public abstract class ActivityXossHeartrateX2ProBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so it refers to the same view
   * for the whole life of the binding.
   */
  @NonNull
  public final BatteryIndicator batteryIndicator;

  @NonNull
  public final TextView bleLog;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final LinearLayout deviceActionActionPanel;

  @NonNull
  public final ProgressBar deviceActionHorProgress;

  @NonNull
  public final TextView deviceActionTvIndicatorWorkout;

  @NonNull
  public final ImageView deviceStateImgIndicator;

  @NonNull
  public final TextView deviceStateTv;

  @NonNull
  public final TextView heartrateUnitView;

  @NonNull
  public final TextView heartrateView;

  @NonNull
  public final ImageView imgStateConnecting;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHeartrate;

  /**
   * Typed as the app's NoItemClickLinearLayout rather than a plain LinearLayout, so callers get
   * that widget's own API without a cast.
   */
  @NonNull
  public final NoItemClickLinearLayout llHeartrateAlert;

  @NonNull
  public final LinearLayout llParamContent;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView manufactureName;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final TextView spo2;

  @NonNull
  public final SwitchMaterial swHeartrateAlert;

  @NonNull
  public final SwitchMaterial swPulseOximeter;

  @NonNull
  public final SwitchMaterial swStep;

  @NonNull
  public final TextView tvGoFirmwareUpdate;

  @NonNull
  public final TextView tvPulseRate;

  @NonNull
  public final TextView txtAlert;

  @NonNull
  public final TextView txtStorage;

  @NonNull
  public final TextView versionName;

  @Bindable
  protected DeviceX2ProActionHandler mActionHandler;

  @Bindable
  protected Integer mDeviceType;

  @Bindable
  protected XossDeviceConstants.DeviceUIState mDeviceUIState;

  /**
   * This is a boxed Boolean, so reading it through auto-unboxing throws NullPointerException while
   * it is still null; compare it with Boolean.TRUE instead.
   */
  @Bindable
  protected Boolean mIsAlarEnable;

  @Bindable
  protected Boolean mIsDeviceInit;

  @Bindable
  protected Boolean mIsManualMode;

  @Bindable
  protected Boolean mIsManualRecording;

  @Bindable
  protected Boolean mIsPLXDevice;

  @Bindable
  protected Boolean mIsStepRecordEnable;

  /**
   * A boxed Integer, so null (never set, or set to null) differs from 0; unboxing it while null
   * throws.
   */
  @Bindable
  protected Integer mMaxHrAlert;

  /**
   * Parameter order is a contract with the subclass, which passes views positionally; reordering
   * parameters here without changing the subclass would silently assign views to the wrong fields
   * or fail a cast.
   */
  protected ActivityXossHeartrateX2ProBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BatteryIndicator batteryIndicator, TextView bleLog, Button btnSync,
      LinearLayout deviceActionActionPanel, ProgressBar deviceActionHorProgress,
      TextView deviceActionTvIndicatorWorkout, ImageView deviceStateImgIndicator,
      TextView deviceStateTv, TextView heartrateUnitView, TextView heartrateView,
      ImageView imgStateConnecting, LinearLayout llContent, LinearLayout llHeartrate,
      NoItemClickLinearLayout llHeartrateAlert, LinearLayout llParamContent, ImageView logo,
      TextView manufactureName, TextView modelName, TextView spo2,
      SwitchMaterial swHeartrateAlert, SwitchMaterial swPulseOximeter, SwitchMaterial swStep,
      TextView tvGoFirmwareUpdate, TextView tvPulseRate, TextView txtAlert, TextView txtStorage,
      TextView versionName) {
    // _localFieldCount goes to ViewDataBinding, which sizes its per-field observer tracking from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryIndicator = batteryIndicator;
    this.bleLog = bleLog;
    this.btnSync = btnSync;
    this.deviceActionActionPanel = deviceActionActionPanel;
    this.deviceActionHorProgress = deviceActionHorProgress;
    this.deviceActionTvIndicatorWorkout = deviceActionTvIndicatorWorkout;
    this.deviceStateImgIndicator = deviceStateImgIndicator;
    this.deviceStateTv = deviceStateTv;
    this.heartrateUnitView = heartrateUnitView;
    this.heartrateView = heartrateView;
    this.imgStateConnecting = imgStateConnecting;
    this.llContent = llContent;
    this.llHeartrate = llHeartrate;
    this.llHeartrateAlert = llHeartrateAlert;
    this.llParamContent = llParamContent;
    this.logo = logo;
    this.manufactureName = manufactureName;
    this.modelName = modelName;
    this.spo2 = spo2;
    this.swHeartrateAlert = swHeartrateAlert;
    this.swPulseOximeter = swPulseOximeter;
    this.swStep = swStep;
    this.tvGoFirmwareUpdate = tvGoFirmwareUpdate;
    this.tvPulseRate = tvPulseRate;
    this.txtAlert = txtAlert;
    this.txtStorage = txtStorage;
    this.versionName = versionName;
  }

  /**
   * Only declared here; the subclass stores the handler and chooses when the views are refreshed.
   */
  public abstract void setActionHandler(@Nullable DeviceX2ProActionHandler actionHandler);

  @Nullable
  public DeviceX2ProActionHandler getActionHandler() {
    // Returns the handler last stored by the subclass, or null before any setter call.
    return mActionHandler;
  }

  public abstract void setDeviceType(@Nullable Integer deviceType);

  @Nullable
  public Integer getDeviceType() {
    return mDeviceType;
  }

  public abstract void setDeviceUIState(@Nullable XossDeviceConstants.DeviceUIState deviceUIState);

  @Nullable
  public XossDeviceConstants.DeviceUIState getDeviceUIState() {
    return mDeviceUIState;
  }

  public abstract void setIsAlarEnable(@Nullable Boolean isAlarEnable);

  @Nullable
  public Boolean getIsAlarEnable() {
    return mIsAlarEnable;
  }

  public abstract void setIsDeviceInit(@Nullable Boolean isDeviceInit);

  @Nullable
  public Boolean getIsDeviceInit() {
    return mIsDeviceInit;
  }

  public abstract void setIsManualMode(@Nullable Boolean isManualMode);

  @Nullable
  public Boolean getIsManualMode() {
    return mIsManualMode;
  }

  public abstract void setIsManualRecording(@Nullable Boolean isManualRecording);

  @Nullable
  public Boolean getIsManualRecording() {
    return mIsManualRecording;
  }

  public abstract void setIsPLXDevice(@Nullable Boolean isPLXDevice);

  @Nullable
  public Boolean getIsPLXDevice() {
    return mIsPLXDevice;
  }

  public abstract void setIsStepRecordEnable(@Nullable Boolean isStepRecordEnable);

  @Nullable
  public Boolean getIsStepRecordEnable() {
    return mIsStepRecordEnable;
  }

  public abstract void setMaxHrAlert(@Nullable Integer maxHrAlert);

  @Nullable
  public Integer getMaxHrAlert() {
    return mMaxHrAlert;
  }

  /**
   * Uses the default binding component and no parent, so the inflated root is returned unattached.
   */
  @NonNull
  public static ActivityXossHeartrateX2ProBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root, when given, supplies layout parameters; attachToRoot true also adds the inflated view to
   * root.
   */
  @NonNull
  public static ActivityXossHeartrateX2ProBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument component overload, so the layout id
   * appears only in these two calls.
   */
  @Deprecated
  @NonNull
  public static ActivityXossHeartrateX2ProBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type directly.
    return ViewDataBinding.<ActivityXossHeartrateX2ProBinding>inflateInternal(
        inflater, R.layout.activity_xoss_heartrate_x2_pro, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityXossHeartrateX2ProBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false, e.g. for
    // setContentView after inflation.
    return ViewDataBinding.<ActivityXossHeartrateX2ProBinding>inflateInternal(
        inflater, R.layout.activity_xoss_heartrate_x2_pro, null, false, component);
  }

  /**
   * For a view tree that already exists; binds it with the default component instead of inflating.
   */
  public static ActivityXossHeartrateX2ProBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXossHeartrateX2ProBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view against this layout id through the library's bind, then
    // narrows it to this type.
    return (ActivityXossHeartrateX2ProBinding)bind(component, view, R.layout.activity_xoss_heartrate_x2_pro);
  }
}
