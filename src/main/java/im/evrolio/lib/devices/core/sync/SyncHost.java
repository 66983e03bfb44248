/*
 * Supplies the Android context and manager name that a sync-capable device needs.
 */
package im.evrolio.lib.devices.core.sync;

import android.content.Context;

public interface SyncHost {
    Context getContext();

    String getSyncManagerName();
}
