/*
 * Concrete binding for activity_standard_cadence that finds its views once and keeps a dirty flag
 * for the rebind cycle. The public constructor walks the view tree with mapBindings into a 14-slot
 * array. The sViewsWithIds table decides which slot each view with an id lands in, and the slots
 * are then cast and passed to the parent constructor in its parameter order. The layout has no
 * variables and no observed fields, so setVariable, onFieldChange and executeBindings do no view
 * work. executeBindings only clears the flag that invalidateAll sets.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public class ActivityStandardCadenceBindingImpl extends ActivityStandardCadenceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array, leaving slot 0 for the root. For
     * example, R.id.batteryView maps to 9, so bindings[9] is cast to BatteryIndicator and becomes
     * batteryView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.ll_speed, 2);
        sViewsWithIds.put(R.id.speedView, 3);
        sViewsWithIds.put(R.id.speedUnitView, 4);
        sViewsWithIds.put(R.id.ll_cadence, 5);
        sViewsWithIds.put(R.id.cadenceView, 6);
        sViewsWithIds.put(R.id.wheelSettingView, 7);
        sViewsWithIds.put(R.id.wheelLengthView, 8);
        sViewsWithIds.put(R.id.batteryView, 9);
        sViewsWithIds.put(R.id.versionName, 10);
        sViewsWithIds.put(R.id.modelName, 11);
        sViewsWithIds.put(R.id.manufactureName, 12);
        sViewsWithIds.put(R.id.unbindBtn, 13);
    }

    /**
     * Root LinearLayout from slot 0, kept so its tag can be cleared after mapping.
     */
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityStandardCadenceBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The count 14 has to exceed the highest slot in sViewsWithIds, which is 13 for unbindBtn.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityStandardCadenceBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (co.qualano.sprint.widget.BatteryIndicator) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapping read from the root. setRootTag then stores this binding on
        // the root view, so a later bind of the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the object lock, which is the same lock hasPendingBindings and
        // executeBindings use. requestRebind is called after the lock is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing anything, because this layout has no variables
        // to set.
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
