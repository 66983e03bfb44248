/*
 * Backs the record-settings screen with one LiveData per settings row. Each LiveData holds a
 * SettingItem that supplies icon, colour and label resource ids and reads its on/off state
 * whenever isActive is called. Four rows read flags from RecordSharePreference, and the sensor row
 * asks AppStorageHelper about a connection. Clicking a toggle row flips its preference and posts a
 * fresh item of the same class, so observers rebind and read the new state. A connection-state
 * listener is added when the view model is built and removed in onCleared.
 */
package co.qualano.sprint.ui.record.setting

import android.app.Application

import androidx.lifecycle.MutableLiveData

import connection.ConnectionStateListener

import co.qualano.sprint.R
import co.qualano.sprint.viewmodel.BaseViewModel

import com.evrolio.lib_record.utils.RecordSharePreference

import app.ble.AppStorageHelper

import im.evrolio.lib.devices.api.SmartDevice

class RecordSettingViewModel(application: Application) : BaseViewModel(application), RecordSettingActivity.SettingActionHandler {


    /**
     * Each row starts with an item already set. Because isActive reads storage on every call, the
     * state shown is whatever storage holds when the binding evaluates it.
     */
    val sensorLiveData = MutableLiveData<SettingItem>(ItemSensor())
    val autoPauseLiveData = MutableLiveData<SettingItem>(ItemAutoPause())
    val autoCuesLiveData = MutableLiveData<SettingItem>(ITEM_AUTO_CUES())
    val keepScreenOnLiveData = MutableLiveData<SettingItem>(ITEM_KEEP_SCREEN_ON())
    val showLockScreenLiveData = MutableLiveData<SettingItem>(ITEM_SHOW_LOCK_SCREEN())

    init {
        // The listener is the companion object, so every instance of this view model adds and
        // removes the same object.
        AppStorageHelper.addConnectionStateListener(Listener)
    }

    companion object Listener : ConnectionStateListener {
        override fun onConnectionStateChanged(device: SmartDevice?, deviceType: Int, state: Int) {
        }

    }

    override fun onCleared() {
        super.onCleared()
        // This pairs with the registration in init, so the helper's listener list does not grow
        // each time the screen is created.
        AppStorageHelper.removeConnectionStateListener(Listener)
    }

    /**
     * One settings row. The three getters return resource ids, not resolved drawables, colours or
     * strings, and isActive gives the row's live on/off state.
     */
    interface SettingItem {

        fun getIcon(): Int

        fun getColor(): Int

        fun getDes(): Int

        fun isActive(): Boolean
    }


    class ItemSensor : SettingItem {
        override fun getIcon(): Int {
            return R.drawable.ic_record_setting_sensor
        }

        override fun getColor(): Int {
            return R.color.color_yellow_FFAF25
        }

        override fun getDes(): Int {
            return R.string.st_sensors
        }

        override fun isActive(): Boolean {
            // The row is active when AppStorageHelper reports a connection of type 1000; this row
            // has no preference flag of its own.
            return AppStorageHelper.isConnectedType(1000)
        }

    }


    class ItemAutoPause : SettingItem {
        override fun getIcon(): Int {
            return R.drawable.ic_record_setting_auto_pause
        }

        override fun getColor(): Int {
            return R.color.color_yellow_FFAF25
        }

        override fun getDes(): Int {
            return R.string.st_auto_pause
        }

        override fun isActive(): Boolean {
            return RecordSharePreference.getInstance().isAutoPause
        }

    }

    class ITEM_AUTO_CUES : SettingItem {
        override fun getIcon(): Int {
            return R.drawable.ic_record_setting_cues
        }

        override fun getColor(): Int {
            return R.color.color_yellow_FFAF25
        }

        override fun getDes(): Int {
            return R.string.st_auto_cues
        }

        override fun isActive(): Boolean {
            return RecordSharePreference.getInstance().isAutoCue
        }

    }

    class ITEM_KEEP_SCREEN_ON : SettingItem {
        override fun getIcon(): Int {
            return R.drawable.ic_record_setting_screen_on
        }

        override fun getColor(): Int {
            return R.color.color_yellow_FFAF25
        }

        override fun getDes(): Int {
            return R.string.st_keep_screen_on
        }

        override fun isActive(): Boolean {
            return RecordSharePreference.getInstance().isKeepScreenOn
        }

    }

    class ITEM_SHOW_LOCK_SCREEN : SettingItem {
        override fun getIcon(): Int {
            return R.drawable.ic_phone
        }

        override fun getColor(): Int {
            return R.color.color_yellow_FFAF25
        }

        override fun getDes(): Int {
            return R.string.st_show_lock_screen
        }

        override fun isActive(): Boolean {
            return RecordSharePreference.getInstance().isShowLockScreen
        }

    }


    override fun onClose() {

    }

    override fun onSensorSettingClick() {


    }

    override fun onAutoPauseClick() {
        // Reads the flag, stores its negation, then posts a new ItemAutoPause. For example, a
        // stored false becomes true, and the posted item's isActive returns true when the observer
        // reads it. postValue delivers on the main thread, so this can be called from any thread.
        RecordSharePreference.getInstance().isAutoPause = !RecordSharePreference.getInstance().isAutoPause
        autoPauseLiveData.postValue(ItemAutoPause())
    }

    override fun onAutoCuesClick() {
        // Uses the same flip-then-post pattern as auto pause, applied to the auto-cue flag and its
        // LiveData.
        RecordSharePreference.getInstance().isAutoCue = !RecordSharePreference.getInstance().isAutoCue
        autoCuesLiveData.postValue(ITEM_AUTO_CUES())

    }

    override fun onKeepScreenOnClick() {
        // Flips the keep-screen-on flag and posts a new item so the row rebinds with the stored
        // value.
        RecordSharePreference.getInstance().isKeepScreenOn = !RecordSharePreference.getInstance().isKeepScreenOn
        keepScreenOnLiveData.postValue(ITEM_KEEP_SCREEN_ON())
    }

    override fun onShowLockScreen() {
        // Flips the show-lock-screen flag and posts a new item so observers re-read
        // isShowLockScreen.
        RecordSharePreference.getInstance().isShowLockScreen = !RecordSharePreference.getInstance().isShowLockScreen
        showLockScreenLiveData.postValue(ITEM_SHOW_LOCK_SCREEN())
    }
}
