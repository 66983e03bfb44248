/*
 * Home screen fragment for one paired device type. It reads the stored connected address, builds
 * its own presenter and binds a view model and an action handler to the layout. When a connection
 * is reported, it binds a SyncServiceConnection, and the attached SyncManager reads the device's
 * file list; refreshWorkoutList then keeps only the files not yet synced. Sync status and progress
 * callbacks update adapter items and a running count of unsynced files. setUiSyncStatus switches
 * the sync button, spinner and labels between five states. The view model is stored as the sync
 * manager's tag, so a later instance for the same manager name and address picks it up again.
 */
package co.qualano.sprint.ui.devices.xoss.fg;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.adapter.sprint.XossGWorkoutAdapter;
import co.qualano.sprint.databinding.FragmentXossGBinding;
import co.qualano.sprint.databinding.sprint.DeviceSyncItem;
import co.qualano.sprint.databinding.sprint.XossGHomeViewModel;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.kernel.account.UserProfile;
import co.qualano.sprint.model.sprint.impl.FirmwareModelFactory;
import co.qualano.sprint.model.sprint.impl.XossGHomeModelImpl;
import co.qualano.sprint.presenter.sprint.SprintHomePresenter;
import co.qualano.sprint.presenter.sprint.impl.XossGHomePresenterImpl;
import co.qualano.sprint.service.XossSyncService;
import co.qualano.sprint.ui.account.sns.SnsActivity;
import co.qualano.sprint.ui.dagger.DaggerFragment;
import co.qualano.sprint.ui.devices.search.SearchDeviceActivity;
import co.qualano.sprint.ui.devices.update.UpdateDeviceIntroActivity;
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants;
import co.qualano.sprint.ui.devices.xoss.fg.setting.XossDeviceFGSettingEntryActivity;
import co.qualano.sprint.ui.history.HistoryActivity;
import co.qualano.sprint.ui.sprint.SprintFirmwareUpdateWarningUI;
import co.qualano.sprint.ui.tool.PDFActivity;
import co.qualano.sprint.ui.tool.permission.BluetoothPermissionDialog;
import co.qualano.sprint.ui.tool.permission.PermissionConstants;
import co.qualano.sprint.utils.SensorEnableUtil;
import co.qualano.sprint.utils.event.BundleWrapper;
import co.qualano.sprint.utils.event.FirebaseEventUtils;
import co.qualano.sprint.utils.ui.DialogUtil;
import co.qualano.sprint.view.IPermissionInspector;
import co.qualano.sprint.view.sprint.SprintHomeView;
import co.qualano.sprint.widget.BadgeView;
import co.qualano.sprint.widget.ChoiceBottomSheetFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorvodex.lib.core.db.WorkoutContentProvider;

import analytics.AnalyticsEvents;
import app.util.FileUriUtils;
import filesync.FileSyncUtils;
import app.ble.AppStorageHelper;
import app.workout.db.WorkoutDao;
import ble.ymodem.CommandFrame;

import im.evrolio.lib.devices.api.SmartDevice;
import im.evrolio.lib.devices.core.sync.DeviceFileStatus;
import im.evrolio.lib.devices.core.sync.FitDeviceFile;
import im.evrolio.lib.devices.core.sync.DeviceFile;
import im.evrolio.lib.devices.core.sync.SyncListener;
import im.evrolio.lib.devices.core.sync.SyncedCountListener;
import im.evrolio.lib.devices.core.sync.SyncServiceConnection;
import im.evrolio.lib.devices.core.sync.SyncManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * xoss-g
 */
@Deprecated
public class XossDeviceHomeUI
        extends DaggerFragment
        implements SprintHomeView,
        SyncListener,
        SyncServiceConnection.AttachListener,
        AccountManager.AccountManagerListener,
        SyncedCountListener {

    /**
     * Injected, but onViewCreated replaces it with an XossGHomePresenterImpl built for this
     * fragment's device type, so every later call goes to that instance.
     */
    @Inject
    SprintHomePresenter presenter;

    /**
     * Supplies the user id and profile. This fragment registers as its listener in initView and
     * unregisters in onDestroy.
     */
    @Inject
    AccountManager accountManager;

    UserProfile userProfile;
    float scrollX;
    float scrollY;

    /**
     * Set in onCreateView. Every view update below goes through it, so the UI methods assume the
     * view exists.
     */
    private FragmentXossGBinding binding;
    private XossGHomeViewModel viewModel;
    /**
     * Stays null until refreshWorkoutList first gets a non-empty file list, which is why callers
     * null-check it.
     */
    private XossGWorkoutAdapter workoutAdapter;

    // for result
    private static final int SELECT_FILE = 1;
    /**
     * Request codes that onActivityResult dispatches on. A settings result triggers nothing, and a
     * result other than RESULT_OK is dropped for every code.
     */
    private static final int REQUEST_SPRINT_DEVICE = 2;
    private static final int REQUEST_SPRINT_SETTINGS = 3;
    private static final int REQUEST_SPRINT_HISTRORY = 4;
    private static final int REQUEST_ENABLE_BLUETOOTH = 5;

    /**
     * The last full file list, from the device read or from the memory screen's result.
     * clickMemory passes it on and needs it non-empty.
     */
    private List<FitDeviceFile> files;
    private final static int REQUEST_MEMORY_FILE = 6;

    //try to update Ui
    private int noSyncCount;
    private int syncFailedCount;
    /**
     * True from the moment the attached sync manager starts reading its file list until onReadFile
     * arrives. While it is set, isAvailable blocks the sync and memory actions with a loading
     * toast.
     */
    private boolean isReadFilesing;
    /**
     * UI states for setUiSyncStatus. SYNC_NOT has no case of its own and is drawn by the default
     * branch.
     */
    private final int SYNC_NOT = 0;
    private final int SYNC_START = 1;
    private final int SYNC_ABORT = 2;
    private final int SYNC_LOADING = 3;
    private final int SYNC_DISCONNECT = 4;
    /**
     * Taken first from the stored device entry, then overwritten by every status callback for this
     * type. It is passed to the settings and update screens.
     */
    private String deviceName;
    /**
     * Kept only when the fragment has no arguments bundle. A bundle without the key makes getInt
     * return 0 instead.
     */
    private int deviceType = 16;

    /**
     * Stores the type under EXTRA_DEVICE_TYPE, which onViewCreated reads back before anything else
     * is set up.
     */
    public static XossDeviceHomeUI newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("EXTRA_DEVICE_TYPE", type);
        XossDeviceHomeUI fragment = new XossDeviceHomeUI();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * One connection per device address. initSyncHelper keeps it when the address matches and
     * replaces it otherwise.
     */
    private SyncServiceConnection syncHelper;

    /**
     * Set when a device comes back from the search screen and cleared on connect state 8. While it
     * is set, state 4 shows the connect-failure toast and returns before unbinding anything.
     */
    private boolean isConnecting;
    final long[] mHints = new long[3];
    /**
     * Built in initView and started on ivLoading in the SYNC_LOADING state. The null check there
     * covers calls made before initView.
     */
    private RotateAnimation mRotateAnimation;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_xoss_g, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The device type has to be read first, because the address lookup, the presenter's
        // firmware model and the sync manager name all depend on it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            deviceType = bundle.getInt("EXTRA_DEVICE_TYPE");
        }
        String address = AppStorageHelper.getConnectedAddressByType(deviceType);
        // A computer connected before the page opened sends no status to it: its name comes
        // from its stored entry, for the screens the page opens.
        SmartDevice stored = AppStorageHelper.getDeviceProvider().getDeviceByAddress(address);
        deviceName = stored != null ? stored.getName() : null;

        // The presenter is built here, before initView, because initView and every action handler
        // call it (isConnected, getAddress, etc.).
        presenter = new XossGHomePresenterImpl(this, new XossGHomeModelImpl(getContext()), FirmwareModelFactory.getModel(deviceType));
        presenter.setDeviceType(deviceType);
        presenter.setAddress(address);

        initView(address);

        // Runs after initView has registered this fragment as an account listener and created the
        // view model that refreshUserProfile needs.
        accountManager.initProfile(getContext());
    }

    /**
     * Returns false, and opens the warning screen with both flags, when either the app or the
     * firmware version check reports too low; otherwise returns true.
     */
    private boolean checkVersion() {
        boolean forceAppVersion = presenter.isAppVersionTooLower();
        boolean forceFirmwareVersion = presenter.isFirmwareVersionTooLower();
        if (forceAppVersion || forceFirmwareVersion) {
            forceStop(forceAppVersion, forceFirmwareVersion);
            return false;
        }
        return true;
    }

    @Override
    public void onDeviceStatus(byte status) {
        // Only this one status byte produces a toast; every other value is ignored.
        if (status == (byte) 0xAC) {
            toast(R.string.device_motioning);
        }
    }

    @Override
    public void onDeviceStatus(SmartDevice device, int connectState, int disconnectReason) {
        // Callbacks for devices of another type are dropped, so they never change this screen's
        // name, status or sync binding.
        if (device.getType() != deviceType) {
            return;
        }
        deviceName = device.getName();
        // The raw connect state goes into the view model before the switch. States other than 1,
        // 2, 8 and 4 only update it.
        viewModel.setDeviceStatus(connectState);
        switch (connectState) {
            case 1:
                viewModel.setMemoryInfo("");
                break;
            case 2:
                // State 2 swaps the sync button for the spinner while the file list is still to
                // come.
                dismissLoadingDialog();
                setUiSyncStatus(SYNC_LOADING);
                break;
            case 8:
                // State 8 ends the pending connect attempt and makes sure the sync helper targets
                // this address. It binds only when no manager is attached yet;
                // onAttachedToSyncManager then starts the file read. If a manager is already
                // attached, only the dialog is closed.
                isConnecting = false;
                initSyncHelper(device.getAddress());
                SyncManager syncManager = syncHelper != null ? syncHelper.getSyncManager() : null;
                if (syncManager == null) {
                    initSyncHelper(device.getAddress());
                    syncHelper.bind(getContext());
                } else {
                    dismissLoadingDialog();
                }
                break;
            case 4:
                dismissLoadingDialog();
                // State 4 empties the list and shows the disconnected button.
                if (workoutAdapter != null) {
                    workoutAdapter.clear();
                }
                setUiSyncStatus(SYNC_DISCONNECT);
                // After a connect attempt from the search screen, only the failure toast is shown,
                // and the sync helper, memory text and syncing flag are left untouched.
                if (isConnecting) {
                    toast(R.string.device_sprint_home_toast_connect_fail);
                    return;
                }
                // For an ordinary disconnect, the sync service is unbound and the memory text and
                // syncing flag go back to their disconnected values.
                if (syncHelper != null) {
                    syncHelper.unbind(getContext(), false);
                }
                viewModel.setMemoryInfo(getString(R.string.str_xoss_g_disconnect));
                viewModel.setSyncing(false);
                break;
        }
    }

    /**
     * Returns null for null input, which refreshWorkoutList treats as an empty list. Otherwise
     * each element is cast to FitDeviceFile, so any other DeviceFile subtype throws
     * ClassCastException. The result is a new ArrayList.
     */
    private List<FitDeviceFile> fileToFitFile(List<DeviceFile> deviceFiles) {
        if (deviceFiles == null) {
            return null;
        }
        List<FitDeviceFile> fitDeviceFiles = new ArrayList<>();
        for (DeviceFile file : deviceFiles) {
            fitDeviceFiles.add((FitDeviceFile) file);
        }
        return fitDeviceFiles;
    }


    /**
     * The chosen device comes back in onActivityResult under REQUEST_SPRINT_DEVICE as the
     * EXTRA_DEVICE parcelable.
     */
    private void gotoSearch() {
        Intent intent = new Intent(getActivity(), SearchDeviceActivity.class);
        intent.putExtra("EXTRA_DEVICE_TYPE", deviceType);
        startActivityForResult(intent, REQUEST_SPRINT_DEVICE);
    }


    /**
     * Returns early when the existing helper is already keyed to this address, so repeated state-8
     * callbacks don't rebuild it. A helper for another address is unbound before being replaced.
     * This only constructs the connection; callers must call bind.
     */
    private void initSyncHelper(String address) {
        String currentKey = syncHelper != null ? syncHelper.getDeviceKey() : "";
        if (syncHelper != null) {
            if (currentKey.equals(address)) {
                return;
            }
            syncHelper.unbind(getContext(), false);
        }
        ComponentName service = new ComponentName(getActivity(), XossSyncService.class);
        syncHelper = new SyncServiceConnection(service, address,
                XossDeviceConstants.Companion.getSyncManagerName(deviceType), null, this);
    }

    /**
     * Protected factory, called once, when refreshWorkoutList first needs an adapter.
     */
    protected XossGWorkoutAdapter createDeviceSyncAdapter() {
        return new XossGWorkoutAdapter();
    }

    private void initView(String address) {
        accountManager.registerAccountManagerListener(this);
        refreshUserProfile();

        binding.rvWorkouts.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvWorkouts.setNestedScrollingEnabled(false);
        // Reuses the view model that onAttachedToSyncManager stored as the manager's tag for this
        // name and address, so sync state shown by a previous instance carries over; a new one is
        // created only when none is stored.
        viewModel = (XossGHomeViewModel) SyncServiceConnection.getSyncManagerTag(XossDeviceConstants.Companion.getSyncManagerName(deviceType), address);
        if (viewModel == null) {
            viewModel = new XossGHomeViewModel();
        }
        viewModel.setShowStravaTip(false);
        viewModel.setAddress(address);
        // The syncing flag comes from the service-wide state for this manager name and address,
        // not from this fragment.
        viewModel.setSyncing(SyncServiceConnection.isSynchronisingFor(XossDeviceConstants.Companion.getSyncManagerName(deviceType), address));
        // The sync index defaults to 1 only when unset; a value on a reused view model is kept.
        viewModel.setSyncIndex(viewModel.getSyncIndex() == null ? 1 : viewModel.getSyncIndex());
        // Initial status is 2 when a device of this type is stored as connected and 4 otherwise.
        // The memory text always starts at the disconnected string until setMemoryInfo runs.
        viewModel.setDeviceStatus(AppStorageHelper.isConnectedType(deviceType) ? 2 : 4);
        viewModel.setMemoryInfo(getString(R.string.str_xoss_g_disconnect));
        viewModel.setDeviceType(deviceType);

        binding.setViewModel(viewModel);
        // The layout calls these methods through the binding's actionHandler variable.
        binding.setActionHandler(new SprintHomeActionHandler() {

            @Override
            public void finish() {

            }

            @Override
            public void goConnectStrava() {
                Intent intent = new Intent(getActivity(), SnsActivity.class);
                intent.putExtra("Param_type", 1);
                startActivity(intent);
            }

            @Override
            public void disconnect() {
                // Does nothing unless the presenter reports a connection, so no confirmation
                // dialog appears while disconnected.
                if (!presenter.isConnected()) {
                    return;
                }
                AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.device_sprint_home_message_disconnect)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // On confirm, a sync in progress is aborted before
                                // presenter.disconnect runs, and the disconnect is then logged
                                // with the user id and the view model's title.
                                if (presenter != null) {
                                    if (getSyncManager() != null) {
                                        if (getSyncManager().isSynchronising()) {
                                            getSyncManager().abort();
                                        }
                                    }
                                    presenter.disconnect();

                                    FirebaseEventUtils.Companion.getInstance().send(
                                            AnalyticsEvents.DEVICE_DISCONNECT,
                                            (new BundleWrapper())
                                                    .putValue("user_id", AccountManager.getInstance().getUserId())
                                                    .putValue("device_type", viewModel.getTitle())
                                    );
                                }
                            }
                        })
                        .show();
                DialogUtil.adjustDialogGravityCenter(dialog);
            }

            @Override
            public void openNavigationPanel() {
                // Sends the open_drawer message and also asks the account manager for a fresh
                // profile, which comes back through the account listener callbacks.
                sendMessage(R.id.open_drawer);
                accountManager.requestUserProfile();
            }

            @Override
            public void showManual() {
                Intent intent = new Intent(getContext(), PDFActivity.class);
                intent.putExtra(PDFActivity.PARAM_FILE_NAME, viewModel.getManualName());
                intent.putExtra(PDFActivity.PARAM_FILE_TITLE, getString(R.string.device_sprint_home_product_manual));
                startActivity(intent);
            }

            @Override
            public void sync() {
                // isAvailable returns true when the action must be blocked and has already shown
                // the reason as a toast. Only when it returns false does the confirmation, with
                // the unsynced record count, appear.
                if (isAvailable()) {
                    return;
                }
                AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.device_sprint_home_title_synchronize)
                        .setMessage(getString(R.string.device_sprint_home_message_synchronize, viewModel.getUnsyncedRecords()))
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                syncAll();
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                DialogUtil.adjustDialogGravityCenter(dialog);
            }

            @Override
            public void syncOrAbort() {
                // The button's current label picks the mode. The mine_workouts label is set by the
                // SYNC_DISCONNECT and default (SYNC_NOT) states, and in those states the tap opens
                // workout history.
                if (binding.btnSync.getText().equals(getResources().getString(R.string.mine_workouts))) {
                    startActivity(new Intent(getActivity(), HistoryActivity.class));
                } else {
                    // Otherwise it needs a connected address and an attached manager. It then
                    // toggles between abortAll and sync and flips the button to offer the opposite
                    // action.
                    if (!AppStorageHelper.isConnectedAddress(getAddress())) {
                        return;
                    }
                    if (getSyncManager() == null) {
                        return;
                    }
                    if (getSyncManager().isSynchronising()) {
                        getSyncManager().abortAll();
                        setUiSyncStatus(SYNC_START);
                    } else {
                        getSyncManager().sync();
                        setUiSyncStatus(SYNC_ABORT);
                    }
                }
            }

            @Override
            public void clickSettingBtn() {
                // Requests the battery level before opening settings. The settings result is
                // received, but its branch in onActivityResult does nothing.
                presenter.requestBattery();
                Intent i = new Intent(getActivity(), XossDeviceFGSettingEntryActivity.class);
                i.putExtra("EXTRA_DEVICE_ADDRESS", getAddress());
                i.putExtra("EXTRA_DEVICE_TYPE", deviceType);
                i.putExtra("EXTRA_DEVICE_NAME", deviceName);
                startActivityForResult(i, REQUEST_SPRINT_SETTINGS);
            }

            @Override
            public void clickMemory() {
                // Blocked with a toast unless connected, not reading files, and attached to an
                // idle manager.
                if (isAvailable()) {
                    return;
                }
                // Passes the file list and the last totals from setMemoryInfo. The edited list
                // comes back under REQUEST_MEMORY_FILE; an empty or unread list gets the no-record
                // toast instead.
                if (files != null && files.size() > 0) {
                    Intent intent = new Intent(getActivity(), XossDeviceMemoryUI.class);
                    intent.putParcelableArrayListExtra("file_list", (ArrayList<? extends Parcelable>) files);
                    intent.putExtra("EXTRA_DEVICE_ADDRESS", getAddress());
                    intent.putExtra("total_memory", total);
                    intent.putExtra("remaining_memory", remaining);
                    intent.putExtra("EXTRA_DEVICE_MANAGER_NAME", XossDeviceConstants.Companion.getSyncManagerName(deviceType));
                    startActivityForResult(intent, REQUEST_MEMORY_FILE);
                } else {
                    toast(R.string.str_no_workout_record);
                }
            }

            @Override
            public void searchSprint() {
                String[] permission;
                // From Android 12 (S) the Bluetooth-only permission set is requested; earlier
                // versions also need location, which Bluetooth scanning required there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permission = PermissionConstants.PERMISSIONS_BLUETOOTH_REQUIRED_S;
                } else {
                    permission = PermissionConstants.PERMISSIONS_LOCATION_BLUETOOTH_REQUIRED;
                }

                boolean isGranted = XossDeviceHomeUI.this.checkAndRequestPermissionsWithRationale(permission, new IPermissionInspector.PermissionRationaleCallback() {
                    @Override
                    public void onRequestRationale(IPermissionInspector.PermissionRationaleConfirmCallback confirmCallback) {
                        // The rationale is a bottom sheet. Confirming dismisses it and continues
                        // the permission request; the negative button only dismisses it.
                        BluetoothPermissionDialog.INSTANCE.show(XossDeviceHomeUI.this.getParentFragmentManager(), new ChoiceBottomSheetFragment.ChoiceBottomSheetFragmentActionHandler() {
                            @Override
                            public void onPositiveBtnClick(BottomSheetDialogFragment fragment) {
                                fragment.dismiss();
                                confirmCallback.onRequestRationaleConfirmed();
                            }
                            @Override
                            public void onNegativeBtnClick(BottomSheetDialogFragment fragment) {
                                fragment.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onUnShowRationale() {
                    }
                });

                // With permissions granted, search opens only if the location-permission check
                // passes or is skipped (S and later, or below M), GPS is enabled, and the
                // Bluetooth check passes. When not granted, nothing further happens here.
                if (isGranted) {
                    if ((SensorEnableUtil.isSdkVersionAboveS() || !SensorEnableUtil.isSdkVersionAboveM()
                            || SensorEnableUtil.checkGPSPermission(getActivity()))
                            && SensorEnableUtil.checkGpsEnabled(getActivity())
                            && SensorEnableUtil.checkBluetoothEnable(getActivity(), 11)) {
                        gotoSearch();
                    }
                }
            }
        });


        // If a device is already connected when the view is built, the sync service is bound now;
        // otherwise binding waits for connect state 8.
        if (presenter.isConnected()) {
            initSyncHelper(presenter.getAddress());
            syncHelper.bind(getContext());
        }
        // Spinner animation: one full turn around the view's centre every 500 ms, linear and
        // repeating until clearAnimation.
        mRotateAnimation = new RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(500);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setInterpolator(new LinearInterpolator());

        //device information on long press
        binding.ivDevice.setOnLongClickListener(v -> {
            // Builds a dialog from the presenter's device details for the long-pressed device
            // image.
            AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setTitle("Device Info")
                    .setMessage("Model: " + presenter.getModel() + "\nSN: " + presenter.getSn()
                            + "\nHardwareVersion: " + presenter.getHardwareVersion()
                            + "\nFirmwareVersion: " + presenter.getFirmwareVersion()
                            + "\nManufacturer: " + presenter.getManufacturer()
                            + "\nMac Address: " + presenter.getAddress())
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
            DialogUtil.adjustDialogGravityCenter(alertDialog);

            // Returning false leaves the long click unconsumed.
            return false;
        });

        binding.llUpdateG.setOnClickListener(v -> {
            // deviceType is sent both as the type extra and as the model extra.
            Intent i = new Intent(getContext(), UpdateDeviceIntroActivity.class);
            i.putExtra("EXTRA_DEVICE_ADDRESS", presenter.getAddress());
            i.putExtra("EXTRA_DEVICE_NAME", deviceName);
            i.putExtra("EXTRA_DEVICE_TYPE", deviceType);
            i.putExtra("EXTRA_DEVICE_MODEL", deviceType);
            startActivity(i);
        });
    }


    /**
     * Returns true after showing a toast when the caller must stop. It returns false only when
     * connected, not reading files, and the attached manager is idle; a missing manager falls to
     * the last branch and blocks with the no-syncing toast.
     */
    private boolean isAvailable() {
        int tip = 0;
        if (!presenter.isConnected()) {
            tip = R.string.device_sprint_home_toast_connect_to_xoss_g_first;
        } else if (isReadFilesing) {
            tip = R.string.str_xoss_g_track_loading;
        } else if (getSyncManager() != null && !getSyncManager().isSynchronising()) {
            return false;
        } else {
            tip = R.string.str_sync_device_no_syncing;
        }
        toast(tip);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-reads the file list when a manager is attached and idle, showing the
        // spinner; isReadFilesing is not set on this path.
        SyncManager syncManager = syncHelper != null ? syncHelper.getSyncManager() : null;
        if (syncManager != null && !syncManager.isSynchronising()) {
            setUiSyncStatus(SYNC_LOADING);
            syncManager.readFileList();
        }
        if (viewModel != null) {
            Long userId = accountManager.getUserId();
            if (null != userId) {
                // Counts the current user's local workout rows for the view model, skipped when no
                // user id is available.
                long dbCount = WorkoutDao.countRows(WorkoutContentProvider.workoutUri, "user_id = ?", new String[]{String.valueOf(userId)});
                viewModel.setLocalRecordCount(dbCount);
            }
        }

        FirebaseEventUtils.Companion.getInstance().send(
                AnalyticsEvents.DEVICE_HOME_SHOWN,
                (new BundleWrapper())
                        .putValue("user_id", AccountManager.getInstance().getUserId())
                        .putValue("device_type", viewModel.getTitle())
        );
    }


    @Override
    public void onPause() {
        super.onPause();
        // Passes the pause on to the presenter; no sync or binding state changes here.
        presenter.onPause();
    }

    @Override
    public void onDestroy() {
        // Leaving the screen unbinds sync, drops the account listener, disconnects the device and
        // destroys the presenter, in that order.
        super.onDestroy();
        if (syncHelper != null) {
            syncHelper.unbind(getContext(), false);
        }
        accountManager.unregisterAccountManagerListener(this);
        presenter.disconnect();
        presenter.destroy();
    }

    /**
     * Null until the first non-empty file list has been shown.
     */
    public XossGWorkoutAdapter getAdapter() {
        return workoutAdapter;
    }

    protected String getAddress() {
        return presenter.getAddress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every non-OK result is dropped, including a search screen closed without picking a
        // device.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == SELECT_FILE) {
            // SELECT_FILE resolves the picked URI to a path and syncs that single file, only when
            // a path resolves and a manager is attached.
            String path = FileUriUtils.getPathFromUri(getContext(), data.getData());
            if (path != null) {
                SyncManager syncManager = syncHelper != null ? syncHelper.getSyncManager() : null;
                if (syncManager != null) {
                    syncManager.sync(path);
                }
            }
        } else if (requestCode == REQUEST_SPRINT_DEVICE) {
            // isConnecting is set before connecting, so a following state-4 callback is read as a
            // failed connect. The connect runs 500 ms later on the app handler, after the loading
            // dialog is showing.
            isConnecting = true;
            final SmartDevice smartDevice = (SmartDevice) data.getParcelableExtra("EXTRA_DEVICE");
            showLoadingDialog(R.string.device_sprint_home_connecting, false);
            App.get().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    presenter.connect(smartDevice);
                }
            }, 500);
        } else if (REQUEST_SPRINT_SETTINGS == requestCode) {

        } else if (REQUEST_ENABLE_BLUETOOTH == requestCode) {
            // After Bluetooth has been enabled, the location permission and GPS are checked again
            // before the search screen opens.
            if ((SensorEnableUtil.isSdkVersionAboveS() || !SensorEnableUtil.isSdkVersionAboveM()
                    || SensorEnableUtil.checkGPSPermission(getActivity()))
                    && SensorEnableUtil.checkGpsEnabled(getActivity())) {
                gotoSearch();
            }
        } else if (REQUEST_MEMORY_FILE == requestCode) {
            // The memory screen returns its edited list. It replaces files and rebuilds the
            // unsynced list; a missing extra leaves both as they were.
            ArrayList<FitDeviceFile> list = data.getParcelableArrayListExtra("file_list");
            if (list != null) {
                this.files = list;
                refreshWorkoutList(list);
            }
        }
    }

    @Override
    public void setModel(String model) {

    }

    /**
     * Last values from setMemoryInfo, forwarded to the memory screen; both are 0 until the first
     * call.
     */
    int remaining;
    int total;

    @Override
    public void setMemoryInfo(int total, int remaining) {
        XossDeviceHomeUI.this.total = total;
        XossDeviceHomeUI.this.remaining = remaining;
        // Integer arithmetic throughout. For example remaining 4096 gives 4096*1024 = 4194304, /30
        // = 139810, /3600 = 38, so the text shows 38*20 = 760.
        int duration = (remaining * 1024 / 30) / 3600;
        viewModel.setMemoryInfo(getString(R.string.device_memory_info,
                total / 1024.f,
                remaining / 1024.f,
                duration * 20));
        // Shows used space as a percentage. With total 8192 and remaining 4096 the ratio is 0.5,
        // so progress is 100 - 50 = 50.
        viewModel.setMemoryProgress(100 - (int) ((remaining / (float) total) * 100));
        viewModel.setDuration(duration);
    }

    @Override
    public void setFirmware(String firmware) {

    }

    @Override
    public void setHardware(String hardware) {

    }

    @Override
    public void setSerial(String serial) {

    }

    @Override
    public void setSoftware(String softWear) {

    }

    @Override
    public void setBattery(int battery) {

    }

    @Override
    public void setManufacturer(String manufacturer) {

    }

    @Override
    public void setNeedUpgrade(boolean needUpgrade) {
        // Only a true value attaches an auto-hiding badge to the settings label; false leaves any
        // earlier badge as it is.
        if (needUpgrade) {
            new BadgeView(getContext()).setAutoHide(true).setHideOnNull(false).setBadgeGravity(8388661)
                    .toTargetView(binding.tvSetting);
        }
    }

    @Override
    public void onDfuFound(String address) {

    }

    @Override
    public void onAttachedToSyncManager(SyncManager syncManager) {
        // Registers both the view model and this fragment for sync events, and tags the manager
        // with the view model so initView can find it later. The file read starts only when idle,
        // and isReadFilesing holds until onReadFile.
        if (syncManager != null) {
            syncManager.registerSyncListener(viewModel);
            syncManager.registerSyncListener(this);
            syncManager.setTag(viewModel);
            if (!syncManager.isSynchronising()) {
                syncManager.readFileList();
                isReadFilesing = true;
            }
        } else {
            // A null manager means binding gave nothing to work with, so only the connecting
            // dialog is closed.
            dismissLoadingDialog();
        }
    }

    /**
     * Removes this fragment's sync listener from the manager it detaches from.
     */
    public void onDetachedFromSyncManager(SyncManager syncManager) {
        if (syncManager != null) {
            syncManager.unregisterSyncListener(this);
        }
    }


    /**
     * Syncs the whole list, then copies the manager's state straight back into the view model's
     * syncing flag.
     */
    private void syncAll() {
        SyncManager syncManager = syncHelper != null ? syncHelper.getSyncManager() : null;
        if (syncManager != null) {
            syncManager.sync();
            viewModel.setSyncing(syncManager.isSynchronising());
        }
    }

    @Override
    public void onSyncStatus(DeviceFile file, int i, String message) {
        // Updates the matching adapter item's status first, for every status value.
        DeviceSyncItem item = null;
        if (workoutAdapter != null) {
            item = workoutAdapter.getDeviceSyncItem(file.getId());
        }
        if (item != null) {
            item.setStatus(i);
            workoutAdapter.notifyDataSetChanged();
        }
        // A status value with no DeviceFileStatus match returns here, skipping the zero check
        // below.
        DeviceFileStatus fileStatus = DeviceFileStatus.valueOf(i);
        if (fileStatus == null) {
            return;
        }
        switch (fileStatus) {
            case STATUS_SYNCED:
                if (getSyncManager() != null) {
                    // Each synced file counts down the label. With 3 unsynced, the first
                    // STATUS_SYNCED shows 2.
                    binding.tvNoSyncNum.setText(getString(R.string.str_xoss_g_num_not_sync, --noSyncCount));
                }
                break;
            case STATUS_SYNC_FAIL:
                if (getSyncManager() != null) {
                    toast(R.string.str_sync_failed);
                }
                break;
            default:
                break;
        }
        // Runs after every mapped status. Once the count reaches 0 the screen drops to SYNC_NOT,
        // even if it was already 0 before this call.
        if (noSyncCount == 0) {
            setUiSyncStatus(SYNC_NOT);
        }
    }

    @Override
    public void onProgressUpdate(DeviceFile file, float progress) {
        // Refreshes the item's status from the manager's own state for that file id before setting
        // the progress fraction.
        DeviceSyncItem item = null;
        if (workoutAdapter != null) {
            item = workoutAdapter.getDeviceSyncItem(file.getId());
        }
        if (item != null) {
            if (getSyncManager() != null) {
                item.setStatus(getSyncManager().getSyncState(file.getId()));
            }
            item.setProgress(progress);
        }
    }

    @Override
    public void onProgressUpdate(CommandFrame command, float progress) {

    }

    @Override
    public void onReadFile(List<DeviceFile> files) {
        // The list has arrived, so the loading flag and spinner are cleared before the list is
        // rebuilt.
        isReadFilesing = false;
        binding.ivLoading.clearAnimation();
        binding.ivLoading.setVisibility(View.GONE);
        binding.btnSync.setVisibility(View.VISIBLE);
        refreshWorkoutList(fileToFitFile(files));
    }

    @Override
    public void onAccountInitialized() {
        refreshUserProfile();
    }

    @Override
    public void onAccountRefresh() {
        refreshUserProfile();
    }

    @Override
    public void onAccountReleased() {
        refreshUserProfile();
    }

    /**
     * Does nothing before the view exists. Counts above 99 show as 99 (150 becomes "99"), and zero
     * or negative counts hide the badge.
     */
    private void notifyActivityBadge(int count) {
        if (null == binding) return;
        if (count > 0) {
            binding.tvBadge.setVisibility(View.VISIBLE);
            binding.tvBadge.setText(String.valueOf(count > 99 ? 99 : count));
        } else {
            binding.tvBadge.setVisibility(View.GONE);
            binding.tvBadge.setText("");
        }
    }

    @Override
    public void onSyncedCount(int count) {
        notifyActivityBadge(count);
    }


    //try to update Ui
    private void refreshWorkoutList(List<FitDeviceFile> fitDeviceFiles) {
        // A null or empty list only switches the UI to SYNC_NOT; files and the adapter's contents
        // stay as they were.
        if (fitDeviceFiles == null || fitDeviceFiles.size() <= 0) {
            setUiSyncStatus(SYNC_NOT);
            return;
        }
        files = fitDeviceFiles;
        noSyncCount = 0;
        syncFailedCount = 0;
        List<FitDeviceFile> unsyncFiles = new ArrayList<>();
        // Counts files whose path FileSyncUtils does not report as synced. For example 5 files
        // with 2 synced give noSyncCount 3, the start_sync button, and 3 adapter rows.
        for (FitDeviceFile FitDeviceFile : files) {
            String filePath = FitDeviceFile.getPath();
            if (!FileSyncUtils.isFileSynced(filePath)) {
                noSyncCount++;
                unsyncFiles.add(FitDeviceFile);
            }
        }
        //show current tip
        if (noSyncCount > 0) {
            binding.tvNoSyncNum.setText(getString(R.string.str_xoss_g_num_not_sync, noSyncCount));
            setUiSyncStatus(SYNC_START);
        } else {
            setUiSyncStatus(SYNC_NOT);
        }
        // The adapter is created lazily and gets the sync manager attached at that moment; later
        // managers are not passed to it here.
        if (workoutAdapter == null) {
            workoutAdapter = createDeviceSyncAdapter();
            workoutAdapter.setSyncManager(getSyncManager());
            binding.rvWorkouts.setAdapter(workoutAdapter);
        }
        // The adapter only ever holds the unsynced files, while files keeps the full list.
        workoutAdapter.setDeviceFiles(unsyncFiles);
        workoutAdapter.notifyDataSetChanged();
    }


    /**
     * Sets the sync button's visibility, label, colour and background, the description, the count
     * label and the spinner together for one of the five states.
     */
    private void setUiSyncStatus(int type) {
        switch (type) {
            case SYNC_START:
                binding.btnSync.setVisibility(View.VISIBLE);
                binding.btnSync.setText(R.string.start_sync);
                binding.btnSync.setTextColor(getResources().getColor(R.color.white));
                binding.btnSync.setBackgroundResource(R.drawable.shape_11aefa_radius);
                binding.tvDesc.setVisibility(View.VISIBLE);
                break;
            case SYNC_ABORT:
                binding.btnSync.setVisibility(View.VISIBLE);
                binding.btnSync.setText(R.string.abort_syncing);
                binding.btnSync.setTextColor(getResources().getColor(R.color.sprint_home_exit_btn));
                binding.btnSync.setBackgroundResource(R.drawable.shape_radius_line_fe4545_999);
                binding.tvDesc.setVisibility(View.VISIBLE);
                break;
            case SYNC_DISCONNECT:
                binding.btnSync.setVisibility(View.VISIBLE);
                binding.btnSync.setText(R.string.mine_workouts);
                binding.btnSync.setTextColor(getResources().getColor(R.color.color_11aefa));
                binding.btnSync.setBackgroundResource(R.drawable.shape_radius_line_11aefa_999);
                binding.tvNoSyncNum.setText(R.string.str_xoss_g_disconnect);
                binding.ivLoading.setVisibility(View.GONE);
                binding.ivLoading.clearAnimation();
                // Disconnect also empties the memory progress bar.
                binding.pbMemory.setProgress(0);
                break;
            // Loading hides the sync button and description and starts the spinner, if it has been
            // built yet.
            case SYNC_LOADING:
                binding.btnSync.setVisibility(View.GONE);
                binding.ivLoading.setVisibility(View.VISIBLE);
                binding.tvDesc.setVisibility(View.GONE);
                if (mRotateAnimation != null) {
                    binding.ivLoading.startAnimation(mRotateAnimation);
                }
                binding.tvNoSyncNum.setText(R.string.str_xoss_g_track_loading);
                break;
            // Also handles SYNC_NOT, which has no case of its own: the button offers workout
            // history, and the spinner is stopped.
            default:
                binding.btnSync.setVisibility(View.VISIBLE);
                binding.btnSync.setText(R.string.mine_workouts);
                binding.btnSync.setTextColor(getResources().getColor(R.color.color_11aefa));
                binding.btnSync.setBackgroundResource(R.drawable.shape_radius_line_11aefa_999);
                binding.tvNoSyncNum.setText(R.string.str_xoss_g_not_sync);
                binding.ivLoading.setVisibility(View.GONE);
                binding.ivLoading.clearAnimation();
                break;
        }
    }


    /**
     * Each version flag is added only when true, and the warning screen gets the device name and
     * address from the presenter.
     */
    public void forceStop(boolean tooLowerApp, boolean tooLowerFirmware) {
        Intent intent = new Intent(getContext(), SprintFirmwareUpdateWarningUI.class);
        if (tooLowerApp) {
            intent.putExtra("extra_app_version_is_too_lower", true);
        }
        if (tooLowerFirmware) {
            intent.putExtra("extra_firmware_version_is_too_lower", true);
        }
        intent.putExtra("EXTRA_DEVICE_NAME", presenter.getDeviceName());
        intent.putExtra("EXTRA_DEVICE_ADDRESS", presenter.getAddress());
        startActivity(intent);
    }

    /**
     * Null while no sync helper exists or no manager is attached; callers check for that before
     * using it.
     */
    public SyncManager getSyncManager() {
        return this.syncHelper != null ? syncHelper.getSyncManager() : null;
    }

    /**
     * Callbacks the layout binds to buttons; initView supplies the only implementation shown.
     */
    public interface SprintHomeActionHandler {
        void goConnectStrava();

        void finish();

        void disconnect();

        void searchSprint();

        void clickSettingBtn();

        void showManual();

        void sync();

        void syncOrAbort();

        void clickMemory();

        void openNavigationPanel();
    }

    /**
     * Shows the Strava tip only when the profile reports Strava as not connected. Any exception,
     * including a null profile or Strava info, is printed and leaves the tip unchanged.
     */
    private void refreshUserProfile() {
        if (null == viewModel) {
            return;
        }
        try {
            UserProfile userProfile = accountManager.getUserProfile();
            viewModel.setShowStravaTip(!userProfile.getStravaInfo().isConnected());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
