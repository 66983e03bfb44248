/*
 * Declares the binding for the fragment_auto_lap_setting layout. It exposes a row container and a
 * switch as public fields and holds two bindable variables: an SGAutoLapActionHandler and a Lap.
 * Instances come from inflate, which builds views from the layout, or from bind, which wraps a
 * view inflated from it. Setting either variable goes through abstract setters, while the getters
 * return the stored field.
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
import co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGAutoLapActionHandler;
import co.qualano.sprint.widget.NoItemClickLinearLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting.Lap;

public abstract class FragmentAutoLapSettingBinding extends ViewDataBinding {
  @NonNull
  public final NoItemClickLinearLayout llHeartrateAlert;

  @NonNull
  public final SwitchMaterial swHeartrateAlert;

  @Bindable
  protected SGAutoLapActionHandler mActionHandler;

  @Bindable
  protected Lap mLap;

  /**
   * Stores the two views passed in, and the local field count tells the base how many variables it
   * can observe.
   */
  protected FragmentAutoLapSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NoItemClickLinearLayout llHeartrateAlert,
      SwitchMaterial swHeartrateAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHeartrateAlert = llHeartrateAlert;
    this.swHeartrateAlert = swHeartrateAlert;
  }

  /**
   * This is abstract, so the concrete binding decides how a new handler is stored and whether any
   * view refreshes.
   */
  public abstract void setActionHandler(@Nullable SGAutoLapActionHandler ActionHandler);

  @Nullable
  public SGAutoLapActionHandler getActionHandler() {
    return mActionHandler;
  }

  /**
   * This is abstract as well, so whether a new Lap updates the switch is up to the concrete
   * binding.
   */
  public abstract void setLap(@Nullable Lap Lap);

  @Nullable
  public Lap getLap() {
    return mLap;
  }

  @NonNull
  public static FragmentAutoLapSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutoLapSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new view is left unattached and root only supplies layout
    // params.
    return ViewDataBinding.<FragmentAutoLapSettingBinding>inflateInternal(inflater, R.layout.fragment_auto_lap_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAutoLapSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutoLapSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so no layout params from a parent are applied.
    return ViewDataBinding.<FragmentAutoLapSettingBinding>inflateInternal(inflater, R.layout.fragment_auto_lap_setting, null, false, component);
  }

  public static FragmentAutoLapSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoLapSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding built for this view, and the result is cast to this type.
    return (FragmentAutoLapSettingBinding)bind(component, view, R.layout.fragment_auto_lap_setting);
  }
}
