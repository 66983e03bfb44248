/*
 * Declares the abstract binding for a device row in the route-book import list. It holds the
 * import button and root LinearLayout located when the binding is built, plus the SelectDeviceData
 * that the row shows. Every inflate and bind overload hands the item_routebook_import_device_list
 * layout to the data-binding library, using the default component when none is given. The concrete
 * subclass supplies setData and the view updates.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.routebookSelectDevice.SelectDeviceData;

public abstract class ItemRoutebookImportDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnImport;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Set through the subclass's setData, and returned as is by getData; it is null until a value is
   * set.
   */
  @Bindable
  protected SelectDeviceData mData;

  /**
   * The subclass passes views it has already located in the layout; _localFieldCount is the number
   * of observables it may register.
   */
  protected ItemRoutebookImportDeviceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnImport, LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImport = btnImport;
    this.llRoot = llRoot;
  }

  public abstract void setData(@Nullable SelectDeviceData data);

  @Nullable
  public SelectDeviceData getData() {
    return mData;
  }

  @NonNull
  public static ItemRoutebookImportDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRoutebookImportDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRoutebookImportDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root may be null; when attachToRoot is true the inflated row is added to root before it is
    // returned.
    return (ItemRoutebookImportDeviceListBinding)ViewDataBinding.<ItemRoutebookImportDeviceListBinding>inflateInternal(inflater, R.layout.item_routebook_import_device_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemRoutebookImportDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemRoutebookImportDeviceListBinding)ViewDataBinding.<ItemRoutebookImportDeviceListBinding>inflateInternal(inflater, R.layout.item_routebook_import_device_list, null, false, bindingComponent);
  }

  /**
   * Binds to a view already inflated from this layout, using the default component.
   */
  public static ItemRoutebookImportDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoutebookImportDeviceListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemRoutebookImportDeviceListBinding)bind(bindingComponent, view, R.layout.item_routebook_import_device_list);
  }
}
