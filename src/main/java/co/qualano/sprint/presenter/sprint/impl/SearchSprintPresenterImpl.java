/*
 * Scans for devices through a DeviceScanner and keeps the matches in an address-keyed
 * LinkedHashMap, whose insertion order gives the positions shown by the SearchSprintView. The
 * scanner calls back into onDevice, onStartScan and onStopScan. onDevice filters by
 * searchDeviceType and either appends a new entry or replaces an existing one and reports its row.
 * Bound devices come from Device storage for the same type and are served as section 0. The map is
 * created by the first startScan and set to null by destroy.
 */
package co.qualano.sprint.presenter.sprint.impl;

import android.content.Context;
import android.text.TextUtils;

import co.qualano.sprint.presenter.sprint.SearchSprintPresenter;
import co.qualano.sprint.storage.db.entity.Device;
import co.qualano.sprint.view.sprint.SearchSprintView;

import app.scan.DeviceScanner;
import app.scan.Scanner;

import im.evrolio.lib.devices.api.SmartDevice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;

import device.DeviceProvider;

import app.ble.AppStorageHelper;

import app.ble.gatt.DeviceUtils;

public class SearchSprintPresenterImpl implements Scanner.ScanListener, SearchSprintPresenter {

    Scanner mScanner;
    /**
     * Stays 0 with the three-argument constructor, so until setSearchDeviceType is called, only
     * devices whose derived type is exactly 0 pass the filter in onDevice.
     */
    int searchDeviceType;
    private final int[] sensorType = Device.getTypeSensorTypes();
    private final int[] sensorCadenceAndSpeedType = Device.getTypeCadenceAndSpeedTypes();
    private final int[] sensorCadenceOrSpeedType = Device.getTypeCadenceOrSpeedTypes();
    private final int[] sensorHeartRateType = Device.getTypeHeartRateTypes();
    private final int[] sensorLights = Device.getTypeLightsTypes();
    /**
     * Keyed by address, so a device seen again replaces its entry without moving it, because
     * putting an existing key into a LinkedHashMap keeps its position.
     */
    private Map<String, SmartDevice> mScannedDevices;
    private SearchSprintView mView;

    public SearchSprintPresenterImpl(Context context, DeviceProvider deviceProvider, SearchSprintView view) {
        mView = view;
        mScanner = new DeviceScanner(context, this, deviceProvider);
    }

    public SearchSprintPresenterImpl(Context context, DeviceProvider deviceProvider, SearchSprintView view, int searchType) {
        mView = view;
        searchDeviceType = searchType;
        mScanner = new DeviceScanner(context, this, deviceProvider, searchType);
    }

    @Override
    public SmartDevice getDevice(int index) {
        // Walks the keys in insertion order to reach the entry at index; an index past the end
        // gives null.
        int i = 0;
        for (String address : mScannedDevices.keySet()) {
            if (i++ == index) {
                return mScannedDevices.get(address);
            }
        }
        return null;
    }

    @Override
    public SmartDevice getDevice(int section, int position) {
        // Only section 0 with at least one bound device reads the bound list. Any other section,
        // and section 0 when nothing is bound, indexes the scanned map by position.
        if (hasBoundDevice() && section == 0) {
            List<SmartDevice> boundDevices = getBoundDevices();
            return position < boundDevices.size() ? boundDevices.get(position) : null;
        }

        int i = 0;
        for (String address : mScannedDevices.keySet()) {
            if (i++ == position) {
                return mScannedDevices.get(address);
            }
        }
        return null;
    }

    @Override
    public void onDevice(Object device) {
        onDevice((SmartDevice) device);
    }

    public void onDevice(SmartDevice device) {
        Logger.d("Search Device presenter", "|| on search || device: " + device.getName() + " add: " + device.getAddress());
        String address = device.getAddress();
        // The type is derived from the device and its scan record, and on a match it is written
        // back with setType so shouldDeviceSave can read it later.
        int type = DeviceUtils.getDeviceTypeFromDevice(device, device.getScanRecord());
        boolean matched = false;
        // group search types accept every device type of their group, other types need an exact match
        if (searchDeviceType == 1000) {
            for (int i : sensorType) {
                if (i == type) matched = true;
            }
        } else if (searchDeviceType == 1005) {
            for (int i : sensorLights) {
                if (i == type) matched = true;
            }
        } else if (searchDeviceType == 1002) {
            for (int i : sensorCadenceAndSpeedType) {
                if (i == type) matched = true;
            }
        } else if (searchDeviceType == 1001) {
            for (int i : sensorCadenceOrSpeedType) {
                if (i == type) matched = true;
            }
        } else if (searchDeviceType == 31) {
            for (int i : sensorHeartRateType) {
                if (i == type) matched = true;
            }
        } else {
            if (type == searchDeviceType) {
                matched = true;
            }
        }
        if (matched) {
            device.setType(type);
            // A new address is appended and the view is told of an insertion; a known address goes
            // through updateDevice so the view refreshes only that row.
            if (!mScannedDevices.containsKey(address)) {
                mScannedDevices.put(address, device);
                mView.notifyInsertedDevice();
            } else {
                updateDevice(device);
            }
        }
    }

    @Override
    public void startScan() {
        startScan(-1);
    }

    public void startScan(long timeoutInMillis) {
        // A scan already running is left alone, so the devices it has collected are not cleared.
        if (mScanner.isScanning()) {
            return;
        }
        // Each new scan starts from an empty list, and the view redraws before scanning so stale
        // rows disappear first.
        if (mScannedDevices != null) {
            mScannedDevices.clear();
        } else {
            mScannedDevices = new LinkedHashMap<>();
        }
        if (mView != null) {
            mView.notifyDataChanged();
        }
        mScanner.startScan(timeoutInMillis);
    }

    private void updateDevice(SmartDevice device) {
        String address = device.getAddress();
        if (TextUtils.isEmpty(address)) {
            return;
        }
        // The row counts the bound devices plus one when any are bound, then one more, then the
        // entry's position in the map. For example, with 2 bound devices and the device third in
        // the map, the row is 2 + 1 + 1 + 2 = 6; with nothing bound it is 1 + 2 = 3.
        int index = 0;
        if (hasBoundDevice()) {
            index += getBoundDevices().size() + 1;
        }
        index += 1;
        mScannedDevices.put(address, device);
        for (String key : mScannedDevices.keySet()) {
            if (key.equals(address)) {
                break;
            }
            index++;
        }
        mView.notifyDeviceUpdate(index);
    }

    @Override
    public void clear() {
        if (mScannedDevices != null) {
            mScannedDevices.clear();
            if (mView != null) {
                mView.notifyDataChanged();
            }
        }
    }

    @Override
    public void destroy() {
        // Stops the scan before releasing the scanner, then drops the map so getDeviceCount
        // reports 0 and the view redraws empty.
        stopScan();

        if (mScanner != null) {
            mScanner.release();
            mScanner = null;
        }

        if (mScannedDevices != null) {
            mScannedDevices.clear();
            mScannedDevices = null;
            if (mView != null) {
                mView.notifyDataChanged();
            }
        }
    }

    @Override
    public List<SmartDevice> getBoundDevices() {
        return new ArrayList<>(Device.getDevicesByType(searchDeviceType));
    }

    @Override
    public int getDeviceCount() {
        return mScannedDevices != null ? mScannedDevices.size() : 0;
    }

    @Override
    public int getRssi(String address) {
        SmartDevice device = mScannedDevices.get(address);
        if (device != null) {
            // Only devices with protocol 1 report their RSSI; other devices, and addresses not in
            // the map, give 0.
            return device.getProtocol() == 1 ? device.getRssi() : 0;
        } else {
            return 0;
        }
    }

    @Override
    public boolean hasBoundDevice() {
        return Device.hasThisTypeDeviceBound(searchDeviceType);
    }

    @Override
    public boolean isConnected(String address) {
        return !TextUtils.isEmpty(address) && AppStorageHelper.isConnectedAddress(address);
    }

    @Override
    public boolean isScanning() {
        return mScanner != null && mScanner.isScanning();
    }

    @Override
    public void onStartScan() {
        if (mView != null) {
            mView.onStartScan();
        }
    }

    @Override
    public void onStopScan() {
        if (mView != null) {
            mView.onStopScan();
        }
    }

    @Override
    public void setSearchDeviceType(int type) {
        searchDeviceType = type;
    }

    @Override
    public boolean shouldDeviceSave(SmartDevice device) {
        // The device is saved only when its type needs auto-connect and it is a Device entity; the
        // auto-connect flag is returned either way.
        boolean needAutoConnect = Device.isThisTypeNeedAutoConnect(device.getType());
        if (needAutoConnect && device instanceof Device) {
            ((Device) device).save();
        }
        return needAutoConnect;
    }

    @Override
    public void stopScan() {
        if (mScanner != null)
            mScanner.stopScan();
    }

    @Override
    public void unboundDevice(SmartDevice device) {
        // Only Device entities can be unbound. For them the stored record is deleted, the
        // connection to the address is dropped and the whole view refreshes.
        if (!(device instanceof Device)) {
            return;
        }
        Device.deleteDevice((Device) device);
        AppStorageHelper.disconnect(device.getAddress());
        mView.notifyDataChanged();
    }
}
