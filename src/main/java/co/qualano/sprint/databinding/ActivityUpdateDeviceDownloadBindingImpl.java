/*
 * Concrete binding for the download layout that finds its views by id and passes them to the
 * abstract parent. The static table maps five view ids to slots 1 to 5 of the array that
 * mapBindings fills, with slot 0 holding the root frame. The constructor then reorders those slots
 * into the parent's parameter order. The layout declares no variables, so the dirty flag only
 * tracks whether the initial pass has run.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

import com.github.lzyzsd.circleprogress.DonutProgress;

public class ActivityUpdateDeviceDownloadBindingImpl extends ActivityUpdateDeviceDownloadBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 so hasPendingBindings reports true even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout mboundView0;

  public ActivityUpdateDeviceDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 6 covers the root plus the five ids in sViewsWithIds; adding an id to the table needs
    // this size raised to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityUpdateDeviceDownloadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the id table, not parameter order: slot 1 (ll_panel_process) becomes
    // llPanelProcess and slot 3 (ll_download_failed) becomes llDownloadFailed.
    super(bindingComponent, root, 0, (DonutProgress) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[5]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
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

  /**
   * Returns true for every variable id without storing anything.
   */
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
    sViewsWithIds.put(R.id.ll_panel_process, 1);
    sViewsWithIds.put(R.id.donut_progress, 2);
    sViewsWithIds.put(R.id.ll_download_failed, 3);
    sViewsWithIds.put(R.id.tv_device_info, 4);
    sViewsWithIds.put(R.id.tv_try_again, 5);
  }
}
