/*
 * Exposes device personal settings to data-binding layouts as display values and writes edits
 * straight back into the same PersonalSettings object. The getters backed by that object read
 * through to it on every call, so they show its current state. The setters for gender, backlight,
 * unit, language and time zone update it, record whether the value differed, and notify their
 * property id. Firmware version, the upgrade flag and the two alert-disable flags live only in
 * this class.
 */
package co.qualano.sprint.databinding.sprint;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.qualano.sprint.App;
import co.qualano.sprint.R;

import im.evrolio.lib.devices.sprint.entity.PersonalSettings;
import im.evrolio.lib.devices.sprint.entity.SprintSettings;

import java.util.Locale;

import util.NumberFormatter;

public class SprintSettingsViewModel extends BaseObservable {

    /**
     * Digit count passed to NumberFormatter for the speed, stature and weight strings.
     */
    final int DECIMAL_LEN = 1;

    private PersonalSettings personalSettings;
    private SprintSettings settings;

    private String firmwareVersion;
    private boolean hasChanged;   //数据是否被修改
    /**
     * Stays null until setNeedUpgrade is called, so getNeedUpgrade can return null.
     */
    private Boolean isNeedUpgrade;
    private boolean disableSpeedAlert;
    private boolean disableHeartRateAlert;

    /**
     * Takes the personal settings from the given SprintSettings, so that argument must not be
     * null.
     */
    public SprintSettingsViewModel(SprintSettings settings) {
        this.settings = settings;
        this.personalSettings = this.settings.getPersonalSettings();
    }

    /**
     * Wraps the personal settings alone, so settings stays null with this constructor.
     */
    public SprintSettingsViewModel(PersonalSettings ps) {
        this.personalSettings = ps;
    }

    @Bindable
    public Boolean getNeedUpgrade() {
        return isNeedUpgrade;
    }

    @Bindable
    public Integer getLanguage() {
        return personalSettings.getLanguage();
    }

    /**
     * Language 0 maps to Chinese; every other value, 1 included, falls through to English, so for
     * example 5 gives the English label.
     */
    @Bindable
    public String getLanguageText() {
        int id;
        switch (personalSettings.getLanguage()) {
            case 0:
                id = R.string.device_sprint_settings_language_chinese;
                break;

            default:
            case 1:
                id = R.string.device_sprint_settings_language_english;
        }
        return App.get().getString(id);
    }

    /**
     * Unit 1 is British and unit 0 is metric. Any other unit value therefore makes both getBritish
     * and getMetric false, while getUnitText still shows the metric label.
     */
    @Bindable
    public Boolean getBritish() {
        return (personalSettings.getUnit() == 1);
    }

    @Bindable
    public Integer getBickNum() {
        return personalSettings.getBickNum();
    }

    @Bindable
    public Integer getBacklight() {
        return personalSettings.getBacklight();
    }

    /**
     * 0 gives auto and 1 gives always on; 2, or any unknown value, gives the turn-off label.
     */
    @Bindable
    public String getBacklightText() {
        int id;
        switch (personalSettings.getBacklight()) {
            case 0:
                id = R.string.device_sprint_settings_backlight_auto;
                break;

            case 1:
                id = R.string.device_sprint_settings_backlight_always;
                break;

            default:
            case 2:
                id = R.string.device_sprint_settings_backlight_turn_off;
                break;
        }
        return App.get().getString(id);
    }

    @Bindable
    public Boolean getMetric() {
        return personalSettings.getUnit() == 0;
    }

    @Bindable
    public Integer getUnit() {
        return personalSettings.getUnit();
    }

    @Bindable
    public String getUnitText() {
        int id = personalSettings.getUnit() == 1 ? R.string.device_sprint_settings_unit_british
                : R.string.device_sprint_settings_unit_metric;
        return App.get().getString(id);
    }

    /**
     * Always prints a sign and one decimal: 8 gives "+8.0" and -5.5 gives "-5.5". Every result has
     * at least four characters, so the minimum width of 2 never adds padding, and the default
     * locale picks the decimal separator.
     */
    @Bindable
    public String getTimeZone() {
        return String.format(Locale.getDefault(), "%1$+-2.1f", personalSettings.getTimeZone());
    }

    /**
     * Passes the current unit into getValue before formatting, so the text follows setUnit even
     * though setUnit leaves the alarm speed object untouched; stature and weight work the same
     * way.
     */
    @Bindable
    public String getAlaSpeed() {
        return NumberFormatter.format(personalSettings.getAlaSpeed().getValue(personalSettings.getUnit(), false), DECIMAL_LEN);
    }

    @Bindable
    public Integer getMhr() {
        return personalSettings.getMhr();
    }

    @Bindable
    public Integer getLthr() {
        return personalSettings.getLthr();
    }

    @Bindable
    public Integer getGender() {
        return personalSettings.getGender();
    }

    @Bindable
    public Integer getAge() {
        return personalSettings.getAge();
    }

    @Bindable
    public Integer getFtp() {
        return personalSettings.getFtp();
    }

    @Bindable
    public String getStature() {
        return NumberFormatter.format(personalSettings.getStature().getValue(personalSettings.getUnit(), false), DECIMAL_LEN);
    }

    @Bindable
    public String getWeight() {
        return NumberFormatter.format(personalSettings.getWeight().getValue(personalSettings.getUnit(), false), DECIMAL_LEN);
    }

    public void setNeedUpgrade(Boolean needUpgrade) {
        this.isNeedUpgrade = needUpgrade;
        notifyPropertyChanged(144);
    }

    @Bindable
    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
        notifyPropertyChanged(66);
    }

    /**
     * Compares before writing, so hasChanged becomes true only when the gender actually differs.
     * The same compare-write-notify order is used by setBacklight, setUnit, setLanguage and
     * setTimezone.
     */
    public void setGender(int gender) {
        hasChanged = personalSettings.getGender() != gender;
        personalSettings.setGender(gender);
        notifyPropertyChanged(69);
    }

    public void setBacklight(int type) {
        hasChanged = personalSettings.getBacklight() != type;
        personalSettings.setBacklight(type);
        notifyPropertyChanged(20);
    }

    public void setUnit(int unit) {
        hasChanged = personalSettings.getUnit() != unit;
        personalSettings.setUnit(unit);
        notifyPropertyChanged(214);
    }

    public void setLanguage(int language) {
        hasChanged = personalSettings.getLanguage() != language;
        personalSettings.setLanguage(language);
        notifyPropertyChanged(116);
    }

    /**
     * Compares floats exactly, so a value that differs only by rounding counts as a change.
     */
    public void setTimezone(float timezone) {
        hasChanged = timezone != personalSettings.getTimeZone();
        personalSettings.setTimeZone(timezone);
        notifyPropertyChanged(207);
    }

    @Bindable
    public boolean getDisableSpeedAlert() {
        return disableSpeedAlert;
    }

    /**
     * Kept only in this view model, not in PersonalSettings, so neither alert-disable flag travels
     * with getPersonalSettings.
     */
    public void setDisableSpeedAlert(boolean disableSpeedAlert) {
        this.disableSpeedAlert = disableSpeedAlert;
        this.notifyPropertyChanged(49);
    }

    @Bindable
    public boolean getDisableHeartRateAlert() {
        return disableHeartRateAlert;
    }

    public void setDisableHeartRateAlert(boolean disableHeartRateAlert) {
        this.disableHeartRateAlert = disableHeartRateAlert;
        this.notifyPropertyChanged(48);
    }

    @Bindable
    public Integer getAlaHr() {
        return personalSettings.getAlaHr();
    }

    /**
     * Returns the alarm speed as a raw float in the current unit, for bindings that need a number
     * rather than getAlaSpeed's formatted text.
     */
    @Bindable
    public float getIntAlaSpeed() {
        return personalSettings.getAlaSpeed().toFloatValue(personalSettings.getUnit());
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
    public Boolean getFileCover() {
        return personalSettings.isFileCover();
    }

    @Bindable
    public Boolean getInitBit() {
        return personalSettings.isInitBit();
    }

    /**
     * Reflects only the most recent tracked setter, because each one reassigns the flag. For
     * example, changing the unit and then re-selecting the current language leaves it false.
     */
    public boolean hasChanged() {
        return hasChanged;
    }

    /**
     * Returns the same object the tracked setters mutated, so their edits are visible on it.
     */
    public PersonalSettings getPersonalSettings() {
        return personalSettings;
    }
}
