/*
 * Builds a SyncManager from a manager name, a device key and optional arguments.
 */
package im.evrolio.lib.devices.core.sync;

import android.os.Bundle;

public interface SyncManagerFactory {
    SyncManager create(String syncManagerName, String deviceKey, Bundle arguments);
}
