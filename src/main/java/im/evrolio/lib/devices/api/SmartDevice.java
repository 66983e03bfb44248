/*
 * Parcelable model of a scanned device, held as get/set pairs for name, type, RSSI, address, raw
 * scan record, protocol and flags, so it can be passed between Android components.
 */
package im.evrolio.lib.devices.api;

import android.os.Parcelable;

public interface SmartDevice extends Parcelable {

    String getName();

    void setName(String name);

    /*====================BLE相关属性====================*/
    //描述：获取对象设备类型

    int getType();

    void setType(int type);

    int getRssi();

    void setRssi(int rssi);

    String getAddress();

    void setAddress(String address);

    byte[] getScanRecord();

    void setScanRecord(byte[] scanRecord);

    /*
    描述：协议类型
     */
    int getProtocol();

    void setProtocol(int protocol);

    int getFlags();

    void setFlags(int flags);
}
