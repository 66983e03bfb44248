/*
 * Intent extra keys for the BLE sensor search screen; EXTRA_TITLE supplies the activity's title.
 */
package co.qualano.sprint.ui.ble;

public final class SearchBleSensorActivityKt {

    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_TITLE_BOUND_DEVICE = "EXTRA_TITLE_BOUND_DEVICE";
    public static final String EXTRA_TITLE_SEARCHING_DEVICE = "EXTRA_TITLE_SEARCHING_DEVICE";

}
