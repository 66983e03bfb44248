/*
 * Presents a Sprint device's settings file to a view and sends edits back. setAddress binds a
 * DeviceController for the address and registers this presenter as its listener.
 * requestSettingsFromDevice downloads Setting.json, and onFileReceived parses it into a working
 * copy plus a read-only snapshot. The setters edit the working copy, and syncSettings writes it to
 * disk and hands it to the controller. Both copies are static, so every live presenter shares
 * them; an AtomicInteger counts instances, and the last destroy clears the settings and Watchface
 * data.
 */
package im.evrolio.lib.devices.sprint.presenter.impl;

import android.content.Context;

import app.ble.AppStorageHelper;

import ble.ymodem.CommandFrame;
import ble.ymodem.CommandListener;
import ble.ymodem.DeviceController;
import ble.ymodem.FrameUtils;

import sprint.config.SprintSettingsManager;

import im.evrolio.lib.devices.sprint.entity.BikeSettings;
import im.evrolio.lib.devices.sprint.entity.DisplayProfile;
import im.evrolio.lib.devices.sprint.entity.PersonalSettings;
import im.evrolio.lib.devices.sprint.entity.SprintDecimal;
import im.evrolio.lib.devices.sprint.entity.SprintSettings;
import im.evrolio.lib.devices.sprint.entity.SprintSettingsHelper;
import im.evrolio.lib.devices.sprint.entity.Watchface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import device.ControllerFactory;
import device.DeviceCache;

import kb.SprintSettingsView;

import rx.Observer;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class SprintSettingsPresenter implements CommandListener, SprintSettingsManager {
    /**
     * Number of constructed presenters not yet destroyed; created on the first construction and
     * set back to null when it drops to zero.
     */
    private static AtomicInteger mInstanceRefs;
    /**
     * Working copy that the setters edit; null until a settings file is parsed or setSettingData
     * is called, which shouldRequestSettings reports.
     */
    private static SprintSettings mSettings;
    /**
     * Baseline taken after a load, or when the device reports command 7 with code 0 for the
     * settings file; hasChanged compares mSettings against it.
     */
    private static SprintSettings mSettingsReadOnly;
    private String address;
    /**
     * Weak, so the presenter does not keep the Context alive; getContext can therefore return
     * null.
     */
    private WeakReference<Context> contextRef;
    private SprintSettingsView mView;
    private DeviceController mController;

    public SprintSettingsPresenter(Context context, SprintSettingsView view) {
        this.contextRef = new WeakReference<>(context);
        this.mView = view;
        this.mView.setPresenter(this);
        // Created lazily, including again after the last destroy has nulled it.
        if(mInstanceRefs == null) {
            mInstanceRefs = new AtomicInteger();
        }
        mInstanceRefs.incrementAndGet();
    }

    private void clearSettings() {
        mSettings = null;
        mSettingsReadOnly = null;
    }

    private void saveSettingsToFile(SprintSettings settings) {
        // Serializes, writes and sends on an IO thread. An encoding or write failure ends the
        // chain with onError before sendFile is reached, and the observer's callbacks are empty.
        rx.Observable.just(settings).subscribeOn(Schedulers.io()).flatMap(new Func1<SprintSettings, rx.Observable<Boolean>>() {
            @Override
            public rx.Observable<Boolean> call(SprintSettings settings) {
                String settingsJSON = SprintSettingsHelper.toString(settings);

                byte[] bytes;
                try {
                    bytes = settingsJSON.getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    return rx.Observable.error(e);
                }

                // The work directory depends on the bound controller's address; with no
                // controller, getAddress yields an empty string.
                String dir = AppStorageHelper.getWorkDir(13, SprintSettingsPresenter.this.getAddress());
                File file = new File(dir, "Setting.json");

                try {
                    // FileOutputStream truncates, so any earlier Setting.json in that directory is
                    // overwritten.
                    FileOutputStream stream = new FileOutputStream(file);
                    stream.write(bytes, 0, bytes.length);
                    stream.close();
                } catch (IOException e) {
                    return rx.Observable.error(e);
                }

                // hand the written file to the device for transfer
                SprintSettingsPresenter.this.mController.sendFile(file.getAbsolutePath());
                return rx.Observable.just(true);
            }
        }).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(Boolean result) {
            }
        });
    }

    /**
     * Returns null when no settings are loaded or the index is past the end. The index must not be
     * negative, since get(-1) on the list throws.
     */
    public BikeSettings getBikeSettings(int index) {
        List<BikeSettings> bikeSettings = this.getBikeSettings();
        return bikeSettings != null && bikeSettings.size() > index ? bikeSettings.get(index) : null;
    }

    public SprintSettingsView getView() {
        return this.mView;
    }

    /**
     * Acts only on frames whose data names Setting.json. Command 7 with code 0 rebuilds the
     * read-only baseline from mSettings. Command 5 stops the view's refresh indicator and redraws
     * it. Command 13 disconnects the controller.
     */
    @Override
    public void onCmdStatus(CommandFrame frame, int code, byte[] data) {
        if(this.mView != null && frame != null) {
            String fileName = FrameUtils.dataAsString(frame);
            byte cmd = frame.getCmd();
            if(fileName.equals("Setting.json")) {
                if(cmd == 7) {
                    if(code == 0) {
                        // A new SprintSettings built from mSettings becomes the baseline that
                        // hasChanged compares against.
                        mSettingsReadOnly = new SprintSettings(mSettings);
                    }
                } else if(cmd == 5) {
                    this.mView.setRefreshing(false);
                    this.mView.refreshValues();
                } else if(cmd == 13) {
                    this.mController.disconnect();
                }
            }
        }

    }

    @Override
    public void onProgressUpdate(CommandFrame frame, float percent) {
    }

    /**
     * Null when settings or their personal settings are missing. Otherwise it returns a new list,
     * so adding or removing items in it leaves the settings' own list unchanged, while the
     * BikeSettings objects are shared.
     */
    @Override
    public List<BikeSettings> getBikeSettings() {
        return mSettings == null || mSettings.getPersonalSettings() == null?null:new ArrayList<>(mSettings.getBickSettings());
    }

    @Override
    public void destroy() {
        // Unregister first so no further command callbacks reach this instance.
        if(this.mController != null) {
            this.mController.removeListener(this);
        }

        this.mView = null;
        // If another destroy has already nulled the counter, counter is 0 and the shared state is
        // cleared again.
        int counter = mInstanceRefs != null?mInstanceRefs.decrementAndGet():0;
        if(counter <= 0) {
            Watchface.destroy();
            mSettings = null;
            mSettingsReadOnly = null;
            mInstanceRefs = null;
        }
    }

    /**
     * Empty string rather than null when no controller is bound yet.
     */
    @Override
    public String getAddress() {
        return this.mController != null?this.mController.getAddress():"";
    }

    @Override
    public int getBattery() {
        return this.mController.getBattery();
    }

    /**
     * -1 signals that no personal settings are loaded.
     */
    @Override
    public int getBikeIndex() {
        PersonalSettings settings = this.getPersonalSettings();
        return settings != null?settings.getBickNum():-1;
    }

    public Context getContext() {
        return this.contextRef != null?this.contextRef.get():null;
    }

    @Override
    public PersonalSettings getPersonalSettings() {
        return mSettings != null?mSettings.getPersonalSettings():null;
    }

    @Override
    public SprintSettings getSettings() {
        return mSettings;
    }

    /**
     * -1 means nothing is loaded. Otherwise the whole version string must be V followed by digits:
     * "V12" gives 12, while "V12a" or "12" give 0.
     */
    @Override
    public int getSettingsVersion() {
        if(this.shouldRequestSettings()) {
            return -1;
        } else {
            String regex = "V(\\d+)";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(mSettings.getVersion());
            return matcher.matches()?Integer.parseInt(matcher.group(1)):0;
        }
    }

    /**
     * Falls back to unit 0 when no personal settings exist.
     */
    @Override
    public @PersonalSettings.UNIT
    int getUnit() {
        PersonalSettings personalSettings = this.getPersonalSettings();
        return personalSettings != null?personalSettings.getUnit():0;
    }

    @Override
    public int getWatchfaceItemCount() {
        Map<String, Integer> watchfaceSettings = this.getWatchfaceSettings();
        return watchfaceSettings != null?watchfaceSettings.size():0;
    }

    @Override
    public Map<String, Integer> getWatchfaceSettings() {
        return mSettings != null?mSettings.getWatchfaceSettings():null;
    }

    /**
     * Looks up the item index for the key, which is -1 when settings are missing or the key is
     * absent, and lets Watchface map it to a title.
     */
    @Override
    public String getWatchfaceTitle(@Watchface.WatchfaceIndexKey String key) {
        return Watchface.titleOfIndex(this.getWathfaceItem(key));
    }

    @Override
    public int getWathfaceItem(@Watchface.WatchfaceIndexKey String key) {
        Map<String, Integer> watchfaceSettings = this.getWatchfaceSettings();
        return watchfaceSettings != null && watchfaceSettings.containsKey(key)?watchfaceSettings.get(key).intValue():-1;
    }

    /**
     * False unless both the working copy and the baseline exist; then true whenever equals reports
     * a difference.
     */
    @Override
    public boolean hasChanged() {
        return mSettingsReadOnly != null && mSettings != null?!mSettingsReadOnly.equals(mSettings):false;
    }

    /**
     * Always true, whatever the controller's state.
     */
    @Override
    public boolean isConnected() {
        return true;
    }

    /**
     * Ignores the file when the view is gone or DeviceCache rejects the path. A null parse result
     * still replaces mSettings, and the baseline and Watchface loading are then skipped.
     */
    @Override
    public void onFileReceived(String filePath) {
        if(this.mView != null && filePath != null && DeviceCache.isValidFile(filePath)) {
            mSettings = SprintSettingsHelper.createSettingsFromFile(filePath);
            if(mSettings != null) {
                mSettingsReadOnly = new SprintSettings(mSettings);
                Watchface.load(this.getContext());
            }
        }

    }

    /**
     * When the controller is not connected, no download starts and the view's refresh indicator is
     * turned off at once.
     */
    @Override
    public void requestSettingsFromDevice() {
        if(this.mController.isConnected()) {
            this.mController.download("Setting.json");
        } else {
            this.mView.setRefreshing(false);
        }

    }

    @Override
    public void reset() {
        this.mController.reset();
    }

    /**
     * Forwards to the view only when settings are loaded.
     */
    @Override
    public void saveValues() {
        if(!this.shouldRequestSettings()) {
            this.mView.saveValues();
        }

    }

    /**
     * A null address is ignored, keeping the current controller and address.
     */
    @Override
    public void setAddress(String address) {
        if(address != null) {
            if(this.mController != null) {
                // Removes the listener from the previous controller before switching, so callbacks
                // come only from the new one.
                this.mController.removeListener(this);
            }

            this.mController = ControllerFactory.getController(address);
            if(this.mController != null) {
                this.mController.addListener(this);
            }

            // settings cached for another device are no longer valid
            if(this.address != null && !address.equals(this.address)) {
                this.clearSettings();
            }

            // Stored after the comparison; on the first call, this.address is null, so shared
            // settings already loaded are kept.
            this.address = address;
        }

    }

    public void setBacklight(@PersonalSettings.BACKLIGHT int backlight) {
        // No-op without loaded settings or when the value is unchanged; otherwise the value is set
        // and the view redrawn. The same pattern holds for setLanguage and setUnit.
        if(!this.shouldRequestSettings()) {
            PersonalSettings personalSettings = mSettings.getPersonalSettings();
            if(personalSettings != null && personalSettings.getBacklight() != backlight) {
                personalSettings.setBacklight(backlight);
                this.mView.refreshValues();
            }

        }
    }

    /**
     * Changes the bike number without redrawing the view; ignored when no personal settings exist.
     */
    @Override
    public void setBikeIndex(int index) {
        PersonalSettings personalSettings = this.getPersonalSettings();
        if(personalSettings != null && index != personalSettings.getBickNum()) {
            personalSettings.setBickNum(index);
        }

    }

    /**
     * Replaces the entry in place, keeping list order, in the list returned by
     * mSettings.getBickSettings rather than the copy from getBikeSettings(). Nothing happens when
     * the index has no entry or the new settings are equal.
     */
    @Override
    public void setBikeSettings(int index, BikeSettings bikeSettings) {
        BikeSettings oldSettings = this.getBikeSettings(index);
        if(oldSettings != null && !oldSettings.equals(bikeSettings)) {
            List<BikeSettings> bickSettings = mSettings.getBickSettings();
            bickSettings.remove(index);
            bickSettings.add(index, bikeSettings);
        }

    }

    /**
     * Requires loaded settings; the redraw is skipped once the view has been destroyed.
     */
    @Override
    public void setDisplayProfiles(List<DisplayProfile> displayProfiles) {
        mSettings.setDisplayProfiles(displayProfiles);
        if(this.mView != null) {
            this.mView.refreshValues();
        }

    }

    public void setLanguage(@PersonalSettings.LANGUAGE int language) {
        if(!this.shouldRequestSettings()) {
            PersonalSettings personalSettings = mSettings.getPersonalSettings();
            if(personalSettings != null && personalSettings.getLanguage() != language) {
                personalSettings.setLanguage(language);
                this.mView.refreshValues();
            }

        }
    }

    /**
     * Replaces the personal settings on the working copy; settings with personal settings must
     * already be loaded.
     */
    public void setPersonalSettings(PersonalSettings personalSettings) {
        PersonalSettings oldSettings = this.getPersonalSettings();
        oldSettings.equals(personalSettings);
        mSettings.setPersonalSettings(personalSettings);
    }

    /**
     * Sets the shared working copy directly without rebuilding the baseline, so hasChanged
     * compares against the earlier snapshot.
     */
    public void setSettingData(SprintSettings settings) {
        mSettings = settings;
    }

    public void setUnit(@PersonalSettings.UNIT int unit) {
        if(!this.shouldRequestSettings()) {
            PersonalSettings personalSettings = mSettings.getPersonalSettings();
            if(personalSettings != null && personalSettings.getUnit() != unit) {
                // Converts stature, weight and alaSpeed in place while the unit field still holds
                // the old value; the old unit is passed explicitly.
                this.updateSettings(personalSettings.getUnit(), unit);
                personalSettings.setUnit(unit);
                this.mView.refreshValues();
            }
        }

    }

    /**
     * Writes straight into the loaded watchface map, so settings must be loaded.
     */
    @Override
    public void setWatchfaceItem(String key, int value) {
        this.getWatchfaceSettings().put(key, value);
    }

    /**
     * The check every guarded setter uses: true until settings are parsed or set, and again after
     * clearSettings or the last destroy.
     */
    @Override
    public boolean shouldRequestSettings() {
        return mSettings == null;
    }

    /**
     * Sends the current working copy; the baseline is renewed only when the device later reports
     * command 7 with code 0.
     */
    @Override
    public void syncSettings() {
        this.saveSettingsToFile(mSettings);
    }

    /**
     * Converts the three measurements in place only when the units differ. An old unit other than
     * 0 calls toMetric, and an old unit of 0 calls toBritish; for example, changing 0 to 1 runs
     * toBritish. Requires loaded personal settings.
     */
    public void updateSettings(@PersonalSettings.UNIT int oldUnit, @PersonalSettings.UNIT int newUnit) {
        if(oldUnit != newUnit) {
            PersonalSettings personalSettings = this.getPersonalSettings();
            boolean isMetric = oldUnit != 0;
            SprintDecimal stature = personalSettings.getStature();
            SprintDecimal weight = personalSettings.getWeight();
            SprintDecimal alaSpeed = personalSettings.getAlaSpeed();
            if (isMetric) {
                stature.toMetric();
                weight.toMetric();
                alaSpeed.toMetric();
            } else {
                stature.toBritish();
                weight.toBritish();
                alaSpeed.toBritish();
            }

        }
    }
}
