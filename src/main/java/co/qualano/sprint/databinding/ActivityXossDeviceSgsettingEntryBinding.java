/*
 * Typed access to the activity_xoss_device_sgsetting_entry layout. Its final fields are a save
 * container, a navigation host container, a toolbar, its title TextView and a plain View named
 * viewDot. No variables are declared, so the binding only hands out views. These are created by
 * the inflate overloads through ViewDataBinding.inflateInternal or wrapped by bind, with the short
 * overloads supplying DataBindingUtil.getDefaultComponent().
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import co.qualano.sprint.R;

/**
 * Binding for the device settings screen; the navigation host runs the settings graph.
 */
public abstract class ActivityXossDeviceSgsettingEntryBinding extends ViewDataBinding {
  /**
   * A FrameLayout, so it is a container rather than a button widget.
   */
  @NonNull
  public final FrameLayout flSave;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Typed only as View, so nothing beyond View methods is known about it.
   */
  @NonNull
  public final View viewDot;

  /**
   * Parameter order is flSave, navHostFragment, toolbar, toolbarTitle, viewDot; the subclass must
   * pass its slots in this order.
   */
  protected ActivityXossDeviceSgsettingEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSave,
      FragmentContainerView navHostFragment,
      Toolbar toolbar,
      TextView toolbarTitle,
      View viewDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSave = flSave;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewDot = viewDot;
  }

  @NonNull
  public static ActivityXossDeviceSgsettingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXossDeviceSgsettingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXossDeviceSgsettingEntryBinding>inflateInternal(inflater, R.layout.activity_xoss_device_sgsetting_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXossDeviceSgsettingEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXossDeviceSgsettingEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A parentless inflate, so no layout parameters come from a parent.
    return ViewDataBinding.<ActivityXossDeviceSgsettingEntryBinding>inflateInternal(inflater, R.layout.activity_xoss_device_sgsetting_entry, null, false, component);
  }

  public static ActivityXossDeviceSgsettingEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXossDeviceSgsettingEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root of this layout.
    return (ActivityXossDeviceSgsettingEntryBinding)bind(component, view, R.layout.activity_xoss_device_sgsetting_entry);
  }
}
