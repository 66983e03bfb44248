/*
 * Concrete binding for the intro layout that finds eight views by id and passes them to the
 * abstract parent. mapBindings fills a nine-slot array, with slot 0 for the root LinearLayout and
 * slots 1 to 8 from the static id table. The constructor casts each slot to its view type in the
 * parent's parameter order. With no bound variables, executeBindings has nothing to apply and only
 * clears the dirty flag.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public class ActivityUpdateDeviceIntroBindingImpl extends ActivityUpdateDeviceIntroBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityUpdateDeviceIntroBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 9 is the root plus the eight ids registered in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityUpdateDeviceIntroBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the id table, not the parameter list: for example tvDeviceInfo takes slot 1 and
    // tvAction slot 8.
    super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[5], (LinearLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
   */
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_device_info, 1);
    sViewsWithIds.put(R.id.ll_panel_firmware, 2);
    sViewsWithIds.put(R.id.tv_firm_ware_name, 3);
    sViewsWithIds.put(R.id.tv_firm_ware_desc, 4);
    sViewsWithIds.put(R.id.ll_panel_load_failed, 5);
    sViewsWithIds.put(R.id.tv_tips, 6);
    sViewsWithIds.put(R.id.ll_panel_no_need_update, 7);
    sViewsWithIds.put(R.id.tv_action, 8);
  }
}
