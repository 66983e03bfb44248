/*
 * Declares the abstract binding type for the maps-manager fragment layout and the static entry
 * points that create it, either by inflating that layout or by binding a view that is already
 * inflated. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to the versions that take a component. Those pass this layout's resource id to
 * ViewDataBinding, which creates the concrete binding.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentXossSGDeviceMapsManagerBinding extends ViewDataBinding {

  @NonNull
  public static FragmentXossSGDeviceMapsManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXossSGDeviceMapsManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentXossSGDeviceMapsManagerBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.fragment_xoss_s_g_device_maps_manager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentXossSGDeviceMapsManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentXossSGDeviceMapsManagerBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.fragment_xoss_s_g_device_maps_manager, null, false, component);
  }

  @NonNull
  public static FragmentXossSGDeviceMapsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentXossSGDeviceMapsManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXossSGDeviceMapsManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from this layout.
    return (FragmentXossSGDeviceMapsManagerBinding)bind(component, view, co.qualano.sprint.R.layout.fragment_xoss_s_g_device_maps_manager);
  }

  /**
   * Subclasses pass the number of observable fields they track; the concrete binding for this
   * layout passes 0.
   */
  protected FragmentXossSGDeviceMapsManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
