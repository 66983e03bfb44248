/*
 * Supplies firmware entries to the firmware model base class through a CycplusM2ClientImpl, either
 * the injected one or one created on first load.
 */
package co.qualano.sprint.model.sprint.impl;

import co.qualano.sprint.net.sprint.CycplusM2ClientImpl;

import im.evrolio.lib.devices.sprint.entity.GeneralFirmware;
import im.evrolio.lib.devices.sprint.model.impl.BehaviorFirmwareModel;

import java.util.List;

public class CycplusM2ServerFirmwareModel extends BehaviorFirmwareModel {

    /**
     * Package-private so the injector can assign it directly.
     */
    CycplusM2ClientImpl client;

    @Override
    protected List<GeneralFirmware> loadFirmwares() {
        if (client == null) {
            client = new CycplusM2ClientImpl();
        }

        return client.getFirmwares();
    }
}
