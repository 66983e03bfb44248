/*
 * Classifies scanned BLE devices from their name and raw advertisement bytes. The service checks
 * parse the advertisement with AdvertisementParser and look for a standard 16-bit Bluetooth SIG
 * service UUID. The name checks are case-insensitive substring or prefix tests.
 * DeviceUtils.getDeviceTypeByName chains these predicates in a fixed order. Every method that
 * takes advertisement data returns false when that data is null or shorter than 4 bytes.
 */
package app.ble.gatt;

import im.evrolio.lib.devices.api.SmartDevice;
import ble.advertising.AdvertisementParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

public abstract class DeviceMatcher {

    public static boolean containsIgnoreCase(String str, String subText) {
        if (str == null || subText == null) {
            return false;
        }

        return str.toLowerCase().contains(subText.toLowerCase());
    }

    /**
     * Compares with compareTo, so UUIDs match by value; the loop keeps going after a hit, and a
     * null entry or null uuid throws.
     */
    public static boolean listContainsUuid(ArrayList uuidList, UUID uuid) {
        boolean bool = false;
        for (Iterator iterator = uuidList.iterator(); iterator.hasNext(); ) {
            UUID currUuid = (UUID) iterator.next();
            if (currUuid.compareTo(uuid) == 0) {
                bool = true;
            }
        }

        return bool;
    }

    public static boolean hasCscService(String originName, byte[] extraData) {
        if (extraData != null && extraData.length >= 4) {
            ArrayList<UUID> uuids = AdvertisementParser.Parser.parse(extraData).getServiceUuids();
            // 0x1816 on the Bluetooth base UUID is the standard Cycling Speed and Cadence service.
            return listContainsUuid(uuids, UUID.fromString("00001816-0000-1000-8000-00805f9b34fb"));
        }

        return false;
    }

    public static boolean hasFtmsService(String originName, byte[] extraData) {
        if (extraData != null && extraData.length >= 4) {
            ArrayList<UUID> uuids = AdvertisementParser.Parser.parse(extraData).getServiceUuids();
            // 0x1826 is the standard Fitness Machine service.
            return listContainsUuid(uuids, UUID.fromString("00001826-0000-1000-8000-00805f9b34fb"));
        }

        return false;
    }

    public static boolean hasHeartRateService(String originName, byte[] extraData) {
        if (extraData != null && extraData.length >= 4) {
            ArrayList<UUID> uuids = AdvertisementParser.Parser.parse(extraData).getServiceUuids();
            // 0x180D is the standard Heart Rate service.
            return listContainsUuid(uuids, UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb"));
        }

        return false;
    }

    public static boolean isNebula(String originName, byte[] extraData) {
        if (extraData != null && extraData.length >= 4) {
            // The protocol marker is either a UUID string containing 0580 or manufacturer data
            // equal to the two bytes d4 25.
            boolean isFECNebula = containsIgnoreCase(AdvertisementParser.Parser.parse(extraData).getUuidString(), "0580");

            byte[] manufacturerData = AdvertisementParser.Parser.parse(extraData).getManufacturerData();
            // bytesToHex ends in a space, so trim is needed for the exact "d4 25" comparison.
            String mfrData = manufacturerData != null ? ByteUtils.bytesToHex(manufacturerData).trim() : null;
            boolean nebulaProtocol = (mfrData != null && mfrData.equals("d4 25")) || isFECNebula;

            // With the marker, any name containing nebula matches; without it, only names
            // containing dfu_nebula do. originName must be non-null here.
            if (nebulaProtocol) {
                return originName.toLowerCase().contains("nebula");
            } else {
                return originName.toLowerCase().contains("dfu_nebula");
            }
        }

        return false;
    }

    public static boolean isNavOrX2pDevice(String originName) {
        return isNavDevice(originName) || isX2pDevice(originName);
    }

    public static boolean isDfuDevice(SmartDevice smartDevice) {
        String name = smartDevice.getName();
        // Throws if the device has no name; otherwise matches dfu anywhere in the name, ignoring
        // case.
        return name.toLowerCase().contains("dfu");
    }

    public static boolean isNavDevice(String deviceName) {
        return deviceName != null && (deviceName.toLowerCase().contains("nav") || deviceName.toLowerCase().contains("dfu_nav"));
    }

    public static boolean isXossGDevice(String deviceName) {
        return deviceName != null && (deviceName.toLowerCase().contains("xoss g") || deviceName.toLowerCase().contains("dfu_g"));
    }

    public static boolean isX2pDevice(String deviceName) {
        return deviceName != null && (deviceName.toLowerCase().contains("xoss_x2p") || deviceName.toLowerCase().contains("dfu_x2p"));
    }

    public static boolean isSprintOrXzsDevice(String deviceName, byte[] extraData) {
        if (extraData != null && extraData.length >= 4) {
            boolean containsXZS1 = false;
            try {
                // Reads the manufacturer-specific entry (type 0xFF); a payload starting with the
                // ASCII text XZS1 marks the device. Parse errors are swallowed, so malformed data
                // falls back to the name tests.
                byte[] payload = DeviceUtils.parseTlvPayload(extraData, 0xFF);
                if (payload != null) {
                    String tlvString = new String(payload, 0, payload.length);
                    containsXZS1 = tlvString.startsWith("XZS1");
                }
            } catch (Exception e) {
            }

            String lowerName = deviceName != null ? deviceName.toLowerCase() : "";

            // matches() needs the whole name to fit, so "dfu_m1" qualifies but "dfu m1" does not.
            // With a null name, only the XZS1 payload can match.
            return containsXZS1 || lowerName.toLowerCase().startsWith("sprint") || lowerName.matches("^dfu_[\\w]+");
        }

        return false;
    }

    public static boolean isHeartRateXossDevice(String deviceName, byte[] extraData) {
        if (extraData != null && extraData.length >= 4) {
            ArrayList<UUID> uuids = AdvertisementParser.Parser.parse(extraData).getServiceUuids();

            boolean hasHeartRateService = listContainsUuid(uuids, UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb"));

            // Case-sensitive, unlike the other name tests, and throws on a null name;
            // getDeviceTypeFromDevice passes the name already lower-cased.
            boolean isXoss = deviceName.contains("xoss");

            return hasHeartRateService && isXoss;
        }

        return false;
    }
}
