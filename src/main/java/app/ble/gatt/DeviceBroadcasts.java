/*
 * Sends broadcast intents inside the app announcing a peer device's battery level or its
 * device-information string, each tagged with the device's type and address. A null context or
 * null peer device drops the call silently.
 */
package app.ble.gatt;

import android.content.Context;
import android.content.Intent;

import peer.PeerDevice;

public abstract class DeviceBroadcasts {

    public static void sendBatteryBroadcast(Context context, PeerDevice peerDevice, int battery) {
        if (context == null || peerDevice == null) {
            return;
        }

        Intent intent = new Intent("ACTION_BATTERY");
        intent.putExtra("EXTRA_DEVICE_TYPE", peerDevice.getType());
        intent.putExtra("EXTRA_BATTERY", battery);
        intent.putExtra("EXTRA_DEVICE_ADDRESS", peerDevice.getAddress());

        // Restricting the intent to this app's own package keeps it from reaching other apps.
        // Receivers must match the action string and the extra keys exactly.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendDeviceInformationBroadcast(Context context, PeerDevice peerDevice, String deviceInfo) {
        if (context == null || peerDevice == null) {
            return;
        }

        Intent intent = new Intent("ACTION_DEVICE_INFORMATION");
        intent.putExtra("EXTRA_DEVICE_TYPE", peerDevice.getType());
        intent.putExtra("EXTRA_DEVICE_INFORMATION", deviceInfo);
        intent.putExtra("EXTRA_DEVICE_ADDRESS", peerDevice.getAddress());

        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
