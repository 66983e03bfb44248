/*
 * Gives typed access to layout_x_pair_device_item, which binds no variables and names no child
 * views, so the binding exposes only its root. The inflate overloads pass that layout id to
 * inflateInternal, with or without a parent. bind wraps a view that was already inflated from the
 * layout. The overloads without a component argument fill in DataBindingUtil's default, and the
 * overloads that take one are deprecated.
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
 * Binding for layout_x_pair_device_item; it exposes only the root view.
 */
public abstract class LayoutXPairDeviceItemBinding extends ViewDataBinding {
  /**
   * The local field count comes from the subclass, which passes 0 because nothing observable is
   * bound here.
   */
  protected LayoutXPairDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutXPairDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated view is added to root; if false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutXPairDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is the one the library uses to choose the concrete binding class.
    return ViewDataBinding.<LayoutXPairDeviceItemBinding>inflateInternal(inflater, R.layout.layout_x_pair_device_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutXPairDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutXPairDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout attributes are not resolved until the caller adds the view
    // to a container.
    return ViewDataBinding.<LayoutXPairDeviceItemBinding>inflateInternal(inflater, R.layout.layout_x_pair_device_item, null, false, component);
  }

  /**
   * Only views inflated from layout_x_pair_device_item map to this binding.
   */
  public static LayoutXPairDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutXPairDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id matching this binding.
    return (LayoutXPairDeviceItemBinding)bind(component, view, R.layout.layout_x_pair_device_item);
  }
}
