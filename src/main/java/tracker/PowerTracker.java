/*
 * Holds no fields, so reset between workouts has nothing to clear.
 */
package tracker;

/**
 * Per-workout state of the power readings in a workout processor: BaseProcessor creates it in initCalc and clears it in
 * resetState, between two workouts. Nothing in the processors records into it yet.
 */
public class PowerTracker {

    public void reset() {
    }
}
