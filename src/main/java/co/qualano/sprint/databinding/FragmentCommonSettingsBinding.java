/*
 * Declares the binding for fragment_common_settings. The layout exposes only its root view, so
 * there are no view or variable fields. The static factories inflate the layout or bind an
 * existing root. The overloads without a component take DataBindingUtil's default component and
 * delegate to the deprecated variants, which call inflateInternal or bind with this layout's id.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

/**
 * Binding for fragment_common_settings; it exposes only the root view.
 */
public abstract class FragmentCommonSettingsBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 0.
   */
  protected FragmentCommonSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCommonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A fragment normally passes its container with attachToRoot false, because the fragment
    // framework adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonSettingsBinding>inflateInternal(inflater, R.layout.fragment_common_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false attach return a detached root view.
    return ViewDataBinding.<FragmentCommonSettingsBinding>inflateInternal(inflater, R.layout.fragment_common_settings, null, false, component);
  }

  public static FragmentCommonSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for the root of a fragment_common_settings view.
    return (FragmentCommonSettingsBinding)bind(component, view, R.layout.fragment_common_settings);
  }
}
