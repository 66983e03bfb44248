/*
 * Adds no behavior of its own; it only passes context, device and directory through to
 * YModemDevice.
 */
package app.device;

import android.content.Context;

import ble.ymodem.YModemDevice;

import im.evrolio.lib.devices.api.SmartDevice;

public class DeviceSession extends YModemDevice {

    public DeviceSession(Context context, SmartDevice device, String directory) {
        super(context, device, directory);
    }

}
