/*
 * Holds the firmware version data that a device model reports and fills it from a background
 * check. requestFirmwareVersion runs the subclass's loadFirmwares on an IO thread and picks the
 * entry with the highest main/sub version. It formats that entry as V<main>.<sub> and hands it to
 * onNewestFirmwareVersion, which stores name, description and URL for the getters. The
 * subscription is kept so that release can cancel a check still in flight, and subclasses
 * overriding release must call super. The setters fill the same fields directly.
 */
package im.evrolio.lib.devices.sprint.model.impl;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.CallSuper;

import app.firmware.FirmwareInfo;

import im.evrolio.lib.devices.sprint.entity.GeneralFirmware;

import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

abstract public class FirmwareModel implements FirmwareInfo {

    private String versionName;
    private String versionDesc;
    private String versionUri;
    private String devicePlatform;
    protected List<GeneralFirmware> generalFirmwareList;
    /**
     * Subscription of the latest check; null before any request and after release.
     */
    private Subscription laodFirmwareSub;

    FirmwareModel() {
    }

    @Override
    public String getFirmwareVersionName() {
        return this.versionName;
    }

    @Override
    public String getFirmwareVersionDesc() {
        return this.versionDesc;
    }

    @Override
    public Uri getFirmwareUri() {
        // Null when no URL has been stored; otherwise the URL string is parsed again on each call.
        return this.versionUri != null ? Uri.parse(this.versionUri) : null;
    }

    @Override
    public String getFirmwareDevicePlatform() {
        return this.devicePlatform;
    }

    @Override
    public List<GeneralFirmware> getGeneralFirmwareList() {
        return this.generalFirmwareList;
    }

    @CallSuper
    public void release() {
        if (this.laodFirmwareSub != null) {
            this.laodFirmwareSub.unsubscribe();
            this.laodFirmwareSub = null;
        }
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public void setVersionUri(String versionUri) {
        this.versionUri = versionUri;
    }

    public void setDevicePlatform(String devicePlatform) {
        this.devicePlatform = devicePlatform;
    }

    /**
     * Runs on an IO scheduler thread. An IOException is passed to the subscriber's onError. A null
     * result skips version selection but still completes the stream.
     */
    abstract protected List loadFirmwares() throws IOException;

    @Override
    public void requestFirmwareVersion(final Context context) {
        // With a null context the method returns before any work, and laodFirmwareSub keeps its
        // previous value.
        if(context == null) {
            return;
        }

        laodFirmwareSub = Observable.create(new Observable.OnSubscribe<String>() {
            public void call(Subscriber<? super String> subscriber) {
                try {
                    generalFirmwareList = loadFirmwares();
                    if (!subscriber.isUnsubscribed()) {
                        if (generalFirmwareList != null) {
                            // Both versions start at 0, so an empty list yields V0.0 with an empty
                            // description and URL.
                            int newestMainVersion = 0;
                            int newestSubVersion = 0;
                            String newestDesc = "";
                            String newestUrl = "";

                            int mainVersion, subVersion;
                            String desc;
                            String url;
                            // pick the firmware with the highest main/sub version
                            for (GeneralFirmware firmware : generalFirmwareList) {
                                mainVersion = firmware.getMainVersion();
                                subVersion = firmware.getSubVersion();
                                url = firmware.getFirmwareUrl();
                                desc = firmware.getDescription();
                                // A greater main version always wins. An equal main version with
                                // an equal or higher sub version also replaces the pick, so ties
                                // go to the later entry. For example, 1.2, 2.0, 2.0 ends with the
                                // third entry: 2>1 picks the second, then 2>=2 and 0>=0 picks the
                                // third.
                                if (mainVersion > newestMainVersion || mainVersion >= newestMainVersion && subVersion >= newestSubVersion) {
                                    newestMainVersion = mainVersion;
                                    newestSubVersion = subVersion;
                                    newestUrl = url;
                                    newestDesc = desc;
                                }

                                // Overwritten for every entry, so the platform ends up as that of
                                // the last list element, not of the chosen one.
                                devicePlatform = firmware.getDevice();
                            }

                            // For example, main 2 and sub 5 give "V2.5".
                            String newestVersion = "V" + newestMainVersion + "." + newestSubVersion;
                            onNewestFirmwareVersion(newestVersion, newestDesc, newestUrl);
                            subscriber.onNext(newestVersion);
                        }

                        subscriber.onCompleted();
                    }
                } catch (IOException e) {
                    subscriber.onError(e);
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(String version) {
            }
        });
    }

    /**
     * Stores the chosen values for the getters; subclasses that override this call super to keep
     * those getters current.
     */
    protected void onNewestFirmwareVersion(String versionName, String versionDesc, String versionUri) {
        this.versionDesc = versionDesc;
        this.versionName = versionName;
        this.versionUri = versionUri;
    }

}
