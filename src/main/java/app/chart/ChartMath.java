/*
 * Returns half the span between dMin and dMax, but never less than 50. For example, (400, 0) gives
 * 200 and (300, 200) gives 50.
 */
package app.chart;

public abstract class ChartMath {
    public static double halfSpanMin(double dMax, double dMin) {
        double dHalf = (dMax - dMin) / 2.0d;
        if (50.0d > dHalf) {
            return 50.0d;
        }
        return dHalf;
    }
}
