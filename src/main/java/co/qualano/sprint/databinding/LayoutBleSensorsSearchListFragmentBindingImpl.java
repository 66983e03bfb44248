/*
 * Applies the search screen's three bindable values: myTitle to the first TextView, newTitle to
 * the second, and isScanning to the ProgressBar's visibility. Each setter stores its value, sets
 * its own dirty bit (0x1, 0x2 or 0x4) and requests a rebind, while invalidateAll sets 0x8 to mean
 * redo everything. executeBindings takes the flags under the lock and updates only the views whose
 * mask matches, so one setter call touches one view. The two RecyclerViews come from ids and are
 * passed to the superclass untouched.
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
 * Binding for the sensor search: the paired list and the found list with their titles, and a progress bar while scanning.
 */
public class LayoutBleSensorsSearchListFragmentBindingImpl extends LayoutBleSensorsSearchListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the two lists have ids. The titles and progress bar at slots 1, 3 and 4 are found
        // by their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.rv_pair, 2);
        sViewsWithIds.put(R.id.rv_scan, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;

    public LayoutBleSensorsSearchListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, first title 1, paired list 2, second title 3, progress bar 4 and
        // found list 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutBleSensorsSearchListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes only the lists; the other views stay private here because only this
        // class writes to them.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each tagged view has its tag cleared once it has been found, so the tag no longer marks
        // it.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets the 0x8 bit so the first pass writes both titles and the progress bar visibility,
        // even if no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; bits 0x1 to 0x4 track the three variables.
                mDirtyFlags = 0x8L;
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
        // Any other variable id falls through to the else branch and returns false.
        if (BR.myTitle == variableId) {
            setMyTitle((java.lang.String) variable);
        }
        else if (BR.newTitle == variableId) {
            setNewTitle((java.lang.String) variable);
        }
        else if (BR.isScanning == variableId) {
            // The value is unboxed, so passing null here throws NullPointerException, and passing
            // a non-Boolean throws ClassCastException.
            setIsScanning((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyTitle(@Nullable java.lang.String MyTitle) {
        this.mMyTitle = MyTitle;
        synchronized(this) {
            // OR-ing keeps the bits of other pending changes, so several setters before one pass
            // are all applied.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks added through addOnPropertyChangedCallback that myTitle changed.
        notifyPropertyChanged(BR.myTitle);
        super.requestRebind();
    }
    @Override
    public void setNewTitle(@Nullable java.lang.String NewTitle) {
        this.mNewTitle = NewTitle;
        synchronized(this) {
            // 0x2 marks only the second title as dirty.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.newTitle);
        super.requestRebind();
    }
    @Override
    public void setIsScanning(boolean IsScanning) {
        this.mIsScanning = IsScanning;
        synchronized(this) {
            // 0x4 marks only the progress bar as dirty.
            mDirtyFlags |= 0x4L;
        }
        // Notifies callbacks added through addOnPropertyChangedCallback that isScanning changed.
        notifyPropertyChanged(BR.isScanning);
        // Several setter calls before the next frame lead to a single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // None of the three values is observed; each change has to come through its setter.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a setter that runs during the pass sets a fresh bit and
            // requests another pass.
            mDirtyFlags = 0;
        }
        // The fields are read once after the flags are taken, so every view in this pass sees the
        // same values.
        java.lang.String myTitle = mMyTitle;
        java.lang.String newTitle = mNewTitle;
        boolean isScanning = mIsScanning;

        // 0x9 is the myTitle bit plus the invalidate bit. For example, after setMyTitle alone the
        // flags are 0x1, 0x1 & 0x9 = 1, so this title updates while the checks below see 0.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setText(myTitle);
        }

        // 0xa is the newTitle bit 0x2 plus the invalidate bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView3.setText(newTitle);
        }

        // 0xc is the scanning bit plus the invalidate bit. After setIsScanning alone the flags are
        // 0x4, 0x4 & 0x9 = 0, 0x4 & 0xa = 0 and 0x4 & 0xc = 4, so only the progress bar changes.
        if ((dirtyFlags & 0xcL) != 0) {
            // GONE instead of INVISIBLE releases the bar's space in the LinearLayout while no scan
            // is running.
            this.mboundView4.setVisibility(isScanning ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myTitle
        flag 1 (0x2L): newTitle
        flag 2 (0x4L): isScanning
        flag 3 (0x8L): null
    flag mapping end*/
}
