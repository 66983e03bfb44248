/*
 * Base binding for the heart-rate zone layout, exposing three views and two bindable variables: a
 * Boolean percent mode and a HeartRateZoneViewModel. Getters read the protected fields directly,
 * while the setters are abstract, so a subclass decides how storing a value marks bindings for
 * refresh. The inflate and bind factories follow the same pattern as the GPX import binding. They
 * fill in DataBindingUtil's default component and pass R.layout.activity_heart_rate_zone to the
 * ViewDataBinding helpers.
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
import co.qualano.sprint.viewmodel.impls.HeartRateZoneViewModel;

public abstract class ActivityHeartRateZoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final TextView tvValue;

  /**
   * Boxed and nullable, so it holds null until a setter stores a value, and callers of
   * getPercentMode must handle null rather than assume false.
   */
  @Bindable
  protected Boolean mPercentMode;

  @Bindable
  protected HeartRateZoneViewModel mViewModel;

  /**
   * Only the views are assigned here, so both variables stay null until their setters run.
   */
  protected ActivityHeartRateZoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEdit, LinearLayout llTabs, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.llTabs = llTabs;
    this.tvValue = tvValue;
  }

  public abstract void setPercentMode(@Nullable Boolean percentMode);

  @Nullable
  public Boolean getPercentMode() {
    return mPercentMode;
  }

  public abstract void setViewModel(@Nullable HeartRateZoneViewModel viewModel);

  @Nullable
  public HeartRateZoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHeartRateZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHeartRateZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHeartRateZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The usual LayoutInflater rules apply: root supplies layout parameters, and the view is added
    // to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityHeartRateZoneBinding>inflateInternal(inflater, R.layout.activity_heart_rate_zone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHeartRateZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree detached.
    return ViewDataBinding.<ActivityHeartRateZoneBinding>inflateInternal(inflater, R.layout.activity_heart_rate_zone, null, false, component);
  }

  public static ActivityHeartRateZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeartRateZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_heart_rate_zone layout.
    return (ActivityHeartRateZoneBinding) ViewDataBinding.bind(component, view, R.layout.activity_heart_rate_zone);
  }
}
