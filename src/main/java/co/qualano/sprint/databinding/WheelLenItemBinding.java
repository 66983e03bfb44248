/*
 * Gives typed access to wheel_len_item, a layout with no named child views and no variables, so
 * the binding carries only its root. The inflate overloads pass the layout id to inflateInternal,
 * with or without a parent. bind wraps a view that was already inflated from that layout. The
 * overloads without a component argument use DataBindingUtil's default, and the overloads that
 * take one are deprecated.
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
 * Binding for one wheel size row.
 */
public abstract class WheelLenItemBinding extends ViewDataBinding {
  /**
   * The local field count comes from the subclass, which passes 0.
   */
  protected WheelLenItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WheelLenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the row is added to root; if false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WheelLenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding the library builds.
    return ViewDataBinding.<WheelLenItemBinding>inflateInternal(inflater, R.layout.wheel_len_item, root, attachToRoot, component);
  }

  @NonNull
  public static WheelLenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WheelLenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout attributes wait for the container the caller adds the view
    // to.
    return ViewDataBinding.<WheelLenItemBinding>inflateInternal(inflater, R.layout.wheel_len_item, null, false, component);
  }

  /**
   * Only views inflated from wheel_len_item map to this binding.
   */
  public static WheelLenItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WheelLenItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this binding class.
    return (WheelLenItemBinding)bind(component, view, R.layout.wheel_len_item);
  }
}
