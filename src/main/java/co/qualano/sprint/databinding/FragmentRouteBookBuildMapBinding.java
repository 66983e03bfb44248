/*
 * Entry points for the route book build map layout, which exposes no views beyond its root. Every
 * inflate overload ends in inflateInternal with the same layout resource, and both bind methods
 * wrap an already inflated view. The overloads that take no component pass DataBindingUtil's
 * default component.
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
 * Binding for fragment_route_book_build_map; it exposes only the root view.
 */
public abstract class FragmentRouteBookBuildMapBinding extends ViewDataBinding {
  protected FragmentRouteBookBuildMapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRouteBookBuildMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload. When attachToRoot is true, the inflated layout is
    // added to root as well as returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouteBookBuildMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRouteBookBuildMapBinding>inflateInternal(inflater, R.layout.fragment_route_book_build_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRouteBookBuildMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouteBookBuildMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied and the caller must
    // attach the view itself.
    return ViewDataBinding.<FragmentRouteBookBuildMapBinding>inflateInternal(inflater, R.layout.fragment_route_book_build_map, null, false, component);
  }

  public static FragmentRouteBookBuildMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouteBookBuildMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this same layout, because the result is cast to this type.
    return (FragmentRouteBookBuildMapBinding)bind(component, view, R.layout.fragment_route_book_build_map);
  }
}
