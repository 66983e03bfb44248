/*
 * A separate interface that mirrors the signatures of SprintHomeView, minus the hardware,
 * software, model, serial and manufacturer setters. Because it does not extend that interface, an
 * implementation of one cannot be used as the other.
 */
package co.qualano.sprint.view.sprint;

import android.content.Context;

import co.qualano.sprint.view.IView;

import ble.ymodem.CommandFrame;

import im.evrolio.lib.devices.api.SmartDevice;

public interface XossGHomeView extends IView {
    void setFirmware(String value);
    void setNeedUpgrade(boolean needsUpgrade);
    void setBattery(int value);
    void setMemoryInfo(int used, int free);
    void onProgressUpdate(CommandFrame frame, float progress);
    void onDeviceStatus(SmartDevice device, int type, int param0);
    void onDfuFound(String address);

    Context getContext();
}
