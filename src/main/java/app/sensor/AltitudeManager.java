/*
 * Singleton that turns pressure readings from an AltitudeSensor into altitude and passes each
 * value to every registered listener. init must run before start, stop or release, since they use
 * the sensor it creates. Repeated start or stop calls do nothing through the started flag. release
 * stops the sensor and drops the instance, so the next getInstance needs init again.
 */
package app.sensor;

import android.content.Context;
import android.hardware.SensorManager;


import java.util.Iterator;
import java.util.LinkedList;

public class AltitudeManager {

    private static volatile AltitudeManager instance;
    private AltitudeSensor sensorReader;
    private LinkedList listeners = new LinkedList();
    private float altitude = 0;
    private boolean started = false;

    private SensorValueListener altitudeListener = new SensorValueListener() {
        @Override
        public void onValueChanged(float value) {
            float pressure = value;
            // Converts hPa to metres against standard sea-level pressure, 1013.25 hPa: 1013.25
            // gives 0 m, and 900 gives about 989 m.
            altitude = SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, pressure);
            dispatchAltitude(altitude);
        }
    };

    private AltitudeManager() {
    }

    private void dispatchAltitude(float altitude) {
        if (listeners == null) {
            return;
        }

        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((SensorValueListener) iterator.next()).onValueChanged(altitude);
        }
    }

    /**
     * Double-checked locking on the volatile field creates one instance at a time.
     */
    public static AltitudeManager getInstance() {
        if (instance == null) {
            synchronized (AltitudeManager.class) {
                if (instance == null) {
                    instance = new AltitudeManager();
                }
            }
        }
        return instance;
    }

    public void addListener(SensorValueListener listener) {
        listeners.add(listener);
    }

    public void removeListener(SensorValueListener listener) {
        listeners.remove(listener);
    }

    private void stopSensor() {
        sensorReader.stop();
    }

    public static void release() {
        if (instance != null) {
            instance.stopSensor();
            instance = null;
        }
    }

    public void init(Context context) {
        sensorReader = new AltitudeSensor(context);
    }

    public void start() {
        if (!started) {
            // Stores the sensor's result, so a failed start leaves started false and can be
            // retried.
            started = sensorReader.start(altitudeListener, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (started) {
            sensorReader.stop();
            started = false;
        }
    }
}
