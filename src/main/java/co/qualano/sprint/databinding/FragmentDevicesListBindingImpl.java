/*
 * Connects the three cards of the device list layout to an action handler, with one tap action per
 * card. The constructor captures 11 views, passes ten of them to the parent's public fields and
 * creates three listeners with source ids 1 to 3. executeBindings attaches those listeners once,
 * on a full invalidation. Each tap reads the current handler, so setting the handler only records
 * a dirty bit and never touches the views.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.R;

public class FragmentDevicesListBindingImpl extends FragmentDevicesListBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views found by id fill slots 4 to 10; slots 0 to 3 come from binding tags on the root
        // FrameLayout and the three cards.
        sViewsWithIds.put(R.id.sc_devices, 4);
        sViewsWithIds.put(R.id.txt_computer_title, 5);
        sViewsWithIds.put(R.id.rv_bike_computer, 6);
        sViewsWithIds.put(R.id.txt_sensor_title, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.txt_sensor_title_light, 9);
        sViewsWithIds.put(R.id.recyclerView_light, 10);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    //listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback142;
    @Nullable
    private final android.view.View.OnClickListener mCallback143;
    @Nullable
    private final android.view.View.OnClickListener mCallback141;

    public FragmentDevicesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total slot count, covering indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentDevicesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order; for example,
        // recyclerView is slot 8 while rvBikeComputer is slot 6.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (co.qualano.sprint.widget.MaxRecyclerView) bindings[8]
            , (co.qualano.sprint.widget.MaxRecyclerView) bindings[10]
            , (co.qualano.sprint.widget.MaxRecyclerView) bindings[6]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Tags are cleared here only for the cards and the root, the views that were captured
        // through binding tags.
        this.llConnectComputer.setTag(null);
        this.llConnectSensor.setTag(null);
        this.llConnectSensorLight.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback142 = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        mCallback143 = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        mCallback141 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        // Leaves only the full-invalidation bit 0x2 set, so the first pass attaches the three
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including an unprocessed 0x2 from construction, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is recognised; any other id returns false and changes nothing.
        if (1 == variableId) {
            setActionHandler((co.qualano.sprint.ui.main.devices.DevicesListFragment.ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.ui.main.devices.DevicesListFragment.ActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized (this) {
            // executeBindings never tests bit 0x1, so a new handler updates no view; the bit only
            // keeps hasPendingBindings true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared together under the lock, so a bit set by a concurrent
            // setter lands in the next pass.
            mDirtyFlags = 0;
        }
        // The listeners are final and fixed at construction, so they need attaching only on a full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llConnectComputer.setOnClickListener(mCallback141);
            this.llConnectSensor.setOnClickListener(mCallback142);
            this.llConnectSensorLight.setOnClickListener(mCallback143);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
            // Each case reads mActionHandler afresh and skips the call when it is null; taps made
            // before a handler is set, or with an id other than 1 to 3, do nothing.
            switch(sourceId) {
                case 1: {
                    // actionHandler != null
                    boolean actionHandlerJavaLangObjectNull = false;
                    // actionHandler
                    co.qualano.sprint.ui.main.devices.DevicesListFragment.ActionHandler actionHandler = mActionHandler;

                    actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                    if (actionHandlerJavaLangObjectNull) {
                        // Reached from source id 1, which is the computer card.
                        actionHandler.onGoNewBikeComputerConnect();
                    }
                    break;
                }
                case 2: {
                    // actionHandler != null
                    boolean actionHandlerJavaLangObjectNull = false;
                    // actionHandler
                    co.qualano.sprint.ui.main.devices.DevicesListFragment.ActionHandler actionHandler = mActionHandler;

                    actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                    if (actionHandlerJavaLangObjectNull) {
                        actionHandler.onGoNewSensorConnect();
                    }
                    break;
                }
                case 3: {
                    // actionHandler != null
                    boolean actionHandlerJavaLangObjectNull = false;
                    // actionHandler
                    co.qualano.sprint.ui.main.devices.DevicesListFragment.ActionHandler actionHandler = mActionHandler;

                    actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                    if (actionHandlerJavaLangObjectNull) {
                        actionHandler.onGoLightsConnect();
                    }
                    break;
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
