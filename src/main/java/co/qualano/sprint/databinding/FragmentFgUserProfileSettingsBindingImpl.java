/*
 * Binds a user-profile settings screen to six inputs: a map of supported-feature flags, a
 * PersonalSettings record, a device model string, an action handler, a unit type string and a
 * device type. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the view groups whose
 * inputs changed. Feature flags pick which rows and sections are shown, settings values fill the
 * text views, and device type and model go to DataBindingAdapters for per-row visibility. Every
 * row click goes through one callback that forwards to the current action handler by source id.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the callback Listener so each row's OnClickListener can call back into
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentFgUserProfileSettingsBindingImpl extends FragmentFgUserProfileSettingsBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the dataContainer id to slot 24. That is the only view looked up by id, and the
        // private constructor hands that slot to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.qualano.sprint.R.id.dataContainer, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout profileContainer;
    @NonNull
    private final android.widget.LinearLayout genderSection;
    @NonNull
    private final android.widget.TextView weightLabel;
    @NonNull
    private final android.widget.LinearLayout heartRateSection;
    @NonNull
    private final android.widget.LinearLayout maxHeartRateRow;
    @NonNull
    private final android.widget.TextView maxHeartRateText;
    @NonNull
    private final android.widget.LinearLayout lthrRow;
    @NonNull
    private final android.widget.TextView lthrText;
    @NonNull
    private final android.widget.LinearLayout ftpRow;
    @NonNull
    private final android.widget.TextView ftpText;
    @NonNull
    private final android.widget.TextView ftpLabel;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.LinearLayout genderRow;
    @NonNull
    private final android.widget.LinearLayout alertHeartRateRow;
    @NonNull
    private final android.widget.TextView alertHeartRateText;
    @NonNull
    private final android.widget.LinearLayout speedAlertRow;
    @NonNull
    private final android.widget.TextView speedAlertText;
    @NonNull
    private final android.widget.TextView genderText;
    @NonNull
    private final android.widget.LinearLayout ageRow;
    @NonNull
    private final android.widget.TextView ageText;
    @NonNull
    private final android.widget.LinearLayout heightRow;
    @NonNull
    private final android.widget.TextView heightText;
    @NonNull
    private final android.widget.LinearLayout weightRow;
    @NonNull
    private final android.widget.TextView weightText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener weightClickListener;
    @Nullable
    private final android.view.View.OnClickListener alertHeartRateClickListener;
    @Nullable
    private final android.view.View.OnClickListener maxHeartRateClickListener;
    @Nullable
    private final android.view.View.OnClickListener genderClickListener;
    @Nullable
    private final android.view.View.OnClickListener speedAlertClickListener;
    @Nullable
    private final android.view.View.OnClickListener lthrClickListener;
    @Nullable
    private final android.view.View.OnClickListener ageClickListener;
    @Nullable
    private final android.view.View.OnClickListener heightClickListener;
    @Nullable
    private final android.view.View.OnClickListener ftpClickListener;

    /**
     * mapBindings walks the root view into an array of 25 slots, indices 0 to 24, and the private
     * constructor pulls each view out by index; a wrong index would fail on the cast.
     */
    public FragmentFgUserProfileSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentFgUserProfileSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable fields are watched; this is why onFieldChange
        // has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[24]
            );
        this.profileContainer = (android.widget.LinearLayout) bindings[0];
        // Each mapped view has its tag cleared once it has been looked up.
        this.profileContainer.setTag(null);
        this.genderSection = (android.widget.LinearLayout) bindings[1];
        this.genderSection.setTag(null);
        this.weightLabel = (android.widget.TextView) bindings[10];
        this.weightLabel.setTag(null);
        this.heartRateSection = (android.widget.LinearLayout) bindings[11];
        this.heartRateSection.setTag(null);
        this.maxHeartRateRow = (android.widget.LinearLayout) bindings[12];
        this.maxHeartRateRow.setTag(null);
        this.maxHeartRateText = (android.widget.TextView) bindings[13];
        this.maxHeartRateText.setTag(null);
        this.lthrRow = (android.widget.LinearLayout) bindings[14];
        this.lthrRow.setTag(null);
        this.lthrText = (android.widget.TextView) bindings[15];
        this.lthrText.setTag(null);
        this.ftpRow = (android.widget.LinearLayout) bindings[16];
        this.ftpRow.setTag(null);
        this.ftpText = (android.widget.TextView) bindings[17];
        this.ftpText.setTag(null);
        this.ftpLabel = (android.widget.TextView) bindings[18];
        this.ftpLabel.setTag(null);
        this.divider = (android.view.View) bindings[19];
        this.divider.setTag(null);
        this.genderRow = (android.widget.LinearLayout) bindings[2];
        this.genderRow.setTag(null);
        this.alertHeartRateRow = (android.widget.LinearLayout) bindings[20];
        this.alertHeartRateRow.setTag(null);
        this.alertHeartRateText = (android.widget.TextView) bindings[21];
        this.alertHeartRateText.setTag(null);
        this.speedAlertRow = (android.widget.LinearLayout) bindings[22];
        this.speedAlertRow.setTag(null);
        this.speedAlertText = (android.widget.TextView) bindings[23];
        this.speedAlertText.setTag(null);
        this.genderText = (android.widget.TextView) bindings[3];
        this.genderText.setTag(null);
        this.ageRow = (android.widget.LinearLayout) bindings[4];
        this.ageRow.setTag(null);
        this.ageText = (android.widget.TextView) bindings[5];
        this.ageText.setTag(null);
        this.heightRow = (android.widget.LinearLayout) bindings[6];
        this.heightRow.setTag(null);
        this.heightText = (android.widget.TextView) bindings[7];
        this.heightText.setTag(null);
        this.weightRow = (android.widget.LinearLayout) bindings[8];
        this.weightRow.setTag(null);
        this.weightText = (android.widget.TextView) bindings[9];
        this.weightText.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        this.weightClickListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 4);
        this.alertHeartRateClickListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 8);
        this.maxHeartRateClickListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 5);
        this.genderClickListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        this.speedAlertClickListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 9);
        this.lthrClickListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 6);
        this.ageClickListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        this.heightClickListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        this.ftpClickListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 7);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 means rebind everything. Every mask tested in executeBindings includes
                // 0x40, so every group runs on the first pass.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any input bit or the full-rebind bit is still waiting for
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
        // Matches a variable id to its setter and casts the value to that setter's type. An
        // unmatched id changes nothing and returns false.
        if (199 == variableId) {
            setSupportsMap((java.util.Map<java.lang.String,java.lang.Boolean>) variable);
        }
        else if (177 == variableId) {
            setSettings((im.evrolio.lib.devices.sprint.entity.PersonalSettings) variable);
        }
        else if (43 == variableId) {
            setDeviceModel((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setActionHandler((co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.UseProfileSettingActionHandler) variable);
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
    public void setSupportsMap(@Nullable java.util.Map<String, Boolean> SupportsMap) {
        this.mSupportsMap = SupportsMap;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    @Override
    public void setSettings(@Nullable im.evrolio.lib.devices.sprint.entity.PersonalSettings Settings) {
        // Sets bit 0x2, which is tested both in mask 0x52 (with unit type) and in mask 0x42 (age,
        // gender, FTP).
        this.mSettings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setDeviceModel(@Nullable java.lang.String DeviceModel) {
        // Sets bit 0x4, which is only used in mask 0x64 for per-row device visibility.
        this.mDeviceModel = DeviceModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.UseProfileSettingActionHandler ActionHandler) {
        // Sets bit 0x8, which no mask in executeBindings tests. The handler is read at click time
        // instead, so changing it refreshes no view.
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUnitType(@Nullable java.lang.String UnitType) {
        // Sets bit 0x10, which is part of mask 0x52, so a unit change reformats heart rate, speed,
        // height and weight.
        this.mUnitType = UnitType;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Override
    public void setDeviceType(@Nullable java.lang.Integer DeviceType) {
        // Sets bit 0x20, which is part of mask 0x64 together with device model.
        this.mDeviceType = DeviceType;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A setter that runs during this pass sets its
        // bit in the fresh mDirtyFlags and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once into locals so the whole pass works from one consistent set of
        // values.
        java.util.Map<String, Boolean> supportsMap = mSupportsMap;
        im.evrolio.lib.devices.sprint.entity.PersonalSettings settings = mSettings;
        java.lang.String deviceModel = mDeviceModel;
        java.lang.String unitType = mUnitType;
        java.lang.Integer deviceType = mDeviceType;

        // Defaults used when a branch is skipped or an input is null: flags false, numbers 0,
        // strings and decimals null.
        java.lang.Boolean supportsMap_getAge = null;
        java.lang.Boolean supportsMap_getALASPD = null;
        java.lang.Boolean supportsMap_getALAHR = null;
        java.lang.Boolean supportsMap_getWeight = null;
        java.lang.Boolean supportsMap_getStature = null;
        java.lang.Boolean supportsMap_getMHR = null;
        java.lang.Boolean supportsMap_getGender = null;
        boolean isSupportAge = false;
        boolean isSupportALAHR = false;
        boolean isSupportALASPD = false;
        boolean isSupportWeight = false;
        boolean isSupportStature = false;
        boolean isSupportMHR = false;
        boolean isSupportGender = false;
        boolean isSupportLTHR = false;
        boolean isSupportFTP = false;
        boolean isSupportStatureAndGender = false;
        boolean isSupportStatureAndWeight = false;
        boolean isSupportStatureWeightAndAge = false;
        boolean isSupportAllBasicInfo = false;
        boolean isSupportMHROrLTHR = false;
        boolean isSupportHeartRateItems = false;
        boolean isSupportALAHRAndALASPD = false;
        int deviceType_int = 0;
        int lthr = 0;
        java.lang.String settingsGenderStr = null;
        int alaHr = 0;
        java.lang.String settingsAgeStr = null;
        int settingsFtp = 0;
        im.evrolio.lib.devices.sprint.entity.SprintDecimal alaSpeed = null;
        im.evrolio.lib.devices.sprint.entity.SprintDecimal settingsStature = null;
        int mhr = 0;
        im.evrolio.lib.devices.sprint.entity.SprintDecimal weight = null;

        if ((dirtyFlags & 0x41L) != 0) {

                // A null map leaves every lookup null, which safeUnbox turns into false.
                if (supportsMap != null) {
                    // read supportsMap.get("age")
                    supportsMap_getAge = supportsMap.get("age");
                    // read supportsMap.get("ALASPD")
                    supportsMap_getALASPD = supportsMap.get("ALASPD");
                    // read supportsMap.get("ALAHR")
                    supportsMap_getALAHR = supportsMap.get("ALAHR");
                    // read supportsMap.get("weight")
                    supportsMap_getWeight = supportsMap.get("weight");
                    // read supportsMap.get("stature")
                    supportsMap_getStature = supportsMap.get("stature");
                    // read supportsMap.get("MHR")
                    supportsMap_getMHR = supportsMap.get("MHR");
                }

                isSupportALAHR = androidx.databinding.ViewDataBinding.safeUnbox(supportsMap_getALAHR);
                isSupportStature = androidx.databinding.ViewDataBinding.safeUnbox(supportsMap_getStature);
                isSupportMHR = androidx.databinding.ViewDataBinding.safeUnbox(supportsMap_getMHR);

            // Bits above 0x40 live only in the local copy and choose which later lookups run.
            // ALAHR true sets 0x40000, which enables the ALASPD check below.
            if((dirtyFlags & 0x41L) != 0) {
                if(isSupportALAHR) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x41L) != 0) {
                // Stature true sets 0x100 and 0x100000, which enable the gender and weight lookups
                // below. False sets neither, so isSupportGender and isSupportWeight stay false and
                // every AND that uses them is false.
                if(isSupportStature) {
                        dirtyFlags |= 0x100100L;
                }
                else {
                        dirtyFlags |= 0x80080L;
                }
            }
            if((dirtyFlags & 0x41L) != 0) {
                // MHR true sets 0x10000 and skips the LTHR lookup, since MHR-or-LTHR is already
                // true. False sets 0x8000, so LTHR is read.
                if(isSupportMHR) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Mask 0x52 fires on a settings change, a unit type change or a full rebind, because these
        // values are formatted with the unit type.
        if ((dirtyFlags & 0x52L) != 0) {

                    // With null settings the heart-rate values stay 0 and the stature, weight and
                    // speed decimals stay null.
                    if (settings != null) {
                        // read settings.stature
                        settingsStature = settings.getStature();
                        // read settings.weight
                        weight = settings.getWeight();
                        // read settings.alaSpeed
                        alaSpeed = settings.getAlaSpeed();
                        // read settings.lthr
                        lthr = settings.getLthr();
                        // read settings.alaHr
                        alaHr = settings.getAlaHr();
                        // read settings.mhr
                        mhr = settings.getMhr();
                    }

            // Age, gender and FTP don't depend on unit type, so a unit change alone skips this
            // block (mask 0x42).
            if ((dirtyFlags & 0x42L) != 0) {
                int settingsAge = 0;
                int settingsGender = 0;

                    if (settings != null) {
                        // read settings.age
                        settingsAge = settings.getAge();
                        // read settings.gender
                        settingsGender = settings.getGender();
                        // read settings.ftp
                        settingsFtp = settings.getFtp();
                    }

                // With null settings, age stays 0 and the text shows "0".
                settingsAgeStr = java.lang.String.valueOf(settingsAge);
                // gender 0 is shown as male
                boolean isMale = settingsGender == 0;
                if((dirtyFlags & 0x42L) != 0) {
                    if(isMale) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Picks the gender label from resources: 0 gives the male string, and any other
                // value, e.g. 1, gives the female string.
                settingsGenderStr = genderText.getResources().getString((isMale ? co.qualano.sprint.R.string.gender_male : co.qualano.sprint.R.string.gender_female));
            }
        }
        // safeUnbox turns a null deviceType into 0.
        if ((dirtyFlags & 0x64L) != 0) {

                // read deviceType.intValue()
                deviceType_int = androidx.databinding.ViewDataBinding.safeUnbox(deviceType);
        }
        // Gender is only looked up when stature is supported, via bit 0x100.
        if ((dirtyFlags & 0x100L) != 0) {

                if (supportsMap != null) {
                    // read supportsMap.get("gender")
                    supportsMap_getGender = supportsMap.get("gender");
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(supportsMap.get("gender"))
                isSupportGender = androidx.databinding.ViewDataBinding.safeUnbox(supportsMap_getGender);
        }
        // ALASPD only matters when ALAHR is true, because it is used only in the ALAHR-and-ALASPD
        // check; the value read earlier is reused.
        if ((dirtyFlags & 0x40000L) != 0) {

                isSupportALASPD = androidx.databinding.ViewDataBinding.safeUnbox(supportsMap_getALASPD);
        }
        // LTHR is read only when MHR is false, and it is looked up directly from the map.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read supportsMap.get("LTHR")
                isSupportLTHR = androidx.databinding.ViewDataBinding.safeUnbox(supportsMap != null ? supportsMap.get("LTHR") : null);
        }
        // Weight is only unboxed when stature is supported, via bit 0x100000.
        if ((dirtyFlags & 0x100000L) != 0) {

                isSupportWeight = androidx.databinding.ViewDataBinding.safeUnbox(supportsMap_getWeight);
        }
        if ((dirtyFlags & 0x41L) != 0) {

                // Example: with stature, gender and weight all true in the map, both the
                // stature-and-gender and stature-and-weight flags come out true.
                isSupportStatureAndGender = isSupportStature && isSupportGender;
                isSupportMHROrLTHR = isSupportMHR || isSupportLTHR;
                isSupportALAHRAndALASPD = isSupportALAHR && isSupportALASPD;
                isSupportStatureAndWeight = isSupportStature && isSupportWeight;

            if((dirtyFlags & 0x41L) != 0) {
                // A false result sets 0x2000, so FTP is looked up only when neither MHR nor LTHR
                // is supported.
                if(isSupportMHROrLTHR) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x41L) != 0) {
                // A true result sets 0x400, so age is looked up only when stature and weight are
                // both supported.
                if(isSupportStatureAndWeight) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {

                // read supportsMap.get("FTP")
                isSupportFTP = androidx.databinding.ViewDataBinding.safeUnbox(supportsMap != null ? supportsMap.get("FTP") : null);
        }
        if ((dirtyFlags & 0x400L) != 0) {

                isSupportAge = androidx.databinding.ViewDataBinding.safeUnbox(supportsMap_getAge);
        }
        if ((dirtyFlags & 0x41L) != 0) {

                // The heart-rate section flag is MHR or LTHR or FTP. For example, MHR false, LTHR
                // false and FTP true gives true.
                isSupportStatureWeightAndAge = isSupportStatureAndWeight && isSupportAge;
                isSupportHeartRateItems = isSupportMHROrLTHR || isSupportFTP;

            if((dirtyFlags & 0x41L) != 0) {
                // A true result sets 0x400000, which makes gender be read again for the
                // all-basic-info check.
                if(isSupportStatureWeightAndAge) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        if ((dirtyFlags & 0x400000L) != 0) {

                // read supportsMap.get("gender")
                isSupportGender = androidx.databinding.ViewDataBinding.safeUnbox(supportsMap != null ? supportsMap.get("gender") : supportsMap_getGender);
        }
        if ((dirtyFlags & 0x41L) != 0) {

                // True only when stature, weight, age and gender are all supported; this flag
                // drives genderSection.
                isSupportAllBasicInfo = isSupportStatureWeightAndAge && isSupportGender;
        }
        // Listeners are attached only on a full rebind because the listener fields are final and
        // never change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.maxHeartRateRow.setOnClickListener(maxHeartRateClickListener);
            this.lthrRow.setOnClickListener(lthrClickListener);
            this.ftpRow.setOnClickListener(ftpClickListener);
            this.genderRow.setOnClickListener(genderClickListener);
            this.alertHeartRateRow.setOnClickListener(alertHeartRateClickListener);
            this.speedAlertRow.setOnClickListener(speedAlertClickListener);
            this.ageRow.setOnClickListener(ageClickListener);
            this.heightRow.setOnClickListener(heightClickListener);
            this.weightRow.setOnClickListener(weightClickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // weightLabel, weightRow, speedAlertRow and ageRow take the raw Boolean from the map,
            // so a missing entry reaches the adapter as null rather than false.
            DataBindingAdapters.bindIsSupport(this.genderSection, isSupportAllBasicInfo);
            DataBindingAdapters.bindIsSupport(this.weightLabel, supportsMap_getWeight);
            DataBindingAdapters.bindIsSupport(this.heartRateSection, isSupportHeartRateItems);
            DataBindingAdapters.bindIsSupport(this.divider, isSupportALAHRAndALASPD);
            DataBindingAdapters.bindIsSupport(this.genderRow, isSupportStatureAndGender);
            DataBindingAdapters.bindIsSupport(this.speedAlertRow, supportsMap_getALASPD);
            DataBindingAdapters.bindIsSupport(this.ageRow, supportsMap_getAge);
            DataBindingAdapters.bindIsSupport(this.weightRow, supportsMap_getWeight);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The integer passed with each row is handed to setDeviceItemVisible along with device
            // type and model. ftpRow and ftpLabel share 16, so both follow the same rule.
            DataBindingAdapters.setDeviceItemVisible(this.maxHeartRateRow, deviceType_int, 14, deviceModel);
            DataBindingAdapters.setDeviceItemVisible(this.lthrRow, deviceType_int, 15, deviceModel);
            DataBindingAdapters.setDeviceItemVisible(this.ftpRow, deviceType_int, 16, deviceModel);
            DataBindingAdapters.setDeviceItemVisible(this.ftpLabel, deviceType_int, 16, deviceModel);
            DataBindingAdapters.setDeviceItemVisible(this.alertHeartRateRow, deviceType_int, 17, deviceModel);
            DataBindingAdapters.setDeviceItemVisible(this.heightRow, deviceType_int, 18, deviceModel);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // Each of the heart-rate, speed, height and weight texts is formatted with the current
            // unit type.
            DataBindingAdapters.setUserHeartRate(this.maxHeartRateText, mhr, unitType);
            DataBindingAdapters.setUserHeartRate(this.lthrText, lthr, unitType);
            DataBindingAdapters.setUserHeartRate(this.alertHeartRateText, alaHr, unitType);
            DataBindingAdapters.setFGSpeedContentText(this.speedAlertText, alaSpeed, unitType);
            DataBindingAdapters.setFGDeviceUserHeight(this.heightText, settingsStature, unitType);
            DataBindingAdapters.setFGDeviceUserWeight(this.weightText, weight, unitType);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // FTP stays 0 when settings is null.
            DataBindingAdapters.setUserFtp(this.ftpText, settingsFtp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderText, settingsGenderStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, settingsAgeStr);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        co.qualano.sprint.ui.devices.xoss.fg.setting.fragment.UseProfileSettingActionHandler actionHandler = mActionHandler;
        // actionHandler != null
        boolean actionHandlerJavaLangObjectNull = false;


        actionHandlerJavaLangObjectNull = (actionHandler) != (null);
        if (actionHandlerJavaLangObjectNull) {



            // Source ids match those given to the listeners in the constructor; an id with no case
            // does nothing.
            switch(sourceId) {
                case 4: {
                    actionHandler.editWeight();
                    break;
                }
                case 8: {
                    actionHandler.editAlertHeartRate();
                    break;
                }
                case 5: {
                    actionHandler.editMaxHeartRate();
                    break;
                }
                case 1: {
                    actionHandler.editGender();
                    break;
                }
                case 9: {
                    actionHandler.editSpeedAlert();
                    break;
                }
                case 6: {
                    actionHandler.editLTHR();
                    break;
                }
                case 2: {
                    actionHandler.editAge();
                    break;
                }
                case 3: {
                    actionHandler.editHeight();
                    break;
                }
                case 7: {
                    actionHandler.editFTP();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
