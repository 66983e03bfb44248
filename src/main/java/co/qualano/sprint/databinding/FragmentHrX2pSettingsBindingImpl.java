/*
 * Binds a heart-rate sensor user-profile settings screen: it ties nineteen mapped views to three
 * variables (an HRUserProfileSettings, an action handler and a unit string) and routes row clicks
 * to the handler. Each setter stores its value, ORs a bit into mDirtyFlags under the instance lock
 * and asks for a rebind. executeBindings later takes and clears those bits and reapplies only the
 * views they cover. Bit 0x1 is settings, 0x2 the handler, 0x4 the unit type, and 0x8 a full
 * refresh from invalidateAll, which is also the only bit that attaches the click listeners. Clicks
 * go through numbered OnClickListener objects back into _internalCallbackOnClick, which reads the
 * current handler at click time.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHrX2pSettingsBindingImpl extends FragmentHrX2pSettingsBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only R.id.dataContainer is located by id, landing in binding slot 18; mapBindings finds
        // the other slots through the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(co.qualano.sprint.R.id.dataContainer, 18);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Gender row: hidden when gender is null, and clickable to edit it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Source id 1: set on mboundView1 in executeBindings and dispatched to editGender.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback188;
    /**
     * Source id 2: set on mboundView3 and dispatched to editBirthDay.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback189;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Shows MAXHR through setUserHeartRate together with the unit string.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Source id 3: set on mboundView5 and dispatched to editHeight.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback190;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Source id 4: set on mboundView7 and dispatched to editWeight.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback191;
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Source id 5: set on mboundView11 and dispatched to editMaxHeartRate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback192;
    /**
     * Source id 6: set on mboundView13 and dispatched to editLTHR.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback193;
    /**
     * Source id 7: set on mboundView15 and dispatched to editTimeZone.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback194;
    /**
     * Source id 8: set on mboundView17 and dispatched to reset. That row gets no visibility
     * binding, so it stays as the layout sets it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback195;
    /**
     * Gender text, filled by getGenderText from the unboxed gender value.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Birthday text, filled by the date adapter from birthdayInSecond rather than from the
     * birthday Integer.
     */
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
    /**
     * Shares the weight visibility, so it hides and shows together with mboundView7.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Its visibility comes from the completeness flag, which is true only when gender, birthday,
     * height and weight are all non-null.
     */
    @NonNull
    private final android.view.View mboundView10;

    /**
     * mapBindings walks root and fills a 19-entry array (slots 0 to 18), which the private
     * constructor then casts into fields.
     */
    public FragmentHrX2pSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentHrX2pSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 18, the view found via R.id.dataContainer, and slot 16, later used as txtTz, go to
        // the superclass. The 0 means no observable fields are tracked, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout placed on this view for mapBindings to find it; each bound
        // view below is cleared the same way.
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
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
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
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.txtTz.setTag(null);
        // Stores this binding on root so it can be found from the view.
        setRootTag(root);
        // listeners
        mCallback188 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id that _internalCallbackOnClick switches on. The
        // order of these lines does not matter; each id from 1 to 8 appears exactly once.
        mCallback192 = new co.qualano.sprint.generated.callback.OnClickListener(this, 5);
        mCallback189 = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        mCallback193 = new co.qualano.sprint.generated.callback.OnClickListener(this, 6);
        mCallback194 = new co.qualano.sprint.generated.callback.OnClickListener(this, 7);
        mCallback195 = new co.qualano.sprint.generated.callback.OnClickListener(this, 8);
        mCallback191 = new co.qualano.sprint.generated.callback.OnClickListener(this, 4);
        mCallback190 = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        // Marks a full refresh, so the first executeBindings attaches the listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8 rather than ORing into them. That bit passes the
                // 0x8, 0x9 and 0xd tests in executeBindings, so every variable-driven view is
                // redone and the listeners are attached.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings rather than running it now, so several setter calls in a row
        // share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is waiting, including the all-ones value the field starts
        // with.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the same variable ids that the setters pass to notifyPropertyChanged. A
        // value of the wrong type fails the cast with ClassCastException; an unknown id changes
        // nothing and returns false.
        boolean variableSet = true;
        if (177 == variableId) {
            setSettings((im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.HRUserProfileSettings) variable);
        }
        else if (1 == variableId) {
            setActionHandler((co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment.X2PUseProfileSettingActionHandler) variable);
        }
        else if (215 == variableId) {
            setUnitType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(@Nullable im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.HRUserProfileSettings Settings) {
        this.mSettings = Settings;
        synchronized(this) {
            // Bit 0x1 makes the next pass recompute every profile-derived view: visibilities,
            // texts and the completeness flag.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners that this variable changed, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment.X2PUseProfileSettingActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings. The handler is read at click time, so
            // replacing it changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUnitType(@Nullable java.lang.String UnitType) {
        this.mUnitType = UnitType;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xd mask but not 0x9. A unit change therefore redraws only
            // the four value texts and leaves visibilities and listeners alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the superclass was given zero local fields, so no observed field can
        // report here.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // Called by the OnClickListener objects with their source id. An id outside 1 to 8 matches
        // no case and is ignored.
        switch(sourceId) {
            case 1: {
                // Each case copies the handler to a local, so the null check and the call see the
                // same reference. Clicks before any handler is set do nothing.
                co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment.X2PUseProfileSettingActionHandler actionHandler = mActionHandler;


                if (actionHandler != null) {
                    actionHandler.editGender();
                }
                break;
            }
            case 2: {
                co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment.X2PUseProfileSettingActionHandler actionHandler = mActionHandler;


                if (actionHandler != null) {
                    actionHandler.editBirthDay();
                }
                break;
            }
            case 3: {
                co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment.X2PUseProfileSettingActionHandler actionHandler = mActionHandler;


                if (actionHandler != null) {
                    actionHandler.editHeight();
                }
                break;
            }
            case 4: {
                co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment.X2PUseProfileSettingActionHandler actionHandler = mActionHandler;


                if (actionHandler != null) {
                    actionHandler.editWeight();
                }
                break;
            }
            case 5: {
                co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment.X2PUseProfileSettingActionHandler actionHandler = mActionHandler;


                if (actionHandler != null) {
                    actionHandler.editMaxHeartRate();
                }
                break;
            }
            case 6: {
                co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment.X2PUseProfileSettingActionHandler actionHandler = mActionHandler;


                if (actionHandler != null) {
                    actionHandler.editLTHR();
                }
                break;
            }
            case 7: {
                co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment.X2PUseProfileSettingActionHandler actionHandler = mActionHandler;


                if (actionHandler != null) {
                    actionHandler.editTimeZone();
                }
                break;
            }
            case 8: {
                // Reached from mboundView17, the only clickable view without a visibility binding.
                co.qualano.sprint.ui.ble.sensors.xossheartrate.fragment.X2PUseProfileSettingActionHandler actionHandler = mActionHandler;


                if (actionHandler != null) {
                    actionHandler.reset();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs during this pass sets
        // its bit afresh and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.HRUserProfileSettings settings
        im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.HRUserProfileSettings settings = mSettings;
        // field java.lang.String unitType
        java.lang.String unitType = mUnitType;
        // When settings or its user_profile is null, these locals keep their defaults: safeUnbox
        // turns the null Integers into 0, and every null check comes out true.
        im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.HRUserProfile settingsUser_profile = null;
        java.lang.Integer settingsUser_profileBd = null;
        // Stays 0 when there is no profile, and that 0 is what the date adapter receives.
        long settingsUser_profileBirth = 0;
        java.lang.Integer settingsUser_profileTz = null;
        int settingsUser_profileTimezon = 0;
        java.lang.Integer settingsUser_profileGndr = null;
        int settingsUser_profileGndrvalue = 0;
        java.lang.Integer settingsUser_profileWght = null;
        int settingsUser_profileWghtvalue = 0;
        java.lang.Integer settingsUser_profileHgt = null;
        int settingsUser_profileHgtvalue = 0;
        java.lang.Integer settingsUser_profileLTHR = null;
        int settingsUser_profileLTHRvalue = 0;
        java.lang.Integer settingsUser_profileMAXHR = null;
        int settingsUser_profileMAXHRvalue = 0;
        boolean settingsUser_profileBdJavaLangIntegerNull = false;
        boolean settingsUser_profileTimezonJavaLangIntegerNull = false;
        boolean settingsUser_profileGndrJavaLangIntegerNull = false;
        boolean settingsUser_profileGndrNotNull = false;
        boolean settingsUser_profileWghtJavaLangIntegerNull = false;
        boolean settingsUser_profileHgtJavaLangIntegerNull = false;
        boolean settingsUser_profileLTHRJavaLangIntegerNull = false;
        boolean settingsUser_profileMAXHRJavaLangIntegerNull = false;
        int settingsUser_profileBdVisibility = 0;
        int settingsUser_profileTimezonVisibility = 0;
        int settingsUser_profileGndrVisibility = 0;
        int settingsUser_profileWghtVisibility = 0;
        int settingsUser_profileHgtVisibility = 0;
        int settingsUser_profileLTHRVisibility = 0;
        int settingsUser_profileMAXHRVisibility = 0;
        boolean settingsUser_profileGndrBdSet = false;
        boolean settingsUser_profileGndrBdHgtSet = false;
        boolean settingsUser_profileComplete = false;

        // 0xd covers settings, unitType and full refresh. The value texts need the profile values
        // in all three cases, while the null checks inside are limited to 0x9.
        if ((dirtyFlags & 0xdL) != 0) {

                // A null settings leaves the profile null, so every field below reads as null.
                if (settings != null) {
                    // read settings.user_profile
                    settingsUser_profile = settings.getUser_profile();
                }


                // Birthday, time zone and gender feed only the 0x9 bindings, so they are read only
                // when settings changed or a full refresh is due.
                if ((dirtyFlags & 0x9L) != 0) {

                        if (settingsUser_profile != null) {
                            // read settings.user_profile.birthday
                            settingsUser_profileBd = settingsUser_profile.getBirthday();
                            // read settings.user_profile.birthdayInSecond
                            settingsUser_profileBirth = settingsUser_profile.getBirthdayInSecond();
                            // read settings.user_profile.time_zone
                            settingsUser_profileTz = settingsUser_profile.getTime_zone();
                            // read settings.user_profile.gender
                            settingsUser_profileGndr = settingsUser_profile.getGender();
                        }


                        // read settings.user_profile.birthday == null
                        settingsUser_profileBdJavaLangIntegerNull = (settingsUser_profileBd) == (null);
                        // read safeUnbox(settings.user_profile.time_zone)
                        settingsUser_profileTimezon = androidx.databinding.ViewDataBinding.safeUnbox(settingsUser_profileTz);
                        // read settings.user_profile.time_zone == null
                        settingsUser_profileTimezonJavaLangIntegerNull = (settingsUser_profileTz) == (null);
                        // read safeUnbox(settings.user_profile.gender)
                        settingsUser_profileGndrvalue = androidx.databinding.ViewDataBinding.safeUnbox(settingsUser_profileGndr);
                        // read settings.user_profile.gender != null
                        settingsUser_profileGndrNotNull = (settingsUser_profileGndr) != (null);
                        // read settings.user_profile.gender == null
                        settingsUser_profileGndrJavaLangIntegerNull = (settingsUser_profileGndr) == (null);
                    // The bits from 0x10 upward are set only on this local copy and never written
                    // back; they record which way each null check went for the completeness steps
                    // below.
                    if((dirtyFlags & 0x9L) != 0) {
                        if(settingsUser_profileBdJavaLangIntegerNull) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(settingsUser_profileTimezonJavaLangIntegerNull) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        // 0x20000 (gender non-null) is the bit that later allows the birthday
                        // check to run.
                        if(settingsUser_profileGndrNotNull) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(settingsUser_profileGndrJavaLangIntegerNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                        // read settings.user_profile.birthday == null ? View.GONE : View.VISIBLE
                        settingsUser_profileBdVisibility = ((settingsUser_profileBdJavaLangIntegerNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read settings.user_profile.time_zone == null ? View.GONE : View.VISIBLE
                        settingsUser_profileTimezonVisibility = ((settingsUser_profileTimezonJavaLangIntegerNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read settings.user_profile.gender == null ? View.GONE : View.VISIBLE
                        settingsUser_profileGndrVisibility = ((settingsUser_profileGndrJavaLangIntegerNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                // Weight, height, LTHR and MAXHR are read under 0xd because their texts also
                // depend on the unit string.
                if (settingsUser_profile != null) {
                    // read settings.user_profile.weight
                    settingsUser_profileWght = settingsUser_profile.getWeight();
                    // read settings.user_profile.height
                    settingsUser_profileHgt = settingsUser_profile.getHeight();
                    // read settings.user_profile.LTHR
                    settingsUser_profileLTHR = settingsUser_profile.getLTHR();
                    // read settings.user_profile.MAXHR
                    settingsUser_profileMAXHR = settingsUser_profile.getMAXHR();
                }
                // read safeUnbox(settings.user_profile.weight)
                settingsUser_profileWghtvalue = androidx.databinding.ViewDataBinding.safeUnbox(settingsUser_profileWght);
                // read safeUnbox(settings.user_profile.height)
                settingsUser_profileHgtvalue = androidx.databinding.ViewDataBinding.safeUnbox(settingsUser_profileHgt);
                // read safeUnbox(settings.user_profile.LTHR)
                settingsUser_profileLTHRvalue = androidx.databinding.ViewDataBinding.safeUnbox(settingsUser_profileLTHR);
                // read safeUnbox(settings.user_profile.MAXHR)
                settingsUser_profileMAXHRvalue = androidx.databinding.ViewDataBinding.safeUnbox(settingsUser_profileMAXHR);

                // Their null checks drive only visibility and completeness, so they wait for 0x9.
                if ((dirtyFlags & 0x9L) != 0) {

                        // read settings.user_profile.weight == null
                        settingsUser_profileWghtJavaLangIntegerNull = (settingsUser_profileWght) == (null);
                        // read settings.user_profile.height == null
                        settingsUser_profileHgtJavaLangIntegerNull = (settingsUser_profileHgt) == (null);
                        // read settings.user_profile.LTHR == null
                        settingsUser_profileLTHRJavaLangIntegerNull = (settingsUser_profileLTHR) == (null);
                        // read settings.user_profile.MAXHR == null
                        settingsUser_profileMAXHRJavaLangIntegerNull = (settingsUser_profileMAXHR) == (null);
                    if((dirtyFlags & 0x9L) != 0) {
                        if(settingsUser_profileWghtJavaLangIntegerNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(settingsUser_profileHgtJavaLangIntegerNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(settingsUser_profileLTHRJavaLangIntegerNull) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if((dirtyFlags & 0x9L) != 0) {
                        if(settingsUser_profileMAXHRJavaLangIntegerNull) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                        // read settings.user_profile.weight == null ? View.GONE : View.VISIBLE
                        settingsUser_profileWghtVisibility = ((settingsUser_profileWghtJavaLangIntegerNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read settings.user_profile.height == null ? View.GONE : View.VISIBLE
                        settingsUser_profileHgtVisibility = ((settingsUser_profileHgtJavaLangIntegerNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read settings.user_profile.LTHR == null ? View.GONE : View.VISIBLE
                        settingsUser_profileLTHRVisibility = ((settingsUser_profileLTHRJavaLangIntegerNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read settings.user_profile.MAXHR == null ? View.GONE : View.VISIBLE
                        settingsUser_profileMAXHRVisibility = ((settingsUser_profileMAXHRJavaLangIntegerNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }

        // gender != null && birthday != null
        if ((dirtyFlags & 0x20000L) != 0) {
            // Runs only when gender was non-null; otherwise birthday is not checked and the flag
            // stays false.
            settingsUser_profileGndrBdSet = (settingsUser_profileBd) != (null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: a non-null gender and birthday give true and bit 0x80000. A null gender
            // gives false and bit 0x40000.
            settingsUser_profileGndrBdSet = settingsUser_profileGndrNotNull && settingsUser_profileGndrBdSet;
            if(settingsUser_profileGndrBdSet) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        else {
            // Without the settings or full-refresh bit the chain is skipped; mboundView10 is not
            // updated below in that case.
            settingsUser_profileGndrBdSet = false;
        }

        // ... && height != null
        if ((dirtyFlags & 0x80000L) != 0) {
            // Height is checked only after gender and birthday both passed.
            settingsUser_profileGndrBdHgtSet = (settingsUser_profileHgt) != (null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Example: gender and birthday set but height null gives false and bit 0x10, so weight
            // is never consulted.
            settingsUser_profileGndrBdHgtSet = settingsUser_profileGndrBdSet && settingsUser_profileGndrBdHgtSet;
            if(settingsUser_profileGndrBdHgtSet) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        else {
            settingsUser_profileGndrBdHgtSet = false;
        }

        // ... && weight != null
        boolean settingsUser_profileWghtSet = (dirtyFlags & 0x20L) != 0 && settingsUser_profileWght != null;
        // Last link: completeness is true only when gender, birthday, height and weight are all
        // non-null; LTHR, MAXHR and time zone play no part. Example: all four set gives 0x80000,
        // then 0x20, then true, while a null weight alone gives false.
        if ((dirtyFlags & 0x9L) != 0 && settingsUser_profileGndrBdHgtSet) {
            settingsUser_profileComplete = settingsUser_profileWghtSet;
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on the full-refresh bit, which invalidateAll sets; ordinary variable
            // changes leave the listeners in place.
            this.mboundView1.setOnClickListener(mCallback188);
            this.mboundView11.setOnClickListener(mCallback192);
            this.mboundView13.setOnClickListener(mCallback193);
            this.mboundView15.setOnClickListener(mCallback194);
            this.mboundView17.setOnClickListener(mCallback195);
            this.mboundView3.setOnClickListener(mCallback189);
            this.mboundView5.setOnClickListener(mCallback190);
            this.mboundView7.setOnClickListener(mCallback191);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Each row is set to GONE when its value is null and to VISIBLE otherwise. These are
            // applied only when settings changed or on a full refresh.
            this.mboundView1.setVisibility(settingsUser_profileGndrVisibility);
            // Gets the completeness flag instead of a per-field visibility.
            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.mboundView10, settingsUser_profileComplete);
            this.mboundView11.setVisibility(settingsUser_profileMAXHRVisibility);
            this.mboundView13.setVisibility(settingsUser_profileLTHRVisibility);
            this.mboundView15.setVisibility(settingsUser_profileTimezonVisibility);
            // A null gender arrives as 0 here, while its row is GONE.
            co.qualano.sprint.databinding.DataBindingAdapters.getGenderText(this.mboundView2, settingsUser_profileGndrvalue);
            this.mboundView3.setVisibility(settingsUser_profileBdVisibility);
            // Receives birthdayInSecond; the birthday Integer only decides the row's visibility.
            co.qualano.sprint.databinding.DataBindingAdapters.date(this.mboundView4, settingsUser_profileBirth);
            this.mboundView5.setVisibility(settingsUser_profileHgtVisibility);
            this.mboundView7.setVisibility(settingsUser_profileWghtVisibility);
            // Follows the weight visibility as well, so both weight views hide together.
            this.mboundView9.setVisibility(settingsUser_profileWghtVisibility);
            // The time zone is passed unboxed, so a null zone arrives as 0 while its row is GONE.
            co.qualano.sprint.databinding.DataBindingAdapters.setSGTimeZoneText(this.txtTz, settingsUser_profileTimezon);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // These four texts also depend on unitType, so they are redone on a unit change even
            // when settings are unchanged. A null value arrives here as 0.
            co.qualano.sprint.databinding.DataBindingAdapters.setUserHeartRate(this.mboundView12, settingsUser_profileMAXHRvalue, unitType);
            co.qualano.sprint.databinding.DataBindingAdapters.setUserHeartRate(this.mboundView14, settingsUser_profileLTHRvalue, unitType);
            co.qualano.sprint.databinding.DataBindingAdapters.setSGDeviceUserHeight(this.mboundView6, settingsUser_profileHgtvalue, unitType);
            co.qualano.sprint.databinding.DataBindingAdapters.setSGDeviceUserWeight(this.mboundView8, settingsUser_profileWghtvalue, unitType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settings
        flag 1 (0x2L): actionHandler
        flag 2 (0x4L): unitType
        flag 3 (0x8L): null
    flag mapping end*/
}
