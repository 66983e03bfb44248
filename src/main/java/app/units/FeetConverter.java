/*
 * Converts lengths between meters and feet using the factors 3.280840 and 0.3048, writing each
 * result into the inherited imperialValue or metricValue string as well as returning it. Plain
 * conversions format with decimalFormat as it currently stands, so their fraction digits come from
 * the constructor's format or from the last rounded call. The rounded variants round half up first
 * and then set decimalFormat to exactly scale digits, a change that persists for later calls on
 * this object.
 */
package app.units;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class FeetConverter extends UnitValue {

    public FeetConverter(String value) {
        super(value,"m");
    }

    @Override
    String toImperial(String metricvalue) {
        BigDecimal metricBigDecimal = new BigDecimal(metricvalue);
        // Example: "10" becomes 32.808400, printed as "32.8" under the default one-digit pattern.
        BigDecimal imperialValue = metricBigDecimal.multiply(new BigDecimal("3.280840"));
        this.imperialValue =  decimalFormat.format(imperialValue);
        return this.imperialValue ;
    }
    @Override
    String toImperialRounded(String metricvalue, int scale) {
        BigDecimal metricBigDecimal = new BigDecimal(metricvalue);
        BigDecimal imperialValue = metricBigDecimal.multiply(new BigDecimal("3.280840"));
        imperialValue =  imperialValue.setScale(scale,RoundingMode.HALF_UP);
        decimalFormat.setMaximumFractionDigits(scale);
        decimalFormat.setMinimumFractionDigits(scale);
        this.imperialValue =  decimalFormat.format(imperialValue);
        return this.imperialValue ;
    }

    @Override
    String toMetric(String imperialValue) {
        BigDecimal imperialBigDecimal = new BigDecimal(imperialValue);
        BigDecimal metricValue = imperialBigDecimal.multiply(new BigDecimal("0.3048"));
        this.metricValue =  decimalFormat.format(metricValue);
        return this.metricValue;
    }
    @Override
    String toMetricRounded(String imperialValue, int scale) {
        BigDecimal imperialBigDecimal = new BigDecimal(imperialValue);
        BigDecimal metricValue = imperialBigDecimal.multiply(new BigDecimal("0.3048"));
        metricValue =  metricValue.setScale(scale, RoundingMode.HALF_UP);
        decimalFormat.setMaximumFractionDigits(scale);
        decimalFormat.setMinimumFractionDigits(scale);
        this.metricValue =  decimalFormat.format(metricValue);
        return this.metricValue;
    }
    /**
     * Any code other than "m" or "f" yields a single space; a null code throws.
     */
    public String getUnitLabel(String unit){
        if (unit.equals("m"))
            return " m";
        else if (unit.equals("f"))
            return" Ft";
        else return " ";

    }

    public FeetConverter(String value, DecimalFormat decimalFormat) {
        super(value,"m", decimalFormat);
    }
}
