/*
 * Two static estimators turn one interval into whole kilocalories. Each returns 0 when any input
 * is not positive. Each rounds on its own call, so many short intervals summed can differ from one
 * long interval.
 */
package calorie;

/**
 * Energy burnt over a short interval, in whole kilocalories, for a rider of reference build (70 kg, 30 years):
 * from the heart rate (Keytel et al., 2005) or, without one, from the cycling speed (MET values of the
 * Compendium of Physical Activities).
 */
public abstract class CalorieCalc {

    private static final double WEIGHT_KG = 70;
    private static final double AGE = 30;

    /** @param heartRate beats per minute; @param seconds length of the interval */
    public static int fromHeartRate(int heartRate, int seconds) {
        if (heartRate <= 0 || seconds <= 0) {
            return 0;
        }
        double kcalPerMinute = (-55.0969 + 0.6309 * heartRate + 0.1988 * WEIGHT_KG + 0.2017 * AGE) / 4.184;
        // Below 56 bpm the linear term is negative and is clamped to 0. At 150 bpm for 60 s the
        // per-minute value is 59.5051 / 4.184, about 14.22, which rounds to 14.
        return (int) Math.round(Math.max(0, kcalPerMinute) * seconds / 60.0);
    }

    /** @param speed meters per second; @param seconds length of the interval */
    public static int fromSpeed(double speed, int seconds) {
        if (speed <= 0 || seconds <= 0) {
            return 0;
        }
        double kmh = speed * 3.6;
        double met;
        if (kmh < 16) {
            met = 4;
        } else if (kmh < 19) {
            met = 6.8;
        } else if (kmh < 22) {
            met = 8;
        } else if (kmh < 25) {
            met = 10;
        } else if (kmh < 30) {
            met = 12;
        } else {
            met = 15.8;
        }
        // The lower edge of each band is inclusive. For example, 7 m/s is 25.2 km/h, which gives
        // MET 12, so 60 s gives 12 x 70 x 60 / 3600 = 14.
        return (int) Math.round(met * WEIGHT_KG * seconds / 3600.0);
    }
}
