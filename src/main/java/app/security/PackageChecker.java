/*
 * Wraps one Context to answer permission and package questions about the caller or a named
 * package, mostly through the PackageManager. Instant-app status of this process comes from
 * InstantAppDetector's cached answer. Whether a package belongs to a uid is checked with
 * AppOpsManager on KitKat and later, or by scanning the uid's packages on older versions.
 */
package app.security;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import com.google.android.gms.common.util.PlatformVersion;

public class PackageChecker {
    protected final Context context;

    public PackageChecker(Context context) {
        this.context = context;
    }

    public int checkPermission(String permission) {
        // Checks the IPC caller, or this process when no IPC call is in progress, and returns
        // PERMISSION_GRANTED or PERMISSION_DENIED.
        return this.context.checkCallingOrSelfPermission(permission);
    }

    public ApplicationInfo getAppInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        // Fetches ApplicationInfo with flags 0 and asks for its label; NameNotFoundException
        // propagates when the package is absent.
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public boolean isCallingInstantApp() {
        // A call from this process uses the cached detector. For another caller, only Android O
        // and later can answer, by resolving the calling uid to a name; older versions and
        // unresolvable uids return false.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantAppDetector.isInstantApp2(this.context);
        } else {
            if (PlatformVersion.isAtLeastO()) {
                String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
                if (nameForUid != null) {
                    return this.context.getPackageManager().isInstantApp(nameForUid);
                }
            }
        }
        return false;
    }

    public final boolean isCallingPackage(int uid, String packageName) {
        if (PlatformVersion.isAtLeastKitKat()) {
            try {
                AppOpsManager aom = (AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);
                if(aom != null) {
                    // checkPackage throws SecurityException when the package is not owned by the
                    // uid, and that becomes false. The NullPointerException for a missing service
                    // is not caught.
                    aom.checkPackage(uid,packageName);
                    return true;
                } else {
                    throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
                }
            } catch (SecurityException e) {
                return false;
            }
        } else {
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            // A null package name or a uid with no packages returns false; otherwise this is a
            // linear exact-match search.
            if (packageName != null && packages != null) {
                for (int i  =0; i < packages.length; i++) {
                    if (packageName.equals(packages[i])) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
