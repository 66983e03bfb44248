/*
 * Gives typed, final handles to the views of the workout summary layout, plus the static entry
 * points that produce them. Callers either inflate the layout through an inflate overload or wrap
 * an already inflated view with bind. Both routes end in the data binding library, which builds
 * the concrete subclass and hands each located view to the protected constructor. The overloads
 * without a component fill in the library's default and delegate to the deprecated ones that take
 * it explicitly. Every path therefore reaches the same layout resource.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.RadiusImageView;

/**
 * Abstract, so callers get instances through inflate or bind, which return the concrete subclass
 * that decides which inflated view fills each field.
 */
public abstract class FragmentWorkoutSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgFeatureIcon;

  @NonNull
  public final RadiusImageView imgRear;

  @NonNull
  public final LinearLayout llRear;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView workoutDetailDataAvgSpeed;

  @NonNull
  public final TextView workoutDetailDataAvgSpeedUnit;

  @NonNull
  public final TextView workoutDetailDataCalorie;

  @NonNull
  public final TextView workoutDetailDataCalorieUnit;

  @NonNull
  public final TextView workoutDetailDataDistance;

  @NonNull
  public final TextView workoutDetailDataDistanceUnit;

  @NonNull
  public final TextView workoutDetailDataDuration;

  @NonNull
  public final TextView workoutDetailDataDurationUnit;

  @NonNull
  public final TextView workoutDetailDataElevGain;

  @NonNull
  public final TextView workoutDetailDataElevGainUnit;

  @NonNull
  public final TextView workoutDetailDataMaxSpeed;

  @NonNull
  public final TextView workoutDetailDataMaxSpeedUnit;

  @NonNull
  public final ImageView workoutDetailSportType;

  @NonNull
  public final TextView workoutDetailTime;

  @NonNull
  public final TextView workoutDetailTitle;

  @NonNull
  public final ImageView workoutDetailUserAvatar;

  @NonNull
  public final TextView workoutDetailUserName;

  @NonNull
  public final TextView workoutId;

  @NonNull
  public final TextView workoutTypeDes;

  /**
   * Stores each view it is given by position. The caller must pass them in exactly this order,
   * because views of the same type, such as the many TextViews, can be swapped without any type
   * error and would then silently fill the wrong fields.
   */
  protected FragmentWorkoutSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgFeatureIcon, RadiusImageView imgRear, LinearLayout llRear, ImageView thumbnail,
      TextView workoutDetailDataAvgSpeed, TextView workoutDetailDataAvgSpeedUnit,
      TextView workoutDetailDataCalorie, TextView workoutDetailDataCalorieUnit,
      TextView workoutDetailDataDistance, TextView workoutDetailDataDistanceUnit,
      TextView workoutDetailDataDuration, TextView workoutDetailDataDurationUnit,
      TextView workoutDetailDataElevGain, TextView workoutDetailDataElevGainUnit,
      TextView workoutDetailDataMaxSpeed, TextView workoutDetailDataMaxSpeedUnit,
      ImageView workoutDetailSportType, TextView workoutDetailTime, TextView workoutDetailTitle,
      ImageView workoutDetailUserAvatar, TextView workoutDetailUserName, TextView workoutId,
      TextView workoutTypeDes) {
    // The base class keeps the binding component, the root view and the count of observed local
    // fields; the shown subclass passes zero for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFeatureIcon = imgFeatureIcon;
    this.imgRear = imgRear;
    this.llRear = llRear;
    this.thumbnail = thumbnail;
    this.workoutDetailDataAvgSpeed = workoutDetailDataAvgSpeed;
    this.workoutDetailDataAvgSpeedUnit = workoutDetailDataAvgSpeedUnit;
    this.workoutDetailDataCalorie = workoutDetailDataCalorie;
    this.workoutDetailDataCalorieUnit = workoutDetailDataCalorieUnit;
    this.workoutDetailDataDistance = workoutDetailDataDistance;
    this.workoutDetailDataDistanceUnit = workoutDetailDataDistanceUnit;
    this.workoutDetailDataDuration = workoutDetailDataDuration;
    this.workoutDetailDataDurationUnit = workoutDetailDataDurationUnit;
    this.workoutDetailDataElevGain = workoutDetailDataElevGain;
    this.workoutDetailDataElevGainUnit = workoutDetailDataElevGainUnit;
    this.workoutDetailDataMaxSpeed = workoutDetailDataMaxSpeed;
    this.workoutDetailDataMaxSpeedUnit = workoutDetailDataMaxSpeedUnit;
    this.workoutDetailSportType = workoutDetailSportType;
    this.workoutDetailTime = workoutDetailTime;
    this.workoutDetailTitle = workoutDetailTitle;
    this.workoutDetailUserAvatar = workoutDetailUserAvatar;
    this.workoutDetailUserName = workoutDetailUserName;
    this.workoutId = workoutId;
    this.workoutTypeDes = workoutTypeDes;
  }

  @NonNull
  public static FragmentWorkoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, so the returned root is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root comes back unattached, and the caller
    // must place it, for example by returning it as a fragment's view.
    return ViewDataBinding.<FragmentWorkoutSummaryBinding>inflateInternal(inflater, R.layout.fragment_workout_summary, null, false, component);
  }

  @NonNull
  public static FragmentWorkoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the library's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. With a null root it is not
    // added, whatever the flag says.
    return ViewDataBinding.<FragmentWorkoutSummaryBinding>inflateInternal(inflater, R.layout.fragment_workout_summary, root, attachToRoot, component);
  }

  public static FragmentWorkoutSummaryBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkoutSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view. The cast assumes
    // the result is of this type.
    return (FragmentWorkoutSummaryBinding)bind(component, view, R.layout.fragment_workout_summary);
  }
}
