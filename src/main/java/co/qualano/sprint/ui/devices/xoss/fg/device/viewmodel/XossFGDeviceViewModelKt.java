/*
 * Holds one expiry threshold constant for GNSS data.
 */
package co.qualano.sprint.ui.devices.xoss.fg.device.viewmodel;

public final class XossFGDeviceViewModelKt {

    /**
     * In seconds, since 13 × 86400 = 1123200.
     */
    public static final int GNSSExpired = 1123200; // 13 days
}
