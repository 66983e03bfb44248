/*
 * Each call folds one reading into the running altitude; reset returns the filter to the state
 * where the next reading is taken as it is.
 */
package util;

/**
 * Smooths altitude readings exponentially; a new reading weighs more the faster the rider moves, since the
 * altitude then really changes. The result counts as valid once a few readings went into it.
 */
public class AltitudeFilter {

    private static final int MIN_SAMPLES = 3;

    private float altitude;
    private int samples;

    /**
     * @param referencePressure the sea-level pressure (hPa) the altitude readings were computed for
     * @param groundSpeed       m/s
     * @param rawAltitude       m
     * @return the filtered altitude in meters
     */
    public float filter(float referencePressure, float groundSpeed, float rawAltitude) {
        if (samples == 0) {
            altitude = rawAltitude;
        } else {
            // The weight is 0.1 at rest, rises by 0.02 per m/s and is capped at 0.5: at 10 m/s it
            // is 0.3, so a 10 m jump moves the result 3 m; negative speeds count as 0.
            float weight = Math.min(0.5f, 0.1f + Math.max(0f, groundSpeed) * 0.02f);
            altitude += weight * (rawAltitude - altitude);
        }
        samples++;
        return altitude;
    }

    public boolean isValid() {
        return samples >= MIN_SAMPLES;
    }

    public void reset() {
        altitude = 0;
        samples = 0;
    }
}
