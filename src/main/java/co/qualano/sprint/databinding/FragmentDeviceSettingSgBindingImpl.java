/*
 * Binds a device settings object to six rows of a settings screen and sends taps on those rows to
 * an action handler. Each row is a container with a text child. Setters store a variable, raise a
 * dirty bit and request a rebind. executeBindings later takes and clears the bits under the
 * instance lock and updates only the views those bits cover. Row text and visibility follow the
 * settings object. The six click listeners are attached only on a full invalidation and look up
 * the current handler at tap time, so replacing the handler needs no view update.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.R;

public class FragmentDeviceSettingSgBindingImpl extends FragmentDeviceSettingSgBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The container with id dataContainer takes slot 13 of the bindings array; it carries no
        // expression and is handed to the parent constructor.
        sViewsWithIds.put(R.id.dataContainer, 13);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback178;
    @Nullable
    private final android.view.View.OnClickListener mCallback176;
    @Nullable
    private final android.view.View.OnClickListener mCallback180;
    @Nullable
    private final android.view.View.OnClickListener mCallback179;
    @Nullable
    private final android.view.View.OnClickListener mCallback177;
    @Nullable
    private final android.view.View.OnClickListener mCallback175;

    public FragmentDeviceSettingSgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root once to fill 14 slots: slots 0 to 12 come from binding tags in the
        // layout, and slot 13 comes from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentDeviceSettingSgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange never has a
        // change to react to.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[13]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view has its binding tag cleared once it has been captured into its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Marks the root with this binding so the instance can be retrieved from the root view
        // later.
        setRootTag(root);
        // listeners
        mCallback178 = new co.qualano.sprint.generated.callback.OnClickListener(this, 4);
        mCallback176 = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        mCallback180 = new co.qualano.sprint.generated.callback.OnClickListener(this, 6);
        mCallback179 = new co.qualano.sprint.generated.callback.OnClickListener(this, 5);
        mCallback177 = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        mCallback175 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value with only the full-invalidation bit 0x8, so the
        // first pass both attaches the listeners and fills every row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 rather than OR-ing it drops any pending bits, but 0x8 alone passes
            // both the 0x9 test and the 0x8 test in executeBindings, so nothing is skipped.
            mDirtyFlags = 0x8L;
        }
        // Schedules a pass of executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including an unprocessed 0x8 left from construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id that matches none of the three leaves the binding unchanged and returns false, so
        // a caller can tell that this layout does not declare that variable.
        if (176 == variableId) {
            // A value of the wrong type throws ClassCastException at this cast.
            setSetting((im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting.Settings) variable);
        } else if (215 == variableId) {
            setUnitType((java.lang.String) variable);
        } else if (1 == variableId) {
            setActionHandler((co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.DeviceSettingActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSetting(@Nullable im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting.Settings Setting) {
        this.mSetting = Setting;
        synchronized (this) {
            // Bit 0x1 marks the settings as dirty. Because 0x1 & 0x9 is nonzero, the next pass
            // refreshes every row's text and visibility; because 0x1 & 0x8 is zero, the listeners
            // are left in place.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id, 176, that setVariable matches for this
        // variable.
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setUnitType(@Nullable java.lang.String UnitType) {
        this.mUnitType = UnitType;
    }

    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.DeviceSettingActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized (this) {
            // No test in executeBindings reads bit 0x4, because the handler is read at click time;
            // the bit only makes hasPendingBindings report true until the next pass.
            mDirtyFlags |= 0x4L;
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
            // The bits are read and cleared in one locked step, so a setter running during this
            // pass sets its bit again and gets another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The settings reference is read once into a local, so all six rows come from the same
        // object even if setSetting runs meanwhile.
        im.evrolio.lib.devices.sprint.entity.sgsettingentity.setting.Settings setting = mSetting;
        java.lang.Integer SettingTemperatureUnit = null;
        java.lang.String SettingLanguageI18n = null;
        java.lang.Integer SettingAutoPause = null;
        java.lang.Integer SettingUnit = null;
        java.lang.Boolean SettingKeytone = null;
        java.lang.Integer SettingBacklight = null;
        int SettingTemperatureUnitInt0 = 0;
        int SettingAutoPauseInt0 = 0;
        int SettingUnitInt0 = 0;
        boolean SettingKeytoneBoolean = false;
        int SettingBacklightInt0 = 0;
        boolean settingLanguageI18nVisible = false;
        boolean settingTemperatureUnitVisible = false;
        boolean settingAutoPauseVisible = false;
        boolean settingUnitVisible = false;
        boolean settingKeytoneVisible = false;
        boolean settingBacklightVisible = false;

        // Mask 0x9 combines the settings bit 0x1 with the full-invalidation bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null settings object all six values stay null, so every row is hidden below
            // and the text adapters receive 0, false or null.
            if (setting != null) {
                // read setting.temperature_unit
                SettingTemperatureUnit = setting.getTemperature_unit();
                // read setting.auto_pause
                SettingAutoPause = setting.getAuto_pause();
                // read setting.unit
                SettingUnit = setting.getUnit();
                // read setting.keytone
                SettingKeytone = setting.getKeytone();
                // read setting.backlight
                SettingBacklight = setting.getBacklight();
                // read setting.language_i18n
                SettingLanguageI18n = setting.getLanguage_i18n();
            }

            // each row is shown only when its value is present
            SettingTemperatureUnitInt0 = androidx.databinding.ViewDataBinding.safeUnbox(SettingTemperatureUnit);
            settingTemperatureUnitVisible = (SettingTemperatureUnit) != (null);
            // safeUnbox turns null into 0 or false so the text adapters always get a primitive;
            // for example, a null auto_pause gives 0 and a false visibility, while a value of 2
            // gives 2 and true.
            SettingAutoPauseInt0 = androidx.databinding.ViewDataBinding.safeUnbox(SettingAutoPause);
            settingAutoPauseVisible = (SettingAutoPause) != (null);
            SettingUnitInt0 = androidx.databinding.ViewDataBinding.safeUnbox(SettingUnit);
            settingUnitVisible = (SettingUnit) != (null);
            SettingKeytoneBoolean = androidx.databinding.ViewDataBinding.safeUnbox(SettingKeytone);
            settingKeytoneVisible = (SettingKeytone) != (null);
            SettingBacklightInt0 = androidx.databinding.ViewDataBinding.safeUnbox(SettingBacklight);
            settingBacklightVisible = (SettingBacklight) != (null);
            // Language is a String that is passed to its adapter unchanged, so only its nullness
            // needs deriving.
            settingLanguageI18nVisible = (SettingLanguageI18n) != (null);
        }
        // The listener objects are final and fixed at construction, so they only need attaching on
        // a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback175);
            this.mboundView11.setOnClickListener(mCallback180);
            this.mboundView3.setOnClickListener(mCallback176);
            this.mboundView5.setOnClickListener(mCallback177);
            this.mboundView7.setOnClickListener(mCallback178);
            this.mboundView9.setOnClickListener(mCallback179);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Each container's visibility follows whether its value was present, and the text
            // child beside it gets the unboxed value. The view pairs are 1/2 language, 3/4 unit,
            // 5/6 temperature, 7/8 backlight, 9/10 keytone and 11/12 auto-pause.
            DataBindingAdapters.visibility(this.mboundView1, settingLanguageI18nVisible);
            DataBindingAdapters.setKeyToneTypeText(this.mboundView10, SettingKeytoneBoolean);
            DataBindingAdapters.visibility(this.mboundView11, settingAutoPauseVisible);
            DataBindingAdapters.setAutoPauseTypeText(this.mboundView12, SettingAutoPauseInt0);
            DataBindingAdapters.setI18Text(this.mboundView2, SettingLanguageI18n);
            DataBindingAdapters.visibility(this.mboundView3, settingUnitVisible);
            DataBindingAdapters.setUnitTypeText(this.mboundView4, SettingUnitInt0);
            DataBindingAdapters.visibility(this.mboundView5, settingTemperatureUnitVisible);
            DataBindingAdapters.setTemperatureUnitText(this.mboundView6, SettingTemperatureUnitInt0);
            DataBindingAdapters.visibility(this.mboundView7, settingBacklightVisible);
            DataBindingAdapters.setBacklightTypeText(this.mboundView8, SettingBacklightInt0);
            DataBindingAdapters.visibility(this.mboundView9, settingKeytoneVisible);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.DeviceSettingActionHandler actionHandler = mActionHandler;
        boolean actionHandlerJavaLangObjectNull = false;

        // The null check and the call use the same local reference even if setActionHandler runs
        // meanwhile; with no handler set, every tap is dropped.
        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {
            // Source ids match those given to the listeners in the constructor; an id outside 1 to
            // 6 falls through and does nothing.
            switch(sourceId) {
                case 1: {
                    actionHandler.editLanguage();
                    break;
                }
                case 2: {
                    actionHandler.editUnit();
                    break;
                }
                case 3: {
                    actionHandler.editTemperature();
                    break;
                }
                case 4: {
                    actionHandler.editBackLight();
                    break;
                }
                case 5: {
                    actionHandler.editKeytone();
                    break;
                }
                case 6: {
                    actionHandler.editAutoPause();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): setting
        flag 2 (0x4L): actionHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
