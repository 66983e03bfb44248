/*
 * A listener with one callback for a heart-rate tap and one for a cadence tap.
 */
package co.qualano.sprint.widget.record.sport;

public interface ISportDeviceClickListener {
    void onHeartRateClick();

    void onCadenceClick();
}
