package ble;

import java.util.UUID;

/**
 * GATT UUIDs built on the Bluetooth base UUID; only the 16-bit part differs between them.
 */
public interface BleUuids {
    static final UUID vendorServiceUuid = UUID.fromString("00003958-0000-1000-8000-00805f9b34fb");
    static final UUID measurementUuid = UUID.fromString("00002A5B-0000-1000-8000-00805f9b34fb");
    static final UUID controlUuid = UUID.fromString("00002A59-0000-1000-8000-00805f9b34fb");
    static final UUID featureUuid = UUID.fromString("00002A56-0000-1000-8000-00805f9b34fb");
    static final UUID statusUuid = UUID.fromString("00002A58-0000-1000-8000-00805f9b34fb");
}
