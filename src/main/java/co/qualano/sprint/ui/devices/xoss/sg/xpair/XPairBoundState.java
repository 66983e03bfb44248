/*
 * Bonding status during pairing: bounding, failed, failed_bounded or none.
 */
package co.qualano.sprint.ui.devices.xoss.sg.xpair;

public enum XPairBoundState {
    bounding,
    failed,
    failed_bounded,
    none,
}
