/*
 * Gives typed access to the add-waypoint footer layout, exposing its add icon and action label as
 * public fields. It has no bindable properties, so callers only inflate or bind it and then work
 * with the two views directly. The overloads without a component argument use the default binding
 * component and forward to the deprecated overloads that take one explicitly.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public abstract class LayoutAddWaypointFooterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final TextView tvAction;

  /**
   * Receives both child views already resolved from the hierarchy, and passes _localFieldCount to
   * the base class unchanged.
   */
  protected LayoutAddWaypointFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgAdd, TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAdd = imgAdd;
    this.tvAction = tvAction;
  }

  @NonNull
  public static LayoutAddWaypointFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddWaypointFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached view whose root layout params are not
    // resolved against any container.
    return (LayoutAddWaypointFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_add_waypoint_footer, null, false, component);
  }

  @NonNull
  public static LayoutAddWaypointFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAddWaypointFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (LayoutAddWaypointFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_add_waypoint_footer, parent, attachToParent, component);
  }

  public static LayoutAddWaypointFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddWaypointFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_add_waypoint_footer.
    return (LayoutAddWaypointFooterBinding)bind(component, view, R.layout.layout_add_waypoint_footer);
  }
}
