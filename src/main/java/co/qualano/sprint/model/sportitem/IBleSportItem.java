/*
 * Interface for items that take BLE record data plus the dynamic-unit flag.
 */
package co.qualano.sprint.model.sportitem;

import ble.data.RecordData;

public interface IBleSportItem {
    void updateBleData(RecordData recordData, boolean showDynamicUnit);
}
