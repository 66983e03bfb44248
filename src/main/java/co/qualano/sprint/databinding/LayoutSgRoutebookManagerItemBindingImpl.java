/*
 * Concrete binding for a routebook item row: it pulls four views from the inflated tree, records
 * which inputs changed in a bit mask, and on each rebind pushes only the affected values to the
 * views. setRoute and setIsEditMode, also reachable through setVariable by id, store the value,
 * set their bit and request a rebind. executeBindings then snapshots and clears the mask under the
 * lock and updates the id text, the size text and the checkbox as the bits require. Bit 0x1 is the
 * route, 0x2 the edit flag and 0x4 a full rebind.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.qualano.sprint.R;
import co.qualano.sprint.widget.NoItemClickLinearLayout;

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.routebook.Route;

public class LayoutSgRoutebookManagerItemBindingImpl extends LayoutSgRoutebookManagerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed; mapBindings fills all four slots from the tree.
        sViewsWithIds = null;
    }
    /**
     * Receives the formatted route id (slot 2); mboundView3, slot 3, receives the size.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    /**
     * -1 keeps every bit set until invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutSgRoutebookManagerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, checkbox and two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSgRoutebookManagerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (NoItemClickLinearLayout) bindings[0]
            );
        this.checkbox.setTag(null);
        this.llRoot.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings (0x5 and 0x6), so every view is
                // refreshed.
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
        // 172 and 98 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (172 == variableId) {
            setRoute((Route) variable);
        }
        else if (98 == variableId) {
            setIsEditMode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoute(@Nullable Route Route) {
        // The field is written before the bit is set, so a rebind that sees the bit also sees the
        // new route.
        this.mRoute = Route;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the route's id before the rebind is scheduled.
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setIsEditMode(@Nullable Boolean IsEditMode) {
        this.mIsEditMode = IsEditMode;
        synchronized(this) {
            // Only the checkbox depends on this bit, so changing edit mode leaves both texts
            // untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter that runs after this sets its bit again
            // and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String routeRid = null;
        Boolean isEditMode = mIsEditMode;
        Route route = mRoute;
        int routeSize = 0;
        String routeRidAndroidStringStIdS0 = null;
        Integer routeSize1 = null;

        // Example: after setRoute alone the mask is 0x1, which passes this test (0x1 & 0x5) but
        // not the checkbox test (0x1 & 0x6 is 0).
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null route both reads are skipped: the size unboxes to 0 and a null rid
                // is passed to the format string.
                if (route != null) {
                    // read route.size
                    routeSize1 = route.getSize();
                    // read route.rid
                    routeRid = route.getRid();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(route.size)
                routeSize = ViewDataBinding.safeUnbox(routeSize1);
                // read @string/st_id_s formatted with route.rid
                routeRidAndroidStringStIdS0 = mboundView2.getResources().getString(R.string.st_id_s, routeRid);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Reached for bit 0x2 or 0x4; isEditMode may be null and is passed on as is.
            DataBindingAdapters.visibility(this.checkbox, isEditMode);
        }
        // Same mask as the computation above, so the values set here were computed in this pass.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, routeRidAndroidStringStIdS0);
            DataBindingAdapters.fileSize(this.mboundView3, routeSize);
        }
    }
}
