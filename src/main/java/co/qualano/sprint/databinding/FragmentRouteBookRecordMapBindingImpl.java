/*
 * Concrete binding for the record-map layout. The constructor asks mapBindings to walk the
 * inflated tree into a seven-slot array, casts each slot into the matching superclass field and
 * keeps the CoordinatorLayout root privately. It then clears the root's tag and schedules a first
 * rebind. The layout has no variables or observed fields, so the dirty flag only tracks whether a
 * rebind is pending, and executeBindings resets it.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.record.dashboard.SportMapDashBoard;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentRouteBookRecordMapBindingImpl extends FragmentRouteBookRecordMapBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the array that mapBindings fills: slot 0 is the root, and ids 1 through 6
    // place each view where the constructor's casts pick it out, so R.id.fab_close lands in slot 6
    // and becomes fabClose.
    sViewsWithIds.put(R.id.recyclerview, 1);
    sViewsWithIds.put(R.id.map_container, 2);
    sViewsWithIds.put(R.id.ll_navi_bar, 3);
    sViewsWithIds.put(R.id.img_close_navi, 4);
    sViewsWithIds.put(R.id.fab_location, 5);
    sViewsWithIds.put(R.id.fab_close, 6);
  }

  @NonNull
  private final CoordinatorLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentRouteBookRecordMapBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentRouteBookRecordMapBindingImpl(
      DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FloatingActionButton) bindings[6]
        , (FloatingActionButton) bindings[5]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[3]
        , (FrameLayout) bindings[2]
        , (SportMapDashBoard) bindings[1]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // The layout tag that mapBindings read to find the root is cleared before setRootTag stores
    // this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
