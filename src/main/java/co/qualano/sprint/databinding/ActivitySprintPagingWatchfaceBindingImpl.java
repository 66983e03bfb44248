/*
 * Binds the paging watch face layout: a root linear layout, a description text view and a list
 * view found by id. One boolean, editing, chooses which of two string resources the description
 * shows. setEditing sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings rewrites the text whenever either bit is set.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.qualano.sprint.R;

public class ActivitySprintPagingWatchfaceBindingImpl extends ActivitySprintPagingWatchfaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; the list view has no expression and is looked up by id
        // into slot 2, which leaves slots 0 and 1 for the root and the text view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivitySprintPagingWatchfaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indices 0 to 2, match the three views cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySprintPagingWatchfaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called last so the first rebind sees the assigned view fields; it replaces the all-ones
        // starting flags with 0x2.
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
        // Only id 52 is accepted and every other id returns false. The cast unboxes, so null
        // throws a NullPointerException.
        if (52 == variableId) {
            setEditing((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditing(boolean Editing) {
        this.mEditing = Editing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        // Schedules a rebind, so the text does not change until executeBindings runs.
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
            // Reading and clearing the flags under the lock keeps a concurrent setEditing call for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean editing = mEditing;
        java.lang.String androidStringDeviceSprintSettingsPagingWatchfaceDescEditingAndroidStringDeviceSprintSettingsPagingWatchfaceDescNor = null;

        // Mask 0x3 covers the editing bit and the full-invalidation bit. Example: setEditing(true)
        // leaves flags 0x1, so the description becomes
        // device_sprint_settings_paging_watchface_desc_editing, and false picks the _desc_nor
        // string. Both strings are read from the text view's own resources.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (editing) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read editing ? @string/device_sprint_settings_paging_watchface_desc_editing : @string/device_sprint_settings_paging_watchface_desc_nor
            androidStringDeviceSprintSettingsPagingWatchfaceDescEditingAndroidStringDeviceSprintSettingsPagingWatchfaceDescNor = ((editing) ? (mboundView1.getResources().getString(R.string.device_sprint_settings_paging_watchface_desc_editing)) : (mboundView1.getResources().getString(R.string.device_sprint_settings_paging_watchface_desc_nor)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidStringDeviceSprintSettingsPagingWatchfaceDescEditingAndroidStringDeviceSprintSettingsPagingWatchfaceDescNor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editing
        flag 1 (0x2L): null
        flag 2 (0x4L): editing ? @string/device_sprint_settings_paging_watchface_desc_editing : @string/device_sprint_settings_paging_watchface_desc_nor
        flag 3 (0x8L): editing ? @string/device_sprint_settings_paging_watchface_desc_editing : @string/device_sprint_settings_paging_watchface_desc_nor
    flag mapping end*/
}
