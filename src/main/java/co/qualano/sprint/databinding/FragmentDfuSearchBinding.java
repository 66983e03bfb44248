/*
 * Abstract binding for fragment_dfu_search that declares no view fields, so callers reach the
 * layout only through getRoot. The inflate overloads hand this layout id to inflateInternal, with
 * or without a parent, and bind casts the binding found for an existing view.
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
 * Binding for fragment_dfu_search; it exposes only the root view.
 */
public abstract class FragmentDfuSearchBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding. There are no views here to store.
   */
  protected FragmentDfuSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Parent and attach flag behave as in LayoutInflater: when false is passed, root only
   * contributes layout params.
   */
  @NonNull
  public static FragmentDfuSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDfuSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDfuSearchBinding>inflateInternal(inflater, R.layout.fragment_dfu_search, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and no attach, using the default component.
   */
  @NonNull
  public static FragmentDfuSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDfuSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDfuSearchBinding>inflateInternal(inflater, R.layout.fragment_dfu_search, null, false, component);
  }

  /**
   * The view must be the root of this layout for the cast to hold.
   */
  public static FragmentDfuSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDfuSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDfuSearchBinding)bind(component, view, R.layout.fragment_dfu_search);
  }
}
