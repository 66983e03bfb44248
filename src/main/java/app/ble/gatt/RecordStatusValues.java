/*
 * Four distinct int codes that reply statuses are compared against; a reply outside 1 to 4 matches
 * none of them.
 */
package app.ble.gatt;

/**
 * Record status of the heart-rate belt (command 0x75): the reply status is 1 while recording and
 * 2 once stopped, 4 once the record is finished (BaseHeartrateActivity's start-record broadcast).
 * The code gives no value for charging: 3 is chosen, distinct from the others.
 */
public final class RecordStatusValues {
    public static final int RECORDING = 1;
    public static final int STOPPED = 2;
    public static final int CHARGING = 3;
    public static final int RECORD_CONFIG_FINISH = 4;

    private RecordStatusValues() {
    }
}
