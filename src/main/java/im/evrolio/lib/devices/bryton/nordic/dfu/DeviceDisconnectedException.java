/*
 * Checked exception holding a numeric connection state, which getMessage appends to the given
 * text.
 */
package im.evrolio.lib.devices.bryton.nordic.dfu;

public class DeviceDisconnectedException extends Exception {
    private static final long serialVersionUID = -6901728550661937942L;
    private final int connectionState;

    public DeviceDisconnectedException(final String message, final int connectionState) {
        super(message);
        this.connectionState = connectionState;
    }

    @Override
    public String getMessage() {
        // For example, message "Lost" with state 0 reads "Lost (connection state: 0)".
        return super.getMessage() + " (connection state: " + connectionState + ")";
    }
}
