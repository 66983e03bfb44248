/*
 * Connects the ride screen layout to FragmentRecordBinding. Three views are found through
 * sViewsWithIds, and three ImageViews without ids come from slots 4 to 6. setHandler and
 * setHasDeviceConnected store their value, set bit 0x1 or 0x2 and request a rebind.
 * executeBindings clears the mask and then, bit by bit, sets the three icons' click listeners from
 * the handler and the first icon's image from the connection state. Bit 0x4 from invalidateAll
 * refreshes both.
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
 * Binding for the ride screen: state bar, dashboard and controls; the three icons call the UI action handler, and the sensor icon shows whether a sensor is connected.
 */
public class FragmentRecordBindingImpl extends FragmentRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_view, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        // Slots 1 to 3 hold the views with ids and slots 4 to 6 hold the icons, which makes the
        // array size 7 given to mapBindings.
        sViewsWithIds.put(R.id.control_view, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;

    public FragmentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.qualano.sprint.widget.record.ControlView) bindings[3]
            , (co.qualano.sprint.ui.record.dashboard.DefaultDashBoard) bindings[2]
            , (co.qualano.sprint.widget.record.RecordStateView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These ImageViews have no ids, so they are reachable only through these private fields.
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set; both masks in executeBindings include it, so the listeners
                // and the icon are set on the first pass.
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
        if (BR.handler == variableId) {
            setHandler((co.qualano.sprint.ui.record.RecordFragment.UIActionHandler) variable);
        }
        else if (BR.hasDeviceConnected == variableId) {
            setHasDeviceConnected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable co.qualano.sprint.ui.record.RecordFragment.UIActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setHasDeviceConnected(boolean HasDeviceConnected) {
        this.mHasDeviceConnected = HasDeviceConnected;
        synchronized(this) {
            // Bit 0x2 marks the connection state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasDeviceConnected);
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
        co.qualano.sprint.ui.record.RecordFragment.UIActionHandler handler = mHandler;
        // Read once, so the icon choice uses the value as it stood when the mask was taken.
        boolean hasDeviceConnected = mHasDeviceConnected;

        // 0x5 is handler (0x1) plus 0x4. A null handler sets all three listeners to null, so the
        // icons stop reacting to clicks.
        if ((dirtyFlags & 0x5L) != 0) {
            // The lambdas capture this local copy, so a later setHandler takes effect only when
            // the next pass rebuilds the listeners.
            final co.qualano.sprint.ui.record.RecordFragment.UIActionHandler h = handler;
            this.mboundView4.setOnClickListener(h == null ? null : v -> h.onClickBlueTooth());
            this.mboundView5.setOnClickListener(h == null ? null : v -> h.onClickClose());
            this.mboundView6.setOnClickListener(h == null ? null : v -> h.onClickSetting());
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 is hasDeviceConnected (0x2) plus 0x4. Before any setter runs the value is false,
            // so the first pass shows the disconnected logo on the same icon that calls
            // onClickBlueTooth.
            this.mboundView4.setImageResource(hasDeviceConnected ? R.drawable.ic_sprint_home_logo_connected : R.drawable.ic_sprint_home_logo_disconnected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): hasDeviceConnected
        flag 2 (0x4L): null
    flag mapping end*/
}
