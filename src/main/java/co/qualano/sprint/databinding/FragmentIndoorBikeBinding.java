/*
 * Declares the views and bindable variables of the fragment_indoor_bike layout as a base for a
 * concrete binding. The constructor receives views that have already been found and stores each
 * one in a public final field. Five protected variables are read through getters: engine-start and
 * count-down flags, cadence, heart-rate and power data. Their setters are abstract and left to a
 * subclass. Static inflate and bind methods build an instance from a LayoutInflater or from an
 * existing view, defaulting the component to DataBindingUtil.getDefaultComponent().
 */
package co.qualano.sprint.databinding;

import ble.data.CadenceData;
import ble.data.HeartRateData;
import ble.data.IndoorBikeData2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.record.indoor.IndoorBikeLiveChart;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class FragmentIndoorBikeBinding extends ViewDataBinding {
  @NonNull
  public final IndoorBikeLiveChart lineChart;

  @NonNull
  public final LinearLayout llCadence;

  @NonNull
  public final LinearLayout llHr;

  @NonNull
  public final LinearLayout llPower;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final TextView tvCadence;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartCountDown;

  /**
   * Held as Boolean, so null stays distinct from false; getIsEnginStart returns it unchanged.
   */
  @Bindable
  protected Boolean mIsEnginStart;

  @Bindable
  protected Boolean mStartCountDown;

  @Bindable
  protected CadenceData mCd;

  @Bindable
  protected HeartRateData mHr;

  @Bindable
  protected IndoorBikeData2 mPower;

  protected FragmentIndoorBikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndoorBikeLiveChart lineChart, LinearLayout llCadence, LinearLayout llHr,
      LinearLayout llPower, LinearProgressIndicator progress, RecyclerView recyclerView,
      AppCompatSpinner spinner, TextView tvCadence, TextView tvCountDown, TextView tvDistance,
      TextView tvExit, TextView tvHr, TextView tvPower, TextView tvRank, TextView tvSpeed,
      TextView tvStart, TextView tvStartCountDown) {
    // _localFieldCount tells the superclass how many observable fields the subclass tracks. The
    // view arguments are then stored as given, with no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.llCadence = llCadence;
    this.llHr = llHr;
    this.llPower = llPower;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.tvCadence = tvCadence;
    this.tvCountDown = tvCountDown;
    this.tvDistance = tvDistance;
    this.tvExit = tvExit;
    this.tvHr = tvHr;
    this.tvPower = tvPower;
    this.tvRank = tvRank;
    this.tvSpeed = tvSpeed;
    this.tvStart = tvStart;
    this.tvStartCountDown = tvStartCountDown;
  }

  public abstract void setIsEnginStart(@Nullable Boolean isEnginStart);

  /**
   * Returns the field directly. Nothing in this class assigns it, so it reads null until a
   * subclass sets it.
   */
  @Nullable
  public Boolean getIsEnginStart() {
    return mIsEnginStart;
  }

  public abstract void setStartCountDown(@Nullable Boolean startCountDown);

  @Nullable
  public Boolean getStartCountDown() {
    return mStartCountDown;
  }

  public abstract void setCd(@Nullable CadenceData cd);

  @Nullable
  public CadenceData getCd() {
    return mCd;
  }

  public abstract void setHr(@Nullable HeartRateData hr);

  @Nullable
  public HeartRateData getHr() {
    return mHr;
  }

  public abstract void setPower(@Nullable IndoorBikeData2 power);

  @Nullable
  public IndoorBikeData2 getPower() {
    return mPower;
  }

  @NonNull
  public static FragmentIndoorBikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIndoorBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIndoorBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with R.layout.fragment_indoor_bike fixed as the layout to
    // inflate.
    return ViewDataBinding.<FragmentIndoorBikeBinding>inflateInternal(inflater, R.layout.fragment_indoor_bike, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentIndoorBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIndoorBikeBinding>inflateInternal(inflater, R.layout.fragment_indoor_bike, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FragmentIndoorBikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIndoorBikeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the superclass builds the matching binding. The cast assumes the
    // view came from fragment_indoor_bike.
    return (FragmentIndoorBikeBinding)bind(component, view, R.layout.fragment_indoor_bike);
  }
}
