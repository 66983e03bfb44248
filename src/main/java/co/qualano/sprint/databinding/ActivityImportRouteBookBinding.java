/*
 * Declares the binding for the activity_import_route_book layout: public references to its root
 * row, refresh layout, list and link text, plus the action handler variable that
 * ActivityImportRouteBookBindingImpl binds. The static inflate and bind methods all resolve to
 * that layout resource and, when no component is passed, to DataBindingUtil's default component.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.devices.xoss.sg.routebook.ImportRoutebookAction;

public abstract class ActivityImportRouteBookBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRoutebookList;

  @NonNull
  public final TextView txtLink;

  @Bindable
  protected ImportRoutebookAction mActionHandler;

  /**
   * The views come from the subclass's bindings array; _localFieldCount sets how many observable
   * slots the base class tracks.
   */
  protected ActivityImportRouteBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, SwipeRefreshLayout refreshLayout, RecyclerView rvRoutebookList,
      TextView txtLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.refreshLayout = refreshLayout;
    this.rvRoutebookList = rvRoutebookList;
    this.txtLink = txtLink;
  }

  /**
   * The subclass's implementation also marks the binding dirty and schedules a rebind.
   */
  public abstract void setActionHandler(@Nullable ImportRoutebookAction actionHandler);

  @Nullable
  public ImportRoutebookAction getActionHandler() {
    return mActionHandler;
  }

  @NonNull
  public static ActivityImportRouteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImportRouteBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityImportRouteBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImportRouteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root; root may be null.
    return ViewDataBinding.<ActivityImportRouteBookBinding>inflateInternal(inflater, R.layout.activity_import_route_book, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityImportRouteBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityImportRouteBookBinding>inflateInternal(inflater, R.layout.activity_import_route_book, null, false, component);
  }

  @Deprecated
  public static ActivityImportRouteBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree was inflated from activity_import_route_book.
    return (ActivityImportRouteBookBinding)bind(component, view, R.layout.activity_import_route_book);
  }
}
