/*
 * Callback sink whose nested listener gets two kinds of data, each tagged with type and address:
 * the raw per-slot fields of a reading, and a single calculated value.
 */
package app.callback;

public interface RawCadenceSource extends CallbackSink {

    public interface RawCadenceListener {
        void onRawCadenceData(int type, String address, int slotIndex, int offset, int originalSign,
                              int originalGpsSign, int midLon, int flags);

        void onCalculatedCadenceData(int type, String address, int value);
    }
}
