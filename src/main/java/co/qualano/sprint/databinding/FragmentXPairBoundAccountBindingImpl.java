/*
 * Resolves the eight mapped views of the bound-account layout by id into an indexed array and
 * passes them to the abstract binding's constructor, with slot zero holding the root LinearLayout.
 * The layout declares no variables or observable fields, so binding reduces to a dirty flag. That
 * flag is set by invalidateAll during construction and cleared by executeBindings, which writes to
 * no view.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentXPairBoundAccountBindingImpl extends FragmentXPairBoundAccountBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Assigns slots 1 to 8 and leaves slot 0 for the root, which is why mapBindings is given a
    // size of 9.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(co.qualano.sprint.R.id.img_device, 1);
    sViewsWithIds.put(co.qualano.sprint.R.id.ll_bounding, 2);
    sViewsWithIds.put(co.qualano.sprint.R.id.tv_des, 3);
    sViewsWithIds.put(co.qualano.sprint.R.id.progress, 4);
    sViewsWithIds.put(co.qualano.sprint.R.id.ll_bound_failed, 5);
    sViewsWithIds.put(co.qualano.sprint.R.id.tv_failed_title, 6);
    sViewsWithIds.put(co.qualano.sprint.R.id.tv_failed_bounded, 7);
    sViewsWithIds.put(co.qualano.sprint.R.id.tv_retry, 8);
  }
  // all bits set until the first binding pass
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentXPairBoundAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentXPairBoundAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, tv_retry maps to slot 8, so bindings[8] is cast to Button and becomes tvRetry.
    // Likewise, ll_bounding at slot 2 becomes llBounding.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.Button) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's own tag. setRootTag then records this binding on root for later lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Same lock as hasPendingBindings and executeBindings, so they see this write.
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
    // No variables exist, so every id is accepted, the value is ignored, and the method returns
    // true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass. hasPendingBindings then reports false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
