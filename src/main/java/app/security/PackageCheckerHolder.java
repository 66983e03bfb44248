/*
 * Lazily creates one shared PackageChecker under a lock, bound to the application context when
 * there is one. Later callers get that same checker whatever context they pass.
 */
package app.security;

import android.content.Context;

public class PackageCheckerHolder {
    private static final PackageCheckerHolder INSTANCE = new PackageCheckerHolder();
    private PackageChecker checker = null;

    public static PackageChecker get(Context context) {
        return INSTANCE.getChecker(context);
    }

    public final synchronized PackageChecker getChecker(Context context) {
        if(checker == null) {
            Context ctx = context;
            if(context.getApplicationContext() != null) {
                ctx = context.getApplicationContext();
            }
            checker = new PackageChecker(ctx);
        }
        return checker;
    }
}
