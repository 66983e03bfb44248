/*
 * Stores the two report intervals, clamping negative values to 0 so that they read as off.
 */
package filter;

/**
 * The spoken-report intervals of a workout: every {@code distance} meters and every {@code duration}
 * seconds (0 turns that report off).
 */
public class TtsNotifier {

    private int distance;
    private int duration;

    public void setIntervals(int distance, int duration) {
        this.distance = Math.max(0, distance);
        this.duration = Math.max(0, duration);
    }
}
