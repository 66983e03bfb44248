/*
 * The only way to create a PowerAnalyzer from outside the power package.
 */
package power;

/** Hands out a fresh {@link PowerAnalyzer} for each ride. */
public final class PowerAnalyzerFactory {

    private PowerAnalyzerFactory() {
    }

    public static PowerAnalyzer create() {
        return new PowerAnalyzer();
    }
}
