/*
 * Builds power zones from a threshold. calculate records workout timing and the id when a workout
 * is given. It then sets each zone's min and max as percents of the threshold, taken from
 * consecutive entries of the percents table.
 */
package com.lorvodex.lib.chart.beans;

import androidx.annotation.Nullable;

import com.lorvodex.lib.core.api.entity.IWorkout;

import java.util.ArrayList;

public class PowerZoneData extends ZoneData {
    private int[] percents;

    public PowerZoneData(int maxZoneNumber) {
        super(maxZoneNumber);
        // Entry i is zone i's lower bound and entry i+1 its upper bound, so maxZoneNumber above 7
        // reaches index 7 and throws ArrayIndexOutOfBoundsException.
        this.percents = new int[]{0, 55, 75, 87, 94, 105, 120};
    }

    public PowerZoneData calculate(Long userid, @Nullable IWorkout workout, String zoneThresholdValue) {
        this.type = "power";
        if (workout != null) {
            this.startTime = workout.getStartTime();
            this.endTime = workout.getEndTime();
            this.workoutId = workout.getId();
            this.duration = workout.getDuration();
        }
        this.update = Long.valueOf(System.currentTimeMillis());
        this.userid = userid;
        this.zoneThresholdValue = zoneThresholdValue;
        this.zones = new ArrayList<ZonesBean>();
        // Integer division truncates. With threshold 200 and 7 zones the mins are 0, 110, 150,
        // 174, 188, 210 and 240, each max is the next zone's min, and the last max is 9999.
        for (int i = 0; i < this.maxZoneNumber; i++) {
            int lastIndex = this.maxZoneNumber - 1;
            // the top zone is open-ended
            this.zones.add(i, new ZonesBean(Integer.valueOf(i == lastIndex ? 9999 : (Integer.parseInt(zoneThresholdValue) * this.percents[i + 1]) / 100), Integer.valueOf((Integer.parseInt(zoneThresholdValue) * this.percents[i]) / 100), Long.valueOf(System.currentTimeMillis())));
        }
        return this;
    }
}
