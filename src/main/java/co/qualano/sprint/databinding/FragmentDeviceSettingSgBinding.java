/*
 * Abstract binding for fragment_device_setting_sg. It holds one LinearLayout container and three
 * bindable values: the Settings object, a unit type string and the DeviceSettingActionHandler. The
 * setters are abstract, so an implementing class decides how each value is stored and when the
 * layout is refreshed. The getters simply return the protected fields, which stay null until a
 * setter has stored something. Instances come from the inflate overloads, which all end in
 * inflateInternal with this layout id, or from bind on an existing root view.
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
import co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.DeviceSettingActionHandler;

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting.Settings;

/**
 * Binding base for the device settings list.
 */
public abstract class FragmentDeviceSettingSgBinding extends ViewDataBinding {
  /**
   * Final view reference assigned in the constructor. It is the container in which the layout
   * places its rows.
   */
  @NonNull
  public final LinearLayout dataContainer;

  @Bindable
  protected Settings mSetting;

  /**
   * Read back by getUnitType. It is null until setUnitType is called.
   */
  @Bindable
  protected String mUnitType;

  /**
   * Handler that the layout can call into. The base class only keeps the reference.
   */
  @Bindable
  protected DeviceSettingActionHandler mActionHandler;

  protected FragmentDeviceSettingSgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dataContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
  }

  /**
   * Abstract. The shown code does not guarantee that mSetting is updated, so getSetting reflects
   * only what the implementing class writes there.
   */
  public abstract void setSetting(@Nullable Settings setting);

  @Nullable
  public Settings getSetting() {
    return mSetting;
  }

  public abstract void setUnitType(@Nullable String unitType);

  @Nullable
  public String getUnitType() {
    return mUnitType;
  }

  public abstract void setActionHandler(@Nullable DeviceSettingActionHandler actionHandler);

  @Nullable
  public DeviceSettingActionHandler getActionHandler() {
    return mActionHandler;
  }

  /**
   * The default component is used. When attachToRoot is false, root only supplies layout params.
   */
  @NonNull
  public static FragmentDeviceSettingSgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSettingSgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceSettingSgBinding>inflateInternal(inflater, R.layout.fragment_device_setting_sg, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and returns an unattached root, which the caller must add to a view
   * hierarchy.
   */
  @NonNull
  public static FragmentDeviceSettingSgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSettingSgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceSettingSgBinding>inflateInternal(inflater, R.layout.fragment_device_setting_sg, null, false, component);
  }

  /**
   * The view must be the root of a fragment_device_setting_sg tree. The binding found for it is
   * cast to this type.
   */
  public static FragmentDeviceSettingSgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceSettingSgBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceSettingSgBinding)bind(component, view, R.layout.fragment_device_setting_sg);
  }
}
