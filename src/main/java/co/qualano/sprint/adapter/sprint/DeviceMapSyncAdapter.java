/*
 * Reuses all of DeviceSyncAdapter's list behavior and changes only the row model, giving each file
 * a SprintMapsSyncItem instead of a plain DeviceSyncItem.
 */
package co.qualano.sprint.adapter.sprint;

import co.qualano.sprint.databinding.sprint.DeviceSyncItem;
import co.qualano.sprint.databinding.sprint.SprintMapsSyncItem;

import im.evrolio.lib.devices.core.sync.DeviceFile;

public class DeviceMapSyncAdapter extends DeviceSyncAdapter {

    @Override
    protected DeviceSyncItem makeSyncItem(DeviceFile deviceFile) {
        return new SprintMapsSyncItem();
    }
}
