/*
 * Marker sub-interface of CallbackSink with no members of its own.
 */
package app.callback;

public interface SensorSink extends CallbackSink {
}
