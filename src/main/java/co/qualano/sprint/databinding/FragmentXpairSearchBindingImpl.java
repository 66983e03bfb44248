/*
 * Fills the abstract binding's view fields for fragment_xpair_search and runs the rebind cycle,
 * which here has no variables or expressions to apply. mapBindings walks the inflated tree once
 * and stores each view at the slot that sViewsWithIds gives its id. The constructor then casts
 * those slots into the superclass fields, and invalidateAll marks the binding dirty so the next
 * executeBindings clears the flag. mDirtyFlags is the only mutable state, and it is read and
 * written under the instance lock.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.BR;
import co.qualano.sprint.R;

/**
 * Binding for the X-pair search: searching, found one, found several and failed panels.
 */
public class FragmentXpairSearchBindingImpl extends FragmentXpairSearchBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, so mapBindings knows where to store each view
     * it finds.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the root LinearLayout. Fourteen views with ids
        // plus the root give the array size of 15 passed to mapBindings.
        sViewsWithIds.put(R.id.ll_searching, 1);
        sViewsWithIds.put(R.id.img_searching, 2);
        sViewsWithIds.put(R.id.ll_search_tips, 3);
        sViewsWithIds.put(R.id.ll_found, 4);
        sViewsWithIds.put(R.id.ll_found_one, 5);
        sViewsWithIds.put(R.id.img_device, 6);
        sViewsWithIds.put(R.id.tv_found_one_tip, 7);
        sViewsWithIds.put(R.id.tv_pair_now, 8);
        sViewsWithIds.put(R.id.ll_found_more, 9);
        sViewsWithIds.put(R.id.recycler_view_found_more, 10);
        sViewsWithIds.put(R.id.ll_failed, 11);
        sViewsWithIds.put(R.id.tv_failed_des, 12);
        sViewsWithIds.put(R.id.tv_retry, 13);
        sViewsWithIds.put(R.id.tv_troubleshooting, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentXpairSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) call, so the view array exists before super needs
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentXpairSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument comes from the slot its id maps to, listed in the superclass parameter
        // order. For example, imgDevice is slot 6 because R.id.img_device maps to 6, and
        // imgSearching is slot 2. Changing a slot number casts a different view and can throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag held the layout marker that mapBindings used to find it; clearing it
        // frees the tag for setRootTag.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Replaces the all-ones value that the field initializer gave mDirtyFlags with the single
        // invalidate bit, and schedules a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding has, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run and zeroed the flags.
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
        // The binding registers no observable fields (local field count 0), so no field change can
        // mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, and that is the whole pass, because
            // the layout has no bound expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
