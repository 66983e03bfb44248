/*
 * Writes a plain-text report for one thrown exception into a caller-given file, making its folder
 * first. The header lines come from the thread, the Build fields and the package manager, followed
 * by the stack trace with its causes.
 */
package crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes one crash report: the time, the thread, the phone and app version, and the stack trace.
 * The file holds the last crash only.
 */
public class CrashLogger {

    private final Context context;

    public CrashLogger(Context context) {
        this.context = context;
    }

    public void write(File file, Thread thread, Throwable throwable) throws IOException {
        File dir = file.getParentFile();
        // A folder that cannot be made ends the write with an IOException before the file is
        // touched.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // PrintWriter does not throw on failed writes; it only flags them through checkError,
        // which is not called here. So the errors a caller sees come from making the folder or
        // opening the file.
        try (PrintWriter writer = new PrintWriter(new FileWriter(file, false))) {
            // Locale.US keeps the digits and format the same in any device language; Z adds the
            // zone offset, such as +0800.
            writer.println("Time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z", Locale.US).format(new Date()));
            writer.println("Thread: " + thread.getName());
            writer.println("Android: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + "), " + Build.BRAND + ", " + Build.MODEL);
            writer.println("Version: " + getAppVersion());
            writer.println();
            throwable.printStackTrace(writer);
        }
    }

    private String getAppVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + ", " + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return "unknown";
        }
    }
}
