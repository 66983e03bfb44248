/*
 * Converts between epoch milliseconds and text using a fixed set of date, time and duration
 * patterns chosen by integer format codes. formatDate and parseDate switch on those codes and use
 * the shared static SimpleDateFormat fields. Those fields run in the JVM default time zone unless
 * withZone hands back a copy set to UTC or UTC+8. Hour-based durations are built by hand in
 * formatDurationHm and formatDurationHms, so hours never wrap at 24. parseDate reports every
 * failure as 0 rather than throwing.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateUtil {
    /**
     * These formatters are shared static instances built with the default locale and default time
     * zone; this class changes zones only on clones made by withZone.
     */
    public static SimpleDateFormat fullDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static SimpleDateFormat timeFormat = new SimpleDateFormat("H:mm:ss", Locale.getDefault());
    public static SimpleDateFormat isoDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    public static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("hh:mm", Locale.getDefault());
    public static SimpleDateFormat minuteSecondFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
    public static SimpleDateFormat dateMinuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    public static SimpleDateFormat monthDayMinuteFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
    public static SimpleDateFormat chineseMonthDayTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
    public static SimpleDateFormat slashDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    public static SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    public static SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());

    public static SimpleDateFormat shortSlashDateFormat = new SimpleDateFormat("yy/MM/dd", Locale.getDefault());
    public static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());


    /**
     * Read only by parseDate for FORMAT_CODE_DATETIME; no code in formatDate reaches this pattern.
     */
    public static SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

    // 东八区
    public static TimeZone gmt8TimeZone = TimeZone.getTimeZone("GMT+8");

    /**
     * Codes for formatDate and parseDate; a code with no case of its own falls to the yyyy-MM-dd
     * HH:mm:ss default, which is how formatDate handles FORMAT_DATETIME.
     */
    public static final int FORMAT_DATETIME = 0;
    public static final int FORMAT_DATE = 1;
    public static final int FORMAT_DURATION_HMS = 2;
    public static final int FORMAT_ISO_DATETIME = 3;
    public static final int FORMAT_DURATION_HM = 4;
    public static final int FORMAT_DURATION_MS = 5;
    public static final int FORMAT_DATE_MINUTE = 6;
    public static final int FORMAT_TIME = 7;
    public static final int FORMAT_MONTH_DAY_MINUTE = 8;
    /**
     * This has the same value, 16, as FORMAT_SHORT_HYPHEN_DATE, so formatDate treats 16 as MM-dd
     * output while parseDate treats 16 as yyyyMMddHHmmss input.
     */
    public static final int FORMAT_CODE_DATETIME = 16;

    public static final int FORMAT_DT_GMT8 = 9;
    public static final int FORMAT_MONTH_DAY_TIME_CN = 10;
    public static final int FORMAT_DATE_SLASH = 11;
    public static final int FORMAT_DATE_DOT = 12;
    public static final int FORMAT_MINUTE_GMT8 = 13;
    public static final int FORMAT_DATE_CN = 14;

    // 短日期，yy/MM/dd
    public static final int FORMAT_SHORT_SLASH_DATE = 15;
    // 短日期，MM-dd
    public static final int FORMAT_SHORT_HYPHEN_DATE = 16;

    public static String formatDateTime(long millis) {
        return formatDate(millis, FORMAT_DATETIME);
    }

    public static String formatDate(long millis, int type) {
        switch (type) {
            case FORMAT_DURATION_HMS:
                return formatDurationHms(millis);

            case FORMAT_DURATION_HM:
                return formatDurationHm(millis);

            case FORMAT_DURATION_MS:
                // The elapsed milliseconds are formatted as an instant in UTC, so mm:ss reads as
                // the duration's minutes and seconds, wrapping each hour: 3,725,000 ms (1 h 2 min
                // 5 s) prints "02:05".
                return withZone(minuteSecondFormat, TimeZone.getTimeZone("UTC")).format(new Date(millis));

            case FORMAT_DATE:
                return dateFormat.format(new Date(millis));

            case FORMAT_ISO_DATETIME:
                return isoDateTimeFormat.format(new Date(millis));

            case FORMAT_DATE_MINUTE:
                return dateMinuteFormat.format(new Date(millis));

            case FORMAT_TIME:
                return timeFormat.format(new Date(millis));

            case FORMAT_MONTH_DAY_MINUTE:
                return monthDayMinuteFormat.format(new Date(millis));

            case FORMAT_DT_GMT8:
                // Formats the instant in the fixed UTC+8 zone, whatever the default zone is.
                return withZone(fullDateTimeFormat, gmt8TimeZone).format(new Date(millis));

            case FORMAT_MINUTE_GMT8:
                return withZone(dateMinuteFormat, gmt8TimeZone).format(new Date(millis));

            case FORMAT_MONTH_DAY_TIME_CN:
                return chineseMonthDayTimeFormat.format(new Date(millis));

            case FORMAT_DATE_SLASH:
                return slashDateFormat.format(new Date(millis));

            case FORMAT_DATE_DOT:
                return dotDateFormat.format(new Date(millis));

            case FORMAT_DATE_CN:
                return chineseDateFormat.format(new Date(millis));

            case FORMAT_SHORT_SLASH_DATE:
                return shortSlashDateFormat.format(new Date(millis));

            case FORMAT_SHORT_HYPHEN_DATE:
                return monthDayFormat.format(new Date(millis));

            default:
                return fullDateTimeFormat.format(new Date(millis));
        }
    }

    /**
     * Changing the zone on a clone leaves the shared instance in the default zone for every other
     * case.
     */
    private static SimpleDateFormat withZone(SimpleDateFormat format, TimeZone zone) {
        SimpleDateFormat copy = (SimpleDateFormat) format.clone();
        copy.setTimeZone(zone);
        return copy;
    }

    /**
     * Drops leftover seconds and pads to two digits: 3,725,000 ms gives 3725 s, 62 min, minute
     * part 2 and 1 hour, so "01:02"; 100 hours prints "100:00" because hours are not capped, and
     * hours at or below zero print "00".
     */
    private static String formatDurationHm(long duration) {
        long totalSeconds = duration / 1000;
        long totalMinutes = totalSeconds / 60;
        long minutes = totalMinutes % 60;
        long totalHours = totalMinutes / 60;

        StringBuilder sb = new StringBuilder();
        if (totalHours < 10) {
            if (totalHours <= 0) {
                sb.append("00");
            } else {
                sb.append(0);
                sb.append(totalHours);
            }
        } else {
            sb.append(totalHours);
        }

        sb.append(":");
        if (minutes < 10) {
            sb.append(0);
        }
        sb.append(minutes);

        return sb.toString();
    }

    /**
     * Same scheme as formatDurationHm plus a seconds field: 3,725,000 ms gives seconds 5, minutes
     * 2 and hours 1, so "01:02:05".
     */
    private static String formatDurationHms(long duration) {
        long totalSeconds = duration / 1000;
        long seconds = totalSeconds % 60;
        long totalMinutes = totalSeconds / 60;
        long minutes = totalMinutes % 60;
        long totalHours = totalMinutes / 60;

        StringBuilder sb = new StringBuilder();
        if (totalHours < 10) {
            if (totalHours <= 0) {
                sb.append("00");
            } else {
                sb.append("0");
                sb.append(totalHours);
            }
        } else {
            sb.append(totalHours);
        }

        sb.append(":");
        if (minutes < 10) {
            sb.append(0);
        }
        sb.append(minutes);
        sb.append(":");
        if (seconds < 10) {
            sb.append(0);
        }
        sb.append(seconds);

        return sb.toString();
    }

    /**
     * Calendar codes are read in the default time zone. A null or unparseable string, or any other
     * exception, is printed and yields 0, the same value as the epoch instant itself.
     */
    public static long parseDate(String timestamp, int type) {
        try {
            switch (type) {
                case FORMAT_DATETIME:
                    return fullDateTimeFormat.parse(timestamp).getTime();

                case FORMAT_DATE:
                    return dateFormat.parse(timestamp).getTime();

                // For example, "1:02:05" gives 3,725,000.
                case FORMAT_DURATION_HMS:
                    // This parses with the H:mm:ss time pattern in UTC, so the result is the
                    // plain duration in milliseconds.
                    return withZone(timeFormat, TimeZone.getTimeZone("UTC")).parse(timestamp).getTime();

                case FORMAT_ISO_DATETIME:
                    return isoDateTimeFormat.parse(timestamp).getTime();

                case FORMAT_CODE_DATETIME:
                    return compactDateTimeFormat.parse(timestamp).getTime();

                default:
                    return fullDateTimeFormat.parse(timestamp).getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
