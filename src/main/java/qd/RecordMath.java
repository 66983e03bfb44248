/*
 * Helpers the record calculators use to fold a new reading into a running maximum or minimum.
 */
package qd;

/**
 * Running extremes of the record calculators. A 0 stands for "no value yet" and never wins.
 */
public final class RecordMath {

    private RecordMath() {
    }

    /** The larger of two values, ignoring a 0 (no value yet), so negative coordinates keep theirs. */
    public static double getMax(double a, double b) {
        if (a == 0) {
            return b;
        }
        if (b == 0) {
            return a;
        }
        return Math.max(a, b);
    }

    /** The smaller of two values, ignoring a 0 (no value yet). */
    public static double getMin(double a, double b) {
        // For example, getMin(0, 4) gives 4, getMin(-2, 4) gives -2, and two zeros give 0.
        if (a == 0) {
            return b;
        }
        if (b == 0) {
            return a;
        }
        return Math.min(a, b);
    }

    /**
     * Plain Math.max, with no special rule for 0.
     */
    public static int getMaxHeartRate(int a, int b) {
        return Math.max(a, b);
    }
}
