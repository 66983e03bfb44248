/*
 * API 28 and up asks Application.getProcessName; older versions read the name from the proc file
 * system.
 */
package util;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The name of the process this code runs in (the package name, or package:suffix for a secondary process).
 */
public final class ProcessUtil {

    private ProcessUtil() {
    }

    public static String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        // The process's own cmdline holds NUL-separated arguments; the name runs up to the first
        // NUL within at most 256 bytes.
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int len = in.read(buffer);
            int end = 0;
            // read returns -1 on an empty file, and max(len, 0) then leaves an empty string,
            // unlike the null of a read failure.
            while (end < Math.max(len, 0) && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
