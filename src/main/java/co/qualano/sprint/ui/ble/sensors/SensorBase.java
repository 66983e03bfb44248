/*
 * Declares an abstract class with no members, usable only as a supertype.
 */
package co.qualano.sprint.ui.ble.sensors;

public abstract class SensorBase {

}
