/*
 * Declares bond-state callbacks, each given a device address, plus a targetAddress query.
 */
package co.qualano.sprint.utils;

public interface OnDeviceBondStateChangeListener {
    String targetAddress();

    void onBondLost(String deviceAddress);

    void onBondFailed(String deviceAddress);

    void onBonding(String deviceAddress);

    void onBonded(String deviceAddress);
}
