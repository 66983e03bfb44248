/*
 * Lets callers subscribe to sensor battery levels by storing each listener in the sink given to
 * the constructor. DataReporter.reportBatteryLevel then calls every BatteryNotifier.Listener it
 * finds in the battery sink.
 */
package notifiers;

import app.callback.CallbackSink;

/**
 * Battery levels of the connected sensors, handed out through the battery sink of
 * ble.callback.CallbackHub.
 */
public class BatteryNotifier {

    public interface Listener {
        void onBatteryLevel(int type, String address, int level);
    }

    private final CallbackSink sink;

    public BatteryNotifier(CallbackSink sink) {
        this.sink = sink;
    }

    public void addListener(Listener listener) {
        sink.register(listener);
    }

    public void removeListener(Listener listener) {
        sink.unregister(listener);
    }
}
