/*
 * Fetches the firmware list for one device model and hardware revision from an XossGClientImpl,
 * then decides whether the app or the device firmware should be updated. requestFirmwareVersion
 * runs the blocking load on an Rx io thread and sorts the list newest first. It then notifies the
 * optional list listener and records the newest entry's device platform. Finally it calls the base
 * class's onClientNeedUpdate or onNewestFirmwareVersion. Results reach callers through these
 * callbacks and the shared generalFirmwareList field, and release cancels the pending load's
 * subscription.
 */
package co.qualano.sprint.model.sprint.impl;

import android.content.Context;

import androidx.annotation.CallSuper;

import co.qualano.sprint.net.sprint.XossGClientImpl;

import im.evrolio.lib.devices.sprint.entity.GeneralFirmware;
import im.evrolio.lib.devices.sprint.model.impl.BehaviorFirmwareModel;

import java.util.Comparator;
import java.util.List;

import app.ble.gatt.FirmwarePrefs;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import util.DecimalRounding;

public class XossGServerFirmwareModel extends BehaviorFirmwareModel {

    /**
     * Passed to the client when the model creates that client lazily.
     */
    private String model;
    /**
     * Also compared with the newest firmware's hardware version, so it must be non-null whenever a
     * non-empty list arrives.
     */
    private String hardware;

    /**
     * Package-private so the injector can set it; if it stays null, loadFirmwares builds one from
     * model and hardware.
     */
    XossGClientImpl client;

    /**
     * Holds the most recent load's subscription so that release can unsubscribe it.
     */
    private Subscription laodFirmwareSub;

    // 设备平台
    private String devicePlatform;

    /**
     * Optional; it receives the sorted list on the io thread before any update decision is made.
     */
    private OnFirmwareListArrivalListener onFirmwareListArrivalListener;

    @Override
    public String getFirmwareDevicePlatform() {
        return devicePlatform;
    }

    @Override
    protected List<GeneralFirmware> loadFirmwares() {
        // The client is created lazily from the model and hardware given to the constructor, and
        // an injected client is used as it is.
        if(client == null) {
            client = new XossGClientImpl(model, hardware);
        }
        return client.getFirmwares();
    }

    @Override
    @CallSuper
    public void release() {
        super.release();
        // After unsubscribing, the isUnsubscribed check that follows loadFirmwares skips the
        // sorting, listener and update callbacks.
        if(laodFirmwareSub != null) {
            laodFirmwareSub.unsubscribe();
            laodFirmwareSub = null;
        }
    }

    @Override
    public void requestFirmwareVersion(final Context context) {
        // Without a context nothing is requested and no callback fires; the context is not used
        // otherwise in this method.
        if(context == null) {
            return;
        }

        laodFirmwareSub = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // This blocking load runs on an io thread because of the subscribeOn below, and it
                // overwrites the shared generalFirmwareList field.
                generalFirmwareList = loadFirmwares();
                if (subscriber.isUnsubscribed()) {
                    return;
                }

                // The value emitted is the newest version when a device update is offered and an
                // empty string otherwise; the subscriber ignores it.
                String ret = "";
                if (generalFirmwareList != null) {
                    // newest version first
                    generalFirmwareList.sort(new Comparator<GeneralFirmware>() {
                        @Override
                        public int compare(GeneralFirmware first, GeneralFirmware second) {
                            // Descending order, comparing versions by their numeric parts.
                            if (FirmwarePrefs.isNewerVersion(second.getVersion(), first.getVersion())) {
                                return -1;
                            }
                            // Versions that isNewerVersion ranks neither way compare as 0 and keep
                            // their relative order, because List.sort is stable.
                            return FirmwarePrefs.isNewerVersion(first.getVersion(), second.getVersion()) ? 1 : 0;
                        }
                    });

                    // The listener gets the sorted list even when it is empty.
                    if (onFirmwareListArrivalListener != null) {
                        onFirmwareListArrivalListener.onArrival(generalFirmwareList);
                    }

                    // When an app update is required, the firmware offer below is suppressed.
                    boolean needForce = false;
                    if (generalFirmwareList.size() > 0) {
                        // After the descending sort, index 0 holds the newest entry.
                        GeneralFirmware latestFirmware = generalFirmwareList.get(0);
                        // This value is later returned by getFirmwareDevicePlatform and replaces
                        // anything set through setDevicePlatform.
                        devicePlatform = latestFirmware.getDevice();

                        // Checks the running app's version name against the newest firmware's
                        // minimum client version. When isNewerVersion holds, the app update is
                        // reported and no firmware update is offered.
                        if (FirmwarePrefs.isNewerVersion(DecimalRounding.getVersionName(), latestFirmware.getMinClientVersion())) {
                            needForce = true;
                            onClientNeedUpdate(latestFirmware.getMinClientVersion());
                        }

                        // Firmware is offered only for matching hardware. Case and surrounding
                        // spaces are ignored, so " V2 " matches "v2".
                        boolean needUpdate = latestFirmware.getHardwareVersionV2().trim().toLowerCase().equals(hardware.trim().toLowerCase());
                        if (!needForce && needUpdate) {
                            onNewestFirmwareVersion(latestFirmware.getVersion(), latestFirmware.getDescription(), latestFirmware.getFirmwareUrl());
                            ret = latestFirmware.getVersion();
                        }
                    }
                }
                // Emits once per run, after every callback above has already been made on the io
                // thread.
                subscriber.onNext(ret);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // Needs no handling, since the results were already delivered through the
                    // callbacks.
                    @Override
                    public void onNext(String firmwareVersion) {

                    }

                    // Completion needs no handling, for the same reason.
                    @Override
                    public void onCompleted() {

                    }

                    // Errors from loadFirmwares, the comparisons or the callbacks end here and are
                    // only printed; no callback reports them.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });

    }

    /**
     * The next load that finds at least one firmware overwrites this value.
     */
    @Override
    public void setDevicePlatform(String devicePlatform) {
        this.devicePlatform = devicePlatform;
    }

    /**
     * Callback that receives the newest-first list on the io thread.
     */
    public interface OnFirmwareListArrivalListener {
        void onArrival(List<GeneralFirmware> firmwareList);
    }

    /**
     * Leaves model and hardware null; the factory uses this constructor and then injects the
     * client.
     */
    public XossGServerFirmwareModel() {

    }

    public void setOnFirmwareListArrivalListener(OnFirmwareListArrivalListener onFirmwareListArrivalListener) {
        this.onFirmwareListArrivalListener = onFirmwareListArrivalListener;
    }

    /**
     * Model and hardware feed the lazily built client, and hardware also feeds the hardware match.
     */
    public XossGServerFirmwareModel(String model, String hardware) {
        this.model = model;
        this.hardware = hardware;
    }
}
