/*
 * Declares the typed binding for the layout_item_sensor layout: six view references set by the
 * constructor, one bindable SmartDevice slot, and static factories that either inflate the layout
 * or bind a view that already exists. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_item_sensor, so callers get back a
 * concrete subclass typed as this abstract class. The device setter is abstract. The subclass
 * stores the value in mSmartDevice and then schedules the view update.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

import com.allen.library.shape.ShapeTextView;

import im.evrolio.lib.devices.api.SmartDevice;

public abstract class LayoutItemSensorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSensorIcon;

  @NonNull
  public final ShapeTextView tvCadenceMode;

  @NonNull
  public final TextView tvConnected;

  @NonNull
  public final TextView tvNotConnect;

  @NonNull
  public final TextView tvSensorData;

  @NonNull
  public final TextView tvSensorName;

  /**
   * Read by getSmartDevice and assigned only through setSmartDevice, which the subclass
   * implements.
   */
  @Bindable
  protected SmartDevice mSmartDevice;

  protected LayoutItemSensorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSensorIcon, ShapeTextView tvCadenceMode, TextView tvConnected,
      TextView tvNotConnect, TextView tvSensorData, TextView tvSensorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSensorIcon = ivSensorIcon;
    this.tvCadenceMode = tvCadenceMode;
    this.tvConnected = tvConnected;
    this.tvNotConnect = tvNotConnect;
    this.tvSensorData = tvSensorData;
    this.tvSensorName = tvSensorName;
  }

  /**
   * The subclass stores the device in mSmartDevice, marks it dirty and requests a rebind. A null
   * device is allowed and leads to a null sensor name.
   */
  public abstract void setSmartDevice(@Nullable SmartDevice smartDevice);

  @Nullable
  public SmartDevice getSmartDevice() {
    return mSmartDevice;
  }

  /**
   * Inflates without a parent and with the default binding component, by way of the two-argument
   * overload.
   */
  @NonNull
  public static LayoutItemSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id R.layout.layout_item_sensor is what ties the inflated view tree to this
    // binding type.
    return ViewDataBinding.<LayoutItemSensorBinding>inflateInternal(inflater, R.layout.layout_item_sensor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutItemSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree is inflated standalone, so the caller must
    // add getRoot() to a parent.
    return ViewDataBinding.<LayoutItemSensorBinding>inflateInternal(inflater, R.layout.layout_item_sensor, null, false, component);
  }

  public static LayoutItemSensorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSensorBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree that was already inflated from layout_item_sensor. The cast narrows the generic
    // ViewDataBinding result.
    return (LayoutItemSensorBinding)bind(component, view, R.layout.layout_item_sensor);
  }
}
