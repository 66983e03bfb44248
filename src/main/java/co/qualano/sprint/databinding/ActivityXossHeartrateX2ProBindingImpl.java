/*
 * Binds a heart-rate device screen's layout to ten bindable values and forwards eight view clicks
 * to an action handler. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the instance lock. It derives
 * visibility, enablement, text and drawable values from the device state and flags, and writes
 * them only to the views whose inputs changed. The constructor runs mapBindings first so the view
 * slots exist, then creates the click callbacks and invalidates everything, so the first pass
 * attaches the listeners and fills every view.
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
 * Implements the callback listener interface so that each click callback created in the
 * constructor, carrying its own integer id, calls back into _internalCallbackOnClick on this
 * object.
 */
public class ActivityXossHeartrateX2ProBindingImpl extends ActivityXossHeartrateX2ProBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so this stays null and is passed as null to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slot indexes in the bindings array; the views listed here are
     * located by id and placed in slots 27 to 43 of the 44 slots, while slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 27);
        sViewsWithIds.put(R.id.logo, 28);
        sViewsWithIds.put(R.id.ll_heartrate, 29);
        sViewsWithIds.put(R.id.heartrateView, 30);
        sViewsWithIds.put(R.id.heartrateUnitView, 31);
        sViewsWithIds.put(R.id.device_action_hor_progress, 32);
        sViewsWithIds.put(R.id.txt_storage, 33);
        sViewsWithIds.put(R.id.ll_heartrate_alert, 34);
        sViewsWithIds.put(R.id.sw_pulse_oximeter, 35);
        sViewsWithIds.put(R.id.spo2, 36);
        sViewsWithIds.put(R.id.tv_pulse_rate, 37);
        sViewsWithIds.put(R.id.battery_indicator, 38);
        sViewsWithIds.put(R.id.versionName, 39);
        sViewsWithIds.put(R.id.tv_go_firmware_update, 40);
        sViewsWithIds.put(R.id.modelName, 41);
        sViewsWithIds.put(R.id.manufactureName, 42);
        sViewsWithIds.put(R.id.ble_log, 43);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views with no field in the parent binding are kept here under their slot index; each is cast
     * from the bindings array in the constructor and has its tag cleared there.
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
    private final android.widget.LinearLayout mboundView20;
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
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback164;
    /**
     * These click callbacks are numbered 1 to 8 by their constructor argument; that number, not
     * the field suffix, selects the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback165;
    @Nullable
    private final android.view.View.OnClickListener mCallback163;
    @Nullable
    private final android.view.View.OnClickListener mCallback168;
    @Nullable
    private final android.view.View.OnClickListener mCallback169;
    @Nullable
    private final android.view.View.OnClickListener mCallback166;
    @Nullable
    private final android.view.View.OnClickListener mCallback170;
    @Nullable
    private final android.view.View.OnClickListener mCallback167;

    /**
     * Public entry point: mapBindings walks root and fills a 44-slot array with the views it
     * finds, which the private constructor then unpacks.
     */
    public ActivityXossHeartrateX2ProBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 to the parent as the number of observed local fields, which matches onFieldChange
     * handling no field; the remaining arguments are the views the parent exposes as fields, each
     * cast from its slot.
     */
    private ActivityXossHeartrateX2ProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tag each bound view carried once it has been located; views the parent holds
        // as fields are cleared here, the local ones right after their assignment below.
        this.btnSync.setTag(null);
        this.deviceActionActionPanel.setTag(null);
        this.deviceActionTvIndicatorWorkout.setTag(null);
        this.deviceStateImgIndicator.setTag(null);
        this.deviceStateTv.setTag(null);
        this.imgStateConnecting.setTag(null);
        this.llParamContent.setTag(null);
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
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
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
        // Marks root as belonging to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback164 = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        // Each callback gets a fixed id that _internalCallbackOnClick switches on; for example id
        // 2 is attached to btnSync and leads to onRecordBtnClick.
        mCallback165 = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        mCallback163 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        mCallback168 = new co.qualano.sprint.generated.callback.OnClickListener(this, 6);
        mCallback169 = new co.qualano.sprint.generated.callback.OnClickListener(this, 7);
        mCallback166 = new co.qualano.sprint.generated.callback.OnClickListener(this, 4);
        mCallback170 = new co.qualano.sprint.generated.callback.OnClickListener(this, 8);
        mCallback167 = new co.qualano.sprint.generated.callback.OnClickListener(this, 5);
        // Sets only the invalidate-all bit, so the first executeBindings evaluates every
        // expression and attaches the click listeners, which no other kind of pass attaches.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 10 instead of ORing it in; since every mask keyed to a variable
     * in executeBindings includes 0x400, one pass then recomputes and rewrites every binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit remains set, reading under the same lock the setters
     * use; it does not itself rebind.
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
     * Untyped setter used by the binding framework: maps a variable id to its typed setter and
     * returns false for any other id. A value of the wrong type fails its cast with
     * ClassCastException, while null passes through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids as assigned in the generated BR class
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
            setActionHandler((co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceX2ProActionHandler) variable);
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
     * Every setter follows the same order: store the value, set its dirty bit under the lock,
     * notify observers of the property id and request a rebind; views change only later, in
     * executeBindings, not during this call.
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
     * Device state feeds most derived values, so bit 0x4 appears in nearly every visibility mask
     * in executeBindings.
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
    @Override
    public void setIsManualRecording(@Nullable Boolean IsManualRecording) {
        this.mIsManualRecording = IsManualRecording;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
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
     * Bit 0x20 reaches views only through mask 0x424, together with the device state, because the
     * init flag counts only while the state is CONNECTED.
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
     * Bit 0x80 is tested by no block in executeBindings; clicks read mActionHandler when they
     * happen, so a new handler takes effect without reattaching listeners.
     */
    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceX2ProActionHandler ActionHandler) {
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
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    /**
     * Bit 0x200 changes only the state text, which is rewritten under mask 0x604.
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
     * No observable fields are registered, so every change notification is reported as not
     * handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works in two phases: first it derives each value whose inputs are dirty, then it writes to
     * each view group whose mask meets the dirty bits. During the first phase it ORs extra bits
     * above bit 10 into its local copy of the flags to record which branch of a derived condition
     * was taken; later steps test those bits so that a state comparison is made only where the
     * result still depends on it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called while this pass runs marks its bit
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every expression in this pass sees the same values
        // even if a setter replaces a field meanwhile.
        Boolean isStepRecordEnable = mIsStepRecordEnable;
        Boolean isManualMode = mIsManualMode;
        XossDeviceConstants.DeviceUIState deviceUIState = mDeviceUIState;
        Boolean isManualRecording = mIsManualRecording;
        Boolean isAlarEnable = mIsAlarEnable;
        Boolean isDeviceInit = mIsDeviceInit;
        Integer maxHrAlert = mMaxHrAlert;
        Boolean isPLXDevice = mIsPLXDevice;
        Integer deviceType = mDeviceType;
        // Stays false unless the 0x424 group runs; the action panel is written only inside that
        // same group, so this default never reaches the view.
        boolean showActionPanel = false;

        // each dirty bit selects which expressions are evaluated and which views are rebound
        boolean stepRecordEnabled;
        // safeUnbox turns a null Boolean into false, so an unset flag reads as off.
        if ((dirtyFlags & 0x401L) != 0) {
            stepRecordEnabled = ViewDataBinding.safeUnbox(isStepRecordEnable);
        } else {
            stepRecordEnabled = false;
        }
        boolean notManualMode;
        String manualModeText;
        // Picks the mode label from mboundView8's resources: isManualMode true gives
        // st_manual_mode and makes notManualMode false, while null or false gives st_auto_mode and
        // makes it true.
        if ((dirtyFlags & 0x402L) != 0) {
            boolean manualMode = ViewDataBinding.safeUnbox(isManualMode);
            if ((dirtyFlags & 0x402L) != 0) {
                dirtyFlags |= manualMode ? 0x40000000L : 0x20000000L;
            }
            notManualMode = !manualMode;
            manualModeText = mboundView8.getResources().getString(manualMode ? R.string.st_manual_mode : R.string.st_auto_mode);
        } else {
            manualModeText = null;
            notManualMode = false;
        }
        boolean connected;
        boolean connecting;
        boolean syncingWorkout;
        // Decides connected first, since most later conditions short-circuit on it. When
        // connected, the added bits ask for isDeviceInit to be read; when not connected and the
        // state is dirty, they ask for the SYNCING and SYNCING_WORKOUT comparisons further down.
        if ((dirtyFlags & 0x624L) != 0) {
            if ((dirtyFlags & 0x424L) != 0) {
                connected = deviceUIState == XossDeviceConstants.DeviceUIState.CONNECTED;
                if ((dirtyFlags & 0x424L) != 0) {
                    if (connected) {
                        dirtyFlags |= 0x41000L;
                    } else {
                        dirtyFlags |= 0x20800L;
                    }
                }
                if ((dirtyFlags & 0x404L) != 0) {
                    dirtyFlags |= connected ? 0x10100000000L : 0x8080000000L;
                }
            } else {
                connected = false;
            }
            if ((dirtyFlags & 0x404L) != 0) {
                // CONNECTING and SYNCING_WORKOUT are compared whenever the state is dirty; the
                // SYNCING_WORKOUT bit pair records which branch later steps may rely on.
                connecting = deviceUIState == XossDeviceConstants.DeviceUIState.CONNECTING;
                syncingWorkout = deviceUIState == XossDeviceConstants.DeviceUIState.SYNCING_WORKOUT;
                if ((dirtyFlags & 0x404L) != 0) {
                    if (syncingWorkout) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                connecting = false;
                syncingWorkout = false;
            }
        } else {
            connecting = false;
            syncingWorkout = false;
            connected = false;
        }
        String recordButtonText;
        Drawable recordButtonBackground;
        // manualRecording true gives st_finish_recording on the red shape, while false or null
        // gives st_start on the yellow shape; both are loaded from btnSync's own resources and
        // context.
        if ((dirtyFlags & 0x408L) != 0) {
            boolean manualRecording = ViewDataBinding.safeUnbox(isManualRecording);
            if ((dirtyFlags & 0x408L) != 0) {
                dirtyFlags |= manualRecording ? 0x100010000000L : 0x80008000000L;
            }
            recordButtonText = btnSync.getResources().getString(manualRecording ? R.string.st_finish_recording : R.string.st_start);
            recordButtonBackground = AppCompatResources.getDrawable(btnSync.getContext(),
                    manualRecording ? R.drawable.shape_8dp_radius_red : R.drawable.shape_8dp_radius_yellow);
        } else {
            recordButtonBackground = null;
            recordButtonText = null;
        }
        boolean alarmEnabled;
        if ((dirtyFlags & 0x410L) != 0) {
            alarmEnabled = ViewDataBinding.safeUnbox(isAlarEnable);
        } else {
            alarmEnabled = false;
        }
        int maxHrAlertValue;
        if ((dirtyFlags & 0x440L) != 0) {
            maxHrAlertValue = ViewDataBinding.safeUnbox(maxHrAlert);
        } else {
            maxHrAlertValue = 0;
        }
        // Unboxed to 0 when null, and computed only when the state text will be rewritten.
        int deviceTypeValue = (dirtyFlags & 0x604L) != 0 ? ViewDataBinding.safeUnbox(deviceType) : 0;
        boolean syncing;
        // SYNCING is compared only when the state was dirty and not CONNECTED; when connected, the
        // later ORs with connected make this value irrelevant.
        if ((dirtyFlags & 0x8000000000L) != 0 && deviceUIState == XossDeviceConstants.DeviceUIState.SYNCING) {
            syncing = true;
        } else {
            syncing = false;
        }
        boolean notDeviceInit;
        boolean deviceInit;
        // isDeviceInit is read only when connected; the next 0x424 step forces both values to
        // false for any other state, giving deviceInit = connected && isDeviceInit and
        // notDeviceInit = connected && !isDeviceInit.
        if ((dirtyFlags & 0x41000L) != 0) {
            deviceInit = ViewDataBinding.safeUnbox(isDeviceInit);
            if ((dirtyFlags & 0x1000L) != 0) {
                notDeviceInit = !deviceInit;
            } else {
                notDeviceInit = false;
            }
        } else {
            deviceInit = false;
            notDeviceInit = false;
        }
        if ((dirtyFlags & 0x80000000L) != 0) {
            syncingWorkout = deviceUIState == XossDeviceConstants.DeviceUIState.SYNCING_WORKOUT;
            if ((dirtyFlags & 0x404L) != 0) {
                if (syncingWorkout) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        // Applies the connected requirement; for example state CONNECTING with isDeviceInit true
        // leaves both false, which passes false to setMatrixEnable for the eight AlphaLinearLayout
        // panels and hides mboundView7.
        if ((dirtyFlags & 0x424L) != 0) {
            if (!connected) {
                notDeviceInit = false;
            }
            if (!connected) {
                deviceInit = false;
            }
            if ((dirtyFlags & 0x424L) != 0) {
                if (notDeviceInit) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            deviceInit = false;
            notDeviceInit = false;
        }
        boolean connectedOrSyncingWorkout;
        boolean connectedOrSyncing;
        // Both results are connected or one sync state, with the other sync comparison still to
        // come; the bits set here record when that further comparison is needed.
        if ((dirtyFlags & 0x404L) != 0) {
            if (connected) {
                connectedOrSyncingWorkout = true;
            } else {
                connectedOrSyncingWorkout = syncingWorkout;
            }
            if (connected) {
                connectedOrSyncing = true;
            } else {
                connectedOrSyncing = syncing;
            }
            if ((dirtyFlags & 0x404L) != 0) {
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
        // Only when neither CONNECTED nor SYNCING_WORKOUT holds is SYNCING still needed for
        // activeOrSyncing.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            syncing = deviceUIState == XossDeviceConstants.DeviceUIState.SYNCING;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            connecting = deviceUIState == XossDeviceConstants.DeviceUIState.CONNECTING;
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            syncingWorkout = deviceUIState == XossDeviceConstants.DeviceUIState.SYNCING_WORKOUT;
            if ((dirtyFlags & 0x404L) != 0) {
                if (syncingWorkout) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        boolean notInitOrConnecting;
        // True when connected without init or in CONNECTING; its bit pair records whether
        // SYNCING_WORKOUT still has to be considered.
        if ((dirtyFlags & 0x424L) != 0) {
            if (notDeviceInit) {
                notInitOrConnecting = true;
            } else {
                notInitOrConnecting = connecting;
            }
            if ((dirtyFlags & 0x424L) != 0) {
                if (notInitOrConnecting) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        } else {
            notInitOrConnecting = false;
        }
        boolean activeOrWorkout;
        boolean activeOrSyncing;
        // activeOrWorkout and activeOrSyncing both end up as CONNECTED, SYNCING or
        // SYNCING_WORKOUT; when either is false, bit 0x200000 or 0x80000 asks for the BUSY or
        // INITIALZING comparison next.
        if ((dirtyFlags & 0x404L) != 0) {
            if (connectedOrSyncing) {
                activeOrWorkout = true;
            } else {
                activeOrWorkout = syncingWorkout;
            }
            if (connectedOrSyncingWorkout) {
                activeOrSyncing = true;
            } else {
                activeOrSyncing = syncing;
            }
            if ((dirtyFlags & 0x404L) != 0) {
                if (activeOrWorkout) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x404L) != 0) {
                if (activeOrSyncing) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            activeOrWorkout = false;
            activeOrSyncing = false;
        }
        boolean busy;
        // BUSY is compared only when none of the active states hold, because the next step sets
        // busy to true whenever they do.
        if ((dirtyFlags & 0x200000L) != 0 && deviceUIState == XossDeviceConstants.DeviceUIState.BUSY) {
            busy = true;
        } else {
            busy = false;
        }
        if ((dirtyFlags & 0x800000000L) != 0) {
            syncingWorkout = deviceUIState == XossDeviceConstants.DeviceUIState.SYNCING_WORKOUT;
            if ((dirtyFlags & 0x404L) != 0) {
                if (syncingWorkout) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        boolean initializing;
        // INITIALZING is compared only when activeOrSyncing is false, since showParamContent is
        // already true otherwise.
        if ((dirtyFlags & 0x80000L) != 0 && deviceUIState == XossDeviceConstants.DeviceUIState.INITIALZING) {
            initializing = true;
        } else {
            initializing = false;
        }
        boolean showParamContent;
        // showParamContent is true in CONNECTED, SYNCING, SYNCING_WORKOUT or INITIALZING; busy
        // widens to the first three states or BUSY, and its bit records whether INITIALZING still
        // needs comparing for the state indicator.
        if ((dirtyFlags & 0x404L) != 0) {
            showParamContent = activeOrSyncing ? true : initializing;
            if (activeOrWorkout) {
                busy = true;
            }
            if ((dirtyFlags & 0x404L) != 0) {
                if (busy) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        } else {
            showParamContent = false;
            busy = false;
        }
        boolean notInitConnectingOrWorkout;
        // Collects the cases in which the action panel shows for reasons other than SYNCING or
        // INITIALZING: connected without init, CONNECTING, or SYNCING_WORKOUT.
        if ((dirtyFlags & 0x424L) != 0) {
            if (notInitOrConnecting) {
                notInitConnectingOrWorkout = true;
            } else {
                notInitConnectingOrWorkout = syncingWorkout;
            }
            if ((dirtyFlags & 0x424L) != 0) {
                dirtyFlags |= notInitConnectingOrWorkout ? 0x4000000L : 0x2000000L;
            }
        } else {
            notInitConnectingOrWorkout = false;
        }
        // Bit 0x2000000 (previous result false) or 0x8000 (not SYNCING_WORKOUT) means the SYNCING
        // comparison is still needed by workoutOrSyncing or the panel condition.
        if ((dirtyFlags & 0x2008000L) != 0) {
            syncing = deviceUIState == XossDeviceConstants.DeviceUIState.SYNCING;
        }
        if ((dirtyFlags & 0x200000000L) != 0) {
            initializing = deviceUIState == XossDeviceConstants.DeviceUIState.INITIALZING;
        }
        boolean workoutOrSyncing;
        boolean showStateIndicator;
        // showStateIndicator covers every state counted by busy plus INITIALZING, so CONNECTING
        // and any state outside these hide the indicator; workoutOrSyncing covers SYNCING_WORKOUT
        // and SYNCING and feeds showView6.
        if ((dirtyFlags & 0x404L) != 0) {
            if (syncingWorkout) {
                workoutOrSyncing = true;
            } else {
                workoutOrSyncing = syncing;
            }
            showStateIndicator = busy ? true : initializing;
            if ((dirtyFlags & 0x404L) != 0) {
                dirtyFlags |= workoutOrSyncing ? 0x40000000000L : 0x20000000000L;
            }
        } else {
            workoutOrSyncing = false;
            showStateIndicator = false;
        }
        // Reuses syncing to hold the action-panel condition: true if notInitConnectingOrWorkout
        // holds or the state is SYNCING; when false, bit 0x200000000000 asks for the INITIALZING
        // check.
        if ((dirtyFlags & 0x424L) != 0) {
            if (notInitConnectingOrWorkout) {
                syncing = true;
            }
            if ((dirtyFlags & 0x424L) != 0) {
                dirtyFlags |= syncing ? 0x400000000000L : 0x200000000000L;
            }
        } else {
            syncing = false;
        }
        // Either false result above leaves INITIALZING as the deciding case, so it is compared
        // here.
        if ((dirtyFlags & 0x220000000000L) != 0) {
            initializing = deviceUIState == XossDeviceConstants.DeviceUIState.INITIALZING;
        }
        // Shows mboundView6 in SYNCING, SYNCING_WORKOUT or INITIALZING; for example CONNECTED
        // gives false here while showParamContent is true.
        boolean showView6 = (dirtyFlags & 0x404L) != 0 ? (workoutOrSyncing ? true : initializing) : false;
        if ((dirtyFlags & 0x424L) != 0) {
            // Example: CONNECTED with isDeviceInit false makes notDeviceInit true, so the panel
            // shows; with isDeviceInit true and the state CONNECTED, every term is false and the
            // panel is hidden.
            showActionPanel = syncing ? true : initializing;
        }

        // Background and label change together, so the record button never shows one state's text
        // on the other state's shape.
        if ((dirtyFlags & 0x408L) != 0) {
            ViewBindingAdapter.setBackground(this.btnSync, recordButtonBackground);
            TextViewBindingAdapter.setText(this.btnSync, recordButtonText);
        }
        // Listeners are attached only on a full invalidation; the callbacks resolve the handler at
        // click time, so later passes have nothing to reattach.
        if ((dirtyFlags & 0x400L) != 0) {
            this.btnSync.setOnClickListener(mCallback164);
            this.mboundView12.setOnClickListener(mCallback165);
            this.mboundView15.setOnClickListener(mCallback166);
            this.mboundView18.setOnClickListener(mCallback167);
            this.mboundView23.setOnClickListener(mCallback168);
            this.mboundView25.setOnClickListener(mCallback169);
            this.mboundView26.setOnClickListener(mCallback170);
            this.mboundView8.setOnClickListener(mCallback163);
        }
        // btnSync's visibility takes the boxed isManualMode as it is, while mboundView9 takes the
        // unboxed negation, so a null mode reaches the adapter as null for btnSync but as true for
        // mboundView9.
        if ((dirtyFlags & 0x402L) != 0) {
            DataBindingAdapters.visibility(this.btnSync, isManualMode);
            TextViewBindingAdapter.setText(this.mboundView8, manualModeText);
            DataBindingAdapters.visibility(this.mboundView9, notManualMode);
        }
        // One deviceInit value drives setMatrixEnable on all eight AlphaLinearLayout panels and
        // the visibility of mboundView7, next to the action panel's own condition.
        if ((dirtyFlags & 0x424L) != 0) {
            DataBindingAdapters.visibility(this.deviceActionActionPanel, showActionPanel);
            AlphaLinearLayout.setMatrixEnable(this.mboundView12, deviceInit);
            AlphaLinearLayout.setMatrixEnable(this.mboundView13, deviceInit);
            AlphaLinearLayout.setMatrixEnable(this.mboundView15, deviceInit);
            AlphaLinearLayout.setMatrixEnable(this.mboundView17, deviceInit);
            AlphaLinearLayout.setMatrixEnable(this.mboundView21, deviceInit);
            AlphaLinearLayout.setMatrixEnable(this.mboundView22, deviceInit);
            AlphaLinearLayout.setMatrixEnable(this.mboundView23, deviceInit);
            AlphaLinearLayout.setMatrixEnable(this.mboundView24, deviceInit);
            DataBindingAdapters.visibility(this.mboundView7, deviceInit);
        }
        // These views depend on deviceUIState alone, so they are refreshed only with bit 0x4 or a
        // full rebind.
        if ((dirtyFlags & 0x404L) != 0) {
            DataBindingAdapters.visibility(this.deviceActionTvIndicatorWorkout, syncingWorkout);
            DataBindingAdapters.visibility(this.deviceStateImgIndicator, showStateIndicator);
            DataBindingAdapters.visibility(this.imgStateConnecting, connecting);
            DataBindingAdapters.visibility(this.llParamContent, showParamContent);
            DataBindingAdapters.visibility(this.mboundView6, showView6);
        }
        // The state text depends on both the state and the device type, so a change to either
        // rewrites it.
        if ((dirtyFlags & 0x604L) != 0) {
            DataBindingAdapters.getDeviceStateString(this.deviceStateTv, deviceUIState, deviceTypeValue);
        }
        // mboundView15 gets its visibility from the boxed isAlarEnable, while the switch reflects
        // the unboxed value, so a null flag unchecks it.
        if ((dirtyFlags & 0x410L) != 0) {
            DataBindingAdapters.visibility(this.mboundView15, isAlarEnable);
            CompoundButtonBindingAdapter.setChecked(this.swHeartrateAlert, alarmEnabled);
        }
        // Passes the boxed isPLXDevice directly, so a null value reaches the adapter unchanged.
        if ((dirtyFlags & 0x500L) != 0) {
            DataBindingAdapters.visibility(this.mboundView20, isPLXDevice);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.swStep, stepRecordEnabled);
        }
        // A null maxHrAlert is written as 0.
        if ((dirtyFlags & 0x440L) != 0) {
            DataBindingAdapters.setUserHeartRate(this.txtAlert, maxHrAlertValue, "m");
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the id given to each callback in the constructor; every case copies
        // mActionHandler to a local and calls it only if non-null, so clicks before
        // setActionHandler, or after it is set to null, do nothing.
        switch(sourceId) {
            // Id 2 is the callback attached to btnSync, the record button.
            case 2: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceX2ProActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                // Testing the local copy means a concurrent setActionHandler cannot make the
                // reference null between the test and the call.
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.onRecordBtnClick();
                }
                break;
            }
            // Id 3 comes from mboundView12.
            case 3: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceX2ProActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.onStorageManageClick();
                }
                break;
            }
            // Id 4 comes from mboundView15, whose visibility follows isAlarEnable.
            case 4: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceX2ProActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.onHeartRateAlertSettingClick();
                }
                break;
            }
            // Id 5 comes from the image in mboundView18.
            case 5: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceX2ProActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.onStepsHelpClick();
                }
                break;
            }
            // Id 6 comes from mboundView23.
            case 6: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceX2ProActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.onPersonSettingClick();
                }
                break;
            }
            // Id 7 comes from the RelativeLayout in mboundView25.
            case 7: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceX2ProActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.onGoFirmware();
                }
                break;
            }
            // Id 8 comes from the text view in mboundView26.
            case 8: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceX2ProActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.unBoundDeviceClick();
                }
                break;
            }
            // Id 1 comes from mboundView8, the view showing the manual or auto mode label.
            case 1: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.ble.sensors.xossheartrate.DeviceX2ProActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean actionHandlerJavaLangObjectNull = false;



                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {


                    actionHandler.onRecordModeClick();
                }
                break;
            }
        }
    }
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x400 before any pass
     * runs; bits 0 to 10 follow the mapping below, and higher bits exist only in executeBindings'
     * local copy.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): isStepRecordEnable
        flag 1 (0x2L): isManualMode
        flag 2 (0x4L): deviceUIState
        flag 3 (0x8L): isManualRecording
        flag 4 (0x10L): isAlarEnable
        flag 5 (0x20L): isDeviceInit
        flag 6 (0x40L): maxHrAlert
        flag 7 (0x80L): actionHandler
        flag 8 (0x100L): isPLXDevice
        flag 9 (0x200L): deviceType
        flag 10 (0x400L): invalidate all
    flag mapping end*/

}
