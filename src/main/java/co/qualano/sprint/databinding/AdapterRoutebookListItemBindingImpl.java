/*
 * Binds one route book row. mapBindings gathers the FrameLayout root and six id-mapped views into
 * a seven-slot array, and the constructor builds one click callback, mCallback1, with this binding
 * and id 1. The route and handle arrive through setRoute, setHandle or setVariable, and each sets
 * its own dirty bit and requests a rebind. executeBindings attaches the callback to the root only
 * after a full invalidation. _internalCallbackOnClick, the Listener method implemented here, reads
 * the handle and route at tap time, so changing them never requires reattaching the listener.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.BR;
import co.qualano.sprint.R;
import co.qualano.sprint.generated.callback.OnClickListener;

/**
 * Binding for one route book row: map image, data and a delete button.
 */
public class AdapterRoutebookListItemBindingImpl extends AdapterRoutebookListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.route_book_bg, 1);
        sViewsWithIds.put(R.id.route_list_map_img, 2);
        sViewsWithIds.put(R.id.dataContainer, 3);
        sViewsWithIds.put(R.id.route_list_delete, 4);
        sViewsWithIds.put(R.id.route_list_title, 5);
        // Six ids fill slots 1 to 6; slot 0 is the root.
        sViewsWithIds.put(R.id.user_avatar, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AdapterRoutebookListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterRoutebookListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the parent's parameter order: dataContainer goes first although it sits in
        // slot 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // The root is a FrameLayout here, unlike the LinearLayout roots of the other layouts.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the callback exists when the first executeBindings
        // attaches it.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full rebind, separate from the route bit 0x1 and the handle
                // bit 0x2.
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
        // BR ids are compared one by one; an unknown id sets variableSet to false, telling the
        // caller this variable does not belong to the layout.
        if (BR.route == variableId) {
            setRoute((co.qualano.sprint.storage.db.entity.routebook.RouteBook) variable);
        }
        else if (BR.handle == variableId) {
            setHandle((co.qualano.sprint.databinding.routebook.RouteBookListBindingHandle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoute(@Nullable co.qualano.sprint.storage.db.entity.routebook.RouteBook Route) {
        // The field is assigned before the flag and the notification, so observers and the next
        // rebind see the new value; null is accepted.
        this.mRoute = Route;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for BR.route are told of the change, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.route);
        super.requestRebind();
    }
    @Override
    public void setHandle(@Nullable co.qualano.sprint.databinding.routebook.RouteBookListBindingHandle Handle) {
        // Same ordering as setRoute, but it sets bit 0x2 and notifies under BR.handle.
        this.mHandle = Handle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handle);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidation bit attaches the listener. After setRoute alone the flags are
        // 0x1, and 0x1 & 0x4 is 0, so the root keeps the listener it already has.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // the row's tap opens its route book
        if (mHandle != null) {
            // mRoute may still be null here and is passed on as it is. sourceId is not checked
            // because this layout has only one callback.
            mHandle.goToRouteBookInfo(mRoute);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): route
        flag 1 (0x2L): handle
        flag 2 (0x4L): null
    flag mapping end*/
}
