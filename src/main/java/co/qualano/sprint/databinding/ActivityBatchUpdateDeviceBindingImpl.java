/*
 * Concrete binding for the batch device update layout: it finds the eight named views plus the
 * root LinearLayout and passes them to the parent's fields. The constructor calls mapBindings with
 * a nine-slot array, where sViewsWithIds gives each id its slot and slot 0 holds the root. It then
 * casts each slot to its view type. There are no variables or observed fields, so the binding pass
 * only clears the dirty flag that invalidateAll set.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBatchUpdateDeviceBindingImpl extends ActivityBatchUpdateDeviceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 8 follow this table, so the array size of nine passed to mapBindings must
        // stay one above the highest slot.
        sViewsWithIds.put(co.qualano.sprint.R.id.tv_firm_ware, 1);
        sViewsWithIds.put(co.qualano.sprint.R.id.tv_choose_firmware, 2);
        sViewsWithIds.put(co.qualano.sprint.R.id.tv_send_log, 3);
        sViewsWithIds.put(co.qualano.sprint.R.id.edit_name_filter, 4);
        sViewsWithIds.put(co.qualano.sprint.R.id.tv_search, 5);
        sViewsWithIds.put(co.qualano.sprint.R.id.tv_progress_search, 6);
        sViewsWithIds.put(co.qualano.sprint.R.id.tv_clear, 7);
        sViewsWithIds.put(co.qualano.sprint.R.id.recyclerViewDevice, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBatchUpdateDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBatchUpdateDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the layout tag that identified the root, and setRootTag next records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with one bit, which replaces the all-ones start value
                // before any pass has run.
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
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
