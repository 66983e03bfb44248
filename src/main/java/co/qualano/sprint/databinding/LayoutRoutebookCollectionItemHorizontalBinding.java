/*
 * Declares the binding for the horizontal route book collection item, whose two bindable inputs
 * are a RouteBook and a unit type string. The getters read the protected fields directly, and the
 * setters are abstract; the implementation in this package stores the value, marks it dirty and
 * schedules a rebind. The static inflate and bind methods resolve
 * R.layout.layout_routebook_collection_item_horizontal, and the shorter overloads pass
 * DataBindingUtil.getDefaultComponent().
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
import co.qualano.sprint.storage.room.entity.routebook.RouteBook;

public abstract class LayoutRoutebookCollectionItemHorizontalBinding extends ViewDataBinding {

  /**
   * Either input may be null; the implementation then falls back to a null title and thumbnail
   * URL, an id of 0 and zero values.
   */
  @Bindable
  protected RouteBook mRoutebook;

  @Bindable
  protected String mUnitType;

  /**
   * No view fields are exposed here; every view of this layout is held privately by the
   * implementation.
   */
  protected LayoutRoutebookCollectionItemHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public String getUnitType() {
    return mUnitType;
  }

  /**
   * Abstract, so the getter above only returns what an implementation's setter stored.
   */
  public abstract void setUnitType(@Nullable String unitType);

  @Nullable
  public RouteBook getRoutebook() {
    return mRoutebook;
  }

  public abstract void setRoutebook(@Nullable RouteBook routebook);

  @NonNull
  public static LayoutRoutebookCollectionItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRoutebookCollectionItemHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRoutebookCollectionItemHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRoutebookCollectionItemHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRoutebookCollectionItemHorizontalBinding>inflateInternal(inflater, R.layout.layout_routebook_collection_item_horizontal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRoutebookCollectionItemHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<LayoutRoutebookCollectionItemHorizontalBinding>inflateInternal(inflater, R.layout.layout_routebook_collection_item_horizontal, null, false, component);
  }

  @Deprecated
  public static LayoutRoutebookCollectionItemHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type.
    return (LayoutRoutebookCollectionItemHorizontalBinding)bind(component, view, R.layout.layout_routebook_collection_item_horizontal);
  }
}
