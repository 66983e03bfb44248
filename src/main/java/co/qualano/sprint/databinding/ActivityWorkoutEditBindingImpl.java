/*
 * Keeps the title and description fields of the workout edit screen in step with a
 * WorkoutEditDataModel. setViewModel registers a listener on the model under local field 0 and
 * sets flag 0x1. Model notifications come back through onFieldChange and onChangeViewModel, which
 * set the same flag, while invalidateAll sets flag 0x2. Each executeBindings pass takes a snapshot
 * of the flags and clears them under the object lock, then reads getTitle and getDesc and pushes
 * them into the two EditTexts. Every read and write of the dirty word is synchronized, because
 * model changes and binding passes can run on different threads.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.history.WorkoutEditDataModel;

public class ActivityWorkoutEditBindingImpl extends ActivityWorkoutEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two buttons need id lookups. Slots 1 and 2 for the edit fields are not listed
        // here, and slot 0 is the root, which gives the 5 entries requested from mapBindings.
        sViewsWithIds.put(R.id.workout_edit_save, 3);
        sViewsWithIds.put(R.id.workout_edit_delete, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityWorkoutEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityWorkoutEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setViewModel fills
        // through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (Button) bindings[4]
            , (Button) bindings[3]
            );
        // Both edit fields receive values from executeBindings, and their tags are cleared once
        // the views have been taken from the bindings array.
        this.WorkoutDesc.setTag(null);
        this.WorkoutTitle.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // The id tested here is the same one that setViewModel passes to
            // notifyPropertyChanged. Any other id leaves the binding untouched and returns false.
            if (232 == variableId) {
                setViewModel((co.qualano.sprint.databinding.history.WorkoutEditDataModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable co.qualano.sprint.databinding.history.WorkoutEditDataModel ViewModel) {
        // The registration is made under local field 0, which is the case that onFieldChange
        // routes to onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the viewModel property changed, and then asks for a
        // rebind so that executeBindings runs later.
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((co.qualano.sprint.databinding.history.WorkoutEditDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(WorkoutEditDataModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets flag 0x1. A notification for any other field id returns false
            // without touching the flags.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while the views are
            // being updated sets a new flag and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDesc = null;
        co.qualano.sprint.databinding.history.WorkoutEditDataModel viewModel = mViewModel;

        // The mask 0x3 covers both flags. After setViewModel dirtyFlags is 0x1 and after
        // invalidateAll it is 0x2; since 0x1 & 0x3 and 0x2 & 0x3 are both nonzero, both getters
        // are read again either way.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, both strings stay null and null is passed as the text of both
                // fields.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.desc
                    viewModelDesc = viewModel.getDesc();
                }
        }
        // This uses the same mask as the read above, so the fields are written only in a pass
        // where the values were just re-read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.WorkoutDesc, viewModelDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.WorkoutTitle, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
