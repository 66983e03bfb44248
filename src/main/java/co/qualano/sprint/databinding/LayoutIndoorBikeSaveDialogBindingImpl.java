/*
 * Builds the save dialog binding by locating its thirteen child views by id and placing the root
 * LinearLayout at slot 0. There is nothing to bind: setVariable stores nothing and executeBindings
 * only clears the dirty flag. After construction the views keep whatever the layout and outside
 * code give them.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public class LayoutIndoorBikeSaveDialogBindingImpl extends LayoutIndoorBikeSaveDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      // Slots 1 to 13 are keyed by id and slot 0 is left for the root, which gives the 14-slot
      // array passed to mapBindings.
      sViewsWithIds.put(R.id.tv_distance, 1);
      sViewsWithIds.put(R.id.tv_avg_power, 2);
      sViewsWithIds.put(R.id.tv_avg_hr, 3);
      sViewsWithIds.put(R.id.tv_avg_cadence, 4);
      sViewsWithIds.put(R.id.tv_max_power, 5);
      sViewsWithIds.put(R.id.tv_max_hr, 6);
      sViewsWithIds.put(R.id.tv_max_cadence, 7);
      sViewsWithIds.put(R.id.ed_nike_name, 8);
      sViewsWithIds.put(R.id.img_clear, 9);
      sViewsWithIds.put(R.id.radio_group, 10);
      sViewsWithIds.put(R.id.radio_male, 11);
      sViewsWithIds.put(R.id.radio_female, 12);
      sViewsWithIds.put(R.id.tv_save, 13);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public LayoutIndoorBikeSaveDialogBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private LayoutIndoorBikeSaveDialogBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order: edNikeName comes from slot
    // 8 and tvSave from slot 13.
    super(bindingComponent, root, 0
        , (EditText) bindings[8]
        , (ImageView) bindings[9]
        , (RadioButton) bindings[12]
        , (RadioGroup) bindings[10]
        , (RadioButton) bindings[11]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[13]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Only the root's tag is cleared; the thirteen children were located by id.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough because no variable is tracked; it only marks the first pass as
      // pending.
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
    // Returns true for any id while storing nothing.
    return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the pending flag so hasPendingBindings turns false; no view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits are set at creation, then reduced to 0x1 by the constructor's invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
