/*
 * Puts crash logging in front of whatever default handler existed before. The previous handler is
 * read in the constructor, so it is the default that was in place when the instance was built, not
 * when it was installed.
 */
package crash;

import java.io.File;

/**
 * Default handler of uncaught exceptions: writes the crash to crash.log.xoss in the crash folder
 * (sent with the device log, see ExportDeviceLogFragment), then hands the exception on to the
 * handler that was in place before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String CRASH_FILE_NAME = "crash.log.xoss";

    private final File crashLogDir;
    private final CrashLogger crashLogger;
    private final Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(File crashLogDir, CrashLogger crashLogger) {
        this.crashLogDir = crashLogDir;
        this.crashLogger = crashLogger;
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Any exception from writing is caught and printed, so the previous handler is still
        // called when logging fails.
        try {
            crashLogger.write(new File(crashLogDir, CRASH_FILE_NAME), thread, throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no previous handler, the method returns right after logging.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
