/*
 * Connects a device home-screen layout to a view model and an action handler. The view model's
 * properties control which buttons and status views are shown, the device image, the title, a
 * memory progress bar and its text, and a tip's visibility. Nine clickable views pass their taps
 * to handler methods. Setters and observable-change callbacks record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits and
 * updates only the views whose masks they hit. Click listeners are created once in the
 * constructor, attached only on a full rebind, and each carries a numeric id that
 * _internalCallbackOnClick maps to a handler method.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.R;

public class FragmentXossGBindingImpl extends FragmentXossGBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions, each mapped to its slot in the bindings
        // array; slots 16 to 23 are only handed to the superclass as fields and get no tag
        // clearing or bindings here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_badge, 16);
        sViewsWithIds.put(R.id.ll_memory_manager, 17);
        sViewsWithIds.put(R.id.ll_setting, 18);
        sViewsWithIds.put(R.id.tv_no_sync_num, 19);
        sViewsWithIds.put(R.id.tv_desc, 20);
        sViewsWithIds.put(R.id.iv_loading, 21);
        sViewsWithIds.put(R.id.rv_workouts, 22);
        sViewsWithIds.put(R.id.ll_update_g, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FragmentXossGBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 24-slot array: tagged views go to their
        // tag index and the id views go to the slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentXossGBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; slot 0 is the only one, registered in
        // setViewModel. The array slots are passed in the parameter order the superclass
        // constructor expects.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
        // Tags are cleared once mapBindings has used them to locate the views, so the views do not
        // keep layout markers as their tags.
        this.btnSync.setTag(null);
        this.btnXossConnect.setTag(null);
        this.btnXossDisconnect.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivDevice.setTag(null);
        // Bound views that the superclass does not expose as fields are kept privately here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.pbMemory.setTag(null);
        this.rightBtn.setTag(null);
        this.tvConnectStatus.setTag(null);
        this.tvDevices.setTag(null);
        this.tvSetting.setTag(null);
        this.tvTipSyncStrava.setTag(null);
        this.tvXossGMemory.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new co.qualano.sprint.generated.callback.OnClickListener(this, 8);
        mCallback35 = new co.qualano.sprint.generated.callback.OnClickListener(this, 6);
        mCallback33 = new co.qualano.sprint.generated.callback.OnClickListener(this, 4);
        mCallback30 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        mCallback38 = new co.qualano.sprint.generated.callback.OnClickListener(this, 9);
        mCallback36 = new co.qualano.sprint.generated.callback.OnClickListener(this, 7);
        mCallback34 = new co.qualano.sprint.generated.callback.OnClickListener(this, 5);
        mCallback32 = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        mCallback31 = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting flags with the full-rebind bit and schedules the first
        // pass, which reads every property and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so assigning it alone
                // refreshes all bound views and reattaches the listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings clears it, including 0x2 from
            // setActionHandler, which no mask there tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones the setters pass to notifyPropertyChanged. A false result
        // tells the caller that this layout has no such variable, and a matching id with the wrong
        // object type throws ClassCastException at the cast.
        if (1 == variableId) {
            setActionHandler((co.qualano.sprint.ui.devices.xoss.fg.XossDeviceHomeUI.SprintHomeActionHandler) variable);
        }
        else if (232 == variableId) {
            setViewModel((co.qualano.sprint.databinding.sprint.XossGHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.ui.devices.xoss.fg.XossDeviceHomeUI.SprintHomeActionHandler ActionHandler) {
        // Nothing needs redrawing for a new handler, because every click reads mActionHandler at
        // tap time; 0x2 is left out of 0x1fd for this reason.
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.qualano.sprint.databinding.sprint.XossGHomeViewModel ViewModel) {
        // Registers the new model as observed local field 0, so its property changes reach
        // onFieldChange. Bit 0x1 is in every property mask, so the next pass rereads all of the
        // model's properties.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot; any other id returns false, which means no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((co.qualano.sprint.databinding.sprint.XossGHomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(co.qualano.sprint.databinding.sprint.XossGHomeViewModel ViewModel, int fieldId) {
        // fieldId 0 reports a change to the whole object, so it sets 0x1 and everything is reread.
        // Each other id sets one bit that executeBindings pairs with one property: 0x4 title, 0x8
        // image, 0x10 connected, 0x20 memory progress, 0x40 memory info, 0x80 tip flag. Returning
        // true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 186) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Property ids not listed above leave the flags untouched and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under the same lock, so bits set by a change that
        // arrives during this pass stay for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewModel is null.
        int memoryProgressViewModel = 0;
        java.lang.Integer viewModelMemoryProgress = null;
        java.lang.Boolean connectedViewModel = null;
        int imageViewModel = 0;
        java.lang.String memoryInfoViewModel = null;
        boolean showStravaTipViewModel = false;
        co.qualano.sprint.databinding.sprint.XossGHomeViewModel viewModel = mViewModel;
        int titleViewModel = 0;
        int viewModelConnectedViewVISIBLEViewGONE = 0;
        int viewModelConnectedViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingSafeUnboxViewModelGetConnected = false;

        // 0x1fd covers every bit except 0x2, so a change to the handler alone reads no property.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // Each property read is guarded by its own bit OR'd with 0x1 and 0x100. Example: a
            // connected change sets only 0x10, which gives 0 against 0x181, 0x109, 0x121, 0x105
            // and 0x141 and matches only 0x111, so only the three visibility updates run.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showStravaTip
                        showStravaTipViewModel = viewModel.isShowStravaTip();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.image
                        imageViewModel = viewModel.getImage();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memoryProgress
                        viewModelMemoryProgress = viewModel.getMemoryProgress();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.memoryProgress)
                    memoryProgressViewModel = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMemoryProgress);
            }
            if ((dirtyFlags & 0x111L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.connected
                            connectedViewModel = viewModel.getConnected();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.connected)
                        androidxDatabindingSafeUnboxViewModelGetConnected = androidx.databinding.ViewDataBinding.safeUnbox(connectedViewModel);
                    if((dirtyFlags & 0x111L) != 0) {
                        if(androidxDatabindingSafeUnboxViewModelGetConnected) {
                                dirtyFlags |= 0x1400L;
                        }
                        else {
                                dirtyFlags |= 0xa00L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.connected) ? View.VISIBLE : View.GONE
                        viewModelConnectedViewVISIBLEViewGONE = ((androidxDatabindingSafeUnboxViewModelGetConnected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.connected) ? View.GONE : View.VISIBLE
                        viewModelConnectedViewGONEViewVISIBLE = ((androidxDatabindingSafeUnboxViewModelGetConnected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x105L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        titleViewModel = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.memoryInfo
                        memoryInfoViewModel = viewModel.getMemoryInfo();
                    }
            }
        }
        // Listeners are attached only on a full rebind; swapping the handler later does not need
        // them reattached.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnSync.setOnClickListener(mCallback38);
            this.btnXossConnect.setOnClickListener(mCallback33);
            this.btnXossDisconnect.setOnClickListener(mCallback34);
            this.ivAvatar.setOnClickListener(mCallback30);
            this.mboundView11.setOnClickListener(mCallback35);
            this.rightBtn.setOnClickListener(mCallback32);
            this.tvDevices.setOnClickListener(mCallback31);
            this.tvSetting.setOnClickListener(mCallback36);
            this.tvTipSyncStrava.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.btnXossConnect.setVisibility(viewModelConnectedViewGONEViewVISIBLE);
            this.btnXossDisconnect.setVisibility(viewModelConnectedViewVISIBLEViewGONE);
            this.tvConnectStatus.setVisibility(viewModelConnectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            co.qualano.sprint.databinding.DataBindingAdapters.setImageResource(this.ivDevice, imageViewModel);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The same flag drives both the divider-like view and the tip text, so they appear and
            // disappear together.
            co.qualano.sprint.databinding.DataBindingAdapters.bindIsSupport(this.mboundView13, showStravaTipViewModel);
            co.qualano.sprint.databinding.DataBindingAdapters.bindIsSupport(this.tvTipSyncStrava, showStravaTipViewModel);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // The int overload of setText treats the title as a string resource id.
            this.mboundView3.setText(titleViewModel);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.pbMemory.setProgress(memoryProgressViewModel);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The library adapter leaves the view untouched when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvXossGMemory, memoryInfoViewModel);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 8: {
                // localize variables for thread safety
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.XossDeviceHomeUI.SprintHomeActionHandler actionHandler = mActionHandler;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    actionHandler.goConnectStrava();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.XossDeviceHomeUI.SprintHomeActionHandler actionHandler = mActionHandler;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    actionHandler.clickMemory();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.XossDeviceHomeUI.SprintHomeActionHandler actionHandler = mActionHandler;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    actionHandler.searchSprint();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.XossDeviceHomeUI.SprintHomeActionHandler actionHandler = mActionHandler;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    actionHandler.openNavigationPanel();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.XossDeviceHomeUI.SprintHomeActionHandler actionHandler = mActionHandler;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    actionHandler.syncOrAbort();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.XossDeviceHomeUI.SprintHomeActionHandler actionHandler = mActionHandler;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    actionHandler.clickSettingBtn();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.XossDeviceHomeUI.SprintHomeActionHandler actionHandler = mActionHandler;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    actionHandler.disconnect();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.XossDeviceHomeUI.SprintHomeActionHandler actionHandler = mActionHandler;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    actionHandler.showManual();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.XossDeviceHomeUI.SprintHomeActionHandler actionHandler = mActionHandler;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    actionHandler.openNavigationPanel();
                }
                break;
            }
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x100 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
