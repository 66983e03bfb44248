/*
 * Writes the name of the bound Gear into the row's TextView whenever the gear is set or the
 * binding is invalidated. setGear and setVariable store the value, set flag 0x1 and request a
 * rebind; invalidateAll sets flag 0x2. executeBindings later takes both flags and updates the text
 * if either is set. The views have no ids and are found by their binding tags alone, which is why
 * sViewsWithIds is null.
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
 * Binding for one bike profile row: the profile name.
 */
public class ItemBikeProfileListBindingImpl extends ItemBikeProfileListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because neither view has an id; mapBindings places both by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemBikeProfileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root LinearLayout and 1 for the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBikeProfileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Both views carry binding tags, which are cleared after lookup so setRootTag can use the
        // root's tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit, so the first pass writes the name even if setGear is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, while 0x1 tracks gear. Assigning instead of OR-ing
                // drops the gear bit, but the 0x3 test in executeBindings still fires.
                mDirtyFlags = 0x2L;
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
        // Returns false for any other variable id, which tells the caller this layout has no such
        // variable.
        if (BR.gear == variableId) {
            // A value of another type makes this cast throw ClassCastException. A null value is
            // accepted and clears the gear.
            setGear((im.evrolio.lib.devices.sprint.entity.sgsettingentity.gearprofile.Gear) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGear(@Nullable im.evrolio.lib.devices.sprint.entity.sgsettingentity.gearprofile.Gear Gear) {
        // The field is written before the lock, so the pass that follows reads the new value.
        this.mGear = Gear;
        synchronized(this) {
            // OR-ing keeps any invalidate bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks added through addOnPropertyChangedCallback that gear changed.
        notifyPropertyChanged(BR.gear);
        // Schedules a single pass even when several setters run in a row.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Gear is not observed, so changes inside the Gear object are not picked up until setGear
        // or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setGear call that arrives during the pass
            // sets a fresh flag and is not lost.
            mDirtyFlags = 0;
        }
        // Reading mGear once gives one value for the whole pass.
        im.evrolio.lib.devices.sprint.entity.sgsettingentity.gearprofile.Gear gear = mGear;

        // The mask 0x3 covers both the gear bit and the invalidate bit. For example, after
        // construction the flags are 0x2, 0x2 & 0x3 = 2, so the text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null gear passes null to setText, which leaves the TextView empty.
            this.mboundView1.setText(gear != null ? gear.getName() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gear
        flag 1 (0x2L): null
    flag mapping end*/
}
