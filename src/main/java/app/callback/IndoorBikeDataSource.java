/*
 * Defines the listener that receives each decoded indoor-bike notification as one call, with all
 * fields as positional parameters.
 */
package app.callback;

/**
 * Callback source of indoor-bike data (FTMS): the present-flags of one notification, the device
 * address, then its values.
 */
public interface IndoorBikeDataSource extends CallbackSink {

    public interface IndoorBikeDataListener {
        /**
         * instantaneousSpeed has no present flag of its own. Boolean and Double parameters may be
         * null, but int ones cannot, so for those the matching present flag is the only way to
         * tell a missing value from 0.
         */
        void onIndoorBikeData(Boolean moreData, Boolean averageSpeedPresent, Boolean instantaneousCadencePresent,
                              Boolean averageCadencePresent, Boolean totalDistancePresent, Boolean resistanceLevelPresent,
                              Boolean instantaneousPowerPresent, Boolean averagePowerPresent, Boolean expendedEnergyPresent,
                              Boolean heartRatePresent, Boolean metabolicEquivalentPresent, Boolean elapsedTimePresent,
                              Boolean remainingTimePresent, String address, Double instantaneousSpeed, Double averageSpeed,
                              Double instantaneousCadence, Double averageCadence, int totalDistance, int resistanceLevel,
                              int instantaneousPower, int averagePower, int totalEnergy, int energyPerHour,
                              int energyPerMinute, int heartRate, Double metabolicEquivalent, int elapsedTime,
                              int remainingTime);
    }
}
