/*
 * Binds a device home screen's views to five values (UI state, model, type, name and an action
 * handler) and forwards taps on its items to that handler. Each setter stores its value, sets one
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the lock and updates only the views whose inputs changed. Almost all visibility and enabled
 * flags come from the single DeviceUIState value; the name drives the offline texts and title, and
 * the model and type drive the logo, the state text and the map item's visibility. Clicks go from
 * numbered OnClickListener objects built in the constructor to _internalCallbackOnClick, which
 * picks the handler method by that number.
 */
package co.qualano.sprint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.qualano.sprint.R;
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants;

/**
 * Implements the callback listener interface so that each OnClickListener built with this binding
 * and a number reaches _internalCallbackOnClick with that number as sourceId.
 */
public class FragmentXossDeviceHomeSgActivityBindingImpl extends FragmentXossDeviceHomeSgActivityBinding implements co.qualano.sprint.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included binding layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding
     * expression. Their slots, 32 to 37, come after the tagged views in slots 0 to 31.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each slot number must match the index the private constructor reads. For example,
        // swipeRefresh lands in slot 32 and is cast to SwipeRefreshLayout for the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 32);
        sViewsWithIds.put(R.id.ll_device_state, 33);
        sViewsWithIds.put(R.id.device_action_action_panel, 34);
        sViewsWithIds.put(R.id.tv_satellite_expires_in, 35);
        sViewsWithIds.put(R.id.tv_device_firm_ware_version, 36);
        sViewsWithIds.put(R.id.tv_go_firmware_update, 37);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    /**
     * Shown only in OFFLINE_CONNECTION_LOST; the two texts below it are formatted from the device
     * name.
     */
    @NonNull
    private final android.widget.LinearLayout mOfflineLayout;
    /**
     * Refilled from a string resource, with the device name as format argument, whenever the name
     * changes or everything is invalidated.
     */
    @NonNull
    private final android.widget.TextView mOfflineTipTv;
    @NonNull
    private final android.widget.TextView mOfflineForgetTv;
    /**
     * Shown only in CONNECT_FAIL; setLinkText is applied to it once, on the full rebind.
     */
    @NonNull
    private final android.widget.TextView mConnectFailTv;
    /**
     * Visible only when showActions holds, meaning the state is not connection lost, offline,
     * connect fail, busy or DFU.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mActionsLayout;
    /**
     * This item and the device info, data layer, route book, map, settings and support items get
     * isConnected through setMatrixEnable, so their enabled look follows the CONNECTED state
     * alone.
     */
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mStorageItem;
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mDeviceInfoItem;
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mDataLayerItem;
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mRouteBookItem;
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mMapItem;
    /**
     * Enabled when CONNECTED or SYNCING_GNSS, so it stays enabled while its own sync runs.
     */
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mGnssItem;
    /**
     * Rotated through setRotateAnimate while SYNCING_GNSS; a tap here starts a manual GNSS sync
     * through source 9.
     */
    @NonNull
    private final android.widget.ImageView mSyncImage;
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mSettingsItem;
    /**
     * Enabled whenever activeOrSyncingGnss holds, which covers CONNECTED, SYNCING, SYNCING_WORKOUT
     * and SYNCING_GNSS.
     */
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mFirmwareItem;
    /**
     * Receives only a click listener; no state-driven enabled or visibility binding touches it.
     */
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mManualItem;
    @NonNull
    private final co.qualano.sprint.widget.AlphaLinearLayout mSupportItem;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mGoFirmwareListener;
    /**
     * Each listener is final and built once in the constructor. Because the object never changes,
     * it is attached to its view only on the full rebind (bit 0x40).
     */
    @Nullable
    private final android.view.View.OnClickListener mGoManualBookListener;
    @Nullable
    private final android.view.View.OnClickListener mShowOptionMenuListener;
    @Nullable
    private final android.view.View.OnClickListener mGoSupportListener;
    @Nullable
    private final android.view.View.OnClickListener mSyncGnssListener;
    @Nullable
    private final android.view.View.OnClickListener mGoStorageListener;
    @Nullable
    private final android.view.View.OnClickListener mOpenNavigationListener;
    @Nullable
    private final android.view.View.OnClickListener mGoMapListener;
    @Nullable
    private final android.view.View.OnClickListener mGoSettingsListener;
    @Nullable
    private final android.view.View.OnClickListener mGoDfuFirmwareListener;
    @Nullable
    private final android.view.View.OnClickListener mGoDataLayerListener;
    @Nullable
    private final android.view.View.OnClickListener mGoRouteBookListener;
    @Nullable
    private final android.view.View.OnClickListener mConnectListener;

    /**
     * mapBindings walks the inflated root and fills an array of 38 slots: the tagged views in 0 to
     * 31 plus the id-only views listed in sViewsWithIds.
     */
    public FragmentXossDeviceHomeSgActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private FragmentXossDeviceHomeSgActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which matches
        // onFieldChange having no live case. The casts must follow the superclass constructor's
        // parameter order; a slot holding another view type fails the cast at inflation.
        super(bindingComponent, root, 0
                , (co.qualano.sprint.widget.record.sport.DragStopView) bindings[10]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[33]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[32]
                , (android.widget.Switch) bindings[22]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[37]
                , (android.widget.Button) bindings[16]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Button) bindings[17]
        );
        // Clearing each tag removes the marker mapBindings used to find the view. The id-only
        // views in slots 32 to 37 are not cleared here.
        this.controlDragStopView.setTag(null);
        this.deviceActionHorProgress.setTag(null);
        this.deviceActionSyncContent.setTag(null);
        this.deviceActionTvIndicatorWorkout.setTag(null);
        this.deviceStateImgIndicator.setTag(null);
        this.deviceStateProgress.setTag(null);
        this.deviceStateTv.setTag(null);
        this.imgDevice.setTag(null);
        this.imgOption.setTag(null);
        // Views with no field in the superclass are kept in this class's own final fields, read
        // from the same array.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mOfflineLayout = (android.widget.LinearLayout) bindings[12];
        this.mOfflineLayout.setTag(null);
        this.mOfflineTipTv = (android.widget.TextView) bindings[13];
        this.mOfflineTipTv.setTag(null);
        this.mOfflineForgetTv = (android.widget.TextView) bindings[14];
        this.mOfflineForgetTv.setTag(null);
        this.mConnectFailTv = (android.widget.TextView) bindings[15];
        this.mConnectFailTv.setTag(null);
        this.mActionsLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[18];
        this.mActionsLayout.setTag(null);
        this.mStorageItem = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[19];
        this.mStorageItem.setTag(null);
        this.mDeviceInfoItem = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[21];
        this.mDeviceInfoItem.setTag(null);
        this.mDataLayerItem = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[23];
        this.mDataLayerItem.setTag(null);
        this.mRouteBookItem = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[24];
        this.mRouteBookItem.setTag(null);
        this.mMapItem = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[25];
        this.mMapItem.setTag(null);
        this.mGnssItem = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[26];
        this.mGnssItem.setTag(null);
        this.mSyncImage = (android.widget.ImageView) bindings[27];
        this.mSyncImage.setTag(null);
        this.mSettingsItem = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[28];
        this.mSettingsItem.setTag(null);
        this.mFirmwareItem = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[29];
        this.mFirmwareItem.setTag(null);
        this.mManualItem = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[30];
        this.mManualItem.setTag(null);
        this.mSupportItem = (co.qualano.sprint.widget.AlphaLinearLayout) bindings[31];
        this.mSupportItem.setTag(null);
        this.switchAutoSync.setTag(null);
        this.tvDevices.setTag(null);
        this.tvReConnect.setTag(null);
        this.tvStorage.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUpdate.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mGoFirmwareListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 11);
        // These numbers are the sourceId values _internalCallbackOnClick switches on. For example,
        // 3 belongs to mConnectListener, which is set on tvReConnect and leads to connect().
        mGoDataLayerListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 6);
        mShowOptionMenuListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 2);
        mGoManualBookListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 12);
        mSyncGnssListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 9);
        mGoStorageListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 5);
        mOpenNavigationListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 1);
        mGoSupportListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 13);
        mGoMapListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 8);
        mGoDfuFirmwareListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 4);
        mGoSettingsListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 10);
        mGoRouteBookListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 7);
        mConnectListener = new co.qualano.sprint.generated.callback.OnClickListener(this, 3);
        // Runs last, after every view and listener field is assigned, so the first executeBindings
        // finds all of them set.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing into them. 0x40 alone is enough because every mask
     * tested in executeBindings includes 0x40, so every update block runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set, including bits a setter raised after the last
     * executeBindings took its snapshot.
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
     * Dispatches by variable id. An unknown id returns false and changes nothing, while a value of
     * the wrong type for a known id fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            setDeviceUIState((co.qualano.sprint.ui.devices.xoss.XossDeviceConstants.DeviceUIState) variable);
        } else if (43 == variableId) {
            setDeviceModel((java.lang.String) variable);
        } else if (1 == variableId) {
            setActionHandler((co.qualano.sprint.ui.devices.xoss.sg.device.DeviceHomeSGActionHandler) variable);
        } else if (46 == variableId) {
            setDeviceType((java.lang.Integer) variable);
        } else if (44 == variableId) {
            setDeviceName((java.lang.String) variable);
        } else if (66 == variableId) {
            setFirmwareVersion((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 joins 0x40 in the mask 0x41 that guards nearly every view update. The id passed to
     * notifyPropertyChanged is the same one setVariable maps to this setter.
     */
    @Override
    public void setDeviceUIState(@Nullable co.qualano.sprint.ui.devices.xoss.XossDeviceConstants.DeviceUIState DeviceUIState) {
        this.mDeviceUIState = DeviceUIState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Bit 0x2 feeds mask 0x42 (map item visibility) and mask 0x4a (device logo).
     */
    @Override
    public void setDeviceModel(@Nullable java.lang.String DeviceModel) {
        this.mDeviceModel = DeviceModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is tested by no block in executeBindings. The handler is read at click time instead,
     * so a new handler takes effect on the next tap without any view update.
     */
    @Override
    public void setActionHandler(@Nullable co.qualano.sprint.ui.devices.xoss.sg.device.DeviceHomeSGActionHandler ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x8 feeds mask 0x49 (state text) and mask 0x4a (logo); both read the value unboxed under
     * mask 0x4b.
     */
    @Override
    public void setDeviceType(@Nullable java.lang.Integer DeviceType) {
        this.mDeviceType = DeviceType;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Bit 0x10 feeds mask 0x50, which refreshes both offline texts and the title.
     */
    @Override
    public void setDeviceName(@Nullable java.lang.String DeviceName) {
        this.mDeviceName = DeviceName;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setFirmwareVersion(@Nullable java.lang.String FirmwareVersion) {
        this.mFirmwareVersion = FirmwareVersion;
    }

    /**
     * No observable fields are registered (the constructor passed 0), so every call reports no
     * change and starts no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    /**
     * Bits from 0x80 upward are written only to the local dirtyFlags copy, to record which branch
     * each derived boolean took. A later term such as isNotOffline is evaluated only when the bit
     * for its preceding term is set, which reproduces the short-circuit of an && chain.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter running meanwhile sets its
        // bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works on one set of values, even if a
        // setter changes a field during it.
        XossDeviceConstants.DeviceUIState deviceUIState = mDeviceUIState;
        java.lang.String deviceModel = mDeviceModel;
        java.lang.Integer deviceType = mDeviceType;
        java.lang.String deviceName = mDeviceName;
        boolean isConnectionLost = false;
        boolean isBusy = false;
        boolean isNotConnectionLost = false;
        boolean isSyncingGnss = false;
        boolean isConnectFail = false;
        boolean isConnecting = false;
        boolean isSyncingWorkout = false;
        boolean isConnected = false;
        boolean isDfu = false;
        int deviceTypeUnboxed = 0;
        boolean isA2Model = false;
        java.lang.String ensureNearbyText = null;
        java.lang.String forgetUnpairText = null;

        // Mask 0x49 covers a change of state, type or the full rebind.
        if ((dirtyFlags & 0x49L) != 0) {
            // A null state makes every == test false and every != test true. Traced through the
            // chain below, null still gives isReachable, showStorage and showActions as true, so
            // the storage text and the action panel are shown.
            if ((dirtyFlags & 0x41L) != 0) {
                isConnectionLost = deviceUIState == XossDeviceConstants.DeviceUIState.OFFLINE_CONNECTION_LOST;
                isBusy = deviceUIState == XossDeviceConstants.DeviceUIState.BUSY;
                isDfu = deviceUIState == XossDeviceConstants.DeviceUIState.DFU;
                isNotConnectionLost = deviceUIState != XossDeviceConstants.DeviceUIState.OFFLINE_CONNECTION_LOST;
                isSyncingGnss = deviceUIState == XossDeviceConstants.DeviceUIState.SYNCING_GNSS;
                isConnectFail = deviceUIState == XossDeviceConstants.DeviceUIState.CONNECT_FAIL;
                isConnecting = deviceUIState == XossDeviceConstants.DeviceUIState.CONNECTING;
                isSyncingWorkout = deviceUIState == XossDeviceConstants.DeviceUIState.SYNCING_WORKOUT;
                isConnected = deviceUIState == XossDeviceConstants.DeviceUIState.CONNECTED;
            }
            if ((dirtyFlags & 0x41L) != 0) {
                // Records the branch taken by isConnectionLost as 0x4000000 or 0x2000000.
                if (isConnectionLost) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                // 0x1000000 marks "not connection lost" and later lets isNotOffline be evaluated.
                if (isNotConnectionLost) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                // 0x200 marks "not syncing workout" and is one of the two bits that let isSyncing
                // be evaluated.
                if (isSyncingWorkout) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x41L) != 0) {
                // Each branch sets two bits. 0x20000, from the not-connected branch, is the other
                // bit isSyncing accepts.
                if (isConnected) {
                        dirtyFlags |= 0x44000L;
                }
                else {
                        dirtyFlags |= 0x22000L;
                }
            }
        }
        // safeUnbox turns a null type into 0. Mask 0x4b covers both consumers: the state text
        // under 0x49 and the logo under 0x4a.
        if ((dirtyFlags & 0x4bL) != 0) {
            deviceTypeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(deviceType);
        }
        // A null model leaves isA2Model false, so the map item's visibility flag is false until a
        // model arrives.
        if ((dirtyFlags & 0x42L) != 0) {
            // The comparison with the A2 model string ignores case.
            java.lang.String a2Model = co.qualano.sprint.utils.XossModelUtil.XossNAVSerial.A2.getModel();
            if (deviceModel != null) {
                isA2Model = deviceModel.equalsIgnoreCase(a2Model);
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Each text takes deviceName as its format argument and is built from the resources of
            // the view that will show it.
            ensureNearbyText = mOfflineTipTv.getResources().getString(R.string.ensure_that_your_1_s_is_nearby_and_awake, deviceName);
            forgetUnpairText = mOfflineForgetTv.getResources().getString(R.string.forget_unpair_your_1_s_on_phone_bluetooth, deviceName);
        }
        boolean showReconnect = false;
        boolean gnssEnabled = false;
        if ((dirtyFlags & 0x41L) != 0) {
            // Reconnect is offered in OFFLINE_CONNECTION_LOST and CONNECT_FAIL; the GNSS item is
            // enabled in CONNECTED and SYNCING_GNSS.
            showReconnect = isConnectionLost || isConnectFail;
            gnssEnabled = isConnected || isSyncingGnss;
        }
        // Evaluated only when 0x200 or 0x20000 is set, that is, when the state is not
        // SYNCING_WORKOUT or not CONNECTED. SYNCING is neither, so after a state change this
        // equals a plain test for SYNCING; without one it stays false.
        boolean isSyncing = (dirtyFlags & 0x20200L) != 0 && deviceUIState == XossDeviceConstants.DeviceUIState.SYNCING;
        // Evaluated only behind 0x1000000, so it is true only when the state is neither
        // OFFLINE_CONNECTION_LOST nor OFFLINE.
        boolean isNotOffline = (dirtyFlags & 0x1000000L) != 0 && deviceUIState != XossDeviceConstants.DeviceUIState.OFFLINE;
        boolean syncingOrSyncingWorkout = false;
        boolean connectedOrSyncing = false;
        boolean isReachable = false;
        // Each derived boolean here writes one of two branch bits. For example, isReachable true
        // sets 0x1000, which lets isNotConnectFail be evaluated next.
        if ((dirtyFlags & 0x41L) != 0) {
            syncingOrSyncingWorkout = isSyncingWorkout || isSyncing;
            connectedOrSyncing = isConnected || isSyncing;
            isReachable = isNotConnectionLost && isNotOffline;
            dirtyFlags |= syncingOrSyncingWorkout ? 0x40000000L : 0x20000000L;
            dirtyFlags |= connectedOrSyncing ? 0x400000L : 0x200000L;
            dirtyFlags |= isReachable ? 0x1000L : 0x800L;
        }
        boolean isActive = false;
        boolean showSyncProgress = false;
        if ((dirtyFlags & 0x41L) != 0) {
            // isActive covers CONNECTED, SYNCING and SYNCING_WORKOUT. showSyncProgress covers
            // SYNCING, SYNCING_WORKOUT and SYNCING_GNSS.
            isActive = connectedOrSyncing || isSyncingWorkout;
            showSyncProgress = syncingOrSyncingWorkout || isSyncingGnss;
            dirtyFlags |= isActive ? 0x100L : 0x80L;
        }
        // Gated by 0x1000, so it is false whenever the device is not reachable.
        boolean isNotConnectFail = (dirtyFlags & 0x1000L) != 0 && deviceUIState != XossDeviceConstants.DeviceUIState.CONNECT_FAIL;
        boolean reachableWithoutFailure = false;
        if ((dirtyFlags & 0x41L) != 0) {
            // For CONNECTED: reachable is true, not connect fail is true, so the result is true
            // and 0x10000000 is set.
            reachableWithoutFailure = isReachable && isNotConnectFail;
            dirtyFlags |= reachableWithoutFailure ? 0x10000000L : 0x8000000L;
        }
        boolean activeOrSyncingGnss = false;
        if ((dirtyFlags & 0x41L) != 0) {
            activeOrSyncingGnss = isActive || isSyncingGnss;
            dirtyFlags |= activeOrSyncingGnss ? 0x10000L : 0x8000L;
        }
        // Gated by 0x10000000. For BUSY: reachable without failure is true, this is false, so
        // showStorage becomes false and the storage text hides.
        boolean isNotBusy = (dirtyFlags & 0x10000000L) != 0 && deviceUIState != XossDeviceConstants.DeviceUIState.BUSY;
        boolean showStorage = false;
        if ((dirtyFlags & 0x41L) != 0) {
            showStorage = reachableWithoutFailure && isNotBusy;
            dirtyFlags |= showStorage ? 0x100000L : 0x80000L;
        }
        // The state indicator shows when the device is active, syncing GNSS or busy.
        boolean showStateIndicator = (dirtyFlags & 0x41L) != 0 && (activeOrSyncingGnss || isBusy);
        // Gated by 0x100000 from showStorage. For DFU, showStorage is true but this is false, so
        // the action panel hides while tvUpdate shows.
        boolean isNotDfu = (dirtyFlags & 0x100000L) != 0 && deviceUIState != XossDeviceConstants.DeviceUIState.DFU;
        // the action panel additionally hides while a firmware update runs
        boolean showActions = (dirtyFlags & 0x41L) != 0 && showStorage && isNotDfu;

        // Runs only when the state changed or on the full rebind; the model, type and name blocks
        // below are independent of it.
        if ((dirtyFlags & 0x41L) != 0) {
            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.controlDragStopView, isBusy);
            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.deviceActionHorProgress, showSyncProgress);
            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.deviceActionSyncContent, isConnected);
            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.deviceActionTvIndicatorWorkout, isSyncingWorkout);
            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.deviceStateImgIndicator, showStateIndicator);
            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.deviceStateProgress, isConnecting);
            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.mOfflineLayout, isConnectionLost);
            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.mConnectFailTv, isConnectFail);
            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.mActionsLayout, showActions);
            co.qualano.sprint.widget.AlphaLinearLayout.setMatrixEnable(this.mStorageItem, isConnected);
            co.qualano.sprint.widget.AlphaLinearLayout.setMatrixEnable(this.mDeviceInfoItem, isConnected);
            co.qualano.sprint.widget.AlphaLinearLayout.setMatrixEnable(this.mDataLayerItem, isConnected);
            co.qualano.sprint.widget.AlphaLinearLayout.setMatrixEnable(this.mRouteBookItem, isConnected);
            co.qualano.sprint.widget.AlphaLinearLayout.setMatrixEnable(this.mMapItem, isConnected);
            co.qualano.sprint.widget.AlphaLinearLayout.setMatrixEnable(this.mGnssItem, gnssEnabled);
            co.qualano.sprint.databinding.DataBindingAdapters.setRotateAnimate(this.mSyncImage, isSyncingGnss);
            co.qualano.sprint.widget.AlphaLinearLayout.setMatrixEnable(this.mSettingsItem, isConnected);
            co.qualano.sprint.widget.AlphaLinearLayout.setMatrixEnable(this.mFirmwareItem, activeOrSyncingGnss);
            co.qualano.sprint.widget.AlphaLinearLayout.setMatrixEnable(this.mSupportItem, isConnected);
            // The auto-sync switch is enabled only in CONNECTED.
            this.switchAutoSync.setEnabled(isConnected);
            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.tvReConnect, showReconnect);
            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.tvStorage, showStorage);
            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.tvUpdate, isDfu);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The state text depends on both the state and the unboxed type, hence mask 0x49.
            co.qualano.sprint.databinding.DataBindingAdapters.getDeviceStateString(this.deviceStateTv, deviceUIState, deviceTypeUnboxed);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // The logo depends on both type and model, hence mask 0x4a.
            co.qualano.sprint.databinding.DataBindingAdapters.setWithDeviceLogo(this.imgDevice, deviceTypeUnboxed, deviceModel);
        }
        // Listeners and the link text never change, so this block runs only on the full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.imgOption.setOnClickListener(mShowOptionMenuListener);
            co.qualano.sprint.databinding.DataBindingAdapters.setLinkText(this.mConnectFailTv, true);
            this.mStorageItem.setOnClickListener(mGoStorageListener);
            this.mDataLayerItem.setOnClickListener(mGoDataLayerListener);
            this.mRouteBookItem.setOnClickListener(mGoRouteBookListener);
            this.mMapItem.setOnClickListener(mGoMapListener);
            this.mSyncImage.setOnClickListener(mSyncGnssListener);
            this.mSettingsItem.setOnClickListener(mGoSettingsListener);
            this.mFirmwareItem.setOnClickListener(mGoFirmwareListener);
            this.mManualItem.setOnClickListener(mGoManualBookListener);
            this.mSupportItem.setOnClickListener(mGoSupportListener);
            this.tvDevices.setOnClickListener(mOpenNavigationListener);
            this.tvReConnect.setOnClickListener(mConnectListener);
            this.tvUpdate.setOnClickListener(mGoDfuFirmwareListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mOfflineTipTv, ensureNearbyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mOfflineForgetTv, forgetUnpairText);
            // The title takes deviceName directly, while the two offline texts take the formatted
            // strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, deviceName);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Visibility comes from the A2 check alone and is set separately from the item's
            // enabled state under 0x41.
            co.qualano.sprint.databinding.DataBindingAdapters.visibility(this.mMapItem, isA2Model);
        }
    }

    /**
     * Each case copies mActionHandler into a local so the null check and the call use the same
     * object. A null handler drops the tap, and an unlisted sourceId does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 5: {
                co.qualano.sprint.ui.devices.xoss.sg.device.DeviceHomeSGActionHandler actionHandler = mActionHandler;
                boolean hasActionHandler = false;

                hasActionHandler = (actionHandler) != (null);
                if (hasActionHandler) {

                    actionHandler.onGoStorage();
                }
                break;
            }
            case 6: {
                co.qualano.sprint.ui.devices.xoss.sg.device.DeviceHomeSGActionHandler actionHandler = mActionHandler;
                boolean hasActionHandler = false;

                hasActionHandler = (actionHandler) != (null);
                if (hasActionHandler) {

                    actionHandler.onGoDataLayer();
                }
                break;
            }
            case 8: {
                co.qualano.sprint.ui.devices.xoss.sg.device.DeviceHomeSGActionHandler actionHandler = mActionHandler;
                boolean hasActionHandler = false;

                hasActionHandler = (actionHandler) != (null);
                if (hasActionHandler) {

                    actionHandler.onGoMap();
                }
                break;
            }
            case 12: {
                co.qualano.sprint.ui.devices.xoss.sg.device.DeviceHomeSGActionHandler actionHandler = mActionHandler;
                boolean hasActionHandler = false;

                hasActionHandler = (actionHandler) != (null);
                if (hasActionHandler) {

                    actionHandler.onGoManualBook();
                }
                break;
            }
            // Source 2 comes from imgOption.
            case 2: {
                co.qualano.sprint.ui.devices.xoss.sg.device.DeviceHomeSGActionHandler actionHandler = mActionHandler;
                boolean hasActionHandler = false;

                hasActionHandler = (actionHandler) != (null);
                if (hasActionHandler) {

                    actionHandler.showOptionMenu();
                }
                break;
            }
            // Source 9 comes from mSyncImage.
            case 9: {
                co.qualano.sprint.ui.devices.xoss.sg.device.DeviceHomeSGActionHandler actionHandler = mActionHandler;
                boolean hasActionHandler = false;

                hasActionHandler = (actionHandler) != (null);
                if (hasActionHandler) {

                    actionHandler.syncGNSSDataManually();
                }
                break;
            }
            // Source 1 comes from tvDevices.
            case 1: {
                co.qualano.sprint.ui.devices.xoss.sg.device.DeviceHomeSGActionHandler actionHandler = mActionHandler;
                boolean hasActionHandler = false;

                hasActionHandler = (actionHandler) != (null);
                if (hasActionHandler) {

                    actionHandler.openNavigationPanel();
                }
                break;
            }
            // Source 3 comes from tvReConnect, which is visible only in OFFLINE_CONNECTION_LOST or
            // CONNECT_FAIL.
            case 3: {
                co.qualano.sprint.ui.devices.xoss.sg.device.DeviceHomeSGActionHandler actionHandler = mActionHandler;
                boolean hasActionHandler = false;

                hasActionHandler = (actionHandler) != (null);
                if (hasActionHandler) {

                    actionHandler.connect();
                }
                break;
            }
            case 13: {
                co.qualano.sprint.ui.devices.xoss.sg.device.DeviceHomeSGActionHandler actionHandler = mActionHandler;
                boolean hasActionHandler = false;

                hasActionHandler = (actionHandler) != (null);
                if (hasActionHandler) {

                    actionHandler.onGoSupport();
                }
                break;
            }
            case 7: {
                co.qualano.sprint.ui.devices.xoss.sg.device.DeviceHomeSGActionHandler actionHandler = mActionHandler;
                boolean hasActionHandler = false;

                hasActionHandler = (actionHandler) != (null);
                if (hasActionHandler) {

                    actionHandler.onGoRouteBook();
                }
                break;
            }
            case 10: {
                co.qualano.sprint.ui.devices.xoss.sg.device.DeviceHomeSGActionHandler actionHandler = mActionHandler;
                boolean hasActionHandler = false;

                hasActionHandler = (actionHandler) != (null);
                if (hasActionHandler) {

                    actionHandler.onGoSettings();
                }
                break;
            }
            case 11: {
                co.qualano.sprint.ui.devices.xoss.sg.device.DeviceHomeSGActionHandler actionHandler = mActionHandler;
                boolean hasActionHandler = false;

                hasActionHandler = (actionHandler) != (null);
                if (hasActionHandler) {

                    actionHandler.onGoFirmware();
                }
                break;
            }
            // Source 4 comes from tvUpdate, which is visible only in DFU.
            case 4: {
                co.qualano.sprint.ui.devices.xoss.sg.device.DeviceHomeSGActionHandler actionHandler = mActionHandler;
                boolean hasActionHandler = false;

                hasActionHandler = (actionHandler) != (null);
                if (hasActionHandler) {

                    actionHandler.onGoDfuFirmware();
                }
                break;
            }
        }
    }
    /**
     * Bits 0x1 to 0x10 belong to the five setters that raise flags, and 0x40 requests a rebind of
     * everything. The all-ones initial value is replaced by 0x40 when the constructor calls
     * invalidateAll. Every access after construction holds the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
