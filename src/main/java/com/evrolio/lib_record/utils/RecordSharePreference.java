package com.evrolio.lib_record.utils;

import app.workout.RemoteSharedPreference;

/**
 * The recording settings the rider chooses, kept in the store both app processes share so that the
 * recording service sees a change made on screen.
 */
public class RecordSharePreference {

    private static final String KEY_ACTIVE = "key_record_device_active";
    private static final String KEY_AUTO_PAUSE = "key_record_auto_pause";
    private static final String KEY_AUTO_CUE = "key_record_auto_cue";
    private static final String KEY_KEEP_SCREEN_ON = "key_record_keep_screen_on";
    private static final String KEY_SHOW_LOCK_SCREEN = "key_record_show_lock_screen";

    private static volatile RecordSharePreference instance;

    public static RecordSharePreference getInstance() {
        if (instance == null) {
            synchronized (RecordSharePreference.class) {
                if (instance == null) {
                    instance = new RecordSharePreference();
                }
            }
        }
        return instance;
    }

    private RecordSharePreference() {
    }

    private static RemoteSharedPreference store() {
        return RemoteSharedPreference.getInstance();
    }

    /** Whether this phone has been reported to the server as an activated recording device. */
    public boolean isActive() {
        return store().getBoolean(KEY_ACTIVE, false);
    }

    public void setActive() {
        setActive(true);
    }

    public void setActive(boolean active) {
        store().setValue(KEY_ACTIVE, active);
    }

    public boolean isAutoPause() {
        return store().getBoolean(KEY_AUTO_PAUSE, true);
    }

    public void setAutoPause(boolean autoPause) {
        store().setValue(KEY_AUTO_PAUSE, autoPause);
    }

    public boolean isAutoCue() {
        return store().getBoolean(KEY_AUTO_CUE, false);
    }

    public void setAutoCue(boolean autoCue) {
        store().setValue(KEY_AUTO_CUE, autoCue);
    }

    public boolean isKeepScreenOn() {
        return store().getBoolean(KEY_KEEP_SCREEN_ON, false);
    }

    public void setKeepScreenOn(boolean keepScreenOn) {
        store().setValue(KEY_KEEP_SCREEN_ON, keepScreenOn);
    }

    public boolean isShowLockScreen() {
        return store().getBoolean(KEY_SHOW_LOCK_SCREEN, false);
    }

    public void setShowLockScreen(boolean showLockScreen) {
        store().setValue(KEY_SHOW_LOCK_SCREEN, showLockScreen);
    }
}
