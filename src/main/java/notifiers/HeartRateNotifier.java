/*
 * Lets callers subscribe to heart-rate readings by storing each listener in the given sink.
 * Listener extends CadenceMonitor.CadenceObserver, so DataReporter.reportHeartRate delivers each
 * bpm value to it through onCadence.
 */
package notifiers;

import app.callback.CadenceMonitor;
import app.callback.CallbackSink;

/**
 * Heart-rate readings of the connected sensors, handed out through the heart-rate sink of
 * ble.callback.CallbackHub.
 */
public class HeartRateNotifier {

    /** Gets (sensor type, address, beats per minute). */
    public interface Listener extends CadenceMonitor.CadenceObserver {
    }

    private final CallbackSink sink;

    public HeartRateNotifier(CallbackSink sink) {
        this.sink = sink;
    }

    public void addListener(Listener listener) {
        sink.register(listener);
    }

    public void removeListener(Listener listener) {
        sink.unregister(listener);
    }
}
