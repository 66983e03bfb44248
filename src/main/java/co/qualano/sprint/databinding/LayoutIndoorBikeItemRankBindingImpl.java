/*
 * Turns a WorkoutRankData row and a rank index into one leaderboard line: the rank text, the name
 * text, a gender icon, and colors chosen by the row's temp flag. The two setters mark separate
 * dirty bits. executeBindings recomputes the colors, icon and name only when the row changed, and
 * the rank text only when the index changed. invalidateAll's bit 0x4 forces both. The flags are
 * read and cleared under the object's lock.
 */
package co.qualano.sprint.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.qualano.sprint.R;
import co.qualano.sprint.storage.room.entity.userdata.WorkoutRankData;

public class LayoutIndoorBikeItemRankBindingImpl extends LayoutIndoorBikeItemRankBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null, so every bound view is found through its layout tag rather than by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * The root LinearLayout; it has no public field and receives the row background color.
   */
  @NonNull
  private final LinearLayout mboundView0;

  public LayoutIndoorBikeItemRankBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root, 1 rank, 2 gender icon, 3 name and 4 distance, matching the casts
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutIndoorBikeItemRankBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.imgGender.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvDistance.setTag(null);
    this.tvName.setTag(null);
    this.tvRank.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 matches both masks, 0x5 and 0x6, used in executeBindings, so this one bit refreshes
      // every view.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids are matched as plain ints; any other id returns false and nothing is stored.
    if (236 == variableId) {
      setWorkoutRankData((WorkoutRankData) variable);
    }
    else if (89 == variableId) {
      setIndex((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWorkoutRankData(
      @Nullable WorkoutRankData WorkoutRankData) {
    // Stored before the bit is set so the rebind pass sees the new row.
    this.mWorkoutRankData = WorkoutRankData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(236);
    super.requestRebind();
  }
  @Override
  public void setIndex(@Nullable java.lang.Integer Index) {
    this.mIndex = Index;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(89);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields were registered because zero was passed to super, so field changes
    // never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and reset together under the lock; a setter firing mid-pass sets its bit again and
      // gets another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WorkoutRankData workoutRankData = mWorkoutRankData;
    java.lang.Integer index = mIndex;
    int workoutRankDataGetGender = 0;
    java.lang.String nikeName = null;
    boolean workoutRankDataGetTemp = false;
    boolean genderIsMale = false;
    boolean isEmpty = false;
    boolean genderVisible = false;
    int nameTextColor = 0;
    int rankTextColor = 0;
    int distanceTextColor = 0;
    int backgroundColor = 0;
    Drawable genderDrawable = null;
    java.lang.String displayName = null;
    java.lang.String intValueOfIndex = null;

    if ((dirtyFlags & 0x5L) != 0) {

      // A null row leaves gender 0, name null and temp false, so it renders as a non-temp row with
      // the male icon and a null name.
      if(workoutRankData != null) {
        workoutRankDataGetGender = workoutRankData.getGender();
        nikeName = workoutRankData.getNikeName();
        workoutRankDataGetTemp = workoutRankData.isTemp();
      }
      if(workoutRankDataGetTemp) {
          dirtyFlags |= 0x4000L;
          dirtyFlags |= 0x400L;
          dirtyFlags |= 0x40L;
          dirtyFlags |= 0x10L;
      }
      else {
          dirtyFlags |= 0x2000L;
          dirtyFlags |= 0x200L;
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x8L;
      }
      // Only gender 0 picks the male icon; any other value, for example 1 or -1, picks the female
      // icon.
      genderIsMale = workoutRankDataGetGender == 0;
      if(genderIsMale) {
          dirtyFlags |= 0x1000L;
      }
      else {
          dirtyFlags |= 0x800L;
      }
      // isEmpty is true only for a non-null empty name; a null name counts as not empty and is
      // passed on as null.
      if (nikeName != null) {
        isEmpty = nikeName.isEmpty();
      }
      if(isEmpty) {
          dirtyFlags |= 0x100L;
      }
      else {
          dirtyFlags |= 0x80L;
      }
      // a temp entry gets black text on the yellow background, others white text on transparent
      nameTextColor = workoutRankDataGetTemp ? ViewDataBinding.getColorFromResource(this.tvName, R.color.black) : ViewDataBinding.getColorFromResource(this.tvName, R.color.white);
      rankTextColor = workoutRankDataGetTemp ? ViewDataBinding.getColorFromResource(this.tvRank, R.color.black) : ViewDataBinding.getColorFromResource(this.tvRank, R.color.white);
      backgroundColor = workoutRankDataGetTemp ? ViewDataBinding.getColorFromResource(this.mboundView0, R.color.global_yellow_color) : ViewDataBinding.getColorFromResource(this.mboundView0, R.color.transparent);
      distanceTextColor = workoutRankDataGetTemp ? ViewDataBinding.getColorFromResource(this.tvDistance, R.color.black) : ViewDataBinding.getColorFromResource(this.tvDistance, R.color.white);
      // Temp rows hide the gender icon; all other rows show it.
      genderVisible = !workoutRankDataGetTemp;
      genderDrawable = genderIsMale ? AppCompatResources.getDrawable(this.imgGender.getContext(), R.drawable.ic_ftms_gender_male) : AppCompatResources.getDrawable(this.imgGender.getContext(), R.drawable.ic_ftms_gender_female);
      // Example: nikeName "" shows the fixed fallback text, nikeName "abc" shows "abc", and a null
      // nikeName sets null text.
      displayName = isEmpty ? "匿名用户" : nikeName;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // safeUnbox turns a null index into 0, so an unset index shows "0"; index 3 shows "3".
      intValueOfIndex = java.lang.String.valueOf(ViewDataBinding.safeUnbox(index));
    }
    // Repeats the 0x5 test so that an index-only change (0x2) leaves colors, icon and name
    // untouched.
    if ((dirtyFlags & 0x5L) != 0) {
      DataBindingAdapters.visibility(this.imgGender, genderVisible);
      DataBindingAdapters.setImageDrawable(this.imgGender, genderDrawable);
      ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
      this.tvDistance.setTextColor(distanceTextColor);
      TextViewBindingAdapter.setText(this.tvName, displayName);
      this.tvName.setTextColor(nameTextColor);
      this.tvRank.setTextColor(rankTextColor);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.tvRank, intValueOfIndex);
    }
  }
  /**
   * Every bit is set at creation, then cut to 0x4 by the constructor's invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): workoutRankData
      flag 1 (0x2L): index
      flag 2 (0x4L): null
  flag mapping end*/
}
