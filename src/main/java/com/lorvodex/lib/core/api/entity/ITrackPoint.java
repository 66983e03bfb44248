/*
 * Read-only view of one recorded track point. It carries position and altitude from
 * AltitudeCoordinate, plus time, distance, speed, cadence, heart rate, power, grade, elevation and
 * temperature readings. Several values come both as running totals and as the change from the
 * previous point, for example distance and distanceEach.
 */
package com.lorvodex.lib.core.api.entity;

import com.lorvodex.lib.core.api.geo.AltitudeCoordinate;

public interface ITrackPoint extends IBaseEntity, AltitudeCoordinate {

    int getPointType();

    /**
     * Redeclares the AltitudeCoordinate method, so one implementation serves both interfaces.
     */
    double getAltitude();

    double getAltitudeCa();

    double getBearing();

    int getCadence();

    double getCalories();

    double getDistance();

    double getDistanceEach();

    long getDuration();

    long getDurationEach();

    long getDurationMoving();

    long getDurationPausing();

    double getElevation();

    double getElevationGain();

    double getElevationLoss();

    double getGrade();

    int getHeartRate();

    double getLatitude();

    double getLongitude();

    double getPower();

    String getPowerExt();

    double getPressure();

    double getSpeed();

    double getSpeedCa();

    double getSpeedGps();

    int getSumCadence();

    int getSumWheel();

    double getTemperature();

    long getTime();

    int getWheelRpm();

    /**
     * Heart rate is the only value this interface allows to be written.
     */
    void setHeartRate(int hr);
}
