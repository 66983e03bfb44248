/*
 * A private constructor leaves the static getModel as the only way in, and each call builds a
 * fresh model object, so callers never share one.
 */
package co.qualano.sprint.model.sprint.impl;

import app.firmware.FirmwareInfo;

/**
 * The server firmware model of a device type: 13 Sprint, 17 CYCPLUS M1, 26 CYCPLUS M2; the XOSS G
 * model serves the other computers (16 XOSS G, 18 BC M1, 19 BC M2, 27 CHILEAF 600, ...).
 */
public final class FirmwareModelFactory {

    private FirmwareModelFactory() {
    }

    public static FirmwareInfo getModel(int deviceType) {
        switch (deviceType) {
            case 13:
                return new SprintServerFirmwareModel();
            case 17:
                return new CycplusM1ServerFirmwareModel();
            case 26:
                return new CycplusM2ServerFirmwareModel();
            // Any value not listed above lands here, including unknown or negative numbers, so
            // getModel never returns null.
            default:
                return new XossGServerFirmwareModel();
        }
    }
}
