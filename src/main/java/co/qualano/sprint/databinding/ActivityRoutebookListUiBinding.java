/*
 * Exposes two views of the activity_routebook_list_ui layout, a TextView and a FrameLayout,
 * together with two bindable variables: a RouteBookListBindingHandle and a
 * RouteBookListBindingBean model. Instances come from the inflate overloads or from bind on an
 * already inflated view. The concrete subclass implements setHandle and setModel, while the
 * getters here return the stored fields, which are null until set.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.databinding.routebook.RouteBookListBindingBean;
import co.qualano.sprint.databinding.routebook.RouteBookListBindingHandle;

public abstract class ActivityRoutebookListUiBinding extends ViewDataBinding {
  @NonNull
  public final TextView createRouteBook;

  @NonNull
  public final FrameLayout routeBookListFragment;

  /**
   * Marked bindable, so the subclass setter can notify observers when the handle changes.
   */
  @Bindable
  protected RouteBookListBindingHandle mHandle;

  @Bindable
  protected RouteBookListBindingBean mModel;

  /**
   * Views arrive in field order and are stored once in final fields.
   */
  protected ActivityRoutebookListUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView createRouteBook, FrameLayout routeBookListFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createRouteBook = createRouteBook;
    this.routeBookListFragment = routeBookListFragment;
  }

  /**
   * When given, root supplies layout params, and attachToRoot decides whether the inflated view is
   * added to it.
   */
  @NonNull
  public static ActivityRoutebookListUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRoutebookListUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoutebookListUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, always with the
    // activity_routebook_list_ui resource id.
    return ViewDataBinding.<ActivityRoutebookListUiBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.activity_routebook_list_ui, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRoutebookListUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRoutebookListUiBinding>inflateInternal(inflater, co.qualano.sprint.R.layout.activity_routebook_list_ui, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_routebook_list_ui; the cast in the two-argument
   * form assumes it came from that layout.
   */
  public static ActivityRoutebookListUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoutebookListUiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRoutebookListUiBinding)bind(component, view, co.qualano.sprint.R.layout.activity_routebook_list_ui);
  }

  /**
   * Implemented by the subclass, which decides how a new handle is stored and whether a rebind is
   * scheduled.
   */
  public abstract void setHandle(@Nullable RouteBookListBindingHandle
      routebookListBindingHandle);

  @Nullable
  public RouteBookListBindingHandle getHandle() {
    return mHandle;
  }

  /**
   * Implemented by the subclass like setHandle; getModel returns whatever was last stored, or
   * null.
   */
  public abstract void setModel(@Nullable RouteBookListBindingBean model);

  @Nullable
  public RouteBookListBindingBean getModel() {
    return mModel;
  }
}
