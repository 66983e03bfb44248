/*
 * Holds the file suffix ".zip", published as FIRMWARE_SUFFIX.
 */
package co.qualano.sprint.ui.devices.update;

public final class UpdateDeviceDownloadActivityKt {
   public static final String FIRMWARE_SUFFIX = ".zip";
}
