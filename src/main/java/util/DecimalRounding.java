/*
 * Static helpers only: decimal rounding, a coordinate check with three aliases for the same test,
 * and build and device facts read from BuildConfig and Build.
 */
package util;

import android.os.Build;

import java.math.BigDecimal;
import java.math.RoundingMode;

import co.qualano.sprint.BuildConfig;

/**
 * Number rounding, coordinate checks, and the app version and device model that logs and request headers carry.
 */
public final class DecimalRounding {

    private DecimalRounding() {
    }

    /** Rounds half up to the given number of decimals, e.g. round(30.1234567, 6) = 30.123457. */
    public static double round(double value, int decimals) {
        // BigDecimal cannot hold NaN or infinity, so these values pass through unchanged instead
        // of throwing.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        // valueOf goes through Double.toString, so round(2.675, 2) gives 2.68 even though the
        // binary double lies just below 2.675; halves of negative numbers round away from zero, so
        // -1.25 becomes -1.3.
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    /** A usable position: inside the latitude / longitude ranges and not the (0, 0) of a missing fix. */
    public static boolean isValid(double latitude, double longitude) {
        // The bounds are inclusive, so (90, 180) passes; NaN fails every comparison and is
        // rejected.
        return latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180
                && !(latitude == 0 && longitude == 0);
    }

    public static boolean isValidLocation(double latitude, double longitude) {
        return isValid(latitude, longitude);
    }

    public static boolean isValidLatLng(double latitude, double longitude) {
        return isValid(latitude, longitude);
    }

    public static boolean isLatLngValid(double latitude, double longitude) {
        return isValid(latitude, longitude);
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    public static int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** The app version with its build number, e.g. "3.20.0(400000025)". */
    public static String getInfo() {
        return getVersionName() + "(" + getVersionCode() + ")";
    }
}
