/*
 * Declares the typed view fields and bindable variables for the routebook list row layout,
 * item_fg_device_routebook_list, along with the static ways to get an instance. The inflate
 * overloads inflate that layout and the bind overloads wrap an existing view; the shorter forms
 * pass the default binding component. Setting the routebook or the unit string goes through
 * abstract setters that a subclass implements to record the change and schedule a refresh. The
 * getters return the last stored value.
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

import co.qualano.sprint.R;
import co.qualano.sprint.storage.room.entity.routebook.RouteBook;

public abstract class ItemFgDeviceRoutebookListBinding extends ViewDataBinding {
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
   * Holds the last routebook passed to setRoutebook; it is null until one is set.
   */
  @Bindable
  protected RouteBook mRoutebook;

  /**
   * Holds the last unit string passed to setUnitTypeString; it is null until one is set.
   */
  @Bindable
  protected String mUnitTypeString;

  /**
   * The subclass resolves these views from the inflated layout and passes them in; the fields are
   * final, so the same views stay in place for the life of the binding.
   */
  protected ItemFgDeviceRoutebookListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemRoutebookAvg, TextView itemRoutebookAvgUnit,
      TextView itemRoutebookDistance, TextView itemRoutebookDistanceUnit,
      TextView itemRoutebookElevation, TextView itemRoutebookElevationGainUnit,
      LinearLayout llDelete, LinearLayout llRoot) {
    super(_bindingComponent,_root,_localFieldCount);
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

  /**
   * With attachToRoot true the inflated row is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemFgDeviceRoutebookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFgDeviceRoutebookListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFgDeviceRoutebookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFgDeviceRoutebookListBinding>inflateInternal(inflater, R.layout.item_fg_device_routebook_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFgDeviceRoutebookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFgDeviceRoutebookListBinding>inflateInternal(inflater, R.layout.item_fg_device_routebook_list, null, false, component);
  }

  /**
   * The view should come from item_fg_device_routebook_list, because the result is cast to this
   * binding type.
   */
  public static ItemFgDeviceRoutebookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFgDeviceRoutebookListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFgDeviceRoutebookListBinding)bind(component, view, R.layout.item_fg_device_routebook_list);
  }
}
