/*
 * Republishes the results of a firmware check as replayable streams. When the base model reports
 * the newest version, its name, description and URL are put into a map and pushed to a
 * BehaviorSubject. A client-update URL goes to a second subject as a TRUE pair. BehaviorSubject
 * replays its latest item, so subscribers that join after the check still receive the last result,
 * delivered on the Android main thread.
 */
package im.evrolio.lib.devices.sprint.model.impl;

import androidx.core.util.Pair;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

abstract public class BehaviorFirmwareModel extends FirmwareModel {
    private BehaviorSubject<Map<String, String>> firmwareSubject = BehaviorSubject.create();
    private BehaviorSubject<Pair<Boolean, String>> clientNeedUpdateSubject = BehaviorSubject.create();

    public BehaviorFirmwareModel() {
    }

    protected void onClientNeedUpdate(String url) {
        this.clientNeedUpdateSubject.onNext(new Pair<>(Boolean.TRUE, url));
    }

    @Override
    protected void onNewestFirmwareVersion(String versionName, String versionDesc, String versionUri) {
        // Calls super first, so the stored fields and the getters already hold the new values when
        // the map is emitted.
        super.onNewestFirmwareVersion(versionName, versionDesc, versionUri);
        Map<String, String> result = new HashMap<>();
        result.put("key_firmware_version", versionName);
        result.put("key_firmware_desc", versionDesc);
        result.put("key_firmware_url", versionUri);
        this.firmwareSubject.onNext(result);
    }

    @Override
    public void subscribeClientNeedUpdate(Subscriber<Pair<Boolean, String>> subscriber) {
        this.clientNeedUpdateSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    @Override
    public void subscribeFirmware(Subscriber<Map<String, String>> subscriber) {
        this.firmwareSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
