/*
 * Shared state that sport items read: BLE connection state, workout, edit and sporting flags, and
 * derived checks for which sensor data is available. setBleConnectionState is paired with a single
 * change listener.
 */
package co.qualano.sprint.model.sportitem;

import androidx.annotation.Nullable;

import com.lorvodex.lib.core.entity.Workout;

public interface ISportContext {

    @Nullable
    BleConnectionState getBleConnectionState();

    @Nullable
    Workout getWorkout();

    boolean hasCadence();

    boolean hasHeartRate();

    boolean hasPower();

    boolean hasTemperature();

    boolean isEditMode();

    boolean isSporting();

    void setBleConnectionState(BleConnectionState bleState);

    void setBleConnectionStateChangeListener(IBleConnectionStateChangeListener listener);

}
