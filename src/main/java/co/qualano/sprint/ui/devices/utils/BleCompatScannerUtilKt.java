/*
 * Holds one public log tag string, published as TAG_BLEMANAGERSCANUTIL.
 */
package co.qualano.sprint.ui.devices.utils;

/**
 *
 * File  : BleCompatScannerUtil.kt
 *
 */
public final class BleCompatScannerUtilKt {
   public static final String TAG_BLEMANAGERSCANUTIL = "BleManagerScanUtil";
}
