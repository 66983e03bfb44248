/*
 * Abstract binding for fragment_fg_device_setting_entry. It holds one LinearLayout container and
 * four bindable values: a SprintSettings object, a device type Integer, a device model String and
 * an FGSettingEntryActionHandler. Each value has an abstract setter and a concrete getter that
 * returns the protected field. The getters therefore only reflect what an implementing class wrote
 * in its setter, and they return null before any value has been set. Instances come from the
 * inflate overloads, which end in inflateInternal with this layout id, or from bind on an existing
 * root view.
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
import co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.FGSettingEntryActionHandler;

import im.evrolio.lib.devices.sprint.entity.SprintSettings;

/**
 * Binding base for the device settings entry list.
 */
public abstract class FragmentFgDeviceSettingEntryBinding extends ViewDataBinding {
  /**
   * Final container view, assigned once in the constructor.
   */
  @NonNull
  public final LinearLayout dataContainer;

  @Bindable
  protected SprintSettings mSetting;

  /**
   * A boxed Integer, so null stands for a device type that has not been set yet. This differs from
   * any numeric value, including 0.
   */
  @Bindable
  protected Integer mDeviceType;

  /**
   * A string read back by getDeviceModel, which returns null before the first set.
   */
  @Bindable
  protected String mDeviceModel;

  /**
   * Handler reference that layout expressions can call. The base class only stores it.
   */
  @Bindable
  protected FGSettingEntryActionHandler mActionHandler;

  protected FragmentFgDeviceSettingEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dataContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
  }

  public abstract void setSetting(@Nullable SprintSettings setting);

  @Nullable
  public SprintSettings getSetting() {
    return mSetting;
  }

  /**
   * Abstract. A null argument is allowed by the annotation and is distinct from any real type
   * number.
   */
  public abstract void setDeviceType(@Nullable Integer deviceType);

  @Nullable
  public Integer getDeviceType() {
    return mDeviceType;
  }

  public abstract void setDeviceModel(@Nullable String deviceModel);

  @Nullable
  public String getDeviceModel() {
    return mDeviceModel;
  }

  /**
   * Abstract. The shown code does not guarantee that mActionHandler is updated; getActionHandler
   * returns only what the implementing class stores there.
   */
  public abstract void setActionHandler(@Nullable FGSettingEntryActionHandler actionHandler);

  @Nullable
  public FGSettingEntryActionHandler getActionHandler() {
    return mActionHandler;
  }

  /**
   * Uses the default component. attachToRoot decides whether the new tree is added to root or only
   * takes its layout params.
   */
  @NonNull
  public static FragmentFgDeviceSettingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFgDeviceSettingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFgDeviceSettingEntryBinding>inflateInternal(inflater, R.layout.fragment_fg_device_setting_entry, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, leaving placement of the root to the caller.
   */
  @NonNull
  public static FragmentFgDeviceSettingEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFgDeviceSettingEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFgDeviceSettingEntryBinding>inflateInternal(inflater, R.layout.fragment_fg_device_setting_entry, null, false, component);
  }

  /**
   * The view must be the root of a fragment_fg_device_setting_entry tree, because the binding
   * found for it is cast to this type.
   */
  public static FragmentFgDeviceSettingEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFgDeviceSettingEntryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFgDeviceSettingEntryBinding)bind(component, view, R.layout.fragment_fg_device_setting_entry);
  }
}
