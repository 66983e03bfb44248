/*
 * Declares the view fields of the waypoint edit layout and the static factories that create a
 * binding from it. Every inflate and bind overload ends in inflateInternal or bind with
 * R.layout.activity_route_waypoint_edit. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() as the component. The protected constructor only stores
 * the views a subclass hands it, so each field is final and set once.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.WayPointIndicator;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding for editing one waypoint of a route book.
 */
public abstract class ActivityRouteWaypointEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final LinearLayout llVisible;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleRight;

  @NonNull
  public final TextView tvDeleteWaypoint;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final SwitchMaterial visibleSwitcher;

  @NonNull
  public final WayPointIndicator wayPointIndicator;

  /**
   * Parameter order must match the order in which the subclass passes its casts. etDesc and etName
   * are both EditText, and three parameters are TextView, so swapping two of them would compile
   * but wire the wrong views.
   */
  protected ActivityRouteWaypointEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDesc,
      EditText etName,
      LinearLayout llStart,
      LinearLayout llVisible,
      Toolbar toolbar,
      TextView toolbarTitleRight,
      TextView tvDeleteWaypoint,
      TextView tvDistance,
      SwitchMaterial visibleSwitcher,
      WayPointIndicator wayPointIndicator) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etDesc = etDesc;
    this.etName = etName;
    this.llStart = llStart;
    this.llVisible = llVisible;
    this.toolbar = toolbar;
    this.toolbarTitleRight = toolbarTitleRight;
    this.tvDeleteWaypoint = tvDeleteWaypoint;
    this.tvDistance = tvDistance;
    this.visibleSwitcher = visibleSwitcher;
    this.wayPointIndicator = wayPointIndicator;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ActivityRouteWaypointEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRouteWaypointEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRouteWaypointEditBinding>inflateInternal(inflater, R.layout.activity_route_waypoint_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityRouteWaypointEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRouteWaypointEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRouteWaypointEditBinding>inflateInternal(inflater, R.layout.activity_route_waypoint_edit, null, false, component);
  }

  /**
   * Binds a view that is already inflated from this layout instead of inflating a new one.
   */
  public static ActivityRouteWaypointEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRouteWaypointEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_route_waypoint_edit, the layout id
    // passed along with it.
    return (ActivityRouteWaypointEditBinding)bind(component, view, R.layout.activity_route_waypoint_edit);
  }
}
