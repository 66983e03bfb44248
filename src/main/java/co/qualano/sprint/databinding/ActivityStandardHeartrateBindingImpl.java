/*
 * Concrete binding for activity_standard_heartrate that finds its views once and accepts the one
 * isAlarEnable variable. The constructor maps the tree into a 12-slot array with sViewsWithIds,
 * casts the slots into the parent's parameter order, clears the root tag and calls invalidateAll.
 * setVariable routes a matching id to setIsAlarEnable. executeBindings only resets mDirtyFlags and
 * writes nothing to the views.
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

public class ActivityStandardHeartrateBindingImpl extends ActivityStandardHeartrateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * View id to slot, with slot 0 left for the root. For example, R.id.tv_measurement maps to 5,
     * so bindings[5] becomes tvMeasurement, the ninth constructor argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.ll_heartrate, 2);
        sViewsWithIds.put(R.id.heartrateView, 3);
        sViewsWithIds.put(R.id.heartrateUnitView, 4);
        sViewsWithIds.put(R.id.tv_measurement, 5);
        sViewsWithIds.put(R.id.tv_features, 6);
        sViewsWithIds.put(R.id.batteryView, 7);
        sViewsWithIds.put(R.id.versionName, 8);
        sViewsWithIds.put(R.id.modelName, 9);
        sViewsWithIds.put(R.id.manufactureName, 10);
        sViewsWithIds.put(R.id.unbindBtn, 11);
    }

    /**
     * Root LinearLayout from slot 0, kept so its mapping tag can be cleared.
     */
    private final LinearLayout mboundView0;
    /**
     * All bits set at start, so pending work is reported from construction onward.
     */
    private long mDirtyFlags = -1L;

    public ActivityStandardHeartrateBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The size 12 has to exceed slot 11, which unbindBtn uses.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityStandardHeartrateBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (co.qualano.sprint.widget.BatteryIndicator) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind of the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings sets the flag
            // back to 0.
            mDirtyFlags = 0x2L;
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
        // The result is true only for the isAlarEnable id. Any other id leaves the binding
        // untouched and returns false, so callers can tell the variable is not part of this
        // layout.
        boolean variableSet = true;
        // 95 is the generated binding id of the isAlarEnable variable
        if (95 == variableId) {
            // A non-Boolean value throws ClassCastException at this cast, while null passes
            // through.
            setIsAlarEnable((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsAlarEnable(@Nullable Boolean IsAlarEnable) {
        // Only stores the value: mDirtyFlags stays as it was and no rebind is requested, so
        // hasPendingBindings is unaffected by this call.
        this.mIsAlarEnable = IsAlarEnable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag under the same lock as invalidateAll and hasPendingBindings, without
        // updating any view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
