/*
 * Binds a user-profile settings screen by copying values from a UserProfileSettings, a unit-type
 * string, a device model, a device type and a click handler into a fixed tree of 31 views. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and updates only the views whose inputs
 * changed. Several rows are hidden when their profile value is null, and two summary views appear
 * only when a whole chain of values is present. Ten click listeners carry a numeric source id back
 * into _internalCallbackOnClick, which forwards it to the matching edit method of whatever action
 * handler is set at click time.
 */
package co.qualano.sprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.qualano.sprint.R;
import co.qualano.sprint.generated.callback.OnClickListener;
import co.qualano.sprint.ui.devices.xoss.sg.setting.fragment.UseProfileSettingActionHandler;

import im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.User;
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.UserProfile;
import im.evrolio.lib.devices.sprint.entity.sgsettingentity.userprofile.UserProfileSettings;

/**
 * Implements the generated OnClickListener.Listener so that every listener created in the
 * constructor reports back here with its own source id.
 */
public class FragmentSgUserProfileSettingsBindingImpl extends FragmentSgUserProfileSettingsBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Lists views that have an id but no binding expression, each paired with its slot in the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // dataContainer is placed in slot 30, which the private constructor passes to the
        // superclass.
        sViewsWithIds.put(R.id.dataContainer, 30);
    }

    // views

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * mboundView1 and mboundView3 are shown or hidden together, depending on whether the settings
     * carry a user name.
     */
    @NonNull
    private final LinearLayout mboundView1;

    /**
     * Shows the height, formatted with the unit type.
     */
    @NonNull
    private final TextView mboundView10;

    /**
     * The weight row: its visibility follows whether weight is null, and a click on it calls
     * editWeight.
     */
    @NonNull
    private final LinearLayout mboundView11;

    @NonNull
    private final TextView mboundView12;

    /**
     * Shares its visibility with mboundView11.
     */
    @NonNull
    private final TextView mboundView13;

    /**
     * Shown only when gender, birthday, height and weight are all present, as is mboundView4.
     */
    @NonNull
    private final View mboundView14;

    /**
     * Shown only when alert heart rate, max heart rate, alert speed, LTHR and FTP are all present.
     */
    @NonNull
    private final LinearLayout mboundView15;

    /**
     * Device-dependent row that opens the max heart rate editor; its visibility is decided with
     * code 14.
     */
    @NonNull
    private final LinearLayout mboundView16;

    @NonNull
    private final TextView mboundView17;

    @NonNull
    private final LinearLayout mboundView18;

    @NonNull
    private final TextView mboundView19;

    /**
     * Shows the user name taken from settings.getUser().
     */
    @NonNull
    private final TextView mboundView2;

    @NonNull
    private final LinearLayout mboundView20;

    /**
     * Shows the FTP value through setUserFtp.
     */
    @NonNull
    private final TextView mboundView21;

    @NonNull
    private final TextView mboundView22;

    @NonNull
    private final View mboundView23;

    @NonNull
    private final LinearLayout mboundView24;

    @NonNull
    private final TextView mboundView25;

    /**
     * The speed-alert row: it is hidden when the alert speed is null, and a click on it calls
     * editSpeedAlert.
     */
    @NonNull
    private final LinearLayout mboundView26;

    @NonNull
    private final TextView mboundView27;

    /**
     * The time-zone row: its visibility is decided with device code 22, and a click on it calls
     * editTimeZone.
     */
    @NonNull
    private final LinearLayout mboundView28;

    @NonNull
    private final View mboundView3;

    @NonNull
    private final LinearLayout mboundView4;

    @NonNull
    private final LinearLayout mboundView5;

    @NonNull
    private final TextView mboundView6;

    @NonNull
    private final LinearLayout mboundView7;

    @NonNull
    private final TextView mboundView8;

    @NonNull
    private final LinearLayout mboundView9;

    // listener

    @Nullable
    private final android.view.View.OnClickListener mCallback79;

    /**
     * Each listener carries a source id from 1 to 10, which _internalCallbackOnClick switches on.
     * The number in a field name is not that id: mCallback76 carries id 1 and mCallback85 carries
     * id 10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback82;

    @Nullable
    private final android.view.View.OnClickListener mCallback83;

    @Nullable
    private final android.view.View.OnClickListener mCallback77;

    @Nullable
    private final android.view.View.OnClickListener mCallback80;

    @Nullable
    private final android.view.View.OnClickListener mCallback78;

    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    @Nullable
    private final android.view.View.OnClickListener mCallback76;

    @Nullable
    private final android.view.View.OnClickListener mCallback84;

    @Nullable
    private final android.view.View.OnClickListener mCallback85;

    // values

    /**
     * Dirty flags
     */
    private long mDirtyFlags = -1L;

    /**
     * constructor
     *
     * @param bindingComponent the data binding component
     * @param root             the root view
     */
    public FragmentSgUserProfileSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 31 views, locating them through the
        // layout's binding tags and through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private FragmentSgUserProfileSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange has nothing to
        // handle. Slots 30 and 29 fill the superclass view fields.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[30]
                , (android.widget.TextView) bindings[29]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for lookup, so the view's tag is free again once it
        // has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.view.View) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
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
        this.txtTz.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 4);
        mCallback82 = new OnClickListener(this, 7);
        mCallback83 = new OnClickListener(this, 8);
        mCallback77 = new OnClickListener(this, 2);
        mCallback80 = new OnClickListener(this, 5);
        mCallback78 = new OnClickListener(this, 3);
        mCallback81 = new OnClickListener(this, 6);
        mCallback76 = new OnClickListener(this, 1);
        mCallback84 = new OnClickListener(this, 9);
        mCallback85 = new OnClickListener(this, 10);
        // Marks everything dirty, so the first executeBindings fills every view and also attaches
        // the click listeners, which are attached only under bit 0x20.
        invalidateAll();
    }

    /**
     * Assigns 0x20 outright instead of OR-ing it in. Every mask that executeBindings tests (0x20,
     * 0x21, 0x23, 0x34) includes 0x20, so this one bit forces every block to run.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while a setter or invalidateAll has marked work that executeBindings has not
     * yet taken.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on variable ids that match the ids each setter passes to notifyPropertyChanged.
     * For an unknown id it returns false so the caller knows the variable is not part of this
     * layout. A value of the wrong type for a known id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setSettings((UserProfileSettings) variable);
        } else if (215 == variableId) {
            setUnitType((java.lang.String) variable);
        } else if (43 == variableId) {
            setDeviceModel((java.lang.String) variable);
        } else if (1 == variableId) {
            setActionHandler((UseProfileSettingActionHandler) variable);
        } else if (46 == variableId) {
            setDeviceType((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 brings every profile-derived view up to date, through masks 0x21 and 0x23.
     */
    @Override
    public void setSettings(@Nullable UserProfileSettings Settings) {
        this.mSettings = Settings;
        synchronized (this) {
            mDirtyFlags |= 0x1L;

        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    /**
     * Bit 0x2 only redoes the unit-formatted texts under mask 0x23; row visibility is left as it
     * was.
     */
    @Override
    public void setUnitType(@Nullable java.lang.String UnitType) {
        this.mUnitType = UnitType;
        synchronized (this) {
            mDirtyFlags |= 0x2L;

        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    /**
     * Bit 0x4, together with 0x10, drives the device-dependent row visibility under mask 0x34.
     */
    @Override
    public void setDeviceModel(@Nullable java.lang.String DeviceModel) {
        this.mDeviceModel = DeviceModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;

        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * No block in executeBindings tests bit 0x8. The handler is read from mActionHandler at click
     * time, so replacing it takes effect on the next click without touching any view.
     */
    @Override
    public void setActionHandler(@Nullable UseProfileSettingActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;

        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x10 makes the device rows be decided again from the new type.
     */
    @Override
    public void setDeviceType(@Nullable java.lang.Integer DeviceType) {
        this.mDeviceType = DeviceType;
        synchronized (this) {
            mDirtyFlags |= 0x10L;

        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * There are no observed fields, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a setter called during this pass sets fresh
     * bits for the next pass. Bits 0x1 to 0x20 are inputs. Higher bits are set on the local copy
     * to record which way each null test went, and later conditions read them back. For example, a
     * profile with gender and birthday but no height sets 0x800, then 0x8000, then 0x40, so
     * bodyProfileComplete ends up false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserProfileSettings settings = mSettings;
        java.lang.String unitType = mUnitType;
        java.lang.String deviceModel = mDeviceModel;
        java.lang.Integer deviceType = mDeviceType;
        UserProfile userProfile = null;
        User user = null;
        java.lang.String userName = null;
        java.lang.Integer weight = null;
        java.lang.Integer alahr = null;
        java.lang.Integer height = null;
        java.lang.Integer alaspeed = null;
        java.lang.Integer maxhr = null;
        java.lang.Integer lthr = null;
        java.lang.Integer ftp = null;
        java.lang.Integer birthday = null;
        java.lang.Integer timeZone = null;
        java.lang.Integer gender = null;
        long birthdayInSecond = 0;
        int weightInt = 0;
        int alahrInt = 0;
        int heightInt = 0;
        int alaspeedInt = 0;
        int maxhrInt = 0;
        int lthrInt = 0;
        int ftpInt = 0;
        int timeZoneInt = 0;
        int genderInt = 0;
        int deviceTypeInt = 0;
        boolean weightMissing = false;
        boolean hasAlahr = false;
        boolean heightMissing = false;
        boolean alaspeedMissing = false;
        boolean birthdayMissing = false;
        boolean hasGender = false;
        boolean genderMissing = false;
        boolean userMissing = false;
        int weightVisible = 0;
        int heightVisible = 0;
        int speedRowVisible = 0;
        int birthdayRowVisible = 0;
        int genderRowVisible = 0;

        // Runs when settings or the unit type changed, because the unit-formatted texts need the
        // profile values as well.
        if ((dirtyFlags & 0x23L) != 0) {
            if (settings != null) {
                // read settings.user_profile
                userProfile = settings.getUser_profile();
            }

            // With no settings or no profile, every value stays null.
            if (userProfile != null) {
                // read userProfile.weight
                weight = userProfile.getWeight();
                // read userProfile.ALAHR
                alahr = userProfile.getALAHR();
                // read userProfile.height
                height = userProfile.getHeight();
                // read userProfile.ALASPEED
                alaspeed = userProfile.getALASPEED();
                // read userProfile.MAXHR
                maxhr = userProfile.getMAXHR();
                // read userProfile.LTHR
                lthr = userProfile.getLTHR();
            }
            // safeUnbox gives 0 for null, so the text adapters receive 0 for a missing value.
            weightInt = ViewDataBinding.safeUnbox(weight);
            alahrInt = ViewDataBinding.safeUnbox(alahr);
            heightInt = ViewDataBinding.safeUnbox(height);
            alaspeedInt = ViewDataBinding.safeUnbox(alaspeed);
            maxhrInt = ViewDataBinding.safeUnbox(maxhr);
            lthrInt = ViewDataBinding.safeUnbox(lthr);

            // Visibility is worked out only when settings changed; a change to the unit type alone
            // skips it.
            if ((dirtyFlags & 0x21L) != 0) {

                weightMissing = weight == null;
                hasAlahr = alahr != null;
                heightMissing = height == null;
                alaspeedMissing = alaspeed == null;
                if ((dirtyFlags & 0x21L) != 0) {
                    if(weightMissing) {
                            dirtyFlags |= 0x20000L;
                    } else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if(hasAlahr) {
                            dirtyFlags |= 0x80000000L;
                    } else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if(heightMissing) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if(alaspeedMissing) {
                            dirtyFlags |= 0x20000000L;
                    } else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // GONE rather than INVISIBLE, so a hidden row takes up no space.
                weightVisible = weightMissing ? View.GONE : View.VISIBLE;
                heightVisible = heightMissing ? View.GONE : View.VISIBLE;
                speedRowVisible = alaspeedMissing ? View.GONE : View.VISIBLE;
            }
            // These values need no unit formatting, so they are read only under mask 0x21.
            if ((dirtyFlags & 0x21L) != 0) {

                if (userProfile != null) {
                    ftp = userProfile.getFTP();
                    birthday = userProfile.getBirthday();
                    // birthdayInSecond feeds the date text. The boxed birthday is used only for
                    // the null tests.
                    birthdayInSecond = userProfile.getBirthdayInSecond();
                    timeZone = userProfile.getTime_zone();
                    gender = userProfile.getGender();
                }
                ftpInt = ViewDataBinding.safeUnbox(ftp);
                birthdayMissing = birthday == null;
                timeZoneInt = ViewDataBinding.safeUnbox(timeZone);
                // hasGender and genderMissing are opposites: the first starts the body-profile
                // chain, and the second hides the gender row.
                hasGender = gender != null;
                genderInt = ViewDataBinding.safeUnbox(gender);
                genderMissing = gender == null;
                if ((dirtyFlags & 0x21L) != 0) {
                    if(birthdayMissing) {
                            dirtyFlags |= 0x800000L;
                    } else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if(hasGender) {
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if(genderMissing) {
                            dirtyFlags |= 0x2000000L;
                    } else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                birthdayRowVisible = birthdayMissing ? View.GONE : View.VISIBLE;
                genderRowVisible = genderMissing ? View.GONE : View.VISIBLE;
            }
            // The user is read apart from user_profile. A null user, or a null user name, hides
            // the name rows.
            if ((dirtyFlags & 0x21L) != 0) {
                if (settings != null) {
                    // read settings.user
                    user = settings.getUser();
                }

                userMissing = user == null;
                if ((dirtyFlags & 0x21L) != 0) {
                    if(userMissing) {
                            dirtyFlags |= 0x200000000L;
                    } else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if (user != null) {
                    // read user.user_name
                    userName = user.getUser_name();
                }
            }
        }
        // Unboxed whenever the model or the type changed; a null type becomes 0.
        if ((dirtyFlags & 0x34L) != 0) {
            deviceTypeInt = ViewDataBinding.safeUnbox(deviceType);
        }

        // Rows further down are only shown once all the values before them are set
        boolean hasGenderAndBirthday = (dirtyFlags & 0x800L) != 0 && birthday != null;
        // The second chain starts from alert heart rate and max heart rate.
        boolean hasAlahrAndMaxhr = (dirtyFlags & 0x80000000L) != 0 && maxhr != null;
        // This covers only the case where a user exists but its name is null; the no-user case is
        // added below.
        boolean userNameMissing = (dirtyFlags & 0x100000000L) != 0 && userName == null;
        int userRowVisible;
        // When settings did not change, the fallback values below are never applied, since the
        // view updates that use them need the same mask.
        if ((dirtyFlags & 0x21L) != 0) {
            if (!hasGender) {
                hasGenderAndBirthday = false;
            }
            if (!hasAlahr) {
                hasAlahrAndMaxhr = false;
            }
            if (userMissing) {
                userNameMissing = true;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if(hasGenderAndBirthday) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if(hasAlahrAndMaxhr) {
                        dirtyFlags |= 0x8000000L;
                } else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if(userNameMissing) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // For example, a user with a null name gives userNameMissing = true, so mboundView1
            // and mboundView3 become GONE.
            userRowVisible = userNameMissing ? View.GONE : View.VISIBLE;
        } else {
            userRowVisible = 0;
            hasGenderAndBirthday = false;
            hasAlahrAndMaxhr = false;
        }

        // Adds height to the first chain and alert speed to the second. Each link holds only if
        // the previous link held, which is enforced by the resets just below.
        boolean hasGenderBirthdayHeight = (dirtyFlags & 0x8000L) != 0 && height != null;
        boolean hasAlahrMaxhrSpeed = (dirtyFlags & 0x8000000L) != 0 && alaspeed != null;
        if ((dirtyFlags & 0x21L) != 0) {
            if (!hasGenderAndBirthday) {
                hasGenderBirthdayHeight = false;
            }
            if (!hasAlahrAndMaxhr) {
                hasAlahrMaxhrSpeed = false;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if(hasGenderBirthdayHeight) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if(hasAlahrMaxhrSpeed) {
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x100000L;
                }
            }
        } else {
            hasGenderBirthdayHeight = false;
            hasAlahrMaxhrSpeed = false;
        }

        // Adds weight: bodyProfileComplete is true only when gender, birthday, height and weight
        // are all non-null.
        boolean bodyProfileComplete = (dirtyFlags & 0x80L) != 0 && weight != null;
        // Adds LTHR to the heart-rate chain.
        boolean hasAlahrMaxhrSpeedLthr = (dirtyFlags & 0x200000L) != 0 && lthr != null;
        if ((dirtyFlags & 0x21L) != 0) {
            if (!hasGenderBirthdayHeight) {
                bodyProfileComplete = false;
            }
            if (!hasAlahrMaxhrSpeed) {
                hasAlahrMaxhrSpeedLthr = false;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if(hasAlahrMaxhrSpeedLthr) {
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x40000L;
                }
            }
        } else {
            bodyProfileComplete = false;
            hasAlahrMaxhrSpeedLthr = false;
        }

        // Adds FTP as the last link. Alert heart rate, max heart rate, alert speed and LTHR must
        // already all be non-null.
        boolean hasFtp = (dirtyFlags & 0x80000L) != 0 && ftp != null;
        boolean hrProfileComplete = false;
        // Also guarded by the chain result, so it stays false when settings did not change.
        if ((dirtyFlags & 0x21L) != 0 && hasAlahrMaxhrSpeedLthr) {
            hrProfileComplete = hasFtp;
        }

        // Settings-only updates. The gender text, birthday date, FTP and time zone go through
        // helpers in DataBindingAdapters that take the unboxed values.
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView1.setVisibility(userRowVisible);
            this.mboundView11.setVisibility(weightVisible);
            this.mboundView13.setVisibility(weightVisible);
            // mboundView14 and mboundView4 share the same flag, so they always appear together.
            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.mboundView14, bodyProfileComplete);
            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.mboundView15, hrProfileComplete);
            TextViewBindingAdapter.setText(this.mboundView2, userName);
            co.qualano.sprint.databinding.DataBindingAdapters.setUserFtp(this.mboundView21, ftpInt);
            this.mboundView26.setVisibility(speedRowVisible);
            this.mboundView3.setVisibility(userRowVisible);
            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.mboundView4, bodyProfileComplete);
            this.mboundView5.setVisibility(genderRowVisible);
            co.qualano.sprint.databinding.DataBindingAdapters.getGenderText(this.mboundView6, genderInt);
            this.mboundView7.setVisibility(birthdayRowVisible);
            co.qualano.sprint.databinding.DataBindingAdapters.date(this.mboundView8, birthdayInSecond);
            this.mboundView9.setVisibility(heightVisible);
            co.qualano.sprint.databinding.DataBindingAdapters.setSGTimeZoneText(this.txtTz, timeZoneInt);
        }
        // The unit-dependent texts are redone on a settings change or a unit change. One
        // heart-rate helper formats max heart rate, LTHR and alert heart rate.
        if ((dirtyFlags & 0x23L) != 0) {

            co.qualano.sprint.databinding.DataBindingAdapters.setSGDeviceUserHeight(this.mboundView10, heightInt, unitType);
            co.qualano.sprint.databinding.DataBindingAdapters.setSGDeviceUserWeight(this.mboundView12, weightInt, unitType);
            co.qualano.sprint.databinding.DataBindingAdapters.setUserHeartRate(this.mboundView17, maxhrInt, unitType);
            co.qualano.sprint.databinding.DataBindingAdapters.setUserHeartRate(this.mboundView19, lthrInt, unitType);
            co.qualano.sprint.databinding.DataBindingAdapters.setUserHeartRate(this.mboundView25, alahrInt, unitType);
            co.qualano.sprint.databinding.DataBindingAdapters.setSpeedContentText(this.mboundView27, alaspeedInt, unitType);
        }
        // Attached only on full invalidation, because the listeners are final and never change.
        // The handler they reach is looked up when a click happens.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView11.setOnClickListener(mCallback79);
            this.mboundView16.setOnClickListener(mCallback80);
            this.mboundView18.setOnClickListener(mCallback81);
            this.mboundView20.setOnClickListener(mCallback82);
            this.mboundView24.setOnClickListener(mCallback83);
            this.mboundView26.setOnClickListener(mCallback84);
            this.mboundView28.setOnClickListener(mCallback85);
            // Gender row with id 1, birthday row with id 2 and height row with id 3.
            this.mboundView5.setOnClickListener(mCallback76);
            this.mboundView7.setOnClickListener(mCallback77);
            this.mboundView9.setOnClickListener(mCallback78);
        }
        // Each device row gets the device type, the model and a fixed code. mboundView20,
        // mboundView22 and mboundView23 receive identical arguments (code 16), so they are decided
        // together.
        if ((dirtyFlags & 0x34L) != 0) {

            co.qualano.sprint.databinding.DataBindingAdapters.setDeviceItemVisible(this.mboundView16, deviceTypeInt, 14, deviceModel);
            co.qualano.sprint.databinding.DataBindingAdapters.setDeviceItemVisible(this.mboundView18, deviceTypeInt, 15, deviceModel);
            co.qualano.sprint.databinding.DataBindingAdapters.setDeviceItemVisible(this.mboundView20, deviceTypeInt, 16, deviceModel);
            co.qualano.sprint.databinding.DataBindingAdapters.setDeviceItemVisible(this.mboundView22, deviceTypeInt, 16, deviceModel);
            co.qualano.sprint.databinding.DataBindingAdapters.setDeviceItemVisible(this.mboundView23, deviceTypeInt, 16, deviceModel);
            co.qualano.sprint.databinding.DataBindingAdapters.setDeviceItemVisible(this.mboundView24, deviceTypeInt, 17, deviceModel);
            co.qualano.sprint.databinding.DataBindingAdapters.setDeviceItemVisible(this.mboundView28, deviceTypeInt, 22, deviceModel);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        UseProfileSettingActionHandler actionHandler = mActionHandler;
        // The handler is read once into a local, so a concurrent setActionHandler cannot change it
        // between the null test and the call. With no handler set, a click does nothing.
        boolean actionHandlerSet = (actionHandler) != (null);


        // Source ids follow the constructor: 1 to 4 are the gender, birthday, height and weight
        // rows, and 5 to 10 are mboundView16, 18, 20, 24, 26 and 28 in that order. Any other id
        // matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                if (actionHandlerSet) {
                    actionHandler.editGender();
                }
                break;
            }
            case 2: {
                if (actionHandlerSet) {
                    actionHandler.editBirthDay();
                }
                break;
            }
            case 3: {
                if (actionHandlerSet) {
                    actionHandler.editHeight();
                }
                break;
            }
            case 4: {
                if (actionHandlerSet) {
                    actionHandler.editWeight();
                }
                break;
            }
            // Comes from mboundView16, which is shown or hidden with device code 14.
            case 5: {
                if (actionHandlerSet) {
                    actionHandler.editMaxHeartRate();
                }
                break;
            }
            case 6: {
                if (actionHandlerSet) {
                    actionHandler.editLTHR();
                }
                break;
            }
            // Comes from mboundView20, whose FTP text sits in mboundView21.
            case 7: {
                if (actionHandlerSet) {
                    actionHandler.editFTP();
                }
                break;
            }
            // Comes from mboundView24, whose text shows the alert heart rate.
            case 8: {
                if (actionHandlerSet) {
                    actionHandler.editAlertHeartRate();
                }
                break;
            }
            case 9: {
                if (actionHandlerSet) {
                    actionHandler.editSpeedAlert();
                }
                break;
            }
            // Comes from mboundView28, which is shown or hidden with device code 22.
            case 10: {
                if (actionHandlerSet) {
                    actionHandler.editTimeZone();
                }
                break;
            }
        }
    }

}
