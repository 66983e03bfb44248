/*
 * Callback sink whose nested observer receives a cadence value tagged with a type and an address.
 */
package app.callback;

public interface CadenceMonitor extends CallbackSink {

    public interface CadenceObserver {
        void onCadence(int type, String address, int cadence);
    }
}
