/*
 * Supplies the sync managers for the base SyncService by acting as its own factory. create matches
 * the type string either to a manager's fully qualified class name or to a fixed device key. It
 * then builds the matching manager for the given MAC address. Several device keys share one
 * history manager class and differ only in an integer argument and in the work directory obtained
 * from AppStorageHelper. Unknown types return null.
 */
package co.qualano.sprint.service;

import android.os.Bundle;

import co.qualano.sprint.sync.SprintMapManager;
import co.qualano.sprint.sync.SprintMapSyncManager;
import co.qualano.sprint.sync.SprintNavigationSyncManager;
import co.qualano.sprint.sync.XossGHistorySyncManager;
import co.qualano.sprint.sync.XossSGDeviceHistorySyncManager;
import co.qualano.sprint.sync.XossSprintHistorySyncManager;

import app.ble.AppStorageHelper;

import im.evrolio.lib.devices.core.sync.SyncManager;
import im.evrolio.lib.devices.core.sync.SyncManagerFactory;
import im.evrolio.lib.devices.core.sync.SyncService;

public class XossSyncService extends SyncService implements SyncManagerFactory {

    @Override
    protected SyncManagerFactory getSyncManagerFactory() {
        return this;
    }

    @Override
    public SyncManager create(String type, String macAddress, Bundle extra) {
        // Matched by fully qualified class name, so renaming or moving the class changes the type
        // string that callers must send.
        if (XossSprintHistorySyncManager.class.getName().equals(type)) {
            return new XossSprintHistorySyncManager(macAddress, AppStorageHelper.getWorkDir(13, macAddress));
        } else if ("device_manager_xoss_g".equals(type)) {
            // Each device key pairs one integer for the manager with a separate integer for the
            // work directory. Both are passed unchanged, and these branches go through getInstance
            // rather than a constructor.
            return XossGHistorySyncManager.getInstance(macAddress, 12, AppStorageHelper.getWorkDir(16, macAddress));
        } else if ("device_manager_xoss_nav".equals(type)) {
            return new XossSGDeviceHistorySyncManager(macAddress, 18, AppStorageHelper.getWorkDir(28, macAddress));
        } else if ("device_manager_cycplus_m1".equals(type)) {
            return XossGHistorySyncManager.getInstance(macAddress, 16, AppStorageHelper.getWorkDir(17, macAddress));
        } else if ("device_manager_cycplus_m2".equals(type)) {
            return XossGHistorySyncManager.getInstance(macAddress, 17, AppStorageHelper.getWorkDir(26, macAddress));
        } else if ("device_manager_chileaf_600".equals(type)) {
            return XossGHistorySyncManager.getInstance(macAddress, 19, AppStorageHelper.getWorkDir(27, macAddress));
        } else if ("device_manager_bc_m1".equals(type)) {
            return XossGHistorySyncManager.getInstance(macAddress, 14, AppStorageHelper.getWorkDir(18, macAddress));
        } else if ("device_manager_bc_m2".equals(type)) {
            return XossGHistorySyncManager.getInstance(macAddress, 15, AppStorageHelper.getWorkDir(19, macAddress));
        } else if (SprintNavigationSyncManager.class.getName().equals(type)) {
            // These branches pass no work directory. The map managers receive the application
            // context rather than the service itself.
            return new SprintNavigationSyncManager(macAddress);
        } else if (SprintMapManager.class.getName().equals(type)) {
            return new SprintMapManager(getApplicationContext(), macAddress);
        } else if (SprintMapSyncManager.class.getName().equals(type)) {
            return new SprintMapSyncManager(getApplicationContext(), macAddress);
        }
        // Any unmatched type, including null, ends here. Calling equals on the constant side keeps
        // a null type from throwing.
        return null;
    }
}
