package app.ble.gatt;

/**
 * Record status of the heart-rate belt (command 0x75): the reply status is 1 while recording and
 * 2 once stopped.
 */
public final class RecordStatusValues {
    public static final int RECORDING = 1;
    public static final int STOPPED = 2;

    private RecordStatusValues() {
    }
}
