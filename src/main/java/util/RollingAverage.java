/*
 * Keeps the window in a deque next to a running sum, so each call costs one add and at most one
 * removal.
 */
package util;

import java.util.ArrayDeque;

/**
 * The mean of the last {@code size} values given to {@link #smooth}.
 */
public class RollingAverage {

    private final int size;
    private final ArrayDeque<Double> values = new ArrayDeque<>();
    private double sum;

    public RollingAverage(int size) {
        this.size = size;
    }

    /** Adds a value and returns the mean of the last {@code size} values. */
    public double smooth(double value) {
        values.addLast(value);
        sum += value;
        if (values.size() > size) {
            sum -= values.removeFirst();
        }
        // Divides by the values held, not by size: with size 3, the inputs 1, 2, 3, 4 give 1, 1.5,
        // 2 and 3.
        return sum / values.size();
    }

    public void reset() {
        values.clear();
        sum = 0;
    }
}
