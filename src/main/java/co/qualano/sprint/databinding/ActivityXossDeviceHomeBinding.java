/*
 * Typed access to the activity_xoss_device_home layout, holding its FrameLayout container and its
 * Toolbar as final fields. It declares no variables. The inflate overloads build the tree through
 * ViewDataBinding.inflateInternal, the bind overloads wrap an existing one, and the short forms
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

/**
 * Binding for the device home screen; the device fragment goes into fragmentContainer.
 */
public abstract class ActivityXossDeviceHomeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and non-null, like toolbar.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes 0 local fields and the two views already cast from its bindings array.
   */
  protected ActivityXossDeviceHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityXossDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the tree to root and using root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXossDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXossDeviceHomeBinding>inflateInternal(inflater, R.layout.activity_xoss_device_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXossDeviceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXossDeviceHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the tree is returned unparented.
    return ViewDataBinding.<ActivityXossDeviceHomeBinding>inflateInternal(inflater, R.layout.activity_xoss_device_home, null, false, component);
  }

  public static ActivityXossDeviceHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXossDeviceHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of an activity_xoss_device_home tree.
    return (ActivityXossDeviceHomeBinding)bind(component, view, R.layout.activity_xoss_device_home);
  }
}
