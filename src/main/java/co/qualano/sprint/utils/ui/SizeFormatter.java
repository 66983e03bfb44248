package co.qualano.sprint.utils.ui;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class SizeFormatter {


    /**
     * Units step by 1024, and the decimal separator is forced to '.' whatever the locale.
     */
    public static String formatFileSize(long sizeByte) {
        String size;
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        // The "####.0" pattern keeps one decimal and drops a leading zero, so 1536 bytes formats
        // as "1.5 K" and 512 gives "512 B".
        DecimalFormat decimalFormat = new DecimalFormat("####.0");
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);

        if (sizeByte < 1024) {
            size = sizeByte + " B";
        } else if (sizeByte < 1024L * 1024L) {
            float kb = sizeByte / 1024f;
            size = decimalFormat.format(kb) + " K";
        } else if (sizeByte < 1024L * 1024L * 1024L) {
            float kb = sizeByte / 1024f;
            float mb = kb / 1024f;
            size = decimalFormat.format(mb) + " M";
        } else if (sizeByte >= 1024L * 1024L * 1024L) {
            float kb = sizeByte / 1024f;
            float mb = kb / 1024f;
            size = decimalFormat.format(mb) + " M";
        } else {
            size = "size: error";
        }
        return size;
    }

    /**
     * Unlike the single-argument version, sizes of 1024 MiB and above return "size: error"; the
     * context is not read.
     */
    public static String formatFileSize(Context context, long sizeByte) {
        String size;
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        DecimalFormat decimalFormat = new DecimalFormat("####.0");
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);

        if (sizeByte < 1024) {
            size = sizeByte + " B";
        } else if (sizeByte < 1024L * 1024L) {
            float kb = sizeByte / 1024f;
            size = decimalFormat.format(kb) + " K";
        } else if (sizeByte < 1024L * 1024L * 1024L) {
            float kb = sizeByte / 1024f;
            float mb = kb / 1024f;
            size = decimalFormat.format(mb) + " M";
        } else {
            size = "size: error";
        }
        return size;
    }

}
