/*
 * Runs the firmware upgrade screen for one device. onCreate reads the device address, name, type,
 * model and hardware from the launching intent, then initViews picks a start path. For type 16
 * that path is direct setup when model and hardware are known, a forced server-list upgrade in
 * offline mode, or a query to the device for both values. Every other type goes straight to
 * initData, which creates the presenter, binds a SprintFirmwareUpdateModel to the layout and
 * offers a firmware zip copied out of the assets. The presenter then reports back through the
 * SprintFirmwareUpdateView callbacks, which move the view model between the init, upgrading,
 * success and failure states, so the view model must exist before those callbacks arrive.
 */
package co.qualano.sprint.ui.sprint;

import kotlin.Unit;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivitySprintFirmwareUpdateBinding;
import co.qualano.sprint.databinding.sprint.SprintFirmwareUpdateModel;
import co.qualano.sprint.databinding.sprint.SprintUpgradeActionHandler;
import co.qualano.sprint.databinding.sprint.XossGHomeViewModel;
import co.qualano.sprint.kernel.account.AccountManager;
import co.qualano.sprint.model.sprint.SprintHomeModel;
import co.qualano.sprint.model.sprint.impl.FirmwareModelFactory;
import co.qualano.sprint.model.sprint.impl.SprintHomeModelImpl;
import co.qualano.sprint.model.sprint.impl.XossGServerFirmwareModel;
import co.qualano.sprint.presenter.sprint.SprintFirmwarePresenter;
import co.qualano.sprint.presenter.sprint.impl.SprintFirmwarePresenterImpl;
import co.qualano.sprint.ui.dagger.DaggerActivity;
import co.qualano.sprint.ui.tool.CopyAssetsFileToDirUtil;
import co.qualano.sprint.utils.event.BundleWrapper;
import co.qualano.sprint.utils.event.FirebaseEventUtils;
import co.qualano.sprint.utils.ui.DialogUtil;
import co.qualano.sprint.view.sprint.SprintFirmwareUpdateView;

import com.lorvodex.lib.common.BaseApplication;

import java.io.File;

import kotlin.jvm.functions.Function1;

import app.ble.gatt.DeviceUtils;
import app.ble.gatt.FirmwarePrefs;
import analytics.AnalyticsEvents;

import rx.functions.Action1;

public class SprintFirmwareUpdateUI extends DaggerActivity implements SprintFirmwareUpdateView {

    /**
     * Boolean intent extra, false by default. When true, initData looks up the stored version
     * under DeviceUtils.previousMacAddress(address), and type 16 without model or hardware skips
     * the device queries.
     */
    public static final String EXTRA_IS_OFFLINE_MODE = "extra_is_offline_mode";

    private ActivitySprintFirmwareUpdateBinding updateBinding;
    private SprintFirmwareUpdateModel viewModel;
    /**
     * Replaced on each initData or forceUpdateG call. onDestroy destroys whichever instance is
     * current.
     */
    SprintFirmwarePresenter firmwarePresenter;

    private String address;
    private String deviceName;
    /**
     * The default is overwritten in onCreate by EXTRA_DEVICE_TYPE, whose own fallback is also 13.
     */
    private int deviceType = 13;
    private boolean isOfflineMode;
    /**
     * Model and hardware start from intent extras and, for type 16, may be filled in later by the
     * sprintHomeModel callbacks; initG proceeds only once both are non-empty.
     */
    private String model;
    private String hardware;

    SprintHomeModel sprintHomeModel;
    private ProgressDialog progressDialog;

    /**
     * Does nothing when no progress dialog has been shown yet.
     */
    private void dismissProgressDialog() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    private void initViews() {
        setupActionBar(true);
        setTitle(R.string.device_sprint_upgrade_version_title);
        if (deviceType == 16) {
            if (!TextUtils.isEmpty(model) && !model.isEmpty() && !TextUtils.isEmpty(hardware) && !hardware.isEmpty()) {
                // Both values are already known, so no device query is needed.
                initG();
            } else {
                if (isOfflineMode) {
                    if(null != model) {
                        // Offline with incomplete data: upgrade against the server firmware list
                        // for the model alone. With a null model nothing is set up and the bare
                        // layout stays.
                        forceUpdateG(model);
                    }
                } else {
                    // Both subscriptions are registered before the requests are sent, so early
                    // replies still reach the callbacks. Each callback calls initG, and only the
                    // one that completes the pair builds the screen.
                    sprintHomeModel.setAddress(address);
                    sprintHomeModel.subscribeModel(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            model = s;
                            initG();
                        }
                    });

                    sprintHomeModel.subscribeHardwareVersion(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            hardware = s;
                            initG();
                        }
                    });

                    sprintHomeModel.requestHardwareVersion();

                    sprintHomeModel.requestModel();
                }
            }
        } else {
            // Passing nulls makes initData use FirmwareModelFactory.getModel(deviceType).
            initData(null, null);
        }
    }

    @Override
    public void finish() {
        // Routes every exit (back, dialog, action handler) through one point, so the caller sees
        // RESULT_OK after a successful upgrade.
        if (viewModel != null && viewModel.isUpgradeSuccessful()) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    /**
     * An empty hardware string is passed to the server model. No action handler is bound, because
     * the upgrade cycle starts by itself once the firmware list arrives.
     */
    public void forceUpdateG(String model) {
        XossGServerFirmwareModel gServerFirmwareModel = new XossGServerFirmwareModel(model, "");
        // The lambda reads the firmwarePresenter field when the list arrives, which follows
        // requestNewestFirmware on the presenter assigned below.
        gServerFirmwareModel.setOnFirmwareListArrivalListener(firmwareModelList ->
                firmwarePresenter.startUpgradeCycleUseFirmwareList(address, isOfflineMode, deviceType, deviceName));
        firmwarePresenter = new SprintFirmwarePresenterImpl(this, deviceType, gServerFirmwareModel);
        firmwarePresenter.requestNewestFirmware();

        viewModel = new SprintFirmwareUpdateModel();
        viewModel.setNeedUpgrade(true);
        viewModel.setShowInitLayout(false);
        updateBinding.setViewModel(viewModel);
    }

    @Override
    public String getDeviceAddress() {
        return address;
    }

    /**
     * A null model or hardware selects the factory firmware model for deviceType; otherwise a
     * server model is built from both values.
     */
    public void initData(String model, String hardware) {
        if (null == model || null == hardware) {
            firmwarePresenter = new SprintFirmwarePresenterImpl(this, deviceType, FirmwareModelFactory.getModel(deviceType));
        } else {
            firmwarePresenter = new SprintFirmwarePresenterImpl(this, deviceType, new XossGServerFirmwareModel(model, hardware));
        }
        // In offline mode the stored version is read under the previous MAC address rather than
        // the current one.
        String tempAddress = isOfflineMode ? DeviceUtils.previousMacAddress(address) : address;

        FirmwarePrefs.getFirmwareVersion(getApplicationContext(), tempAddress);
        String newVersion = FirmwarePrefs.getNewFirmwareVersion(getApplicationContext(), deviceType);

        viewModel = new SprintFirmwareUpdateModel();
        // An upgrade is offered only when a new version is stored for this type; onNewestFirmware
        // may later change this.
        viewModel.setNeedUpgrade(null != newVersion);
        viewModel.setShowInitLayout(true);
        viewModel.setVersionName("");
        viewModel.setVersionDesc("");
        updateBinding.setViewModel(viewModel);
        // The handler's finish goes through this activity's finish, so the RESULT_OK check
        // applies. Its upgrade call passes the current address, offline flag, type and name to the
        // presenter.
        updateBinding.setActionHandler(new SprintUpgradeActionHandler() {
            @Override
            public void finish() {
                SprintFirmwareUpdateUI.this.finish();
            }

            @Override
            public void upgrade() {
                firmwarePresenter.startUpgrade(address, isOfflineMode, deviceType, deviceName);
            }
        });
        // The firmware package bundled in the assets is offered as the newest version
        CopyAssetsFileToDirUtil copyAssetsFileToDirUtil = new CopyAssetsFileToDirUtil();
        // Because the target path is fixed, a copy made on an earlier visit is found by the exists
        // check and reused without copying again.
        String filePath = BaseApplication.get().getExternalDir(4) + "/dfu_sprint_2_6.zip";
        File file = new File(filePath);
        if (file.exists()) {
            // The path is stored for type 13 whatever deviceType is, and "v2.6" is announced on
            // the UI thread.
            FirmwarePrefs.saveFirmwarePath(this, 13, filePath);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FirmwarePrefs.saveFirmwarePath(SprintFirmwareUpdateUI.this, 13, filePath);
                    onNewestFirmware("v2.6", getString(R.string.sprint_local_upgrade_desc));
                }
            });
        } else {
            // The callback saves the path and announces "v2.6" only when the copy succeeded;
            // otherwise any partial copy is removed.
            copyAssetsFileToDirUtil.copyFilesFromAssets(this, "dfu_sprint_2_6.zip", filePath, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean aBoolean) {
                    // A null result counts as failure too, since only Boolean.TRUE passes this
                    // check.
                    if (!Boolean.TRUE.equals(aBoolean)) {
                        file.delete();
                        return null;
                    }
                    // runOnUiThread makes the view model update run on the main thread, whichever
                    // thread delivers the copy result.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            FirmwarePrefs.saveFirmwarePath(SprintFirmwareUpdateUI.this, 13, filePath);
                            onNewestFirmware("v2.6", getString(R.string.sprint_local_upgrade_desc));
                        }
                    });
                    return null;
                }
            });
        }
    }

    /**
     * Called from both sprintHomeModel callbacks. The first to arrive finds one value still
     * missing and returns; the second calls initData.
     */
    public void initG() {
        if (!TextUtils.isEmpty(model) && !model.isEmpty() && !TextUtils.isEmpty(hardware) && !hardware.isEmpty()) {
            initData(model, hardware);
        }
    }

    @Override
    public void onBackPressed() {
        // During an upgrade, back asks first. The button labelled cancel only dismisses the
        // dialog, while confirm aborts the presenter and then finishes.
        if (viewModel != null && viewModel.isUpgrading()) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.device_sprint_upgrade_version_exit_message)
                    .setPositiveButton(R.string.cancel, null)
                    .setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (firmwarePresenter != null) {
                                firmwarePresenter.abort();
                            }
                            finish();
                        }
                    })
                    .show();
            DialogUtil.adjustDialogGravityCenter(dialog);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        address = intent.getStringExtra("EXTRA_DEVICE_ADDRESS");
        deviceName = intent.getStringExtra("EXTRA_DEVICE_NAME");
        deviceType = intent.getIntExtra("EXTRA_DEVICE_TYPE", 13);
        model = intent.getStringExtra("EXTRA_DEVICE_MODEL");
        hardware = intent.getStringExtra("EXTRA_DEVICE_HARDWARE");
        isOfflineMode = intent.getBooleanExtra(EXTRA_IS_OFFLINE_MODE, false);
        // Without an address nothing can be queried or upgraded, so the activity closes before any
        // layout or model is created.
        if (null == address) {
            finish();
            return;
        }
        sprintHomeModel = new SprintHomeModelImpl(this.getApplicationContext());
        // The binding must exist before initViews, because every setup path writes its view model
        // into it.
        updateBinding = DataBindingUtil.setContentView(this, R.layout.activity_sprint_firmware_update);

        initViews();
        // The reported upgrade_version is the stored new firmware version for the type, which may
        // be null.
        FirebaseEventUtils.Companion.getInstance().send(AnalyticsEvents.FIRMWARE_UPGRADE_OPEN,
                new BundleWrapper()

                        .putValue("user_id", AccountManager.getInstance().getUserId())
                        .putValue("device_type", XossGHomeViewModel.getTitle(deviceType))
                        .putValue("upgrade_version", FirmwarePrefs.getNewFirmwareVersion(getApplicationContext(), deviceType)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter can still be null here, for example while type 16 waits for model and
        // hardware, or when the address was missing.
        if (firmwarePresenter != null) {
            firmwarePresenter.destroy();
        }
        if (sprintHomeModel != null) {
            sprintHomeModel.release();
        }
    }

    @Override
    public void onDfuProcessMessage(final String message) {
        // Empty messages are ignored. A single dialog is created on the first message and reused,
        // with its text updated for later ones.
        if (TextUtils.isEmpty(message)) return;

        App.get().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null == progressDialog) {
                    progressDialog = ProgressDialog.show(context, null, message, true, true);
                }
                progressDialog.setMessage(message);
                progressDialog.show();
            }
        });
    }

    @Override
    public void onNewestFirmware(String versionName, String versionDesc) {
        // Requires viewModel from initData or forceUpdateG. A null versionName hides the upgrade
        // option.
        viewModel.setNeedUpgrade(null != versionName);

        viewModel.setVersionName(versionName);
        viewModel.setVersionDesc(versionDesc);
    }

    @Override
    public void onProgressChanged(int progress) {
        // The first progress report also switches to the upgrading state, so a progress callback
        // without onUpgradeStarted still shows the progress view.
        if (!viewModel.isUpgrading()) {
            onUpgradeStarted();
        }
        updateBinding.donutProgress.setProgress(progress);
    }

    @Override
    public void onUpgradeCompleted() {
        viewModel.setShowInitLayout(false);

        viewModel.setUpgradeSuccessful(true);
        viewModel.setUpgradeFailure(false);
        viewModel.setUpgrading(false);

        // After success, the stored new version becomes the current version for this address and
        // type.
        FirmwarePrefs.promoteNewFirmwareVersion(getApplicationContext(), address, deviceType);
        dismissProgressDialog();

        setResult(RESULT_OK);

        FirebaseEventUtils.Companion.getInstance().send(AnalyticsEvents.FIRMWARE_UPGRADE_RESULT,
                new BundleWrapper()
                        .putValue("user_id", AccountManager.getInstance().getUserId())
                        .putValue("result", "success")
        );
    }

    @Override
    public void onUpgradeFail(String message) {
        if (!TextUtils.isEmpty(message)) {
            toast(message);
        }
        // State changes only if an upgrade was running. A failure before it starts just shows the
        // toast and keeps the init layout, and RESULT_OK is still set.
        if (viewModel.isUpgrading()) {
            viewModel.setShowInitLayout(false);

            viewModel.setUpgradeSuccessful(false);
            viewModel.setUpgradeFailure(true);
            viewModel.setUpgrading(false);
        }

        dismissProgressDialog();

        setResult(RESULT_OK);
        FirebaseEventUtils.Companion.getInstance().send(AnalyticsEvents.FIRMWARE_UPGRADE_RESULT,
                new BundleWrapper()
                        .putValue("user_id", AccountManager.getInstance().getUserId())
                        .putValue("result", "fail")
        );
    }

    @Override
    public void onUpgradeStarted() {
        // Clears the success and failure flags so a retry after a failure starts from a clean
        // state, and closes any open DFU message dialog.
        viewModel.setUpgrading(true);

        viewModel.setShowInitLayout(false);
        viewModel.setUpgradeSuccessful(false);
        viewModel.setUpgradeFailure(false);
        dismissProgressDialog();
    }

}
