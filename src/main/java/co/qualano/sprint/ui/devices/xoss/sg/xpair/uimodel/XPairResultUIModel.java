/*
 * Final model type for a pairing result; it declares no fields.
 */
package co.qualano.sprint.ui.devices.xoss.sg.xpair.uimodel;

public final class XPairResultUIModel {
}
