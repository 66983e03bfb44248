/*
 * Implements the sprint settings binding with eighteen views located by mapBindings, a bit set of
 * pending changes in mDirtyFlags, and a binding pass that rewrites only the views whose inputs
 * changed. setViewModel registers the model in observed slot 0, so its property notifications
 * reach onFieldChange, which ORs one flag per property. The handler from setActionHandler affects
 * no view and is read only when a click arrives. The constructor ends with invalidateAll, whose
 * flag 0x100 makes the first executeBindings fill every view and attach ten click listeners
 * carrying ids 1 to 10.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.R;

/**
 * The listeners built in the constructor get this binding as their Listener;
 * _internalCallbackOnClick below takes the same ids they are built with.
 */
public class FragmentSprintSettingsBindingImpl extends FragmentSprintSettingsBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings gets no included layouts and no extra id-to-index
        // map to consult.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Like mboundView1 above, each mboundViewN field holds bindings[N]; these views get a
     * listener, a text or a visibility from this class but are not exposed as public fields.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback227;
    /**
     * Each listener field mCallbackN is built with id N minus 222, so mCallback223 carries 1 and
     * mCallback232 carries 10; the declaration order here does not matter.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback225;
    @Nullable
    private final android.view.View.OnClickListener mCallback223;
    @Nullable
    private final android.view.View.OnClickListener mCallback231;
    @Nullable
    private final android.view.View.OnClickListener mCallback229;
    @Nullable
    private final android.view.View.OnClickListener mCallback228;
    @Nullable
    private final android.view.View.OnClickListener mCallback226;
    @Nullable
    private final android.view.View.OnClickListener mCallback224;
    @Nullable
    private final android.view.View.OnClickListener mCallback232;
    @Nullable
    private final android.view.View.OnClickListener mCallback230;

    public FragmentSprintSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 18-slot array, one slot per bound view index from 0 to 17, which
        // the private constructor casts to each view's type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentSprintSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots, and only slot 0, the view model, is used. Slots 13,
        // 17, 0, 14 and 8 become the five public fields, with slot 0 being the SwipeRefreshLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            );
        // Each bound view's tag is reset to null after the view is taken from bindings; setRootTag
        // then associates the root with this binding.
        this.ctSprintActionUpgradeFirmware.setTag(null);
        this.ctSprintSettingsReset.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvFirmwareVersion.setTag(null);
        this.tvSprintSettingsLanguage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback227 = new co.qualano.sprint.generated.callback.OnClickListener(this, 5);
        mCallback225 = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        mCallback223 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        mCallback231 = new co.qualano.sprint.generated.callback.OnClickListener(this, 9);
        mCallback229 = new co.qualano.sprint.generated.callback.OnClickListener(this, 7);
        mCallback228 = new co.qualano.sprint.generated.callback.OnClickListener(this, 6);
        mCallback226 = new co.qualano.sprint.generated.callback.OnClickListener(this, 4);
        mCallback224 = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        mCallback232 = new co.qualano.sprint.generated.callback.OnClickListener(this, 10);
        mCallback230 = new co.qualano.sprint.generated.callback.OnClickListener(this, 8);
        // Called last, after every view and listener field is assigned, so the scheduled first
        // pass finds them all set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x100 appears in every mask that executeBindings tests, so
                // it alone forces a full pass, and it replaces the all-ones starting value. After
                // field initialization, every access to mDirtyFlags holds this instance lock, the
                // same lock executeBindings takes for its snapshot.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set; after construction the value is 0x100 until the first
            // pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 1 and 232 are recognised, the same ids the setters report through
        // notifyPropertyChanged; any other id returns false and changes nothing. A value of the
        // wrong class throws ClassCastException at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setActionHandler((co.qualano.sprint.databinding.sprint.SprintSettingsHomeActionHandler) variable);
        }
        else if (232 == variableId) {
            setViewModel((co.qualano.sprint.databinding.sprint.SprintSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionHandler(@Nullable co.qualano.sprint.databinding.sprint.SprintSettingsHomeActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so this flag rewrites no view; the handler
            // matters only when a click reads it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable co.qualano.sprint.databinding.sprint.SprintSettingsViewModel ViewModel) {
        // Points observed slot 0 at the new model, so its later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every data mask, so a new model, null included, refreshes every
            // data-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((co.qualano.sprint.databinding.sprint.SprintSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(co.qualano.sprint.databinding.sprint.SprintSettingsViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x1 as a new model does, so it refreshes everything; each other known id
        // sets one property flag, and an unknown id returns false with nothing marked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // backlightText
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 116) {
            // languageText
            synchronized(this) {
                    // For example, fieldId 116 sets 0x8, which among the masks in executeBindings
                    // matches only 0x1fd and 0x109, so only tvSprintSettingsLanguage is rewritten.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 214) {
            // unitText
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 207) {
            // timeZone
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 66) {
            // firmwareVersion
            synchronized(this) {
                    // 0x40 is tested by mask 0x141, which drives three writes: both formatted
                    // firmware texts and the visibility of ctSprintActionUpgradeFirmware.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 144) {
            // needUpgrade
            synchronized(this) {
                    // 0x80 is tested only by mask 0x181, so only the visibility of mboundView15 is
                    // recomputed.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means that a change flagged while the views
            // are being written is kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when viewModel is null: null for the four plain
        // texts, a null version argument in the two formatted texts, and GONE for both conditional
        // views because the booleans stay false.
        java.lang.String viewModelBacklightText = null;
        java.lang.String viewModelLanguageText = null;
        java.lang.String formatStringViewModelFirmwareVersionAndroidStringDeviceSprintHomeGridFirmwareViewModelFirmwareVersion = null;
        java.lang.String viewModelUnitText = null;
        java.lang.String viewModelTimeZone = null;
        java.lang.Boolean viewModelNeedUpgrade = null;
        int viewModelNeedUpgradeViewVISIBLEViewVISIBLEGONE = 0;
        boolean viewModelNeedUpgradeSafeUnbox = false;
        // Read once, so that one pass works from a single model even if setViewModel runs during
        // it.
        co.qualano.sprint.databinding.sprint.SprintSettingsViewModel viewModel = mViewModel;
        java.lang.String formatStringViewModelFirmwareVersionAndroidStringDeviceSprintHomeGridFirmwareUpgradeViewModelFirmwareVersion = null;
        boolean viewModelFirmwareVersionBooleanFalse = false;
        java.lang.String viewModelFirmwareVersion = null;
        int viewModelFirmwareVersionJavaLangStringViewVISIBLEViewVISIBLEGONE = 0;

        // 0x1fd is every flag except 0x2, so when only the handler has changed, no getter is
        // called.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // Each property mask is 0x100 | 0x1 | the property's own flag; for example 0x181 =
            // 0x100 + 0x80 + 0x1, so a full pass, a new model or a needUpgrade change each
            // recompute this visibility.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.needUpgrade
                        viewModelNeedUpgrade = viewModel.getNeedUpgrade();
                    }
                    // safeUnbox turns a null Boolean into false, so an unset needUpgrade hides
                    // mboundView15.
                    viewModelNeedUpgradeSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNeedUpgrade);
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelNeedUpgradeSafeUnbox) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.needUpgrade ? View.VISIBLE : View.GONE
                    viewModelNeedUpgradeViewVISIBLEViewVISIBLEGONE = ((viewModelNeedUpgradeSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x109L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.languageText
                        viewModelLanguageText = viewModel.getLanguageText();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.backlightText
                        viewModelBacklightText = viewModel.getBacklightText();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.firmwareVersion
                        viewModelFirmwareVersion = viewModel.getFirmwareVersion();
                    }


                    // read @string/device_sprint_home_grid_firmware, viewModel.firmwareVersion
                    formatStringViewModelFirmwareVersionAndroidStringDeviceSprintHomeGridFirmwareViewModelFirmwareVersion = tvFirmwareVersion.getResources().getString(R.string.device_sprint_home_grid_firmware, viewModelFirmwareVersion);
                    // read @string/device_sprint_home_grid_firmware_upgrade, viewModel.firmwareVersion
                    formatStringViewModelFirmwareVersionAndroidStringDeviceSprintHomeGridFirmwareUpgradeViewModelFirmwareVersion = mboundView16.getResources().getString(R.string.device_sprint_home_grid_firmware_upgrade, viewModelFirmwareVersion);
                if ((dirtyFlags & 0x141L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.firmwareVersion != null
                        viewModelFirmwareVersionBooleanFalse = (viewModelFirmwareVersion) != (null);
                    }
                if((dirtyFlags & 0x141L) != 0) {
                    if(viewModelFirmwareVersionBooleanFalse) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.firmwareVersion != null ? View.VISIBLE : View.GONE
                    viewModelFirmwareVersionJavaLangStringViewVISIBLEViewVISIBLEGONE = ((viewModelFirmwareVersionBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.unitText
                        viewModelUnitText = viewModel.getUnitText();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.timeZone
                        viewModelTimeZone = viewModel.getTimeZone();
                    }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs only on a full pass, so the listeners are attached once. For example,
            // mboundView7 gets id 6 and mboundView11 gets id 8, while the two public containers
            // get ids 9 and 10.
            this.ctSprintActionUpgradeFirmware.setOnClickListener(mCallback231);
            this.ctSprintSettingsReset.setOnClickListener(mCallback232);
            this.mboundView1.setOnClickListener(mCallback223);
            this.mboundView11.setOnClickListener(mCallback230);
            this.mboundView2.setOnClickListener(mCallback224);
            this.mboundView3.setOnClickListener(mCallback225);
            this.mboundView4.setOnClickListener(mCallback226);
            this.mboundView5.setOnClickListener(mCallback227);
            this.mboundView7.setOnClickListener(mCallback228);
            this.mboundView9.setOnClickListener(mCallback229);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // This visibility depends on firmwareVersion being non-null, not on needUpgrade;
            // needUpgrade drives mboundView15 instead.
            this.ctSprintActionUpgradeFirmware.setVisibility(viewModelFirmwareVersionJavaLangStringViewVISIBLEViewVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, formatStringViewModelFirmwareVersionAndroidStringDeviceSprintHomeGridFirmwareUpgradeViewModelFirmwareVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirmwareVersion, formatStringViewModelFirmwareVersionAndroidStringDeviceSprintHomeGridFirmwareViewModelFirmwareVersion);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelUnitText);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelTimeZone);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView15.setVisibility(viewModelNeedUpgradeViewVISIBLEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelBacklightText);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSprintSettingsLanguage, viewModelLanguageText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // actionHandler
        co.qualano.sprint.databinding.sprint.SprintSettingsHomeActionHandler actionHandler = mActionHandler;


        // sourceId is the id each listener was built with; for example, a tap on mboundView7
        // arrives as 6 and calls selectLanguage with the tapped view. Ids 5 to 7 pass the view,
        // and the other ids call methods with no arguments. A null handler makes every tap do
        // nothing, and an unknown id matches no case.
        switch(sourceId) {
            case 1: {
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.watchfaceSettings();
                }
                break;
            }
            case 2: {
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.navigation();
                }
                break;
            }
            case 3: {
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.personalSettings();
                }
                break;
            }
            case 4: {
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.bikeInfoSettings();
                }
                break;
            }
            case 5: {
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {



                    actionHandler.selectBacklightMode(callbackArg_0);
                }
                break;
            }
            case 6: {
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {



                    actionHandler.selectLanguage(callbackArg_0);
                }
                break;
            }
            case 7: {
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {



                    actionHandler.selectUnit(callbackArg_0);
                }
                break;
            }
            case 8: {
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.syncTimeZone();
                }
                break;
            }
            case 9: {
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    // Reached from ctSprintActionUpgradeFirmware, which is shown only while the
                    // model has a non-null firmware version.
                    actionHandler.firmwareUpgrade();
                }
                break;
            }
            case 10: {
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;
                // actionHandler
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.reset();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): actionHandler
        flag 2 (0x4L): viewModel.backlightText
        flag 3 (0x8L): viewModel.languageText
        flag 4 (0x10L): viewModel.unitText
        flag 5 (0x20L): viewModel.timeZone
        flag 6 (0x40L): viewModel.firmwareVersion
        flag 7 (0x80L): viewModel.needUpgrade
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.firmwareVersion != null ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.firmwareVersion != null ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.needUpgrade ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.needUpgrade ? View.VISIBLE : View.GONE
    flag mapping end*/
}
