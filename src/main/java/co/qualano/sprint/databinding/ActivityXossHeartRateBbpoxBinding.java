/*
 * Declares the view references and three bindable variables of the activity_xoss_heart_rate_bbpox
 * layout: measurement state, last measurement text and last measurement time. Getters return the
 * protected fields as stored, and the setters are abstract, so a subclass must store each value
 * and schedule rebinding. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with this layout resource. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

import me.itangqi.waveloadingview.WaveLoadingView;

public abstract class ActivityXossHeartRateBbpoxBinding extends ViewDataBinding {
  /**
   * View fields are public and final and are assigned only in the constructor, so callers can read
   * them but not replace them.
   */
  @NonNull
  public final Button btnRemeasure;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final TextView txtLastMeasureOx;

  @NonNull
  public final TextView txtLastMeasureTime;

  @NonNull
  public final TextView txtOxValue;

  @NonNull
  public final TextView txtRetry;

  @NonNull
  public final WaveLoadingView waveLoadingView;

  /**
   * Nullable state value. The implementing class unboxes null as 0, which matches none of the
   * states 1, 2 or 3 that it tests.
   */
  @Bindable
  protected Integer mMeasurementState;

  /**
   * Null here is meaningful: the implementing class uses a null check on it to decide the
   * visibility of the last-measurement row.
   */
  @Bindable
  protected String mLastMeasurement;

  @Bindable
  protected String mLastMeasurementTime;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields. The
   * implementing class passes 0.
   */
  protected ActivityXossHeartRateBbpoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRemeasure, ImageView imgInfo, TextView txtLastMeasureOx, TextView txtLastMeasureTime,
      TextView txtOxValue, TextView txtRetry, WaveLoadingView waveLoadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemeasure = btnRemeasure;
    this.imgInfo = imgInfo;
    this.txtLastMeasureOx = txtLastMeasureOx;
    this.txtLastMeasureTime = txtLastMeasureTime;
    this.txtOxValue = txtOxValue;
    this.txtRetry = txtRetry;
    this.waveLoadingView = waveLoadingView;
  }

  /**
   * Implementations are expected to store the value, mark it dirty and request a rebind, as the
   * shown implementation does.
   */
  public abstract void setMeasurementState(@Nullable Integer measurementState);

  @Nullable
  public Integer getMeasurementState() {
    return mMeasurementState;
  }

  public abstract void setLastMeasurement(@Nullable String lastMeasurement);

  @Nullable
  public String getLastMeasurement() {
    return mLastMeasurement;
  }

  public abstract void setLastMeasurementTime(@Nullable String lastMeasurementTime);

  @Nullable
  public String getLastMeasurementTime() {
    return mLastMeasurementTime;
  }

  @NonNull
  public static ActivityXossHeartRateBbpoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityXossHeartRateBbpoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityXossHeartRateBbpoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityXossHeartRateBbpoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding for the new view.
    return ViewDataBinding.<ActivityXossHeartRateBbpoxBinding>inflateInternal(inflater, R.layout.activity_xoss_heart_rate_bbpox, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityXossHeartRateBbpoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<ActivityXossHeartRateBbpoxBinding>inflateInternal(inflater, R.layout.activity_xoss_heart_rate_bbpox, null, false, component);
  }

  @Deprecated
  public static ActivityXossHeartRateBbpoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout, and the result is that layout's
    // binding.
    return (ActivityXossHeartRateBbpoxBinding)bind(component, view, R.layout.activity_xoss_heart_rate_bbpox);
  }
}
