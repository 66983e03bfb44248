/*
 * Declares the binding for the user profile settings layout: it holds six bindable values
 * (personal settings, unit type, device model, device type, a map of support flags and an action
 * handler) plus the dataContainer view. Getters return the stored fields directly. Each setter is
 * abstract, so a concrete subclass decides how storing a value marks the binding for a rebind. The
 * static inflate and bind methods all resolve to the one layout id, the overloads without a
 * component using DataBindingUtil's default component.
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
import co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.UseProfileSettingActionHandler;

import im.evrolio.lib.devices.sprint.entity.PersonalSettings;

import java.util.Map;

public abstract class FragmentFgUserProfileSettingsBinding extends ViewDataBinding {
  @Bindable
  protected PersonalSettings mSettings;

  @Bindable
  protected String mUnitType;

  @Bindable
  protected String mDeviceModel;

  @Bindable
  protected Integer mDeviceType;

  /**
   * Keys are strings and values boxed Booleans, so a lookup can yield null for a missing key as
   * well as true or false.
   */
  @Bindable
  protected Map<String, Boolean> mSupportsMap;

  @Bindable
  protected UseProfileSettingActionHandler mActionHandler;

  @NonNull
  public final LinearLayout dataContainer;

  protected FragmentFgUserProfileSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dataContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the view the subclass finds in the inflated layout; the field is final.
    this.dataContainer = dataContainer;
  }

  /**
   * Abstract so the subclass both stores the value and flags the change; the getter below only
   * returns what was stored.
   */
  public abstract void setSettings(@Nullable PersonalSettings settings);

  @Nullable
  public PersonalSettings getSettings() {
    return mSettings;
  }

  public abstract void setUnitType(@Nullable String unitType);

  @Nullable
  public String getUnitType() {
    return mUnitType;
  }

  public abstract void setDeviceModel(@Nullable String deviceModel);

  @Nullable
  public String getDeviceModel() {
    return mDeviceModel;
  }

  /**
   * A boxed Integer, so the device type can be null, unlike an int.
   */
  public abstract void setDeviceType(@Nullable Integer deviceType);

  @Nullable
  public Integer getDeviceType() {
    return mDeviceType;
  }

  public abstract void setSupportsMap(@Nullable Map<String, Boolean> supportsMap);

  @Nullable
  public Map<String, Boolean> getSupportsMap() {
    return mSupportsMap;
  }

  /**
   * Paired with a plain getter that returns whatever was last stored, null included.
   */
  public abstract void setActionHandler(@Nullable UseProfileSettingActionHandler actionHandler);

  @Nullable
  public UseProfileSettingActionHandler getActionHandler() {
    return mActionHandler;
  }

  @NonNull
  public static FragmentFgUserProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFgUserProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFgUserProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is left unattached.
    return ViewDataBinding.<FragmentFgUserProfileSettingsBinding>inflateInternal(inflater, R.layout.fragment_fg_user_profile_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFgUserProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFgUserProfileSettingsBinding>inflateInternal(inflater, R.layout.fragment_fg_user_profile_settings, null, false, component);
  }

  public static FragmentFgUserProfileSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFgUserProfileSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this same layout.
    return (FragmentFgUserProfileSettingsBinding)bind(component, view, R.layout.fragment_fg_user_profile_settings);
  }
}
