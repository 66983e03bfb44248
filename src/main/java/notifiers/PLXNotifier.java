/*
 * Lets callers subscribe to pulse oximetry by storing each listener in the given sink.
 * DataReporter's two PLX reports call every HeartRatePLXListener in the PLX sink, with feature
 * data and with continuous measurements.
 */
package notifiers;

import app.callback.CallbackSink;
import app.callback.HeartRatePLXSource;

/**
 * Pulse oximetry readings of the connected sensors, handed out through the PLX sink of
 * ble.callback.CallbackHub.
 */
public class PLXNotifier {

    public interface Listener extends HeartRatePLXSource.HeartRatePLXListener {
    }

    private final CallbackSink sink;

    public PLXNotifier(CallbackSink sink) {
        this.sink = sink;
    }

    public void addListener(Listener listener) {
        sink.register(listener);
    }

    public void removeListener(Listener listener) {
        sink.unregister(listener);
    }
}
