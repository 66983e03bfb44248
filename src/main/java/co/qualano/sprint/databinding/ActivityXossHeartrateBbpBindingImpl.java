/*
 * Binds the views of a heart-rate device screen to ten variables accepted through setVariable and
 * routes nine click targets to a DeviceBBPActionHandler. Each setter stores its value, ORs a bit
 * into mDirtyFlags under the object lock and calls requestRebind. executeBindings then takes and
 * clears those bits, derives visibility and enabled states from deviceUIState, isDeviceInit and
 * the mode flags, and pushes only the affected values into the views. The constructor locates the
 * views with mapBindings, creates the click listeners and calls invalidateAll, so the first pass
 * binds every view and attaches every listener. Clicks come back through _internalCallbackOnClick,
 * which reads the current handler at click time.
 */
package co.qualano.sprint.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants;
import co.qualano.sprint.widget.AlphaLinearLayout;

/**
 * Implementing Listener lets each click listener created in the constructor call back into
 * _internalCallbackOnClick with the source id it was built with.
 */
public class ActivityXossHeartrateBbpBindingImpl extends ActivityXossHeartrateBbpBinding
    implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    /**
     * Null tells mapBindings this layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no bound expression are listed here with the bindings slot
        // mapBindings should store them in, all in the range 27 to 43; the constructor later casts
        // these slots into superclass fields, e.g. R.id.battery_indicator goes to slot 38, which
        // is the first view handed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs one layout id with one slot index; a wrong index would make the cast in
        // the constructor pick up a different view or fail.
        sViewsWithIds.put(co.qualano.sprint.R.id.ll_content, 27);
        sViewsWithIds.put(co.qualano.sprint.R.id.logo, 28);
        sViewsWithIds.put(co.qualano.sprint.R.id.ll_heartrate, 29);
        sViewsWithIds.put(co.qualano.sprint.R.id.heartrateView, 30);
        sViewsWithIds.put(co.qualano.sprint.R.id.heartrateUnitView, 31);
        sViewsWithIds.put(co.qualano.sprint.R.id.device_action_hor_progress, 32);
        sViewsWithIds.put(co.qualano.sprint.R.id.txt_storage, 33);
        sViewsWithIds.put(co.qualano.sprint.R.id.ll_heartrate_alert, 34);
        sViewsWithIds.put(co.qualano.sprint.R.id.sw_pulse_oximeter, 35);
        sViewsWithIds.put(co.qualano.sprint.R.id.spo2, 36);
        sViewsWithIds.put(co.qualano.sprint.R.id.tv_pulse_rate, 37);
        sViewsWithIds.put(co.qualano.sprint.R.id.battery_indicator, 38);
        sViewsWithIds.put(co.qualano.sprint.R.id.versionName, 39);
        sViewsWithIds.put(co.qualano.sprint.R.id.tv_go_firmware_update, 40);
        sViewsWithIds.put(co.qualano.sprint.R.id.modelName, 41);
        sViewsWithIds.put(co.qualano.sprint.R.id.manufactureName, 42);
        sViewsWithIds.put(co.qualano.sprint.R.id.ble_log, 43);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds the view mapBindings put in slot N; these views get values or click
     * listeners in executeBindings but have no field in the superclass.
     */
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mboundView12;
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mboundView13;
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mboundView15;
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView18;
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mboundView20;
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mboundView21;
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mboundView22;
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mboundView23;
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mboundView24;
    @NonNull
    private final android.widget.RelativeLayout mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback239;
    /**
     * The numeric suffix of each mCallback field is not its source id; mCallback243, for example,
     * is created with id 9 and so reaches the unBoundDeviceClick case.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback243;
    @Nullable
    private final android.view.View.OnClickListener mCallback237;
    @Nullable
    private final android.view.View.OnClickListener mCallback241;
    @Nullable
    private final android.view.View.OnClickListener mCallback238;
    @Nullable
    private final android.view.View.OnClickListener mCallback242;
    @Nullable
    private final android.view.View.OnClickListener mCallback235;
    @Nullable
    private final android.view.View.OnClickListener mCallback236;
    @Nullable
    private final android.view.View.OnClickListener mCallback240;

    /**
     * mapBindings walks the root view and fills an array of 44 slots, indices 0 to 43, which the
     * private constructor then casts into typed fields.
     */
    public ActivityXossHeartrateBbpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the number of observed fields, so nothing is ever registered for
     * onFieldChange to report.
     */
    private ActivityXossHeartrateBbpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.qualano.sprint.widget.BatteryIndicator) bindings[38]
            , (android.widget.TextView) bindings[43]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[32]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (co.qualano.sprint.widget.NoItemClickLinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[36]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[14]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[35]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[19]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            );
        // Clearing the tag removes the marker mapBindings used to find this view, so the tag is
        // free for other use once the view is bound.
        this.btnSync.setTag(null);
        this.deviceActionActionPanel.setTag(null);
        this.deviceActionTvIndicatorWorkout.setTag(null);
        this.deviceStateImgIndicator.setTag(null);
        this.deviceStateTv.setTag(null);
        this.imgStateConnecting.setTag(null);
        this.llParamContent.setTag(null);
        // The slot index chosen here must match the one used in executeBindings and in the
        // listener wiring; slot 8, for instance, is the text that shows the record mode and
        // receives the record-mode click.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.RelativeLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.swHeartrateAlert.setTag(null);
        this.swStep.setTag(null);
        this.txtAlert.setTag(null);
        // setRootTag ties this binding object to the root view so the binding can later be looked
        // up from that view.
        setRootTag(root);
        // listeners
        mCallback239 = new co.qualano.sprint.generated.callback.OnClickListener(this, 5);
        // The second argument is the source id that _internalCallbackOnClick switches on; the ids
        // run from 1 to 9 with one per clickable view.
        mCallback243 = new co.qualano.sprint.generated.callback.OnClickListener(this, 9);
        mCallback237 = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        mCallback241 = new co.qualano.sprint.generated.callback.OnClickListener(this, 7);
        mCallback238 = new co.qualano.sprint.generated.callback.OnClickListener(this, 4);
        mCallback242 = new co.qualano.sprint.generated.callback.OnClickListener(this, 8);
        mCallback235 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        mCallback236 = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        mCallback240 = new co.qualano.sprint.generated.callback.OnClickListener(this, 6);
        // Setting the full-rebind bit makes the first executeBindings pass evaluate every block,
        // including the one that attaches these listeners, which runs only when 0x400 is set.
        invalidateAll();
    }

    /**
     * Assigning rather than ORing 0x400 drops any single-variable bits already pending, which
     * loses nothing because every mask tested in executeBindings includes 0x400.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit, including the full-rebind bit, counts as pending work; the check is done
     * under the same lock the setters and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each id matches the one its setter passes to notifyPropertyChanged; an unknown id returns
     * false and changes nothing, while a value of the wrong type fails on the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (109 == variableId) {
            setIsStepRecordEnable((Boolean) variable);
        }
        else if (103 == variableId) {
            setIsManualMode((Boolean) variable);
        }
        else if (47 == variableId) {
            setDeviceUIState((co.qualano.sprint.ui.devices.xoss.XossDeviceConstants.DeviceUIState) variable);
        }
        else if (104 == variableId) {
            setIsManualRecording((Boolean) variable);
        }
        else if (95 == variableId) {
            setIsAlarEnable((Boolean) variable);
        }
        else if (97 == variableId) {
            setIsDeviceInit((Boolean) variable);
        }
        else if (129 == variableId) {
            setMaxHrAlert((Integer) variable);
        }
        else if (1 == variableId) {
            setActionHandler((co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceBBPActionHandler) variable);
        }
        else if (107 == variableId) {
            setIsPLXDevice((Boolean) variable);
        }
        else if (46 == variableId) {
            setDeviceType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows this order: store the field, set its dirty bit under the lock, notify
     * observers of this binding, then request a rebind; here bit 0x1 drives only the checked state
     * of swStep.
     */
    @Override
    public void setIsStepRecordEnable(@Nullable Boolean IsStepRecordEnable) {
        this.mIsStepRecordEnable = IsStepRecordEnable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives the record-mode text, btnSync visibility and the auto-mode view.
     */
    @Override
    public void setIsManualMode(@Nullable Boolean IsManualMode) {
        this.mIsManualMode = IsManualMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is part of nearly every mask in executeBindings, so a state change recomputes all
     * derived visibilities as well as the state text.
     */
    @Override
    public void setDeviceUIState(@Nullable co.qualano.sprint.ui.devices.xoss.XossDeviceConstants.DeviceUIState DeviceUIState) {
        this.mDeviceUIState = DeviceUIState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives only the text and background of btnSync.
     */
    @Override
    public void setIsManualRecording(@Nullable Boolean IsManualRecording) {
        this.mIsManualRecording = IsManualRecording;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    /**
     * Bit 0x10 drives the heart-rate alert switch and the visibility of mboundView15.
     */
    @Override
    public void setIsAlarEnable(@Nullable Boolean IsAlarEnable) {
        this.mIsAlarEnable = IsAlarEnable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * Bit 0x20 feeds the connected-and-initialised checks that enable the settings rows and show
     * the action panel.
     */
    @Override
    public void setIsDeviceInit(@Nullable Boolean IsDeviceInit) {
        this.mIsDeviceInit = IsDeviceInit;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    /**
     * Bit 0x40 drives only the alert value written into txtAlert.
     */
    @Override
    public void setMaxHrAlert(@Nullable Integer MaxHrAlert) {
        this.mMaxHrAlert = MaxHrAlert;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    /**
     * Bit 0x80 matches no mask in executeBindings, so this pass updates no view; the click cases
     * read mActionHandler when the click happens, so a new handler takes effect on the next tap.
     */
    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceBBPActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setIsPLXDevice(@Nullable Boolean IsPLXDevice) {
        this.mIsPLXDevice = IsPLXDevice;
    }
    /**
     * Bit 0x200 reaches only the state text, which combines deviceUIState with this type.
     */
    @Override
    public void setDeviceType(@Nullable Integer DeviceType) {
        this.mDeviceType = DeviceType;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * With no observed fields registered, there is never a field change to react to, so false is
     * always returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Computes all view values first and writes them to views at the end, touching only the views
     * whose input bits are set in the snapshot.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter that runs during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once so the whole pass works on one consistent set of
        // values.
        java.lang.Boolean isStepRecordEnable = mIsStepRecordEnable;
        java.lang.Boolean isManualMode = mIsManualMode;
        co.qualano.sprint.ui.devices.xoss.XossDeviceConstants.DeviceUIState deviceUIState = mDeviceUIState;
        java.lang.Boolean isManualRecording = mIsManualRecording;
        java.lang.Boolean isAlarEnable = mIsAlarEnable;
        java.lang.Boolean isDeviceInit = mIsDeviceInit;
        java.lang.Integer maxHrAlert = mMaxHrAlert;
        java.lang.Integer deviceType = mDeviceType;

        // Bits 0x1..0x200 mark changed variables, 0x400 a full rebind; the higher bits
        // mark which parts of the derived state expressions still have to be evaluated.
        boolean actionPanelVisible = false;
        boolean swStepChecked;
        // safeUnbox turns a null Boolean into false, so an unset step-record value shows the
        // switch unchecked.
        if ((dirtyFlags & 0x401L) != 0) {
            swStepChecked = ViewDataBinding.safeUnbox(isStepRecordEnable);
        } else {
            swStepChecked = false;
        }

        // A null isManualMode unboxes to false, which selects auto mode: the text becomes
        // st_auto_mode and isAutoMode is true.
        long manualModeDirty = dirtyFlags & 0x402L;
        boolean isAutoMode;
        java.lang.String recordModeText;
        if (manualModeDirty != 0) {
            boolean isManualModeValue = ViewDataBinding.safeUnbox(isManualMode);
            if (manualModeDirty != 0) {
                // The high bits record which side of a conditional was taken, so later blocks
                // evaluate a right-hand operand only when the left-hand one did not already decide
                // the result.
                dirtyFlags |= isManualModeValue ? 0x40000000L : 0x20000000L;
            }
            isAutoMode = !isManualModeValue;
            // The mode string is looked up through the resources of the text view it will be shown
            // in.
            recordModeText = this.mboundView8.getResources().getString(isManualModeValue ? R.string.st_manual_mode : R.string.st_auto_mode);
        } else {
            recordModeText = null;
            isAutoMode = false;
        }

        boolean isConnected;
        boolean isConnecting;
        boolean isSyncingWorkout;
        // Mask 0x624 covers the state, isDeviceInit, deviceType and full-rebind bits, the inputs
        // that need the connected and connecting checks.
        if ((dirtyFlags & 0x624L) != 0) {
            long connectedDirty = dirtyFlags & 0x424L;
            if (connectedDirty != 0) {
                // Connected sets 0x1000 and 0x40000, which later allow isDeviceInit to be read;
                // any other state sets 0x800 and 0x20000 instead.
                isConnected = deviceUIState == XossDeviceConstants.DeviceUIState.CONNECTED;
                if (connectedDirty != 0) {
                    if (isConnected) {
                        dirtyFlags |= 0x41000L;
                    } else {
                        dirtyFlags |= 0x20800L;
                    }
                }
                if ((dirtyFlags & 0x404L) != 0) {
                    // When not connected, bit 0x8000000000 is set, which lets the SYNCING check
                    // below run; when connected that check is skipped because connected already
                    // wins.
                    dirtyFlags |= isConnected ? 0x10100000000L : 0x8080000000L;
                }
            } else {
                isConnected = false;
            }
            long stateDirty = dirtyFlags & 0x404L;
            if (stateDirty != 0) {
                // These equality checks run only when the state or full-rebind bit is set;
                // otherwise both stay false here and are recomputed later only if a branch bit
                // asks for them.
                isConnecting = deviceUIState == XossDeviceConstants.DeviceUIState.CONNECTING;
                isSyncingWorkout = deviceUIState == XossDeviceConstants.DeviceUIState.SYNCING_WORKOUT;
                if (stateDirty != 0) {
                    if (isSyncingWorkout) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                isSyncingWorkout = false;
                isConnecting = false;
            }
        } else {
            isSyncingWorkout = false;
            isConnected = false;
            isConnecting = false;
        }

        // A null isManualRecording unboxes to false, giving the st_start text and the yellow
        // background.
        long manualRecordingDirty = dirtyFlags & 0x408L;
        Drawable syncButtonBackground;
        java.lang.String syncButtonText;
        if (manualRecordingDirty != 0) {
            boolean isManualRecordingValue = ViewDataBinding.safeUnbox(isManualRecording);
            if (manualRecordingDirty != 0) {
                // The bits set here mark which branch was chosen; the text and drawable below are
                // picked directly from the same value.
                dirtyFlags |= isManualRecordingValue ? 0x100010000000L : 0x80008000000L;
            }
            if (isManualRecordingValue) {
                syncButtonText = this.btnSync.getResources().getString(R.string.st_finish_recording);
            } else {
                syncButtonText = this.btnSync.getResources().getString(R.string.st_start);
            }
            // AppCompatResources resolves the drawable against the button's own context; true
            // selects shape_8dp_radius_red, false shape_8dp_radius_yellow.
            syncButtonBackground = AppCompatResources.getDrawable(this.btnSync.getContext(),
                    isManualRecordingValue ? R.drawable.shape_8dp_radius_red : R.drawable.shape_8dp_radius_yellow);
        } else {
            syncButtonText = null;
            syncButtonBackground = null;
        }

        boolean swHeartrateAlertChecked;
        if ((dirtyFlags & 0x410L) != 0) {
            // A null alarm flag unboxes to false, so the alert switch shows unchecked.
            swHeartrateAlertChecked = ViewDataBinding.safeUnbox(isAlarEnable);
        } else {
            swHeartrateAlertChecked = false;
        }
        int maxHrAlertValue;
        if ((dirtyFlags & 0x440L) != 0) {
            // A null maxHrAlert becomes 0 before it is written to txtAlert.
            maxHrAlertValue = ViewDataBinding.safeUnbox(maxHrAlert);
        } else {
            maxHrAlertValue = 0;
        }
        // A null deviceType also becomes 0 when passed to the state text adapter.
        int deviceTypeValue = (dirtyFlags & 0x604L) != 0 ? ViewDataBinding.safeUnbox(deviceType) : 0;

        boolean isSyncing;
        // isSyncing is true only when the not-connected bit from above is set and the state is
        // SYNCING; a CONNECTED state never reaches the comparison.
        if ((dirtyFlags & 0x8000000000L) != 0 && deviceUIState == XossDeviceConstants.DeviceUIState.SYNCING) {
            isSyncing = true;
        } else {
            isSyncing = false;
        }

        // after the 0x424 block below: connected && !init, connected && init
        boolean connectedButNotInit;
        boolean connectedAndInit;
        // isDeviceInit is read only after a connected result set 0x1000 or 0x40000, so for other
        // states the stored init flag is ignored.
        if ((dirtyFlags & 0x41000L) != 0) {
            connectedAndInit = ViewDataBinding.safeUnbox(isDeviceInit);
            if ((dirtyFlags & 0x1000L) != 0) {
                connectedButNotInit = !connectedAndInit;
            } else {
                connectedButNotInit = false;
            }
        } else {
            connectedAndInit = false;
            connectedButNotInit = false;
        }
        // This repeats the SYNCING_WORKOUT check only when an earlier branch bit requested it, so
        // the value is present for the or-chains that follow.
        if ((dirtyFlags & 0x80000000L) != 0) {
            isSyncingWorkout = deviceUIState == XossDeviceConstants.DeviceUIState.SYNCING_WORKOUT;
            if ((dirtyFlags & 0x404L) != 0) {
                if (isSyncingWorkout) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        // Both connected-and-init results are forced to false when not connected; for example
        // state CONNECTING with isDeviceInit true still gives connectedAndInit false.
        long connectedInitDirty = dirtyFlags & 0x424L;
        if (connectedInitDirty != 0) {
            if (!isConnected) {
                connectedButNotInit = false;
            }
            if (!isConnected) {
                connectedAndInit = false;
            }
            if (connectedInitDirty != 0) {
                if (connectedButNotInit) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            connectedAndInit = false;
            connectedButNotInit = false;
        }

        // Both results are true when connected; otherwise they fall back to the SYNCING_WORKOUT or
        // SYNCING check respectively, and their branch bits decide which checks are repeated
        // below.
        long connectedStateDirty = dirtyFlags & 0x404L;
        boolean connectedOrSyncingWorkout;
        boolean connectedOrSyncing;
        if (connectedStateDirty != 0) {
            if (isConnected) {
                connectedOrSyncingWorkout = true;
            } else {
                connectedOrSyncingWorkout = isSyncingWorkout;
            }
            if (isConnected) {
                connectedOrSyncing = true;
            } else {
                connectedOrSyncing = isSyncing;
            }
            if (connectedStateDirty != 0) {
                if (connectedOrSyncingWorkout) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x404L) != 0) {
                if (connectedOrSyncing) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            connectedOrSyncing = false;
            connectedOrSyncingWorkout = false;
        }
        // Each of these three blocks fills in an operand only when a recorded branch bit shows an
        // earlier or-chain still needed it.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            isSyncing = deviceUIState == XossDeviceConstants.DeviceUIState.SYNCING;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            isConnecting = deviceUIState == XossDeviceConstants.DeviceUIState.CONNECTING;
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            isSyncingWorkout = deviceUIState == XossDeviceConstants.DeviceUIState.SYNCING_WORKOUT;
            if ((dirtyFlags & 0x404L) != 0) {
                if (isSyncingWorkout) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }

        // True when connected but not yet initialised, or when connecting; for example CONNECTED
        // with isDeviceInit false gives true and sets 0x1000000000.
        long notInitOrConnectingDirty = dirtyFlags & 0x424L;
        boolean notInitOrConnecting;
        if (notInitOrConnectingDirty != 0) {
            if (connectedButNotInit) {
                notInitOrConnecting = true;
            } else {
                notInitOrConnecting = isConnecting;
            }
            if (notInitOrConnectingDirty != 0) {
                if (notInitOrConnecting) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        } else {
            notInitOrConnecting = false;
        }

        // Both chains come out as connected or SYNCING or SYNCING_WORKOUT; the branch bits set
        // here decide whether the BUSY and INITIALZING checks below need to run.
        long activeStateDirty = dirtyFlags & 0x404L;
        boolean connectedSyncingOrWorkout;
        boolean connectedWorkoutOrSyncing;
        if (activeStateDirty != 0) {
            if (connectedOrSyncing) {
                connectedSyncingOrWorkout = true;
            } else {
                connectedSyncingOrWorkout = isSyncingWorkout;
            }
            if (connectedOrSyncingWorkout) {
                connectedWorkoutOrSyncing = true;
            } else {
                connectedWorkoutOrSyncing = isSyncing;
            }
            if (activeStateDirty != 0) {
                if (connectedSyncingOrWorkout) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x404L) != 0) {
                if (connectedWorkoutOrSyncing) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            connectedSyncingOrWorkout = false;
            connectedWorkoutOrSyncing = false;
        }

        boolean isBusy;
        // The BUSY check runs only when bit 0x200000 shows the state is none of connected, syncing
        // or syncing a workout.
        if ((dirtyFlags & 0x200000L) != 0 && deviceUIState == XossDeviceConstants.DeviceUIState.BUSY) {
            isBusy = true;
        } else {
            isBusy = false;
        }
        if ((dirtyFlags & 0x800000000L) != 0) {
            isSyncingWorkout = deviceUIState == XossDeviceConstants.DeviceUIState.SYNCING_WORKOUT;
            if ((dirtyFlags & 0x404L) != 0) {
                if (isSyncingWorkout) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        boolean isInitializing;
        // The INITIALZING check likewise runs only when bit 0x80000 shows the earlier chain was
        // false.
        if ((dirtyFlags & 0x80000L) != 0 && deviceUIState == XossDeviceConstants.DeviceUIState.INITIALZING) {
            isInitializing = true;
        } else {
            isInitializing = false;
        }

        // paramContentVisible is true for CONNECTED, SYNCING, SYNCING_WORKOUT and INITIALZING; for
        // BUSY it is false.
        long paramContentDirty = dirtyFlags & 0x404L;
        boolean paramContentVisible;
        if (paramContentDirty != 0) {
            paramContentVisible = connectedWorkoutOrSyncing ? true : isInitializing;
            // From here isBusy also covers connected and both syncing states, so for example
            // CONNECTED gives isBusy true and the state indicator becomes visible.
            if (connectedSyncingOrWorkout) {
                isBusy = true;
            }
            if (paramContentDirty != 0) {
                if (isBusy) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        } else {
            paramContentVisible = false;
            isBusy = false;
        }

        // Adds SYNCING_WORKOUT to the earlier connected-not-init or connecting result; its branch
        // bit decides whether SYNCING is checked again below.
        long notInitConnectingOrWorkoutDirty = dirtyFlags & 0x424L;
        boolean notInitConnectingOrWorkout;
        if (notInitConnectingOrWorkoutDirty != 0) {
            if (notInitOrConnecting) {
                notInitConnectingOrWorkout = true;
            } else {
                notInitConnectingOrWorkout = isSyncingWorkout;
            }
            if (notInitConnectingOrWorkoutDirty != 0) {
                dirtyFlags |= notInitConnectingOrWorkout ? 0x4000000L : 0x2000000L;
            }
        } else {
            notInitConnectingOrWorkout = false;
        }
        if ((dirtyFlags & 0x2008000L) != 0) {
            isSyncing = deviceUIState == XossDeviceConstants.DeviceUIState.SYNCING;
        }
        // INITIALZING is checked again only when isBusy ended up false, the case in which it
        // decides the state indicator.
        if ((dirtyFlags & 0x200000000L) != 0) {
            isInitializing = deviceUIState == XossDeviceConstants.DeviceUIState.INITIALZING;
        }

        // stateIndicatorVisible is true for CONNECTED, SYNCING, SYNCING_WORKOUT, BUSY and
        // INITIALZING; workoutOrSyncing only for the two syncing states.
        long indicatorDirty = dirtyFlags & 0x404L;
        boolean workoutOrSyncing;
        boolean stateIndicatorVisible;
        if (indicatorDirty != 0) {
            if (isSyncingWorkout) {
                workoutOrSyncing = true;
            } else {
                workoutOrSyncing = isSyncing;
            }
            stateIndicatorVisible = isBusy ? true : isInitializing;
            if (indicatorDirty != 0) {
                dirtyFlags |= workoutOrSyncing ? 0x40000000000L : 0x20000000000L;
            }
        } else {
            stateIndicatorVisible = false;
            workoutOrSyncing = false;
        }

        // Outside this block isSyncing is reset to false, because the action-panel value below
        // reads it only when the same mask is set.
        long panelDirty = dirtyFlags & 0x424L;
        if (panelDirty != 0) {
            // from here on isSyncing also holds the not-init / connecting / workout state
            if (notInitConnectingOrWorkout) {
                isSyncing = true;
            }
            if (panelDirty != 0) {
                dirtyFlags |= isSyncing ? 0x400000000000L : 0x200000000000L;
            }
        } else {
            isSyncing = false;
        }
        // Either bit shows a chain came out false and needs the INITIALZING check to finish.
        if ((dirtyFlags & 0x220000000000L) != 0) {
            isInitializing = deviceUIState == XossDeviceConstants.DeviceUIState.INITIALZING;
        }

        long deviceStateDirty = dirtyFlags & 0x404L;
        // mboundView6 is shown for SYNCING, SYNCING_WORKOUT and INITIALZING; for example CONNECTED
        // gives false.
        boolean boundView6Visible = deviceStateDirty != 0 ? (workoutOrSyncing ? true : isInitializing) : false;
        long connectedInitStateDirty = dirtyFlags & 0x424L;
        if (connectedInitStateDirty != 0) {
            // The action panel shows for CONNECTING, SYNCING, SYNCING_WORKOUT, INITIALZING or a
            // connected device not yet initialised; CONNECTED with isDeviceInit true gives false.
            actionPanelVisible = isSyncing ? true : isInitializing;
        }

        // batch finished
        if ((dirtyFlags & 0x408L) != 0) {
            // The background is set before the text, both from the values chosen for the current
            // isManualRecording.
            ViewBindingAdapter.setBackground(this.btnSync, syncButtonBackground);
            TextViewBindingAdapter.setText(this.btnSync, syncButtonText);
        }
        // Listeners are attached only on a full rebind, since they never change after
        // construction; single-variable rebinds leave them in place.
        if ((dirtyFlags & 0x400L) != 0) {
            this.btnSync.setOnClickListener(mCallback236);
            this.mboundView12.setOnClickListener(mCallback237);
            this.mboundView15.setOnClickListener(mCallback238);
            this.mboundView18.setOnClickListener(mCallback239);
            this.mboundView22.setOnClickListener(mCallback240);
            this.mboundView23.setOnClickListener(mCallback241);
            this.mboundView25.setOnClickListener(mCallback242);
            this.mboundView26.setOnClickListener(mCallback243);
            this.mboundView8.setOnClickListener(mCallback235);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // The boxed Boolean isManualMode is passed as-is, while mboundView9 receives the
            // unboxed negation, so a null manual mode yields false for the latter.
            DataBindingAdapters.visibility(this.btnSync, isManualMode);
            TextViewBindingAdapter.setText(this.mboundView8, recordModeText);
            DataBindingAdapters.visibility(this.mboundView9, isAutoMode);
        }
        // All nine AlphaLinearLayout rows and mboundView7 follow connectedAndInit, so a connected
        // device that is still initialising keeps the rows disabled and mboundView7 hidden.
        if (connectedInitStateDirty != 0) {
            DataBindingAdapters.visibility(this.deviceActionActionPanel, actionPanelVisible);
            AlphaLinearLayout.setMatrixEnable(this.mboundView12, connectedAndInit);
            AlphaLinearLayout.setMatrixEnable(this.mboundView13, connectedAndInit);
            AlphaLinearLayout.setMatrixEnable(this.mboundView15, connectedAndInit);
            AlphaLinearLayout.setMatrixEnable(this.mboundView17, connectedAndInit);
            AlphaLinearLayout.setMatrixEnable(this.mboundView20, connectedAndInit);
            AlphaLinearLayout.setMatrixEnable(this.mboundView21, connectedAndInit);
            AlphaLinearLayout.setMatrixEnable(this.mboundView22, connectedAndInit);
            AlphaLinearLayout.setMatrixEnable(this.mboundView23, connectedAndInit);
            AlphaLinearLayout.setMatrixEnable(this.mboundView24, connectedAndInit);
            DataBindingAdapters.visibility(this.mboundView7, connectedAndInit);
        }
        // These five views are updated together whenever the state or full-rebind bit is set,
        // using the values derived above.
        if (deviceStateDirty != 0) {
            DataBindingAdapters.visibility(this.deviceActionTvIndicatorWorkout, isSyncingWorkout);
            DataBindingAdapters.visibility(this.deviceStateImgIndicator, stateIndicatorVisible);
            DataBindingAdapters.visibility(this.imgStateConnecting, isConnecting);
            DataBindingAdapters.visibility(this.llParamContent, paramContentVisible);
            DataBindingAdapters.visibility(this.mboundView6, boundView6Visible);
        }
        // The state text is refreshed on a change of state, device type or a full rebind, with a
        // null device type passed as 0.
        if ((dirtyFlags & 0x604L) != 0) {
            DataBindingAdapters.getDeviceStateString(this.deviceStateTv, deviceUIState, deviceTypeValue);
        }
        // mboundView15 receives the boxed alarm flag for its visibility, while the switch receives
        // the unboxed value, so null leaves the switch unchecked.
        if ((dirtyFlags & 0x410L) != 0) {
            DataBindingAdapters.visibility(this.mboundView15, isAlarEnable);
            CompoundButtonBindingAdapter.setChecked(this.swHeartrateAlert, swHeartrateAlertChecked);
        }
        // Only the step-record bit or a full rebind touches swStep.
        if ((dirtyFlags & 0x401L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.swStep, swStepChecked);
        }
        // The unboxed alert value, 0 when null, is passed with the fixed "m" argument to
        // setUserHeartRate.
        if ((dirtyFlags & 0x440L) != 0) {
            DataBindingAdapters.setUserHeartRate(this.txtAlert, maxHrAlertValue, "m");
        }
    }
    /**
     * Each case reads mActionHandler into a local once and calls it only when not null, so clicks
     * made before a handler is set are silently ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 5 comes from mboundView18.
            case 5: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceBBPActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.onStepsHelpClick();
                }
                break;
            }
            // Source id 9 comes from mboundView26.
            case 9: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceBBPActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.unBoundDeviceClick();
                }
                break;
            }
            // Source id 3 comes from mboundView12.
            case 3: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceBBPActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.onStorageManageClick();
                }
                break;
            }
            // Source id 7 comes from mboundView23.
            case 7: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceBBPActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.onOxMeasureClick();
                }
                break;
            }
            // Source id 4 comes from mboundView15, the same view whose visibility follows the
            // alarm flag.
            case 4: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceBBPActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.onHeartRateAlertSettingClick();
                }
                break;
            }
            // Source id 8 comes from mboundView25.
            case 8: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceBBPActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.onGoFirmware();
                }
                break;
            }
            // Source id 1 comes from mboundView8, the view that shows the record-mode text.
            case 1: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceBBPActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.onRecordModeClick();
                }
                break;
            }
            // Source id 2 comes from btnSync, whose label and colour track isManualRecording.
            case 2: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceBBPActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.onRecordBtnClick();
                }
                break;
            }
            // Source id 6 comes from mboundView22.
            case 6: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceBBPActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {

                    actionHandler.onPersonSettingClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
