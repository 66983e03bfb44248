/*
 * Binds the views of layout_sg_sensor-list item layout (layout_sensor_list_item) to ten typed
 * public fields and offers static factories that either inflate that layout or wrap a view already
 * inflated from it. Every factory path ends in a ViewDataBinding call that returns a concrete
 * subclass, which fills the fields through the protected constructor. No bindable variables are
 * declared, so callers set view contents directly through the fields.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public abstract class LayoutSensorListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDeviceRssi;

  @NonNull
  public final ImageView ivDeviceImg;

  @NonNull
  public final LinearLayout llConnected;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llUnConnect;

  @NonNull
  public final TextView tvDeviceDes;

  @NonNull
  public final TextView tvDeviceMode;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceState;

  @NonNull
  public final TextView tvRssi;

  /**
   * Each view argument is stored unchanged; the subclass picks them from its mapped bindings
   * array, so the argument order here must match the order of its casts.
   */
  protected LayoutSensorListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDeviceRssi, ImageView ivDeviceImg, LinearLayout llConnected,
      LinearLayout llRoot, LinearLayout llUnConnect, TextView tvDeviceDes, TextView tvDeviceMode,
      TextView tvDeviceName, TextView tvDeviceState, TextView tvRssi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDeviceRssi = imgDeviceRssi;
    this.ivDeviceImg = ivDeviceImg;
    this.llConnected = llConnected;
    this.llRoot = llRoot;
    this.llUnConnect = llUnConnect;
    this.tvDeviceDes = tvDeviceDes;
    this.tvDeviceMode = tvDeviceMode;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceState = tvDeviceState;
    this.tvRssi = tvRssi;
  }

  @NonNull
  public static LayoutSensorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and inflates with no parent and without attaching, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutSensorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding class to create; the result is cast to
    // this type.
    return (LayoutSensorListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_sensor_list_item, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutSensorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the inflater use it for layout parameters; attachToRoot true also adds
    // the new root to that parent right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static LayoutSensorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutSensorListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_sensor_list_item, root, attachToRoot, bindingComponent);
  }

  public static LayoutSensorListItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from layout_sensor_list_item instead of inflating a new one,
    // again with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutSensorListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects the binding class for the view; the returned binding is cast to this
    // type.
    return (LayoutSensorListItemBinding)bind(bindingComponent, view, R.layout.layout_sensor_list_item);
  }
}
