/*
 * Supplies BehaviorFirmwareModel's firmware list by asking a SprintClient, which is either
 * injected or created here on first use.
 */
package co.qualano.sprint.model.sprint.impl;

import co.qualano.sprint.net.sprint.SprintClient;
import co.qualano.sprint.net.sprint.SprintClientImpl;

import im.evrolio.lib.devices.sprint.entity.GeneralFirmware;
import im.evrolio.lib.devices.sprint.model.impl.BehaviorFirmwareModel;

import java.util.List;

public class SprintServerFirmwareModel extends BehaviorFirmwareModel {

    SprintClient sprintClient;

    @Override
    protected List<GeneralFirmware> loadFirmwares() {
        // If nothing was injected, a SprintClientImpl is built here and kept in the field for
        // later calls.
        if (sprintClient == null) {
            sprintClient = new SprintClientImpl();
        }

        return sprintClient.getFirmwares();
    }

}
