/*
 * Declares the binding type for activity_routebook_build and its static factories. The layout
 * exposes only its root view, so the constructor passes its three arguments straight to
 * ViewDataBinding and adds no fields. Every inflate and bind overload resolves to inflateInternal
 * or bind with R.layout.activity_routebook_build. The shorter overloads supply
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for activity_routebook_build; it exposes only the root view.
 */
public abstract class ActivityRoutebookBuildBinding extends ViewDataBinding {
  protected ActivityRoutebookBuildBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is false, root only provides layout parameters and the caller attaches the
   * returned view.
   */
  @NonNull
  public static ActivityRoutebookBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoutebookBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRoutebookBuildBinding>inflateInternal(inflater, R.layout.activity_routebook_build, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static ActivityRoutebookBuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoutebookBuildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRoutebookBuildBinding>inflateInternal(inflater, R.layout.activity_routebook_build, null, false, component);
  }

  public static ActivityRoutebookBuildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects a view inflated from activity_routebook_build.
   */
  @Deprecated
  public static ActivityRoutebookBuildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRoutebookBuildBinding)bind(component, view, R.layout.activity_routebook_build);
  }
}
