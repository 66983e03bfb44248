/*
 * Connects the eight device rows of the bottom device-type list to a DeviceTypeActionHandler. Each
 * row gets its own OnClickListener with a source id, and a click goes through
 * _internalCallbackOnClick to the handler method for that id. The listeners are attached only
 * during the full rebind that the constructor requests. Setting the handler only records it and
 * sets a bit, because the callback looks up the handler at click time. llRoot and llXossDevices
 * are mapped but get no listener.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBottomDeviceTypeBindingImpl extends FragmentBottomDeviceTypeBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCyclePlusM1Listener;
    @Nullable
    private final android.view.View.OnClickListener mXossGListener;
    @Nullable
    private final android.view.View.OnClickListener mSprintListener;
    @Nullable
    private final android.view.View.OnClickListener mNavListener;
    @Nullable
    private final android.view.View.OnClickListener mBC100Listener;
    @Nullable
    private final android.view.View.OnClickListener mBC200Listener;
    @Nullable
    private final android.view.View.OnClickListener mCyclePlusM2Listener;
    @Nullable
    private final android.view.View.OnClickListener mChileaf600Listener;
    // runtime flags
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // ll_root and ll_xoss_devices are registered by id at slots 9 and 10 of the bindings
        // array. Slots 0 to 8 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.qualano.sprint.R.id.ll_root, 9);
        sViewsWithIds.put(co.qualano.sprint.R.id.ll_xoss_devices, 10);
    }

    public FragmentBottomDeviceTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the scroll view, 1 to 8 are the clickable rows, and 9 and 10 are the
        // two layouts registered by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Slots map to fields by position, and the slot order differs from the superclass parameter
     * order. For example, slot 7 becomes llBcM1 and slot 1 becomes llXossNav.
     */
    private FragmentBottomDeviceTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[0]
        );
        this.llBcM1.setTag(null);
        this.llBcM2.setTag(null);
        this.llCl600.setTag(null);
        this.llCyclePlus.setTag(null);
        this.llCyclePlusM2.setTag(null);
        this.llXossG.setTag(null);
        this.llXossNav.setTag(null);
        this.llXossSprint.setTag(null);
        this.scDevices.setTag(null);
        // The ids given to the listeners below run from 1 to 8 and must match the cases in
        // _internalCallbackOnClick. For example, mNavListener carries id 1, which reaches
        // onNavClick.
        setRootTag(root);
        // listeners
        mCyclePlusM1Listener = new co.qualano.sprint.generated.callback.OnClickListener(this, 4);
        mXossGListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        mSprintListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        mNavListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        mBC100Listener = new co.qualano.sprint.generated.callback.OnClickListener(this, 7);
        mBC200Listener = new co.qualano.sprint.generated.callback.OnClickListener(this, 8);
        mCyclePlusM2Listener = new co.qualano.sprint.generated.callback.OnClickListener(this, 5);
        mChileaf600Listener = new co.qualano.sprint.generated.callback.OnClickListener(this, 6);
        // Requests the full rebind, so the first executeBindings attaches all eight listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. Assigning it replaces the initial -1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable id 1 = actionHandler
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted, and any other id returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setActionHandler((co.qualano.sprint.widget.DeviceTypeActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.widget.DeviceTypeActionHandler ActionHandler) {
        // Sets bit 0x1, which executeBindings never tests, so the rebind it requests changes no
        // view. The new handler takes effect on the next click.
        this.mActionHandler = ActionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setter that runs during this pass
        // schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches listeners. After this runs, tapping llXossNav fires
        // mNavListener with source id 1, which calls onNavClick.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llBcM1.setOnClickListener(mBC100Listener);
            this.llBcM2.setOnClickListener(mBC200Listener);
            this.llCl600.setOnClickListener(mChileaf600Listener);
            this.llCyclePlus.setOnClickListener(mCyclePlusM1Listener);
            this.llCyclePlusM2.setOnClickListener(mCyclePlusM2Listener);
            this.llXossG.setOnClickListener(mXossGListener);
            this.llXossNav.setOnClickListener(mNavListener);
            this.llXossSprint.setOnClickListener(mSprintListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Handler
        co.qualano.sprint.widget.DeviceTypeActionHandler actionHandler = mActionHandler;
        // Handler != null
        boolean actionHandlerJavaLangObjectNull = false;

        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        // A null handler drops the click, and the clicked view itself is never used.
        if (actionHandlerJavaLangObjectNull) {

            // Source ids outside 1 to 8 match no case and cause no call.
            switch(sourceId) {
                case 7: {
                    actionHandler.onBC100Click();
                    break;
                }
                case 8: {
                    actionHandler.onBC200Click();
                    break;
                }
                case 6: {
                    actionHandler.onChileaf600Click();
                    break;
                }
                case 4: {
                    actionHandler.onCycplusM1Click();
                    break;
                }
                case 5: {
                    actionHandler.onCycplusM2Click();
                    break;
                }
                case 2: {
                    actionHandler.onXossGClick();
                    break;
                }
                case 1: {
                    actionHandler.onNavClick();
                    break;
                }
                case 3: {
                    actionHandler.onSprintClick();
                    break;
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): actionHandler
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
