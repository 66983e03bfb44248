package app.units;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Converts centimetres and inches; the bounds below are plain defaults in cm that the converter
 * itself never checks.
 */
public class CentimetersConverter extends UnitValue {


    public static float maxCm = 230f;
    public static float minCm = 10f;
    public static float stepCm = 3f;
    public static float lowerCm = 20;
    public static float upperCm = 90;
    public static float midCm = 50;
    /** The same height range in inches and in feet, for the imperial pickers. */
    public static float maxInch = maxCm / 2.54f;
    public static float minInch = minCm / 2.54f;
    public static float maxFeet = maxInch / 12;
    public static float minFeet = minInch / 12;

   // Height Conversions
   // Imperial Units to Metric Units
   // To convert inches (“) to centimeters (cm),
   // multiply the number of inches by 2.54.
   // Example: 30” x 2.54 = 76.2 cm
   // To convert feet plus inches (‘ + “) to centimeters (cm),
   // convert feet to inches and add to the number of additional inches and then
   // multiply the total by 2.54. Example: 6’3″: 6′ x 12″ + 3″ = 75″ x 2.54 = 190.5 cm
   // Metric Units to Imperial Units
   // To convert centimeters (cm) to inches (”),
   // divide the number of centimeters by 2.54.
   // Example: 84 cm / 2.54 = 33″
   // To convert centimeters (cm) to feet plus inches (‘ + ”),
   // divide the number of centimeters by 2.54 to get inches.
   // then divide the number of inches by 12 to get the number of whole feet.
   // Take the remainder of the inches, after the whole feet has been subtracted out,
   // and that’s the number of inches. Example: 190 cm / 2.54 = 74.8″, 74.8 / 12 = 6 remainder 2.8: 6'2.8″
   //0.39370079 cm to inch
   //0.0328084 cm to foot
   //0.032808399 "
    public CentimetersConverter(String value) {
        super(value, "m");
    }

    @Override
    String toImperial(String metricvalue) {
        BigDecimal metricBigDecimal = new BigDecimal(metricvalue);
        BigDecimal imperialValue = metricBigDecimal.multiply(new BigDecimal("0.39370079"));
        // Whole inches only, and this digit limit stays on decimalFormat for every later format
        // call. Example: 180 cm gives 70.866 in, shown as "71".
        decimalFormat.setMaximumFractionDigits(0);
        decimalFormat.setMinimumFractionDigits(0);
        this.imperialValue =  decimalFormat.format(imperialValue);
        return this.imperialValue ;
    }

    @Override
    String toImperialRounded(String metricvalue, int scale) {
        BigDecimal metricBigDecimal = new BigDecimal(metricvalue);
        BigDecimal imperialValue = metricBigDecimal.multiply(new BigDecimal("0.39370079"));
        decimalFormat.setMaximumFractionDigits(scale);
        decimalFormat.setMinimumFractionDigits(scale);
        // With scale 1, 180 cm gives 70.866 in rounded to "70.9".
        imperialValue =  imperialValue.setScale(scale, RoundingMode.HALF_UP);
        this.imperialValue =  decimalFormat.format(imperialValue);
        return this.imperialValue ;
    }


    @Override
    String toMetric(String imperialValue) {
        BigDecimal imperialBigDecimal = new BigDecimal(imperialValue);
        // Example: 70 in times 2.54 gives 177.8, shown as "178" after digits are set to zero.
        BigDecimal metricValue = imperialBigDecimal.multiply(new BigDecimal("2.54"));
        decimalFormat.setMaximumFractionDigits(0);
        decimalFormat.setMinimumFractionDigits(0);
        this.metricValue =  decimalFormat.format(metricValue);
        return this.metricValue;
    }

    @Override
    String toMetricRounded(String imperialValue, int scale) {
        BigDecimal imperialBigDecimal = new BigDecimal(imperialValue);
        BigDecimal metricValue = imperialBigDecimal.multiply(new BigDecimal("2.54"));
        decimalFormat.setMaximumFractionDigits(scale);
        decimalFormat.setMinimumFractionDigits(scale);
        metricValue =  metricValue.setScale(scale, RoundingMode.HALF_UP);
        this.metricValue =  decimalFormat.format(metricValue);
        return this.metricValue;
    }
    /**
     * Fixes two decimals on the shared format. Example: 180 cm times 0.032808399 gives 5.9055,
     * shown as "5.91".
     */
    public String toFeet(String centimetersValue) {
        BigDecimal cmBigDecimal = new BigDecimal(centimetersValue);
        BigDecimal imperialValue = cmBigDecimal.multiply(new BigDecimal("0.032808399"));
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);
        this.imperialValue =  decimalFormat.format(imperialValue);
        return this.imperialValue;
    }

    public String getUnitLabel(String unit){
        if (unit.equals("m"))
            return " cm";
        else if (unit.equals("f"))
            return" in";
        else return "";

    }

    /**
     * 0.08333333 approximates 1/12, so 72 in gives 5.99999976, shown as "6.00".
     */
    public String toFeetFromInches(String inchesValue) {
        BigDecimal inchesBigDecimal = new BigDecimal(inchesValue);
        BigDecimal imperialValue = inchesBigDecimal.multiply(new BigDecimal("0.08333333"));
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumFractionDigits(2);
        this.imperialValue =  decimalFormat.format(imperialValue);
        return this.imperialValue;
    }

    public CentimetersConverter(String value, String unit, DecimalFormat decimalFormat) {
        super(value, unit, decimalFormat);
    }
}
