/*
 * Sync job that declares its device type and syncs one device.
 */
package co.qualano.sprint.ui.devices.xoss.operator.sync;

public interface XossDeviceAutoSyncTask {
    int targetType();

    void onSync(String name, String address, int device_type);

}
