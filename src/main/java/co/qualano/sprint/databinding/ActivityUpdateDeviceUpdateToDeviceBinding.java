/*
 * Gives typed access to the eleven views of the activity_update_device_update_to_device layout,
 * among them a donut progress ring, a success image, two linear panels and seven text views.
 * Instances come from the inflate overloads, which inflate that layout by resource id into an
 * optional parent, or from bind, which wraps a view already inflated from it. The overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the
 * deprecated ones. So every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind,
 * followed by a cast to this type.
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

import com.github.lzyzsd.circleprogress.DonutProgress;

public abstract class ActivityUpdateDeviceUpdateToDeviceBinding extends ViewDataBinding {
  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final LinearLayout llPanelProcess;

  @NonNull
  public final LinearLayout llUploadFailed;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvFirmWareName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTips;

  /**
   * Hands the component, root and local field count to ViewDataBinding first, then keeps each
   * view. Callers must pass the views in exactly this parameter order: seven share the TextView
   * type, so a swap would still compile and bind the wrong text view.
   */
  protected ActivityUpdateDeviceUpdateToDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DonutProgress donutProgress, ImageView imgSuccess,
      LinearLayout llPanelProcess, LinearLayout llUploadFailed, TextView tvClose, TextView tvContact,
      TextView tvDeviceInfo, TextView tvFirmWareName, TextView tvOk, TextView tvState, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.donutProgress = donutProgress;
    this.imgSuccess = imgSuccess;
    this.llPanelProcess = llPanelProcess;
    this.llUploadFailed = llUploadFailed;
    this.tvClose = tvClose;
    this.tvContact = tvContact;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvFirmWareName = tvFirmWareName;
    this.tvOk = tvOk;
    this.tvState = tvState;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityUpdateDeviceUpdateToDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateDeviceUpdateToDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityUpdateDeviceUpdateToDeviceBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_update_device_update_to_device, null, false, component);
  }

  @NonNull
  public static ActivityUpdateDeviceUpdateToDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateDeviceUpdateToDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUpdateDeviceUpdateToDeviceBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_update_device_update_to_device, root, attachToRoot, component);
  }

  public static ActivityUpdateDeviceUpdateToDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateDeviceUpdateToDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates no views; it identifies the given view by the
    // activity_update_device_update_to_device layout id before looking up its children.
    return (ActivityUpdateDeviceUpdateToDeviceBinding) ViewDataBinding.bind(component, view, R.layout.activity_update_device_update_to_device);
  }
}
