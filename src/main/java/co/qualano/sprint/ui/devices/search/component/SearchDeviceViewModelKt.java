/*
 * Holds one public log tag string, TAG_SEARCHDEVICEVIEWMODEL, for this package.
 */
package co.qualano.sprint.ui.devices.search.component;

/**
 *
 * File  : SearchDeviceViewModel.kt
 *
 */
public final class SearchDeviceViewModelKt {
   public static final String TAG_SEARCHDEVICEVIEWMODEL = "SearchDeviceViewModel";
}
