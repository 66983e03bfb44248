package com.evrolio.lib_record.utils;

/**
 * The states and kinds the record engine works with.
 */
public final class RecordConstants {

    private RecordConstants() {
    }

    /** Where a recording stands. */
    public enum RecordState {
        RECORD_STATE_INITIAL,
        RECORD_STATE_RECORDING,
        RECORD_STATE_PAUSED,
        RECORD_STATE_AUTO_PAUSE,
        RECORD_STATE_STOPPED
    }

    /** The GPS signal as the record engine sees it. */
    public enum GPSState {
        GPS_STATE_SEARCHING,
        GPS_STATE_SIGNAL_ACQUIRED,
        GPS_STATE_NORMAL,
        GPS_STATE_LOST_GPS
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
