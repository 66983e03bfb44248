/*
 * Turns counts, speeds, distances and plain numbers into short display strings. The shared
 * DecimalFormat instances are fixed to a '.' decimal separator at class load. formatDistance and
 * formatDecimal pick among them by magnitude, and a "w" suffix marks a value divided by 10,000.
 */
package app.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

public abstract class NumberFormatUtil {

    public static DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
    public static DecimalFormat integerFormat = new DecimalFormat("0");
    public static DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
    public static DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
    public static DecimalFormat wanDecimalFormat = new DecimalFormat("0.0w");

    static {
        // The no-argument DecimalFormatSymbols follows the default locale, whose decimal separator
        // may be a comma; forcing '.' keeps the output the same in every locale.
        decimalFormatSymbols.setDecimalSeparator('.');
        integerFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        oneDecimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        twoDecimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        wanDecimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
    }

    /**
     * The comparisons are strict and use integer division: 25,000 gives "2w", exactly 10,000 gives
     * "10k", 1,500 gives "1k", and negatives give "0".
     */
    public static String formatCount(int count) {
        if (count > 10000) {
            return count / 10000 + "w";
        }

        if (count > 1000) {
            return count / 1000 + "k";
        }

        if (count < 0) {
            return String.valueOf(0);
        }

        return String.valueOf(count);
    }

    /**
     * 速度转换为配速显示
     * @param speed 速度
     * @return 配速（格式：分'秒"）
     */
    public static String formatPace(double speed) {
        if (speed == 0) {
            return "0'0\"";
        }

        // Seconds needed to cover 1000 units at the given speed, truncated: speed 2.5 gives 400 s,
        // printed as 6'40", with the minutes capped at 99.
        long paceSeconds = (long) (1000.0 / speed);
        return String.format("%d'%02d\"", Math.min(paceSeconds / 60, 99), paceSeconds % 60);
    }

    public static String formatOneDecimalFloat(float value) {
        return oneDecimalFormat.format(value);
    }

    /**
     * The int cast drops fractional input before dividing, so 1234.9 becomes 1.234 and prints
     * "1.2"; "#.#" omits a zero fraction, so 1000 prints "1".
     */
    public static String formatKilometers(double distance) {
        DecimalFormat df = new DecimalFormat("#.#");
        df.setDecimalFormatSymbols(decimalFormatSymbols);
        return df.format((int) distance / 1000.0);
    }

    public static String formatKilometersTwoDecimals(double distance) {
        DecimalFormat df = new DecimalFormat("0.00");
        df.setDecimalFormatSymbols(decimalFormatSymbols);
        return df.format((int) distance / 1000.0);
    }

    public static String formatDistance(double distance) {
        // 150,000 gives 150 km in the one-decimal band, "150.0"; 12,000,000 gives 12,000 km,
        // divided to 1.2, "1.2w".
        double km = (int) distance / 1000.0;
        if (km == 0) {
            return "0.00";
        }

        NumberFormat nf = null;
        if (km < 100) {
            nf = twoDecimalFormat;
        } else if (km >= 100 && km < 1000) {
            nf = oneDecimalFormat;
        } else if (km >= 1000 && km < 10000) {
            nf = integerFormat;
        } else {
            km /= 10000;
            nf = wanDecimalFormat;
        }

        return nf.format(km);
    }

    public static String formatOneDecimalDouble(double value) {
        return oneDecimalFormat.format(value);
    }

    public static String formatDecimal(double value) {
        if (value == 0) {
            return "0.00";
        }

        NumberFormat nf = null;
        if (value < 10) {
            nf = twoDecimalFormat;
        } else if (value >= 10 && value < 100) {
            nf = oneDecimalFormat;
        } else if (value < 1000 & value >= 100){
            nf = integerFormat;
        } else {
            nf = integerFormat;
        }

        return nf.format(value);
    }

}
