/*
 * Gives typed access to the progress bar and header text of layout_sensor_header_holder, with no
 * data variables. Every bind and inflate overload calls ViewDataBinding's bind or inflateInternal
 * with this layout id, and the shorter forms pass DataBindingUtil's default component. The library
 * supplies the concrete subclass, which passes the located views to the protected constructor.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public abstract class LayoutSensorHeaderHolderBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView tvHeaderText;

  /**
   * Both views are fixed for the life of the binding because the fields are final.
   */
  protected LayoutSensorHeaderHolderBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ProgressBar progressBar, @NonNull TextView tvHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvHeaderText = tvHeaderText;
  }

  /**
   * The cast below assumes the view is the root of a layout_sensor_header_holder inflation.
   */
  public static LayoutSensorHeaderHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutSensorHeaderHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSensorHeaderHolderBinding)bind(component, view, R.layout.layout_sensor_header_holder);
  }

  @NonNull
  public static LayoutSensorHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. Otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSensorHeaderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSensorHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSensorHeaderHolderBinding>inflateInternal(inflater, R.layout.layout_sensor_header_holder, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSensorHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the view detached, with no parent layout parameters.
    return ViewDataBinding.<LayoutSensorHeaderHolderBinding>inflateInternal(inflater, R.layout.layout_sensor_header_holder, null, false, component);
  }

}
