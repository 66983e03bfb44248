/*
 * Runs a device firmware update as a series of step fragments stacked in one container. onCreate
 * reads the address, the device type (default 13) and an offline flag from the intent, and
 * finishes at once if there is no address. It then creates the presenter and shares it, together
 * with those values, through an activity-scoped FirmwareViewModel. onDfuStep adds the requested
 * step's fragment on the back stack and records the step. Presenter callbacks fill the view
 * model's version data and drive a progress dialog. Pressing back during the upload step asks for
 * confirmation and aborts the update.
 */
package co.qualano.sprint.ui.sprint.dfu;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import co.qualano.sprint.R;
import co.qualano.sprint.databinding.ActivityDfuIntroBinding;
import co.qualano.sprint.model.sprint.impl.FirmwareModelFactory;
import co.qualano.sprint.presenter.sprint.SprintFirmwarePresenter;
import co.qualano.sprint.presenter.sprint.impl.SprintFirmwarePresenterImpl;
import co.qualano.sprint.ui.base.BaseActivity;
import co.qualano.sprint.ui.sprint.dfu.fragment.DfuEnterFragment;
import co.qualano.sprint.ui.sprint.dfu.fragment.DfuSearchFragment;
import co.qualano.sprint.ui.sprint.dfu.fragment.FirmwareInfoFragment;
import co.qualano.sprint.ui.sprint.dfu.fragment.FirmwareUploadFragment;
import co.qualano.sprint.utils.ui.DialogUtil;
import co.qualano.sprint.view.sprint.SprintFirmwareUpdateView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.ble.gatt.FirmwarePrefs;

public class DfuIntroActivity extends BaseActivity implements SprintFirmwareUpdateView, OnDfuStepChangeListener {

    private ActivityDfuIntroBinding binding;
    SprintFirmwarePresenter firmwarePresenter;
    FirmwareViewModel firmwareViewModel;
    private FragmentTransaction fragmentTransaction;
    /**
     * Keeps 13 when the intent has no device type.
     */
    private int deviceType = 13;
    private boolean isOfflineMode;
    private String address;
    public static final String EXTRA_IS_OFFLINE_MODE = "extra_is_offline_mode";

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        address = intent.getStringExtra("EXTRA_DEVICE_ADDRESS");
        deviceType = intent.getIntExtra("EXTRA_DEVICE_TYPE", 13);
        isOfflineMode = intent.getBooleanExtra(EXTRA_IS_OFFLINE_MODE, false);
        // Returning early leaves the presenter and binding null, which is why onDestroy
        // null-checks the presenter.
        if (address == null) {
            finish();
            return;
        }
        // The firmware model is chosen by the factory from the device type.
        firmwarePresenter = new SprintFirmwarePresenterImpl(this, deviceType, FirmwareModelFactory.getModel(deviceType));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dfu_intro);

        // The view model is scoped to this activity, so its step fragments can get the same
        // instance, holding this presenter and these values.
        firmwareViewModel = new ViewModelProvider(this).get(FirmwareViewModel.class);
        firmwareViewModel.setFirmwarePresenter(firmwarePresenter);
        firmwareViewModel.setAddress(address);
        firmwareViewModel.setDeviceType(deviceType);
        firmwareViewModel.setOfflineMode(isOfflineMode);

        initViews();
    }

    private void initViews() {
        setupActionBar(true);
        setTitle(R.string.device_sprint_upgrade_version_title);
        firmwarePresenter.requestNewestFirmware();
        FirmwarePrefs.getFirmwareVersion(getApplicationContext(), address);
        FirmwarePrefs.getNewFirmwareVersion(getApplicationContext(), 13);

        // mDfuStep still holds its initial STEP_FIRMWARE_INFO here, so the flow always opens on
        // the firmware info fragment.
        goStep(mDfuStep);
    }

    private ProgressDialog progressDialog;

    public static final int STEP_FIRMWARE_INFO = 0;
    public static final int STEP_ENTER_DFU_MODE = 1;
    public static final int STEP_SEARCH_DFU_DEVICE = 2;
    public static final int STEP_UPLOAD_FIRMWARE = 3;
    public static final int STEP_UPLOAD_DONE = 4;

    private int mDfuStep = STEP_FIRMWARE_INFO;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            STEP_FIRMWARE_INFO,
            STEP_ENTER_DFU_MODE,
            STEP_SEARCH_DFU_DEVICE,
            STEP_UPLOAD_FIRMWARE,
            STEP_UPLOAD_DONE,
    })
    public @interface DFUSTEP {

    }

    /**
     * Each step adds its fragment on top of the earlier ones instead of replacing them, and every
     * call pushes a back-stack entry. STEP_UPLOAD_DONE and unknown values add no fragment but
     * still push an entry. For example, going info then enter leaves two entries, so one pop shows
     * info again.
     */
    private void goStep(@DFUSTEP int step) {
        mDfuStep = step;
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (step) {
            case STEP_FIRMWARE_INFO:
                fragmentTransaction.add(binding.fragmentContainer.getId(), FirmwareInfoFragment.newInstance(), null);
                break;
            case STEP_ENTER_DFU_MODE:
                fragmentTransaction.add(binding.fragmentContainer.getId(), DfuEnterFragment.newInstance(), null);
                break;
            case STEP_SEARCH_DFU_DEVICE:
                fragmentTransaction.add(binding.fragmentContainer.getId(), DfuSearchFragment.newInstance(), null);
                break;
            case STEP_UPLOAD_FIRMWARE:
                fragmentTransaction.add(binding.fragmentContainer.getId(), FirmwareUploadFragment.newInstance(), null);
                break;
            default:
                break;
        }
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public String getDeviceAddress() {
        return address;
    }


    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public void onBackPressed() {
        // mDfuStep is set by goStep, so this branch runs once the flow reaches the upload step.
        if (mDfuStep == STEP_UPLOAD_FIRMWARE) {
            // The positive button, labelled cancel, only closes the dialog; the negative one,
            // labelled confirm, aborts the presenter's update and then finishes.
            DialogUtil.adjustDialogGravityCenter(new AlertDialog.Builder(this)
                    .setMessage(R.string.device_sprint_upgrade_version_exit_message)
                    .setPositiveButton(R.string.cancel, null)
                    .setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            firmwarePresenter.abort();
                            finish();
                        }
                    })
                    .show()
            );
        } else {
            // Popping the back stack here does not change mDfuStep, which stays at the last step
            // reached.
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null when onCreate finished early for a missing address.
        if (firmwarePresenter != null) {
            firmwarePresenter.destroy();
        }
    }

    @Override
    public void onDfuProcessMessage(String message) {
        // Empty messages are ignored. The dialog is created once, indeterminate and cancelable,
        // then reused and reshown with each new message.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, message, true, true);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void onDfuStep(int step) {
        goStep(step);
    }

    @Override
    protected boolean onHomeBack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // While more than one step is stacked, home pops one step; with one or none it returns
        // false and the press is left to the caller.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onNewestFirmware(@Nullable String versionName, @Nullable String versionDes) {
        // Both fields go through postValue, so this callback may arrive on any thread.
        firmwareViewModel.setVersionName(versionName);
        firmwareViewModel.setVersionDes(versionDes);
    }

    @Override
    public void onProgressChanged(int progress) {
        // The progress value itself is not used; any progress report before the upload step is
        // reached is handled like an upgrade start, which closes the progress dialog.
        if (mDfuStep != STEP_UPLOAD_FIRMWARE) {
            onUpgradeStarted();
        }
    }

    @Override
    public void onUpgradeCompleted() {
        // Records the new firmware version for this address and device type, then closes the
        // dialog.
        FirmwarePrefs.promoteNewFirmwareVersion(getApplicationContext(), address, deviceType);
        dismissProgressDialog();
    }

    @Override
    public void onUpgradeFail(String message) {
        // A failure message is toasted only when it is non-empty; the dialog is closed either way.
        if (!TextUtils.isEmpty(message)) {
            toast(message);
        }
        dismissProgressDialog();
    }

    @Override
    public void onUpgradeStarted() {
        dismissProgressDialog();
    }
}
