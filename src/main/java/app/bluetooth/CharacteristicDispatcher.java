package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.SparseArray;

import java.util.Iterator;
import java.util.List;

import ble.BlePeerDevice;
import co.qualano.sprint.model.strava.impl.NullCastGuard;

/**
 * Dispatches the callback of {@link BluetoothGattCharacteristic} to the handlers of the device type.
 */
public class CharacteristicDispatcher {

    // Handler lists keyed by device type
    private SparseArray handlersByType;

    /// Dispatcher of Singleton
    private static CharacteristicDispatcher instance;

    private CharacteristicDispatcher() {
        // singleton
    }

    public static CharacteristicDispatcher getInstance() {

        // Creation and initialisation happen under one lock, so every caller sees an initialised
        // instance.
        synchronized (CharacteristicDispatcher.class) {

            if (instance == null) {
                instance = new CharacteristicDispatcher();
                instance.initialize();
            }

            return instance;
        }
    }

    private void initialize() {
    }

    /**
     * Dispatches a characteristic callback to the handlers of the device type.
     *
     * @param bleDevice the device that delivered the characteristic
     * @param characteristic the data part
     */
    synchronized void dispatch(BlePeerDevice bleDevice, BluetoothGattCharacteristic characteristic) {

        // The handler map is never assigned here, so dispatch returns at this point unless it gets
        // filled elsewhere.
        if (handlersByType == null) {
            // handlers not found
            return;
        }

        // types 6 and 23 share the handlers of type 2
        int type = bleDevice.getType();
        // Types 6 and 23 both look up the handler list of type 2.
        if (type == 6) {
            type = 2;
        }

        if (bleDevice.getType() == 23) {
            type = 2;
        }

        // A missing list for the type means nothing is dispatched.
        List handlers = (List) handlersByType.get(type);

        if (handlers != null) {
            Iterator iterator = handlers.iterator();
            if (iterator.hasNext()) {
                NullCastGuard.assertNull(iterator.next());
                throw null;
            }
        }
    }
}
