/*
 * Holds one path string naming the batch update success log file.
 */
package co.qualano.sprint.ui.tool;

public final class DeveloperActivityKt {
    public static final String SuccessLogFilePath = "/batchUpdate/success-update.log";
}
