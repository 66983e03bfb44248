/*
 * Binds a search-result row that shows the item's name and address in two text views and reports
 * clicks on the whole row to the handle. Setters and change notifications from the observed item
 * only set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits under the lock and updates only the views whose masks they hit. The click callback reads
 * mHandle at click time, so changing the handle needs no view update, and the listener is attached
 * only on the initial pass.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.generated.callback.OnClickListener;

public class AdapterRoutebookPoiSearchItemBindingImpl extends AdapterRoutebookPoiSearchItemBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id lookups, so the three bound views are found by
        // index alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback111;

    public AdapterRoutebookPoiSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 3 views into an array by index: the row layout, the name text and the address
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterRoutebookPoiSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the item, which is the only variable observed (slot 0 in
        // updateRegistration).
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears each bound view's tag once the view has been taken from the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback111 = new OnClickListener(this, 1);
        // Sets the initial-binding flag so the first executeBindings fills every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because it lies in every mask checked in executeBindings,
                // so all three bound views are handled.
                mDirtyFlags = 0x10L;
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
        // 159: poiSearch, 71: handle
        if (159 == variableId) {
            // The cast is unchecked here, so a value of the wrong type throws ClassCastException.
            setPoiSearch((co.qualano.sprint.databinding.routebook.RouteBookPoiSearch) variable);
        }
        else if (71 == variableId) {
            setHandle((co.qualano.sprint.databinding.routebook.RouteBookPoiSearchListBindingHandle) variable);
        }
        else {
            // Unknown ids are left unset and reported back as false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoiSearch(@Nullable co.qualano.sprint.databinding.routebook.RouteBookPoiSearch PoiSearch) {
        // Moves the change observer from the old item to the new one, so the item's later property
        // changes reach onFieldChange as local field 0.
        updateRegistration(0, PoiSearch);
        this.mPoiSearch = PoiSearch;
        synchronized(this) {
            // Bit 0x1 refreshes both the name and the address, since it lies in both 0x15 and
            // 0x19.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setHandle(@Nullable co.qualano.sprint.databinding.routebook.RouteBookPoiSearchListBindingHandle Handle) {
        // The handle is not observed, because it is only read inside the click callback.
        this.mHandle = Handle;
        synchronized(this) {
            // Bit 0x2 is in none of the masks in executeBindings, so this rebind changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so any other slot returns false.
                return onChangePoiSearch((co.qualano.sprint.databinding.routebook.RouteBookPoiSearch) object, fieldId);
        }
        return false;
    }
    // fieldId 0: all properties, 142: name, 3: address
    private boolean onChangePoiSearch(co.qualano.sprint.databinding.routebook.RouteBookPoiSearch PoiSearch, int fieldId) {
        // Field id 0 means every property changed, so the whole item is marked dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized(this) {
                    // For example, a name change sets 0x4. Then 0x4 & 0x15 is nonzero, so the name
                    // text is set, while 0x4 & 0x19 is 0, so the address view is left alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Changes to any other property don't affect this row and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a change that arrives
            // during the update sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String poiSearchName = null;
        java.lang.String poiSearchAddress = null;
        co.qualano.sprint.databinding.routebook.RouteBookPoiSearch poiSearch = mPoiSearch;

        // 0x1d covers the item, its name, its address and the initial pass, so a dirty state of
        // 0x2 alone skips all reads.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                // A null item leaves both strings null, and that null is what setText receives.
                if (poiSearch != null) {
                    // read poiSearch.name
                    poiSearchName = poiSearch.getName();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (poiSearch != null) {
                    // read poiSearch.address
                    poiSearchAddress = poiSearch.getAddress();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only once, on the initial pass.
            this.mboundView0.setOnClickListener(mCallback111);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, poiSearchName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, poiSearchAddress);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // poiSearch
        co.qualano.sprint.databinding.routebook.RouteBookPoiSearch poiSearch = mPoiSearch;
        // handle != null
        boolean handleJavaLangObjectNull = false;
        // handle
        co.qualano.sprint.databinding.routebook.RouteBookPoiSearchListBindingHandle handle = mHandle;



        // While the handle is null, clicks do nothing.
        handleJavaLangObjectNull = (handle) != (null);
        if (handleJavaLangObjectNull) {




            // Passes the item current at click time, which may be null.
            handle.onSearchPoiSelected(poiSearch);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: poiSearch
        0x2L: handle
        0x4L: poiSearch.name
        0x8L: poiSearch.address
        0x10L: initial binding
    */
}
