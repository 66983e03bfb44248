/*
 * Binding for the route book edit layout. It exposes no view fields and no variables, so its only
 * job is to inflate or bind that layout through the data binding base class. Each overload without
 * a component passes the default one and ends in inflateInternal or bind with
 * activity_route_book_edit.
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

public abstract class ActivityRouteBookEditBinding extends ViewDataBinding {
  /**
   * The local field count is passed on unchanged; this class declares no variables, so subclasses
   * set how many observable slots exist.
   */
  protected ActivityRouteBookEditBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRouteBookEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRouteBookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRouteBookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent and attach flag follow LayoutInflater rules: attaching needs a non-null parent.
    return ViewDataBinding.<ActivityRouteBookEditBinding>inflateInternal(inflater, R.layout.activity_route_book_edit, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRouteBookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRouteBookEditBinding>inflateInternal(inflater, R.layout.activity_route_book_edit, null, false, component);
  }

  /**
   * The result is cast to this type, so the view is expected to come from
   * activity_route_book_edit.
   */
  public static ActivityRouteBookEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRouteBookEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRouteBookEditBinding)bind(component, view, R.layout.activity_route_book_edit);
  }
}
