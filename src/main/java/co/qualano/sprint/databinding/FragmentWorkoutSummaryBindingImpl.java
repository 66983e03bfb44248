/*
 * Resolves the views of the workout summary layout by id into an indexed array and passes them to
 * the abstract binding's constructor. sViewsWithIds gives each id a slot, mapBindings fills those
 * slots while walking the inflated tree, and slot zero holds the root ScrollView. The layout
 * declares no variables or observable fields, so the binding pass only tracks a dirty flag. The
 * constructor calls invalidateAll, which marks work as pending and asks for a rebind, and
 * executeBindings later clears the flag without writing to any view.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWorkoutSummaryBindingImpl extends FragmentWorkoutSummaryBinding {

  /**
   * Null because no other binding layouts are included.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Assigns slots 1 through 23 and leaves slot 0 for the root. For example, img_feature_icon
    // maps to 5, so bindings[5] becomes imgFeatureIcon, the first view argument below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(co.qualano.sprint.R.id.workout_detail_user_avatar, 1);
    sViewsWithIds.put(co.qualano.sprint.R.id.workout_detail_user_name, 2);
    sViewsWithIds.put(co.qualano.sprint.R.id.workout_detail_sport_type, 3);
    sViewsWithIds.put(co.qualano.sprint.R.id.workout_detail_time, 4);
    sViewsWithIds.put(co.qualano.sprint.R.id.img_feature_icon, 5);
    sViewsWithIds.put(co.qualano.sprint.R.id.workout_detail_title, 6);
    sViewsWithIds.put(co.qualano.sprint.R.id.thumbnail, 7);
    sViewsWithIds.put(co.qualano.sprint.R.id.workout_type_des, 8);
    sViewsWithIds.put(co.qualano.sprint.R.id.workout_id, 9);
    sViewsWithIds.put(co.qualano.sprint.R.id.workout_detail_data_distance, 10);
    sViewsWithIds.put(co.qualano.sprint.R.id.workout_detail_data_distance_unit, 11);
    sViewsWithIds.put(co.qualano.sprint.R.id.workout_detail_data_duration, 12);
    sViewsWithIds.put(co.qualano.sprint.R.id.workout_detail_data_duration_unit, 13);
    sViewsWithIds.put(co.qualano.sprint.R.id.workout_detail_data_avg_speed, 14);
    sViewsWithIds.put(co.qualano.sprint.R.id.workout_detail_data_avg_speed_unit, 15);
    sViewsWithIds.put(co.qualano.sprint.R.id.workout_detail_data_max_speed, 16);
    sViewsWithIds.put(co.qualano.sprint.R.id.workout_detail_data_max_speed_unit, 17);
    sViewsWithIds.put(co.qualano.sprint.R.id.workout_detail_data_elev_gain, 18);
    sViewsWithIds.put(co.qualano.sprint.R.id.workout_detail_data_elev_gain_unit, 19);
    sViewsWithIds.put(co.qualano.sprint.R.id.workout_detail_data_calorie, 20);
    sViewsWithIds.put(co.qualano.sprint.R.id.workout_detail_data_calorie_unit, 21);
    sViewsWithIds.put(co.qualano.sprint.R.id.ll_rear, 22);
    sViewsWithIds.put(co.qualano.sprint.R.id.img_rear, 23);
  }
  // all bits set until the first binding pass
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;

  public FragmentWorkoutSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 is one slot for each of the 23 mapped views plus one for the root. Any mapped slot must
    // stay below this size to fit in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private FragmentWorkoutSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of zero means no observable fields are registered. Each cast below must
    // match the class of the view at that slot in the layout, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (co.qualano.sprint.widget.RadiusImageView) bindings[23]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    // Clears the root view's own tag. setRootTag then stores this binding on root so it can be
    // looked up from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Locking on this makes the flag write visible to hasPendingBindings and executeBindings,
    // which use the same lock. requestRebind runs after the lock is released.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports true from construction until executeBindings runs, because both the initial -1
        // and the 0x1 set by invalidateAll are non-zero.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables, so any id is accepted, the value is ignored, and the method
    // returns true every time.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag and writes to no view. After this, hasPendingBindings reports false
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
