/*
 * Mutable implementation of ISportContext that stores the edit and sporting flags, a workout and
 * the current BLE connection state. It answers the sensor-availability checks from the stored
 * state and returns false while none is set. Setting a new BLE state notifies the single
 * registered listener synchronously.
 */
package co.qualano.sprint.model.sportitem;

import androidx.annotation.Nullable;

import com.lorvodex.lib.core.entity.Workout;

public class SportContextImpl implements ISportContext {

    private boolean isEdit;
    private boolean isSporting;
    private Workout workout;
    private BleConnectionState bleConnectionState;
    private IBleConnectionStateChangeListener bleConnectionStateChangeListener;

    @Override
    @Nullable
    public BleConnectionState getBleConnectionState() {
        return bleConnectionState;
    }

    @Nullable
    @Override
    public Workout getWorkout() {
        return workout;
    }

    @Override
    public boolean hasCadence() {
        // Delegates to hasCadenceModeDeviceConnected, which also queries connected devices live
        // rather than reading only the stored flags.
        return bleConnectionState != null
                && bleConnectionState.hasCadenceModeDeviceConnected();
    }

    @Override
    public boolean hasHeartRate() {
        return bleConnectionState != null
                && bleConnectionState.isHeartRateConnected();
    }

    @Override
    public boolean hasPower() {
        // Power availability follows the Qi flag, and hasTemperature below uses the same
        // condition.
        return bleConnectionState != null
                && bleConnectionState.isQiConnected();
    }

    @Override
    public boolean hasTemperature() {
        return bleConnectionState != null
                && bleConnectionState.isQiConnected();
    }

    @Override
    public boolean isEditMode() {
        return isEdit;
    }

    @Override
    public boolean isSporting() {
        return isSporting;
    }


    public void setEditMode(boolean edit) {
        this.isEdit = edit;
    }

    public void setSporting(boolean sporting) {
        isSporting = sporting;
    }

    @Override
    public void setBleConnectionState(BleConnectionState bleConnectionState) {
        // The state is stored before the listener runs, so the listener can read it back through
        // getBleConnectionState; passing null clears the state and still notifies.
        this.bleConnectionState = bleConnectionState;
        if (bleConnectionStateChangeListener != null) {
            bleConnectionStateChangeListener.onBleConnectionStateChanged(bleConnectionState);
        }
    }

    @Override
    public void setBleConnectionStateChangeListener(IBleConnectionStateChangeListener listener) {
        // Only one listener is kept: a new one replaces the old, and null stops notifications.
        bleConnectionStateChangeListener = listener;
    }
}
