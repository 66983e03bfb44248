/*
 * Declares the GATT UUIDs that the BLE code uses to find services, characteristics and the
 * configuration descriptor. Each value is parsed once, when the interface is initialized. Each
 * group builds one UUID with UUID.fromString and points its other names straight at that same
 * object, so the aliases compare equal with both equals and ==. Interface fields are implicitly
 * public, static and final, so callers read them as BleUuids.NAME and nothing here holds mutable
 * state.
 */
package ble;

import java.util.UUID;

/**
 * GATT UUIDs built on the Bluetooth base UUID; only the 16-bit part differs between them. The
 * standard services and characteristics are listed once each; the names after the first in a group
 * are the other names callers read them under.
 */
public interface BleUuids {
    /**
     * The 16-bit part here is 0x3958; this UUID has no group comment and no alias.
     */
    static final UUID vendorServiceUuid = UUID.fromString("00003958-0000-1000-8000-00805f9b34fb");
    /**
     * These four characteristic UUIDs stand alone, without aliases. UUID.fromString reads hex in
     * either case, so the uppercase digits equal the lowercase form. A malformed string would
     * throw IllegalArgumentException while the interface initializes, and that breaks the first
     * access to any constant.
     */
    static final UUID measurementUuid = UUID.fromString("00002A5B-0000-1000-8000-00805f9b34fb");
    static final UUID controlUuid = UUID.fromString("00002A59-0000-1000-8000-00805f9b34fb");
    static final UUID featureUuid = UUID.fromString("00002A56-0000-1000-8000-00805f9b34fb");
    static final UUID statusUuid = UUID.fromString("00002A58-0000-1000-8000-00805f9b34fb");

    // Client Characteristic Configuration descriptor (0x2902)
    static final UUID CLIENT_CONFIG_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    // Generic Access service, read by readDefaultCharacteristic() (0x1800)
    static final UUID DEFAULT_SERVICE = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");

    // Device Name (Generic Access) (0x2A00)
    static final UUID DEVICE_NAME_UUID = UUID.fromString("00002A00-0000-1000-8000-00805f9b34fb");
    /**
     * An alias must sit below the field it copies, because a forward reference by simple name in
     * an initializer does not compile; every group that follows keeps this order.
     */
    static final UUID DEFAULT_CHARACTERISTIC = DEVICE_NAME_UUID;

    // Battery service (0x180F)
    static final UUID BLE_BATTERY_SERVICE = UUID.fromString("0000180F-0000-1000-8000-00805f9b34fb");

    // Battery Level (0x2A19)
    static final UUID BATTERY = UUID.fromString("00002A19-0000-1000-8000-00805f9b34fb");
    /**
     * BATTERY_LEVEL_UUID and BLE_BATTERY_CHARACTERISTIC hold the same object as BATTERY, so
     * removing one of these names does not change what the others resolve to.
     */
    static final UUID BATTERY_LEVEL_UUID = BATTERY;
    static final UUID BLE_BATTERY_CHARACTERISTIC = BATTERY;

    // Battery Level Status (0x2BED)
    static final UUID BLE_BATTERY_STATUS_CHARACTERISTIC = UUID.fromString("00002BED-0000-1000-8000-00805f9b34fb");

    // Device Information service (0x180A)
    static final UUID DEVICE_INFO_SERVICE = UUID.fromString("0000180A-0000-1000-8000-00805f9b34fb");
    static final UUID BLE_DEVICE_INFORMATION_SERVICE = DEVICE_INFO_SERVICE;
    /**
     * serviceUuid resolves to the Device Information service (0x180A), not to vendorServiceUuid
     * (0x3958).
     */
    static final UUID serviceUuid = DEVICE_INFO_SERVICE;

    // Manufacturer Name String (0x2A29)
    static final UUID MANUFACTURER = UUID.fromString("00002A29-0000-1000-8000-00805f9b34fb");
    /**
     * These are seven aliases of MANUFACTURER. A map or set keyed by UUID treats all eight names
     * as one entry, because UUID equality compares the 128-bit value.
     */
    static final UUID MANUFACTURER_NAME = MANUFACTURER;
    static final UUID MANUFACTURER_NAME_UUID = MANUFACTURER;
    static final UUID MANUFACTURER_CHARACTERISTIC = MANUFACTURER;
    static final UUID MANUFACTURE_CHAR = MANUFACTURER;
    static final UUID DIS_MANUFACTURER_NAME = MANUFACTURER;
    static final UUID BLE_DEVICE_MANUFACTURER_CHARACTERISTIC = MANUFACTURER;
    static final UUID manufacturerUuid = MANUFACTURER;

    // Model Number String (0x2A24)
    static final UUID MODEL = UUID.fromString("00002A24-0000-1000-8000-00805f9b34fb");
    static final UUID MODEL_NUMBER = MODEL;
    static final UUID MODEL_NUMBER_UUID = MODEL;
    static final UUID MODEL_CHARACTERISTIC = MODEL;
    static final UUID MODEL_CHAR = MODEL;
    static final UUID DIS_MODEL_NUMBER = MODEL;
    static final UUID BLE_DEVICE_MODEL_CHARACTERISTIC = MODEL;
    static final UUID modelUuid = MODEL;

    // Serial Number String (0x2A25)
    static final UUID SERIAL = UUID.fromString("00002A25-0000-1000-8000-00805f9b34fb");
    static final UUID SERIAL_NUMBER = SERIAL;
    static final UUID SERIAL_NUMBER_UUID = SERIAL;
    static final UUID SERIAL_NUMBER_CHARACTERISTIC = SERIAL;
    static final UUID SERIAL_CHAR = SERIAL;
    static final UUID DIS_SERIAL_NUMBER = SERIAL;
    static final UUID BLE_DEVICE_SERIAL_CHARACTERISTIC = SERIAL;
    static final UUID snUuid = SERIAL;

    // Hardware Revision String (0x2A27)
    static final UUID HARDWARE = UUID.fromString("00002A27-0000-1000-8000-00805f9b34fb");
    static final UUID HARDWARE_VERSION = HARDWARE;
    static final UUID HARDWARE_REVISION = HARDWARE;
    static final UUID HARDWARE_REVISION_UUID = HARDWARE;
    static final UUID HARDWARE_VERSION_CHARACTERISTIC = HARDWARE;
    static final UUID HARDWARE_VERSION_CHAR = HARDWARE;
    static final UUID DIS_HARDWARE_REVISION = HARDWARE;
    static final UUID BLE_DEVICE_INFORMATION_HARDWARE_CHARACTERISTIC = HARDWARE;
    static final UUID hardwareVersionUuid = HARDWARE;

    // Firmware Revision String (0x2A26)
    static final UUID FIRMWARE_VERSION = UUID.fromString("00002A26-0000-1000-8000-00805f9b34fb");
    /**
     * In this group the base field is FIRMWARE_VERSION rather than a bare word like MODEL, so
     * FIRMWARE_VERSION is the one to edit if the value must change; the seven names below only
     * copy it.
     */
    static final UUID FIRMWARE_REVISION = FIRMWARE_VERSION;
    static final UUID FIRMWARE_REVISION_UUID = FIRMWARE_VERSION;
    static final UUID FIRMWARE_VERSION_CHARACTERISTIC = FIRMWARE_VERSION;
    static final UUID FIRMWARE_VERSION_CHAR = FIRMWARE_VERSION;
    static final UUID DIS_FIRMWARE_REVISION = FIRMWARE_VERSION;
    static final UUID BLE_DEVICE_INFORMATION_FIRMWARE_CHARACTERISTIC = FIRMWARE_VERSION;
    static final UUID firmwareVersionUuid = FIRMWARE_VERSION;

    // Software Revision String (0x2A28)
    static final UUID SOFTWARE = UUID.fromString("00002A28-0000-1000-8000-00805f9b34fb");
    /**
     * The software group has six aliases and, unlike the Manufacturer through Firmware groups, no
     * lowercase camel-case name.
     */
    static final UUID SOFTWARE_VERSION = SOFTWARE;
    static final UUID SOFTWARE_REVISION = SOFTWARE;
    static final UUID SOFTWARE_REVISION_UUID = SOFTWARE;
    static final UUID SOFTWARE_VERSION_CHARACTERISTIC = SOFTWARE;
    static final UUID DIS_SOFTWARE_REVISION = SOFTWARE;
    static final UUID BLE_DEVICE_INFORMATION_SOFTWARE_CHARACTERISTIC = SOFTWARE;

    // System ID (0x2A23)
    static final UUID SYSTEM_ID = UUID.fromString("00002A23-0000-1000-8000-00805f9b34fb");
    static final UUID DIS_SYSTEM_ID = SYSTEM_ID;
}
