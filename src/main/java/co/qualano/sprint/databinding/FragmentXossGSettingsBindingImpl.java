/*
 * Binds a settings screen's views to three variables. The first is a map of feature flags keyed by
 * strings such as "unit" or "backlight". The second is an observable view model that supplies
 * display texts, a firmware version and an upgrade flag. The third is an action handler that
 * receives clicks. Setters and view-model change notifications only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the view groups whose masks intersect them. Bit 0x400 means a full rebind and is part of
 * every mask, so invalidateAll refreshes everything.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.R;

public class FragmentXossGSettingsBindingImpl extends FragmentXossGSettingsBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only dataContainer needs an id-based lookup; it gets slot 25, the last of the 26 slots
        // mapBindings fills, and is the third view handed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dataContainer, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.view.View mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback148;
    /**
     * The callback field suffixes do not match their dispatch ids (mCallback144 carries id 1,
     * mCallback153 carries id 10), so trace a click by the id passed in the constructor, not by
     * the name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback144;
    @Nullable
    private final android.view.View.OnClickListener mCallback152;
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    @Nullable
    private final android.view.View.OnClickListener mCallback145;
    @Nullable
    private final android.view.View.OnClickListener mCallback153;
    @Nullable
    private final android.view.View.OnClickListener mCallback146;
    @Nullable
    private final android.view.View.OnClickListener mCallback150;
    @Nullable
    private final android.view.View.OnClickListener mCallback147;
    @Nullable
    private final android.view.View.OnClickListener mCallback151;

    /**
     * mapBindings walks the inflated hierarchy and fills a 26-slot array from the layout's binding
     * tags plus the sViewsWithIds entry, then hands the array to the private constructor, which
     * casts each slot to its view type.
     */
    public FragmentXossGSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentXossGSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can register; only local field 0,
        // the view model, is used. Slot 0, the root, is the SwipeRefreshLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[21]
            );
        // Each tag is cleared once mapBindings has read it, which leaves the views' tags free;
        // setRootTag then ties this binding to the root view.
        this.ctSprintActionUpgradeFirmware.setTag(null);
        this.ctSprintSettingsReset.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvFirmwareVersion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new co.qualano.sprint.generated.callback.OnClickListener(this, 5);
        // The listeners exist before invalidateAll runs, and the first executeBindings pass
        // attaches them under bit 0x400.
        mCallback144 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        mCallback152 = new co.qualano.sprint.generated.callback.OnClickListener(this, 9);
        mCallback149 = new co.qualano.sprint.generated.callback.OnClickListener(this, 6);
        mCallback145 = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        mCallback153 = new co.qualano.sprint.generated.callback.OnClickListener(this, 10);
        mCallback146 = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        mCallback150 = new co.qualano.sprint.generated.callback.OnClickListener(this, 7);
        mCallback147 = new co.qualano.sprint.generated.callback.OnClickListener(this, 4);
        mCallback151 = new co.qualano.sprint.generated.callback.OnClickListener(this, 8);
        // Until this call, mDirtyFlags holds all ones from its initializer; afterwards it holds
        // exactly the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, because 0x400 alone is enough: every mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet been taken and cleared by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its setter: 199 goes to the supports map, 1 to the action
        // handler and 232 to the view model. Any other id returns false and changes nothing. A
        // value of the wrong type for a known id fails its cast with ClassCastException.
        if (199 == variableId) {
            setSupportsMap((java.util.Map<java.lang.String,java.lang.Boolean>) variable);
        }
        else if (1 == variableId) {
            setActionHandler((co.qualano.sprint.databinding.sprint.XossGSettingsHomeActionHandler) variable);
        }
        else if (232 == variableId) {
            setViewModel((co.qualano.sprint.databinding.sprint.XossGSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSupportsMap(@Nullable java.util.Map<java.lang.String,java.lang.Boolean> SupportsMap) {
        // The map is not registered for observation, so later edits to its contents reach the
        // views only when this setter is called again, which sets 0x2 and reruns every support
        // binding.
        this.mSupportsMap = SupportsMap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.databinding.sprint.XossGSettingsHomeActionHandler ActionHandler) {
        // executeBindings never tests bit 0x4 on its own. The click dispatcher reads
        // mActionHandler at click time, so a new handler takes effect on the next click without
        // any view update.
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable co.qualano.sprint.databinding.sprint.XossGSettingsViewModel ViewModel) {
        // Registering local field 0 routes later property changes on this model through
        // onFieldChange. A new model replaces the previous registration, so the old model no
        // longer drives this binding.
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
        // Only local field 0 exists. Returning true tells the base class the change matters, so it
        // schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((co.qualano.sprint.databinding.sprint.XossGSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(co.qualano.sprint.databinding.sprint.XossGSettingsViewModel ViewModel, int fieldId) {
        // fieldId 0 is the data-binding id for "all properties". It sets 0x1, which every
        // view-model mask includes, so every view-model value is reread. The other ids each set
        // one property bit, and an unknown id returns false and leaves the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // backlightText
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 112) {
            // keyToneText
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 12) {
            // autoPauseText
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 214) {
            // unitText
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 207) {
            // timeZone
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 66) {
            // firmwareVersion
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 144) {
            // needUpgrade
            synchronized(this) {
                    // needUpgrade feeds only the visibility of mboundView22, through mask 0x601.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a change that lands while
        // this pass runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every input starts as null or false. A block skipped because its bits are clear leaves
        // its defaults untouched, and those defaults never reach a view because each write below
        // is guarded by the same mask.
        java.lang.Boolean supportsMapUserProfileGetVal = null;
        java.lang.Boolean supportsMapUnitGetVal = null;
        java.util.Map<java.lang.String, java.lang.Boolean> supportsMap = mSupportsMap;
        java.lang.String viewModelAutoPauseText = null;
        co.qualano.sprint.databinding.sprint.XossGSettingsViewModel viewModel = mViewModel;
        java.lang.Boolean supportsMapTimeZoneGetVal = null;
        java.lang.Boolean supportsMapBacklightGetVal = null;
        java.lang.Boolean supportsMapKey_toneGetVal = null;
        java.lang.Boolean supportsMapAutoPauseGetVal = null;
        java.lang.String viewModelBacklightText = null;
        java.lang.String viewModelTimeZone = null;
        java.lang.Boolean supportsMapVersionGetVal = null;
        boolean viewModelNeedUpgradeAsBoolean = false;
        int viewModelNeedUpgradeVISIBLEVIEWGONE = 0;
        boolean booleanSupportProductKeyKeyToneAsBoolean = false;
        boolean supportsMapBackLightAsBoolean = false;
        boolean supportsMapKeyToneAndBacklight = false;
        java.lang.String resourcesGetStringDeviceSprintHomeGridFirmwareUpgradeViewModelFirmwareVersion = null;
        java.lang.String resourcesGetStringDeviceSprintHomeGridFirmwareViewModelFirmwareVersion = null;
        boolean viewModelFirmwareVersionJavaLangObjectNull = false;
        int viewModelFirmwareVersionJavaLangObjectNullVISIBLEVIEWGONE = 0;
        java.lang.Boolean viewModelNeedUpgrade = null;
        java.lang.String viewModelUnitText = null;
        java.lang.String viewModelFirmwareVersion = null;
        java.lang.Boolean supportsMapBikeProfileGetVal = null;
        java.lang.String viewModelKeyToneText = null;

        // 0x402 matches a new supports map or a full rebind. With a null map every lookup stays
        // null, and safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x402L) != 0) {

                if (supportsMap != null) {
                    // read supportsMap['user_profile']
                    supportsMapUserProfileGetVal = supportsMap.get("user_profile");
                    // read supportsMap['key_tone']
                    supportsMapKey_toneGetVal = supportsMap.get("key_tone");
                    // read supportsMap['unit']
                    supportsMapUnitGetVal = supportsMap.get("unit");
                    // read supportsMap['time_zone']
                    supportsMapTimeZoneGetVal = supportsMap.get("time_zone");
                    // read supportsMap['backlight']
                    supportsMapBacklightGetVal = supportsMap.get("backlight");
                    // read supportsMap['version']
                    supportsMapVersionGetVal = supportsMap.get("version");
                    // read supportsMap['auto_pause']
                    supportsMapAutoPauseGetVal = supportsMap.get("auto_pause");
                    // read supportsMap['bike_profile']
                    supportsMapBikeProfileGetVal = supportsMap.get("bike_profile");
                }

                // read safeUnbox(supportsMap['key_tone'])
                booleanSupportProductKeyKeyToneAsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(supportsMapKey_toneGetVal);
                if((dirtyFlags & 0x402L) != 0) {
                    if(booleanSupportProductKeyKeyToneAsBoolean) {
                            // The key_tone result is recorded only in the local copy, as 0x1000
                            // when true and 0x800 when false. Only 0x1000 is tested later, to
                            // decide whether backlight is read.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        // 0x7f9 is the union of all the view-model masks below, so one test skips the whole
        // section when only the map or the handler changed.
        if ((dirtyFlags & 0x7f9L) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.needUpgrade
                        viewModelNeedUpgrade = viewModel.getNeedUpgrade();
                    }

                    // read safeUnbox(viewModel.needUpgrade)
                    viewModelNeedUpgradeAsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNeedUpgrade);
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelNeedUpgradeAsBoolean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read safeUnbox(viewModel.needUpgrade) ? View.VISIBLE : View.GONE
                    viewModelNeedUpgradeVISIBLEVIEWGONE = ((viewModelNeedUpgradeAsBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Each text is reread only when its own property bit, 0x1 (new model) or 0x400 is set.
            // For example, a keyToneText change (0x10) matches 0x411 but not 0x421, so only the
            // key tone text is fetched.
            if ((dirtyFlags & 0x421L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.autoPauseText
                        viewModelAutoPauseText = viewModel.getAutoPauseText();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keyToneText
                        viewModelKeyToneText = viewModel.getKeyToneText();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeZone
                        viewModelTimeZone = viewModel.getTimeZone();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unitText
                        viewModelUnitText = viewModel.getUnitText();
                    }
            }
            if ((dirtyFlags & 0x409L) != 0) {

                    // backlightText is written to two views, mboundView4 and mboundView18.
                    if (viewModel != null) {
                        // read viewModel.backlightText
                        viewModelBacklightText = viewModel.getBacklightText();
                    }
            }
            if ((dirtyFlags & 0x501L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firmwareVersion
                        viewModelFirmwareVersion = viewModel.getFirmwareVersion();
                    }

                // read resources.getString(R.string.device_sprint_home_grid_firmware_upgrade, viewModel.firmwareVersion)
                resourcesGetStringDeviceSprintHomeGridFirmwareUpgradeViewModelFirmwareVersion = mboundView23.getResources().getString(R.string.device_sprint_home_grid_firmware_upgrade, viewModelFirmwareVersion);
                // read resources.getString(R.string.device_sprint_home_grid_firmware, viewModel.firmwareVersion)
                resourcesGetStringDeviceSprintHomeGridFirmwareViewModelFirmwareVersion = tvFirmwareVersion.getResources().getString(R.string.device_sprint_home_grid_firmware, viewModelFirmwareVersion);
                // read viewModel.firmwareVersion != null
                viewModelFirmwareVersionJavaLangObjectNull = (viewModelFirmwareVersion) != (null);
                if((dirtyFlags & 0x501L) != 0) {
                    if(viewModelFirmwareVersionJavaLangObjectNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read viewModel.firmwareVersion != null ? View.VISIBLE : View.GONE
                viewModelFirmwareVersionJavaLangObjectNullVISIBLEVIEWGONE = ((viewModelFirmwareVersionJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // backlight is unboxed only on the key_tone-true branch; otherwise
        // supportsMapBackLightAsBoolean stays false.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read safeUnbox(supportsMap['backlight'])
                supportsMapBackLightAsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(supportsMapBacklightGetVal);
        }
        if ((dirtyFlags & 0x402L) != 0) {

                // read safeUnbox(supportsMap['key_tone']) ? safeUnbox(supportsMap['backlight']) : false
                supportsMapKeyToneAndBacklight = ((booleanSupportProductKeyKeyToneAsBoolean) ? (supportsMapBackLightAsBoolean) : (false));
        }
        if ((dirtyFlags & 0x402L) != 0) {

            // The flags are passed as boxed values, so a missing key arrives as null; only
            // mboundView5 receives the combined primitive. unit goes to both mboundView11 and
            // mboundView12, time_zone to 14 and 15, auto_pause to 8 and 9, and version to 19 and
            // the upgrade action.
            DataBindingAdapters.bindIsSupport(this.ctSprintActionUpgradeFirmware, supportsMapVersionGetVal);
            DataBindingAdapters.bindIsSupport(this.mboundView1, supportsMapUserProfileGetVal);
            DataBindingAdapters.bindIsSupport(this.mboundView11, supportsMapUnitGetVal);
            DataBindingAdapters.bindIsSupport(this.mboundView12, supportsMapUnitGetVal);
            DataBindingAdapters.bindIsSupport(this.mboundView14, supportsMapTimeZoneGetVal);
            DataBindingAdapters.bindIsSupport(this.mboundView15, supportsMapTimeZoneGetVal);
            DataBindingAdapters.bindIsSupport(this.mboundView19, supportsMapVersionGetVal);
            DataBindingAdapters.bindIsSupport(this.mboundView2, supportsMapBikeProfileGetVal);
            DataBindingAdapters.bindIsSupport(this.mboundView3, supportsMapBacklightGetVal);
            DataBindingAdapters.bindIsSupport(this.mboundView5, supportsMapKeyToneAndBacklight);
            DataBindingAdapters.bindIsSupport(this.mboundView6, supportsMapKey_toneGetVal);
            DataBindingAdapters.bindIsSupport(this.mboundView8, supportsMapAutoPauseGetVal);
            DataBindingAdapters.bindIsSupport(this.mboundView9, supportsMapAutoPauseGetVal);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // The listeners are attached only on a full rebind. They are final and look up the
            // handler when clicked, so no other change needs to reattach them.
            this.ctSprintActionUpgradeFirmware.setOnClickListener(mCallback152);
            this.ctSprintSettingsReset.setOnClickListener(mCallback153);
            this.mboundView1.setOnClickListener(mCallback144);
            this.mboundView12.setOnClickListener(mCallback149);
            this.mboundView15.setOnClickListener(mCallback150);
            this.mboundView17.setOnClickListener(mCallback151);
            this.mboundView2.setOnClickListener(mCallback145);
            this.mboundView3.setOnClickListener(mCallback146);
            this.mboundView6.setOnClickListener(mCallback147);
            this.mboundView9.setOnClickListener(mCallback148);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // When this mask and the support mask both match in one pass, this visibility call is
            // the later write to ctSprintActionUpgradeFirmware.
            this.ctSprintActionUpgradeFirmware.setVisibility(viewModelFirmwareVersionJavaLangObjectNullVISIBLEVIEWGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, resourcesGetStringDeviceSprintHomeGridFirmwareUpgradeViewModelFirmwareVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirmwareVersion, resourcesGetStringDeviceSprintHomeGridFirmwareViewModelFirmwareVersion);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelAutoPauseText);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelUnitText);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelTimeZone);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelBacklightText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelBacklightText);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The row's visibility was computed above from needUpgrade, where null counts as
            // false.
            this.mboundView22.setVisibility(viewModelNeedUpgradeVISIBLEVIEWGONE);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelKeyToneText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id given to each callback at construction. An id outside 1 to 10
        // matches no case and does nothing. In every case, mActionHandler is read once into a
        // local, and a null handler makes the click a no-op, so clicks before setActionHandler are
        // dropped. The select* methods also receive the clicked view.
        switch(sourceId) {
            // Id 5 comes from mCallback148 on mboundView9, whose support flag is auto_pause.
            case 5: {
                // localize variables for thread safety
                // mActionHandler
                co.qualano.sprint.databinding.sprint.XossGSettingsHomeActionHandler mActionHandler = this.mActionHandler;
                // mActionHandler != null
                boolean mActionHandlerJavaLangObjectNull = false;

                mActionHandlerJavaLangObjectNull = (mActionHandler) != (null);
                if (mActionHandlerJavaLangObjectNull) {

                    mActionHandler.selectAutoPause(callbackArg_0);
                }
                break;
            }
            // Id 1 comes from mboundView1, whose support flag is user_profile.
            case 1: {
                // localize variables for thread safety
                // mActionHandler
                co.qualano.sprint.databinding.sprint.XossGSettingsHomeActionHandler mActionHandler = this.mActionHandler;
                // mActionHandler != null
                boolean mActionHandlerJavaLangObjectNull = false;

                mActionHandlerJavaLangObjectNull = (mActionHandler) != (null);
                if (mActionHandlerJavaLangObjectNull) {

                    mActionHandler.personalSettings();
                }
                break;
            }
            // Id 9 comes from the upgrade action, whose visibility follows whether firmwareVersion
            // is non-null.
            case 9: {
                // localize variables for thread safety
                // mActionHandler
                co.qualano.sprint.databinding.sprint.XossGSettingsHomeActionHandler mActionHandler = this.mActionHandler;
                // mActionHandler != null
                boolean mActionHandlerJavaLangObjectNull = false;

                mActionHandlerJavaLangObjectNull = (mActionHandler) != (null);
                if (mActionHandlerJavaLangObjectNull) {

                    mActionHandler.firmwareUpgrade();
                }
                break;
            }
            // Id 6 comes from mboundView12, governed by the unit flag.
            case 6: {
                // localize variables for thread safety
                // mActionHandler
                co.qualano.sprint.databinding.sprint.XossGSettingsHomeActionHandler mActionHandler = this.mActionHandler;
                // mActionHandler != null
                boolean mActionHandlerJavaLangObjectNull = false;

                mActionHandlerJavaLangObjectNull = (mActionHandler) != (null);
                if (mActionHandlerJavaLangObjectNull) {

                    mActionHandler.selectUnit(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mboundView2, governed by the bike_profile flag.
            case 2: {
                // localize variables for thread safety
                // mActionHandler
                co.qualano.sprint.databinding.sprint.XossGSettingsHomeActionHandler mActionHandler = this.mActionHandler;
                // mActionHandler != null
                boolean mActionHandlerJavaLangObjectNull = false;

                mActionHandlerJavaLangObjectNull = (mActionHandler) != (null);
                if (mActionHandlerJavaLangObjectNull) {

                    mActionHandler.bikeInfoSettings();
                }
                break;
            }
            // Id 10 comes from ctSprintSettingsReset, which has no support or visibility binding
            // in this class.
            case 10: {
                // localize variables for thread safety
                // mActionHandler
                co.qualano.sprint.databinding.sprint.XossGSettingsHomeActionHandler mActionHandler = this.mActionHandler;
                // mActionHandler != null
                boolean mActionHandlerJavaLangObjectNull = false;

                mActionHandlerJavaLangObjectNull = (mActionHandler) != (null);
                if (mActionHandlerJavaLangObjectNull) {

                    mActionHandler.reset();
                }
                break;
            }
            // Id 3 comes from mboundView3, governed by the backlight flag.
            case 3: {
                // localize variables for thread safety
                // mActionHandler
                co.qualano.sprint.databinding.sprint.XossGSettingsHomeActionHandler mActionHandler = this.mActionHandler;
                // mActionHandler != null
                boolean mActionHandlerJavaLangObjectNull = false;

                mActionHandlerJavaLangObjectNull = (mActionHandler) != (null);
                if (mActionHandlerJavaLangObjectNull) {

                    mActionHandler.selectBacklightMode(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from mboundView15, governed by the time_zone flag.
            case 7: {
                // localize variables for thread safety
                // mActionHandler
                co.qualano.sprint.databinding.sprint.XossGSettingsHomeActionHandler mActionHandler = this.mActionHandler;
                // mActionHandler != null
                boolean mActionHandlerJavaLangObjectNull = false;

                mActionHandlerJavaLangObjectNull = (mActionHandler) != (null);
                if (mActionHandlerJavaLangObjectNull) {

                    mActionHandler.syncTimeZone();
                }
                break;
            }
            // Id 4 comes from mboundView6, governed by the key_tone flag.
            case 4: {
                // localize variables for thread safety
                // mActionHandler
                co.qualano.sprint.databinding.sprint.XossGSettingsHomeActionHandler mActionHandler = this.mActionHandler;
                // mActionHandler != null
                boolean mActionHandlerJavaLangObjectNull = false;

                mActionHandlerJavaLangObjectNull = (mActionHandler) != (null);
                if (mActionHandlerJavaLangObjectNull) {

                    mActionHandler.selectBeep(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from mboundView17, which, like the reset view, has no support binding
            // here.
            case 8: {
                // localize variables for thread safety
                // mActionHandler
                co.qualano.sprint.databinding.sprint.XossGSettingsHomeActionHandler mActionHandler = this.mActionHandler;
                // mActionHandler != null
                boolean mActionHandlerJavaLangObjectNull = false;

                mActionHandlerJavaLangObjectNull = (mActionHandler) != (null);
                if (mActionHandlerJavaLangObjectNull) {

                    mActionHandler.selectDST(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
