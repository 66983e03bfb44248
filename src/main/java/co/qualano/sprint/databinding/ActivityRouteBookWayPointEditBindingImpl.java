/*
 * Connects the waypoint editor layout to three variables: a title string, a description string,
 * and a handle whose confirm method runs when the done button is clicked. Each setter stores its
 * value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears the flags under the lock and updates only the views whose inputs changed. Bit 0x8 stands
 * for a full refresh: every mask includes it and invalidateAll sets only that bit. The constructor
 * maps the views, clears the root tag and calls invalidateAll, so the first pass writes all three
 * bindings.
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
 * Binds the waypoint editor: title and description, and the done button calls the handle.
 */
public class ActivityRouteBookWayPointEditBindingImpl extends ActivityRouteBookWayPointEditBinding  {

    /**
     * sIncludes is null because the layout includes no other layouts; sViewsWithIds pairs each
     * view id with its slot in the array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 must match the indexes the private constructor casts, and slot 0 is left
        // for the root LinearLayout.
        sViewsWithIds.put(R.id.waypoint_title_view, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.waypoint_desc_view, 4);
        sViewsWithIds.put(R.id.down_btn, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRouteBookWayPointEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: the root at slot 0 plus the five id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRouteBookWayPointEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the superclass constructor parameters, not slot order. The
        // 0 means no observable fields are watched, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with 0x8, which every mask
                // in executeBindings contains, so the next pass rewrites all three bindings.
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
        // Unknown ids leave variableSet false so the caller learns the layout has no such
        // variable; a value of the wrong type fails the cast with ClassCastException.
        if (BR.desc == variableId) {
            setDesc((java.lang.String) variable);
        }
        else if (BR.handle == variableId) {
            setHandle((co.qualano.sprint.databinding.routebook.RouteBookWayPointEditBindingHandle) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDesc(@Nullable java.lang.String Desc) {
        this.mDesc = Desc;
        synchronized(this) {
            // OR-ing keeps earlier bits: setting desc and then title before a pass leaves 0x5, and
            // one pass updates both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.desc);
        super.requestRebind();
    }
    @Override
    public void setHandle(@Nullable co.qualano.sprint.databinding.routebook.RouteBookWayPointEditBindingHandle Handle) {
        this.mHandle = Handle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.handle);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the same lock the setters use. A setter that runs
        // during the pass sets a fresh bit and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String desc = mDesc;
        co.qualano.sprint.databinding.routebook.RouteBookWayPointEditBindingHandle handle = mHandle;
        java.lang.String title = mTitle;

        // 0xc is the title bit 0x4 plus the refresh bit 0x8; a null title goes to setText as is.
        if ((dirtyFlags & 0xcL) != 0) {
            this.waypointTitleView.setText(title);
        }

        // 0x9 is the desc bit 0x1 plus the refresh bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            this.waypointDescView.setText(desc);
        }

        // 0xa is the handle bit 0x2 plus the refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            // The final copy lets the lambda capture the handle as it was at this pass; a null
            // handle clears the listener, so clicks then do nothing.
            final co.qualano.sprint.databinding.routebook.RouteBookWayPointEditBindingHandle h = handle;
            this.downBtn.setOnClickListener(h == null ? null : v -> h.confirm());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): desc
        flag 1 (0x2L): handle
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
