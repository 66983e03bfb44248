/*
 * Declares the typed views and bindable variables for the import routebook list row layout,
 * item_import_routebook_list: an import button, a progress bar, the route figures and their unit
 * labels. A subclass supplies the views and implements the three setters for the loading flag, the
 * routebook and the unit string. Each getter returns the last stored value. The inflate overloads
 * inflate that layout and the bind overloads wrap an existing view; the shorter forms pass the
 * default binding component.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.storage.room.entity.routebook.RouteBook;

public abstract class ItemImportRoutebookListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnImport;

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
  public final LinearLayout llRoot;

  @NonNull
  public final ProgressBar pro;

  /**
   * Boxed, so it stays null until the loading state is first set; getIsLoading can therefore
   * return null.
   */
  @Bindable
  protected Boolean mIsLoading;

  /**
   * Holds the last routebook passed to setRoutebook; it is null until one is set.
   */
  @Bindable
  protected RouteBook mRoutebook;

  @Bindable
  protected String mUnitTypeString;

  /**
   * The subclass resolves these views from the inflated layout; all fields are final, so the same
   * views stay in place for the life of the binding.
   */
  protected ItemImportRoutebookListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnImport, TextView itemRoutebookAvg,
      TextView itemRoutebookAvgUnit, TextView itemRoutebookDistance,
      TextView itemRoutebookDistanceUnit, TextView itemRoutebookElevation,
      TextView itemRoutebookElevationGainUnit, LinearLayout llRoot, ProgressBar pro) {
    super(_bindingComponent,_root,_localFieldCount);
    this.btnImport = btnImport;
    this.itemRoutebookAvg = itemRoutebookAvg;
    this.itemRoutebookAvgUnit = itemRoutebookAvgUnit;
    this.itemRoutebookDistance = itemRoutebookDistance;
    this.itemRoutebookDistanceUnit = itemRoutebookDistanceUnit;
    this.itemRoutebookElevation = itemRoutebookElevation;
    this.itemRoutebookElevationGainUnit = itemRoutebookElevationGainUnit;
    this.llRoot = llRoot;
    this.pro = pro;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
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
  public static ItemImportRoutebookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImportRoutebookListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImportRoutebookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImportRoutebookListBinding>inflateInternal(inflater, R.layout.item_import_routebook_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemImportRoutebookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImportRoutebookListBinding>inflateInternal(inflater, R.layout.item_import_routebook_list, null, false, component);
  }

  /**
   * The view should come from item_import_routebook_list, because the result is cast to this
   * binding type.
   */
  public static ItemImportRoutebookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImportRoutebookListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImportRoutebookListBinding)bind(component, view, R.layout.item_import_routebook_list);
  }
}
