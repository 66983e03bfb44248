/*
 * Binds the activity_xoss_heartrate layout to typed view fields and five nullable values that
 * decide what the heart-rate screen shows. The static inflate and bind methods pass the layout id
 * to ViewDataBinding, which builds the binding object. Callers then push device state through the
 * abstract setters and read it back through getters that only return the protected fields. The
 * fourteen view fields are final, so the view they hold is fixed when the binding is constructed.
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
import co.qualano.sprint.widget.BatteryIndicator;

import com.google.android.material.switchmaterial.SwitchMaterial;

import im.evrolio.lib.devices.ble.ble.characteristic.BodySensorLocation;

/**
 * View references are public and final; the bound values are protected so that a subclass can
 * write them from inside its setters.
 */
public abstract class ActivityXossHeartrateBinding extends ViewDataBinding {
  @NonNull
  public final BatteryIndicator batteryIndicator;

  @NonNull
  public final SwitchMaterial heartrateSwitcher;

  @NonNull
  public final TextView heartrateUnitView;

  @NonNull
  public final TextView heartrateView;

  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHeartrate;

  @NonNull
  public final LinearLayout llHrAlarm;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView manufactureName;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final TextView tvHeartrateAlarm;

  @NonNull
  public final TextView unbindBtn;

  @NonNull
  public final TextView versionName;

  @Bindable
  protected Boolean mIsXossDevice;

  @Bindable
  protected Boolean mIsAlertSupport;

  @Bindable
  protected String mDeviceName;

  @Bindable
  protected Boolean mIsAlarEnable;

  @Bindable
  protected BodySensorLocation mBodySensorLocation;

  /**
   * The root view, component and _localFieldCount go to ViewDataBinding, and each view is stored
   * as given. Many parameters share a type, eight of them TextView, so two swapped arguments would
   * still compile but would point the wrong field at the wrong view.
   */
  protected ActivityXossHeartrateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BatteryIndicator batteryIndicator, SwitchMaterial heartrateSwitcher,
      TextView heartrateUnitView, TextView heartrateView, LinearLayout llAlarm,
      LinearLayout llContent, LinearLayout llHeartrate, LinearLayout llHrAlarm, ImageView logo,
      TextView manufactureName, TextView modelName, TextView tvHeartrateAlarm, TextView unbindBtn,
      TextView versionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryIndicator = batteryIndicator;
    this.heartrateSwitcher = heartrateSwitcher;
    this.heartrateUnitView = heartrateUnitView;
    this.heartrateView = heartrateView;
    this.llAlarm = llAlarm;
    this.llContent = llContent;
    this.llHeartrate = llHeartrate;
    this.llHrAlarm = llHrAlarm;
    this.logo = logo;
    this.manufactureName = manufactureName;
    this.modelName = modelName;
    this.tvHeartrateAlarm = tvHeartrateAlarm;
    this.unbindBtn = unbindBtn;
    this.versionName = versionName;
  }

  /**
   * Abstract so the implementing class can both store the value and schedule a UI refresh. The
   * matching getter only reads the field and triggers nothing.
   */
  public abstract void setIsXossDevice(@Nullable Boolean isXossDevice);

  @Nullable
  public Boolean getIsXossDevice() {
    return mIsXossDevice;
  }

  public abstract void setIsAlertSupport(@Nullable Boolean isAlertSupport);

  @Nullable
  public Boolean getIsAlertSupport() {
    return mIsAlertSupport;
  }

  public abstract void setDeviceName(@Nullable String deviceName);

  @Nullable
  public String getDeviceName() {
    return mDeviceName;
  }

  public abstract void setIsAlarEnable(@Nullable Boolean isAlarEnable);

  @Nullable
  public Boolean getIsAlarEnable() {
    return mIsAlarEnable;
  }

  public abstract void setBodySensorLocation(@Nullable BodySensorLocation bodySensorLocation);

  @Nullable
  public BodySensorLocation getBodySensorLocation() {
    return mBodySensorLocation;
  }

  @NonNull
  public static ActivityXossHeartrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A parent lets the inflated root take layout params from it; with attachToParent true the root
   * is also added to that parent.
   */
  @NonNull
  public static ActivityXossHeartrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXossHeartrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The inflate paths shown all end in this call or the one at 162, each with the
    // activity_xoss_heartrate layout id.
    return ViewDataBinding.<ActivityXossHeartrateBinding>inflateInternal(inflater, R.layout.activity_xoss_heartrate, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityXossHeartrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityXossHeartrateBinding>inflateInternal(inflater, R.layout.activity_xoss_heartrate, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The cast at 172 relies on that view having come from
   * activity_xoss_heartrate.
   */
  public static ActivityXossHeartrateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXossHeartrateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityXossHeartrateBinding)bind(component, view, R.layout.activity_xoss_heartrate);
  }
}
