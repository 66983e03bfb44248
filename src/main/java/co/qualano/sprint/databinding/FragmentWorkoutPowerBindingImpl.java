/*
 * Switches the power screen between two containers based on the model's showPower flag.
 * setViewModel and property events only set bits in mDirtyFlags. executeBindings takes a snapshot
 * of those bits and, when any of 0x1, 0x2 or 0x4 is set, reads showPower once and gives the
 * ScrollView and the inner LinearLayout opposite visibilities. The power charts are found by id
 * and exposed through the base class, but no pass here changes them.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.history.WorkoutChartDataModel;

import com.lorvodex.lib.chart.interval.PowerIntervalView;
import com.lorvodex.lib.chart.line.PowerLineChartView;

public class FragmentWorkoutPowerBindingImpl extends FragmentWorkoutPowerBinding  {

    /**
     * No includes; slots 3 and 4 come from the id map below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two charts sit in slots 3 and 4, after the three tagged containers in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.power_chart_view, 3);
        sViewsWithIds.put(R.id.powerIntervalView, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Shown when showPower is true; mboundView2 is shown in the opposite case.
     */
    @NonNull
    private final ScrollView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    /**
     * Pending-work bits guarded by synchronized(this): 0x1 is a new model, 0x2 is field 182 and
     * 0x4 is everything.
     */
    private long mDirtyFlags = -1L;
    public FragmentWorkoutPowerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWorkoutPowerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the model.
        super(bindingComponent, root, 1
            , (PowerLineChartView) bindings[3]
            , (PowerIntervalView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because every check in executeBindings uses the mask 0x7.
                mDirtyFlags = 0x4L;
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
        // Accepts only id 232, the id that setViewModel announces.
        if (232 == variableId) {
            setViewModel((WorkoutChartDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WorkoutChartDataModel ViewModel) {
        // Moves observation to the new model so its later events reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WorkoutChartDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(WorkoutChartDataModel viewModel, int fieldId) {
        // Field 0 or field 182 marks work; any other field returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a change that arrives during the pass triggers another
            // pass.
            mDirtyFlags = 0;
        }
        WorkoutChartDataModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowPower = null;
        int viewModelShowPower1GONEViewVISIBLE = 0;
        int viewModelShowPower1VISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    // With no model the flag stays null and safeUnbox yields false, so the
                    // ScrollView goes GONE and mboundView2 goes VISIBLE.
                    if (viewModel != null) {
                        // read viewModel.showPower
                        viewModelShowPower = viewModel.getShowPower();
                    }


                    // read ViewModelShowPower1GONEViewVISIBLE
                    viewModelShowPower1GONEViewVISIBLE = ((ViewDataBinding.safeUnbox(viewModelShowPower))) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read ViewModelShowPower1VISIBLEViewGONE
                    viewModelShowPower1VISIBLEViewGONE = ((ViewDataBinding.safeUnbox(viewModelShowPower))) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                if((dirtyFlags & 0x7L) != 0) {
                    if(ViewDataBinding.safeUnbox(viewModelShowPower)) {
                            dirtyFlags |= 0x50L;
                    }
                    else {
                            dirtyFlags |= 0x28L;
                    }
                }
            }
        }

        // Example: showPower true gives mboundView1 VISIBLE and mboundView2 GONE, and false gives
        // the reverse, so this pass never leaves both containers visible.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewModelShowPower1VISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelShowPower1GONEViewVISIBLE);
        }
    }
}
