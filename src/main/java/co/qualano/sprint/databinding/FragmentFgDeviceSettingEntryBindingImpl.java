/*
 * Binds a device settings screen: it holds the layout's row and text views, copies values from a
 * SprintSettings object, a device type and a device model into them, and sends row clicks to an
 * FGSettingEntryActionHandler. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits and updates only the views
 * tied to them. Click listeners are attached on a full rebind, and each carries a source id that
 * _internalCallbackOnClick turns into a handler call.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.R;

/**
 * Implements the Listener interface so the ten click listeners built in the constructor report
 * back here with their source ids. The mutable state is mDirtyFlags plus the variables it assigns
 * in the parent class (mSetting, mDeviceType, mDeviceModel, mActionHandler).
 */
public class FragmentFgDeviceSettingEntryBindingImpl extends FragmentFgDeviceSettingEntryBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Puts the dataContainer id in slot 18 of the 19-entry bindings array. The other views
        // fill slots 0 to 17 from their binding tags.
        sViewsWithIds.put(R.id.dataContainer, 18);
    }

    /**
     * Root of the layout, slot 0. It gets no data; only its tag is cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Its visibility follows whether a SprintSettings object is set.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;

    @NonNull
    private final android.widget.TextView mboundView11;

    @NonNull
    private final android.widget.LinearLayout mboundView12;

    @NonNull
    private final android.widget.TextView mboundView13;

    @NonNull
    private final android.widget.LinearLayout mboundView14;

    @NonNull
    private final android.widget.TextView mboundView15;

    @NonNull
    private final android.widget.LinearLayout mboundView16;

    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    @NonNull
    private final android.widget.TextView mboundView5;

    @NonNull
    private final android.widget.LinearLayout mboundView6;

    @NonNull
    private final android.widget.TextView mboundView7;

    @NonNull
    private final android.widget.LinearLayout mboundView8;

    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Each listener is bound to one row in executeBindings. The number in the field name is not
     * the source id: for example, mCallback59 carries id 6 and mCallback54 carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    /**
     * Bits of pending change: 0x1 setting, 0x2 deviceType, 0x4 deviceModel, 0x8 actionHandler,
     * 0x10 full rebind. The starting value -1 is non-zero, so bindings count as pending until a
     * pass clears them.
     */
    private long mDirtyFlags = -1L;

    public FragmentFgDeviceSettingEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes mapBindings the count of 19 views so it can fill one slot per tagged view and per
        // id in sViewsWithIds. The private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentFgDeviceSettingEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false. Slot 18 becomes the parent's dataContainer.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[18]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the layout binding tag that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root view with this binding so a lookup from the root view can return it.
        setRootTag(root);
        // listeners
        this.mCallback59 = new co.qualano.sprint.generated.callback.OnClickListener(this, 6);
        this.mCallback57 = new co.qualano.sprint.generated.callback.OnClickListener(this, 4);
        this.mCallback55 = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        this.mCallback62 = new co.qualano.sprint.generated.callback.OnClickListener(this, 9);
        this.mCallback60 = new co.qualano.sprint.generated.callback.OnClickListener(this, 7);
        this.mCallback58 = new co.qualano.sprint.generated.callback.OnClickListener(this, 5);
        this.mCallback56 = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        this.mCallback54 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        this.mCallback63 = new co.qualano.sprint.generated.callback.OnClickListener(this, 10);
        this.mCallback61 = new co.qualano.sprint.generated.callback.OnClickListener(this, 8);
        // Starts with the full-rebind bit so the first executeBindings pass binds the listeners
        // and every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the bit rather than ORing it. Because 0x10 is in every mask tested in
            // executeBindings, any bits it replaces are covered anyway.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the actionHandler bit that binds no view, reports pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unlisted id
        // returns false, so the caller knows this layout has no such variable. A value of the
        // wrong type throws ClassCastException at the cast.
        if (176 == variableId) {
            setSetting((im.evrolio.lib.devices.sprint.entity.SprintSettings) variable);
        } else if (46 == variableId) {
            setDeviceType((java.lang.Integer) variable);
        } else if (43 == variableId) {
            setDeviceModel((java.lang.String) variable);
        } else if (1 == variableId) {
            setActionHandler((co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.FGSettingEntryActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSetting(@Nullable im.evrolio.lib.devices.sprint.entity.SprintSettings Setting) {
        // Example: this sets bit 0x1. In executeBindings, 0x1 & 0x11 is non-zero, so the settings
        // text and mboundView1 visibility are refreshed. 0x1 & 0x16 is zero, so row visibility is
        // left alone.
        this.mSetting = Setting;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setDeviceType(@Nullable java.lang.Integer DeviceType) {
        // Bit 0x2 feeds only the 0x16 mask, which refreshes row visibility.
        this.mDeviceType = DeviceType;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setDeviceModel(@Nullable java.lang.String DeviceModel) {
        // Bit 0x4 shares the 0x16 mask with the device type, because every visibility call takes
        // both values.
        this.mDeviceModel = DeviceModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.FGSettingEntryActionHandler ActionHandler) {
        // Bit 0x8 is in no mask, so no view is re-bound. Clicks read mActionHandler when they
        // happen, so a new handler takes effect on the next click.
        this.mActionHandler = ActionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits under the lock. A setter that runs during this pass adds
            // its bit to the cleared field and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once, so one pass works from a single set of values.
        im.evrolio.lib.devices.sprint.entity.SprintSettings setting = mSetting;
        java.lang.Integer deviceType = mDeviceType;
        java.lang.String deviceModel = mDeviceModel;

        // These defaults stay in place when setting or its personalSettings is null, so the text
        // adapters then receive 0, 0f or false.
        int settingPersonalSettingsLanguage = 0;
        int settingPersonalSettingsUnitInt = 0;
        float settingPersonalSettingsTimeZone = 0f;
        int settingPersonalSettingsBacklight = 0;
        boolean settingPersonalSettingsKeyTone = false;
        boolean settingPersonalSettingsAutoPause = false;
        im.evrolio.lib.devices.sprint.entity.PersonalSettings settingPersonalSettings = null;
        int androidxDatabindingViewDataBindingSafeUnboxDeviceType = 0;
        boolean settingBoolean = false;

        // 0x11 matches a new setting or a full rebind.
        if ((dirtyFlags & 0x11L) != 0) {


            // This drives mboundView1's visibility and is false when no setting is present.
            settingBoolean = (setting) != (null);


            if (setting != null) {
                // read setting.personalSettings
                settingPersonalSettings = setting.getPersonalSettings();
            }


            if (settingPersonalSettings != null) {
                // read setting.personalSettings.language
                settingPersonalSettingsLanguage = settingPersonalSettings.getLanguage();
                // read setting.personalSettings.keyTone
                settingPersonalSettingsKeyTone = settingPersonalSettings.isKeyTone();
                // read setting.personalSettings.timeZone
                settingPersonalSettingsTimeZone = settingPersonalSettings.getTimeZone();
                // read setting.personalSettings.unit
                settingPersonalSettingsUnitInt = settingPersonalSettings.getUnit();
                // read setting.personalSettings.backlight
                settingPersonalSettingsBacklight = settingPersonalSettings.getBacklight();
                // read setting.personalSettings.autoPause
                settingPersonalSettingsAutoPause = settingPersonalSettings.isAutoPause();
            }
        }
        // 0x16 matches a new device type, a new device model or a full rebind. safeUnbox turns a
        // null Integer into 0.
        if ((dirtyFlags & 0x16L) != 0) {



            // read androidx.databinding.ViewDataBinding.safeUnbox(deviceType)
            androidxDatabindingViewDataBindingSafeUnboxDeviceType = androidx.databinding.ViewDataBinding.safeUnbox(deviceType);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Text views pair with rows: 5 backlight, 7 key tone, 9 auto pause, 11 language, 13
            // unit, 15 time zone.
            DataBindingAdapters.visibility(this.mboundView1, settingBoolean);
            DataBindingAdapters.setFGLaunguageTypeText(this.mboundView11, settingPersonalSettingsLanguage);
            DataBindingAdapters.setUnitTypeText(this.mboundView13, settingPersonalSettingsUnitInt);
            DataBindingAdapters.setFGTimeZoneText(this.mboundView15, settingPersonalSettingsTimeZone);
            DataBindingAdapters.setBacklightTypeText(this.mboundView5, settingPersonalSettingsBacklight);
            DataBindingAdapters.setKeyToneTypeText(this.mboundView7, settingPersonalSettingsKeyTone);
            DataBindingAdapters.setFGAutoPauseTypeText(this.mboundView9, settingPersonalSettingsAutoPause);
        }
        // Only the full-rebind bit attaches listeners, so later setter calls never re-attach them.
        if ((dirtyFlags & 0x10L) != 0) {

            // Row to source id: 2→1, 3→2, 4→3, 6→4, 8→5, 10→6, 12→7, 14→8, 16→9, 17→10.
            this.mboundView10.setOnClickListener(mCallback59);
            this.mboundView12.setOnClickListener(mCallback60);
            this.mboundView14.setOnClickListener(mCallback61);
            this.mboundView16.setOnClickListener(mCallback62);
            this.mboundView17.setOnClickListener(mCallback63);
            this.mboundView2.setOnClickListener(mCallback54);
            this.mboundView3.setOnClickListener(mCallback55);
            this.mboundView4.setOnClickListener(mCallback56);
            this.mboundView6.setOnClickListener(mCallback57);
            this.mboundView8.setOnClickListener(mCallback58);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Each row passes its own constant together with the unboxed type and the model.
            // mboundView16 gets no call here, so this binding never changes its visibility.
            DataBindingAdapters.setDeviceItemVisible(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxDeviceType, 4, deviceModel);
            DataBindingAdapters.setDeviceItemVisible(this.mboundView12, androidxDatabindingViewDataBindingSafeUnboxDeviceType, 5, deviceModel);
            DataBindingAdapters.setDeviceItemVisible(this.mboundView14, androidxDatabindingViewDataBindingSafeUnboxDeviceType, 22, deviceModel);
            DataBindingAdapters.setDeviceItemVisible(this.mboundView17, androidxDatabindingViewDataBindingSafeUnboxDeviceType, 24, deviceModel);
            DataBindingAdapters.setDeviceItemVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxDeviceType, 1, deviceModel);
            DataBindingAdapters.setDeviceItemVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxDeviceType, 2, deviceModel);
            DataBindingAdapters.setDeviceItemVisible(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxDeviceType, 3, deviceModel);
            DataBindingAdapters.setDeviceItemVisible(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxDeviceType, 6, deviceModel);
            DataBindingAdapters.setDeviceItemVisible(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxDeviceType, 7, deviceModel);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean settingJavaLangObjectNull = false;
        // actionHandler
        co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.FGSettingEntryActionHandler actionHandler = mActionHandler;



        // The handler was copied to a local first, so a concurrent setActionHandler cannot change
        // it between the null check and the call. With a null handler the click does nothing, and
        // a source id outside 1 to 10 matches no case.
        switch (sourceId) {
            // Comes from row mboundView10, beside the language text.
            case 6: {
                // actionHandler != null
                settingJavaLangObjectNull = (actionHandler) != (null);
                if (settingJavaLangObjectNull) {


                    actionHandler.editLanguage();
                }
                break;
            }
            case 4: {
                // actionHandler != null
                settingJavaLangObjectNull = (actionHandler) != (null);
                if (settingJavaLangObjectNull) {


                    actionHandler.editKeytone();
                }
                break;
            }
            case 2: {
                // actionHandler != null
                settingJavaLangObjectNull = (actionHandler) != (null);
                if (settingJavaLangObjectNull) {


                    actionHandler.bikeProfileClick();
                }
                break;
            }
            // Comes from row mboundView16.
            case 9: {
                // actionHandler != null
                settingJavaLangObjectNull = (actionHandler) != (null);
                if (settingJavaLangObjectNull) {


                    actionHandler.resetAllSettingClick();
                }
                break;
            }
            case 7: {
                // actionHandler != null
                settingJavaLangObjectNull = (actionHandler) != (null);
                if (settingJavaLangObjectNull) {


                    actionHandler.editUnit();
                }
                break;
            }
            case 5: {
                // actionHandler != null
                settingJavaLangObjectNull = (actionHandler) != (null);
                if (settingJavaLangObjectNull) {


                    actionHandler.editAutoPause();
                }
                break;
            }
            case 3: {
                // actionHandler != null
                settingJavaLangObjectNull = (actionHandler) != (null);
                if (settingJavaLangObjectNull) {


                    actionHandler.editBackLight();
                }
                break;
            }
            // Comes from row mboundView2.
            case 1: {
                // actionHandler != null
                settingJavaLangObjectNull = (actionHandler) != (null);
                if (settingJavaLangObjectNull) {


                    actionHandler.userProfileClick();
                }
                break;
            }
            // Comes from row mboundView17.
            case 10: {
                // actionHandler != null
                settingJavaLangObjectNull = (actionHandler) != (null);
                if (settingJavaLangObjectNull) {


                    actionHandler.resetAllSettingClick();
                }
                break;
            }
            case 8: {
                // actionHandler != null
                settingJavaLangObjectNull = (actionHandler) != (null);
                if (settingJavaLangObjectNull) {


                    actionHandler.editTimeZone();
                }
                break;
            }
        }
    }

}
