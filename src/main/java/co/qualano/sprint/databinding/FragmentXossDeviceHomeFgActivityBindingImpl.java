/*
 * Binds the device home screen layout to seven inputs: device UI state, name, model, type,
 * firmware version, an action handler and a model utility. Each setter stores its value, raises
 * one dirty bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits, derives visibility, enabled and text values from the inputs, and updates only the view
 * groups whose inputs changed. Clicks go through numbered callback objects into
 * _internalCallbackOnClick, which reads the handler at click time and calls one of its methods.
 * mDirtyFlags is the shared state, and every read or write of it happens under a lock on this
 * object.
 */
package co.qualano.sprint.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.qualano.sprint.R;
import co.qualano.sprint.generated.callback.OnClickListener;
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants;
import co.qualano.sprint.ui.devices.xoss.fg.utils.NewVersionHelper;
import co.qualano.sprint.widget.AlphaLinearLayout;

public class FragmentXossDeviceHomeFgActivityBindingImpl extends FragmentXossDeviceHomeFgActivityBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the six views that are found by id rather than by binding tag to their slots (33 to 38)
     * in the bindings array that the constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipeRefresh, 33);
        sViewsWithIds.put(R.id.ll_device_state, 34);
        sViewsWithIds.put(R.id.device_action_action_panel, 35);
        sViewsWithIds.put(R.id.tv_satellite_expires_in, 36);
        sViewsWithIds.put(R.id.tv_device_firm_ware_version, 37);
        sViewsWithIds.put(R.id.tv_go_firmware_update, 38);
    }

    /**
     * One click forwarder per clickable view, each built with its own source id in the
     * constructor; the id is what _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback18;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Views the superclass does not expose; the number in each name is the slot it is read from in
     * the constructor.
     */
    @NonNull
    private final LinearLayout layout12;
    @NonNull
    private final TextView text13;
    @NonNull
    private final TextView text14;
    @NonNull
    private final TextView text15;
    @NonNull
    private final LinearLayoutCompat layout18;
    @NonNull
    private final AlphaLinearLayout layout21;
    @NonNull
    private final AlphaLinearLayout layout23;
    @NonNull
    private final AlphaLinearLayout layout24;
    @NonNull
    private final AlphaLinearLayout layout25;
    @NonNull
    private final AlphaLinearLayout layout26;
    @NonNull
    private final ImageView icon27;
    @NonNull
    private final AlphaLinearLayout layout28;
    @NonNull
    private final AlphaLinearLayout layout29;
    @NonNull
    private final AlphaLinearLayout layout30;
    @NonNull
    private final AlphaLinearLayout layout31;
    @NonNull
    private final AlphaLinearLayout layout32;
    /**
     * Bit set of pending changes. Bits 0x2 to 0x40 are raised by the setters and 0x80 by
     * invalidateAll; higher bits are added only inside executeBindings. Starting at -1 makes
     * hasPendingBindings report true before the first bind.
     */
    private long mDirtyFlags = -1L;

    public FragmentXossDeviceHomeFgActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 39-entry array with the layout's views, using sViewsWithIds for slots 33 to 38,
        // and hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private FragmentXossDeviceHomeFgActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views the superclass holds as fields, cast in the order its constructor
        // expects. The 0 is the count of observable local fields, which matches onFieldChange
        // never handling one.
        super(bindingComponent, root, 0, (co.qualano.sprint.widget.record.sport.DragStopView) bindings[10]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[34]
                , (co.qualano.sprint.widget.AlphaLinearLayout) bindings[19]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[33]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[22]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[38]
                , (android.widget.Button) bindings[16]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Button) bindings[17]
        );
        // Each view's tag is reset to null once the view is stored, so no layout tag value stays
        // on the views after mapping.
        this.controlDragStopView.setTag(null);
        this.deviceActionHorProgress.setTag(null);
        this.deviceActionSyncContent.setTag(null);
        this.deviceActionTvIndicatorWorkout.setTag(null);
        this.deviceStateImgIndicator.setTag(null);
        this.deviceStateProgress.setTag(null);
        this.deviceStateTv.setTag(null);
        this.imgDevice.setTag(null);
        this.imgOption.setTag(null);
        this.llStorage.setTag(null);
        // Slot 0 holds the layout root; it has no superclass field, so it is kept here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layout12 = (android.widget.LinearLayout) bindings[12];
        this.layout12.setTag(null);
        this.text13 = (android.widget.TextView) bindings[13];
        this.text13.setTag(null);
        this.text14 = (android.widget.TextView) bindings[14];
        this.text14.setTag(null);
        this.text15 = (android.widget.TextView) bindings[15];
        this.text15.setTag(null);
        this.layout18 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[18];
        this.layout18.setTag(null);
        this.layout21 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[21];
        this.layout21.setTag(null);
        this.layout23 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[23];
        this.layout23.setTag(null);
        this.layout24 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[24];
        this.layout24.setTag(null);
        this.layout25 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[25];
        this.layout25.setTag(null);
        this.layout26 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[26];
        this.layout26.setTag(null);
        this.icon27 = (android.widget.ImageView) bindings[27];
        this.icon27.setTag(null);
        this.layout28 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[28];
        this.layout28.setTag(null);
        this.layout29 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[29];
        this.layout29.setTag(null);
        this.layout30 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[30];
        this.layout30.setTag(null);
        this.layout31 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[31];
        this.layout31.setTag(null);
        this.layout32 = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[32];
        this.layout32.setTag(null);
        this.switchAutoSync.setTag(null);
        this.tvDevices.setTag(null);
        this.tvReConnect.setTag(null);
        this.tvStorage.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUpdate.setTag(null);
        // Links the root view to this binding object so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        this.mCallback27 = new co.qualano.sprint.generated.callback.OnClickListener(this, 12);
        this.mCallback16 = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        this.mCallback28 = new co.qualano.sprint.generated.callback.OnClickListener(this, 13);
        this.mCallback25 = new co.qualano.sprint.generated.callback.OnClickListener(this, 10);
        this.mCallback26 = new co.qualano.sprint.generated.callback.OnClickListener(this, 11);
        this.mCallback23 = new co.qualano.sprint.generated.callback.OnClickListener(this, 8);
        this.mCallback19 = new co.qualano.sprint.generated.callback.OnClickListener(this, 4);
        this.mCallback24 = new co.qualano.sprint.generated.callback.OnClickListener(this, 9);
        this.mCallback17 = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        this.mCallback21 = new co.qualano.sprint.generated.callback.OnClickListener(this, 6);
        this.mCallback29 = new co.qualano.sprint.generated.callback.OnClickListener(this, 14);
        this.mCallback20 = new co.qualano.sprint.generated.callback.OnClickListener(this, 5);
        this.mCallback22 = new co.qualano.sprint.generated.callback.OnClickListener(this, 7);
        this.mCallback18 = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        // Sets the full-rebind bit, so the first executeBindings applies every view group,
        // including the one-time listener setup.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the initial -1 before the first bind.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 alone is enough, because every update block in
            // executeBindings tests a mask that includes 0x80.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (237 == variableId) {
            setXossModelUtil((co.qualano.sprint.utils.XossModelUtil) variable);
        } else if (47 == variableId) {
            setDeviceUIState((co.qualano.sprint.ui.devices.xoss.XossDeviceConstants.DeviceUIState) variable);
        } else if (44 == variableId) {
            setDeviceName((java.lang.String) variable);
        } else if (43 == variableId) {
            setDeviceModel((java.lang.String) variable);
        } else if (1 == variableId) {
            setActionHandler((co.qualano.sprint.ui.devices.xoss.fg.device.DeviceHomeFGActionHandler) variable);
        } else if (46 == variableId) {
            setDeviceType((java.lang.Integer) variable);
        } else if (66 == variableId) {
            setFirmwareVersion((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setXossModelUtil(@Nullable co.qualano.sprint.utils.XossModelUtil XossModelUtil) {
        this.mXossModelUtil = XossModelUtil;
    }

    @Override
    public void setDeviceUIState(@Nullable co.qualano.sprint.ui.devices.xoss.XossDeviceConstants.DeviceUIState DeviceUIState) {
        // Bit 0x2 drives most of executeBindings: every mask containing 0x2 (0xaa, 0x82, 0xea,
        // 0xa2) depends on the state.
        this.mDeviceUIState = DeviceUIState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the change under the same id that setVariable uses for this variable.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setDeviceName(@Nullable java.lang.String DeviceName) {
        // Bit 0x4 feeds only the block under mask 0x84: the title and the two formatted help
        // texts.
        this.mDeviceName = DeviceName;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setDeviceModel(@Nullable java.lang.String DeviceModel) {
        // Bit 0x8 feeds the model-name checks and every block under masks 0xaa, 0xea, 0xe8 and
        // 0xa8.
        this.mDeviceModel = DeviceModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.ui.devices.xoss.fg.device.DeviceHomeFGActionHandler ActionHandler) {
        // Bit 0x10 appears in no mask tested by executeBindings, so the rebind changes no view;
        // the click cases read mActionHandler when a click happens.
        this.mActionHandler = ActionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setDeviceType(@Nullable java.lang.Integer DeviceType) {
        // Bit 0x20 feeds the type checks under masks 0xa0, 0xe8 and 0xea, plus the state text
        // under 0xa2.
        this.mDeviceType = DeviceType;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setFirmwareVersion(@Nullable java.lang.String FirmwareVersion) {
        // Bit 0x40 feeds only the data-layout checks under mask 0xe8 and the firmware comparison
        // against "1.10.0".
        this.mFirmwareVersion = FirmwareVersion;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending changes in one pass. Each derived boolean is computed only when its input
     * bits are dirty. Each choice also ORs a branch bit into the local dirtyFlags, and later steps
     * test those bits to decide whether a follow-up check is needed. Because the steps read bits
     * written by earlier steps, reordering them changes results.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the bits and clears them under the lock, so a setter that runs during this pass
        // raises a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the fields once into locals, so a concurrent setter cannot change a value partway
        // through the pass.
        XossDeviceConstants.DeviceUIState deviceUIState = mDeviceUIState;
        String deviceName = mDeviceName;
        String deviceModel = mDeviceModel;
        Integer deviceType = mDeviceType;
        String firmwareVersion = mFirmwareVersion;
        boolean isConnected;
        boolean isConnectionLost;
        boolean notConnectionLost;
        boolean isConnecting;
        boolean isSyncingWorkout;
        boolean isBusy;
        boolean isDfu;
        boolean isSyncingGnss;
        boolean isConnectFail;
        // 0xaa covers state, model, type and the full-rebind bit; isBusy is needed by
        // supportWithState whenever any of them changes, not just the state.
        if ((dirtyFlags & 0xaaL) != 0L) {
            long stateDirty = dirtyFlags & 0x82L;
            if (stateDirty != 0L) {
                // Each flag is a direct comparison with one enum constant; a null state makes all
                // of them false and makes notConnectionLost true.
                isDfu = deviceUIState == XossDeviceConstants.DeviceUIState.DFU;
                isSyncingGnss = deviceUIState == XossDeviceConstants.DeviceUIState.SYNCING_GNSS;
                isConnected = deviceUIState == XossDeviceConstants.DeviceUIState.CONNECTED;
                XossDeviceConstants.DeviceUIState connectionLost = XossDeviceConstants.DeviceUIState.OFFLINE_CONNECTION_LOST;
                isConnectionLost = deviceUIState == connectionLost;
                notConnectionLost = deviceUIState != connectionLost;
                isConnectFail = deviceUIState == XossDeviceConstants.DeviceUIState.CONNECT_FAIL;
                isConnecting = deviceUIState == XossDeviceConstants.DeviceUIState.CONNECTING;
                isSyncingWorkout = deviceUIState == XossDeviceConstants.DeviceUIState.SYNCING_WORKOUT;
                if (stateDirty != 0L) {
                    // These ORs record which branch each flag took. Later lines use the recorded
                    // bits to skip comparisons whose result cannot matter.
                    dirtyFlags |= isConnected ? 549755846656L : 274877923328L;
                }
                if ((dirtyFlags & 0x82L) != 0L) {
                    dirtyFlags |= isConnectionLost ? 134217728L : 67108864L;
                }
                if ((dirtyFlags & 0x82L) != 0L) {
                    dirtyFlags |= notConnectionLost ? 0x800000000000L : 0x400000000000L;
                }
                if ((dirtyFlags & 0x82L) != 0L) {
                    dirtyFlags |= isSyncingWorkout ? 2048L : 1024L;
                }
            } else {
                isConnectFail = false;
                isDfu = false;
                isSyncingGnss = false;
                isConnected = false;
                notConnectionLost = false;
                isConnecting = false;
                isSyncingWorkout = false;
                isConnectionLost = false;
            }
            // Computed even when only model or type changed, because the drag-stop view update at
            // mask 0xaa takes it as an argument.
            isBusy = deviceUIState == XossDeviceConstants.DeviceUIState.BUSY;
        } else {
            isConnectFail = false;
            isDfu = false;
            isSyncingGnss = false;
            isConnected = false;
            notConnectionLost = false;
            isConnecting = false;
            isSyncingWorkout = false;
            isBusy = false;
            isConnectionLost = false;
        }
        boolean showLayout26;
        String nearbyAwakeText;
        String forgetUnpairText;
        // Both help texts format deviceName as the only argument into string resources, and they
        // are rebuilt only when the name or the full-rebind bit is dirty.
        if ((dirtyFlags & 0x84L) != 0L) {
            Resources resources = text13.getResources();
            Object[] formatArgs = new Object[1];
            // Reset here and set for real only under mask 0xe8 further down; its view is updated
            // only under that same mask, so the two stay in step.
            showLayout26 = false;
            formatArgs[0] = deviceName;
            nearbyAwakeText = resources.getString(R.string.ensure_that_your_1_s_is_nearby_and_awake, formatArgs);
            forgetUnpairText = text14.getResources()
                    .getString(R.string.forget_unpair_your_1_s_on_phone_bluetooth, deviceName);
        } else {
            showLayout26 = false;
            nearbyAwakeText = null;
            forgetUnpairText = null;
        }
        int deviceTypeValue;
        boolean isType13;
        boolean isType16;
        boolean notType17;
        if ((dirtyFlags & 0xeaL) != 0L) {
            // A null deviceType unboxes to 0, which matches none of the type numbers tested below.
            deviceTypeValue = ViewDataBinding.safeUnbox(deviceType);
            long typeDirty = dirtyFlags & 0xa0L;
            if (typeDirty != 0L) {
                isType13 = deviceTypeValue == 13;
                notType17 = deviceTypeValue != 17;
                if (typeDirty != 0L) {
                    dirtyFlags |= notType17 ? 0x2000000L : 0x1000000L;
                }
            } else {
                notType17 = false;
                isType13 = false;
            }
            if ((dirtyFlags & 0xe8L) != 0L) {
                isType16 = deviceTypeValue == 16;
                if ((dirtyFlags & 0xe8L) != 0L) {
                    dirtyFlags |= isType16 ? 0x200000L : 0x100000L;
                }
                if ((dirtyFlags & 0xe8L) != 0L) {
                    dirtyFlags |= isType16 ? 0x20000000L : 0x10000000L;
                }
            } else {
                isType16 = false;
            }
        } else {
            deviceTypeValue = 0;
            notType17 = false;
            isType16 = false;
            isType13 = false;
        }
        long reconnectDirty = dirtyFlags & 0x82L;
        boolean connectedOrSyncingGnss;
        boolean lostOrConnectFail;
        if (reconnectDirty != 0L) {
            connectedOrSyncingGnss = isConnected || isSyncingGnss;
            lostOrConnectFail = isConnectionLost || isConnectFail;
            if (reconnectDirty != 0L) {
                dirtyFlags |= lostOrConnectFail ? 0x80000L : 0x40000L;
            }
        } else {
            connectedOrSyncingGnss = false;
            lostOrConnectFail = false;
        }
        // holds "syncing" first and becomes "syncing or connected" below
        boolean syncingOrConnected = (dirtyFlags & 0x4000000400L) != 0L
                && deviceUIState == XossDeviceConstants.DeviceUIState.SYNCING;
        boolean showLayout29 = (dirtyFlags & 0x2000000L) != 0L && deviceTypeValue != 26;
        // Valid only if the "not connection lost" branch bit was set, so this is true when the
        // state is neither OFFLINE nor OFFLINE_CONNECTION_LOST.
        boolean notDisconnected = (dirtyFlags & 0x800000000000L) != 0L
                && deviceUIState != XossDeviceConstants.DeviceUIState.OFFLINE;
        boolean isModelN11;
        boolean isModelN6;
        // Model names are matched case-insensitively, and a null model matches nothing. Each
        // comparison runs only when the type-16 branch bit asks for it.
        if ((dirtyFlags & 0x20200000L) != 0L) {
            long n11Dirty = dirtyFlags & 0x20000000L;
            if (n11Dirty != 0L) {
                isModelN11 = deviceModel != null && deviceModel.equalsIgnoreCase("n11");
                if (n11Dirty != 0L) {
                    dirtyFlags |= isModelN11 ? 0x2000000000L : 0x1000000000L;
                }
            } else {
                isModelN11 = false;
            }
            long n6Dirty = dirtyFlags & 0x200000L;
            if (n6Dirty != 0L) {
                isModelN6 = deviceModel != null && deviceModel.equalsIgnoreCase("n6");
                if (n6Dirty != 0L) {
                    dirtyFlags |= isModelN6 ? 0x200000000L : 0x100000000L;
                }
            } else {
                isModelN6 = false;
            }
        } else {
            isModelN6 = false;
            isModelN11 = false;
        }
        long syncDirty = dirtyFlags & 0x82L;
        boolean syncingOrWorkout;
        if (syncDirty != 0L) {
            syncingOrWorkout = isSyncingWorkout || syncingOrConnected;
            if (isConnected) {
                syncingOrConnected = true;
            }
            // A lost connection forces notDisconnected false, so the storage chain below starts
            // from false for that state.
            if (!notConnectionLost) {
                notDisconnected = false;
            }
            if (syncDirty != 0L) {
                dirtyFlags |= syncingOrWorkout ? 36028797018963968L : 18014398509481984L;
            }
            if ((dirtyFlags & 0x82L) != 0L) {
                dirtyFlags |= syncingOrConnected ? 8388608L : 4194304L;
            }
            if ((dirtyFlags & 0x82L) != 0L) {
                dirtyFlags |= notDisconnected ? 0x800000000L : 0x400000000L;
            }
        } else {
            notDisconnected = false;
            syncingOrConnected = false;
            syncingOrWorkout = false;
        }
        // layout29 stays hidden when the type was not rebound this pass or the type is 17.
        if ((dirtyFlags & 0xa0L) == 0L || !notType17) {
            showLayout29 = false;
        }
        boolean modelN11OrN12 = (dirtyFlags & 0x1000000000L) != 0L && deviceModel != null
                && deviceModel.equalsIgnoreCase("n12");
        boolean showReconnect = (dirtyFlags & 0x40000L) != 0L
                && deviceUIState == XossDeviceConstants.DeviceUIState.OFFLINE;
        boolean modelN6OrN8 = (dirtyFlags & 0x100000000L) != 0L && deviceModel != null
                && deviceModel.equalsIgnoreCase("n8");
        long activeDirty = dirtyFlags & 0x82L;
        boolean activeState;
        boolean showHorProgress;
        if (activeDirty != 0L) {
            // activeState is true for CONNECTED, SYNCING or SYNCING_WORKOUT. The progress bar
            // shows for SYNCING, SYNCING_WORKOUT or SYNCING_GNSS.
            activeState = syncingOrConnected || isSyncingWorkout;
            showHorProgress = syncingOrWorkout || isSyncingGnss;
            if (activeDirty != 0L) {
                dirtyFlags |= activeState ? 131584L : 65792L;
            }
        } else {
            activeState = false;
            showHorProgress = false;
        }
        boolean notConnectFail = (dirtyFlags & 0x800000000L) != 0L
                && deviceUIState != XossDeviceConstants.DeviceUIState.CONNECT_FAIL;
        long connectFailDirty = dirtyFlags & 0x82L;
        if (connectFailDirty != 0L) {
            if (lostOrConnectFail) {
                showReconnect = true;
            }
            if (!notDisconnected) {
                notConnectFail = false;
            }
            if (connectFailDirty != 0L) {
                dirtyFlags |= notConnectFail ? 0x80000000L : 0x40000000L;
            }
        } else {
            notConnectFail = false;
            showReconnect = false;
        }
        // Without the type-16 branch bit the n6/n8 result is discarded, because the model only
        // matters for type 16.
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (isModelN6) {
                modelN6OrN8 = true;
            }
        } else {
            modelN6OrN8 = false;
        }
        // Folds n11 into the n12 result and records the branch bit that decides whether n13 must
        // still be compared.
        long n12Dirty = dirtyFlags & 0x20000000L;
        if (n12Dirty != 0L) {
            if (isModelN11) {
                modelN11OrN12 = true;
            }
            if (n12Dirty != 0L) {
                dirtyFlags |= modelN11OrN12 ? 0x20000000000000L : 0x10000000000000L;
            }
        } else {
            modelN11OrN12 = false;
        }
        long busyDirty = dirtyFlags & 0x82L;
        boolean enableLayout30;
        boolean activeOrBusy;
        if (busyDirty != 0L) {
            // GNSS syncing enables layout30 and shows the state indicator, but does not count as
            // activeState.
            enableLayout30 = activeState || isSyncingGnss;
            activeOrBusy = activeState || isBusy;
            if (busyDirty != 0L) {
                dirtyFlags |= activeOrBusy ? 562949953421312L : 281474976710656L;
            }
        } else {
            enableLayout30 = false;
            activeOrBusy = false;
        }
        // Third link: showStorage ends up true unless the state is OFFLINE,
        // OFFLINE_CONNECTION_LOST, CONNECT_FAIL or BUSY. For example, CONNECTING passes every link
        // and shows tvStorage.
        boolean showStorage = (dirtyFlags & 0x80000000L) != 0L
                && deviceUIState != XossDeviceConstants.DeviceUIState.BUSY;
        boolean modelN11ToN13 = (dirtyFlags & 0x10000000000000L) != 0L && deviceModel != null
                && deviceModel.equalsIgnoreCase("n13");
        long storageDirty = dirtyFlags & 0x82L;
        if (storageDirty != 0L) {
            // A failed earlier link clears showStorage, which also decides showLayout18 through
            // the bit recorded next.
            if (!notConnectFail) {
                showStorage = false;
            }
            if (storageDirty != 0L) {
                dirtyFlags |= showStorage ? 0x20000000000L : 0x10000000000L;
            }
        } else {
            showStorage = false;
        }
        long n13Dirty = dirtyFlags & 0x20000000L;
        if (n13Dirty != 0L) {
            if (modelN11OrN12) {
                modelN11ToN13 = true;
            }
            if (n13Dirty != 0L) {
                dirtyFlags |= modelN11ToN13 ? 0x200000000000L : 0x100000000000L;
            }
        } else {
            modelN11ToN13 = false;
        }
        // layout18 follows tvStorage but is also hidden in DFU; DFU therefore shows tvStorage and
        // tvUpdate while hiding layout18.
        boolean showLayout18 = (dirtyFlags & 0x20000000000L) != 0L
                && deviceUIState != XossDeviceConstants.DeviceUIState.DFU;
        boolean modelN11ToN14 = (dirtyFlags & 0x100000000000L) != 0L && deviceModel != null
                && deviceModel.equalsIgnoreCase("n14");
        long indicatorDirty = dirtyFlags & 0x82L;
        // The indicator image shows for CONNECTED, SYNCING, SYNCING_WORKOUT, BUSY or SYNCING_GNSS.
        boolean showStateIndicator = indicatorDirty != 0L && (activeOrBusy || isSyncingGnss);
        if (indicatorDirty == 0L || !showStorage) {
            showLayout18 = false;
        }
        if ((dirtyFlags & 0x20000000L) != 0L) {
            if (modelN11ToN13) {
                modelN11ToN14 = true;
            }
        } else {
            modelN11ToN14 = false;
        }
        // Any model from n11 to n14 counts only for type 16. For example, type 16 with model "N12"
        // keeps this true, while the same model with type 13 is forced false.
        long n14Dirty = dirtyFlags & 0xe8L;
        if (n14Dirty != 0L) {
            if (!isType16) {
                modelN11ToN14 = false;
            }
            if (n14Dirty != 0L) {
                dirtyFlags |= modelN11ToN14 ? 0x80000000000L : 0x40000000000L;
            }
        } else {
            modelN11ToN14 = false;
        }
        // The n6/n8 path is reached only when the n11 to n14 path failed, and it also requires
        // type 16.
        long n8Dirty = dirtyFlags & 0x40000000000L;
        if (n8Dirty != 0L) {
            if (!isType16) {
                modelN6OrN8 = false;
            }
            if (n8Dirty != 0L) {
                dirtyFlags |= modelN6OrN8 ? 0x8000000000000L : 0x4000000000000L;
            }
        } else {
            modelN6OrN8 = false;
        }
        boolean newerFirmware = (dirtyFlags & 0x8000000000000L) != 0L
                && NewVersionHelper.compareVersion(firmwareVersion, "1.10.0") == 1;
        long firmwareDirty = dirtyFlags & 0x40000000000L;
        boolean n8WithNewerFirmware;
        if (firmwareDirty != 0L) {
            n8WithNewerFirmware = modelN6OrN8 && newerFirmware;
            if (firmwareDirty != 0L) {
                dirtyFlags |= n8WithNewerFirmware ? 0x2000L : 0x1000L;
            }
        } else {
            n8WithNewerFirmware = false;
        }
        if ((dirtyFlags & 0x2000L) != 0L) {
            newerFirmware = NewVersionHelper.compareVersion(firmwareVersion, "1.10.0") == 1;
        }
        // Keeps newerFirmware only when the n6/n8-with-firmware result held, so a firmware match
        // alone on another model cannot show layout26.
        if ((dirtyFlags & 0x40000000000L) == 0L || !n8WithNewerFirmware) {
            newerFirmware = false;
        }
        long dataLayerDirty = dirtyFlags & 0xe8L;
        if (dataLayerDirty != 0L) {
            // Example: type 16 with model "n12" shows layout26 through the first term. Type 16
            // with model "N8" shows it only when compareVersion returns 1, and any other type
            // hides it.
            showLayout26 = modelN11ToN14 || newerFirmware;
        }
        if ((dirtyFlags & 0xaaL) != 0L) {
            // Gets busy state, type, model and the number 13; its effect is defined in
            // DataBindingAdapters.
            DataBindingAdapters.supportWithState(this.controlDragStopView, isBusy, deviceTypeValue, 13, deviceModel);
        }
        // Applies every state-driven visibility and enabled flag together, so they always reflect
        // the same snapshot of deviceUIState.
        if ((dirtyFlags & 0x82L) != 0L) {
            DataBindingAdapters.visibility(this.deviceActionHorProgress, showHorProgress);
            DataBindingAdapters.visibility(this.deviceActionSyncContent, isConnected);
            DataBindingAdapters.visibility(this.deviceActionTvIndicatorWorkout, isSyncingWorkout);
            DataBindingAdapters.visibility(this.deviceStateImgIndicator, showStateIndicator);
            DataBindingAdapters.visibility(this.deviceStateProgress, isConnecting);
            AlphaLinearLayout.setMatrixEnable(this.llStorage, isConnected);
            DataBindingAdapters.visibility(this.layout12, isConnectionLost);
            DataBindingAdapters.visibility(this.text15, isConnectFail);
            DataBindingAdapters.visibility(this.layout18, showLayout18);
            AlphaLinearLayout.setMatrixEnable(this.layout21, isConnected);
            AlphaLinearLayout.setMatrixEnable(this.layout23, isConnected);
            AlphaLinearLayout.setMatrixEnable(this.layout24, isConnected);
            AlphaLinearLayout.setMatrixEnable(this.layout25, isConnected);
            // Unlike its neighbours, layout26 stays enabled while GNSS data syncs, and layout30
            // stays enabled in the syncing states as well.
            AlphaLinearLayout.setMatrixEnable(this.layout26, connectedOrSyncingGnss);
            DataBindingAdapters.setRotateAnimate(this.icon27, isSyncingGnss);
            AlphaLinearLayout.setMatrixEnable(this.layout28, isConnected);
            AlphaLinearLayout.setMatrixEnable(this.layout29, isConnected);
            AlphaLinearLayout.setMatrixEnable(this.layout30, enableLayout30);
            AlphaLinearLayout.setMatrixEnable(this.layout32, isConnected);
            this.switchAutoSync.setEnabled(isConnected);
            DataBindingAdapters.visibility(this.tvReConnect, showReconnect);
            DataBindingAdapters.visibility(this.tvStorage, showStorage);
            DataBindingAdapters.visibility(this.tvUpdate, isDfu);
        }
        // Mask 0xa2 refreshes the state text when either the state or the type changes, since both
        // are passed.
        if ((dirtyFlags & 0xa2L) != 0L) {
            DataBindingAdapters.getDeviceStateString(this.deviceStateTv, deviceUIState, deviceTypeValue);
        }
        // Icon and layout28 depend on type and model only, so a state change alone does not touch
        // them.
        if ((dirtyFlags & 0xa8L) != 0L) {
            DataBindingAdapters.setDeviceIcon(this.imgDevice, deviceTypeValue, deviceModel, null);
            DataBindingAdapters.setDeviceItemVisible(this.layout28, deviceTypeValue, 10, deviceModel);
        }
        // Runs only under the full-rebind bit, which in practice means the pass after the
        // constructor or an explicit invalidateAll; the listeners set here stay attached between
        // passes.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.imgOption.setOnClickListener(mCallback17);
            this.llStorage.setOnClickListener(mCallback20);
            DataBindingAdapters.setLinkText(this.text15, true);
            this.layout23.setOnClickListener(mCallback21);
            this.layout24.setOnClickListener(mCallback22);
            this.layout25.setOnClickListener(mCallback23);
            this.icon27.setOnClickListener(mCallback24);
            this.layout28.setOnClickListener(mCallback25);
            this.layout29.setOnClickListener(mCallback26);
            this.layout30.setOnClickListener(mCallback27);
            this.layout31.setOnClickListener(mCallback28);
            this.layout32.setOnClickListener(mCallback29);
            this.tvDevices.setOnClickListener(mCallback16);
            this.tvReConnect.setOnClickListener(mCallback18);
            this.tvUpdate.setOnClickListener(mCallback19);
        }
        // Texts are set only when the name or the full-rebind bit is dirty; the title shows the
        // raw name.
        if ((dirtyFlags & 0x84L) != 0L) {
            TextViewBindingAdapter.setText(this.text13, nearbyAwakeText);
            TextViewBindingAdapter.setText(this.text14, forgetUnpairText);
            TextViewBindingAdapter.setText(this.tvTitle, deviceName);
        }
        if (dataLayerDirty != 0L) {
            DataBindingAdapters.supportDataLayoutCheck(this.layout23, firmwareVersion, deviceTypeValue, 21, deviceModel);
            DataBindingAdapters.supportDataLayoutCheck(this.layout24, firmwareVersion, deviceTypeValue, 26, deviceModel);
            DataBindingAdapters.visibility(this.layout26, showLayout26);
        }
        if ((dirtyFlags & 0xa0L) != 0L) {
            DataBindingAdapters.visibility(this.layout25, isType13);
            DataBindingAdapters.visibility(this.layout29, showLayout29);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // Dispatches on the source id fixed in the constructor; each case copies mActionHandler
        // once and calls one handler method.
        switch (sourceId) {
            // Click on layout30.
            case 12: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.device.DeviceHomeFGActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean ActionHandlerJavaLangObjectNull = false;


                // A null handler turns the click into a no-op instead of throwing; this pattern
                // repeats in every case.
                ActionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (ActionHandlerJavaLangObjectNull) {


                    actionHandler.onGoFirmware();
                }
                break;
            }
            // Click on tvDevices.
            case 1: {
                // localize variables for thread safety
                // actionHandler != null
                boolean ActionHandlerJavaLangObjectNull = false;
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.device.DeviceHomeFGActionHandler actionHandler = mActionHandler;


                ActionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (ActionHandlerJavaLangObjectNull) {


                    actionHandler.openNavigationPanel();
                }
                break;
            }
            // Click on layout31.
            case 13: {
                // localize variables for thread safety
                // actionHandler != null
                boolean ActionHandlerJavaLangObjectNull = false;
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.device.DeviceHomeFGActionHandler actionHandler = mActionHandler;


                ActionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (ActionHandlerJavaLangObjectNull) {


                    actionHandler.onGoManualBook();
                }
                break;
            }
            // Click on layout28.
            case 10: {
                // localize variables for thread safety
                // actionHandler != null
                boolean ActionHandlerJavaLangObjectNull = false;
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.device.DeviceHomeFGActionHandler actionHandler = mActionHandler;


                ActionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (ActionHandlerJavaLangObjectNull) {


                    actionHandler.onGoMap();
                }
                break;
            }
            // Click on layout29.
            case 11: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.device.DeviceHomeFGActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean ActionHandlerJavaLangObjectNull = false;


                ActionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (ActionHandlerJavaLangObjectNull) {


                    actionHandler.onGoSettings();
                }
                break;
            }
            // Click on layout25, which is visible only for type 13.
            case 8: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.device.DeviceHomeFGActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean ActionHandlerJavaLangObjectNull = false;


                ActionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (ActionHandlerJavaLangObjectNull) {


                    actionHandler.onGoRouteBook();
                }
                break;
            }
            // Click on tvUpdate, which is visible only in the DFU state.
            case 4: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.device.DeviceHomeFGActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean ActionHandlerJavaLangObjectNull = false;


                ActionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (ActionHandlerJavaLangObjectNull) {


                    actionHandler.onGoDfuFirmware();
                }
                break;
            }
            // Click on icon27, which spins while GNSS data syncs.
            case 9: {
                // localize variables for thread safety
                // actionHandler != null
                boolean ActionHandlerJavaLangObjectNull = false;
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.device.DeviceHomeFGActionHandler actionHandler = mActionHandler;


                ActionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (ActionHandlerJavaLangObjectNull) {


                    actionHandler.syncGNSSDataManually();
                }
                break;
            }
            // Click on imgOption.
            case 2: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.device.DeviceHomeFGActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean ActionHandlerJavaLangObjectNull = false;


                ActionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (ActionHandlerJavaLangObjectNull) {


                    actionHandler.showOptionMenu();
                }
                break;
            }
            // Click on layout23.
            case 6: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.device.DeviceHomeFGActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean ActionHandlerJavaLangObjectNull = false;


                ActionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (ActionHandlerJavaLangObjectNull) {


                    actionHandler.onGoDataLayer();
                }
                break;
            }
            // Click on layout32.
            case 14: {
                // localize variables for thread safety
                // actionHandler != null
                boolean ActionHandlerJavaLangObjectNull = false;
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.device.DeviceHomeFGActionHandler actionHandler = mActionHandler;


                ActionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (ActionHandlerJavaLangObjectNull) {


                    actionHandler.onGoSupport();
                }
                break;
            }
            // Click on llStorage.
            case 5: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.device.DeviceHomeFGActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean ActionHandlerJavaLangObjectNull = false;


                ActionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (ActionHandlerJavaLangObjectNull) {


                    actionHandler.onGoStorage();
                }
                break;
            }
            // Click on layout24.
            case 7: {
                // localize variables for thread safety
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.device.DeviceHomeFGActionHandler actionHandler = mActionHandler;
                // actionHandler != null
                boolean ActionHandlerJavaLangObjectNull = false;


                ActionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (ActionHandlerJavaLangObjectNull) {


                    actionHandler.onGoXKeyLayout();
                }
                break;
            }
            // Click on tvReConnect, shown for offline, lost and failed connection states.
            case 3: {
                // localize variables for thread safety
                // actionHandler != null
                boolean ActionHandlerJavaLangObjectNull = false;
                // actionHandler
                co.qualano.sprint.ui.devices.xoss.fg.device.DeviceHomeFGActionHandler actionHandler = mActionHandler;


                ActionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (ActionHandlerJavaLangObjectNull) {


                    actionHandler.connect();
                }
                break;
            }
        }
    }
}
