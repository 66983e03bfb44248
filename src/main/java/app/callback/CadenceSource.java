/*
 * Callback sink paired with a nested listener that takes one cadence reading for a typed address.
 */
package app.callback;

public interface CadenceSource extends CallbackSink {

    public interface CadenceListener {
        void onCadence(int type, String address, int cadence);
    }
}
