/*
 * Declares the twenty-seven view references and ten bindable variables of the
 * activity_xoss_heartrate_bbp layout. The variables include a DeviceBBPActionHandler, a
 * XossDeviceConstants.DeviceUIState, two Integers and several Boolean flags. Each variable has a
 * concrete getter returning its protected field and an abstract setter left to a subclass, which
 * is expected to store the value and schedule rebinding. Views arrive once through the constructor
 * and are kept in final fields. The inflate and bind overloads create or attach an instance for
 * this layout, and the component-free ones use DataBindingUtil.getDefaultComponent().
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
import co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceBBPActionHandler;
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants;
import co.qualano.sprint.widget.BatteryIndicator;
import co.qualano.sprint.widget.NoItemClickLinearLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ActivityXossHeartrateBbpBinding extends ViewDataBinding {
  /**
   * Public final view fields are assigned only in the constructor, so code using the binding reads
   * them directly and cannot swap them.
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

  /**
   * Bindable fields start null and the getters return them unchanged, so callers must handle null
   * until the matching setter has run.
   */
  @Bindable
  protected DeviceBBPActionHandler mActionHandler;

  /**
   * Boxed Integer, so "not set" (null) stays distinct from 0.
   */
  @Bindable
  protected Integer mDeviceType;

  /**
   * Holds a DeviceUIState from XossDeviceConstants. This class only stores it and returns it.
   */
  @Bindable
  protected XossDeviceConstants.DeviceUIState mDeviceUIState;

  /**
   * The Boolean flags are boxed, so null, meaning never set, is distinguishable from false for
   * code that reads them through the getters.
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
   * Nullable Integer. It is stored and returned as given, with no range check in this class.
   */
  @Bindable
  protected Integer mMaxHrAlert;

  /**
   * Many parameters share a type (TextView, LinearLayout, SwitchMaterial), so arguments passed in
   * the wrong order still compile but bind the wrong views.
   */
  protected ActivityXossHeartrateBbpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BatteryIndicator batteryIndicator, TextView bleLog, Button btnSync,
      LinearLayout deviceActionActionPanel, ProgressBar deviceActionHorProgress,
      TextView deviceActionTvIndicatorWorkout, ImageView deviceStateImgIndicator,
      TextView deviceStateTv, TextView heartrateUnitView, TextView heartrateView,
      ImageView imgStateConnecting, LinearLayout llContent, LinearLayout llHeartrate,
      NoItemClickLinearLayout llHeartrateAlert, LinearLayout llParamContent, ImageView logo,
      TextView manufactureName, TextView modelName, TextView spo2,
      SwitchMaterial swHeartrateAlert, SwitchMaterial swPulseOximeter, SwitchMaterial swStep,
      TextView tvGoFirmwareUpdate, TextView tvPulseRate, TextView txtAlert, TextView txtStorage,
      TextView versionName) {
    // _localFieldCount is forwarded unchanged to ViewDataBinding.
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
   * The handler is stored as the layout's action target. As with every abstract setter here, the
   * subclass decides how the change is propagated.
   */
  public abstract void setActionHandler(@Nullable DeviceBBPActionHandler actionHandler);

  @Nullable
  public DeviceBBPActionHandler getActionHandler() {
    return mActionHandler;
  }

  public abstract void setDeviceType(@Nullable Integer deviceType);

  @Nullable
  public Integer getDeviceType() {
    return mDeviceType;
  }

  /**
   * Takes the nested DeviceUIState type, and null is allowed.
   */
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

  /**
   * Accepts null, and getMaxHrAlert returns whatever was last passed.
   */
  public abstract void setMaxHrAlert(@Nullable Integer maxHrAlert);

  @Nullable
  public Integer getMaxHrAlert() {
    return mMaxHrAlert;
  }

  @NonNull
  public static ActivityXossHeartrateBbpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXossHeartrateBbpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityXossHeartrateBbpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXossHeartrateBbpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true, and returns this
    // layout's binding.
    return ViewDataBinding.<ActivityXossHeartrateBbpBinding>inflateInternal(inflater, R.layout.activity_xoss_heartrate_bbp, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityXossHeartrateBbpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller must add the returned root view.
    return ViewDataBinding.<ActivityXossHeartrateBbpBinding>inflateInternal(inflater, R.layout.activity_xoss_heartrate_bbp, null, false, component);
  }

  @Deprecated
  public static ActivityXossHeartrateBbpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this binding type expects the view to be the root of this layout.
    return (ActivityXossHeartrateBbpBinding)bind(component, view, R.layout.activity_xoss_heartrate_bbp);
  }
}
