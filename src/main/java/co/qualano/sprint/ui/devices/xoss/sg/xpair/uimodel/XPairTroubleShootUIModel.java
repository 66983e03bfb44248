/*
 * Final model type for pairing troubleshooting; it declares no fields.
 */
package co.qualano.sprint.ui.devices.xoss.sg.xpair.uimodel;

public final class XPairTroubleShootUIModel {
}
