package co.qualano.sprint.ui.tool.permission;

import android.Manifest;

/**
 * The runtime permissions each job asks for, by API level: the _S sets are for Android 12 (S) and
 * later, the _T sets for Android 13 (TIRAMISU) and later, the _Q set for Android 10 (Q) and later.
 */
public class PermissionConstants {

    /** BLE scanning and connecting from Android 12 on. */
    public static final String[] PERMISSIONS_BLUETOOTH_REQUIRED_S = {
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
    };

    /** BLE scanning before Android 12, which needs the location permission. */
    public static final String[] PERMISSIONS_LOCATION_BLUETOOTH_REQUIRED = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /** The user's position on the route-book maps. */
    public static final String[] PERMISSIONS_ROUTE_BOOK_BUILD_REQUIRED = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /** Recording a ride: the GPS position. */
    public static final String[] PERMISSIONS_RECORD_REQUIRED = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /** Recording a ride from Android 13 on: the GPS position and the recording notification. */
    public static final String[] PERMISSIONS_RECORD_REQUIRED_T = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS
    };

    /** Recording on with the screen off from Android 10 on. */
    public static final String[] PERMISSIONS_RECORD_BACKGROUND_LOCATION_Q = {
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
    };

    /** The sound of a screen recording. */
    public static final String[] PERMISSIONS_SCREEN_RECORD = {
            Manifest.permission.RECORD_AUDIO
    };

    /** Saving files to the shared storage. */
    public static final String[] PERMISSIONS_STORAGE_REQUIRED = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** Saving media to the shared storage from Android 13 on. */
    public static final String[] PERMISSIONS_STORAGE_REQUIRED_T = {
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO
    };
}
