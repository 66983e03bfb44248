/*
 * Reports whether the app runs as an instant app and caches the answer per application context
 * under a class-wide lock. On Android O and later it asks the package manager. On older versions
 * it tries to load the instant-apps runtime class and treats success as instant.
 */
package app.security;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

public abstract class InstantAppDetector {
    private static Context appContext = null;
    private static Boolean cachedResult = null;

    public synchronized static boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Recomputes when nothing is cached or a different application context arrives. The
        // contexts are compared by identity, so the same context reuses the cached answer.
        if (appContext == null || cachedResult == null || appContext != applicationContext) {
            cachedResult = null;
            if (PlatformVersion.isAtLeastO()) {
                cachedResult = applicationContext.getPackageManager().isInstantApp();
            } else {
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedResult = Boolean.TRUE;
                } catch (ClassNotFoundException e) {
                    cachedResult = Boolean.FALSE;
                }
            }
            appContext = applicationContext;
        }
        return cachedResult;
    }
}
