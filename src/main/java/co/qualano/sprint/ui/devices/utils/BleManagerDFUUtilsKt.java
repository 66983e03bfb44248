/*
 * Holds two UUID strings in 8-4-4-4-12 form, named as a service and a control characteristic.
 */
package co.qualano.sprint.ui.devices.utils;

public final class BleManagerDFUUtilsKt {

    public static final String EVROLIO_SERVICE = "6E400001-B5A3-F393-E0A9-E50E24DCCA9E";

    public static final String EVROLIO_CONTROL_CHARA = "6E400004-B5A3-F393-E0A9-E50E24DCCA9E";
}
