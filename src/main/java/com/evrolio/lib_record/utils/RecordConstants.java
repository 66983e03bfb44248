package com.evrolio.lib_record.utils;

/**
 * The states and kinds the record engine works with.
 */
public final class RecordConstants {

    private RecordConstants() {
    }

    /** Where a recording stands. */
    public enum RecordState {
        RECORD_STATE_INITIAL(0),
        RECORD_STATE_RECORDING(1),
        RECORD_STATE_PAUSED(2),
        RECORD_STATE_AUTO_PAUSE(3),
        RECORD_STATE_STOPPED(4);

        /** The number the record screens match their state views by; distinct from the GPS states'. */
        private final int value;

        RecordState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** The GPS signal as the record engine sees it. */
    public enum GPSState {
        GPS_STATE_SEARCHING(10),
        GPS_STATE_SIGNAL_ACQUIRED(11),
        GPS_STATE_NORMAL(12),
        GPS_STATE_LOST_GPS(13);

        private final int value;

        GPSState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** The sport being recorded. */
    public enum EngineSportType {
        SPORT_TYPE_CYCLING,
        SPORT_TYPE_RUNNING,
        SPORT_TYPE_WALKING,
        SPORT_TYPE_INDOOR_BIKE
    }

    /** Where the speed of a record comes from. */
    public enum SpeedSource {
        SPEED_SOURCE_PHONE,
        SPEED_SOURCE_BLE
    }
}
