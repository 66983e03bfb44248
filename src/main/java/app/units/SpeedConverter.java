/*
 * Converts speeds between kilometers per hour and miles per hour, and between kilometers per hour
 * and an integer speed in hundredths of a meter per second. The inherited setters store km/h and
 * mph strings side by side. setSpeedValue instead stores the hundredths value as metricValue, so
 * what metricValue holds depends on which setter ran last. Rounded conversions set decimalFormat
 * to scale digits, and that setting persists for later formatting.
 */
package app.units;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class SpeedConverter extends UnitValue {

    public static float maxSpeed = 100f;
    public static float minSpeed = 15f;

    public SpeedConverter(String value) {
        super(value,"m");
    }

    /**
     * Example: "36" times 5 is 180, divided by 18 at nine places is 10, and times 100 gives
     * "1000". intValue keeps only the low 32 bits, so results beyond int range wrap.
     */
    public static String toCentiSpeed (String value) {
        BigDecimal kmphBigDecimal = new BigDecimal(value);
        BigDecimal mpsBigDecimal = kmphBigDecimal.multiply(new BigDecimal("5"));
        mpsBigDecimal =  mpsBigDecimal.divide(new BigDecimal("18"),9,RoundingMode.HALF_UP);
        mpsBigDecimal =  mpsBigDecimal.multiply(new BigDecimal("100"));
        int centimpsValue = mpsBigDecimal.setScale(0,RoundingMode.HALF_UP).intValue();

        return centimpsValue + "";
    }

    /**
     * Inverse of toCentiSpeed, to one decimal place: "1000" times 3.6 is 3600, over 100 is 36, and
     * the double is returned as "36.0".
     */
    public static String toSpeedDecimal (String value) {
        BigDecimal mpsBigDecimal = new BigDecimal(value);
        BigDecimal kmphBigDecimal = mpsBigDecimal.multiply(new BigDecimal("3.6"));
        kmphBigDecimal =  kmphBigDecimal.divide(new BigDecimal("100"),9,RoundingMode.HALF_UP);
        double kmphValue = kmphBigDecimal.setScale(1,RoundingMode.HALF_UP).doubleValue();

        return kmphValue + "";
    }

    //MPH to KPH = 1.60934

    //multiply the value in mph by 0.447 to obtain the equivalent value in meters per second (m/s)
    //multiply the value in m/s by 2.237 to obtain the value in m/h
    //multiply the value in m/s by 3.6 to obtain the value in km/h
    @Override
    String toImperial(String metricvalue) {
        BigDecimal metricBigDecimal = new BigDecimal(metricvalue);
        BigDecimal imperialValue = metricBigDecimal.multiply(new BigDecimal("0.621371"));
        this.imperialValue =  decimalFormat.format(imperialValue);
        return this.imperialValue;
    }
    @Override
    String toImperialRounded(String metricvalue, int scale) {
        BigDecimal metricBigDecimal = new BigDecimal(metricvalue);
        BigDecimal imperialValue = metricBigDecimal.multiply(new BigDecimal("0.621371"));
        imperialValue =  imperialValue.setScale(scale, RoundingMode.HALF_UP);
        decimalFormat.setMaximumFractionDigits(scale);
        decimalFormat.setMinimumFractionDigits(scale);
        this.imperialValue =  decimalFormat.format(imperialValue);
        return this.imperialValue;
    }


    @Override
    String toMetric(String imperialValue) {
        BigDecimal imperialBigDecimal = new BigDecimal(imperialValue);
        BigDecimal metricValue = imperialBigDecimal.multiply(new BigDecimal("1.60934"));
        this.metricValue =  decimalFormat.format(metricValue);
        return this.metricValue;
    }

    @Override
    String toMetricRounded(String imperialValue, int scale) {
        BigDecimal imperialBigDecimal = new BigDecimal(imperialValue);
        BigDecimal metricValue = imperialBigDecimal.multiply(new BigDecimal("1.60934"));
        metricValue =  metricValue.setScale(scale, RoundingMode.HALF_UP);
        decimalFormat.setMaximumFractionDigits(scale);
        decimalFormat.setMinimumFractionDigits(scale);
        this.metricValue =  decimalFormat.format(metricValue);
        return this.metricValue;
    }

    /**
     * Goes from mph straight to the hundredths-per-second integer, using six places for the
     * division. Example: "10" gives 16.0934, then 80.467, then 4.470389, then 447.0389, returned
     * as "447"; the result is also written to metricValue.
     */
    String toKmhFromMph(String mphValue) {
        BigDecimal mphBigDecimal = new BigDecimal(mphValue);
        BigDecimal kmphBigDecimal = mphBigDecimal.multiply(new BigDecimal("1.60934"));
        kmphBigDecimal = kmphBigDecimal.multiply(new BigDecimal("5"));
        kmphBigDecimal =  kmphBigDecimal.divide(new BigDecimal("18"),6,RoundingMode.HALF_UP);
        kmphBigDecimal =  kmphBigDecimal.multiply(new BigDecimal("100"));
        int centikmphValue = kmphBigDecimal.setScale(0,RoundingMode.HALF_UP).intValue();

        return metricValue = "" + centikmphValue;
    }

    public String getUnitLabel(String unit){
        if (unit.equals("m"))
            return " km/h";
        else if (unit.equals("f"))
            return" MPH";
        else return " ";

    }
    /**
     * For "f" the input is kept as mph and metricValue gets the hundredths value. For "m" the
     * input is taken as km/h and converted to hundredths for metricValue and to formatted mph for
     * imperialValue. Any other code changes only the unit.
     */
    public UnitValue setSpeedValue(String value, String unit){
        setUnit(unit);
        if (unit.equals("f")){
            imperialValue = value;
            metricValue = toKmhFromMph(value);
        }else if (unit.equals("m")){
            metricValue = toCentiSpeed(value);
            imperialValue = toImperial(value);
        }
        return this;
    }

    public SpeedConverter(String value, DecimalFormat decimalFormat) {
        super(value,"m", decimalFormat);
    }

    public SpeedConverter(String value, String unit, DecimalFormat decimalFormat) {
        super(value, unit, decimalFormat);
    }
}
