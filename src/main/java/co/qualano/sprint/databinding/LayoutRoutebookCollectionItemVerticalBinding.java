/*
 * Declares the binding for the vertical route book collection item: six public TextView references
 * for the average grade, distance and elevation values and their unit labels, plus bindable
 * RouteBook and unit type inputs. The constructor stores the views once; the getters read the
 * protected fields, and the setters are left abstract for a subclass. Static inflate and bind
 * methods resolve R.layout.layout_routebook_collection_item_vertical, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.storage.room.entity.routebook.RouteBook;

public abstract class LayoutRoutebookCollectionItemVerticalBinding extends ViewDataBinding {

  /**
   * Unlike the horizontal item's views, these are public and final, so callers can reach them
   * directly, and the references never change after construction.
   */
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

  /**
   * May be null; getRoutebook returns it unchanged.
   */
  @Bindable
  protected RouteBook mRoutebook;

  /**
   * May be null; it is stored as given, and getUnitType returns it without conversion.
   */
  @Bindable
  protected String mUnitType;

  /**
   * All six views share the TextView type, so a subclass that passes them in the wrong order still
   * compiles but fills the wrong fields; the order must match this parameter list.
   */
  protected LayoutRoutebookCollectionItemVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView itemRoutebookAvg, TextView itemRoutebookAvgUnit,
      TextView itemRoutebookDistance, TextView itemRoutebookDistanceUnit,
      TextView itemRoutebookElevation, TextView itemRoutebookElevationGainUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoutebookAvg = itemRoutebookAvg;
    this.itemRoutebookAvgUnit = itemRoutebookAvgUnit;
    this.itemRoutebookDistance = itemRoutebookDistance;
    this.itemRoutebookDistanceUnit = itemRoutebookDistanceUnit;
    this.itemRoutebookElevation = itemRoutebookElevation;
    this.itemRoutebookElevationGainUnit = itemRoutebookElevationGainUnit;
  }

  @Nullable
  public String getUnitType() {
    return mUnitType;
  }

  /**
   * Abstract, so the getter below only returns what an implementation's setter stored.
   */
  public abstract void setUnitType(@Nullable String unitType);

  @Nullable
  public RouteBook getRoutebook() {
    return mRoutebook;
  }

  public abstract void setRoutebook(@Nullable RouteBook routebook);

  @NonNull
  public static LayoutRoutebookCollectionItemVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRoutebookCollectionItemVerticalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRoutebookCollectionItemVerticalBinding bind(@NonNull View view) {
    // Expects a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRoutebookCollectionItemVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRoutebookCollectionItemVerticalBinding>inflateInternal(inflater, R.layout.layout_routebook_collection_item_vertical, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRoutebookCollectionItemVerticalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutRoutebookCollectionItemVerticalBinding>inflateInternal(inflater, R.layout.layout_routebook_collection_item_vertical, null, false, component);
  }

  @Deprecated
  public static LayoutRoutebookCollectionItemVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id mapping to a binding of this type.
    return (LayoutRoutebookCollectionItemVerticalBinding)bind(component, view, R.layout.layout_routebook_collection_item_vertical);
  }
}
