/*
 * A mutable SmartDevice for tests. The constructor sets name, address and type, and every other
 * property is a plain field with a getter and a setter. Protocol starts at 1, while RSSI and flags
 * start at 0 and the scan record at null.
 */
package im.evrolio.lib.devices.api;

import android.os.Parcel;

/** Test helper: a plain device record, as the app's device store would hand one out. */
public class TestSmartDevice implements SmartDevice {
    private String name;
    private String address;
    private int type;
    private int rssi;
    /**
     * Protocol defaults to 1, not 0, so a fresh device already reports a protocol.
     */
    private int protocol = 1;
    private int flags;
    private byte[] scanRecord;

    public TestSmartDevice(String name, String address, int type) {
        this.name = name;
        this.address = address;
        this.type = type;
    }

    @Override public String getName() { return name; }
    @Override public void setName(String name) { this.name = name; }
    @Override public int getType() { return type; }
    @Override public void setType(int type) { this.type = type; }
    @Override public int getRssi() { return rssi; }
    @Override public void setRssi(int rssi) { this.rssi = rssi; }
    @Override public String getAddress() { return address; }
    @Override public void setAddress(String address) { this.address = address; }
    /**
     * The scan record array is stored and handed back as the same array, with no copy.
     */
    @Override public byte[] getScanRecord() { return scanRecord; }
    @Override public void setScanRecord(byte[] scanRecord) { this.scanRecord = scanRecord; }
    @Override public int getProtocol() { return protocol; }
    @Override public void setProtocol(int protocol) { this.protocol = protocol; }
    @Override public int getFlags() { return flags; }
    @Override public void setFlags(int flags) { this.flags = flags; }
    @Override public int describeContents() { return 0; }
    /**
     * Only the address is written to the Parcel; name, type, RSSI, protocol, flags and scan record
     * are left out.
     */
    @Override public void writeToParcel(Parcel dest, int flags) { dest.writeString(address); }
}
