/*
 * Wires the edit screen's save and delete buttons to a RouteBookEditBiningHandle and observes the
 * RouteBook as local field 0. The constructor maps eight views, creates two click callbacks with
 * source ids 1 and 2, and calls invalidateAll. executeBindings attaches those listeners only when
 * flag 0x4 is set, which only invalidateAll does; the setters mark 0x1 or 0x2, but no view reads
 * them during binding. On a click, _internalCallbackOnClick reads the current fields, so the
 * handle and RouteBook used are the ones present at the moment of the click, not at bind time.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityRouteBookEditUiBindingImpl extends ActivityRouteBookEditUiBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 7 are filled by id lookup; slots 0 to 3 are the views whose tags the
        // constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.qualano.sprint.R.id.routeBookTitleView, 4);
        sViewsWithIds.put(co.qualano.sprint.R.id.line, 5);
        sViewsWithIds.put(co.qualano.sprint.R.id.tv_desc, 6);
        sViewsWithIds.put(co.qualano.sprint.R.id.routeBookDescView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback171;
    @Nullable
    private final android.view.View.OnClickListener mCallback172;

    public ActivityRouteBookEditUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must cover the highest slot index, 7, used here and in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRouteBookEditUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, index 0, which setRouteBook registers; the casts
        // follow the superclass parameter order, so slot 3 becomes deleteBtn and slot 2 saveBtn.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.deleteBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.saveBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback171 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        mCallback172 = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        // Sets 0x4 so that the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops 0x1 and 0x2, which is harmless because only the listener
                // block is driven by a flag, and that flag is 0x4.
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
        // 173 and 71 are the BR ids of routeBook and handle, the same numbers the setters pass to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (173 == variableId) {
            setRouteBook((co.qualano.sprint.storage.db.entity.routebook.RouteBook) variable);
        }
        else if (71 == variableId) {
            setHandle((co.qualano.sprint.databinding.routebook.RouteBookEditBiningHandle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRouteBook(@Nullable co.qualano.sprint.storage.db.entity.routebook.RouteBook RouteBook) {
        // Registers the RouteBook under local field 0, replacing any earlier registration, so its
        // change notifications reach onFieldChange.
        updateRegistration(0, RouteBook);
        this.mRouteBook = RouteBook;
        synchronized(this) {
            // OR keeps other pending flags; 0x1 on its own causes no view update in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    @Override
    public void setHandle(@Nullable co.qualano.sprint.databinding.routebook.RouteBookEditBiningHandle Handle) {
        // The handle is not registered for observation; only the reference is kept for the next
        // click.
        this.mHandle = Handle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRouteBook((co.qualano.sprint.storage.db.entity.routebook.RouteBook) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRouteBook(co.qualano.sprint.storage.db.entity.routebook.RouteBook RouteBook, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification (BR._all) marks the RouteBook dirty; a
            // single-property change returns false and is ignored.
            case co.qualano.sprint.BR._all: {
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
            // Copying and zeroing under the lock means a setter that runs during binding sets a
            // fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x4, so the listeners are attached; a later
        // setRouteBook leaves 0x1, 0x1 & 0x4 is 0, and nothing is reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.deleteBtn.setOnClickListener(mCallback172);
            this.saveBtn.setOnClickListener(mCallback171);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // routeBook
        co.qualano.sprint.storage.db.entity.routebook.RouteBook routeBook = mRouteBook;
        // handle
        co.qualano.sprint.databinding.routebook.RouteBookEditBiningHandle handle = mHandle;
        // handle != null
        boolean handleJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // handle == null
                handleJavaLangObjectNull = (handle) == (null);
                // handle != null
                handleJavaLangObjectNull = !handleJavaLangObjectNull;
                // A null handle turns the save click into a no-op; the RouteBook passed on may
                // still be null.
                if (handleJavaLangObjectNull) {




                    handle.onSave(routeBook);
                }
                break;
            }
            case 2: {
                // handle == null
                handleJavaLangObjectNull = (handle) == (null);
                // handle != null
                handleJavaLangObjectNull = !handleJavaLangObjectNull;
                // The same null guard applies to delete, which takes no RouteBook.
                if (handleJavaLangObjectNull) {




                    handle.onDelete();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): routeBook
        flag 1 (0x2L): handle
        flag 2 (0x4L): null
    flag mapping end*/
}
