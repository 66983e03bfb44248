/*
 * Mutable description of a discovered device that can be passed between components as a
 * Parcelable. Name, address, protocol, type and flags travel through the parcel in that fixed
 * order, written by writeToParcel and read back by readFromParcel. Signal strength and scan record
 * are not part of the parcel, so a copy rebuilt from one has rssi 0 and a null scan record.
 * Identity rests on the address alone: instances with equal addresses are equal and hash alike,
 * whatever their other fields.
 */
package im.evrolio.lib.devices.common;

import android.os.Parcel;
import android.os.Parcelable;

import im.evrolio.lib.devices.api.SmartDevice;

public class DeviceInfo implements Parcelable, SmartDevice {
    private String name;
    private String address;
    private int protocol;
    private int type;
    private int flags;

    private int rssi;
    private byte[] scanRecord;

    /**
     * Must read fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later field.
     */
    public void readFromParcel(Parcel source) {
        name = source.readString();
        address = source.readString();
        protocol = source.readInt();
        type = source.readInt();
        flags = source.readInt();
    }

    /**
     * Protected, so outside code obtains parcel-built instances through CREATOR.
     */
    protected DeviceInfo(Parcel source) {
        readFromParcel(source);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public int getProtocol() {
        return protocol;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getFlags() {
        return flags;
    }

    @Override
    public int getRssi() {
        return rssi;
    }

    @Override
    public byte[] getScanRecord() {
        return scanRecord;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    @Override
    public void setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord;
    }

    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel source) {
            return new DeviceInfo(source);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeInt(protocol);
        dest.writeInt(type);
        // this.flags is required because the parameter named flags shadows the field; that
        // parameter holds the Parcelable write flags and is not stored.
        dest.writeInt(this.flags);
    }

    @Override
    public int hashCode() {
        // A null address hashes to 0, consistent with equals treating two null addresses as equal.
        return address != null ? address.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeviceInfo that = (DeviceInfo) o;

        return address != null ? address.equals(that.address) : that.address == null;
    }
}
