/*
 * Holds sensor readings for one track point, such as cadence, power, wheel counts, pressure,
 * temperature, and a speed and an altitude taken from sensors. TrackRecord reads these values to
 * choose speed and altitude and to build a TrackPoint. clone and copyInto duplicate the readings.
 */
package app.track;

/**
 * 传感器，如踏频，功率，气压、环境温度等
 */

public class SensorData implements Cloneable {

    /**
     * The sensor type is 2 until setSensorType changes it.
     */
    private int sensorType = 2;
    private float altitudeCa;
    private int cadence;
    private int power;
    private float pressure;
    private float temperature;
    private boolean valid;
    private double speedCa;
    private int sumCadence;
    private int sumWheel;
    private int cadenceCount;
    private int cadenceSum;
    private int cadenceTemp;
    private double energy;
    private int stride;
    private int wheelRpm;
    private int wheelSum;

    public SensorData() {

    }

    /**
     * When power is above zero, TrackRecord.setSensors uses this value as the record's altitude.
     */
    public float getAltitudeCa() {
        return altitudeCa;
    }

    public int getCadence() {
        return cadence;
    }

    /**
     * TrackRecord.hasPower is true only when this value is above zero.
     */
    public int getPower() {
        return power;
    }

    public float getPressure() {
        return pressure;
    }

    public float getTemperature() {
        return temperature;
    }

    public int getSensorType() {
        return sensorType;
    }

    /**
     * For sport type 10, TrackRecord.setSensors uses this value as the record's speed.
     */
    public double getSpeedCa() {
        return speedCa;
    }

    public int getSumCadence() {
        return sumCadence;
    }

    public int getWheelSum() {
        return wheelSum;
    }

    public int getCadenceSum() {
        return cadenceSum;
    }

    /**
     * TrackRecord.hasWheelData is true only when this value is above zero.
     */
    public int getSumWheel() {
        return sumWheel;
    }

    public int getWheelRpm() {
        return wheelRpm;
    }

    public void setAltitudeCa(float altitudeCa) {
        this.altitudeCa = altitudeCa;
    }

    public void setCadence(int cadence) {
        this.cadence = cadence;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setPressure(float pressure) {
        this.pressure = pressure;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
    }

    public void setSpeedCa(double speedCa) {
        this.speedCa = speedCa;
    }

    public void setSumCadence(int sumCadence) {
        this.sumCadence = sumCadence;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }

    public void setWheelRpm(int wheelRpm) {
        this.wheelRpm = wheelRpm;
    }

    /**
     * Every field is a primitive, so the shallow copy from Object.clone shares nothing with the
     * original.
     */
    @Override
    public SensorData clone() {
        try {
            return (SensorData) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies every field into c and returns c, or returns a new object when c is null.
     * TrackRecord.copyInto relies on this to refill its nested sensor object in place.
     */
    public SensorData copyInto(SensorData c) {
        if (c == null)
            c = new SensorData();
        c.sumCadence = this.sumCadence;
        c.cadenceCount = this.cadenceCount;
        c.sumWheel = this.sumWheel;
        c.cadence = this.cadence;
        c.power = this.power;
        c.stride = this.stride;
        c.cadenceTemp = this.cadenceTemp;
        c.wheelRpm = this.wheelRpm;
        c.speedCa = this.speedCa;
        c.energy = this.energy;
        c.pressure = this.pressure;
        c.temperature = this.temperature;
        c.altitudeCa = this.altitudeCa;
        c.valid = this.valid;
        c.sensorType = this.sensorType;
        c.cadenceSum = this.cadenceSum;
        c.wheelSum = this.wheelSum;
        return c;
    }
}
