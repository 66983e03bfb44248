/*
 * Binds one workout row: a nullable edit-mode flag and a nullable WorkoutStruct are stored by
 * their setters, which mark dirty bits and request a rebind. Later, executeBindings copies the
 * workout's name, size and sync state onto the row's views. The setters and invalidateAll share
 * mDirtyFlags under the object's lock. executeBindings takes and clears those flags, then
 * refreshes only the view groups whose bits were set. The constructor ends with invalidateAll so
 * that the first pass writes every bound view.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.NoItemClickLinearLayout;

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStruct;
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.workout.WorkoutStructState;

public class LayoutHrX2pWorkoutManagerItemBindingImpl extends LayoutHrX2pWorkoutManagerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ll_attention is located by id, landing at slot 9, the slot the constructor casts to
        // the LinearLayout argument; the other slots are filled from the views' layout tags.
        sViewsWithIds.put(R.id.ll_attention, 9);
    }
    /**
     * These bound views get no public field; they are held here so executeBindings can write the
     * name, the size and the three state icons.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView6;

    public LayoutHrX2pWorkoutManagerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array (indices 0 to 9) from the inflated root; the private
        // constructor casts each slot to a view type, so slot numbers and casts must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutHrX2pWorkoutManagerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (ProgressBar) bindings[8]
            , (LinearLayout) bindings[9]
            , (NoItemClickLinearLayout) bindings[0]
            , (ProgressBar) bindings[7]
            );
        // Clears the tag each located view carried so it is no longer read as a binding marker;
        // the root gets its own tag from setRootTag below.
        this.checkbox.setTag(null);
        this.deviceActionHorProgress.setTag(null);
        this.llRoot.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the all-views bit set, so every bound view is written once
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x4 alone already matches both masks used in
                // executeBindings, 0x5 and 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-views bit, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable was not taken; a value of
        // the wrong type makes the cast throw ClassCastException.
        if (98 == variableId) {
            setIsEditMode((java.lang.Boolean) variable);
        }
        else if (235 == variableId) {
            setWorkout((WorkoutStruct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEditMode(@Nullable java.lang.Boolean IsEditMode) {
        // The field is stored before the bit is set, so the pass started by the rebind request
        // reads the new value.
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setWorkout(@Nullable WorkoutStruct Workout) {
        // Bit 0x2 matches only the 0x6 mask, so a workout change refreshes the workout views and
        // leaves the checkbox alone.
        this.mWorkout = Workout;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the super constructor was given zero observable fields, so there
        // is nothing to watch.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setter that runs during this pass
            // sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEditMode = mIsEditMode;
        WorkoutStruct workout = mWorkout;
        java.lang.String workoutName = null;
        long workoutSize = 0;
        WorkoutStructState workoutState = null;
        boolean workoutStateSyncing = false;
        boolean workoutStateBroken = false;
        boolean workoutStateUnSynced = false;
        boolean workoutStateSynced = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null workout leaves the name null, the size 0 and the state null, so all four
            // state flags stay false.
            if (workout != null) {
                workoutSize = workout.getSize();
                workoutName = workout.getName();
                workoutState = workout.getState();
            }
            // Each flag is a reference comparison against one enum constant, so at most one is
            // true; with state Syncing, both progress bars get true and the three icons get false.
            workoutStateSyncing = workoutState == WorkoutStructState.Syncing;
            workoutStateBroken = workoutState == WorkoutStructState.Broken;
            workoutStateUnSynced = workoutState == WorkoutStructState.UnSynced;
            workoutStateSynced = workoutState == WorkoutStructState.Synced;
        }

        // Example: after only setIsEditMode, dirtyFlags is 0x1; 0x1 & 0x5 is nonzero and 0x1 & 0x6
        // is zero, so only the checkbox is touched.
        if ((dirtyFlags & 0x5L) != 0) {
                DataBindingAdapters.visibility(this.checkbox, isEditMode);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                DataBindingAdapters.visibility(this.deviceActionHorProgress, workoutStateSyncing);
                TextViewBindingAdapter.setText(this.mboundView2, workoutName);
                DataBindingAdapters.fileSize(this.mboundView3, workoutSize);
                DataBindingAdapters.visibility(this.mboundView4, workoutStateBroken);
                DataBindingAdapters.visibility(this.mboundView5, workoutStateSynced);
                DataBindingAdapters.visibility(this.mboundView6, workoutStateUnSynced);
                DataBindingAdapters.visibility(this.progressBar, workoutStateSyncing);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEditMode
        flag 1 (0x2L): workout
        flag 2 (0x4L): null
    flag mapping end*/
}
