/*
 * Smaller device contract. Its get methods request firmware version, battery, memory remaining or
 * software version, and each matching subscribe method takes an Action1 that receives the result.
 * It also reports version compatibility and releases resources.
 */
package co.qualano.sprint.model.sprint;

import android.util.Pair;

import rx.functions.Action1;

public interface XossGHomeModel {
    void setAddress(String address);

    void getFirmwareVersion();

    void getBattery();

    void getMemoryRemaining();

    void getSoftwareVersion();

    void subscribeFirmwareVersion(Action1<String> subscriber);

    void subscribeBattery(Action1<Integer> subscriber);

    void subscribeMemoryRemaining(Action1<Pair<Long, Long>> subscriber);

    void subscribeSoftwareVersion(Action1<String> subscriber);
    boolean isFirmwareTooLower();
    boolean isAppVersionTooLower();

    void release();
}
