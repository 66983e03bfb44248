/*
 * Derives compass azimuth in degrees from accelerometer and magnetometer readings and passes it to
 * the listener given to start. Both streams are smoothed into accelValues and magValues. Each
 * accelerometer event then rebuilds the rotation matrix from the two vectors and dispatches a new
 * azimuth, while magnetometer events only update their vector.
 */
package app.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationSensor extends SensorReader {

    private Sensor accelSensor;
    private Sensor magSensor;

    /**
     * These non-zero seeds, gravity along z and field along x, give getRotationMatrix usable
     * vectors before the first readings arrive.
     */
    private float[] accelValues = new float[]{0.0f, 0.0f, 9.8f};
    private float[] magValues = new float[]{0.5f, 0.0f, 0.0f};
    private float azimuth = 0;

    private SensorEventListener sensorEventListener = new SensorEventListener() {

        private final float alpha = 0.2f;
        private final float beta = 1f - alpha;

        // Low-pass filter done in place, taking 20% of the new input and 80% of the previous
        // value; e.g. old 9.8 and input 10.8 give 10.0.
        void smooth(float[] input, float[] oldValue, float[] newValue) {
            newValue[0] = input[0] * alpha + oldValue[0] * beta;
            newValue[1] = input[1] * alpha + oldValue[1] * beta;
            newValue[2] = input[2] * alpha + oldValue[2] * beta;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            Sensor sensor = event.sensor;
            switch (sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    smooth(event.values, accelValues, accelValues);
                    updateOrientation();
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    smooth(event.values, magValues, magValues);
                    break;
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public OrientationSensor(Context context) {
        super(context);
        accelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    private void updateOrientation() {
        float[] values = new float[3];
        float[] R = new float[9];
        float[] I = null;
        // No inclination matrix is needed, so null is passed.
        SensorManager.getRotationMatrix(R, I, accelValues, magValues);
        // Index 0 of the returned array is the azimuth in radians, from -π to π; toDegrees maps
        // π/2 to 90.
        I = SensorManager.getOrientation(R, values);
        azimuth = (float) Math.toDegrees(I[0]);
        dispatchValue(azimuth);
    }

    @Override
    public boolean start(SensorValueListener valueListener, int sensorDelay) {
        boolean result = false;
        if (sensorManager != null && accelSensor != null && magSensor != null) {

            super.start(valueListener, sensorDelay);

            // The magnetometer is registered only if the accelerometer registration succeeds, and
            // enabled is true only when both succeed.
            if (sensorManager.registerListener(sensorEventListener, accelSensor, sensorDelay)
                    && sensorManager.registerListener(sensorEventListener, magSensor, sensorDelay)) {
                result = true;
            }
            enabled = result;
        }

        return result;
    }

    public void stop() {
        if (sensorManager != null && accelSensor != null && magSensor != null) {

            sensorManager.unregisterListener(sensorEventListener, accelSensor);
            sensorManager.unregisterListener(sensorEventListener, magSensor);
        }
    }
}
