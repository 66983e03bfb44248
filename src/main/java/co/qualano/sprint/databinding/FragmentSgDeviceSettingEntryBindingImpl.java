/*
 * Binds a device settings entry screen: it holds a Settings object, a device model string, a
 * device type and an action handler, turns the settings values into row text and visibility
 * through DataBindingAdapters, and sends row clicks back to the handler. Each setter stores its
 * value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. Thirteen click listeners, each
 * carrying a source id from 1 to 13, all forward into _internalCallbackOnClick, which reads the
 * current handler when the click happens.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so every row listener can call back into this one object. The
 * dirty bits are 0x1 setting, 0x2 device model, 0x4 action handler, 0x10 device type and 0x20 full
 * refresh.
 */
public class FragmentSgDeviceSettingEntryBindingImpl extends FragmentSgDeviceSettingEntryBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only dataContainer is listed by id, at slot 22. mapBindings fills slots 0 to 21 from the
        // bound views in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.qualano.sprint.R.id.dataContainer, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.view.View mboundView3;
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
    // listener
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;
    @Nullable
    private final android.view.View.OnClickListener mCallback133;
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    @Nullable
    private final android.view.View.OnClickListener mCallback130;
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;
    @Nullable
    private final android.view.View.OnClickListener mCallback131;

    public FragmentSgDeviceSettingEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the length of the bindings array: slots 0 to 21 hold the bound views and slot 22
        // holds dataContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentSgDeviceSettingEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so the local field count passed up is 0. Slot 22
        // becomes the parent's dataContainer field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been cast and kept, so the layout's
        // binding tags do not stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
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
        // Tags the root with this binding so the binding can be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback128 = new co.qualano.sprint.generated.callback.OnClickListener(this, 8);
        // The number passed in, not the field name, is the source id that _internalCallbackOnClick
        // switches on, and it decides which handler method runs.
        mCallback124 = new co.qualano.sprint.generated.callback.OnClickListener(this, 4);
        mCallback132 = new co.qualano.sprint.generated.callback.OnClickListener(this, 12);
        mCallback129 = new co.qualano.sprint.generated.callback.OnClickListener(this, 9);
        mCallback125 = new co.qualano.sprint.generated.callback.OnClickListener(this, 5);
        mCallback133 = new co.qualano.sprint.generated.callback.OnClickListener(this, 13);
        mCallback121 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        mCallback126 = new co.qualano.sprint.generated.callback.OnClickListener(this, 6);
        mCallback122 = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        mCallback130 = new co.qualano.sprint.generated.callback.OnClickListener(this, 10);
        mCallback127 = new co.qualano.sprint.generated.callback.OnClickListener(this, 7);
        mCallback123 = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        mCallback131 = new co.qualano.sprint.generated.callback.OnClickListener(this, 11);
        // Runs after all listeners exist because the full refresh it schedules is what attaches
        // them to the rows. It also replaces the all-ones starting value of mDirtyFlags with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone is enough here. Every check in executeBindings (0x33, 0x21, 0x32 and
            // 0x20) includes this bit, so every view is refreshed and every listener is attached.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including 0x4 from the handler setter even though no view
            // reads it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves variableSet false, so the caller can tell the variable does not
        // belong to this layout. Each known id is the same id its setter later passes to
        // notifyPropertyChanged.
        boolean variableSet = true;
        if (176 == variableId) {
            // A value of the wrong type for its id fails the cast with a ClassCastException.
            setSetting((im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting.Settings) variable);
        }
        else if (43 == variableId) {
            setDeviceModel((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setActionHandler((co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGSettingEntryActionHandler) variable);
        }
        else if (215 == variableId) {
            setUnitType((java.lang.String) variable);
        }
        else if (46 == variableId) {
            setDeviceType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetting(@Nullable im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting.Settings Setting) {
        // The field is written outside the lock and only the dirty bit is set under it. The rebind
        // request then picks up both.
        this.mSetting = Setting;
        synchronized(this) {
            // Bit 0x1 drives the text, visibility and per-row checks, but not the profile row on
            // view 2, whose mask 0x32 leaves this bit out.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setDeviceModel(@Nullable java.lang.String DeviceModel) {
        this.mDeviceModel = DeviceModel;
        synchronized(this) {
            // Bit 0x2 only feeds the setDeviceItemVisible calls, since the device model reaches no
            // text adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGSettingEntryActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // No check in executeBindings matches bit 0x4. Clicks read mActionHandler when they
            // happen, so a new handler takes effect without redrawing anything.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUnitType(@Nullable java.lang.String UnitType) {
        this.mUnitType = UnitType;
    }
    @Override
    public void setDeviceType(@Nullable java.lang.Integer DeviceType) {
        this.mDeviceType = DeviceType;
        synchronized(this) {
            // Worked case: with only 0x10 set, 0x10 & 0x33 and 0x10 & 0x32 are both nonzero, so
            // all five row visibility calls run. 0x10 & 0x21 is 0, so every text update is
            // skipped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, because the count of observed fields passed to the
        // constructor is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, 0 or false. Each one is used only under a mask that is
        // inside the mask that filled it, so a skipped group never writes these defaults to a
        // view.
        java.lang.String languageTitle = null;
        java.lang.Integer autoPauseInt = null;
        java.lang.Integer unitType = null;
        java.lang.Integer temperatureUnit = null;
        im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting.Lap lap = null;
        java.lang.Integer autoLap = null;
        java.lang.Boolean keytoneInt = null;
        java.lang.Integer backlightInt = null;
        // Fields are copied into locals once, so the whole pass works on one snapshot even if a
        // setter runs meanwhile.
        im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting.Settings setting = mSetting;
        java.lang.String deviceModel = mDeviceModel;
        java.lang.Integer deviceType = mDeviceType;

        int backlightTxtInt = 0;
        boolean keytoneVisibility = false;
        boolean keytoneTxtInt = false;
        boolean autoPauseVisibility = false;
        int autoPauseTxtInt = 0;
        boolean backLightVisibility = false;
        int unitTxt = 0;
        int temperatureUnitTxt = 0;
        boolean languageVisibility = false;
        int safeUnboxDeviceType = 0;

        // 0x33 covers setting, device model, device type and full refresh. The reads below are
        // needed by the row visibility calls even when only the model or the type changed.
        if ((dirtyFlags & 0x33L) != 0) {



                // A null setting leaves every value below null, so the row values passed later are
                // null and the unboxed numbers are 0.
                if (setting != null) {
                    // read setting.unit
                    unitType = setting.getUnit();
                    // read setting.temperature_unit
                    temperatureUnit = setting.getTemperature_unit();
                    // read setting.language_i18n
                    languageTitle = setting.getLanguage_i18n();
                    // read setting.lap
                    lap = setting.getLap();
                }


                // read safe.unbox(deviceType)
                safeUnboxDeviceType = androidx.databinding.ViewDataBinding.safeUnbox(deviceType);


                // Text values are unboxed only when the setting changed or on a full refresh.
                // safeUnbox turns null into 0, so a missing unit reaches setUnitTypeText as 0,
                // just as a null device type above became 0.
                if ((dirtyFlags & 0x21L) != 0) {


                        // read safe.unbox(unitType)
                        unitTxt = androidx.databinding.ViewDataBinding.safeUnbox(unitType);
                        // read safe.unbox(temperatureUnit)
                        temperatureUnitTxt = androidx.databinding.ViewDataBinding.safeUnbox(temperatureUnit);
                    // read languageTitle != null
                    languageVisibility = (languageTitle) != (null);
                }


                // The lap mode is read outside the 0x21 check because the auto-lap row's
                // visibility under 0x33 needs it. A null lap leaves autoLap null.
                if (lap != null) {
                    // read setting.lap.mode
                    autoLap = lap.getMode();
                }


                // Worked case: a setting with backlight 2 and keytone null gives
                // backLightVisibility true and backlightTxtInt 2, while keytoneVisibility is false
                // and keytoneTxtInt is false from safeUnbox.
                if ((dirtyFlags & 0x21L) != 0) {

                        // These three values are read only here because no row visibility call
                        // under 0x33 uses them.
                        if (setting != null) {
                            // read setting.auto_pause
                            autoPauseInt = setting.getAuto_pause();
                            // read setting.keytone
                            keytoneInt = setting.getKeytone();
                            // read setting.backlight
                            backlightInt = setting.getBacklight();
                        }
                    // read setting.auto_pause != null
                    autoPauseVisibility = (autoPauseInt) != (null);
                    // read safe.unbox(setting.auto_pause)
                    autoPauseTxtInt = androidx.databinding.ViewDataBinding.safeUnbox(autoPauseInt);
                    // read setting.keytone != null
                    keytoneVisibility = (keytoneInt) != (null);
                    // read safe.unbox(setting.keytone)
                    keytoneTxtInt = androidx.databinding.ViewDataBinding.safeUnbox(keytoneInt);
                    // read setting.backlight != null
                    backLightVisibility = (backlightInt) != (null);
                    // read safe.unbox(setting.backlight)
                    backlightTxtInt = androidx.databinding.ViewDataBinding.safeUnbox(backlightInt);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full refresh, since no setter sets bit 0x20. The
            // row-to-source-id pairs are: view 1 to 1, 2 to 2, 4 to 3, 6 to 4, 8 to 5, 11 to 6, 13
            // to 7, 15 to 8, 17 to 9, 18 to 10, 19 to 11, 20 to 12 and 21 to 13.
            this.mboundView1.setOnClickListener(mCallback121);
            this.mboundView11.setOnClickListener(mCallback126);
            this.mboundView13.setOnClickListener(mCallback127);
            this.mboundView15.setOnClickListener(mCallback128);
            this.mboundView17.setOnClickListener(mCallback129);
            this.mboundView18.setOnClickListener(mCallback130);
            this.mboundView19.setOnClickListener(mCallback131);
            this.mboundView2.setOnClickListener(mCallback122);
            this.mboundView20.setOnClickListener(mCallback132);
            this.mboundView21.setOnClickListener(mCallback133);
            this.mboundView4.setOnClickListener(mCallback123);
            this.mboundView6.setOnClickListener(mCallback124);
            this.mboundView8.setOnClickListener(mCallback125);
        }
        // Only a setting change or a full refresh updates these views. Views 3 and 4 both get the
        // same backlight presence flag, and view 10 gets the language title presence flag.
        if ((dirtyFlags & 0x21L) != 0) {

            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.mboundView10, languageVisibility);
            co.qualano.sprint.databinding.DataBindingAdapters.setI18Text(this.mboundView12, languageTitle);
            co.qualano.sprint.databinding.DataBindingAdapters.setUnitTypeText(this.mboundView14, unitTxt);
            co.qualano.sprint.databinding.DataBindingAdapters.setTemperatureUnitText(this.mboundView16, temperatureUnitTxt);
            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.mboundView3, backLightVisibility);
            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.mboundView4, backLightVisibility);
            co.qualano.sprint.databinding.DataBindingAdapters.setBacklightTypeText(this.mboundView5, backlightTxtInt);
            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.mboundView6, keytoneVisibility);
            co.qualano.sprint.databinding.DataBindingAdapters.setKeyToneTypeText(this.mboundView7, keytoneTxtInt);
            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.mboundView8, autoPauseVisibility);
            co.qualano.sprint.databinding.DataBindingAdapters.setAutoPauseTypeText(this.mboundView9, autoPauseTxtInt);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // Row visibility is left to setDeviceItemVisible. It receives the unboxed device type
            // (0 when null), a fixed number per row, the model, and the row's value, which is null
            // when the setting or that field is missing.
            co.qualano.sprint.databinding.DataBindingAdapters.setDeviceItemVisible(this.mboundView11, safeUnboxDeviceType, 4, deviceModel, languageTitle);
            co.qualano.sprint.databinding.DataBindingAdapters.setDeviceItemVisible(this.mboundView13, safeUnboxDeviceType, 5, deviceModel, unitType);
            co.qualano.sprint.databinding.DataBindingAdapters.setDeviceItemVisible(this.mboundView15, safeUnboxDeviceType, 9, deviceModel, temperatureUnit);
            co.qualano.sprint.databinding.DataBindingAdapters.setDeviceItemVisible(this.mboundView17, safeUnboxDeviceType, 30, deviceModel, autoLap);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The profile row uses the four-argument form with no setting value, so its mask
            // leaves out bit 0x1 and a setting change alone does not touch it.
            co.qualano.sprint.databinding.DataBindingAdapters.setDeviceItemVisible(this.mboundView2, safeUnboxDeviceType, 2, deviceModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // Each case reads mActionHandler into a local once and calls it only when that local is
        // not null, so a click before any handler is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGSettingEntryActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    // Source id 1 comes from view 1.
                    actionHandler.userProfileClick();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGSettingEntryActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    // Source id 10 comes from view 18.
                    actionHandler.resetAllSettingClick();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGSettingEntryActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    // Source id 11 comes from view 19.
                    actionHandler.resetAllClick();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGSettingEntryActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    // Source id 12 comes from view 20.
                    actionHandler.notificationClick();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGSettingEntryActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    // Source id 13 comes from view 21.
                    actionHandler.aboutClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGSettingEntryActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    // Source id 2 comes from view 2, the row whose visibility uses the
                    // four-argument setDeviceItemVisible.
                    actionHandler.bikeProfileClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGSettingEntryActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    // Source id 3 comes from view 4, which is hidden or shown with view 3 by the
                    // backlight presence flag.
                    actionHandler.editBackLight();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGSettingEntryActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    // Source id 4 comes from view 6, whose visibility follows the keytone being
                    // present.
                    actionHandler.editKeytone();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGSettingEntryActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    // Source id 5 comes from view 8, whose visibility follows the auto pause value
                    // being present.
                    actionHandler.editAutoPause();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGSettingEntryActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    // Source id 6 comes from view 11, the row tied to the language title.
                    actionHandler.editLanguage();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGSettingEntryActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    // Source id 7 comes from view 13, the row tied to the unit value.
                    actionHandler.editUnit();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGSettingEntryActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    // Source id 8 comes from view 15, the row tied to the temperature unit.
                    actionHandler.editTemperature();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.SGSettingEntryActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {




                    // Source id 9 comes from view 17, the row tied to the lap mode.
                    actionHandler.editAutoLap();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
