/*
 * Shows one sprint map item: a title, status text in a given color, and a progress bar that
 * appears only while syncing. Unlike the route-book rows, the view model is observed. setViewModel
 * registers it at local field 0, so a whole-object change on it arrives through onFieldChange and
 * onChangeViewModel, which set bit 0x1 and cause a rebind. invalidateAll sets bit 0x2, and
 * executeBindings rereads every property whenever either bit is set, then clears them.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.qualano.sprint.databinding.sprint.SprintMapItem;

public class ItemSprintMapItemBindingImpl extends ItemSprintMapItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static
    {
        // No views are located by id; all four slots are filled from binding tags.
        sViewsWithIds = null;
    }
    /**
     * Bits are 0x1 for the view model and 0x2 for a full refresh. -1 marks everything as pending
     * until invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ProgressBar mboundView3;

    public ItemSprintMapItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSprintMapItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for observing the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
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
        if (232 == variableId) {
            setViewModel((SprintMapItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SprintMapItem ViewModel) {
        // Moves the observer from any previous view model to the new one, so a replaced object no
        // longer triggers rebinds; passing null only removes the observer.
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
        // Only slot 0 is registered, so any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SprintMapItem) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the id data binding uses for a change of the whole object, and returning true
     * asks for a rebind. Changes reported under any other field id return false and leave the
     * views as they are.
     */
    private boolean onChangeViewModel(SprintMapItem ViewModel, int fieldId) {
        switch (fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These boxed locals stay null when the view model is null, and safeUnbox then maps them
        // to 0 or false.
        java.lang.String viewModelTitle = null;
        java.lang.Integer viewModelStatusTextColor = null;
        java.lang.String viewModelStatusText = null;
        java.lang.Boolean viewModelSyncing = null;
        java.lang.Integer viewModelProgress = null;
        co.qualano.sprint.databinding.sprint.SprintMapItem viewModel = mViewModel;
        int viewModelSyncingIntVisible = 0;
        int viewModelProgressInt = 0;
        int viewModelStatusTextColorInt = 0;
        boolean viewModelSyncingBoolean = false;

        // Example: progress null, syncing true and color null give progress 0, a VISIBLE bar and
        // text color 0.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.statusTextColor
                    viewModelStatusTextColor = viewModel.getStatusTextColor();
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getStatusText();
                    // read viewModel.syncing
                    viewModelSyncing = viewModel.getSyncing();
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                }
                // read ViewDataBinding.safeUnbox(viewModel.progress)
                viewModelProgressInt = ViewDataBinding.safeUnbox(viewModelProgress);
                // read ViewDataBinding.safeUnbox(viewModel.syncing)
                viewModelSyncingBoolean = ViewDataBinding.safeUnbox(viewModelSyncing);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelSyncingBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read ViewDataBinding.safeUnbox(viewModel.statusTextColor)
                viewModelStatusTextColorInt = ViewDataBinding.safeUnbox(viewModelStatusTextColor);

                // read ViewDataBinding.safeUnbox(viewModel.syncing) ? View.VISIBLE : View.GONE
                viewModelSyncingIntVisible = ((viewModelSyncingBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelStatusText);
            // setTextColor treats the value as an ARGB color int, so a null statusTextColor
            // unboxes to 0, which is fully transparent.
            this.mboundView2.setTextColor(viewModelStatusTextColorInt);
            // Progress is set even while the bar is GONE, so the value is already current when
            // syncing makes the bar visible.
            this.mboundView3.setProgress(viewModelProgressInt);
            this.mboundView3.setVisibility(viewModelSyncingIntVisible);
        }
    }
}
