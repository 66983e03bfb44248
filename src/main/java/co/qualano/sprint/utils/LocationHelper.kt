/*
 * Checks whether device location is switched on and sends the user to system settings to enable
 * it, showing the same toast whichever settings screen opens.
 */
package co.qualano.sprint.utils

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

import app.util.ToastUtil

import co.qualano.sprint.R

class LocationHelper {
    companion object {
        fun isLocationServiceEnabled(locationManager: LocationManager, context: Context): Boolean {
            var isLocationServiceEnabled = false
            try {
                val mLocationMode = Settings.Secure.getInt(
                        context.contentResolver,
                        Settings.Secure.LOCATION_MODE)
                // Any mode other than off counts as enabled; if the setting cannot be read, the
                // result stays false.
                isLocationServiceEnabled = mLocationMode != Settings.Secure.LOCATION_MODE_OFF
            } catch (e: Settings.SettingNotFoundException) {
            }
            return isLocationServiceEnabled
        }

        fun openGPS(context: Context) {
            try {
                context.startActivity(Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                ToastUtil.showLongResId(context, R.string.sport_toast_open_gps_first)
            } catch (exception: Exception) {
                // Falls back to the general settings screen when the location settings screen
                // cannot be started.
                context.startActivity(Intent(Settings.ACTION_SETTINGS))
                ToastUtil.showLongResId(context, R.string.sport_toast_open_gps_first)
            }
        }
    }
}
