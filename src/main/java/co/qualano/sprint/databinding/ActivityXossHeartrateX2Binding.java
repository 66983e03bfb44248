/*
 * Binds the activity_xoss_heartrate_x2 layout to twenty-two typed view fields and two nullable
 * flags for step recording and the alarm. As in the other binding, the static inflate and bind
 * methods give the layout id to ViewDataBinding. Callers set the flags through the abstract
 * setters, whose implementation also refreshes the views, and read them back through plain
 * getters. The view fields are final and are assigned only in the constructor.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import co.qualano.sprint.widget.BatteryIndicator;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Buttons, the edit field, the progress bar and the step views are exposed for the screen to drive
 * directly. Only the two Boolean values are bound through setters.
 */
public abstract class ActivityXossHeartrateX2Binding extends ViewDataBinding {
  @NonNull
  public final BatteryIndicator batteryIndicator;

  @NonNull
  public final TextView bleLog;

  @NonNull
  public final Button btnSetAlert;

  @NonNull
  public final Button btnStartRecord;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final EditText etMaxAlert;

  @NonNull
  public final SwitchMaterial heartrateSwitcher;

  @NonNull
  public final TextView heartrateUnitView;

  @NonNull
  public final TextView heartrateView;

  @NonNull
  public final ImageView imgRefreshStep;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHeartrate;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView manufactureName;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final ProgressBar progressMemory;

  @NonNull
  public final SwitchMaterial swStep;

  @NonNull
  public final TextView txtAllSteps;

  @NonNull
  public final TextView txtCurrStepRate;

  @NonNull
  public final TextView txtStorage;

  @NonNull
  public final TextView unbindBtn;

  @NonNull
  public final TextView versionName;

  /**
   * Both values may be null. The getters return them unchanged, so callers must handle null
   * themselves.
   */
  @Bindable
  protected Boolean mIsStepRecordEnable;

  @Bindable
  protected Boolean mIsAlarEnable;

  /**
   * Stores each view as passed. With twenty-two parameters, most of them TextView, a swapped pair
   * would still compile, so the order must follow the field list.
   */
  protected ActivityXossHeartrateX2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, BatteryIndicator batteryIndicator, TextView bleLog, Button btnSetAlert,
      Button btnStartRecord, Button btnSync, EditText etMaxAlert, SwitchMaterial heartrateSwitcher,
      TextView heartrateUnitView, TextView heartrateView, ImageView imgRefreshStep,
      LinearLayout llContent, LinearLayout llHeartrate, ImageView logo, TextView manufactureName,
      TextView modelName, ProgressBar progressMemory, SwitchMaterial swStep, TextView txtAllSteps,
      TextView txtCurrStepRate, TextView txtStorage, TextView unbindBtn, TextView versionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryIndicator = batteryIndicator;
    this.bleLog = bleLog;
    this.btnSetAlert = btnSetAlert;
    this.btnStartRecord = btnStartRecord;
    this.btnSync = btnSync;
    this.etMaxAlert = etMaxAlert;
    this.heartrateSwitcher = heartrateSwitcher;
    this.heartrateUnitView = heartrateUnitView;
    this.heartrateView = heartrateView;
    this.imgRefreshStep = imgRefreshStep;
    this.llContent = llContent;
    this.llHeartrate = llHeartrate;
    this.logo = logo;
    this.manufactureName = manufactureName;
    this.modelName = modelName;
    this.progressMemory = progressMemory;
    this.swStep = swStep;
    this.txtAllSteps = txtAllSteps;
    this.txtCurrStepRate = txtCurrStepRate;
    this.txtStorage = txtStorage;
    this.unbindBtn = unbindBtn;
    this.versionName = versionName;
  }

  /**
   * Abstract because storing the value is not enough: the implementation must also mark the step
   * views dirty and request a rebind.
   */
  public abstract void setIsStepRecordEnable(@Nullable Boolean isStepRecordEnable);

  @Nullable
  public Boolean getIsStepRecordEnable() {
    return mIsStepRecordEnable;
  }

  /**
   * Same role as setIsStepRecordEnable, but for the alarm switch and its layout.
   */
  public abstract void setIsAlarEnable(@Nullable Boolean isAlarEnable);

  @Nullable
  public Boolean getIsAlarEnable() {
    return mIsAlarEnable;
  }

  @NonNull
  public static ActivityXossHeartrateX2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default DataBindingComponent, through the overload at 556.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true the inflated root is added to the parent; with false the parent only
   * supplies layout params.
   */
  @NonNull
  public static ActivityXossHeartrateX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXossHeartrateX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both component-taking inflate overloads pass R.layout.activity_xoss_heartrate_x2 to
    // inflateInternal; the one at 560 passes no parent.
    return ViewDataBinding.<ActivityXossHeartrateX2Binding>inflateInternal(inflater, R.layout.activity_xoss_heartrate_x2, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityXossHeartrateX2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityXossHeartrateX2Binding>inflateInternal(inflater, R.layout.activity_xoss_heartrate_x2, null, false, component);
  }

  public static ActivityXossHeartrateX2Binding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXossHeartrateX2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from activity_xoss_heartrate_x2.
    return (ActivityXossHeartrateX2Binding)bind(component, view, R.layout.activity_xoss_heartrate_x2);
  }
}
