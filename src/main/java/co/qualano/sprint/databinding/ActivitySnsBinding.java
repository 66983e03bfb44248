/*
 * Gives typed access to the activity_sns layout, whose only handle is the root view. The inflate
 * overloads build a fresh view tree through ViewDataBinding.inflateInternal, and bind wraps a tree
 * that already exists. Each short overload forwards DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, so every path ends in one of two library calls.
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
 * Binding for activity_sns; it exposes only the root view.
 */
public abstract class ActivitySnsBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable slots the base class reserves; the subclass
   * passes 0.
   */
  protected ActivitySnsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySnsBinding>inflateInternal(inflater, R.layout.activity_sns, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from one.
    return ViewDataBinding.<ActivitySnsBinding>inflateInternal(inflater, R.layout.activity_sns, null, false, component);
  }

  public static ActivitySnsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySnsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_sns tree.
    return (ActivitySnsBinding)bind(component, view, R.layout.activity_sns);
  }
}
