/*
 * Holds two private integer section-type codes, 1 for bound devices and 2 for scanned devices.
 */
package co.qualano.sprint.ui.ble.fragment;

/**
 *
 * File  : BleSensorListAdapter.kt
 *
 */
public final class BleSensorListAdapterKt {
   private static final int SECTION_TYPE_BOUND_DEVICE = 1;
   private static final int SECTION_TYPE_SCAN_DEVICE = 2;
}
