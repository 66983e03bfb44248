/*
 * Exposes the thirteen views of the indoor-bike save dialog as public final fields. These are
 * seven text views for distance and for average and maximum power, heart rate and cadence, the
 * edNikeName input with its clear icon, a radio group with male and female buttons, and a save
 * text view. It declares no bindable variables, so the binding itself writes nothing to these
 * views. Static inflate and bind methods build an instance from layout_indoor_bike_save_dialog,
 * using either DataBindingUtil's default component or a given one.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public abstract class LayoutIndoorBikeSaveDialogBinding extends ViewDataBinding {
  /**
   * Non-null once constructed; each field is assigned exactly once, in the constructor below.
   */
  @NonNull
  public final EditText edNikeName;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final TextView tvAvgCadence;

  @NonNull
  public final TextView tvAvgHr;

  @NonNull
  public final TextView tvAvgPower;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMaxCadence;

  @NonNull
  public final TextView tvMaxHr;

  @NonNull
  public final TextView tvMaxPower;

  @NonNull
  public final TextView tvSave;

  /**
   * Argument order is fixed by the subclass call; the radio buttons share a type and so do the
   * text views, so swapping two of them would still compile but bind the wrong views.
   */
  protected LayoutIndoorBikeSaveDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edNikeName, ImageView imgClear, RadioButton radioFemale,
      RadioGroup radioGroup, RadioButton radioMale, TextView tvAvgCadence, TextView tvAvgHr,
      TextView tvAvgPower, TextView tvDistance, TextView tvMaxCadence, TextView tvMaxHr,
      TextView tvMaxPower, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edNikeName = edNikeName;
    this.imgClear = imgClear;
    this.radioFemale = radioFemale;
    this.radioGroup = radioGroup;
    this.radioMale = radioMale;
    this.tvAvgCadence = tvAvgCadence;
    this.tvAvgHr = tvAvgHr;
    this.tvAvgPower = tvAvgPower;
    this.tvDistance = tvDistance;
    this.tvMaxCadence = tvMaxCadence;
    this.tvMaxHr = tvMaxHr;
    this.tvMaxPower = tvMaxPower;
    this.tvSave = tvSave;
  }

  @NonNull
  public static LayoutIndoorBikeSaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIndoorBikeSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root comes back detached.
    return ViewDataBinding.<LayoutIndoorBikeSaveDialogBinding>inflateInternal(inflater, R.layout.layout_indoor_bike_save_dialog, null, false, component);
  }

  @NonNull
  public static LayoutIndoorBikeSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, filled in with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIndoorBikeSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutIndoorBikeSaveDialogBinding>inflateInternal(inflater, R.layout.layout_indoor_bike_save_dialog, parent, attachToParent, component);
  }

  public static LayoutIndoorBikeSaveDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIndoorBikeSaveDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against this layout and casts the result to this type.
    return (LayoutIndoorBikeSaveDialogBinding)bind(component, view, R.layout.layout_indoor_bike_save_dialog);
  }
}
