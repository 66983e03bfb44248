/*
 * Exposes the three views with ids in one item_bike_computer_device_list row (an icon, a name
 * label and an ImageTextView), so list code can fill them directly. The inflate overloads pass the
 * layout id to ViewDataBinding.inflateInternal, and the bind overloads wrap a row that is already
 * inflated. Both return the concrete subclass that sets these final fields.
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
import co.qualano.sprint.widget.ImageTextView;

/**
 * Binding for one bike computer row: icon, name and connection state.
 */
public abstract class ItemBikeComputerDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDeviceIcon;

  @NonNull
  public final TextView txtDeviceName;

  @NonNull
  public final ImageTextView txtDeviceState;

  /**
   * Only the concrete subclass calls this, handing in views taken from its mapped array.
   */
  protected ItemBikeComputerDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDeviceIcon,
      TextView txtDeviceName,
      ImageTextView txtDeviceState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDeviceIcon = imgDeviceIcon;
    this.txtDeviceName = txtDeviceName;
    this.txtDeviceState = txtDeviceState;
  }

  @NonNull
  public static ItemBikeComputerDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none has been registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBikeComputerDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters; with true the row is
    // added to it at once.
    return ViewDataBinding.<ItemBikeComputerDeviceListBinding>inflateInternal(inflater, R.layout.item_bike_computer_device_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBikeComputerDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBikeComputerDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row root gets no parent layout parameters.
    return ViewDataBinding.<ItemBikeComputerDeviceListBinding>inflateInternal(inflater, R.layout.item_bike_computer_device_list, null, false, component);
  }

  public static ItemBikeComputerDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBikeComputerDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_bike_computer_device_list layout, because the
    // cast relies on that layout id's binding type.
    return (ItemBikeComputerDeviceListBinding)bind(component, view, R.layout.item_bike_computer_device_list);
  }
}
