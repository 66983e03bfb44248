/*
 * Base for sensor readers: it gets the SensorManager, keeps the one listener that dispatchValue
 * feeds, and holds the enabled flag that subclasses set.
 */
package app.sensor;

import android.content.Context;
import android.hardware.SensorManager;

public abstract class SensorReader {

    SensorManager sensorManager;
    boolean enabled;
    private SensorValueListener valueListener;

    SensorReader(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    void dispatchValue(float value) {
        if (valueListener != null) {
            valueListener.onValueChanged(value);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Only stores the listener and returns false; subclasses call it before registering.
     */
    public boolean start(SensorValueListener listener, int sensorDelay) {
        valueListener = listener;
        return false;
    }
}
