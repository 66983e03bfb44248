/*
 * Abstract base type for pairing events; it declares no members of its own.
 */
package co.qualano.sprint.ui.devices.xoss.sg.xpair;

public abstract class XPairEvent {
}
