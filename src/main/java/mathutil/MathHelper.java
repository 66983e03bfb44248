/*
 * Static helpers: two smoothing functions that average a new value with the previous one, and a
 * clamp.
 */
package mathutil;

/**
 * Small numeric helpers of the record calculators.
 */
public final class MathHelper {

    private MathHelper() {
    }

    /** Smooths a reading against the previous one: their mean, or the reading itself when there was none (0). */
    public static int smoothInt(int previous, int current) {
        if (previous <= 0) {
            return current;
        }
        // The mean is rounded to the nearest whole number: 100 and 103 give 101.5, which rounds to
        // 102.
        return Math.round((previous + current) / 2f);
    }

    /** As {@link #smoothInt}, for doubles; a reading still unset (the record engine's unset value, -9999) keeps the previous one. */
    public static double smoothDouble(double previous, double current) {
        // Only exactly 0 counts as no previous value, unlike the check for 0 or less in smoothInt.
        if (previous == 0) {
            return current;
        }
        if (current == -9999) {
            return previous;
        }
        return (previous + current) / 2;
    }

    public static float clamp(float value, float min, float max) {
        // Limits value to the range from min to max: clamp(12, 0, 10) gives 10.
        return Math.max(min, Math.min(max, value));
    }
}
