/*
 * Builds heart-rate zones from a threshold. calculate copies timing and the id from the workout
 * when one is given and stamps update and userid. It then fills zones with maxZoneNumber
 * consecutive bands, each one tenth of the threshold wide, starting at half of it.
 */
package com.lorvodex.lib.chart.beans;

import androidx.annotation.Nullable;

import com.lorvodex.lib.core.api.entity.IWorkout;

import java.util.ArrayList;

public class HeartRateZoneData extends ZoneData {
    public HeartRateZoneData(int maxZoneNumber) {
        super(maxZoneNumber);
    }

    /**
     * zoneThresholdValue must parse as an int, or Integer.parseInt throws NumberFormatException. A
     * null workout leaves the time fields as they were, so isDataValid may still fail afterwards.
     */
    public HeartRateZoneData calculate(Long userid, @Nullable IWorkout workout, String zoneThresholdValue) {
        this.type = ZoneData.TYPE_HEARTRATE;
        if (workout != null) {
            this.startTime = workout.getStartTime();
            this.endTime = workout.getEndTime();
            this.duration = workout.getDuration();
            this.workoutId = workout.getId();
        }
        this.update = Long.valueOf(System.currentTimeMillis());
        this.userid = userid;
        this.zoneThresholdValue = zoneThresholdValue;
        this.zones = new ArrayList<ZonesBean>();
        // zone bounds in tenths of the threshold, starting at 50%
        long lowerTenths = 5;
        int i = 0;
        while (i < this.maxZoneNumber) {
            ArrayList<ZonesBean> zoneList = this.zones;
            int nextIndex = i + 1;
            long upperTenths = lowerTenths + 1;
            Long now = Long.valueOf(System.currentTimeMillis());
            // The int cast truncates both bounds toward zero. With threshold 180, zone 0 spans min
            // 90 to max 108 and zone 4 spans 162 to 180; each bean's third argument receives the
            // current time.
            zoneList.add(i, new ZonesBean(Integer.valueOf((int) (Integer.parseInt(zoneThresholdValue) * (upperTenths / 10.0f))), Integer.valueOf((int) (Integer.parseInt(zoneThresholdValue) * (lowerTenths / 10.0f))), now));
            lowerTenths = upperTenths;
            i = nextIndex;
        }
        return this;
    }
}
