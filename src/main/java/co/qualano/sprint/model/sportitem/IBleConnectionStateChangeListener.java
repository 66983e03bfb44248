/*
 * Callback run when a sport context receives a new BLE connection state.
 */
package co.qualano.sprint.model.sportitem;

public interface IBleConnectionStateChangeListener {

    void onBleConnectionStateChanged(BleConnectionState state);

}
