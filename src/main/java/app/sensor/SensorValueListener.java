/*
 * Receives one float reading per update from a sensor source.
 */
package app.sensor;

public interface SensorValueListener {
    public void onValueChanged(float value);
}
