/*
 * Gives typed access to the device image, description, name and signal-strength icon views of
 * layout_search_normal_device_item, with no data variables. Every static bind and inflate overload
 * ends in ViewDataBinding's bind or inflateInternal with this layout id. The overloads without a
 * component use DataBindingUtil's default one. The library supplies the concrete subclass, which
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

public abstract class LayoutSearchNormalDeviceItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView ivDeviceImg;
  @NonNull
  public final TextView tvDeviceDes;
  @NonNull
  public final TextView tvDeviceName;
  /**
   * Although the name starts with "tv", this field is an ImageView, so a text setter won't compile
   * against it.
   */
  @NonNull
  public final ImageView tvDeviceRssi;

  /**
   * Each view reference is set once here and stays fixed, since the fields are final.
   */
  protected LayoutSearchNormalDeviceItemBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull ImageView ivDeviceImg,
      @NonNull TextView tvDeviceDes, @NonNull TextView tvDeviceName,
      @NonNull ImageView tvDeviceRssi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceImg = ivDeviceImg;
    this.tvDeviceDes = tvDeviceDes;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceRssi = tvDeviceRssi;
  }

  /**
   * The cast in the next overload assumes the view is the root of a
   * layout_search_normal_device_item inflation.
   */
  public static LayoutSearchNormalDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutSearchNormalDeviceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSearchNormalDeviceItemBinding)bind(component, view, R.layout.layout_search_normal_device_item);
  }

  @NonNull
  public static LayoutSearchNormalDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchNormalDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchNormalDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchNormalDeviceItemBinding>inflateInternal(inflater, R.layout.layout_search_normal_device_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSearchNormalDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root view detached, with no parent layout parameters
    // applied.
    return ViewDataBinding.<LayoutSearchNormalDeviceItemBinding>inflateInternal(inflater, R.layout.layout_search_normal_device_item, null, false, component);
  }

}
