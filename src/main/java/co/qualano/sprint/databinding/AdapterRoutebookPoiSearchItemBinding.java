/*
 * Declares a data-binding class for the adapter_routebook_poi_search_item layout. It holds a
 * RouteBookPoiSearch item and a RouteBookPoiSearchListBindingHandle as bindable variables. Callers
 * get an instance from inflate, which builds views from that layout, or from bind, which wraps a
 * view already inflated from it. The setters are abstract, so a subclass decides how a new value
 * leads to a rebind, while the getters just return the stored fields.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.routebook.RouteBookPoiSearch;
import co.qualano.sprint.databinding.routebook.RouteBookPoiSearchListBindingHandle;

public abstract class AdapterRoutebookPoiSearchItemBinding extends ViewDataBinding {
  @Bindable
  protected RouteBookPoiSearch mPoiSearch;

  @Bindable
  protected RouteBookPoiSearchListBindingHandle mHandle;

  /**
   * Passes the binding component, the root view and the number of observed local fields straight
   * to ViewDataBinding.
   */
  protected AdapterRoutebookPoiSearchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPoiSearch(@Nullable RouteBookPoiSearch poiSearch);

  @Nullable
  public RouteBookPoiSearch getPoiSearch() {
    return mPoiSearch;
  }

  public abstract void setHandle(@Nullable RouteBookPoiSearchListBindingHandle handle);

  @Nullable
  public RouteBookPoiSearchListBindingHandle getHandle() {
    return mHandle;
  }

  @NonNull
  public static AdapterRoutebookPoiSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, so most callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterRoutebookPoiSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // is not added to it.
    return ViewDataBinding.<AdapterRoutebookPoiSearchItemBinding>inflateInternal(inflater, R.layout.adapter_routebook_poi_search_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterRoutebookPoiSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterRoutebookPoiSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a parent.
    return ViewDataBinding.<AdapterRoutebookPoiSearchItemBinding>inflateInternal(inflater, R.layout.adapter_routebook_poi_search_item, null, false, component);
  }

  public static AdapterRoutebookPoiSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRoutebookPoiSearchItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the base builds for the view; the result is cast to this
    // type.
    return (AdapterRoutebookPoiSearchItemBinding)bind(component, view, R.layout.adapter_routebook_poi_search_item);
  }
}
