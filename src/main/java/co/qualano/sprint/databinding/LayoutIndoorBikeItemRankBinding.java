/*
 * Declares the public view handles of the indoor-bike rank item and its two bindable values, a
 * rank index and a WorkoutRankData row, plus static inflate and bind entry points for
 * layout_indoor_bike_item_rank. The setters are abstract: a subclass stores the value in mIndex or
 * mWorkoutRankData and schedules the view update. The getters here return those fields as last
 * stored.
 */
package co.qualano.sprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.storage.room.entity.userdata.WorkoutRankData;

public abstract class LayoutIndoorBikeItemRankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  /**
   * Holds the last value passed to setIndex; null until the first call.
   */
  @Bindable
  protected Integer mIndex;

  @Bindable
  protected WorkoutRankData mWorkoutRankData;

  /**
   * Each view argument is kept in a final field; the subclass passes them already cast from its
   * bindings array.
   */
  protected LayoutIndoorBikeItemRankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgGender, TextView tvDistance, TextView tvName,
      TextView tvRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGender = imgGender;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setWorkoutRankData(@Nullable WorkoutRankData workoutRankData);

  @Nullable
  public WorkoutRankData getWorkoutRankData() {
    return mWorkoutRankData;
  }

  @NonNull
  public static LayoutIndoorBikeItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIndoorBikeItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root comes back detached.
    return ViewDataBinding.<LayoutIndoorBikeItemRankBinding>inflateInternal(inflater, R.layout.layout_indoor_bike_item_rank, null, false, component);
  }

  @NonNull
  public static LayoutIndoorBikeItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, filled in with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIndoorBikeItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutIndoorBikeItemRankBinding>inflateInternal(inflater, R.layout.layout_indoor_bike_item_rank, parent, attachToParent, component);
  }

  public static LayoutIndoorBikeItemRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIndoorBikeItemRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against this layout and casts the result to this type.
    return (LayoutIndoorBikeItemRankBinding)bind(component, view, R.layout.layout_indoor_bike_item_rank);
  }
}
