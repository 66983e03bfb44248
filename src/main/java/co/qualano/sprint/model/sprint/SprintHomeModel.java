/*
 * Device-home contract bound to an address. Each request method asks the device for one value,
 * such as firmware, software or hardware version, battery, memory remaining, status, model,
 * manufacturer or serial. The matching subscribe method registers an Action1 that receives that
 * value. The contract also activates the device with identity values, reports version
 * compatibility, sends the time, and clears or releases resources.
 */
package co.qualano.sprint.model.sprint;

import android.util.Pair;

import rx.functions.Action1;

public interface SprintHomeModel {
    void setAddress(String address);

    void requestFirmwareVersion();

    void requestBattery();

    void requestMemoryRemaining();

    void requestDeviceStatus();

    void activateDevice(String name, String unitId,String challenge, String identityKey, String deviceModel);

    void subscribeFirmwareVersion(Action1<String> subscriber);

    void subscribeBattery(Action1<Integer> subscriber);

    void subscribeMemoryRemaining(Action1<Pair<Long, Long>> subscriber);

    void subscribeDeviceStatus(Action1<Byte> subscriber);

    boolean isFirmwareTooLower();

    boolean isAppVersionTooLower();

    String getFirmwareVersion();

    void clear();

    void release();

    void requestSoftwareVersion();

    void subscribeSoftwareVersion(Action1<String> subscriber);

    void requestModel();

    void subscribeModel(Action1<String>  subscriber);

    void requestManufacturer();

    void subscribeManufacturer(Action1<String>  subscriber);

    void requestSerial();

    void subscribeSerial(Action1<String> subscriber);

    void requestHardwareVersion();

    void subscribeHardwareVersion(Action1<String> subscriber);

    void senTime();
}
