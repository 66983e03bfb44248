/*
 * Formats a workout and optional ride statistics into display strings, converting values to the
 * user's measurement and temperature preferences. The constructor reads both preferences once from
 * the account profile, so later profile changes need a new instance. Most getters return a
 * placeholder such as "-" or "--:--" when their source is missing. Otherwise they build a unit
 * converter from the raw value as a string, ask it for the value and label in the chosen unit, and
 * join the two. Setters fire no change notice, so setWorkout and setExtraInfo belong before
 * binding.
 */
package co.qualano.sprint.databinding.history;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.stats.RideStats;

import app.units.FeetConverter;
import app.units.MilesConverter;
import app.units.SpeedConverter;
import app.units.TemperatureConverter;
import app.units.UnitValue;

import app.util.DateUtil;
import app.util.NumberFormatUtil;

import co.qualano.sprint.kernel.account.AccountManager;

import com.lorvodex.lib.core.api.entity.IWorkout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;

public class WorkoutDetailDataModel extends BaseObservable {

    /**
     * The constructor sets '.' as the decimal separator here and hands these symbols to all three
     * formats below, so they print '.' whatever the device locale.
     */
    DecimalFormatSymbols dfs = new DecimalFormatSymbols();
    /**
     * Two decimals for the speed and distance converters, one decimal for the elevation range, and
     * whole numbers for elevation gain and loss.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private DecimalFormat decimalFormat2 = new DecimalFormat("0.0");
    private DecimalFormat decimalFormat3 = new DecimalFormat("0");

    private RideStats extraInfo;
    private IWorkout workout;
    /**
     * Read once in the constructor. Getters such as getAvgCadence call unitType.equals, so a null
     * preference makes them throw NullPointerException.
     */
    private String unitType;
    /**
     * Read once in the constructor and used only by the two temperature getters.
     */
    private String temperatureType;

    public void setExtraInfo(RideStats extraInfo) {
        this.extraInfo = extraInfo;
    }

    public WorkoutDetailDataModel() {
        dfs.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(dfs);
        decimalFormat2.setDecimalFormatSymbols(dfs);
        decimalFormat3.setDecimalFormatSymbols(dfs);

        // AccountManager must already hold a user profile when this model is built.
        unitType = AccountManager.getInstance().getUserProfile().getMeasurement_pref();
        temperatureType = AccountManager.getInstance().getUserProfile().getTemperature_pref();
    }

    private double maxSpeed() {
        // -1 stands for no workout, so getHasSpeed returns false. getMaxSpeed returns "-" before
        // it ever reaches this value.
        return workout != null ? workout.getMaxSpeed() : -1d;
    }

    @Bindable
    public String getAvgCadence() {
        StringBuilder sb = new StringBuilder();
        // Labels are uppercase only when unitType is exactly "f"; any other value gives lowercase.
        // The same switch drives the rpm, bpm, W and kcal labels below.
        sb.append(workout == null ? "-" : String.valueOf(workout.getAvgCadence())).append(" ").append(unitType.equals("f")?"RPM":"rpm");
        return sb.toString();
    }

    @Bindable
    public String getAvgHeartRate() {
        StringBuilder sb = new StringBuilder();
        sb.append(workout == null ? "-" : String.valueOf(workout.getAvgHeartRate())).append(" ").append(unitType.equals("f")?"BPM":"bpm");
        return sb.toString();
    }

    @Bindable
    public String getAvgPower() {
        double avgPower = workout != null ? workout.getAvgPower() : 0d;
        if (avgPower <= 0 && extraInfo != null) {
            avgPower = extraInfo.getHeartRate();
        }

        // The number is shown only when extraInfo is set, and it is truncated to int, so 212.8
        // prints as 212.
        return (extraInfo == null ? "-" : String.valueOf((int) (avgPower))) + " " + (unitType.equals("f") ? "W" : "w");
    }

    @Bindable
    public String getAvgSpeed() {
        // Divides by the elapsed span, end minus start, unlike getAvgSportingSpeed, which uses
        // getDuration. A zero or negative span returns "-" instead of dividing.
        if (workout == null || (workout.getEndTime() - workout.getStartTime() <= 0)) {
            return "-";
        }

        // ×1000 turns the per-millisecond rate into a per-second rate. ×3.6 (3600 seconds per hour
        // over 1000) is the m/s to km/h factor, applied before the converter switches units.
        String speedStr = String.valueOf(workout.getDistance() / (workout.getEndTime() - workout.getStartTime()) * 1000 * 3.6);
        SpeedConverter speedUnit = new SpeedConverter(speedStr, decimalFormat);

        return NumberFormatUtil.formatOneDecimalDouble(speedUnit.getValue(unitType)) + speedUnit.getUnitLabel(unitType);
    }

    @Bindable
    public String getAvgSportingSpeed() {
        // The zero check guards the division. getDuration is treated as seconds here, so there is
        // no ×1000.
        if (workout == null || workout.getDuration() == 0) {
            return "-";
        }

        String speedStr = String.valueOf(workout.getDistance() / workout.getDuration() * 3.6);
        SpeedConverter speedUnit = new SpeedConverter(speedStr, decimalFormat);

        return NumberFormatUtil.formatOneDecimalDouble(speedUnit.getValue(unitType)) + speedUnit.getUnitLabel(unitType);
    }

    @Bindable
    public String getAvgTemperature() {
        // A reading at or below 0 prints "-" in place of the number, but the unit label is still
        // appended.
        double avgTemperature = workout != null ? workout.getAvgTemperature() : 0;

        // A fresh "0" format without the '.' symbols is enough here because the pattern has no
        // decimal part.
        TemperatureConverter temperatureUnit = new TemperatureConverter(String.valueOf(avgTemperature), new DecimalFormat("0"));

        StringBuilder sb = new StringBuilder();
        sb.append((avgTemperature <= 0 ? "-" : (int) temperatureUnit.getValue(temperatureType))).append(" ").append(temperatureUnit.getUnitLabel(temperatureType));

        return sb.toString();
    }

    @Bindable
    public String getCalories() {
        return workout == null ? "-" : new StringBuilder().append(workout.getCalorie()).append(" ").append(unitType.equals("f")?"Kcal":"kcal").toString();
    }

    @Bindable
    public String getDesc() {
        return workout == null ? null : workout.getDescription();
    }

    @Bindable
    public String getDistance() {
        if (workout == null) {
            return "-";
        }

        // The distance goes through the two-decimal converter and is then formatted again by
        // formatKilometersTwoDecimals.
        MilesConverter milesUnit = new MilesConverter(String.valueOf(workout.getDistance()), decimalFormat);
        StringBuilder sb = new StringBuilder()
                .append(NumberFormatUtil.formatKilometersTwoDecimals(milesUnit.getValue(unitType)))
                .append(milesUnit.getUnitLabel(unitType));
        return sb.toString();
    }

    @Bindable
    public String getElevGain() {
        if (workout == null) {
            return "-";
        }

        // Math.abs shows a negative stored value as positive. The whole-number format and the int
        // cast drop any decimals.
        FeetConverter elevGainUnit = new FeetConverter(String.valueOf(Math.abs(workout.getElevationGain())), decimalFormat3);
        return (int) elevGainUnit.getValue(unitType) + elevGainUnit.getUnitLabel(unitType);
    }

    @Bindable
    public String getElevLoss() {
        if (workout == null) {
            return "-";
        }

        FeetConverter elevLossUnit = new FeetConverter(String.valueOf(Math.abs(workout.getElevationLoss())), decimalFormat3);
        return (int) elevLossUnit.getValue(unitType) + elevLossUnit.getUnitLabel(unitType);
    }

    @Bindable
    public String getElevSection() {
        if (extraInfo == null) {
            return "-";
        }

        // Both ends use the one-decimal format and are then cast to int; the unit label comes from
        // the low converter only.
        FeetConverter lowUnit = new FeetConverter(String.valueOf(extraInfo.getDistance()), decimalFormat2);
        UnitValue highUnit = new FeetConverter(String.valueOf(extraInfo.getAscent()), decimalFormat2);

        return (int) lowUnit.getValue(unitType) + " ~ " + (int) highUnit.getValue(unitType) + lowUnit.getUnitLabel(unitType);
    }

    @Bindable
    public String getEndTime() {
        // Uses the same DateUtil style as getStartTime; both duration getters use a different
        // style.
        return workout == null ? "--:--" : DateUtil.formatDate(workout.getEndTime(), 6);
    }

    @Bindable
    public String getFTP() {
        if (workout == null) {
            return "-";
        }
        String ftp;
        // A positive workout FTP wins and is truncated to int. Otherwise the profile FTP string is
        // used as stored, and only the exact text "0.0" is replaced by 120; other text, including
        // "0", passes through unchanged.
        if (workout.getPowerFTP() > 0) {
            ftp = String.valueOf((int) workout.getPowerFTP());
        } else {
            ftp = AccountManager.getInstance().getUserProfile().getFtp();
            if ("0.0".equals(ftp)) {
                ftp = String.valueOf(120);
            }
        }

        return new StringBuilder().append(ftp).append(" ").append(unitType.equals("f") ? "W" : "w").toString();
    }

    @Bindable
    public String getGradientSection() {
        // MessageFormat formats the grades with the default locale rather than the '.' symbols
        // above, so the separator and thousands grouping follow the device.
        return workout == null ? "-" : MessageFormat.format("{0}% ~ {1}%", workout.getMinGrade(), workout.getMaxGrade());
    }

    @Bindable
    public Boolean getHasCadence() {
        // A maximum of exactly 255 counts as absent, as does a maximum of 0 or below.
        return workout
                != null && workout.getMaxCadence() > 0 && workout.getMaxCadence() != 255;
    }

    @Bindable
    public Boolean getHasHeartRate() {
        return workout != null && workout.getMaxHeartRate() > 0 && workout.getMaxHeartRate() != 255;
    }

    @Bindable
    public Boolean getHasPower() {
        // Depends only on extraInfo, not on the workout's own power values.
        return extraInfo != null && extraInfo.getPower() > 0;
    }

    @Bindable
    public Boolean getHasSpeed() {
        return maxSpeed() > 0;
    }

    @Bindable
    public String getMaxCadence() {
        StringBuilder sb = new StringBuilder();
        sb.append(workout == null ? "-" : String.valueOf(workout.getMaxCadence())).append(" ").append(unitType.equals("f")?"RPM":"rpm");
        return sb.toString();
    }

    @Bindable
    public String getMaxHeartRate() {
        StringBuilder sb = new StringBuilder();
        sb.append(workout == null ? "-" : String.valueOf(workout.getMaxHeartRate())).append(" ").append(unitType.equals("f")?"BPM":"bpm");
        return sb.toString();
    }

    @Bindable
    public String getMaxPower() {
        StringBuilder sb = new StringBuilder();
        sb.append((extraInfo == null ? "-" : String.valueOf((int) (extraInfo.getPower())))).append(" ").append(unitType.equals("f") ? "W" : "w");

        return sb.toString();
    }

    @Bindable
    public String getMaxSpeed() {
        if (workout == null) {
            return "-";
        }

        double topSpeeed = maxSpeed();
        // Only ×3.6 is applied here, with no division by time, because the stored maximum is
        // already a per-second rate.
        SpeedConverter speedUnit = new SpeedConverter(String.valueOf(topSpeeed * 3.6), decimalFormat);

        StringBuilder sb = new StringBuilder().append(NumberFormatUtil.formatOneDecimalDouble(speedUnit.getValue(unitType))).append(speedUnit.getUnitLabel(unitType));

        return sb.toString();
    }

    @Bindable
    public String getMaxTemperature() {
        double maxTemperature = workout != null ? workout.getMaxTemperature() : 0;

        TemperatureConverter temperatureUnit = new TemperatureConverter(String.valueOf(maxTemperature), new DecimalFormat("0"));

        StringBuilder sb = new StringBuilder();
        sb.append((maxTemperature <= 0 ? "-" : (int) temperatureUnit.getValue(temperatureType))).append(" ").append(temperatureUnit.getUnitLabel(temperatureType));

        return sb.toString();
    }

    @Bindable
    public String getMovingDuration() {
        // ×1000L turns the seconds count into the milliseconds that getTotalDuration passes
        // straight from start and end.
        return workout == null ? "--:--" : DateUtil.formatDate(workout.getDuration() * 1000L, 2);
    }

    @Bindable
    public String getPowerIF() {
        // Two decimals with '.', so 0.856 becomes "0.86".
        return workout == null ? "-" : decimalFormat.format(workout.getPowerIF());
    }

    @Bindable
    public String getPowerNP() {
        StringBuilder sb = new StringBuilder();
        sb.append(workout == null ? "-" : String.valueOf((int) workout.getPowerNP())).append(" ").append(unitType.equals("f") ? "W" : "w");
        return sb.toString();
    }

    @Bindable
    public String getPowerTSS() {
        return workout == null ? "-" : String.valueOf((int) workout.getPowerTSS());
    }

    @Bindable
    public String getPowerVI() {
        // The int cast truncates, so a VI of 1.08 prints "1".
        return workout == null ? "-" : String.valueOf((int) workout.getPowerVI());
    }

    @Bindable
    public long getServerId() {
        // Returns 0 when no workout is set.
        return workout == null ? 0 : workout.getServerId();
    }

    @Bindable
    public String getStartTime() {
        return workout == null ? "--:--" : DateUtil.formatDate(workout.getStartTime(), 6);
    }

    @Bindable
    public String getTotalDuration() {
        // End minus start is already in milliseconds, so no scaling is needed, unlike
        // getMovingDuration.
        return workout == null ? "--:--" : DateUtil.formatDate((workout.getEndTime() - workout.getStartTime()), 2);
    }

    public IWorkout getWorkout() {
        return workout;
    }

    public void setWorkout(IWorkout workout) {
        this.workout = workout;
    }
}
