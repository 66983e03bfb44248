package im.evrolio.lib.devices.bryton.ncs.constant;

/**
 * Bit masks that can be OR-ed together into one flags byte.
 */
public enum EventFlags {
    SILENT((byte) (1 << 0)), //The notification is silent
    IMPORTANT((byte) (1 << 1)), //The notification is important
    ;

    private final byte mValue;
    EventFlags(byte value) {
        mValue = value;
    }

    public byte value() {
        return mValue;
    }
}
