/*
 * Typed access to the activity_xoss_device_sgstorage_manage layout, with its navigation host
 * container, toolbar and toolbar title as final fields and no variables. Views come from the
 * inflate overloads, which build the tree via ViewDataBinding.inflateInternal, or from bind, which
 * wraps an existing tree. The short forms pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import co.qualano.sprint.R;

/**
 * Binding for the storage screen of a bike computer; the navigation host runs the storage graph.
 */
public abstract class ActivityXossDeviceSgstorageManageBinding extends ViewDataBinding {
  /**
   * Holds the navigation host; it is set once in the constructor and never null.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A TextView of its own, separate from the Toolbar's built-in title.
   */
  @NonNull
  public final TextView toolbarTitle;

  /**
   * The subclass passes 0 local fields and the views cast from bindings slots 3, 1 and 2.
   */
  protected ActivityXossDeviceSgstorageManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment,
      Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityXossDeviceSgstorageManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root receives the tree or only sizes it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXossDeviceSgstorageManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXossDeviceSgstorageManageBinding>inflateInternal(inflater, R.layout.activity_xoss_device_sgstorage_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXossDeviceSgstorageManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXossDeviceSgstorageManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree is returned unattached.
    return ViewDataBinding.<ActivityXossDeviceSgstorageManageBinding>inflateInternal(inflater, R.layout.activity_xoss_device_sgstorage_manage, null, false, component);
  }

  public static ActivityXossDeviceSgstorageManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXossDeviceSgstorageManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for this layout's root.
    return (ActivityXossDeviceSgstorageManageBinding)bind(component, view, R.layout.activity_xoss_device_sgstorage_manage);
  }
}
