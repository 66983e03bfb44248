package co.qualano.sprint.net.sprint;

import java.io.IOException;

import im.evrolio.lib.devices.sprint.entity.GeneralFirmware;

import java.util.List;

/**
 * Implementations block on the network and may do nothing for activation.
 */
public interface SprintClient {

    /**
     * Activate device.
     * 激活设备.
     */
    void activateDevice(String sn, String model, String manufacturer, String blu_uuid, String bleName) throws IOException;

    /**
     * Get all firmware information.
     * 获取所有固件信息.
     *
     * @return List of firmware information.
     */
    List<GeneralFirmware> getFirmwares();
}
