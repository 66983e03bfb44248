/*
 * Holds two GNSS expiry spans in seconds: 13 days (1,123,200) for manual sync and 7 days (604,800)
 * for auto sync.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel;

public final class XossSGDeviceViewModelKt {

    public static final int GNSSExpiredManually = 3600 * 24 * 13;
    public static final int GNSSExpiredAutoSync = 3600 * 24 * 7;

}
