/*
 * Notification category codes: each constant holds one fixed byte from 0 to 12, and value()
 * returns that byte, so INCOMING_CALL yields 1 and WEATHER yields 12.
 */
package im.evrolio.lib.devices.bryton.ncs.constant;

public enum CategoryID {
    OTHER((byte) 0),
    INCOMING_CALL((byte) 1),
    MISSED_CALL((byte) 2),
    VOICE_MAIL((byte) 3),
    SOCIAL((byte) 4),
    SCHEDULE((byte) 5),
    EMAIL((byte) 6),
    NEWS((byte) 7),
    HEALTH_FITNESS((byte) 8),
    BUSINSESS_FINANCE((byte) 9),
    LOCATION((byte) 10),
    ENTERTAINMENT((byte) 11),
    WEATHER((byte) 12),
    ;

    private final byte mValue;
    CategoryID(byte value) {
        mValue = value;
    }

    public byte value() {
        return mValue;
    }
}
