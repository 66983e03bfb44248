/*
 * Wraps a device's PersonalSettings for a data-bound settings screen, turning raw codes into
 * display text and writing the user's choices back into the same object. Most getters return 0 or
 * an empty string when no settings object is present. The mutating setters read the old value
 * first, so hasChanged records whether that call altered anything. setDeviceType rebuilds
 * supportList from one of two fixed arrays of string resource ids, which are the same values the
 * TYPE_ constants hold.
 */
package co.qualano.sprint.databinding.sprint;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.qualano.sprint.App;
import co.qualano.sprint.R;

import im.evrolio.lib.devices.sprint.entity.PersonalSettings;
import im.evrolio.lib.devices.sprint.entity.SprintSettings;

import java.util.ArrayList;
import java.util.Locale;

import util.NumberFormatter;

public class XossGSettingsViewModel extends BaseObservable {

    /**
     * Setting entries are identified by their title string resource ids, so each TYPE_ constant
     * equals the matching entry in the support arrays.
     */
    public static final int TYPE_USER_PROFILE = R.string.device_common_profile_personal;
    public static final int TYPE_BIKE_PROFILE = R.string.device_common_profile_bike;
    public static final int TYPE_BACKLIGHT = R.string.device_sprint_settings_backlight;
    public static final int TYPE_LANGUAGE = R.string.device_sprint_settings_language;
    public static final int TYPE_UNITS = R.string.device_settings_unit;
    public static final int TYPE_TIMEZONE = R.string.device_sprint_settings_sync_time_zone;
    /**
     * Copied into supportList, in this order, when deviceType is 13.
     */
    final int[] SPRINT_SUPPORT_ARRAY = {
            R.string.device_common_profile_personal,
            R.string.device_common_profile_bike,
            R.string.device_sprint_settings_backlight,
            R.string.device_sprint_settings_language,
            R.string.device_settings_unit,
            R.string.device_sprint_settings_sync_time_zone
    };
    /**
     * Used when deviceType is 16. Compared with the other array, it drops language and time zone
     * and adds key tone and auto pause.
     */
    final int[] XOSSG_SUPPORT_ARRAY = {
            R.string.device_common_profile_personal,
            R.string.device_common_profile_bike,
            R.string.device_sprint_settings_backlight,
            R.string.device_settings_unit,
            R.string.device_settings_key_tone,
            R.string.st_auto_pause,
    };
    public static final int TYPE_KEYTONE = R.string.device_settings_key_tone;
    public static final int TYPE_AUTO_PAUSE = R.string.st_auto_pause;
    /**
     * Digit count passed to NumberFormatter for alarm speed, stature and weight.
     */
    final int DECIMAL_LEN = 2;
    private int deviceType;
    private String firmwareVersion;
    private boolean disableHeartRateAlert;
    private boolean disableSpeedAlert;
    /**
     * Each mutating setter overwrites this with whether its own call changed the value. It
     * therefore reflects only the latest setter call, not every change since loading.
     */
    private boolean hasChanged;
    private SprintSettings settings;
    private PersonalSettings personalSettings;
    private Boolean isNeedUpgrade;
    private ArrayList<Integer> supportList = new ArrayList<>();

    /**
     * Keeps the SprintSettings and the PersonalSettings it returns. All personal getters and
     * setters work on the latter.
     */
    public XossGSettingsViewModel(SprintSettings settings) {
        this.settings = settings;
        this.personalSettings = settings.getPersonalSettings();
    }

    /**
     * Leaves settings null, so only the personal settings are available.
     */
    public XossGSettingsViewModel(PersonalSettings personalSettings) {
        this.personalSettings = personalSettings;
    }

    /**
     * Other device types leave supportList as it was. The list is cleared before refilling, so
     * repeated calls do not duplicate entries.
     */
    public void checkDeviceSupport() {
        if (deviceType == 13) {
            supportList.clear();
            for (int i = 0; i < SPRINT_SUPPORT_ARRAY.length; i++) {
                supportList.add(SPRINT_SUPPORT_ARRAY[i]);
            }
        } else if (deviceType == 16) {
            supportList.clear();
            for (int i = 0; i < XOSSG_SUPPORT_ARRAY.length; i++) {
                supportList.add(XOSSG_SUPPORT_ARRAY[i]);
            }
        }
    }

    @Bindable
    public Integer getAge() {
        return personalSettings != null ? personalSettings.getAge() : 0;
    }

    @Bindable
    public Integer getAlaHr() {
        return personalSettings != null ? personalSettings.getAlaHr() : 0;
    }

    @Bindable
    public String getAlaSpeed() {
        // Converts the stored speed using the current unit code, then formats it with DECIMAL_LEN.
        // Unlike most getters, it reads personalSettings without a null check.
        return NumberFormatter.format(personalSettings.getAlaSpeed().getValue(personalSettings.getUnit(), false), DECIMAL_LEN);
    }

    @Bindable
    public Boolean getAutoLap() {
        return personalSettings.isAutoLap();
    }

    @Bindable
    public Boolean getAutoPause() {
        return personalSettings.isAutoPause();
    }

    @Bindable
    public String getAutoPauseText() {
        Context context = App.get();
        // App.get() supplies the context for the string lookup. An enabled flag shows the
        // backlight "turn on" string, and a disabled one shows "turn off".
        return personalSettings != null ? context.getString(personalSettings.isAutoPause() ? R.string.device_sprint_settings_backlight_turn_on : R.string.device_sprint_settings_turn_off) : "";
    }

    @Bindable
    public Integer getBacklight() {
        return personalSettings != null ? personalSettings.getBacklight() : 0;
    }

    @Bindable
    public String getBacklightText() {
        if (personalSettings != null) {
            int backLight = personalSettings.getBacklight();
            int stringId;
            // 0 shows auto and 1 shows always. Any other value, including out-of-range ones, shows
            // the off string.
            switch (backLight) {
                case 0:
                    stringId = R.string.device_sprint_settings_backlight_auto;
                    break;
                case 1:
                    stringId = R.string.device_sprint_settings_backlight_always;
                    break;
                default:
                    stringId = R.string.device_sprint_settings_backlight_turn_off;
                    break;
            }
            return App.get().getString(stringId);
        }
        return "";
    }

    @Bindable
    public Integer getBickNum() {
        return personalSettings != null ? personalSettings.getBickNum() : 0;
    }

    @Bindable
    public Boolean getBritish() {
        if (personalSettings != null) {
            // Checks for unit code 1, while getMetric checks for 0. Any other code therefore makes
            // both false.
            return personalSettings.getUnit() == 1;
        }
        return false;
    }

    public int getDeviceType() {
        return deviceType;
    }

    @Bindable
    public boolean getDisableHeartRateAlert() {
        return disableHeartRateAlert;
    }

    @Bindable
    public boolean getDisableSpeedAlert() {
        return disableSpeedAlert;
    }

    @Bindable
    public Boolean getFileCover() {
        return personalSettings.isFileCover();
    }

    @Bindable
    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    @Bindable
    public Integer getFtp() {
        return personalSettings != null ? personalSettings.getFtp() : 0;
    }

    @Bindable
    public Integer getGender() {
        return personalSettings != null ? personalSettings.getGender() : 0;
    }

    @Bindable
    public Boolean getInitBit() {
        return personalSettings.isInitBit();
    }

    @Bindable
    public float getIntAlaSpeed() {
        // Float form of the alarm speed in the current unit, for controls that take a number
        // rather than text.
        return personalSettings != null ? personalSettings.getAlaSpeed().toFloatValue(personalSettings.getUnit()) : 0.0F;
    }

    @Bindable
    public String getKeyToneText() {
        Context context = App.get();
        return personalSettings != null ? context.getString(personalSettings.isKeyTone() ? R.string.device_sprint_settings_backlight_turn_on : R.string.device_sprint_settings_turn_off) : "";
    }

    @Bindable
    public Integer getLanguage() {
        return personalSettings != null ? personalSettings.getLanguage() : 0;
    }

    @Bindable
    public String getLanguageText() {
        if (personalSettings != null) {
            //0 中文，其他 英文
            int languageId = personalSettings.getLanguage() == 0 ? R.string.device_sprint_settings_language_chinese : R.string.device_sprint_settings_language_english;
            return App.get().getString(languageId);
        }
        return "";
    }

    @Bindable
    public Integer getLthr() {
        return personalSettings != null ? personalSettings.getLthr() : 0;
    }

    @Bindable
    public Boolean getMetric() {
        if (personalSettings != null) {
            return personalSettings.getUnit() == 0;
        }
        return false;
    }

    @Bindable
    public Integer getMhr() {
        return personalSettings != null ? personalSettings.getMhr() : 0;
    }

    @Bindable
    public Boolean getNeedUpgrade() {
        return isNeedUpgrade;
    }

    public PersonalSettings getPersonalSettings() {
        return personalSettings;
    }

    @Bindable
    public String getStature() {
        return personalSettings != null ? NumberFormatter.format(personalSettings.getStature().getValue(personalSettings.getUnit(), false), DECIMAL_LEN) : "";
    }

    @Bindable
    public ArrayList<Integer> getSupportList() {
        return supportList;
    }

    @Bindable
    public String getTimeZone() {
        // The format always has a sign and one decimal: 8 gives +8.0 and -5.5 gives -5.5. The
        // default locale may use a comma as the decimal separator.
        return personalSettings != null ? String.format(Locale.getDefault(), "%1$+-2.1f", personalSettings.getTimeZone()) : "";
    }

    @Bindable
    public Integer getUnit() {
        return personalSettings != null ? personalSettings.getUnit() : 0;
    }

    @Bindable
    public String getUnitText() {
        if (personalSettings != null) {
            //0:metric, 1:imperial
            int unitText = personalSettings.getUnit() == 1 ? R.string.device_sprint_settings_unit_british : R.string.device_sprint_settings_unit_metric;
            return App.get().getString(unitText);
        }
        return "";
    }

    @Bindable
    public String getWeight() {
        return personalSettings != null ? NumberFormatter.format(personalSettings.getWeight().getValue(personalSettings.getUnit(), false), DECIMAL_LEN) : "";
    }

    public boolean hasChanged() {
        return hasChanged;
    }

    public void setAutoPause(boolean autoPause) {
        // Compares before writing so hasChanged describes this call. Setting the same value again
        // resets hasChanged to false.
        hasChanged = personalSettings.isAutoPause() != autoPause;
        personalSettings.setAutoPause(autoPause);
        notifyPropertyChanged(12);
    }

    public void setBacklight(int backlight) {
        hasChanged = personalSettings.getBacklight() != backlight;
        personalSettings.setBacklight(backlight);
        notifyPropertyChanged(20);
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
        // Rebuilds supportList before notifying, so observers read the list for the new type.
        checkDeviceSupport();
        notifyPropertyChanged(198);
    }

    public void setDisableHeartRateAlert(boolean disableHeartRateAlert) {
        this.disableHeartRateAlert = disableHeartRateAlert;
        notifyPropertyChanged(48);
    }

    public void setDisableSpeedAlert(boolean disableSpeedAlert) {
        this.disableSpeedAlert = disableSpeedAlert;
        notifyPropertyChanged(49);
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
        notifyPropertyChanged(66);
    }

    public void setGender(int gender) {
        hasChanged = personalSettings.getGender() != gender;
        personalSettings.setGender(gender);
        notifyPropertyChanged(69);
    }

    public void setKeyTone(boolean keyTone) {
        hasChanged = personalSettings.isKeyTone() != keyTone;
        personalSettings.setKeyTone(keyTone);
        notifyPropertyChanged(112);
    }

    public void setLanguage(int language) {
        hasChanged = personalSettings.getLanguage() != language;
        personalSettings.setLanguage(language);
        notifyPropertyChanged(116);
    }

    public void setNeedUpgrade(Boolean needUpgrade) {
        isNeedUpgrade = needUpgrade;
        notifyPropertyChanged(144);
    }

    public void setTimezone(float timezone) {
        // Uses exact float comparison. Passing 5.5 when 5.5 is stored counts as unchanged, and any
        // other value counts as a change.
        hasChanged = timezone != personalSettings.getTimeZone();
        personalSettings.setTimeZone(timezone);
        notifyPropertyChanged(207);
    }

    public void setUnit(int unit) {
        hasChanged = personalSettings.getUnit() != unit;
        personalSettings.setUnit(unit);
        notifyPropertyChanged(214);
    }


}
