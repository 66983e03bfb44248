/*
 * Keeps the chart screen's section visibility in step with a WorkoutChartDataModel. setViewModel
 * and observed property changes only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, reads only the affected show flags, and turns each into
 * VISIBLE or GONE for its group of views. Bit 0x1 marks a new model, 0x2, 0x4 and 0x8 mark
 * cadence, heart rate and temperature changes, and 0x10 forces every group. The altitude slope and
 * speed altitude charts are found by id and exposed, but no binding pass touches them.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.history.WorkoutChartDataModel;

import com.lorvodex.lib.chart.interval.HeartRateIntervalView;
import com.lorvodex.lib.chart.line.AltitudeSlopeChartView;
import com.lorvodex.lib.chart.line.CadenceLineChartView;
import com.lorvodex.lib.chart.line.HeartRateLineChartView;
import com.lorvodex.lib.chart.line.SpeedAltitudeChartView;
import com.lorvodex.lib.chart.line.TemperatureLineChartView;

public class FragmentWorkoutChartBindingImpl extends FragmentWorkoutChartBinding  {

    /**
     * No included layouts, so mapBindings resolves only the tagged views and the two id entries
     * below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Puts the two charts found by id in slots 9 and 10 of the bindings array, after the
        // tagged views in slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.altitudeSlopeChartView, 9);
        sViewsWithIds.put(R.id.speed_altitude_chart_view, 10);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Untyped view whose visibility follows the cadence flag; mboundView3 and mboundView5 follow
     * heart rate and mboundView7 follows temperature.
     */
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final View mboundView7;

    /**
     * Pending-work bits guarded by synchronized(this); they start as all ones, so any check sees
     * work until invalidateAll narrows them to 0x10.
     */
    private long mDirtyFlags = -1L;
    public FragmentWorkoutChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the highest index used, 10, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWorkoutChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the view model, registered in setViewModel and dispatched in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (AltitudeSlopeChartView) bindings[9]
            , (CadenceLineChartView) bindings[2]
            , (HeartRateLineChartView) bindings[4]
            , (HeartRateIntervalView) bindings[6]
            , (SpeedAltitudeChartView) bindings[10]
            , (TemperatureLineChartView) bindings[8]
            );
        // Views found by tag have their tag cleared once they are held in fields; the two charts
        // found by id are left as they are.
        this.cadenceChartView.setTag(null);
        this.heartRateChartView.setTag(null);
        this.heartRateIntervalView.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.temperatureChartView.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full pass, so the initial visibility follows the model, or is GONE
        // for every bound view while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already selects every group in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including before the first pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 232 is the same id that setViewModel reports through notifyPropertyChanged; any other id
        // returns false.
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
        // Moves observation in slot 0 from the old model to the new one, so later property events
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in all three group masks, so a new model re-reads every flag.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so other slots report no change.
                return onChangeViewModel((WorkoutChartDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(WorkoutChartDataModel viewModel, int fieldId) {
        // Field 0 is treated like a new model; each named field sets only its own bit. Example:
        // 180 sets 0x4, which only the heart rate mask 0x15 contains (0x4 & 0x13 and 0x4 & 0x19
        // are 0), so only the four heart rate views are updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 187) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unlisted fields return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorkoutChartDataModel viewModel = mViewModel;
        int viewModelShowHeartRateViewVISIBLEViewGONE = 0;
        int viewModelShowCadenceViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelShowCadence = null;
        int viewModelShowTemperatureViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelShowHeartRate = null;
        java.lang.Boolean viewModelShowTemperature = null;

        // 0x1f is the union of the five input bits; with none set the pass does nothing.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    // A null model leaves the flag null, and safeUnbox turns null into false, so
                    // the group goes GONE.
                    if (viewModel != null) {
                        // read viewModel.showHeartRate
                        viewModelShowHeartRate = viewModel.getShowHeartRate();
                    }


                    // read ViewModelShowHeartRateViewVISIBLEViewGONE
                    viewModelShowHeartRateViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(viewModelShowHeartRate))) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                if((dirtyFlags & 0x15L) != 0) {
                    if(ViewDataBinding.safeUnbox(viewModelShowHeartRate)) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showCadence
                        viewModelShowCadence = viewModel.getShowCadence();
                    }


                    // read ViewModelShowCadenceViewVISIBLEViewGONE
                    viewModelShowCadenceViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(viewModelShowCadence))) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                if((dirtyFlags & 0x13L) != 0) {
                    if(ViewDataBinding.safeUnbox(viewModelShowCadence)) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showTemperature
                        viewModelShowTemperature = viewModel.getShowTemperature();
                    }


                    // read ViewModelShowTemperatureViewVISIBLEViewGONE
                    viewModelShowTemperatureViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(viewModelShowTemperature))) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                if((dirtyFlags & 0x19L) != 0) {
                    if(ViewDataBinding.safeUnbox(viewModelShowTemperature)) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }

        // Each group is written only when its own mask matched, so the default of 0, which equals
        // VISIBLE, is never applied.
        if ((dirtyFlags & 0x13L) != 0) {

            this.cadenceChartView.setVisibility(viewModelShowCadenceViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(viewModelShowCadenceViewVISIBLEViewGONE);
        }
        // Heart rate drives four views at once: the line chart, the interval view and two untyped
        // views.
        if ((dirtyFlags & 0x15L) != 0) {

            this.heartRateChartView.setVisibility(viewModelShowHeartRateViewVISIBLEViewGONE);
            this.heartRateIntervalView.setVisibility(viewModelShowHeartRateViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelShowHeartRateViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelShowHeartRateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView7.setVisibility(viewModelShowTemperatureViewVISIBLEViewGONE);
            this.temperatureChartView.setVisibility(viewModelShowTemperatureViewVISIBLEViewGONE);
        }
    }
}
