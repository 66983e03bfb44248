/*
 * Keeps app settings in a lazily created singleton over a PreferenceStorage named "settings".
 * Every accessor here that touches storage goes through RemoteSharedPreference.getInstance()
 * rather than the inherited storage, while CacheManager uses the inherited getLong and setValue.
 * Per-device and per-user values use a fixed key prefix with the MAC address or user ID appended.
 * The list of devices whose unbonding failed is kept as one JSON string.
 */
package co.qualano.sprint.storage;

import co.qualano.sprint.model.devices.FailedRemoveBondDevices;
import co.qualano.sprint.utils.GsonUtils;

import com.lorvodex.lib.common.storage.PreferenceStorage;

import kotlin.Pair;

import app.workout.RemoteSharedPreference;

public class SharedManager extends PreferenceStorage {

    private static final String KEY_DISPLAY_WIDTH = "key_display_width";

    private static SharedManager instance;

    public static SharedManager getInstance() {
        if (instance == null) {
            instance = new SharedManager();
        }
        return instance;
    }

    private SharedManager() {
        super("settings", 0);
    }

    /**
     * A null parse result or any exception yields a new FailedRemoveBondDevices, so callers never
     * receive null.
     */
    public FailedRemoveBondDevices getRemoveFailedDevices() {
        try {
            String succeeded = RemoteSharedPreference.getInstance().getString("key_failed_remove_devices", "");
            FailedRemoveBondDevices failedRemoveBondDevices = GsonUtils.Companion.getInstance().fromJson(succeeded, FailedRemoveBondDevices.class);
            if (failedRemoveBondDevices == null) {
                failedRemoveBondDevices = new FailedRemoveBondDevices();
            }
            return failedRemoveBondDevices;
        } catch (Exception e) {
            e.printStackTrace();
            return new FailedRemoveBondDevices();
        }
    }

    /**
     * Serializes the whole list with Gson and overwrites the single key. Errors are printed and
     * dropped, with no signal to the caller.
     */
    public void saveRemoveFailedDevices(FailedRemoveBondDevices data) {
        try {
            RemoteSharedPreference.getInstance().setValue("key_failed_remove_devices", GsonUtils.Companion.getInstance().toJson(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the stored list, applies addOne, and saves it back, so the change persists only
     * through saveRemoveFailedDevices.
     */
    public void addRemoveFailedDevice(String mac) {
        FailedRemoveBondDevices failedRemoveBondDevices = getRemoveFailedDevices();
        failedRemoveBondDevices.addOne(mac);
        saveRemoveFailedDevices(failedRemoveBondDevices);
    }

    public void removeRemoveFailedDevice(String mac) {
        FailedRemoveBondDevices failedRemoveBondDevices = getRemoveFailedDevices();
        failedRemoveBondDevices.removeOne(mac);
        saveRemoveFailedDevices(failedRemoveBondDevices);
    }

    /**
     * A MAC with nothing stored reports true, so each device counts as first-connect until
     * setThisDeviceFirstConnect writes false under its key.
     */
    public boolean isThisDeviceFirstConnect(String macAddress) {
        return RemoteSharedPreference.getInstance().getBoolean("key_is_first_shown" + macAddress, true);
    }

    public void setThisDeviceFirstConnect(String macAddress, boolean firstConnect) {
        RemoteSharedPreference.getInstance().setValue("key_is_first_shown" + macAddress, firstConnect);
    }

    /**
     * The user ID is appended as decimal digits, so userID 42 reads key_last_shown_popup_rate42,
     * and the result is false when that key is unset.
     */
    public boolean isPopupRateShowed(long userID) {
        return RemoteSharedPreference.getInstance().getBoolean("key_last_shown_popup_rate" + userID, false);
    }

    public void setPopupRateShowed(boolean showed, long userID) {
        RemoteSharedPreference.getInstance().setValue("key_last_shown_popup_rate" + userID, showed);
    }

    public boolean isGUpdate(long userID) {
        return RemoteSharedPreference.getInstance().getBoolean("key_has_update_g" + userID, false);
    }

    public void setUpdateG(boolean hasUpdate, long userID) {
        RemoteSharedPreference.getInstance().setValue("key_has_update_g" + userID, hasUpdate);
    }

    /**
     * Checks only for the key's presence, so a stored false still counts as set. This lets callers
     * tell an unset device from one explicitly turned off before calling isThisDeviceAutoSync.
     */
    public boolean isThisAlreadySetAutoSync(String macAddress) {
        return RemoteSharedPreference.getInstance().contains("key_is_device_auto_sync" + macAddress);
    }

    public boolean isThisDeviceAutoSync(String macAddress, boolean defaultValue) {
        return RemoteSharedPreference.getInstance().getBoolean("key_is_device_auto_sync" + macAddress, defaultValue);
    }

    public void setThisDeviceAutoSync(String macAddress, boolean value) {
        RemoteSharedPreference.getInstance().setValue("key_is_device_auto_sync" + macAddress, value);
    }

    /**
     * Stored per uid, and returns 0 when no time has been saved for that uid.
     */
    public long getRouteBookListUpdateTime(long uid) {
        return RemoteSharedPreference.getInstance().getLong("key_routebook_update_time" + uid, 0);
    }

    public void setRouteBookListUpdateTime(long time, long uid) {
        RemoteSharedPreference.getInstance().setValue("key_routebook_update_time" + uid, time);
    }

    /**
     * Returns -1 when no navigation ID has been saved.
     */
    public Long getRouteBookNaviId() {
        return RemoteSharedPreference.getInstance().getLong("key_routebook_navi_id", -1L);
    }

    public void setRouteBookNaviId(long routeBookNaviId) {
        RemoteSharedPreference.getInstance().setValue("key_routebook_navi_id", routeBookNaviId);
    }

    /**
     * Defaults to 200 when unset, and getFTP below uses the same default under its own key.
     */
    public int getMaxHeartRate() {
        return RemoteSharedPreference.getInstance().getInt("heart_rate_max", 200);
    }

    public void setMaxHeartRate(int value) {
        RemoteSharedPreference.getInstance().setValue("heart_rate_max", value);
    }

    public int getFTP() {
        return RemoteSharedPreference.getInstance().getInt("ftp", 200);
    }

    public void setFTP(int ftp) {
        RemoteSharedPreference.getInstance().setValue("ftp", ftp);
    }

    public void setHeartrateSectionWithMP(String jSonString) {
        RemoteSharedPreference.getInstance().setValue("key_heartrate_section", jSonString);
    }

    public String getHeartrateSectionWithMP() {
        return RemoteSharedPreference.getInstance().getString("key_heartrate_section", "");
    }

    public void setPowerSectionWithMP(String jSonString) {
        RemoteSharedPreference.getInstance().setValue("power_section", jSonString);
    }

    /**
     * Unlike the heart-rate section, which falls back to an empty string, this returns null when
     * nothing is stored, so callers must null-check.
     */
    public String getPowerSectionWithMP() {
        return RemoteSharedPreference.getInstance().getString("power_section", null);
    }

    public boolean isNightMode() {
        return false;
    }

    /**
     * Time and value go to two separate keys built from the same MAC, written one after the other.
     */
    public void setBbpOxMeasuredTimeAndValue(String mac, long timeMillis, float value) {
        RemoteSharedPreference.getInstance().setValue("key_bbp_ox_measured_time" + mac, timeMillis);
        RemoteSharedPreference.getInstance().setValue("key_bbp_ox_measured_value" + mac, value);
    }

    public Pair<Long, Float> getBbpOxMeasuredTimeAndValue(String mac) {
        // A MAC with nothing stored yields the pair (0, 0.0), the same as a stored zero reading.
        long time = RemoteSharedPreference.getInstance().getLong("key_bbp_ox_measured_time" + mac, 0);
        float value = RemoteSharedPreference.getInstance().getFloat("key_bbp_ox_measured_value" + mac, 0);
        return new Pair<>(time, value);
    }

    public void setLocalHost(String url) {
        RemoteSharedPreference.getInstance().setValue("KEY_LOCAL_HOST", url);
    }

    public void setLocalHostRegion(String region) {
        RemoteSharedPreference.getInstance().setValue("KEY_LOCAL_HOST_REGION", region);
    }

    public String getLocalHost() {
        return RemoteSharedPreference.getInstance().getString("KEY_LOCAL_HOST", "backend.example");
    }

    public String getLocalHostRegion() {
        return RemoteSharedPreference.getInstance().getString("KEY_LOCAL_HOST_REGION", "Asia");
    }

    public String getStorageAccessKeyId() {
        return RemoteSharedPreference.getInstance().getString("KEY_STORAGE_ACCESS_KEY_ID", "");
    }

    public String getStorageSecretKey() {
        return RemoteSharedPreference.getInstance().getString("KEY_STORAGE_SECRET_KEY", "");
    }
}
