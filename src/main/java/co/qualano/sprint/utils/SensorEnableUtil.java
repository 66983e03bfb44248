/*
 * Runs static readiness checks before location or Bluetooth work: location service enabled,
 * Bluetooth enabled and location permission granted. Each check returns true only when the
 * requirement is already met. Otherwise it tries to help the user fix it with a toast, a system
 * settings screen, a system enable request or a dialog, and returns false right away without
 * waiting for the outcome. The SDK helpers compare the running API level against fixed platform
 * versions.
 */
package co.qualano.sprint.utils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.PermissionChecker;

import app.ble.gatt.DeviceUtils;
import co.qualano.sprint.App;
import co.qualano.sprint.R;
import co.qualano.sprint.utils.ui.DialogUtil;

public class SensorEnableUtil {

    /**
     * 检测定位服务（GPS或网络定位）是否开启
     *
     * @return true 表示开启
     */
    public static boolean checkGpsEnabled(Activity activity) {
        // The location manager comes from the application context, and the activity is used only
        // for the toast and for starting settings.
        LocationManager locationManager =
                (LocationManager) App.get().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }

        try {
            // Either provider being on counts as enabled.
            boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!enabled) {
                Toast.makeText(
                        activity,
                        R.string.st_device_need_location_service,
                        Toast.LENGTH_LONG
                ).show();
                // Opens the location settings screen but still returns false, so the caller must
                // check again after the user comes back.
                turnGPSOn(activity);
            }
            return enabled;
        } catch (SecurityException e) {
            // isProviderEnabled threw SecurityException, so the method shows a permission message
            // and reports not enabled.
            Toast.makeText(
                    activity,
                    R.string.sport_toast_gps_permission_fail, Toast.LENGTH_LONG
            ).show();
            return false;
        }
    }

    /**
     * Same flow as the overload above, except isWorkout picks which location-service message is
     * shown.
     */
    public static boolean checkGpsEnabled(Activity activity, boolean isWorkout) {
        LocationManager locationManager =
                (LocationManager) App.get().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }

        try {
            boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!enabled) {
                Toast toast = isWorkout ?
                        Toast.makeText(activity, R.string.st_workout_need_location_service, Toast.LENGTH_LONG) :
                        Toast.makeText(activity, R.string.st_device_need_location_service, Toast.LENGTH_LONG);
                toast.show();
                turnGPSOn(activity);
            }
            return enabled;
        } catch (SecurityException e) {
            Toast.makeText(
                    activity,
                    R.string.sport_toast_gps_permission_fail, Toast.LENGTH_LONG
            ).show();
            return false;
        }
    }


    /**
     * When Bluetooth is off, this asks the system to enable it. The answer arrives later in the
     * activity's onActivityResult under requestCode, while this call returns false immediately.
     */
    public static boolean checkBluetoothEnable(Activity activity, int requestCode) {
        boolean enable = DeviceUtils.isBluetoothEnabled(activity);
        if (!enable) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(enableBtIntent, requestCode);
        }
        return enable;
    }


    /**
     * 位置权限未授予时弹窗引导用户前往应用设置
     */
    public static boolean checkGPSPermission(Activity context) {
        // Starts as granted, so a null activity returns true without any check.
        int checkResult = PermissionChecker.PERMISSION_GRANTED;
        if (context != null) {
            // PERMISSION_GRANTED is 0 and the denied values are negative, so the OR is 0 only when
            // both are granted; for example 0 | -1 = -1 shows the dialog.
            checkResult = PermissionChecker.checkSelfPermission(context, ACCESS_FINE_LOCATION)
                    | PermissionChecker.checkSelfPermission(context, ACCESS_COARSE_LOCATION);
            if (checkResult != PermissionChecker.PERMISSION_GRANTED) {
                AlertDialog permissionDeniedDlg = new AlertDialog.Builder(context)
                        .setTitle(R.string.dialog_prompt)
                        .setMessage(R.string.sport_gps_permission_not_granted_for_ble)
                        .setPositiveButton(R.string.dialog_btn_goto_setting, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens this app's details page in system settings, where the user
                                // can grant the permission.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", App.get().getPackageName(), null));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null).show();
                DialogUtil.adjustDialogGravityCenter(permissionDeniedDlg);
                // Returns false as soon as the dialog is shown; the user's choice is not reported
                // back.
                return false;
            }
        }
        return true;
    }

    /**
     * The check includes the named version itself, so API 23 returns true; the R and S helpers
     * likewise include 30 and 31.
     */
    public static boolean isSdkVersionAboveM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isSdkVersionAboveR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isSdkVersionAboveS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * Errors from startActivity, such as no activity handling the settings action, are printed and
     * ignored.
     */
    private static void turnGPSOn(Activity activity){
        try {
            Intent i = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivity(i);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
