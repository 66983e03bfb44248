/*
 * Holds the inflated fragment_sg_user_profile_settings view tree and five bindable values: an
 * action handler, a device model, a device type, a settings object and a unit type. Callers get an
 * instance from inflate or bind and then push values through the abstract setters, which a
 * concrete subclass implements. The getters only read back the last value stored in the protected
 * fields. The two deprecated inflate overloads name the layout and call inflateInternal, and the
 * shorter overloads forward to them with DataBindingUtil's default component.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.UseProfileSettingActionHandler;

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.UserProfileSettings;

/**
 * Every setter is abstract, so apart from direct subclass access, the implementing class decides
 * how each protected field is written and when the views refresh.
 */
public abstract class FragmentSgUserProfileSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final TextView txtTz;

  @Bindable
  protected UseProfileSettingActionHandler mActionHandler;

  @Bindable
  protected String mDeviceModel;

  @Bindable
  protected Integer mDeviceType;

  @Bindable
  protected UserProfileSettings mSettings;

  @Bindable
  protected String mUnitType;

  /**
   * The two view references are assigned once and are final, so a binding never points at
   * different views after construction; _localFieldCount is handed straight to ViewDataBinding.
   */
  protected FragmentSgUserProfileSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dataContainer, TextView txtTz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
    this.txtTz = txtTz;
  }

  /**
   * None of the bindable fields is initialised here, so each getter returns null until its
   * matching setter has been called.
   */
  public abstract void setActionHandler(@Nullable UseProfileSettingActionHandler actionHandler);

  @Nullable
  public UseProfileSettingActionHandler getActionHandler() {
    return mActionHandler;
  }

  public abstract void setDeviceModel(@Nullable String deviceModel);

  @Nullable
  public String getDeviceModel() {
    return mDeviceModel;
  }

  /**
   * Boxed Integer, so null stays a separate state from every device type value.
   */
  public abstract void setDeviceType(@Nullable Integer deviceType);

  @Nullable
  public Integer getDeviceType() {
    return mDeviceType;
  }

  public abstract void setSettings(@Nullable UserProfileSettings settings);

  @Nullable
  public UserProfileSettings getSettings() {
    return mSettings;
  }

  public abstract void setUnitType(@Nullable String unitType);

  @Nullable
  public String getUnitType() {
    return mUnitType;
  }

  /**
   * root may be null; attachToRoot then has no effect, and the caller must add the returned root
   * to a parent itself.
   */
  @NonNull
  public static FragmentSgUserProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSgUserProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /** @deprecated */
  @Deprecated
  public static FragmentSgUserProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, which ties this binding to
    // R.layout.fragment_sg_user_profile_settings.
    return ViewDataBinding.<FragmentSgUserProfileSettingsBinding>inflateInternal(inflater, R.layout.fragment_sg_user_profile_settings, root, attachToRoot, component);
  }

  @NonNull
  /** @deprecated */
  @Deprecated
  public static FragmentSgUserProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSgUserProfileSettingsBinding>inflateInternal(inflater, R.layout.fragment_sg_user_profile_settings, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating one; the view must come from
   * fragment_sg_user_profile_settings because the result is cast to this class.
   */
  public static FragmentSgUserProfileSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated */
  @Deprecated
  public static FragmentSgUserProfileSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSgUserProfileSettingsBinding)bind(component, view, R.layout.fragment_sg_user_profile_settings);
  }
}
