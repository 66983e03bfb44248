package co.qualano.sprint.utils;

/**
 * The app-version check's helper that the old sign-in screen holds; the check itself goes
 * through VersionClientImpl.
 */
public class CheckVersionUtil {
}
