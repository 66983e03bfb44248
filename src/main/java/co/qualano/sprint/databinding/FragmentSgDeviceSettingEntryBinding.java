/*
 * Declares the binding for the fragment_sg_device_setting_entry layout. It exposes its root
 * LinearLayout and five bindable variables: device model, unit type, action handler, device type
 * and a Settings object. Getters here read the protected fields, and the setters are abstract, so
 * a subclass must store each value and trigger rebinding. The static inflate and bind methods
 * build instances through ViewDataBinding for this layout id. Their short forms fill in
 * DataBindingUtil's default component.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGSettingEntryActionHandler;

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting.Settings;

public abstract class FragmentSgDeviceSettingEntryBinding extends ViewDataBinding {
  /**
   * The root view of the layout, handed in by the subclass constructor.
   */
  @NonNull
  public final LinearLayout dataContainer;

  @Bindable
  protected String mDeviceModel;

  @Bindable
  protected String mUnitType;

  @Bindable
  protected SGSettingEntryActionHandler mActionHandler;

  @Bindable
  protected Integer mDeviceType;

  @Bindable
  protected Settings mSetting;

  protected FragmentSgDeviceSettingEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dataContainer) {
    // _localFieldCount is passed to the base class, which sizes its tracking of observable fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
  }

  public abstract void setDeviceModel(@Nullable String deviceModel);

  @Nullable
  public String getDeviceModel() {
    return mDeviceModel;
  }

  public abstract void setUnitType(@Nullable String unitType);

  @Nullable
  public String getUnitType() {
    return mUnitType;
  }

  public abstract void setActionHandler(@Nullable SGSettingEntryActionHandler actionHandler);

  @Nullable
  public SGSettingEntryActionHandler getActionHandler() {
    return mActionHandler;
  }

  public abstract void setDeviceType(@Nullable Integer deviceType);

  @Nullable
  public Integer getDeviceType() {
    return mDeviceType;
  }

  public abstract void setSetting(@Nullable Settings setting);

  @Nullable
  public Settings getSetting() {
    return mSetting;
  }

  @NonNull
  public static FragmentSgDeviceSettingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSgDeviceSettingEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSgDeviceSettingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id. With attachToRoot false, the parent only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentSgDeviceSettingEntryBinding>inflateInternal(inflater, R.layout.fragment_sg_device_setting_entry, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSgDeviceSettingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<FragmentSgDeviceSettingEntryBinding>inflateInternal(inflater, R.layout.fragment_sg_device_setting_entry, null, false, component);
  }

  public static FragmentSgDeviceSettingEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSgDeviceSettingEntryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view against this layout id, then casts the result to this type.
    return (FragmentSgDeviceSettingEntryBinding)bind(component, view, R.layout.fragment_sg_device_setting_entry);
  }
}
