/*
 * Runs each message on the given Looper through the device's handleMessage, and logs any exception
 * through the device instead of letting it escape the Looper.
 */
package im.evrolio.lib.devices.core.ble;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class BleMessageHandler extends Handler {
    AbsBleDevice device;

    public BleMessageHandler(AbsBleDevice device, Looper looper) {
        super(looper);
        this.device = device;
    }

    @Override
    public void handleMessage(Message msg) {
        if (device == null) {
            return;
        }
        try {
            device.handleMessage(msg);
        } catch (Exception e) {
            device.logException(e);
        }
    }
}
