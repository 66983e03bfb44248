/*
 * Turns one field of a live RecordData sample into display text, with the field chosen by an
 * integer type code. The constructor picks a DecimalFormat for some types and seeds value with a
 * placeholder through resetDefault. Each update rebuilds value through updateValue and then hands
 * off to the parent's update. Distance and speed switch to imperial when the user profile's
 * measurement preference is "f". Times go through DateUtil, paces and other speeds through
 * NumberFormatUtil, and missing sensor readings fall back to "0". A null record restores the
 * placeholder.
 */
package co.qualano.sprint.model.sportitem;

import app.util.DateUtil;
import app.util.NumberFormatUtil;

import co.qualano.sprint.kernel.account.AccountManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import ble.data.CadenceData;
import ble.data.RecordData;
import com.evrolio.lib_record.utils.RecordConstants;

public class SportDigitalItem extends AbsSportItem {

    private static final String DEFAULT_INT = "0";
    private static final String DEFAULT_FLOAT_1 = "0.0";
    private static final String DEFAULT_FLOAT_2 = "0.00";
    private static final String DEFAULT_TIME = "00:00";
    private static final String DEFAULT_PACE = "0'00\"";

    /**
     * Null for types outside init's two lists; updateValue calls it only for types 11, 13 and 44,
     * and each of those always gets the one-decimal pattern.
     */
    private DecimalFormat decimalFormat;
    /**
     * init forces the decimal separator to '.', so an elevation gain of 152.46 formats as "152.5"
     * even where the locale's separator is a comma.
     */
    private DecimalFormatSymbols dfs = new DecimalFormatSymbols();

    private boolean isDynamicUnit = false;

    public SportDigitalItem(ISportContext context, int type) {
        super(context, type);
        init(type);
    }

    /**
     * isDynamicUnit is set after init, and init never reads it; only isDynamicUnit() returns it.
     */
    public SportDigitalItem(ISportContext context, int type, boolean isDynamicUnit) {
        super(context, type);
        init(type);
        this.isDynamicUnit = isDynamicUnit;
    }

    /**
     * Types 0–4 get a two-decimal pattern and the second list gets a one-decimal pattern.
     * resetDefault can be overridden, so a subclass's version runs here, before that subclass's
     * own constructor body.
     */
    private void init(int type) {
        dfs.setDecimalSeparator('.');
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                decimalFormat = new DecimalFormat(DEFAULT_FLOAT_2);
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 25:
            case 33:
            case 35:
            case 36:
            case 37:
            case 42:
            case 43:
            case 44:
                decimalFormat = new DecimalFormat(DEFAULT_FLOAT_1);
                break;
            default:
                // this type needs no decimal format
                resetDefault(type);
                return;
        }
        // Runs only when a pattern was created; the default branch has already returned with
        // decimalFormat still null.
        decimalFormat.setDecimalFormatSymbols(dfs);
        resetDefault(type);
    }

    @Override
    public boolean isDynamicUnit() {
        return isDynamicUnit;
    }

    @Override
    public void resetDefault(int type) {
        String value;
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                value = DEFAULT_FLOAT_2;
                break;
            case 5:
            case 6:
            case 7:
                value = DEFAULT_TIME;
                break;
            case 8:
            case 9:
            case 10:
                value = DEFAULT_PACE;
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 33:
            case 42:
            case 43:
            case 44:
                value = DEFAULT_FLOAT_1;
                break;
            case 40:
            case 41:
                value = "-";
                break;
            default:
                value = DEFAULT_INT;
                break;
        }
        this.value = value;
    }

    @Override
    public void update(RecordData recordData, boolean keepScreenOn) {
        // The value is rebuilt from this record before the inherited update runs.
        updateValue(recordData);
        super.update(recordData, keepScreenOn);
    }

    void updateValue(RecordData recordData) {
        // A missing record restores the placeholder through resetDefault, which a subclass may
        // override.
        if (recordData == null) {
            resetDefault(type);
            return;
        }
        int durationFormat;
        String str;
        // Read on every update. Only the exact string "f" switches distance and speed to imperial;
        // any other value keeps them metric.
        String measurementPref = AccountManager.getInstance().getUserProfile().getMeasurement_pref();
        // speeds: 3.6f (widened to double) converts m/s to km/h, 0.6214 converts km to miles
        switch (type) {
            case 18: // 踏频
                // Cadence and heart rate fall back to "0" when the record lacks that sensor's
                // data.
                if (recordData.hasCadence()) {
                    str = String.valueOf(recordData.getCadenceData().getCadenceRpm());
                } else {
                    str = "0";
                }
                break;
            case 21: // 心率
                if (recordData.hasHeartRateData()) {
                    str = String.valueOf(recordData.getHeartRateData().getBpm());
                } else {
                    str = "0";
                }
                break;
            case 0:
                // With "f", a distance of 10 becomes about 6.214 before formatting.
                str = NumberFormatUtil.formatDistance(measurementPref.equals("f") ?
                        (recordData.getDistance() * 0.621371D) : recordData.getDistance());
                break;
            case 1:
                // With a BLE speed source, the speed comes from the cadence sensor data instead of
                // the record. For example, a speed of 10 becomes about 36.0, or about 22.37 with
                // "f".
                if (recordData.getSpeedSource() == RecordConstants.SpeedSource.SPEED_SOURCE_BLE) {
                    CadenceData cadenceData = recordData.getCadenceData();
                    str = NumberFormatUtil.formatDecimal(measurementPref.equals("f") ?
                            (cadenceData.getSpeed() * 3.5999999046325684D * 0.6214D) : cadenceData.getSpeed() * 3.5999999046325684D);
                } else {
                    str = NumberFormatUtil.formatDecimal(measurementPref.equals("f") ?
                            (recordData.getSpeed() * 3.5999999046325684D * 0.6214D) : recordData.getSpeed() * 3.5999999046325684D);
                }
                break;
            case 2:
                str = NumberFormatUtil.formatDecimal(measurementPref.equals("f") ?
                        (recordData.getAvgSpeedTotal() * 3.5999999046325684D * 0.6214D) : recordData.getAvgSpeedTotal() * 3.5999999046325684D);
                break;
            case 3:
                str = NumberFormatUtil.formatDecimal(measurementPref.equals("f") ?
                        (recordData.getMaxSpeed() * 3.5999999046325684D * 0.6214D) : recordData.getMaxSpeed() * 3.5999999046325684D);
                break;
            case 4:
                str = NumberFormatUtil.formatDecimal(measurementPref.equals("f") ?
                        (recordData.getAvgSpeedMoving() * 3.5999999046325684D * 0.6214D) : recordData.getAvgSpeedMoving() * 3.5999999046325684D);
                break;
            case 5:
                // Only durations above 3600 use format 4, so exactly 3600 still uses format 5. The
                // 1000L factor makes the product a long before DateUtil receives it.
                durationFormat = recordData.getDuration() > 3600 ? 4 : 5;
                str = DateUtil.formatDate(recordData.getDuration() * 1000L, durationFormat);
                break;
            case 6:
                str = DateUtil.formatDate(recordData.getDurationMoving() * 1000L, 2);
                break;
            case 7:
                str = DateUtil.formatDate(recordData.getDurationPausing() * 1000L, 2);
                break;
            case 8:
                // Pace cases pass the raw speed to formatPace, with no unit factor and no
                // measurement preference.
                str = NumberFormatUtil.formatPace(recordData.getSpeed());
                break;
            case 9:
                str = NumberFormatUtil.formatPace(recordData.getAvgSpeedTotal());
                break;
            case 10:
                str = NumberFormatUtil.formatPace(recordData.getMaxSpeed());
                break;
            case 11:
                // The record's grade, through the one-decimal format.
                str = decimalFormat.format(recordData.getGrade());
                break;
            case 12:
                str = String.format(Locale.getDefault(),
                        "%.1f", recordData.getPace());
                break;
            case 13:
                str = decimalFormat.format(recordData.getElevationGain());
                break;
            case 44:
                str = decimalFormat.format(recordData.getElevationLoss());
                break;
            case 38:
                // The cast truncates toward zero, so 12.9 shows "12" and -3.7 shows "-3".
                str = String.valueOf((int)( recordData.getElevation()));
                break;
            case 26:  // 功率
                // Math.round rounds half up to a whole number: 152.5 shows "153", and a record
                // without power data shows "0".
                str = String.valueOf(Math.round(recordData.hasPowerData() ? recordData.getPowerData().getPower() : 0.0D));
                break;
            default:
                // Types without a case here, such as 40 and 41, show "-" once any non-null record
                // arrives.
                str = "-";
                break;
        }
        value = str;
    }
}
