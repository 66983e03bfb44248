/*
 * Builds localized workout text: a sport name from its numeric code, and a title that puts a
 * time-of-day word before that name.
 */
package app.workout;

import android.content.Context;
import android.os.Build;

import com.lorvodex.lib.core.api.entity.IWorkout;

import java.util.Calendar;
import java.util.Locale;

import app.resources.StringResources;

/**
 * 时间日期工具类
 */
public abstract class SportTextUtil {

    private static String dayPartLabel(Context context, long startTime) {
        return timeOfDayLabel(context, startTime);
    }

    // 运动类型字符串
    public static String sportName(Context context, int sport) {
        // Codes 1, 5, 11, 40, 10 and 0 map to their own strings; every other code falls back to
        // cycling.
        switch (sport) {
            case 1:
                return context.getResources().getString(StringResources.running);
            case 5:
                return context.getResources().getString(StringResources.swimming);
            case 11:
                return context.getResources().getString(StringResources.walking);
            case 40:
                return context.getResources().getString(StringResources.skiing);
            case 10:
                return context.getResources().getString(StringResources.training);
            case 0:
                return context.getResources().getString(StringResources.other_sport);
            default:
                return context.getResources().getString(StringResources.cycling);
        }
    }

    // 根据时间，获取早上、中午、下午、傍晚或晚上
    private static String timeOfDayLabel(Context context, long startTime) {
        // The hour is taken in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours are bucketed as 6–11 morning, 12 noon, 13–16 afternoon, 17–21 evening and 22–5
        // night; for example 14:30 gives afternoon and 05:59 gives night.
        if (hour >= 6 && hour < 12) {
            return context.getResources().getString(StringResources.st_morning);
        } else if (hour == 12) {
            return context.getResources().getString(StringResources.st_noon);
        } else if (hour >= 13 && hour < 17) {
            return context.getResources().getString(StringResources.st_afternoon);
        } else if (hour >= 17 && hour < 22) {
            return context.getResources().getString(StringResources.st_evening);
        } else {
            return context.getResources().getString(StringResources.st_night);
        }

    }

    // 生成运动标题
    public static String workoutTitle(Context context, IWorkout workout) {
        Locale currentLocale = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? context.getResources().getConfiguration().locale : context.getResources().getConfiguration().getLocales().get(0);
        // A start time of 0 or less gives an empty day part, so the title then begins with a space
        // before the sport name.
        String dayPart = workout.getStartTime() > 0 ? dayPartLabel(context, workout.getStartTime()) : "";
        return dayPart + " " + sportName(context, workout.getSport());
    }
}
