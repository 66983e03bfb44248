/*
 * Binding base for layout_sg_routebook_manager_item: it exposes the checkbox and the root row and
 * holds two bindable inputs, a Route and an edit-mode flag. Callers set those through the abstract
 * setters, which the subclass implements to store the value and schedule a rebind; the getters
 * return whatever was last stored. Static factories inflate the layout or bind an existing view
 * and return the concrete subclass cast to this type.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.NoItemClickLinearLayout;

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook.Route;

public abstract class LayoutSgRoutebookManagerItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final NoItemClickLinearLayout llRoot;

  /**
   * Null until setIsEditMode runs; the getter returns it unchanged.
   */
  @Bindable
  protected Boolean mIsEditMode;

  /**
   * Read by the subclass when it fills the row's id and size texts; null until setRoute runs.
   */
  @Bindable
  protected Route mRoute;

  /**
   * checkbox and llRoot are stored as given; the subclass supplies them from mapped slots 1 and 0.
   */
  protected LayoutSgRoutebookManagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, NoItemClickLinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.llRoot = llRoot;
  }

  /**
   * The field only changes through a subclass implementation of this setter.
   */
  public abstract void setIsEditMode(@Nullable Boolean isEditMode);

  @Nullable
  public Boolean getIsEditMode() {
    return mIsEditMode;
  }

  public abstract void setRoute(@Nullable Route route);

  @Nullable
  public Route getRoute() {
    return mRoute;
  }

  @NonNull
  public static LayoutSgRoutebookManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with the default component; the caller adds getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutSgRoutebookManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutSgRoutebookManagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_sg_routebook_manager_item, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutSgRoutebookManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to root at once; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutSgRoutebookManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutSgRoutebookManagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_sg_routebook_manager_item, root, attachToRoot, bindingComponent);
  }

  public static LayoutSgRoutebookManagerItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutSgRoutebookManagerItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the binding class; the result is cast to this type.
    return (LayoutSgRoutebookManagerItemBinding)bind(bindingComponent, view, R.layout.layout_sg_routebook_manager_item);
  }
}
