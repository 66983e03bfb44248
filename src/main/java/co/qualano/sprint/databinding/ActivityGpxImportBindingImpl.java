/*
 * Concrete binding for the GPX import layout, which declares no variables or observed fields. A
 * static table maps each of 14 view ids to a slot, and the public constructor lets
 * ViewDataBinding.mapBindings fill a 15-slot array by walking the root. The private constructor
 * then casts each slot into the typed fields of the base class. After that, binding work reduces
 * to a dirty flag guarded by this instance's lock: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class ActivityGpxImportBindingImpl extends ActivityGpxImportBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 14 hold the id-bearing views, while slot 0 is kept for the root, which needs no
    // entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.map_container_preview, 1);
    sViewsWithIds.put(R.id.ll_preView, 2);
    sViewsWithIds.put(R.id.item_distance, 3);
    sViewsWithIds.put(R.id.item_distance_unit, 4);
    sViewsWithIds.put(R.id.item_elevation_gain, 5);
    sViewsWithIds.put(R.id.item_elevation_gain_unit, 6);
    sViewsWithIds.put(R.id.item_avg_grade, 7);
    sViewsWithIds.put(R.id.item_avg_grade_unit, 8);
    sViewsWithIds.put(R.id.tv_starting_point, 9);
    sViewsWithIds.put(R.id.et_title, 10);
    sViewsWithIds.put(R.id.et_desc, 11);
    sViewsWithIds.put(R.id.iv_lock, 12);
    sViewsWithIds.put(R.id.publicSwitcher, 13);
    sViewsWithIds.put(R.id.btn_save, 14);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityGpxImportBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the 14 mapped ids plus the root at slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityGpxImportBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers match the table above, for example btn_save was put at 14 and
    // map_container_preview at 1.
    super(bindingComponent, root, 0
        , (Button) bindings[14]
        , (EditText) bindings[11]
        , (EditText) bindings[10]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (ImageView) bindings[12]
        , (LinearLayout) bindings[2]
        , (FrameLayout) bindings[1]
        , (SwitchMaterial) bindings[13]
        , (TextView) bindings[9]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pending rebind runs executeBindings once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1L covers the whole layout and replaces the all-ones value the field
        // starts with.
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
    // With no observed fields, no field change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag, because no view takes a value from a variable and so nothing is
      // written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
