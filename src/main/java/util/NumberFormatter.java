/*
 * One static helper over BigDecimal; null input gives an empty string.
 */
package util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Decimal text shown in the settings screens: rounded half up to at most the given decimals. */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    /** "72.46" with 1 decimal gives "72.5"; "70.00" gives "70"; text that is no number is returned as it is. */
    public static String format(String value, int decimals) {
        if (value == null) {
            return "";
        }
        try {
            // Trims surrounding whitespace first; stripTrailingZeros alone would turn 70.00 into
            // 7E+1, which toPlainString writes back as 70. Text such as 1,5 fails to parse and
            // reaches the catch.
            return new BigDecimal(value.trim()).setScale(decimals, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
