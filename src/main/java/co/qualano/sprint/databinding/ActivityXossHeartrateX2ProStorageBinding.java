/*
 * Gives typed access to the single fragment container of the
 * activity_xoss_heartrate_x2_pro_storage layout. It declares no bindable variables. inflate and
 * bind hand the layout id to ViewDataBinding, which returns the subclass instance that fills the
 * field.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public abstract class ActivityXossHeartrateX2ProStorageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The subclass supplies the container found in the inflated tree; _localFieldCount sizes
   * observer tracking in the base class.
   */
  protected ActivityXossHeartrateX2ProStorageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  /**
   * Default component, no parent, root left unattached.
   */
  @NonNull
  public static ActivityXossHeartrateX2ProStorageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true also adds the inflated view to root.
   */
  @NonNull
  public static ActivityXossHeartrateX2ProStorageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate overloads end here or in the two-argument component form, both naming the layout
   * id.
   */
  @Deprecated
  @NonNull
  public static ActivityXossHeartrateX2ProStorageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityXossHeartrateX2ProStorageBinding>inflateInternal(
        inflater, R.layout.activity_xoss_heartrate_x2_pro_storage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityXossHeartrateX2ProStorageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityXossHeartrateX2ProStorageBinding>inflateInternal(
        inflater, R.layout.activity_xoss_heartrate_x2_pro_storage, null, false, component);
  }

  /**
   * Binds an existing view tree of this layout with the default component.
   */
  public static ActivityXossHeartrateX2ProStorageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXossHeartrateX2ProStorageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityXossHeartrateX2ProStorageBinding)bind(component, view, R.layout.activity_xoss_heartrate_x2_pro_storage);
  }
}
