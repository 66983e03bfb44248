/*
 * Exposes the views of the item_device_routebook_list layout to code that builds route book list
 * rows, along with two bound values: a RouteBook and a unit text. The static inflate methods build
 * the view tree from that layout and return its binding. bind wraps a view that already exists.
 * Values go in through the abstract setters, where a subclass stores them and schedules a rebind;
 * the getters return the stored fields as they are.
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

import co.qualano.sprint.storage.room.entity.routebook.RouteBook;

public abstract class ItemDeviceRoutebookListBinding extends ViewDataBinding {

  @NonNull
  public final TextView itemRoutebookAvg;

  @NonNull
  public final TextView itemRoutebookAvgUnit;

  @NonNull
  public final TextView itemRoutebookDistance;

  @NonNull
  public final TextView itemRoutebookDistanceUnit;

  @NonNull
  public final TextView itemRoutebookElevation;

  @NonNull
  public final TextView itemRoutebookElevationGainUnit;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Stays null until setRoutebook runs; getRoutebook returns it unchanged.
   */
  @Bindable
  protected RouteBook mRoutebook;

  /**
   * The unit text used when formatting the row; null until setUnitTypeString runs.
   */
  @Bindable
  protected String mUnitTypeString;

  /**
   * Keeps the view references already found in the inflated tree in public final fields, so
   * callers reach child views without a lookup.
   */
  protected ItemDeviceRoutebookListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemRoutebookAvg, TextView itemRoutebookAvgUnit,
      TextView itemRoutebookDistance, TextView itemRoutebookDistanceUnit,
      TextView itemRoutebookElevation, TextView itemRoutebookElevationGainUnit,
      LinearLayout llDelete, LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoutebookAvg = itemRoutebookAvg;
    this.itemRoutebookAvgUnit = itemRoutebookAvgUnit;
    this.itemRoutebookDistance = itemRoutebookDistance;
    this.itemRoutebookDistanceUnit = itemRoutebookDistanceUnit;
    this.itemRoutebookElevation = itemRoutebookElevation;
    this.itemRoutebookElevationGainUnit = itemRoutebookElevationGainUnit;
    this.llDelete = llDelete;
    this.llRoot = llRoot;
  }

  public abstract void setRoutebook(@Nullable RouteBook routebook);

  @Nullable
  public RouteBook getRoutebook() {
    return mRoutebook;
  }

  public abstract void setUnitTypeString(@Nullable String unitTypeString);

  @Nullable
  public String getUnitTypeString() {
    return mUnitTypeString;
  }

  @NonNull
  public static ItemDeviceRoutebookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so this is the form to call when none has been
    // set up.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceRoutebookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned view to the parent itself.
    return (ItemDeviceRoutebookListBinding)ViewDataBinding.inflateInternal(inflater, co.qualano.sprint.R.layout.item_device_routebook_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceRoutebookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceRoutebookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the row is created detached and without parent layout parameters.
    return (ItemDeviceRoutebookListBinding)ViewDataBinding.inflateInternal(inflater, co.qualano.sprint.R.layout.item_device_routebook_list, null, false, component);
  }

  public static ItemDeviceRoutebookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceRoutebookListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view against this layout id and narrows the result to this type.
    return (ItemDeviceRoutebookListBinding)bind(component, view, co.qualano.sprint.R.layout.item_device_routebook_list);
  }
}
