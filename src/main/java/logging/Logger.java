/*
 * Many aliases (d, debug, log and b; i and info; w and warn; error, e and exception) lead into one
 * Log call per level, so each level can be changed in one place. Every message passes through
 * String.valueOf, which turns null into the text "null".
 */
package logging;

import android.util.Log;

/**
 * The app-wide log facade: every class logs through these static calls, which go to android.util.Log.
 * A call without a tag logs under {@link #TAG}.
 */
public final class Logger {

    /**
     * This is the tag used by the tagless overloads d, debug and log.
     */
    public static final String TAG = "Sprint";

    /**
     * Kept private: only write uses it, at info level.
     */
    private static final String BLE_TAG = "BleLog";

    private Logger() {
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String msg) {
        d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void b(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable tr) {
        // Log.e appends the throwable's stack trace to the entry.
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        error(tag, msg, tr);
    }

    public static void exception(String tag, String msg, Throwable tr) {
        error(tag, msg, tr);
    }

    /** Writes one line of the Bluetooth log. */
    public static void write(String msg) {
        // Bluetooth lines go out at info level rather than debug, under their own tag, so they can
        // be filtered apart.
        i(BLE_TAG, msg);
    }
}
