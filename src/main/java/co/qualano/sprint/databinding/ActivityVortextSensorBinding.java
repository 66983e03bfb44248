/*
 * Declares the abstract binding for the vortext sensor layout, holding public final references to
 * eighteen views. They cover speed and cadence readouts with their containers, a RadioGroup with
 * speed and cadence buttons, a battery indicator, model, manufacturer and version labels,
 * wheel-length views and an unbind control. The protected constructor only stores what a subclass
 * passes in. The static bind and inflate overloads fill in the default component when none is
 * given and cast the ViewDataBinding result back to this type.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.BatteryIndicator;

public abstract class ActivityVortextSensorBinding extends ViewDataBinding {
  @NonNull
  public final BatteryIndicator batteryView;

  @NonNull
  public final TextView cadenceUnitView;

  @NonNull
  public final TextView cadenceView;

  @NonNull
  public final LinearLayout llCadence;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView manufactureName;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final RadioButton radioCadence;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioSpeed;

  @NonNull
  public final TextView speedUnitView;

  @NonNull
  public final TextView speedView;

  @NonNull
  public final TextView unbindBtn;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final TextView wheelLengthView;

  @NonNull
  public final RelativeLayout wheelSettingView;

  /**
   * Parameters come in alphabetical order of field name rather than layout order. Many share the
   * TextView type, so a caller that swaps two slots still compiles but wires the wrong views.
   */
  protected ActivityVortextSensorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BatteryIndicator batteryView, TextView cadenceUnitView,
      TextView cadenceView, LinearLayout llCadence, LinearLayout llContent, LinearLayout llSpeed,
      ImageView logo, TextView manufactureName, TextView modelName, RadioButton radioCadence,
      RadioGroup radioGroup, RadioButton radioSpeed, TextView speedUnitView, TextView speedView,
      TextView unbindBtn, TextView versionName, TextView wheelLengthView,
      RelativeLayout wheelSettingView) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryView = batteryView;
    this.cadenceUnitView = cadenceUnitView;
    this.cadenceView = cadenceView;
    this.llCadence = llCadence;
    this.llContent = llContent;
    this.llSpeed = llSpeed;
    this.logo = logo;
    this.manufactureName = manufactureName;
    this.modelName = modelName;
    this.radioCadence = radioCadence;
    this.radioGroup = radioGroup;
    this.radioSpeed = radioSpeed;
    this.speedUnitView = speedUnitView;
    this.speedView = speedView;
    this.unbindBtn = unbindBtn;
    this.versionName = versionName;
    this.wheelLengthView = wheelLengthView;
    this.wheelSettingView = wheelSettingView;
  }

  public static ActivityVortextSensorBinding bind(@NonNull View view) {
    // Delegates to the two-argument form with the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVortextSensorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityVortextSensorBinding)ViewDataBinding.bind(component, view, R.layout.activity_vortext_sensor);
  }

  @NonNull
  public static ActivityVortextSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument inflate, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVortextSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then inflates through inflateInternal in the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVortextSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityVortextSensorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_vortext_sensor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVortextSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the root comes back detached.
    return (ActivityVortextSensorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_vortext_sensor, null, false, component);
  }
}
