/*
 * Gives typed access to the fragment_sg_device_setting_about layout: its LinearLayout
 * dataContainer and four bindable values, advTime as a Long and firVersion, model and name as
 * Strings. The getters return the stored fields, while the setters are abstract so a concrete
 * subclass can store each value and refresh the views that depend on it. Instances come from
 * inflate, which builds the layout, or from bind, which wraps an existing view; the overloads
 * without a component use DataBindingUtil's default.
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

public abstract class FragmentSgDeviceSettingAboutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataContainer;

  /**
   * Boxed, so it is null until a value is set; callers that unbox getAdvTime must check for null
   * first or get a NullPointerException.
   */
  @Bindable
  protected Long mAdvTime;

  @Bindable
  protected String mFirVersion;

  @Bindable
  protected String mModel;

  @Bindable
  protected String mName;

  protected FragmentSgDeviceSettingAboutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dataContainer) {
    // The local field count goes to ViewDataBinding unchanged; the subclass decides how many
    // observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
  }

  public abstract void setAdvTime(@Nullable Long advTime);

  @Nullable
  public Long getAdvTime() {
    return mAdvTime;
  }

  public abstract void setFirVersion(@Nullable String firVersion);

  @Nullable
  public String getFirVersion() {
    return mFirVersion;
  }

  public abstract void setModel(@Nullable String model);

  @Nullable
  public String getModel() {
    return mModel;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static FragmentSgDeviceSettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSgDeviceSettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSgDeviceSettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSgDeviceSettingAboutBinding>inflateInternal(inflater, R.layout.fragment_sg_device_setting_about, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSgDeviceSettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view gets no layout parameters from a
    // parent and the caller must add it to a container.
    return ViewDataBinding.<FragmentSgDeviceSettingAboutBinding>inflateInternal(inflater, R.layout.fragment_sg_device_setting_about, null, false, component);
  }

  public static FragmentSgDeviceSettingAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSgDeviceSettingAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSgDeviceSettingAboutBinding)bind(component, view, R.layout.fragment_sg_device_setting_about);
  }
}
