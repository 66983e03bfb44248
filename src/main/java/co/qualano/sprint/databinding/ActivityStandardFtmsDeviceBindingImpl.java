/*
 * Concrete binding for activity_standard_ftms_device that locates its views once and tracks a
 * single dirty flag. The public constructor runs mapBindings over the tree into a 15-slot array
 * placed by sViewsWithIds, then casts each slot into the parent constructor's parameter order.
 * There are no variables or observed fields, so the rebind cycle only toggles mDirtyFlags:
 * invalidateAll sets it and executeBindings clears it without touching any view.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public class ActivityStandardFtmsDeviceBindingImpl extends ActivityStandardFtmsDeviceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * View id to array slot, with slot 0 left for the root. For example,
     * R.id.seekbarResistanceLevel maps to 8, so bindings[8] is cast to SeekBar and becomes
     * seekbarResistanceLevel.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.ll_speed, 2);
        sViewsWithIds.put(R.id.tvPower, 3);
        sViewsWithIds.put(R.id.speedUnitView, 4);
        sViewsWithIds.put(R.id.tvCadence, 5);
        sViewsWithIds.put(R.id.tvSpeed, 6);
        sViewsWithIds.put(R.id.tvResistanceLevel, 7);
        sViewsWithIds.put(R.id.seekbarResistanceLevel, 8);
        sViewsWithIds.put(R.id.ll_whell, 9);
        sViewsWithIds.put(R.id.tvWheelCircumference, 10);
        sViewsWithIds.put(R.id.versionName, 11);
        sViewsWithIds.put(R.id.modelName, 12);
        sViewsWithIds.put(R.id.manufactureName, 13);
        sViewsWithIds.put(R.id.unbindBtn, 14);
    }

    /**
     * Begins with all bits set, so hasPendingBindings is true from construction onward.
     */
    private long mDirtyFlags = -1L;

    public ActivityStandardFtmsDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The size 15 has to exceed the highest slot used, which is 14 for unbindBtn.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityStandardFtmsDeviceBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slot 0, the root, is passed as container instead of being kept in a separate field.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.SeekBar) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
        );
        // Clears the root's mapping tag through container, since container is slot 0. setRootTag
        // then records this binding on root for later bind calls.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, and only executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
