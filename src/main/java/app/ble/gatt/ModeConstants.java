/*
 * Names the two numbers of the record-mode command twice over, once as modes and once as set
 * outcomes.
 */
package app.ble.gatt;

/**
 * Record mode of the heart-rate belt (command 0x76): the mode query answers 0 or 1, and the
 * set command sends 0 to turn manual recording on and 1 to turn it off.
 */
public final class ModeConstants {
    public static final int MANUAL = 0;
    public static final int AUTO = 1;

    /** Reply to the set command: manual recording on or off. */
    public static final int ENABLED = MANUAL;
    /**
     * Aliases, not new values: ENABLED equals MANUAL at 0 and DISABLED equals AUTO at 1.
     */
    public static final int DISABLED = AUTO;

    private ModeConstants() {
    }
}
