/*
 * Concrete binding for a route book row that turns isEditMode and route into checkbox visibility,
 * name text and formatted size text. Each setter stores its value, ORs its own bit into
 * mDirtyFlags under a lock, notifies listeners and requests a rebind. setVariable dispatches to
 * those setters by BR id. executeBindings later snapshots and clears the flags, then updates only
 * the views whose bits are set; the 0x4 bit set by invalidateAll refreshes everything.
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
 * Binding for one route book row of the device storage list: the checkbox shows in edit mode, then the name and size.
 */
public class LayoutFgRoutebookManagerItemBindingImpl extends LayoutFgRoutebookManagerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the checkbox is found by id; the root and the two TextViews are found by binding
        // tag.
        sViewsWithIds.put(R.id.checkbox, 1);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutFgRoutebookManagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFgRoutebookManagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is the LinearLayout in slot 0, so llRoot and the root view are the same
        // object.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the binding tags that marked these views for mapping.
        this.llRoot.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to neither variable but is part of both masks in executeBindings, so
                // it forces the checkbox and both texts to update.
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
        // For an unknown id, variableSet ends up false; a value of the wrong type makes the cast
        // throw ClassCastException.
        if (BR.isEditMode == variableId) {
            setIsEditMode((java.lang.Boolean) variable);
        }
        else if (BR.route == variableId) {
            setRoute((im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook.RoutebookStruct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEditMode(@Nullable java.lang.Boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            // Bit 0x1 marks isEditMode; the lock keeps this update from racing the snapshot in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEditMode);
        // The rebind is scheduled rather than run now, so several setter calls collapse into one
        // pass.
        super.requestRebind();
    }
    @Override
    public void setRoute(@Nullable im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook.RoutebookStruct Route) {
        this.mRoute = Route;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.route);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEditMode = mIsEditMode;
        im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook.RoutebookStruct route = mRoute;

        // 0x5 covers isEditMode or the full refresh. For example, after only setRoute the flags
        // are 0x2, 0x2 & 0x5 is 0, and the checkbox is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null flag into false, so an unset mode hides the checkbox with
            // GONE.
            this.checkbox.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(isEditMode) ? View.VISIBLE : View.GONE);
        }

        // 0x6 covers route or the full refresh; after setRoute, 0x2 & 0x6 is 2, so both texts
        // update.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setText(route != null ? route.getName() : null);
            // formatShortFileSize renders the size as a short, locale-aware string using the root
            // view's context; a null route clears the text instead.
            this.mboundView3.setText(route != null ? android.text.format.Formatter.formatShortFileSize(getRoot().getContext(), route.getSize()) : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEditMode
        flag 1 (0x2L): route
        flag 2 (0x4L): null
    flag mapping end*/
}
