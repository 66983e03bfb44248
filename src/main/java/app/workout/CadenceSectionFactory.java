/*
 * Builds a cadence zone breakdown for one workout. It counts the workout's track points that have
 * cadence and reads zone boundaries from the stored "key_cadence_section" string, or from a
 * default list. It then counts the points in each zone through WorkoutDao and turns those counts
 * into integer percentages of the total. Boundaries, counts and percentages go together into one
 * CadenceSegmentParser.
 */
package app.workout;

import com.lorvodex.lib.common.BaseApplication;
import com.lorvodex.lib.core.BaseWorkoutApplication;
import com.lorvodex.lib.core.api.entity.IWorkout;

import app.workout.db.WorkoutDao;
import segment.CadenceSegmentParser;
import geo.IntArrayParser;
import profile.UserProfile2;
import logging.Logger;

/**
 * 逻辑分段工厂类
 */
public abstract class CadenceSectionFactory {
    public static CadenceSegmentParser createCadenceSection(IWorkout workout) {
        int countTotal = (int) WorkoutDao.countTrackPointsWithCadence(workout.getId());
        Logger.info("devlog", "[CadenceSection] init 1, countTotal = " + countTotal);
        // With no cadence points the result is null, which also keeps countTotal from being a zero
        // divisor below.
        if (countTotal <= 0) {
            return null;
        }
        CadenceSegmentParser cadenceSection = null;
        int[] parseResult = IntArrayParser.parseIntArray(BaseApplication.get().getSharedPreference().getString("key_cadence_section", null), 5);
        if (parseResult == null || parseResult.length <= 0) {
            UserProfile2 up = BaseWorkoutApplication.get().getSignInUser();
            if (up != null) {
                up.getUserSettings();
            }
            // With no usable stored boundaries, the default list is parsed instead.
            parseResult = IntArrayParser.parseIntArray("0;60;80;95;160", 5);
        }
        if (parseResult != null && parseResult.length > 0) {
            for (int s : parseResult) {
                Logger.info("devlog", "[CadenceSection] init 1, section = " + s);
            }
            int sectionTotal = parseResult.length;
            int[] counts = new int[sectionTotal];
            for (int i = 0; i < sectionTotal; i++) {
                // Each zone runs from its boundary to the next one; the last zone gets -1 as its
                // upper bound in place of a next boundary.
                if (i < sectionTotal - 1) {
                    counts[i] = (int) WorkoutDao.countTrackPointsWithCadenceInRange(workout.getId(), parseResult[i], parseResult[i + 1]);
                } else {
                    counts[i] = (int) WorkoutDao.countTrackPointsWithCadenceInRange(workout.getId(), parseResult[i], -1);
                }
            }
            for (int c: counts) {
                Logger.info("devlog", "[CadenceSection] init 1, count = " + c);
            }
            int[] percents = new int[sectionTotal];
            // Percentages are shifted by one slot: slot 0 takes the last zone's count and slot i
            // takes zone i-1's. With countTotal 200 and counts [10, 50, 80, 40, 20], percents
            // become [10, 5, 25, 40, 20]; integer division truncates, so the sum can fall below
            // 100.
            for (int i = 0; i < sectionTotal; i++) {
                if (i == 0) {
                    percents[i] = counts[sectionTotal - 1] * 100 / countTotal;
                } else {
                    percents[i] = counts[i - 1] * 100 / countTotal;
                }
            }
            for (int p: percents) {
                Logger.info("devlog", "[CadenceSection] init 1, percent = " + p);
            }
            cadenceSection = new CadenceSegmentParser(parseResult, counts, percents);
        }
        return cadenceSection;
    }
}
