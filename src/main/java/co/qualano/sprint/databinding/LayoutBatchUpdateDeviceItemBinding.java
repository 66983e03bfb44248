/*
 * Gives typed access to a batch-update device item layout with seven child views: a scroll
 * container with its log text, and text views for the name, the state and the connect, enter-DFU
 * and update actions. It declares no bindable properties, so callers inflate the layout or bind an
 * existing view and then set text and listeners on these fields themselves. Overloads without a
 * component argument pass the default binding component on to the deprecated overloads that take
 * one.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public abstract class LayoutBatchUpdateDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollLog;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvEnterDFU;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUpdate;

  /**
   * The seven views are taken in constructor order, which the concrete subclass must match.
   * Swapping two TextView arguments still compiles but wires the wrong views to the fields.
   */
  protected LayoutBatchUpdateDeviceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView scrollLog, TextView tvConnect, TextView tvEnterDFU,
      TextView tvLog, TextView tvName, TextView tvState, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollLog = scrollLog;
    this.tvConnect = tvConnect;
    this.tvEnterDFU = tvEnterDFU;
    this.tvLog = tvLog;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvUpdate = tvUpdate;
  }

  @NonNull
  public static LayoutBatchUpdateDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBatchUpdateDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root's layout params are not resolved. When the
    // view will be added to a container, use the parent overload with attachToParent false so its
    // params are resolved.
    return (LayoutBatchUpdateDeviceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_batch_update_device_item, null, false, component);
  }

  @NonNull
  public static LayoutBatchUpdateDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBatchUpdateDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (LayoutBatchUpdateDeviceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_batch_update_device_item, parent, attachToParent, component);
  }

  public static LayoutBatchUpdateDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBatchUpdateDeviceItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_batch_update_device_item.
    return (LayoutBatchUpdateDeviceItemBinding)bind(component, view, R.layout.layout_batch_update_device_item);
  }
}
