/*
 * Declares the views and the bindable action handler of the activity_fg_import_route_book layout,
 * together with the static factories that build its binding. Factories that take no component
 * forward DataBindingUtil's default component to the deprecated overloads, which inflate or bind
 * against this layout id. The subclass fills the view fields from its mapped array and implements
 * setActionHandler, so that a click on its bound TextView reaches the handler.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.devices.xoss.fg.routebook.FGImportRoutebookAction;

/**
 * Binding for choosing route books to send to the device; the bottom text opens the route book list.
 */
public abstract class ActivityFgImportRouteBookBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRoutebookList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This view is located by id in slot 2, while the subclass sets the click listener on a
   * different TextView that it holds.
   */
  @NonNull
  public final TextView txtLink;

  /**
   * Holds the last handler passed to setActionHandler and stays null until one is set.
   */
  @Bindable
  protected FGImportRoutebookAction mActionHandler;

  /**
   * The views arrive already cast by the subclass, which passes a local field count of 0 because
   * it watches no observable fields.
   */
  protected ActivityFgImportRouteBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout,
      RecyclerView rvRoutebookList,
      Toolbar toolbar,
      TextView txtLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvRoutebookList = rvRoutebookList;
    this.toolbar = toolbar;
    this.txtLink = txtLink;
  }

  /**
   * Implementations store the handler and schedule a rebind that rebuilds the click listener.
   */
  public abstract void setActionHandler(@Nullable FGImportRoutebookAction actionHandler);

  @Nullable
  public FGImportRoutebookAction getActionHandler() {
    return mActionHandler;
  }

  @NonNull
  public static ActivityFgImportRouteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFgImportRouteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFgImportRouteBookBinding>inflateInternal(inflater, R.layout.activity_fg_import_route_book, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFgImportRouteBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFgImportRouteBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because the parent is null and attachToRoot is false, the root is returned unattached.
    return ViewDataBinding.<ActivityFgImportRouteBookBinding>inflateInternal(inflater, R.layout.activity_fg_import_route_book, null, false, component);
  }

  /**
   * Expects the root view of activity_fg_import_route_book.
   */
  public static ActivityFgImportRouteBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFgImportRouteBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFgImportRouteBookBinding)bind(component, view, R.layout.activity_fg_import_route_book);
  }
}
