/*
 * Typed binding for the add-new footer layout, which exposes no views and no variables, only
 * static factories. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.layout_bluetooth_device_footer_add_new, so callers receive the concrete
 * binding tied to that layout id. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variant that takes one.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

/**
 * Binding for the footer row that adds a new device.
 */
public abstract class LayoutBluetoothDeviceFooterAddNewBinding extends ViewDataBinding {
  /**
   * Only subclasses construct it, and _localFieldCount is the number of observable slots the
   * subclass tracks; LayoutBluetoothDeviceFooterAddNewBindingImpl passes zero.
   */
  protected LayoutBluetoothDeviceFooterAddNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when false, root only supplies
   * layout params.
   */
  @NonNull
  public static LayoutBluetoothDeviceFooterAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBluetoothDeviceFooterAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBluetoothDeviceFooterAddNewBinding>inflateInternal(inflater, R.layout.layout_bluetooth_device_footer_add_new, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBluetoothDeviceFooterAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so parent layout params are not applied and the
    // caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBluetoothDeviceFooterAddNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutBluetoothDeviceFooterAddNewBinding>inflateInternal(inflater, R.layout.layout_bluetooth_device_footer_add_new, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static LayoutBluetoothDeviceFooterAddNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBluetoothDeviceFooterAddNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding returned by bind to this type.
    return (LayoutBluetoothDeviceFooterAddNewBinding)bind(component, view, R.layout.layout_bluetooth_device_footer_add_new);
  }
}
