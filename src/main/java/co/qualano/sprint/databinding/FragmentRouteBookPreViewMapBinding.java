/*
 * Gives typed access to the fragment_route_book_pre_view_map layout, whose only referenced view is
 * the FrameLayout held in mapContainer. Callers get an instance from inflate, which builds the
 * view tree from the layout resource, or from bind, which wraps a view that is already inflated.
 * The overloads without a component argument fill in DataBindingUtil's default component and pass
 * the call on to the ones that take it. The concrete subclass finds the view and handles
 * rebinding.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public abstract class FragmentRouteBookPreViewMapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mapContainer;

  /**
   * The subclass has already found the view and passes it in; the local field count goes to
   * ViewDataBinding unchanged, which uses it to track observable fields.
   */
  protected FragmentRouteBookPreViewMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout mapContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapContainer = mapContainer;
  }

  @NonNull
  public static FragmentRouteBookPreViewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRouteBookPreViewMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRouteBookPreViewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it; with true the inflated view is also attached to root.
    return ViewDataBinding.<FragmentRouteBookPreViewMapBinding>inflateInternal(inflater, R.layout.fragment_route_book_pre_view_map, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRouteBookPreViewMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRouteBookPreViewMapBinding>inflateInternal(inflater, R.layout.fragment_route_book_pre_view_map, null, false, component);
  }

  public static FragmentRouteBookPreViewMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouteBookPreViewMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects this binding's implementation class for the
    // view.
    return (FragmentRouteBookPreViewMapBinding)bind(component, view, R.layout.fragment_route_book_pre_view_map);
  }
}
