/*
 * One static check that looks for a running service by its full class name.
 */
package util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Checks on the app's own running parts.
 */
public final class GeoUtils {

    private GeoUtils() {
    }

    /** Whether a service of the given class name is running in this app. */
    public static boolean isRunning(Context context, String serviceClassName) {
        // A null or empty name, no ActivityManager and a null service list all give false rather
        // than throwing.
        if (serviceClassName == null || serviceClassName.isEmpty()) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // On current Android versions this lists only the caller's own services; the name must
        // match the full class name exactly.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service != null && serviceClassName.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
