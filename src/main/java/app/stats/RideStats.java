/*
 * Plain holder for one ride's metrics, with getters and setters and no validation or derived
 * values. Each setter stores its argument exactly as given, so units must be kept consistent at
 * the call sites. Duration, laps, steps and count are ints and the rest are doubles. Every field
 * starts at zero until it is set.
 */
package app.stats;

public class RideStats {

    private double avgSpeed;
    private int duration;
    private double distance;
    private double ascent;
    private double speed;
    private int laps;
    private double maxSpeed;
    private double weight;
    private double heartRate;
    private double power; //功率
    private double temperature;
    private double pace;
    private int steps;
    private int count;

    /**
     * speed, avgSpeed and maxSpeed are independent fields. Nothing here keeps maxSpeed at or above
     * speed, so callers must update it themselves.
     */
    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public double getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(double heartRate) {
        this.heartRate = heartRate;
    }


    public double getAscent() {
        return ascent;
    }

    public void setAscent(double ascent) {
        this.ascent = ascent;
    }

    /**
     * Duration is an int, so a fractional value must be rounded or truncated by the caller before
     * setDuration.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getLaps() {
        return laps;
    }

    public void setLaps(int laps) {
        this.laps = laps;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getPower() {
        return power;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public void setAvgSpeed(double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public double getDistance() {
        return distance;
    }

    /**
     * Setting distance does not recompute pace, duration or avgSpeed; each of those changes only
     * through its own setter.
     */
    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }


    public double getPace() {
        return pace;
    }

    /**
     * Pace is stored as given, with no link to speed, so a caller changing one must update the
     * other itself.
     */
    public void setPace(double pace) {
        this.pace = pace;
    }
}
