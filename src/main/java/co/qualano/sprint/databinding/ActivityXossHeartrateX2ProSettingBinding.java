/*
 * Gives typed access to the views of the activity_xoss_heartrate_x2_pro_setting layout: a toolbar
 * with three title texts, a save container, a dot view and a fragment container. It declares no
 * bindable variables, so it offers only direct view references. inflate and bind pass the layout
 * id to ViewDataBinding and return the subclass instance it creates.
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

import co.qualano.sprint.R;

/**
 * Abstract so the subclass can map views to fields; no variable accessors exist here.
 */
public abstract class ActivityXossHeartrateX2ProSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSave;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView toolbarTitleLeft;

  @NonNull
  public final TextView toolbarTitleRight;

  /**
   * Typed as a plain View, so callers can only use generic View methods such as visibility on it.
   */
  @NonNull
  public final View viewDot;

  /**
   * The subclass passes views positionally in exactly this order, so the parameter list and its
   * calls must change together.
   */
  protected ActivityXossHeartrateX2ProSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flSave, FrameLayout fragmentContainer, Toolbar toolbar,
      TextView toolbarTitle, TextView toolbarTitleLeft, TextView toolbarTitleRight, View viewDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSave = flSave;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleLeft = toolbarTitleLeft;
    this.toolbarTitleRight = toolbarTitleRight;
    this.viewDot = viewDot;
  }

  /**
   * Default component, no parent, inflated root not attached.
   */
  @NonNull
  public static ActivityXossHeartrateX2ProSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated view to root; root otherwise only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityXossHeartrateX2ProSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads funnel here or into the two-argument component form, which both name the
   * layout id.
   */
  @Deprecated
  @NonNull
  public static ActivityXossHeartrateX2ProSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityXossHeartrateX2ProSettingBinding>inflateInternal(
        inflater, R.layout.activity_xoss_heartrate_x2_pro_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityXossHeartrateX2ProSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityXossHeartrateX2ProSettingBinding>inflateInternal(
        inflater, R.layout.activity_xoss_heartrate_x2_pro_setting, null, false, component);
  }

  /**
   * Binds an already inflated view tree of this layout with the default component.
   */
  public static ActivityXossHeartrateX2ProSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXossHeartrateX2ProSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view against this layout id and narrows it to this type.
    return (ActivityXossHeartrateX2ProSettingBinding)bind(component, view, R.layout.activity_xoss_heartrate_x2_pro_setting);
  }
}
