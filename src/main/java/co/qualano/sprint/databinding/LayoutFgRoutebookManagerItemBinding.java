/*
 * Typed binding for a route book row, exposing the checkbox and the root LinearLayout and holding
 * two bindable values: the edit-mode flag and the RoutebookStruct shown. Callers set these through
 * the abstract setters. The concrete binding implements those setters to mark its dirty flags and
 * schedule a rebind, while the getters only return the last value stored. Factory overloads
 * resolve to R.layout.layout_fg_routebook_manager_item and fill in
 * DataBindingUtil.getDefaultComponent() when none is given.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook.RoutebookStruct;

/**
 * Binding for one route book row of the device storage list: the checkbox shows in edit mode, then the name and size.
 */
public abstract class LayoutFgRoutebookManagerItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  /**
   * Root of the row; the concrete binding takes it from slot 0 of the mapped views.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * Null until set; the concrete binding treats null as false and hides the checkbox.
   */
  @Bindable
  protected Boolean mIsEditMode;

  /**
   * Null until set; while it is null, the name and size texts are cleared.
   */
  @Bindable
  protected RoutebookStruct mRoute;

  protected LayoutFgRoutebookManagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox,
      LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.llRoot = llRoot;
  }

  /**
   * Abstract so that the concrete binding can record a dirty flag and request a rebind along with
   * storing the value.
   */
  public abstract void setIsEditMode(@Nullable Boolean isEditMode);

  @Nullable
  public Boolean getIsEditMode() {
    // Returns the stored value, which is null if setIsEditMode was never called.
    return mIsEditMode;
  }

  public abstract void setRoute(@Nullable RoutebookStruct route);

  @Nullable
  public RoutebookStruct getRoute() {
    return mRoute;
  }

  @NonNull
  public static LayoutFgRoutebookManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFgRoutebookManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFgRoutebookManagerItemBinding>inflateInternal(inflater, R.layout.layout_fg_routebook_manager_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFgRoutebookManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFgRoutebookManagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutFgRoutebookManagerItemBinding>inflateInternal(inflater, R.layout.layout_fg_routebook_manager_item, null, false, component);
  }

  public static LayoutFgRoutebookManagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFgRoutebookManagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutFgRoutebookManagerItemBinding)bind(component, view, R.layout.layout_fg_routebook_manager_item);
  }
}
