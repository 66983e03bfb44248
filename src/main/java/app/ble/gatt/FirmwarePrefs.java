/*
 * Persists firmware-related strings in the private SharedPreferences file device_version.
 * Installed firmware, software and mini-client versions are keyed by prefix plus MAC address. The
 * firmware file path and the latest available version, its description and its URL are keyed by
 * prefix plus numeric device type. isFirmwareUpdateAvailable compares the two kinds of version,
 * and promoteNewFirmwareVersion copies a type's latest version into a device's installed slot.
 * Writes use apply(), so they land in memory at once and on disk asynchronously.
 */
package app.ble.gatt;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class FirmwarePrefs {

    private static final String KEY_DEVICE_FIRMWARE_PATH = "key_device_firmware_path_";

    private static final String KEY_DEVICE_FIRMWARE_VER = "key_device_firmware_version_";

    private static final String KEY_LATEST_DEVICE_FIRMWARE_VER = "key_device_new_firmware_version_";

    private static final String KEY_LATEST_DEVICE_FIRMWARE_VER_DESC = "key_device_new_firmware_version_desc_";

    /**
     * Returns null when nothing was saved for this device type.
     */
    public static String getFirmwarePath(Context context, int deviceType) {
        return getPrefs(context).getString(KEY_DEVICE_FIRMWARE_PATH + deviceType, null);
    }

    public static String getSoftwareVersion(Context context, String mac) {
        return getPrefs(context).getString("key_device_software_version_" + mac, null);
    }

    public static String getFirmwareVersion(Context context, String mac) {
        return getPrefs(context).getString(KEY_DEVICE_FIRMWARE_VER + mac, null);
    }

    public static String getNewFirmwareVersion(Context context, int deviceType) {
        return getPrefs(context).getString(KEY_LATEST_DEVICE_FIRMWARE_VER + deviceType, null);
    }

    public static String getNewFirmwareVersionDesc(Context context, int deviceType) {
        return getPrefs(context).getString(KEY_LATEST_DEVICE_FIRMWARE_VER_DESC + deviceType, null);
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("device_version", Context.MODE_PRIVATE);
    }

    public static void saveFirmwarePath(Context context, int deviceType, String filePath) {
        getPrefs(context).edit().putString(KEY_DEVICE_FIRMWARE_PATH + deviceType, filePath).apply();
    }

    public static void saveSoftwareVersion(Context context, String mac, String ver) {
        getPrefs(context).edit().putString("key_device_software_version_" + mac, ver).apply();
    }

    public static void saveFirmwareVersion(Context context, String mac, String ver) {
        getPrefs(context).edit().putString(KEY_DEVICE_FIRMWARE_VER + mac, ver).apply();
    }

    public static void saveMiniClientVersion(Context context, String mac, String ver) {
        getPrefs(context).edit().putString("key_device_mini_client_version_" + mac, ver).apply();
    }

    /**
     * 保存软件OTA的目标版本
     */
    public static void saveNewFirmwareVersion(Context context, int deviceType, String ver) {
        getPrefs(context).edit().putString(KEY_LATEST_DEVICE_FIRMWARE_VER + deviceType, ver).apply();
    }

    public static void saveNewFirmwareVersionDesc(Context context, int deviceType, String desc) {
        getPrefs(context).edit().putString(KEY_LATEST_DEVICE_FIRMWARE_VER_DESC + deviceType, desc).apply();
    }

    public static void saveNewFirmwareVersionUrl(Context context, int deviceType, String url) {
        getPrefs(context).edit().putString("key_device_new_firmware_version_url_" + deviceType, url).apply();
    }

    /**
     * 判断是否存在最新的版本信息
     */
    public static boolean isFirmwareUpdateAvailable(Context context, String address, int deviceType) {
        if(context == null || address == null) {
            return false;
        }
        // The installed version is per MAC while the latest is per device type, so all devices of
        // one type compare against the same target.
        String fmVersion = getFirmwareVersion(context, address);
        String latestFirmwareVersion = getNewFirmwareVersion(context, deviceType);

        return isNewerVersion(fmVersion, latestFirmwareVersion);
    }

    public static boolean isNewerVersion(String version1, String version2) {
        // A missing or empty version on either side counts as not newer.
        if(version1 == null || version2 == null || version1.isEmpty() || version2.isEmpty()) {
            return false;
        }
        // Letters are stripped before splitting, so "V1.2" becomes "1.2"; other characters such as
        // "-" remain.
        version1 = version1.trim().toLowerCase().replaceAll("[a-zA-Z]", "");
        version2 = version2.trim().toLowerCase().replaceAll("[a-zA-Z]", "");
        // Only the first three dot-separated parts are read; missing parts count as 0 and extra
        // parts are ignored.
        String[] verArr1 = version1.split("\\.");
        String[] verArr2 = version2.split("\\.");
        int major1 = 0;
        int major2 = 0;
        int minor1 = 0;
        int minor2 = 0;
        int patch1 = 0;
        int patch2 = 0;
        try {
            if(verArr1.length >= 1) {
                major1 = Integer.parseInt(verArr1[0]);
            }
            if(verArr2.length >= 1) {
                major2 = Integer.parseInt(verArr2[0]);
            }
            if(verArr1.length >= 2) {
                minor1 = Integer.parseInt(verArr1[1]);
            }
            if(verArr2.length >= 2) {
                minor2 = Integer.parseInt(verArr2[1]);
            }
            if(verArr1.length >= 3) {
                patch1 = Integer.parseInt(verArr1[2]);
            }
            if(verArr2.length >= 3) {
                patch2 = Integer.parseInt(verArr2[2]);
            }
        } catch (Exception e) {
            // Any part that is not a plain integer gives false; for example, "1.2-beta" leaves
            // "2-", which parseInt rejects.
            e.printStackTrace();
            return false;
        }

        // Compares major, then minor, then patch, and is true only when version2 is strictly
        // greater, so equal versions give false. Example: "v1.2" against "1.10.1" compares 1 with
        // 1, then 10 > 2, so the result is true.
        if(major2 > major1) {
            return true;
        } else if(major2 < major1) {
            return false;
        }

        if(minor2 > minor1) {
            return true;
        } else if(minor2 < minor1) {
            return false;
        }

        return patch2 > patch1;
    }

    public static void promoteNewFirmwareVersion(Context context, String address, int deviceType) {
        SharedPreferences prefs = getPrefs(context);
        // If no latest version is saved for this type, the default falls back to the current
        // installed value (or empty), so the key is rewritten unchanged.
        String oldFirmwareVer = prefs.getString(KEY_DEVICE_FIRMWARE_VER + address, "");
        String newFirmwareVer = prefs.getString(KEY_LATEST_DEVICE_FIRMWARE_VER + deviceType, oldFirmwareVer);

        prefs.edit().putString(KEY_DEVICE_FIRMWARE_VER + address, newFirmwareVer).apply();
    }
}
