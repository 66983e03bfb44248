/*
 * Reads the device pressure sensor and passes each value, in hPa, to the listener given to start.
 */
package app.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class AltitudeSensor extends SensorReader {

    private Sensor sensor;
    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Only pressure events are forwarded; values[0] holds the pressure.
            if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
                float pressure = event.values[0];
                dispatchValue(pressure);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public AltitudeSensor(Context context) {
        super(context);
        // This is null when the device has no pressure sensor; start then returns false and stop
        // does nothing.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
    }

    @Override
    public boolean start(SensorValueListener valueListener, int sensorDelay) {
        if (sensorManager != null && sensor != null) {

            // The base call only records the listener, while enabled and the return value come
            // from registerListener.
            super.start(valueListener, sensorDelay);

            return enabled = sensorManager.registerListener(sensorEventListener, sensor, sensorDelay);
        }

        return false;
    }

    public void stop() {
        if (sensorManager != null && sensor != null) {

            sensorManager.unregisterListener(sensorEventListener, sensor);
        }
    }
}
