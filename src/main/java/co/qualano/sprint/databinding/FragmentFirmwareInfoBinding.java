/*
 * Declares the binding type for the firmware-info layout, holding the update button and the two
 * version text views. Its static factories inflate or bind that layout. The overloads without a
 * component argument fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads, which call ViewDataBinding with R.layout.fragment_firmware_info.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public abstract class FragmentFirmwareInfoBinding extends ViewDataBinding {
  /**
   * Subclasses pass in the already-located views, and the constructor stores them in the public
   * final fields.
   */
  protected FragmentFirmwareInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btUpdate, TextView tvVersionDes, TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btUpdate = btUpdate;
    this.tvVersionDes = tvVersionDes;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public final Button btUpdate;

  @NonNull
  public final TextView tvVersionDes;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public static FragmentFirmwareInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirmwareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFirmwareInfoBinding>inflateInternal(inflater, R.layout.fragment_firmware_info, null, false, component);
  }

  @NonNull
  public static FragmentFirmwareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirmwareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentFirmwareInfoBinding>inflateInternal(inflater, R.layout.fragment_firmware_info, parent, attachToParent, component);
  }

  public static FragmentFirmwareInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFirmwareInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of the fragment_firmware_info layout.
    return (FragmentFirmwareInfoBinding)bind(component, view, R.layout.fragment_firmware_info);
  }
}
