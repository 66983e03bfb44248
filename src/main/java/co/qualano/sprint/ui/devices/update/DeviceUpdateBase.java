/*
 * Declares an abstract class with no members, usable only as a supertype.
 */
package co.qualano.sprint.ui.devices.update;

public abstract class DeviceUpdateBase {
}
