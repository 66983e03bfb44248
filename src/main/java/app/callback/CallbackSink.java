/*
 * Base contract for registering and unregistering untyped callback objects with a sink.
 */
package app.callback;

public interface CallbackSink {
    void register(Object callback);

    void unregister(Object callback);
}
