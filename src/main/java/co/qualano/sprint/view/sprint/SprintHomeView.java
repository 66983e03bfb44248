/*
 * Contract for the device home screen: string and int setters for device information, battery and
 * memory, and an upgrade-needed flag. It also has callbacks for CommandFrame progress, device
 * status and DFU discovery, plus a Context getter.
 */
package co.qualano.sprint.view.sprint;

import android.content.Context;

import co.qualano.sprint.view.IView;

import ble.ymodem.CommandFrame;

import im.evrolio.lib.devices.api.SmartDevice;

public interface SprintHomeView extends IView{
    void setFirmware(String value);
    void setNeedUpgrade(boolean needsUpgrade);
    void setHardware(String value);
    void setBattery(int value);
    void setMemoryInfo(int used, int free);
    void onProgressUpdate(CommandFrame frame, float progress);
    void onDeviceStatus(SmartDevice device, int type, int param0);
    void onDfuFound(String address);
    void setModel(String model);
    void setSerial(String serial);
    void setSoftware(String software);
    void setManufacturer(String manufacturer);

    Context getContext();
}
