/*
 * Holds references to the route-book list screen's sections, the header rows, their RecyclerViews,
 * the refresh container and the floating action menu, together with one bindable ViewAllInterface
 * and static factories for the activity_route_book_list layout. Callers create the binding with
 * inflate or bind, fill the lists and menu through the public fields, and set viewalli so that the
 * view-all texts can call back into the activity. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated overloads, which do the actual inflation
 * or lookup.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.ui.routebooks.list.RouteBookListActivity.ViewAllInterface;
import co.qualano.sprint.widget.VerticalSwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

/**
 * 路书列表页面绑定，包含 "我的"、"收藏"、"附近"、"推荐"、"热门" 列表
 */
public abstract class ActivityRouteBookListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgAlertBuild;

  @NonNull
  public final LinearLayout llCreateByMe;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llNearby;

  @NonNull
  public final LinearLayout llPupular;

  @NonNull
  public final LinearLayout llRecommoned;

  @NonNull
  public final FloatingActionMenu menu;

  @NonNull
  public final FloatingActionButton menuItemAddNew;

  @NonNull
  public final FloatingActionButton menuItemImport;

  @NonNull
  public final VerticalSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvByMe;

  @NonNull
  public final RecyclerView rvLike;

  @NonNull
  public final RecyclerView rvNearby;

  @NonNull
  public final RecyclerView rvPopular;

  @NonNull
  public final RecyclerView rvRecommended;

  /**
   * Only the "by me" view-all text has a public field; ActivityRouteBookListBindingImpl keeps the
   * like, nearby and popular view-all texts privately.
   */
  @NonNull
  public final TextView txtViewallByme;

  /**
   * Null until setViewalli runs; while it is null the view-all clicks in
   * ActivityRouteBookListBindingImpl do nothing.
   */
  @Bindable
  protected ViewAllInterface mViewalli;

  /**
   * Each view parameter is stored one-to-one in its public final field; _localFieldCount is the
   * number of observed fields, which ActivityRouteBookListBindingImpl passes as zero.
   */
  protected ActivityRouteBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAdd, ImageView imgAlertBuild, LinearLayout llCreateByMe, LinearLayout llLike,
      LinearLayout llNearby, LinearLayout llPupular, LinearLayout llRecommoned,
      FloatingActionMenu menu, FloatingActionButton menuItemAddNew,
      FloatingActionButton menuItemImport, VerticalSwipeRefreshLayout refreshLayout,
      RecyclerView rvByMe, RecyclerView rvLike, RecyclerView rvNearby, RecyclerView rvPopular,
      RecyclerView rvRecommended, TextView txtViewallByme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAdd = imgAdd;
    this.imgAlertBuild = imgAlertBuild;
    this.llCreateByMe = llCreateByMe;
    this.llLike = llLike;
    this.llNearby = llNearby;
    this.llPupular = llPupular;
    this.llRecommoned = llRecommoned;
    this.menu = menu;
    this.menuItemAddNew = menuItemAddNew;
    this.menuItemImport = menuItemImport;
    this.refreshLayout = refreshLayout;
    this.rvByMe = rvByMe;
    this.rvLike = rvLike;
    this.rvNearby = rvNearby;
    this.rvPopular = rvPopular;
    this.rvRecommended = rvRecommended;
    this.txtViewallByme = txtViewallByme;
  }

  /**
   * ActivityRouteBookListBindingImpl stores the interface and requests a rebind, but its listeners
   * are attached only on a full invalidation, not on this call.
   */
  public abstract void setViewalli(@Nullable ViewAllInterface viewalli);

  @Nullable
  public ViewAllInterface getViewalli() {
    // Returns the stored reference, which may be null.
    return mViewalli;
  }

  @NonNull
  public static ActivityRouteBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any component installed through DataBindingUtil applies here
    // too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRouteBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ActivityRouteBookListBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.activity_route_book_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRouteBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRouteBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached.
    return ViewDataBinding.<ActivityRouteBookListBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.activity_route_book_list, null, false, component);
  }

  public static ActivityRouteBookListBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRouteBookListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by layout id and casts it; the view must come from
    // activity_route_book_list.
    return (ActivityRouteBookListBinding)bind(component, view, co.qualano.sprint.R.layout.activity_route_book_list);
  }
}
