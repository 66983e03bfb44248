/*
 * Device-level helpers: Bluetooth adapter state, conversion between MAC address strings and 48-bit
 * numbers, extraction of manufacturer data from advertisement TLV bytes, and mapping a name plus
 * scan record to a numeric device type code. getDeviceTypeFromDevice lower-cases and trims the
 * name. getDeviceTypeByName then walks an ordered chain of name tests and DeviceMatcher tests, and
 * the first branch that matches decides the type.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import im.evrolio.lib.devices.api.SmartDevice;

public abstract class DeviceUtils {

    public static boolean isBluetoothEnabled(Context context) {
        // Expects the Bluetooth system service to exist; a device without an adapter returns false
        // rather than throwing.
        BluetoothManager bm       = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter  = bm.getAdapter();

        return (adapter != null) && (adapter.isEnabled());
    }

    public static String formatMacAddress(long address) {
        StringBuffer result = new StringBuffer();

        // Walks the octets from bits 40–47 down to bits 0–7, so 0x0A1B2C3D4E5F becomes
        // "0A:1B:2C:3D:4E:5F". Bits above 48 are ignored.
        for (int i = 5; i >= 0; i--) {
            long octet = ((address >> (i << 3)) & 0xFFL);
            String hex = Long.toHexString(octet);
            if (hex.length() == 1) {
                result.append("0");
            }
            result.append(hex);
            if (i > 0) {
                result.append(":");
            }
        }

        return result.toString().toUpperCase();
    }

    public static String previousMacAddress(String mac) {
        // A null mac parses to -1, so this yields -2, which is formatted from its low 48 bits as
        // FF:FF:FF:FF:FF:FE.
        return formatMacAddress(parseMacAddress(mac) - 1);
    }

    public static String nextMacAddress(String mac) {
        // The increment carries across octets: 00:11:22:33:44:FF gives 00:11:22:33:45:00.
        return formatMacAddress(parseMacAddress(mac) + 1);
    }

    public static long parseMacAddress(String mac) {
        if (mac == null) {
            return -1;
        }

        mac = mac.replaceAll(":", "");

        // Colons are the only separators stripped; dashes or other characters make parseLong throw
        // NumberFormatException.
        return Long.parseLong(mac, 16);
    }

    private static byte[] copyBytes(byte[] src, int offset, int length) {
        byte[] desc = new byte[length];
        System.arraycopy(src, offset, desc, 0, length);
        return desc;
    }

    // returns the payload of the last entry whose type is 0xFF and matches type_
    public static byte[] parseTlvPayload(byte[] tlvData, int type_) {
        byte[] value = null;
        if (tlvData == null || tlvData.length == 0) {
            return value;
        }
        int cursor = 0;
        while (cursor < tlvData.length) {
            // length
            int length = tlvData[cursor++] & 0xFF; // length includes type and payload(not include length itself)
            // A zero length ends parsing, as in zero-padded advertisement data, and returns
            // whatever was found before it.
            if (length == 0) {
                return value;
            }
            // start with 1; skip the length itself
            int type = tlvData[cursor++] & 0xFF;
            // Only type 0xFF can match, and only when type_ is also 0xFF. For example, bytes 03 FF
            // 0A 0B give length 3, type FF and payload {0A, 0B}.
            if (type == type_ && type == 0xFF) {
                value = copyBytes(tlvData, cursor, length - 1);
            }
            // go to next data
            cursor += length - 1;
        }

        return value;
    }

    public static int getDeviceTypeByName(String originName, byte[] extraData){
        int deviceType = 0;
        String deviceName = originName;

        // The tests use lower-case literals, so the name must already be lower-case. Branch order
        // settles overlaps: "m1b" is caught by the m1 test, and any name containing nav stops at
        // type 28.
        if (deviceName.contains("rider")) {
            deviceType = 12;
        } else if (deviceName.contains("xoss_v")
                || deviceName.contains("dfu_v")
                || deviceName.contains("xoss_arena")) {
            deviceType = 23;
        } else if (DeviceMatcher.isXossGDevice(deviceName)) {
            deviceType = 16;
        } else if (DeviceMatcher.isNavDevice(deviceName)) {
            deviceType = 28;
        } else if (deviceName.contains("m1")
                || deviceName.contains("dfu_m1")
                || deviceName.contains("m1b")
                || deviceName.contains("dfu_m1b")) {
            deviceType = 17;
        } else if ((deviceName.contains("m2") || deviceName.contains("dfu_m2")) && !deviceName.contains("cbl")) {
            deviceType = 26;
        } else if (deviceName.contains("cl_600") || deviceName.contains("dfu_600")) {
            deviceType = 27;
        } else if (deviceName.contains("bc1") || deviceName.contains("dfu_bc1")) {
            deviceType = 18;
        } else if (deviceName.contains("bc2") || deviceName.contains("dfu_bc2")) {
            deviceType = 19;
        } else if (deviceName.contains("xoss_x2p") || (deviceName.contains("dfu_x2p"))) {
            deviceType = 30;
        } else if (deviceName.contains("bbp") || (deviceName.contains("dfu_bbp"))) {
            deviceType = 31;
        } else if (DeviceMatcher.isSprintOrXzsDevice(deviceName, extraData) && !DeviceMatcher.isNebula(deviceName, extraData)) {
            deviceType = 13;
        } else if (DeviceMatcher.hasFtmsService(deviceName, extraData)) {
            deviceType = 29;
        } else if (DeviceMatcher.hasCscService(deviceName, extraData) && !DeviceMatcher.hasFtmsService(deviceName, extraData)) {
            deviceType = 2;
        } else if (DeviceMatcher.isHeartRateXossDevice(deviceName, extraData)) {
            deviceType = 20;
        } else if (DeviceMatcher.hasHeartRateService(deviceName, extraData)) {
            deviceType = 3;
        } else if (DeviceMatcher.isNebula(deviceName, extraData)) {
            deviceType = 32;
        }

        // Stays 0 when no branch matches.
        return deviceType;
    }

    public static int getDeviceTypeFromDevice(SmartDevice smartDevice, byte[] scanRecord) {
        // Throws if the device name is null.
        String nameLowerCase = smartDevice.getName().toLowerCase().trim();
        return getDeviceTypeByName(nameLowerCase, scanRecord);
    }
}
