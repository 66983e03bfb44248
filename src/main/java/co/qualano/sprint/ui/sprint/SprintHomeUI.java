/*
 * Drives the page of a Sprint computer. The presenter connects and reports status and device
 * details through the SprintHomeView callbacks, and the fragment mirrors them into
 * SprintHomeViewModel, which the layout binds to. A SyncServiceConnection to XossSyncService is
 * opened per device address when the device is connected, either as the view is created or on
 * status 8, and it is dropped on status 4. While attached, the view model is registered as the
 * sync listener, and the ride file list is read if no sync is running. The action handler turns
 * layout clicks into screens, dialogs and presenter calls, and most of them are refused until the
 * presenter reports a connection.
 */
package co.qualano.sprint.ui.sprint;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivitySprintDeviceBinding;
import co.qualano.sprint.databinding.sprint.SprintHomeViewModel;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.kernel.account.UserProfile;
import co.qualano.sprint.presenter.sprint.SprintHomePresenter;
import co.qualano.sprint.service.XossSyncService;
import co.qualano.sprint.sync.XossSprintHistorySyncManager;
import co.qualano.sprint.ui.account.sns.SnsActivity;
import co.qualano.sprint.ui.dagger.DaggerFragment;
import co.qualano.sprint.ui.devices.xoss.XossDeviceConstants;
import co.qualano.sprint.ui.history.HistoryActivity;
import co.qualano.sprint.ui.tool.PDFActivity;
import co.qualano.sprint.utils.ui.DialogUtil;
import co.qualano.sprint.view.sprint.SprintHomeView;

import ble.ymodem.CommandFrame;

import im.evrolio.lib.devices.api.SmartDevice;
import im.evrolio.lib.devices.core.sync.SyncManager;
import im.evrolio.lib.devices.core.sync.SyncServiceConnection;

/**
 * Home of a Sprint bike computer (device type 13) in the main screen: its connection, battery,
 * firmware and the rides waiting on it, which the sync service copies to the phone.
 */
public class SprintHomeUI extends DaggerFragment implements SprintHomeView, SyncServiceConnection.AttachListener {

    /**
     * Ties the presenter, the search screen, the device intents and the status filter to one
     * device type. Status reports for any other type are ignored.
     */
    private static final int DEVICE_TYPE = 13;
    /**
     * Matched in onActivityResult to pick up the device that the search screen returns.
     */
    private static final int REQUEST_SEARCH_DEVICE = 1;

    @Inject
    SprintHomePresenter presenter;

    @Inject
    UserProfile userProfile;

    @Inject
    AccountManager accountManager;

    private ActivitySprintDeviceBinding binding;
    private SprintHomeViewModel viewModel;
    /**
     * Null until a device is connected, and null again after status 4. bindSyncService keeps at
     * most one connection, keyed by address.
     */
    private SyncServiceConnection syncHelper;

    public static SprintHomeUI newInstance() {
        return new SprintHomeUI();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_sprint_device, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The type is set first, before the presenter is asked for the address and the connection
        // state below.
        presenter.setDeviceType(DEVICE_TYPE);
        viewModel = new SprintHomeViewModel();
        viewModel.setAddress(presenter.getAddress());
        viewModel.setSyncing(false);
        // The starting status uses the same values that onDeviceStatus passes in later: 2 when the
        // presenter reports a connection, 4 otherwise.
        viewModel.setDeviceStatus(presenter.isConnected() ? 2 : 4);
        // Any failure while reading the profile, such as a null profile or a null service entry,
        // means the tip is not shown.
        try {
            viewModel.setShowStravaTip(!accountManager.getUserProfile().getStravaInfo().isConnected());
        } catch (Exception e) {
            viewModel.setShowStravaTip(false);
        }
        binding.setViewModel(viewModel);
        binding.setActionHandler(new SprintHomeActionHandler() {
            @Override
            public void openNavigationPanel() {
                // The drawer belongs to the hosting screen, so this goes out as a message rather
                // than a direct call.
                sendMessage(R.id.open_drawer);
            }

            @Override
            public void showManual() {
                Intent intent = new Intent(getContext(), PDFActivity.class);
                // The manual's file name comes from the device constants for this type, and the
                // title from the resources.
                intent.putExtra(PDFActivity.PARAM_FILE_NAME, XossDeviceConstants.Companion.getManualName(DEVICE_TYPE));
                intent.putExtra(PDFActivity.PARAM_FILE_TITLE, getString(R.string.device_sprint_home_product_manual));
                startActivity(intent);
            }

            @Override
            public void searchSprint() {
                // The search screen gets this page's type, so it scans for the same kind of
                // device; its pick comes back in onActivityResult.
                Intent intent = new Intent(getActivity(), SearchDeviceUI.class);
                intent.putExtra("EXTRA_DEVICE_TYPE", DEVICE_TYPE);
                startActivityForResult(intent, REQUEST_SEARCH_DEVICE);
            }

            @Override
            public void disconnect() {
                // When not connected there is nothing to confirm, so no dialog opens.
                if (!presenter.isConnected()) {
                    return;
                }
                DialogUtil.adjustDialogGravityCenter(new AlertDialog.Builder(requireContext())
                        .setMessage(R.string.device_sprint_home_message_disconnect)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            // The sync manager is fetched on confirm, not when the dialog opened,
                            // because status 4 may have dropped the connection in the meantime. A
                            // running sync is aborted before the presenter disconnects.
                            SyncManager syncManager = getSyncManager();
                            if (syncManager != null && syncManager.isSynchronising()) {
                                syncManager.abort();
                            }
                            presenter.disconnect();
                        })
                        .show());
            }

            @Override
            public void connectToStrava() {
                Intent intent = new Intent(getActivity(), SnsActivity.class);
                intent.putExtra("Param_type", 1);
                startActivity(intent);
            }

            @Override
            public void sprintHistory() {
                clickHistoryBtn();
            }

            @Override
            public void sync() {
                SyncManager syncManager = getSyncManager();
                // Both cases get the same toast. syncHelper is only bound on status 8 or when the
                // view is created already connected, so it can be null while isConnected is true.
                if (!presenter.isConnected() || syncManager == null) {
                    toast(R.string.device_sprint_home_toast_connect_to_xoss_g_first);
                    return;
                }
                // No second sync is started while one is running.
                if (syncManager.isSynchronising()) {
                    toast(R.string.str_sync_device_no_syncing);
                    return;
                }
                DialogUtil.adjustDialogGravityCenter(new AlertDialog.Builder(requireContext())
                        .setTitle(R.string.device_sprint_home_title_synchronize)
                        .setMessage(getString(R.string.device_sprint_home_message_synchronize, viewModel.getUnsyncedRecords()))
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            // syncManager is the one captured when the dialog opened. The syncing
                            // flag is read back right after, so the view shows what the manager
                            // reports rather than assuming the sync started.
                            syncManager.sync();
                            viewModel.setSyncing(syncManager.isSynchronising());
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show());
            }

            @Override
            public void clickSettingBtn() {
                // Settings and route book sync both need a connection, and both get the device's
                // address, name and type through deviceIntent.
                if (!presenter.isConnected()) {
                    toast(R.string.device_sprint_home_toast_connect_to_xoss_g_first);
                    return;
                }
                startActivity(deviceIntent(SprintSettingsHomeUI.class));
            }

            @Override
            public void clickHistoryBtn() {
                startActivity(new Intent(getActivity(), HistoryActivity.class));
            }

            @Override
            public void clickRouteBookBtn() {
                if (!presenter.isConnected()) {
                    toast(R.string.device_sprint_home_toast_connect_to_xoss_g_first);
                    return;
                }
                startActivity(deviceIntent(SprintNavigationSyncUI.class));
            }
        });
        if (presenter.isConnected()) {
            bindSyncService(presenter.getAddress());
        }
    }

    /**
     * Builds the intent shared by the device screens: the address and name come from the presenter
     * at call time, and the type is this page's.
     */
    private Intent deviceIntent(Class<?> screen) {
        Intent intent = new Intent(getActivity(), screen);
        intent.putExtra("EXTRA_DEVICE_ADDRESS", presenter.getAddress());
        intent.putExtra("EXTRA_DEVICE_NAME", presenter.getDeviceName());
        intent.putExtra("EXTRA_DEVICE_TYPE", DEVICE_TYPE);
        return intent;
    }

    private SyncManager getSyncManager() {
        // Null when no sync connection is held, so every caller checks before use.
        return syncHelper != null ? syncHelper.getSyncManager() : null;
    }

    private void bindSyncService(String address) {
        // Binding again to the same address does nothing. A different address first unbinds the
        // old connection with false, the same flag that status 4 passes, before a new connection
        // is made.
        if (syncHelper != null) {
            if (syncHelper.getDeviceKey().equals(address)) {
                return;
            }
            syncHelper.unbind(getContext(), false);
        }
        // The displayed address follows the device being bound, which can differ from the one set
        // in onViewCreated once a newly found device connects.
        viewModel.setAddress(address);
        // The connection names the service, the device key (its address) and the class name of
        // XossSprintHistorySyncManager. It reports back to this fragment through the attach
        // callbacks.
        syncHelper = new SyncServiceConnection(new ComponentName(requireContext(), XossSyncService.class), address,
                XossSprintHistorySyncManager.class.getName(), this);
        syncHelper.bind(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter's onStart is called from onResume, in step with the onPause call below.
        presenter.onStart();
        // Each time the page resumes while disconnected, connect is tried again.
        if (!presenter.isConnected()) {
            presenter.connect();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (syncHelper != null) {
            // The flag passed here is whether a sync is running, while the other unbinds always
            // pass false.
            syncHelper.unbind(getContext(), syncHelper.isSynchronising());
        }
        presenter.destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful search that carries data returns a device; a back press gives nothing
        // here.
        if (requestCode == REQUEST_SEARCH_DEVICE && resultCode == Activity.RESULT_OK && data != null) {
            SmartDevice device = data.getParcelableExtra("EXTRA_DEVICE");
            if (device != null) {
                // The returned device is given this page's type, the type onDeviceStatus filters
                // on, before the presenter connects to it.
                device.setType(DEVICE_TYPE);
                presenter.connect(device);
            }
        }
    }

    @Override
    public void onAttachedToSyncManager(SyncManager syncManager) {
        if (syncManager != null) {
            // The view model itself is the sync listener, so sync progress reaches the layout
            // without passing through this fragment.
            syncManager.registerSyncListener(viewModel);
            if (!syncManager.isSynchronising()) {
                syncManager.readFileList();
            }
        }
    }

    @Override
    public void onDetachedFromSyncManager(SyncManager syncManager) {
        // The same view model instance registered on attach is removed here, so registrations and
        // removals stay paired.
        if (syncManager != null) {
            syncManager.unregisterSyncListener(viewModel);
        }
    }

    @Override
    public void onDeviceStatus(SmartDevice device, int status, int prevStatus) {
        // Reports for other device types are dropped before the view model is touched, so another
        // device's status cannot overwrite this page.
        if (device.getType() != DEVICE_TYPE) {
            return;
        }
        // Every status of this type reaches the view model, including those the switch below
        // ignores.
        viewModel.setDeviceStatus(status);
        switch (status) {
            // Statuses 2 and 8 both close the loading dialog; only 8 also binds the sync service.
            case 2:
                dismissLoadingDialog();
                break;
            case 8:
                dismissLoadingDialog();
                // The reporting device's address is used, so a connection held for another address
                // is replaced.
                bindSyncService(device.getAddress());
                break;
            // Status 4 unbinds and nulls the connection. getSyncManager then returns null, sync
            // and disconnect are refused or skip the abort, and the next bind starts from scratch.
            case 4:
                dismissLoadingDialog();
                if (syncHelper != null) {
                    syncHelper.unbind(getContext(), false);
                    syncHelper = null;
                }
                viewModel.setSyncing(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDfuFound(String address) {
        Intent intent = new Intent(getActivity(), SprintFirmwareUpdateUI.class);
        intent.putExtra("EXTRA_DEVICE_ADDRESS", address);
        intent.putExtra("EXTRA_DEVICE_TYPE", DEVICE_TYPE);
        startActivity(intent);
    }

    @Override
    public void setFirmware(String value) {
        viewModel.setFirmwareVersion(value);
    }

    @Override
    public void setNeedUpgrade(boolean needsUpgrade) {
        if (viewModel != null) {
            viewModel.setNeedUpgrade(needsUpgrade);
        }
    }

    @Override
    public void setBattery(int value) {
        viewModel.setBattery(value);
    }

    /**
     * Memory, progress and the identity fields belong to SprintHomeView but are not shown on this
     * page.
     */
    @Override
    public void setMemoryInfo(int used, int free) {
    }

    @Override
    public void onProgressUpdate(CommandFrame frame, float progress) {
    }

    @Override
    public void setHardware(String value) {
    }

    @Override
    public void setModel(String model) {
    }

    @Override
    public void setSerial(String serial) {
    }

    @Override
    public void setSoftware(String software) {
    }

    @Override
    public void setManufacturer(String manufacturer) {
    }

    /**
     * The clicks of the Sprint home layout.
     */
    public interface SprintHomeActionHandler {
        /**
         * Sends open_drawer, which the hosting screen handles.
         */
        void openNavigationPanel();

        void showManual();

        void searchSprint();

        void disconnect();

        void connectToStrava();

        /**
         * sprintHistory and clickHistoryBtn both open the same HistoryActivity.
         */
        void sprintHistory();

        void sync();

        void clickSettingBtn();

        void clickHistoryBtn();

        void clickRouteBookBtn();
    }
}
