/*
 * Declares an empty final view-model class with no fields or methods.
 */
package co.qualano.sprint.viewmodel.ble;

public final class DeviceStateViewModel {
}
