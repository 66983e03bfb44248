/*
 * Declares the view references and bindable action handler of the activity_fg_device_route_book
 * layout, together with the static factories for its binding. Factories that take no component
 * hand DataBindingUtil's default component to the deprecated overloads, which call inflateInternal
 * or bind with this layout id. The subclass assigns these fields from its mapped view array and
 * implements setActionHandler, and through it a click on btnImport reaches the handler.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.devices.xoss.fg.routebook.FGDeviceRoutebookActionHandler;

/**
 * Binding for the route books stored on a bike computer; the import button calls the action handler.
 */
public abstract class ActivityFgDeviceRouteBookBinding extends ViewDataBinding {
  @NonNull
  public final Button btnImport;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRoutebookList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the handler most recently given to setActionHandler and is null before the first call.
   */
  @Bindable
  protected FGDeviceRoutebookActionHandler mActionHandler;

  /**
   * The views arrive already cast by the subclass, which passes a local field count of 0 because
   * it watches no observable fields.
   */
  protected ActivityFgDeviceRouteBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnImport,
      LinearLayout llContent,
      LinearLayout llNoData,
      SwipeRefreshLayout refreshLayout,
      RecyclerView rvRoutebookList,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImport = btnImport;
    this.llContent = llContent;
    this.llNoData = llNoData;
    this.refreshLayout = refreshLayout;
    this.rvRoutebookList = rvRoutebookList;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the handler and request a rebind, so that the click listener on
   * btnImport is rebuilt.
   */
  public abstract void setActionHandler(@Nullable FGDeviceRoutebookActionHandler actionHandler);

  @Nullable
  public FGDeviceRoutebookActionHandler getActionHandler() {
    return mActionHandler;
  }

  @NonNull
  public static ActivityFgDeviceRouteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFgDeviceRouteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFgDeviceRouteBookBinding>inflateInternal(inflater, R.layout.activity_fg_device_route_book, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFgDeviceRouteBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFgDeviceRouteBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned without a parent and without
    // layout params from one.
    return ViewDataBinding.<ActivityFgDeviceRouteBookBinding>inflateInternal(inflater, R.layout.activity_fg_device_route_book, null, false, component);
  }

  /**
   * Expects the root view of activity_fg_device_route_book.
   */
  public static ActivityFgDeviceRouteBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFgDeviceRouteBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFgDeviceRouteBookBinding)bind(component, view, R.layout.activity_fg_device_route_book);
  }
}
