/*
 * Declares the binding for the fragemnt_xpair_pairing layout, which has no bound variables and
 * only exposes views as public fields. These are a device image, a pairing container, a failed
 * container, a progress bar, a description text and a retry button. A subclass fills the fields
 * from views it finds by id. The static inflate and bind methods create it either from the layout
 * or from a view already inflated from it.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public abstract class FragemntXpairPairingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDevice;

  @NonNull
  public final FrameLayout llFailed;

  @NonNull
  public final LinearLayout llPairing;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final Button tvRetry;

  /**
   * Stores each passed view as it is; the subclass decides which view found by lookup goes into
   * which field.
   */
  protected FragemntXpairPairingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDevice, FrameLayout llFailed, LinearLayout llPairing, ProgressBar progress,
      TextView tvDes, Button tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDevice = imgDevice;
    this.llFailed = llFailed;
    this.llPairing = llPairing;
    this.progress = progress;
    this.tvDes = tvDes;
    this.tvRetry = tvRetry;
  }

  @NonNull
  public static FragemntXpairPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragemntXpairPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding the base builds, and with attachToRoot false, root
    // supplies only layout params and is not the new view's parent.
    return ViewDataBinding.<FragemntXpairPairingBinding>inflateInternal(inflater, R.layout.fragemnt_xpair_pairing, root, attachToRoot, component);
  }

  @NonNull
  public static FragemntXpairPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragemntXpairPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so no layout params from a parent are applied.
    return ViewDataBinding.<FragemntXpairPairingBinding>inflateInternal(inflater, R.layout.fragemnt_xpair_pairing, null, false, component);
  }

  public static FragemntXpairPairingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragemntXpairPairingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a more general binding type.
    return (FragemntXpairPairingBinding)bind(component, view, R.layout.fragemnt_xpair_pairing);
  }
}
