/*
 * Checked exception carrying no message or extra state.
 */
package im.evrolio.lib.devices.bryton.nordic.dfu;

public class AbortedException extends Exception {
    private static final long serialVersionUID = -6901728550661937942L;
}
