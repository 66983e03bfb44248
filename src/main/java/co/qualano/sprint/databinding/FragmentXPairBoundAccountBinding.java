/*
 * Exposes typed, final handles to the views of a layout holding a device image, an in-progress
 * group with description text and a progress bar, and a failure group with a title, a message and
 * a retry button. Instances come from the inflate or bind overloads, which all resolve this same
 * layout through the data binding library. Overloads without a component use the library's default
 * component.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public abstract class FragmentXPairBoundAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final LinearLayout llBoundFailed;

  @NonNull
  public final LinearLayout llBounding;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFailedBounded;

  @NonNull
  public final TextView tvFailedTitle;

  @NonNull
  public final Button tvRetry;

  /**
   * Stores views by position. The two LinearLayouts and three TextViews can be swapped in a call
   * without a type error, so the caller must keep this exact order.
   */
  protected FragmentXPairBoundAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgDevice, LinearLayout llBoundFailed,
      LinearLayout llBounding, ProgressBar progress, TextView tvDes, TextView tvFailedBounded,
      TextView tvFailedTitle, Button tvRetry) {
    // The base class keeps the component, the root and the observed field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDevice = imgDevice;
    this.llBoundFailed = llBoundFailed;
    this.llBounding = llBounding;
    this.progress = progress;
    this.tvDes = tvDes;
    this.tvFailedBounded = tvFailedBounded;
    this.tvFailedTitle = tvFailedTitle;
    this.tvRetry = tvRetry;
  }

  @NonNull
  public static FragmentXPairBoundAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXPairBoundAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Does not attach the result, so the caller must place the returned root.
    return ViewDataBinding.<FragmentXPairBoundAccountBinding>inflateInternal(inflater, R.layout.fragment_x_pair_bound_account, null, false, component);
  }

  @NonNull
  public static FragmentXPairBoundAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentXPairBoundAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is added to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<FragmentXPairBoundAccountBinding>inflateInternal(inflater, R.layout.fragment_x_pair_bound_account, root, attachToRoot, component);
  }

  public static FragmentXPairBoundAccountBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXPairBoundAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for this view, and the result is cast to this type.
    return (FragmentXPairBoundAccountBinding)bind(component, view, R.layout.fragment_x_pair_bound_account);
  }
}
