/*
 * Connects the route book list layout to a handle and a model. The handle's createRouteBook runs
 * when the create view is clicked, and its onViewRouteBookManual runs when the third mapped view
 * is clicked. The setters store their value, set a dirty bit and request a rebind. executeBindings
 * snapshots and clears the bits under the lock and rewires both listeners when the handle bit or
 * the refresh bit 0x4 is set. The constructor maps four views and calls invalidateAll, so
 * listeners are wired on the first pass.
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
 * Binds the route book list screen: the create button and the manual link call the handle.
 */
public class ActivityRoutebookListUiBindingImpl extends ActivityRoutebookListUiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only two views have ids, in slots 1 and 2; slot 3 has no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.routeBookListFragment, 1);
        sViewsWithIds.put(R.id.create_route_book, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView3 has no id entry, so mapBindings finds it through its binding tag, and the
     * constructor then clears that tag.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityRoutebookListUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 counts the root, the two id views and mboundView3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRoutebookListUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 feeds the first parameter and slot 1 the second, following the superclass
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits with the refresh bit, which the listener
                // mask includes.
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
        // Ids other than handle and model return false; a wrong value type fails the cast.
        if (BR.handle == variableId) {
            setHandle((co.qualano.sprint.databinding.routebook.RouteBookListBindingHandle) variable);
        }
        else if (BR.model == variableId) {
            setModel((co.qualano.sprint.databinding.routebook.RouteBookListBindingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandle(@Nullable co.qualano.sprint.databinding.routebook.RouteBookListBindingHandle Handle) {
        this.mHandle = Handle;
        synchronized(this) {
            // OR-ing keeps bits that are already pending, so handle and model set back to back
            // lead to one pass with 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handle);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable co.qualano.sprint.databinding.routebook.RouteBookListBindingBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a concurrent setter's bit survive into the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        co.qualano.sprint.databinding.routebook.RouteBookListBindingHandle handle = mHandle;
        co.qualano.sprint.databinding.routebook.RouteBookListBindingBean model = mModel;

        // 0x5 is the handle bit 0x1 plus the refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            // The final copy fixes the handle for both lambdas; if it is null, both listeners are
            // removed together.
            final co.qualano.sprint.databinding.routebook.RouteBookListBindingHandle h = handle;
            this.createRouteBook.setOnClickListener(h == null ? null : v -> h.createRouteBook());
            this.mboundView3.setOnClickListener(h == null ? null : v -> h.onViewRouteBookManual());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handle
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
