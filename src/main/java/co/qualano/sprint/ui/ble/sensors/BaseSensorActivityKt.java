/*
 * Holds the public request code 2, published as REQUEST_ENABLE_BLUETOOTH.
 */
package co.qualano.sprint.ui.ble.sensors;

/**
 *
 * File  : BaseSensorActivity.kt
 *
 */
public final class BaseSensorActivityKt {
   public static final int REQUEST_ENABLE_BLUETOOTH = 2;
}
