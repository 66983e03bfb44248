/*
 * Keeps one process-wide DeviceManager that holds the application Context plus a DataStore,
 * DeviceProvider and DeviceConfiguration. These three are set through chained setters and read
 * back through static accessors. getInstance must run, and the setters must be called on its
 * result, before the static getters are used. getContext returns null until the instance exists.
 * saveDevice and getDeviceByAddress2 both delegate to the stored DeviceProvider.
 */
package app.bluetooth;

import android.content.Context;

import im.evrolio.lib.devices.api.SmartDevice;
import device.DeviceProvider;
import storage.DataStore;

/**
 * Manager of SmartDevice
 *
 */

public class DeviceManager {

    private DataStore dataStore;

    private Context appContext;

    private DeviceProvider deviceRepository;

    private DeviceConfiguration bluetoothHelper;

    private static DeviceManager instance;

    private DeviceManager(Context context) {
        appContext = context;
    }

    public static boolean isUninitialized() {
        synchronized (DeviceManager.class) {
            return instance == null;
        }
    }

    /**
     * Once an instance exists, it is returned and the new context argument is ignored; only the
     * first context is kept.
     */
    public static DeviceManager getInstance(Context context) {

        synchronized (DeviceManager.class) {

            if (instance != null) {
                return instance;
            }
        }

        return instance = new DeviceManager(context);
    }

    public static Context getContext() {
        // DeviceInfoCallback relies on this null to skip its broadcasts before the manager is
        // created.
        return isUninitialized()? null : instance.appContext;
    }

    public static void saveDevice(SmartDevice smartDevice) {
        getDeviceRepository().save(smartDevice);
    }

    public static SmartDevice getDeviceByAddress2(String address) {
        return getDeviceRepository().getDeviceByAddress(address);
    }

    /**
     * Each setter returns this, so configuration can be chained straight off getInstance.
     */
    public DeviceManager setDataStore(DataStore dataStore) {
        this.dataStore = dataStore;
        return this;
    }

    public static DataStore getDataStore() {
       return instance.dataStore;
    }

    public DeviceManager setDeviceRepository(DeviceProvider deviceRepository) {
        this.deviceRepository = deviceRepository;
        return this;
    }

    public DeviceManager setBluetoothHelper(DeviceConfiguration bluetoothHelper) {
        this.bluetoothHelper = bluetoothHelper;
        return this;
    }

    public static DeviceProvider getDeviceRepository() {
        return instance.deviceRepository;
    }

}
