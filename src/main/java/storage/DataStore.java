/*
 * Declares two calls, each taking a tag with either message text or a Throwable.
 */
package storage;

/**
 * Where the device layer writes its log lines.
 */
public interface DataStore {
    void d(String tag, String message);

    void e(String tag, Throwable throwable);
}
