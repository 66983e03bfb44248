/*
 * Gives typed access to the fragment_routebook_list layout: its create button, empty-state layout,
 * recycler view, swipe-refresh wrapper and no-book text. It also carries two bindable variables, a
 * RouteBookListBindingBean model and a RouteBookListBindingHandle handle. The getters return the
 * stored fields, while the setters are abstract so the subclass can record the change, mark the
 * affected bindings dirty and schedule a rebind. inflate and bind produce instances from the
 * layout resource or an existing view, and the shorter overloads supply DataBindingUtil's default
 * component.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.routebook.RouteBookListBindingBean;
import co.qualano.sprint.databinding.routebook.RouteBookListBindingHandle;

public abstract class FragmentRoutebookListBinding extends ViewDataBinding {
  @NonNull
  public final TextView createBtn;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final RecyclerView routeBookListRecycle;

  @NonNull
  public final SwipeRefreshLayout routeBookListRefreshLayout;

  @NonNull
  public final TextView textNoBook;

  /**
   * The subclass reads this field when the create button is clicked, so replacing it changes what
   * a click calls without registering the listener again.
   */
  @Bindable
  protected RouteBookListBindingHandle mHandle;

  /**
   * The subclass observes this model, and changes to its empty property switch visibility between
   * the empty layout and the refresh layout.
   */
  @Bindable
  protected RouteBookListBindingBean mModel;

  /**
   * The subclass passes 1 as the local field count, which reserves one observer slot for the
   * model.
   */
  protected FragmentRoutebookListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView createBtn, RelativeLayout emptyLayout,
      RecyclerView routeBookListRecycle, SwipeRefreshLayout routeBookListRefreshLayout,
      TextView textNoBook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createBtn = createBtn;
    this.emptyLayout = emptyLayout;
    this.routeBookListRecycle = routeBookListRecycle;
    this.routeBookListRefreshLayout = routeBookListRefreshLayout;
    this.textNoBook = textNoBook;
  }

  /**
   * Implementations store the handle and request a rebind; with a null handle, create-button
   * clicks do nothing.
   */
  public abstract void setHandle(@Nullable RouteBookListBindingHandle handle);

  @Nullable
  public RouteBookListBindingHandle getHandle() {
    return mHandle;
  }

  public abstract void setModel(@Nullable RouteBookListBindingBean model);

  @Nullable
  public RouteBookListBindingBean getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentRoutebookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRoutebookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoutebookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRoutebookListBinding>inflateInternal(inflater, R.layout.fragment_routebook_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRoutebookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRoutebookListBinding>inflateInternal(inflater, R.layout.fragment_routebook_list, null, false, component);
  }

  public static FragmentRoutebookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoutebookListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRoutebookListBinding)bind(component, view, R.layout.fragment_routebook_list);
  }
}
