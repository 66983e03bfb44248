package heartrate;

/**
 * A heart-rate belt whose record state, record mode and heart-rate alert the belt screens drive
 * (the X2 belt controller the device manager hands out). The members come with the callers.
 */
public interface DeviceEventListener {
    /** The belt's Bluetooth address, which the screens' callbacks key their results on. */
    String getAddress();
}
