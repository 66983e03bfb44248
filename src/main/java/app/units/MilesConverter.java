/*
 * Converts distances between kilometers and miles using 0.621371 and 1.60934, storing each result
 * in the inherited imperialValue or metricValue as well as returning it. None of its methods
 * change decimalFormat's digit settings, so the printed digits follow whatever that format holds
 * at the time of the call.
 */
package app.units;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MilesConverter extends UnitValue {

    public MilesConverter(String value) {
        super(value, "m");
    }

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
        // The scale here only sets the first rounding, and the printed text is rounded again to
        // decimalFormat's digits. Example: "10" with scale 3 gives 6.21371, then 6.214, shown as
        // "6.2" under the default one-digit pattern.
        imperialValue =  imperialValue.setScale(scale, RoundingMode.HALF_UP);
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
        this.metricValue =  decimalFormat.format(metricValue);
        return this.metricValue;
    }
    /**
     * Unknown codes give a single space; a null code throws.
     */
    public String getUnitLabel(String unit){
        if (unit.equals("m"))
            return " km";
        else if (unit.equals("f"))
            return" Mi";
        else return " ";

    }

    public MilesConverter(String value, DecimalFormat decimalFormat) {
        super(value,"m", decimalFormat);
    }
}
