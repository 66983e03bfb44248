/*
 * Concrete binding for the update-to-device layout that locates eleven views by id and passes them
 * to the abstract parent. mapBindings fills a twelve-slot array using the static table, which maps
 * each view id to a slot from 1 to 11; slot 0 holds the root LinearLayout. The constructor then
 * casts the slots into the parent's parameter order. No variables are bound, so the dirty flag
 * only records whether the pass queued by invalidateAll has run.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

import com.github.lzyzsd.circleprogress.DonutProgress;

public class ActivityUpdateDeviceUpdateToDeviceBindingImpl extends ActivityUpdateDeviceUpdateToDeviceBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityUpdateDeviceUpdateToDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the root slot plus the eleven table entries; a new id in the static block needs this
    // raised to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityUpdateDeviceUpdateToDeviceBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // For example, tvClose is the fifth view parameter but reads slot 1, because tv_close is
    // registered as slot 1 in the table.
    super(bindingComponent, root, 0, (DonutProgress) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[2], (LinearLayout) bindings[8], (TextView) bindings[1], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[6], (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    // The flag is set under the lock so that hasPendingBindings, which reads it under the same
    // lock, sees the change from any thread.
    synchronized(this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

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

  /**
   * Clearing the flag is the whole pass, since no expressions are bound to these views.
   */
  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_close, 1);
    sViewsWithIds.put(R.id.ll_panel_process, 2);
    sViewsWithIds.put(R.id.tv_tips, 3);
    sViewsWithIds.put(R.id.donut_progress, 4);
    sViewsWithIds.put(R.id.img_success, 5);
    sViewsWithIds.put(R.id.tv_state, 6);
    sViewsWithIds.put(R.id.tv_firm_ware_name, 7);
    sViewsWithIds.put(R.id.ll_upload_failed, 8);
    sViewsWithIds.put(R.id.tv_device_info, 9);
    sViewsWithIds.put(R.id.tv_contact, 10);
    sViewsWithIds.put(R.id.tv_ok, 11);
  }
}
