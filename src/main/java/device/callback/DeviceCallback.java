/*
 * Releasable device callback that reports whether it handles a given RecordData.
 */
package device.callback;

import app.control.Releasable;
import ble.data.RecordData;

public interface DeviceCallback extends Releasable {

    boolean handles(RecordData recordData);
}
