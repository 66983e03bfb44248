/*
 * Gives typed access to the device image, description and name views of the
 * layout_search_dfu_device_item layout, with no data variables. Every bind and inflate overload
 * ends in ViewDataBinding's bind or inflateInternal with this layout id. The shorter overloads
 * fill in DataBindingUtil's default component. The library supplies the concrete subclass, which
 * passes the located views to the protected constructor.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public abstract class LayoutSearchDfuDeviceItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView ivDeviceImg;
  @NonNull
  public final TextView tvDeviceDes;
  @NonNull
  public final TextView tvDeviceName;

  /**
   * The views are fixed at construction and the public fields are final, so the caller cannot swap
   * them.
   */
  protected LayoutSearchDfuDeviceItemBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView ivDeviceImg, @NonNull TextView tvDeviceDes,
      @NonNull TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceImg = ivDeviceImg;
    this.tvDeviceDes = tvDeviceDes;
    this.tvDeviceName = tvDeviceName;
  }

  /**
   * The cast in the overload below assumes the view is the root of a layout_search_dfu_device_item
   * inflation.
   */
  public static LayoutSearchDfuDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutSearchDfuDeviceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSearchDfuDeviceItemBinding)bind(component, view, R.layout.layout_search_dfu_device_item);
  }

  @NonNull
  public static LayoutSearchDfuDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchDfuDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchDfuDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchDfuDeviceItemBinding>inflateInternal(inflater, R.layout.layout_search_dfu_device_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSearchDfuDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view stays detached and no parent layout
    // parameters are applied.
    return ViewDataBinding.<LayoutSearchDfuDeviceItemBinding>inflateInternal(inflater, R.layout.layout_search_dfu_device_item, null, false, component);
  }

}
