/*
 * Gives typed access to the views of the activity_update_device_intro layout: three linear panels
 * and five text views. An instance comes either from the static inflate overloads, which inflate
 * the layout by resource id, or from bind, which wraps a view already inflated from that layout.
 * Each path reaches ViewDataBinding and casts the result to this type. The eight view fields are
 * final and assigned once in the constructor, so a subclass must resolve every view before it
 * calls it.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public abstract class ActivityUpdateDeviceIntroBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPanelFirmware;

  @NonNull
  public final LinearLayout llPanelLoadFailed;

  @NonNull
  public final LinearLayout llPanelNoNeedUpdate;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvFirmWareDesc;

  @NonNull
  public final TextView tvFirmWareName;

  @NonNull
  public final TextView tvTips;

  /**
   * ViewDataBinding records the component, root and local field count first, and then the eight
   * views are stored. A subclass must pass them in this parameter order; five share the TextView
   * type, so a swap would still compile.
   */
  protected ActivityUpdateDeviceIntroBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llPanelFirmware, LinearLayout llPanelLoadFailed,
      LinearLayout llPanelNoNeedUpdate, TextView tvAction, TextView tvDeviceInfo,
      TextView tvFirmWareDesc, TextView tvFirmWareName, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPanelFirmware = llPanelFirmware;
    this.llPanelLoadFailed = llPanelLoadFailed;
    this.llPanelNoNeedUpdate = llPanelNoNeedUpdate;
    this.tvAction = tvAction;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvFirmWareDesc = tvFirmWareDesc;
    this.tvFirmWareName = tvFirmWareName;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityUpdateDeviceIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateDeviceIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityUpdateDeviceIntroBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_update_device_intro, null, false, component);
  }

  @NonNull
  public static ActivityUpdateDeviceIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateDeviceIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent as part of inflation.
    return (ActivityUpdateDeviceIntroBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_update_device_intro, root, attachToRoot, component);
  }

  public static ActivityUpdateDeviceIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateDeviceIntroBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates no views; the given view is matched to the activity_update_device_intro layout id
    // and its children are looked up from it.
    return (ActivityUpdateDeviceIntroBinding) ViewDataBinding.bind(component, view, R.layout.activity_update_device_intro);
  }
}
