/*
 * Empty final class with no fields or methods that cannot be subclassed.
 */
package co.qualano.sprint.viewmodel;

public final class BleDeviceDISViewModel {
}
