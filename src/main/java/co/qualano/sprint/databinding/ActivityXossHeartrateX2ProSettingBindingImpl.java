/*
 * Implements the setting-screen binding: mapBindings walks the inflated tree once, slotting each
 * view by id into an array. The private constructor then passes those slots to the base class.
 * With no variables and no observed fields, its rebind cycle only raises and clears a dirty flag.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityXossHeartrateX2ProSettingBindingImpl extends ActivityXossHeartrateX2ProSettingBinding  {

    /**
     * No included layouts, so sIncludes stays null for mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example fl_save maps to 4, and the constructor passes bindings[4] as the flSave
        // argument.
        sViewsWithIds.put(co.qualano.sprint.R.id.toolbar, 1);
        sViewsWithIds.put(co.qualano.sprint.R.id.toolbar_title_left, 2);
        sViewsWithIds.put(co.qualano.sprint.R.id.toolbar_title, 3);
        sViewsWithIds.put(co.qualano.sprint.R.id.fl_save, 4);
        sViewsWithIds.put(co.qualano.sprint.R.id.toolbar_title_right, 5);
        sViewsWithIds.put(co.qualano.sprint.R.id.view_dot, 6);
        sViewsWithIds.put(co.qualano.sprint.R.id.fragment_container, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityXossHeartrateX2ProSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the seven ids mapped above at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityXossHeartrateX2ProSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields; each cast must match the view type the layout uses at that
        // slot, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Slot 0 is the root LinearLayout found by mapBindings.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag mapBindings used to find this view.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so later bind calls on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit suffices because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from invalidation until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This binding holds no variables, so both arguments are ignored and true is returned for any
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero observed fields the switch has no cases and every change is reported as not
     * handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Nothing to push into views; only the dirty flags are reset so hasPendingBindings turns
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set until invalidateAll in the constructor replaces it with the single
     * bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
