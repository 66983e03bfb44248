package app.device;

import android.content.Context;

import app.transport.ConnectionCallback;
import app.transport.Transport;

import im.evrolio.lib.devices.api.SmartDevice;

import ble.ymodem.DfuModeDevice;

public class CscDevice extends CscBleDevice implements ConnectionCallback {

    private Transport controller;

    public CscDevice(Context context, SmartDevice smartDevice) {
        super(context, smartDevice);
    }

    @Override
    public boolean isAutoReconnectEnabled() {
        // Auto reconnect is on only while no transport exists, so a live transport is never
        // competing with reconnect attempts.
        return controller == null;
    }

    @Override
    protected boolean shouldRefreshGatt() {
        return controller != null;
    }

    @Override
    protected void onConnected() {
        // Once connected, any transport made by getTransport is released and cleared, so auto
        // reconnect turns back on and GATT refresh turns off.
        Transport transport = controller;
        if (transport != null) {
            transport.release();
            controller = null;
        }
        super.onConnected();
    }

    @Override
    public Transport getTransport() {
        // Created lazily on first call and reused until onConnected releases it.
        if (controller == null) {
            controller = new DfuModeDevice(context, this);
        }
        return controller;
    }
}
