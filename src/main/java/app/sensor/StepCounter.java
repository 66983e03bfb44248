/*
 * Counts steps since start and reports the running total to StepListeners. It uses the hardware
 * step counter when there is one, and otherwise finds turning points in accelerometer data. With
 * the step counter, the first positive reading becomes a baseline and later readings are reported
 * relative to it. With the accelerometer, each sample is reduced to one value, and a step counts
 * when the swing between turning points passes an amplitude threshold and is in proportion to the
 * previous swing. start and stop use the application's SensorManager, guarded by the active flag.
 */
package app.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.lorvodex.lib.common.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class StepCounter implements SensorEventListener {

    private static StepCounter instance;
    /**
     * Each threshold is 1.5 times the one before it (10.0 × 1.5 = 15.0).
     */
    private float[] thresholds = new float[]{
            1.9753f,
            2.963f,
            4.4444f,
            6.6667f,
            10.0f,
            15.0f,
            22.5f,
            33.75f,
            50.625f};
    /**
     * This is in units of the reduced sample. That value moves by 4/3 of the change in x+y+z, so
     * 10.0 means the summed axes must swing by more than 7.5 m/s².
     */
    private float threshold = thresholds[4];
    /**
     * The accelerometer path uses index 1 of lastSmoothed, lastSign and gains. history[0][0] and
     * history[1][0] hold the latest low and high turning points.
     */
    private float[] lastSmoothed = new float[6];
    private float[] gains = new float[2];
    private float[] lastSign = new float[6];
    private float[][] history = {new float[6], new float[6]};
    private float[] peaks = new float[6];
    /**
     * Kind of turning point that gave the last counted step (0 low, 1 high), or -1 after a
     * rejected swing.
     */
    private int lastPeak = -1;
    private int stepCount;
    /**
     * Step-counter reading kept as the baseline; it is -1 until the first positive reading after
     * start.
     */
    private int initialCount;
    private float centerOffset;
    private boolean active = false;
    private List<StepListener> listeners;

    private StepCounter() {
        listeners = new ArrayList<>();
        initGains();
    }

    public static StepCounter getInstance() {
        if (instance == null) {
            instance = new StepCounter();
        }
        return instance;
    }

    private void notifyListeners() {

        for (StepListener l : listeners) {
            l.onStep(stepCount);
        }
    }

    private void initGains() {

        // centerOffset is 240, so gains[1] = -(240 × 0.016666668) = -4.0 and gains[0] ≈ -12.24.
        centerOffset = 480 * .5f;

        gains[0] = -(centerOffset * 0.05098581f);
        gains[1] = -(centerOffset * 0.016666668f);
    }

    public void stop() {
        // active is reset, so after stop a call to start registers again.
        if (active) {
            SensorManager sensorManager = (SensorManager) BaseApplication.get().getSystemService(Context.SENSOR_SERVICE);
            sensorManager.unregisterListener(this);
            active = false;
        }
    }

    /**
     * Returns true without resetting when already active. Otherwise the count restarts at 0, while
     * history, peaks and lastPeak keep their values from earlier runs.
     */
    public boolean start() {
        if (active) {
            return true;
        }

        stepCount = 0;
        SensorManager sensorManager = (SensorManager) BaseApplication.get().getSystemService(Context.SENSOR_SERVICE);
        Sensor stepCountSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (stepCountSensor != null) {
            initialCount = -1;
            // The last argument is the maximum report latency in microseconds, here 60 s, so
            // readings may arrive batched.
            sensorManager.registerListener(this, stepCountSensor, SensorManager.SENSOR_DELAY_NORMAL, 60 * 1000 * 1000);
            active = true;
            Logger.info("StepCounterManager", "start step count sensor");
            return true;
        }

        Sensor accelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelSensor != null) {
            sensorManager.registerListener(this, accelSensor, SensorManager.SENSOR_DELAY_FASTEST);
            active = true;
            Logger.info("StepCounterManager", "start step count by accelerometer sensor");
            return true;
        }

        return false;
    }

    public void addListener(StepListener l) {
        synchronized (this) {
            listeners.add(l);
        }
    }

    public void removeListener(StepListener l) {
        synchronized (this) {
            listeners.remove(l);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        final Sensor sensor = event.sensor;
        final boolean isStepCountSensor = sensor.getType() == Sensor.TYPE_STEP_COUNTER;
        final boolean isAccSensor = ((sensor.getType() == Sensor.TYPE_ACCELEROMETER));

        // This is a step counter sensor.
        if (isStepCountSensor) {
            // Reject implausibly large readings
            if (event.values[0] > 2147483648f) {
                Logger.warn("StepCounterManager", "probably not a real value: " + event.values[0]);
            } else {
                // Casting a larger value to int would clamp at Integer.MAX_VALUE, which the check
                // above keeps out. Readings of 0 or less are ignored.
                int c = (int) event.values[0];
                if (c > 0) {
                    // First step counter event.
                    if (initialCount < 0) {
                        // The hardware counter is cumulative, so the first reading only sets the
                        // baseline and listeners get 0. Then baseline 5000 and reading 5012 report
                        // 12.
                        initialCount = c;
                    } else {
                        // Step count is the difference between this event and the first event.
                        stepCount = c - initialCount;
                    }
                    notifyListeners();
                }
            }
            return;
        }

        // This is an accelerometer sensor.
        // Only use it if step counter sensors are not available.
        if (isAccSensor) {
            float[] values = event.values.clone();

            float average = 0;

            for (int i = 0; i < 3; ++i) {
                // Each axis maps to 240 - 4v, so a flat device reading (0, 0, 9.8) averages 240 -
                // 4 × 9.8 / 3 ≈ 226.9.
                average += centerOffset + (values[i] * gains[isAccSensor ? 1 : 0]);
            }

            average /= 3;

            // Direction of change since the previous sample: 1 rising, -1 falling.
            float currentSign = Math.signum(average - lastSmoothed[isAccSensor ? 1 : 0]);

            //sign changed, check thresholds
            if (currentSign == -1 * lastSign[isAccSensor ? 1 : 0]) {
                // Rising now means the previous value was a low (slot 0); falling means it was a
                // high (slot 1).
                int extra = (currentSign > 0 ? 0 : 1);

                history[extra][0] = lastSmoothed[isAccSensor ? 1 : 0];

                // Swing between this turning point and the latest opposite one; e.g. low 220 and
                // high 232 give 12, which passes the threshold of 10.
                float differenceInAmplitude = Math.abs(history[1 - extra][0] - history[extra][0]);

                //a minimum difference in amplitude is required
                boolean check1 = differenceInAmplitude > threshold;

                if (check1) {
                    //a new peak should exceed 2/3 of the previous peak
                    boolean check2 = differenceInAmplitude > (peaks[0] * 2f / 3);

                    //the previous peak should be at least one 3rd of the new peak
                    boolean check3 = peaks[0] > (differenceInAmplitude / 3f);

                    //a peak shouldn't come twice in a row
                    boolean check4 = lastPeak != 1 - extra;

                    // With peaks[0] still 0, the first qualifying swing fails check3 and is only
                    // recorded. Then a previous swing of 12 and a new one of 15 pass both ratio
                    // checks (15 > 8, 12 > 5). check4 blocks a step on the opposite kind of
                    // turning point right after a counted one.
                    if (check2 && check3 && check4) {
                        stepCount++;
                        notifyListeners();
                        lastPeak = extra;
                    } else {
                        lastPeak = -1;
                    }
                }

                // Every sign change stores its swing, even one below the threshold, so a small
                // swing in between can make the next step fail check3.
                peaks[0] = differenceInAmplitude;
            }

            // Updated on every sample, so the next sample compares against this one.
            lastSign[isAccSensor ? 1 : 0] = currentSign;
            lastSmoothed[isAccSensor ? 1 : 0] = average;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Receives the total counted since start, not an increment.
     */
    public interface StepListener {
        void onStep(int step);
    }
}
