/*
 * Holds a private request code 5 and the public intent extra key EXTRA_SENSOR_INTRO_BEAN.
 */
package co.qualano.sprint.ui.devices.intro;

/**
 *
 * File  : SensorIntoActivity.kt
 *
 */
public final class SensorIntoActivityKt {

   private static final int REQUEST_ENABLE_BLUETOOTH = 5;

   public static final String EXTRA_SENSOR_INTRO_BEAN = "EXTRA_SENSOR_INTRO_BEAN";

}
