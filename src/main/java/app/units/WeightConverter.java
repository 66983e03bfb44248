/*
 * Converts weights between kilograms and pounds with 2.2046226 and 0.45359237, writing each result
 * into the inherited metricValue or imperialValue. The plain conversions set decimalFormat to zero
 * fraction digits before formatting, so they produce whole numbers. Both constructors already run
 * one of them through setValue, so later getValue calls truncate to integers until a scaled call
 * changes the digits.
 */
package app.units;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class WeightConverter extends UnitValue {
//multiply the number of kilograms (kg) by 2.2046226 to obtain the number of pounds
//multiply the number of pounds by 0.45359237 to obtain the number of kilograms

    public static float maxKg= 200f;
    public static float minKg = 30f;
    public static float maxLbs= 440f;
    public static float minLbs = 60f;


    public WeightConverter(String value) {
        super(value, "m");
    }

    @Override
    String toImperial(String metricvalue) {
        BigDecimal metricBigDecimal = new BigDecimal(metricvalue);
        // Example: "70" gives 154.323582, printed as "154".
        BigDecimal imperialValue = metricBigDecimal.multiply(new BigDecimal("2.2046226"));
        decimalFormat.setMaximumFractionDigits(0);
        decimalFormat.setMinimumFractionDigits(0);
        this.imperialValue =  decimalFormat.format(imperialValue);
        return this.imperialValue;
    }

    @Override
    String toImperialRounded(String metricvalue, int scale) {
        BigDecimal metricBigDecimal = new BigDecimal(metricvalue);
        BigDecimal imperialValue = metricBigDecimal.multiply(new BigDecimal("2.2046226"));
        imperialValue =  imperialValue.setScale(scale, RoundingMode.HALF_UP);
        decimalFormat.setMaximumFractionDigits(scale);
        decimalFormat.setMinimumFractionDigits(scale);
        this.imperialValue =  decimalFormat.format(imperialValue);
        return this.imperialValue;
    }

    @Override
    String toMetric(String imperialValue) {
        BigDecimal imperialBigDecimal = new BigDecimal(imperialValue);
        BigDecimal metricValue = imperialBigDecimal.multiply(new BigDecimal("0.45359237"));
        decimalFormat.setMaximumFractionDigits(0);
        decimalFormat.setMinimumFractionDigits(0);
        this.metricValue =  decimalFormat.format(metricValue);
        return this.metricValue;
    }

    @Override
    String toMetricRounded(String imperialValue, int scale) {
        BigDecimal imperialBigDecimal = new BigDecimal(imperialValue);
        BigDecimal metricValue = imperialBigDecimal.multiply(new BigDecimal("0.45359237"));
        metricValue =  metricValue.setScale(scale, RoundingMode.HALF_UP);
        decimalFormat.setMaximumFractionDigits(scale);
        decimalFormat.setMinimumFractionDigits(scale);
        this.metricValue =  decimalFormat.format(metricValue);
        return this.metricValue;
    }

    /**
     * Unlike toMetricRounded, this skips setScale and leaves the rounding to decimalFormat.
     * Example: "150" at scale 1 gives 68.0388555, shown as "68.0".
     */
    String toKilogramsScaled(String lbsValue, int scale) {
        BigDecimal lbsBigDecimal = new BigDecimal(lbsValue);
        BigDecimal kgValue =  lbsBigDecimal.multiply(new BigDecimal("0.45359237"));
        decimalFormat.setMaximumFractionDigits(scale);
        decimalFormat.setMinimumFractionDigits(scale);
        return this.metricValue = decimalFormat.format(kgValue);
    }
    public String getUnitLabel(String unit){
        if (unit.equals("m"))
            return " kg";
        else if (unit.equals("f"))
            return" lbs";
        else return " ";

    }
    /**
     * For "f" the pounds string is kept and kilograms come from toKilogramsScaled. For "m" the
     * kilograms are rounded half up first and pounds are derived from that rounded value. Example:
     * "70.25" at scale 1 becomes "70.3", then 154.98496878, stored as "155.0". Other codes change
     * only the unit.
     */
    public UnitValue setWeightValue(String value, String unit, int scale){
        setUnit(unit);
        if (unit.equals("f")){
            imperialValue = value;
            metricValue = toKilogramsScaled(value,scale);
        }else if (unit.equals("m")){
            // doubleValue drops trailing zeros, so "70.00" at scale 2 is stored as "70.0", not
            // "70.00".
            metricValue =  new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).doubleValue() + "";
            imperialValue = toImperialRounded(metricValue,scale);
        }
        return this;
    }

    public WeightConverter(String value, String unit, DecimalFormat decimalFormat) {
        super(value, unit, decimalFormat);
    }
}
