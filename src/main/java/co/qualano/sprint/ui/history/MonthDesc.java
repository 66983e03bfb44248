/*
 * Holds one month's label, its workouts and running distance and duration totals; addDistance and
 * addDuration add to a total and return the new sum. A null workout list is replaced with an empty
 * immutable list.
 */
package co.qualano.sprint.ui.history;

import com.lorvodex.lib.core.entity.Workout;

import java.util.Collections;
import java.util.List;

public class MonthDesc {
    public final String month;
    public final List<Workout> itemDataSet;
    double distance;
    long duration;

    public MonthDesc(String month, double distance, long duration, List<Workout> itemDataSet) {
        this.month = month;
        this.distance = distance;
        this.duration = duration;
        this.itemDataSet = itemDataSet == null ? Collections.emptyList() : itemDataSet;
    }

    public double addDistance(double distance) {
        return this.distance += distance;
    }

    public long addDuration(long duration) {
        return this.duration += duration;
    }
}
