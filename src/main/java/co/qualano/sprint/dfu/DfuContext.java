/*
 * Drives one firmware upgrade of a Bluetooth device through the Nordic DFU library and reports to
 * an IDfuProgressCallback. In online mode, enterDfuMode checks that the zip exists, registers a
 * receiver and broadcasts an in-app request for the device to enter DFU mode. When the reply
 * reports success, the class scans, and onDevice starts the upload once an advertised address
 * matches the target. In offline mode, the upload starts at once without scanning. Library events
 * arrive through the DfuProgressListener methods and become callback messages. release unregisters
 * the receiver and listener and then clears the context and callback.
 */
package co.qualano.sprint.dfu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import app.util.FileUriUtils;

import co.qualano.sprint.R;

import app.scan.DeviceScanner;
import app.scan.Scanner;

import app.ble.gatt.DeviceUtils;

import app.ble.AppStorageHelper;

import im.evrolio.lib.devices.api.SmartDevice;

import java.io.File;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceController;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public class DfuContext implements DfuProgressListener, Scanner.ScanListener<SmartDevice> {

    private static final String TAG = "DfuContext";
    /**
     * Request code used by openFileChooser; parseDfuFile acts only on this code.
     */
    public static final int SELECT_FILE = 1;


    private Context mContext;
    /**
     * Receiver for DFU-mode state broadcasts; it is non-null only between registerReceiver and
     * unregisterReceiver.
     */
    private BroadcastReceiver mDFUReceiver;
    /**
     * Handle of the running upload, used by abort and release; it stays null until a performDfu
     * overload starts one.
     */
    private DfuServiceController mController;
    private IDfuProgressCallback mCallback;
    /**
     * Firmware zip to send. It is null when the constructor got an empty path, and in that case
     * enterDfuMode returns without a toast or callback.
     */
    private Uri mDfuFile;
    private Scanner mScanner;
    private String mName;


    /**
     * Takes the address, name and type from the device and always uses online mode.
     */
    public DfuContext(Context context, SmartDevice device, String fileStr, IDfuProgressCallback callback) {
        this(context, device.getAddress(), device.getName(), device.getType(), fileStr, false, callback);
    }

    /**
     * Offline start: uploads to the stored address without scanning. If setIncremental(true) was
     * called, it uploads to the address that DeviceUtils.nextMacAddress derives from it. Unlike
     * the two-argument overload, it does not set forced DFU.
     */
    private void performDfu() {
        this.mCallback.onDfuProcessMessage(this.mContext.getString(R.string.message_upgrade_fw_starting));
        this.mController = new DfuServiceInitiator(
                this.mNeedIncrementAddress
                        ? DeviceUtils.nextMacAddress(this.mAddress)
                        : this.mAddress
        )
                .setZip(FileUriUtils.getPath(this.mContext, this.mDfuFile))
                .setScope(2)


                .setForeground(false)
                .setDisableNotification(true)
                .setKeepBond(false)


                .start(this.mContext, DfuService.class);
    }

    @Override
    public void onDevice(SmartDevice device) {
        final String deviceAddress = device.getAddress();
        String name = device.getName();
        final String deviceName = name == null ? "" : name.toLowerCase();


        // With setIncremental(true), the match target is the derived next address; otherwise it is
        // mAddress itself.
        String targetAddress = this.mNeedIncrementAddress
                ? DeviceUtils.nextMacAddress(this.mAddress)
                : this.mAddress;

        // The comparison ignores case and surrounding spaces, so "AA:BB:CC:DD:EE:01" matches "
        // aa:bb:cc:dd:ee:01".
        if (targetAddress.toLowerCase().trim().equals(deviceAddress.toLowerCase().trim())) {

            performDfu(deviceAddress, deviceName);//启动dfu升级
            // The flag is set before the scan is stopped, so onStopScan does not report the device
            // as not found.
            isFoundDFUdevice = true;
            try {
                // A failure while stopping the scan is printed and does not propagate out of
                // onDevice after the upload has begun.
                this.mScanner.stopScan();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Main constructor. A null or empty fileStr leaves mDfuFile null. It registers this object at
     * once as the library's progress listener for address, so release is needed to unregister it.
     */
    public DfuContext(Context context, String address, String name, int type, String fileStr, boolean isOfflineMode, IDfuProgressCallback callback) {
        mContext = context;
        mCallback = callback;
        mIsOfflineMode = isOfflineMode;
        mAddress = address;
        mName = name;
        mDeviceType = type;
        mDfuFile = TextUtils.isEmpty(fileStr) ? null : Uri.fromFile(new File(fileStr));
        mScanner = new DeviceScanner(context, this, AppStorageHelper.getDeviceProvider());
        DfuServiceListenerHelper.registerProgressListener(mContext, this, mAddress);
    }

    /**
     * Online start, called from onDevice: uploads to the scanned address with forced DFU set.
     */
    private void performDfu(String deviceAddress, String name) {
        mCallback.onDfuProcessMessage(mContext.getString(R.string.message_upgrade_fw_starting));
        // Runs without a foreground service or notification and does not keep the bond.
        mController = new DfuServiceInitiator(deviceAddress)
                .setZip(FileUriUtils.getPath(mContext, mDfuFile))
                .setScope(2)
                .setForceDfu(true)

                .setForeground(false)
                .setDisableNotification(true)
                .setKeepBond(false)

                .start(mContext, DfuService.class);
    }

    private static final String MIME_TYPE_ZIP = "application/zip";

    /**
     * A missing file ends the attempt here, before any receiver, broadcast or upload is started.
     */
    private void _enterDfuMode(Uri mDfuFile) {
        if (!checkFile(mDfuFile)) {
            return;
        }
        // The file is stored so that the later performDfu call, whether direct or from onDevice,
        // reads the chosen Uri.
        this.mDfuFile = mDfuFile;
        if (mIsOfflineMode) {
            performDfu();
        } else {
            // The receiver is registered before the request is sent, so the state broadcast that
            // answers it is received.
            registerReceiver();
            mCallback.onDfuProcessMessage(mContext.getString(R.string.message_upgrade_fw_preparing));
            Intent dfuBindSetupIntent = new Intent("im.evrolio.action_dfu_modu_setup");
            dfuBindSetupIntent.putExtra("EXTRA_DEVICE_ADDRESS", mAddress);
            dfuBindSetupIntent.putExtra("EXTRA_DEVICE_NAME", mName);
            dfuBindSetupIntent.putExtra("EXTRA_DEVICE_TYPE", mDeviceType);
            dfuBindSetupIntent.putExtra("im.evrolio.ACTION_ENTER_DFU_MODE", 2);
            // Restricts delivery to receivers in this app's own package.
            dfuBindSetupIntent.setPackage(mContext.getPackageName());
            mContext.sendBroadcast(dfuBindSetupIntent);
        }
    }

    /**
     * Returns false without a toast for a null Uri. For a path that cannot be resolved or a file
     * that does not exist, it shows the not-found toast.
     */
    private boolean checkFile(Uri uri) {
        if (uri == null) {
            return false;
        }
        String path = FileUriUtils.getPath(mContext, uri);
        File file = path != null ? new File(path) : null;
        if (file == null || !file.exists()) {
            toast(mContext.getString(R.string.message_upgrade_fw_not_found_fw));
            return false;
        }
        return true;
    }

    /**
     * Opens a picker filtered to application/zip with request code SELECT_FILE. The picked Uri
     * reaches parseDfuFile through the activity's result.
     */
    private static void openFileChooser(Activity activity) {
        final Intent intent;
        intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(MIME_TYPE_ZIP);
        activity.startActivityForResult(intent, SELECT_FILE);
    }

    private boolean mIsOfflineMode;

    private String mAddress;
    private int mDeviceType;
    /**
     * Set by setIncremental. When true, both the scan match and the offline upload use the address
     * that follows mAddress.
     */
    private boolean mNeedIncrementAddress;

    private void registerReceiver() {
        // Drops any earlier receiver, so repeated enterDfuMode calls do not leave two receivers
        // registered.
        unregisterReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("im.evrolio.action_dfu_mode_state_changed");
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (intent.getAction().equals("im.evrolio.action_dfu_mode_state_changed")) {
                    // 2: device entered DFU mode, 4: failed to enter DFU mode
                    int state = intent.getIntExtra("im.evrolio.ACTION_ENTER_DFU_MODE", 4);
                    // A missing extra defaults to 4 and so counts as failure; any other state
                    // value is ignored.
                    if (state == 2) {
                        startScan();
                    } else if (state == 4) {
                        if (mCallback != null) {
                            mCallback.onUpgradeFail(mContext.getString(R.string.message_upgrade_fw_failed_to_enter_dfu_mode));
                        }
                    }
                }
            }
        };
        mDFUReceiver = receiver;

        // RECEIVER_NOT_EXPORTED exists from API 33. It limits this receiver to broadcasts from
        // this app, and older versions register without the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mDFUReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mDFUReceiver, filter);
        }
    }

    /**
     * Does nothing once release has cleared mContext.
     */
    private void toast(CharSequence text) {
        if (mContext != null) {
            Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
        }
    }

    private void unregisterReceiver() {
        if (mDFUReceiver != null) {
            mContext.unregisterReceiver(mDFUReceiver);
            mDFUReceiver = null;
        }
    }

    /**
     * Has no effect before an upload has started.
     */
    public void abort() {
        if (mController != null) {
            mController.abort();
        }
    }

    public void enterDfuMode() {
        _enterDfuMode(mDfuFile);
    }

    public Uri getmDfuFile() {
        return mDfuFile;
    }

    @Override
    public void onDeviceConnected(String deviceAddress) {
        if (mCallback != null) {
            mCallback.onDfuProcessMessage(mContext.getString(R.string.message_upgrade_fw_connected));
        }
    }

    @Override
    public void onDeviceConnecting(String deviceAddress) {
        if (mCallback != null) {
            mCallback.onDfuProcessMessage(mContext.getString(R.string.message_upgrade_fw_connecting));
        }
    }

    @Override
    public void onDeviceDisconnected(String deviceAddress) {

    }

    @Override
    public void onDeviceDisconnecting(String deviceAddress) {

    }

    @Override
    public void onDfuAborted(String deviceAddress) {
        // Passes null as the failure text, so implementations see a null message here.
        if (mCallback != null) {
            mCallback.onUpgradeFail(null);
        }
    }

    @Override
    public void onDfuCompleted(String deviceAddress) {
        if (mCallback != null) {
            mCallback.onUpgradeCompleted();
        }
    }

    @Override
    public void onDfuProcessStarted(String deviceAddress) {
        if (mCallback != null) {
            mCallback.onUpgradeStarted();
        }
    }

    @Override
    public void onDfuProcessStarting(String deviceAddress) {
        if (mCallback != null) {
            mCallback.onDfuProcessMessage(mContext.getString(R.string.message_upgrade_fw_starting));
        }
    }

    @Override
    public void onEnablingDfuMode(String deviceAddress) {

    }

    @Override
    public void onError(String deviceAddress, int error, int errorType, String message) {
        if (mCallback != null) {
            // Concatenates the message and error code: message "X" with error 7 gives "X ERROR :
            // 7", and a null message gives "null ERROR : 7".
            mCallback.onUpgradeFail(message + " ERROR : " + error);
        }
    }

    @Override
    public void onFirmwareValidating(String deviceAddress) {

    }

    @Override
    public void onProgressChanged(String deviceAddress, int percent, float avgSpeed, float speed, int currentPart, int partsTotal) {
        if (mCallback != null) {
            // Only the percentage is forwarded; the speed and part counts are dropped.
            mCallback.onProgressChanged(percent);
        }
    }

    /**
     * Other request codes and results other than RESULT_OK are ignored. An OK result follows the
     * same path as enterDfuMode with the picked Uri.
     */
    public void parseDfuFile(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SELECT_FILE:
                if (resultCode == Activity.RESULT_OK) {
                    // Select file result from chooser.
                    _enterDfuMode(data.getData());
                }
                break;
        }
    }

    /**
     * The callback is cleared first, so events caused by aborting do not reach it. mContext is
     * cleared only after the receiver and listener are unregistered, since both steps need it.
     */
    public void release() {
        mCallback = null;
        if (mController != null) {
            mController.abort();
            mController = null;
        }
        unregisterReceiver();
        DfuServiceListenerHelper.unregisterProgressListener(mContext, this);
        mContext = null;
        if (mScanner.isScanning()) {
            mScanner.stopScan();
        }
    }

    /**
     * Affects matches and offline uploads that happen after the call, because the target is
     * derived when they run.
     */
    public void setIncremental(boolean isIncremental) {
        this.mNeedIncrementAddress = isIncremental;
    }

    public void setmDfuFile(Uri mDfuFile) {
        this.mDfuFile = mDfuFile;
    }

    /**
     * Passes 20 * 1000 = 20000 to the scanner as its limit; onStopScan then reports failure unless
     * onDevice found a match.
     */
    public void startScan() {
        this.mScanner.startScan(20 * 1000L);
    }

    /**
     * Reset at each scan start and set on a match; onStopScan reads it.
     */
    private boolean isFoundDFUdevice = false;


    @Override
    public void onStartScan() {
        isFoundDFUdevice = false;
    }

    @Override
    public void onStopScan() {
        // If the scan ends with no matching device, the callback gets the fixed message "DFU
        // DEVICE NOT FOUND".
        if (!isFoundDFUdevice) {
            //扫描完毕，没有找到设备
            if (null != this.mCallback) {
                this.mCallback.onUpgradeFail("DFU DEVICE NOT FOUND");
            }
        }
    }
}
