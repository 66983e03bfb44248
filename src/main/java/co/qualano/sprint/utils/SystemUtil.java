/*
 * Every getter but the last returns a build constant fixed for the device; getSystemLanguage reads
 * the current default locale, e.g. "en", so it follows a language change.
 */
package co.qualano.sprint.utils;

import android.os.Build;

import java.util.Locale;

/**
 * The phone's maker, model, Android version and language, for feedback mails and logs.
 */
public class SystemUtil {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
