/*
 * Implements the x2 heart-rate screen binding by mapping the view tree into a 25-slot array and
 * copying two Boolean flags onto views. Setting a flag records one dirty bit, notifies listeners
 * and requests a rebind. executeBindings then updates the alarm switch and alarmLayout, or the
 * step switch and stepRecordLayout, depending on which bit is set. invalidateAll sets bit 0x4,
 * which both masks include, so the constructor's call refreshes both groups.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import co.qualano.sprint.R;

public class ActivityXossHeartrateX2BindingImpl extends ActivityXossHeartrateX2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 24 are found by id. Slots 0 to 4 hold the root, heartrateSwitcher,
        // alarmLayout, swStep and stepRecordLayout, whose tags the constructor clears.
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.logo, 6);
        sViewsWithIds.put(R.id.btn_start_record, 7);
        sViewsWithIds.put(R.id.ll_heartrate, 8);
        sViewsWithIds.put(R.id.heartrateView, 9);
        sViewsWithIds.put(R.id.heartrateUnitView, 10);
        sViewsWithIds.put(R.id.btn_sync, 11);
        sViewsWithIds.put(R.id.txt_storage, 12);
        sViewsWithIds.put(R.id.progress_memory, 13);
        sViewsWithIds.put(R.id.btn_set_alert, 14);
        sViewsWithIds.put(R.id.et_max_alert, 15);
        sViewsWithIds.put(R.id.txt_curr_step_rate, 16);
        sViewsWithIds.put(R.id.txt_all_steps, 17);
        sViewsWithIds.put(R.id.img_refresh_step, 18);
        sViewsWithIds.put(R.id.battery_indicator, 19);
        sViewsWithIds.put(R.id.versionName, 20);
        sViewsWithIds.put(R.id.modelName, 21);
        sViewsWithIds.put(R.id.manufactureName, 22);
        sViewsWithIds.put(R.id.ble_log, 23);
        sViewsWithIds.put(R.id.unbindBtn, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout alarmLayout;
    @NonNull
    private final android.widget.LinearLayout stepRecordLayout;

    public ActivityXossHeartrateX2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 25 covers slot 0 through slot 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityXossHeartrateX2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because neither bound value is observable. Each index must match
        // the view's slot, so the swStep field gets slot 3 and the logo field gets slot 6.
        super(bindingComponent, root, 0
            , (co.qualano.sprint.widget.BatteryIndicator) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[15]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ProgressBar) bindings[13]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            );
        this.heartrateSwitcher.setTag(null);
        // alarmLayout and stepRecordLayout are held privately because only executeBindings touches
        // them.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.alarmLayout = (android.widget.LinearLayout) bindings[2];
        this.alarmLayout.setTag(null);
        this.stepRecordLayout = (android.widget.LinearLayout) bindings[4];
        this.stepRecordLayout.setTag(null);
        this.swStep.setTag(null);
        // Tags the root so DataBindingUtil can find this binding from it, then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 meets both masks, 0x5 and 0x6, so both view groups update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, including the all-ones start, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and leaves everything as it was; a non-Boolean value for
        // either known id throws at the cast.
        boolean variableSet = true;
        if (109 == variableId) {
            setIsStepRecordEnable((java.lang.Boolean) variable);
        }
        else if (95 == variableId) {
            setIsAlarEnable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsStepRecordEnable(@Nullable java.lang.Boolean IsStepRecordEnable) {
        this.mIsStepRecordEnable = IsStepRecordEnable;
        synchronized(this) {
            // Bit 0x1 meets only the 0x5 mask, so only the step views refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setIsAlarEnable(@Nullable java.lang.Boolean IsAlarEnable) {
        this.mIsAlarEnable = IsAlarEnable;
        synchronized(this) {
            // Bit 0x2 meets only the 0x6 mask, so only the alarm switch and alarmLayout refresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing here marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps a concurrent setter's bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isStepRecordEnable = mIsStepRecordEnable;
        java.lang.Boolean isAlarEnable = mIsAlarEnable;
        boolean isAlarEnableJavaLangObjectNull = false;
        boolean isAlarEnableJavaLangObjectNull_unboxIsAlarEnable = false;
        boolean isStepRecordEnableJavaLangObjectNull = false;
        boolean isStepRecordEnableJavaLangObjectNull_unboxIsStepRecordEnable = false;

        long dirtyFlags_0x5L = dirtyFlags & 0x5L;
        // For the switch, null maps to false. For example, after setIsStepRecordEnable(null),
        // dirtyFlags is 0x1, the 0x5 test passes, and swStep is unchecked.
        if (dirtyFlags_0x5L != 0) {

                    isStepRecordEnableJavaLangObjectNull = (isStepRecordEnable) == (null);

                    isStepRecordEnableJavaLangObjectNull_unboxIsStepRecordEnable = (isStepRecordEnableJavaLangObjectNull) ? (Boolean.valueOf(false)) : (isStepRecordEnable);
        }
        long dirtyFlags_0x6L = dirtyFlags & 0x6L;
        if (dirtyFlags_0x6L != 0) {

                    isAlarEnableJavaLangObjectNull = (isAlarEnable) == (null);

                    isAlarEnableJavaLangObjectNull_unboxIsAlarEnable = (isAlarEnableJavaLangObjectNull) ? (Boolean.valueOf(false)) : (isAlarEnable);
        }
        // The same 0x6 test as at 743. It is repeated here so that the view updates run after both
        // values have been unboxed.
        if ((dirtyFlags & 0x6L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.heartrateSwitcher, isAlarEnableJavaLangObjectNull_unboxIsAlarEnable);
            // alarmLayout visibility takes the raw Boolean, so the adapter decides what null means
            // for visibility.
            DataBindingAdapters.visibility(this.alarmLayout, isAlarEnable);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            DataBindingAdapters.visibility(this.stepRecordLayout, isStepRecordEnable);
            // Visibility is set before the checked state, and both use the same snapshot of
            // isStepRecordEnable.
            CompoundButtonBindingAdapter.setChecked(this.swStep, isStepRecordEnableJavaLangObjectNull_unboxIsStepRecordEnable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isStepRecordEnable
        flag 1 (0x2L): isAlarEnable
        flag 2 (0x4L): null
    flag mapping end*/
}
