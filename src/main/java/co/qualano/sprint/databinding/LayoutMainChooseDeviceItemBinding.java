/*
 * Declares the typed binding for layout_main_choose_device_item: an icon, two text views, and
 * three bindable values for the device address, name and type. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with this layout id, and they
 * return the concrete subclass typed as this abstract class. Each value has an abstract setter and
 * a getter that returns the stored field. The subclass implements each setter by storing the value
 * and scheduling a rebind.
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

public abstract class LayoutMainChooseDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceState;

  /**
   * The address and the name may stay null. The getters return whatever the last setter call
   * stored.
   */
  @Bindable
  protected String mDeviceAddress;

  @Bindable
  protected String mDeviceName;

  /**
   * This is a primitive, so it reads 0 until setDeviceType is called. There is no unset state
   * distinct from 0.
   */
  @Bindable
  protected int mDeviceType;

  protected LayoutMainChooseDeviceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgIcon, TextView tvDeviceName, TextView tvDeviceState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceState = tvDeviceState;
  }

  public abstract void setDeviceAddress(@Nullable String deviceAddress);

  @Nullable
  public String getDeviceAddress() {
    return mDeviceAddress;
  }

  public abstract void setDeviceName(@Nullable String deviceName);

  @Nullable
  public String getDeviceName() {
    return mDeviceName;
  }

  public abstract void setDeviceType(int deviceType);

  public int getDeviceType() {
    return mDeviceType;
  }

  @NonNull
  public static LayoutMainChooseDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMainChooseDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. Passing attachToRoot true
    // adds the inflated root to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMainChooseDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMainChooseDeviceItemBinding>inflateInternal(inflater, R.layout.layout_main_choose_device_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMainChooseDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attach, so the caller places getRoot() itself.
    return ViewDataBinding.<LayoutMainChooseDeviceItemBinding>inflateInternal(inflater, R.layout.layout_main_choose_device_item, null, false, component);
  }

  public static LayoutMainChooseDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainChooseDeviceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the result of ViewDataBinding.bind for a view inflated from
    // layout_main_choose_device_item.
    return (LayoutMainChooseDeviceItemBinding)bind(component, view, R.layout.layout_main_choose_device_item);
  }
}
