/*
 * Exposes the item_device_sync_file layout's status text view and its bound DeviceSyncItem to code
 * that builds sync file rows. The inflate methods build the view tree from that layout, and bind
 * wraps a view that already exists. setSyncItem, which a subclass implements, supplies the item;
 * the getter returns whatever was last stored.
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

import co.qualano.sprint.databinding.sprint.DeviceSyncItem;

public abstract class ItemDeviceSyncFileBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvStatus;

  /**
   * Null until setSyncItem runs.
   */
  @Bindable
  protected DeviceSyncItem mSyncItem;

  /**
   * _localFieldCount tells the base class how many observed values the subclass will register.
   */
  protected ItemDeviceSyncFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStatus = tvStatus;
  }

  public abstract void setSyncItem(@Nullable DeviceSyncItem syncItem);

  @Nullable
  public DeviceSyncItem getSyncItem() {
    return mSyncItem;
  }

  @NonNull
  public static ItemDeviceSyncFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceSyncFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller adds the returned view to root itself.
    return (ItemDeviceSyncFileBinding)ViewDataBinding.inflateInternal(inflater, co.qualano.sprint.R.layout.item_device_sync_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceSyncFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDeviceSyncFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is created detached and without parent layout parameters.
    return (ItemDeviceSyncFileBinding)ViewDataBinding.inflateInternal(inflater, co.qualano.sprint.R.layout.item_device_sync_file, null, false, component);
  }

  public static ItemDeviceSyncFileBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceSyncFileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view against the sync file layout id and narrows it to this type.
    return (ItemDeviceSyncFileBinding)bind(component, view, co.qualano.sprint.R.layout.item_device_sync_file);
  }
}
