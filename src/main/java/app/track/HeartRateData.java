/*
 * Holds one heart-rate value and a number for its source, and can be duplicated with clone or
 * copyInto.
 */
package app.track;

/**
 * 心率数据
 */

public class HeartRateData implements Cloneable {

    private int heartRate;
    private int heartRateSource;

    public HeartRateData() {
        // A new reading has source 2 until setHeartRateSource changes it.
        heartRateSource = 2;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public int getHeartRateSource() {
        return heartRateSource;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setHeartRateSource(int heartRateSource) {
        this.heartRateSource = heartRateSource;
    }

    @Override
    public HeartRateData clone() {
        try {
            return (HeartRateData) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies both fields into c and returns c, or returns a new object when c is null.
     */
    public HeartRateData copyInto(HeartRateData c) {
        if (c == null)
            c = new HeartRateData();
        c.heartRate = this.heartRate;
        c.heartRateSource = this.heartRateSource;
        return c;
    }
}
