/*
 * Holds one quantity as two strings, a metric form and an imperial form, and the unit code decides
 * which form a setter receives: "f" means imperial, while "m" or "c" means metric. Subclasses
 * provide the four conversion methods, and each setter stores the given string and fills the other
 * form through them. A failed conversion prints its stack trace and leaves the other form as it
 * was. Reads pick a form by code and round it into a double.
 */
package app.units;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public abstract class UnitValue {

    /**
     * The decimal separator is forced to a period so formatted results can be parsed again by new
     * BigDecimal, whatever the default locale.
     */
    DecimalFormatSymbols symbols = new DecimalFormatSymbols();
    protected String metricValue = "0";
    protected String imperialValue = "0";
    /**
     * Shared by every conversion on this object. Subclasses change its fraction digits and the
     * change persists, which also moves the truncation point used by roundDown.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
    protected String unit;

    abstract String toMetric(String value);

    abstract String toImperial (String value);
    abstract String toMetricRounded (String value, int scale);

    abstract String toImperialRounded (String value, int scale);

    /**
     * Example: "2.25" at scale 1 gives 2.2; text that BigDecimal cannot parse gives 0.
     */
    private Double roundHalfDown(final String value, final int scale) {
        try {
            BigDecimal bd = new BigDecimal(value);
            bd = bd.setScale(scale, BigDecimal.ROUND_HALF_DOWN);
            return bd.doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0d;
    }

    private Double roundHalfUp(final String value, final int scale) {
        try {
            BigDecimal bd = new BigDecimal(value);
            bd = bd.setScale(scale, BigDecimal.ROUND_HALF_UP);
            return bd.doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0d;
    }

    /**
     * Symbols must be installed before setValue, because setValue already calls the subclass
     * conversions, and those format with decimalFormat.
     */
    public UnitValue(String value, String unit ) {
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        this.unit = unit;
        setValue(value);

    }

    public String getImperialValue() {
        return imperialValue;
    }

    /**
     * Only "f" selects the imperial form; any other code reads the metric form, and a null code
     * throws.
     */
    public double getValue(String unit){
        String val;
        if (unit.equals("f")||unit.equals("f"))
            val = imperialValue;
        else {
            val = metricValue;
        }
        return roundDown(val);
    }
    public double getValueHalfDown(String unit, int scale){
        String val;
        if (unit.equals("f")||unit.equals("f"))
            val = imperialValue;
        else {
            val = metricValue;
        }
        return roundHalfDown(val, scale);
    }
    /**
     * Truncates toward zero at decimalFormat's maximum fraction digits. Example: with one digit,
     * "6.29" gives 6.2 and "-1.29" gives -1.2.
     */
    public Double roundDown(final String value) {
        try {
            BigDecimal bd = new BigDecimal(value);
            bd = bd.setScale(decimalFormat.getMaximumFractionDigits(), RoundingMode.DOWN);
            return bd.doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0d;
    }
    public double getValueHalfUp(String unit, int scale){
        String val;
        if (unit.equals("f")||unit.equals("f"))
            val = imperialValue;
        else {
            val = metricValue;
        }
        return roundHalfUp(val, scale);
    }

    public String getMetricValue() {
        return metricValue;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * A code other than "f", "m" or "c" leaves both forms unchanged.
     */
    public UnitValue setValue(String value){
        if (unit.equals("f")||unit.equals("f")){
            try {
                metricValue = (toMetric(value));
            } catch (Exception ex){
                ex.printStackTrace();
            }
            imperialValue = value;
        }else if (unit.equals("m")||unit.equals("c")){
            try {
                imperialValue = (toImperial(value));
            } catch (Exception ex){
                ex.printStackTrace();
            }
            metricValue = value;
        }
        return this;
    }
    public UnitValue setValueAndUnit(String value, String unit){
        setUnit(unit);
        if (unit.equals("f")||unit.equals("f")){
            imperialValue = value;
            try {
                metricValue = (toMetric(value));
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }else if (unit.equals("m")||unit.equals("c")){
            metricValue = value;
            try {
                imperialValue = (toImperial(value));
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }
        return this;
    }
    /**
     * Only the converted form is rounded; the given value is stored as passed.
     */
    public UnitValue setRoundedValueAndUnit(String value, String unit, int scale){
        setUnit(unit);
        if (unit.equals("f")|| unit.equals("f")){
            imperialValue = value;
            try {
                metricValue = (toMetricRounded(value, scale));
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }else if (unit.equals("m")||unit.equals("c")){
            metricValue = value;
            try {
                imperialValue = (toImperialRounded(value, scale));
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }
        return this;
    }

    /**
     * The passed format is stored by reference after its symbols are replaced, so the caller's
     * object is altered and later digit changes made here show in it too.
     */
    public UnitValue(String value, String unit, DecimalFormat decimalFormat) {
        symbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(symbols);
        this.decimalFormat = decimalFormat;
        this.unit = unit;
        setValue(value);
    }
}
