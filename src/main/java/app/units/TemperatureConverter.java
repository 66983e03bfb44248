/*
 * Converts temperatures between Celsius, code "c", and Fahrenheit, code "f", with BigDecimal
 * arithmetic. Results are kept as BigDecimal.toString output rather than passed through
 * decimalFormat. The rounded variants still set decimalFormat's digit counts, and those counts
 * then decide where getValue truncates.
 */
package app.units;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Objects;

public class TemperatureConverter extends UnitValue {

    public TemperatureConverter(String value, DecimalFormat decimalFormat) {
        super(value,"c",decimalFormat);
    }

    @Override
    String toImperial(String metricvalue) {
        BigDecimal metricBigDecimal = new BigDecimal(metricvalue);
        // Example: "37" times 1.8 is 66.6, plus 32 gives "98.6"; the scale follows the input, so
        // "37.00" gives "98.600".
        BigDecimal imperialValue = metricBigDecimal.multiply(new BigDecimal("1.8")).add(new BigDecimal("32"));
        this.imperialValue = imperialValue.toString() ;
        return this.imperialValue ;
    }

    @Override
    String toImperialRounded(String metricvalue, int scale) {
        BigDecimal metricBigDecimal = new BigDecimal(metricvalue);
        BigDecimal imperialValue = metricBigDecimal.multiply(new BigDecimal("1.8")).add(new BigDecimal("32"));
        imperialValue =  imperialValue.setScale(scale, RoundingMode.HALF_UP);
        decimalFormat.setMaximumFractionDigits(scale);
        decimalFormat.setMinimumFractionDigits(scale);
        this.imperialValue =  imperialValue.toString();
        return this.imperialValue ;
    }

    @Override
    String toMetric(String imperialValue) {
        BigDecimal imperialBigDecimal = new BigDecimal(imperialValue);
        // Result is rounded half up to 9 decimal places. Example: 100 F minus 32 gives 68, divided
        // by 1.8 gives 37.777777778.
        BigDecimal metricValue =  imperialBigDecimal.subtract(new BigDecimal("32")).divide(new BigDecimal("1.8"), 9, RoundingMode.HALF_UP);
        this.metricValue =metricValue.toString();

        return this.metricValue;
    }

    @Override
    String toMetricRounded(String imperialValue, int scale) {
        BigDecimal imperialBigDecimal = new BigDecimal(imperialValue);
        // Divides straight to scale digits, so the setScale below leaves the value as it is.
        // Example: "100" with scale 1 gives 68 over 1.8, which is "37.8".
        BigDecimal metricValue = imperialBigDecimal.subtract(new BigDecimal("32")).divide(new BigDecimal("1.8"), scale, RoundingMode.HALF_UP);
        metricValue =  metricValue.setScale(scale, RoundingMode.HALF_UP);
        decimalFormat.setMaximumFractionDigits(scale);
        decimalFormat.setMinimumFractionDigits(scale);
        this.metricValue =  metricValue.toString();

        return this.metricValue;
    }

    public String getUnitLabel(String unit){
        // Objects.equals makes a null code return a single space instead of throwing.
        if (Objects.equals(unit, "c"))
            return " \u2103";
        else if (Objects.equals(unit, "f"))
            return" \u2109";
        else return " ";

    }

}
