/*
 * Declares the binding for one route book list row. It holds six views: a data container, a
 * background image, a delete icon, a map image, a title and an avatar. It also holds two bindable
 * variables: the RouteBook being shown and the RouteBookListBindingHandle that acts on taps. The
 * getters return the stored variables, while the setters are left abstract so the subclass can set
 * its dirty bits and request a rebind. The static factories inflate adapter_routebook_list_item or
 * bind an existing row view. The overloads without a component use DataBindingUtil's default
 * component.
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

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.routebook.RouteBookListBindingHandle;
import co.qualano.sprint.storage.db.entity.routebook.RouteBook;

/**
 * Binding for one route book row: map image, data and a delete button.
 */
public abstract class AdapterRoutebookListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final ImageView routeBookBg;

  @NonNull
  public final ImageView routeListDelete;

  @NonNull
  public final ImageView routeListMapImg;

  @NonNull
  public final TextView routeListTitle;

  @NonNull
  public final ImageView userAvatar;

  @Bindable
  protected RouteBook mRoute;

  @Bindable
  protected RouteBookListBindingHandle mHandle;

  /**
   * Views arrive in field name order, not in their slots in the bindings array.
   */
  protected AdapterRoutebookListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dataContainer,
      ImageView routeBookBg,
      ImageView routeListDelete,
      ImageView routeListMapImg,
      TextView routeListTitle,
      ImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataContainer = dataContainer;
    this.routeBookBg = routeBookBg;
    this.routeListDelete = routeListDelete;
    this.routeListMapImg = routeListMapImg;
    this.routeListTitle = routeListTitle;
    this.userAvatar = userAvatar;
  }

  @Nullable
  public RouteBook getRoute() {
    // Returns whatever was last set, and may be null before any set.
    return mRoute;
  }

  /**
   * The subclass must store the route and mark it dirty, so the next rebind sees it.
   */
  public abstract void setRoute(@Nullable RouteBook route);

  @Nullable
  public RouteBookListBindingHandle getHandle() {
    return mHandle;
  }

  /**
   * The subclass stores the handle; the row click reads it, and while it is null, taps do nothing.
   */
  public abstract void setHandle(@Nullable RouteBookListBindingHandle handle);

  @NonNull
  public static AdapterRoutebookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Used with an adapter's parent and attachToRoot false, the parent supplies only layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRoutebookListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterRoutebookListItemBinding>inflateInternal(inflater, R.layout.adapter_routebook_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterRoutebookListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row's layout parameters are not resolved against any list.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterRoutebookListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterRoutebookListItemBinding>inflateInternal(inflater, R.layout.adapter_routebook_list_item, null, false, component);
  }

  public static AdapterRoutebookListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRoutebookListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this row layout.
    return (AdapterRoutebookListItemBinding)bind(component, view, R.layout.adapter_routebook_list_item);
  }
}
