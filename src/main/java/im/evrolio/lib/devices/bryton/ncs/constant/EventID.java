/*
 * Byte codes for a notification being added (0), modified (1) or removed (2), read through
 * value().
 */
package im.evrolio.lib.devices.bryton.ncs.constant;

public enum EventID {
    NOTIFICATION_ADDED((byte) 0),
    NOTIFICATION_MODIFIED((byte) 1),
    NOTIFICATION_REMOVED((byte) 2),
    ;

    private final byte mValue;
    EventID(byte value) {
        mValue = value;
    }

    public byte value() {
        return mValue;
    }
}
