/*
 * Binds the vortext sensor layout by locating views only. A static table maps eighteen view ids to
 * indices 1 to 18, mapBindings fills a 19-slot array with the root at 0, and the constructor hands
 * each slot to the parent in that class's parameter order. No variables or observable fields
 * exist, so a binding pass does nothing but clear the dirty flags.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.R;

public class ActivityVortextSensorBindingImpl extends ActivityVortextSensorBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Indices follow layout order and the constructor call reorders them; for example, batteryView
    // is index 14 but the first view argument.
    sViewsWithIds.put(R.id.ll_content, 1);
    sViewsWithIds.put(R.id.logo, 2);
    sViewsWithIds.put(R.id.ll_speed, 3);
    sViewsWithIds.put(R.id.speedView, 4);
    sViewsWithIds.put(R.id.speedUnitView, 5);
    sViewsWithIds.put(R.id.ll_cadence, 6);
    sViewsWithIds.put(R.id.cadenceView, 7);
    sViewsWithIds.put(R.id.cadenceUnitView, 8);
    sViewsWithIds.put(R.id.radio_group, 9);
    sViewsWithIds.put(R.id.radio_speed, 10);
    sViewsWithIds.put(R.id.radio_cadence, 11);
    sViewsWithIds.put(R.id.wheelSettingView, 12);
    sViewsWithIds.put(R.id.wheelLengthView, 13);
    sViewsWithIds.put(R.id.batteryView, 14);
    sViewsWithIds.put(R.id.versionName, 15);
    sViewsWithIds.put(R.id.modelName, 16);
    sViewsWithIds.put(R.id.manufactureName, 17);
    sViewsWithIds.put(R.id.unbindBtn, 18);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityVortextSensorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is the root at index 0 plus the eighteen views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ActivityVortextSensorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must agree with the id table: index 14 must be a BatteryIndicator and index 9 a
    // RadioGroup, or the cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (co.qualano.sprint.widget.BatteryIndicator) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.RadioButton) bindings[11]
        , (android.widget.RadioGroup) bindings[9]
        , (android.widget.RadioButton) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[13]
        , (android.widget.RelativeLayout) bindings[12]
    );
    // The root has no id entry and is kept in a private field.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Sets bit 0x1 and requests a rebind, and the pass that follows only resets the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // With nothing to apply, a pass only resets the flags, so hasPendingBindings returns false
    // until the next invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
