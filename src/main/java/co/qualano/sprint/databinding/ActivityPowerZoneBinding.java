/*
 * Declares the typed handle for the power-zone screen's layout. It exposes three views as fields
 * and holds two bindable variables: a percent-mode flag and a view model. Their setters are left
 * to a subclass, which records what changed and schedules a rebind. Every static inflate and bind
 * method ends in the data binding framework with this layout's resource id, so a caller either
 * inflates a new view tree or wraps one that was already inflated.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.viewmodel.impls.PowerZoneViewModel;

public abstract class ActivityPowerZoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final TextView tvValue;

  /**
   * Read by the getter below; the subclass setter assigns it and also marks it dirty, so writing
   * the field directly would not refresh any view.
   */
  @Bindable
  protected Boolean mPercentMode;

  @Bindable
  protected PowerZoneViewModel mViewModel;

  protected ActivityPowerZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEdit, LinearLayout llTabs, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.llTabs = llTabs;
    this.tvValue = tvValue;
  }

  /**
   * Null is accepted; when bindings run it unboxes to false, which selects the non-percent texts.
   */
  public abstract void setPercentMode(@Nullable Boolean percentMode);

  @Nullable
  public Boolean getPercentMode() {
    return mPercentMode;
  }

  public abstract void setViewModel(@Nullable PowerZoneViewModel viewModel);

  @Nullable
  public PowerZoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPowerZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the framework's default component and no parent, so the root gets no layout params from
    // a parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPowerZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPowerZoneBinding)inflateInternal(inflater, R.layout.activity_power_zone, null, false, component);
  }

  @NonNull
  public static ActivityPowerZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated tree to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPowerZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityPowerZoneBinding)inflateInternal(inflater, R.layout.activity_power_zone, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of creating a new one.
   */
  public static ActivityPowerZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPowerZoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPowerZoneBinding)bind(component, view, R.layout.activity_power_zone);
  }
}
