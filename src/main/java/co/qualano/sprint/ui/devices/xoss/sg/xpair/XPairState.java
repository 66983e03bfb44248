/*
 * Pairing status: either pairing is in progress or it has failed.
 */
package co.qualano.sprint.ui.devices.xoss.sg.xpair;

public enum XPairState {
    pairing,
    failed,
}
