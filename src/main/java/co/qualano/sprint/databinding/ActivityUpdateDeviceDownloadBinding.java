/*
 * Gives typed access to the views of the activity_update_device_download layout: a donut progress
 * ring, two linear panels and two text views. Callers get an instance either by inflating the
 * layout through one of the static inflate overloads or by wrapping an already inflated view with
 * bind. Each path ends in ViewDataBinding and casts the result to this type. The view fields are
 * final and set once in the constructor, so a subclass has to supply every view when it calls it.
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

import com.github.lzyzsd.circleprogress.DonutProgress;

public abstract class ActivityUpdateDeviceDownloadBinding extends ViewDataBinding {
  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final LinearLayout llDownloadFailed;

  @NonNull
  public final LinearLayout llPanelProcess;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvTryAgain;

  /**
   * Passes the binding component, root and local field count to ViewDataBinding, then stores each
   * view; a subclass resolves the views from the layout before calling this.
   */
  protected ActivityUpdateDeviceDownloadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DonutProgress donutProgress, LinearLayout llDownloadFailed,
      LinearLayout llPanelProcess, TextView tvDeviceInfo, TextView tvTryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.donutProgress = donutProgress;
    this.llDownloadFailed = llDownloadFailed;
    this.llPanelProcess = llPanelProcess;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvTryAgain = tvTryAgain;
  }

  @NonNull
  public static ActivityUpdateDeviceDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Fetches the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateDeviceDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, and the caller adds the
    // root to a container itself.
    return (ActivityUpdateDeviceDownloadBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_update_device_download, null, false, component);
  }

  @NonNull
  public static ActivityUpdateDeviceDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateDeviceDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUpdateDeviceDownloadBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_update_device_download, root, attachToRoot, component);
  }

  public static ActivityUpdateDeviceDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateDeviceDownloadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated, identifying it by the activity_update_device_download
    // layout id instead of creating new views.
    return (ActivityUpdateDeviceDownloadBinding) ViewDataBinding.bind(component, view, R.layout.activity_update_device_download);
  }
}
