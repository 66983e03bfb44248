/*
 * Summary entity for one workout. It holds local and server identity, sport type, title, start and
 * end times and totals for distance, calories and duration. It also holds heart-rate, cadence,
 * power and temperature statistics, distance split by flat, climbing and descending ground,
 * elevation and grade ranges, and upload status. Only FTP and distance can be set through it.
 */
package com.lorvodex.lib.core.api.entity;

public interface IWorkout extends IBaseEntity {

    /**
     * A boxed Long, unlike getServerId, so the local id can be null.
     */
    Long getId();

    long getServerId();

    String getUuid();

    int getSport();

    int getSubSport();

    String getTitle();

    String getDescription();

    long getStartTime();

    long getEndTime();

    long getDuration();

    double getDistance();

    int getCalorie();

    int getAvgHeartRate();

    int getMaxHeartRate();

    int getMaxHeartRateZones();

    int getAvgCadence();

    int getMaxCadence();

    double getMaxSpeed();

    int getLocSource();

    int getHeartSource();

    int getCadenceSource();

    String getThumbnail();

    double getPowerNP();

    int getPowerSource();

    double getPowerIF();

    double getPowerTSS();

    double getPowerVI();

    double getFlatDistance();

    double getUpDistance();

    double getDownDistance();

    float getElevationGain();

    float getElevationLoss();

    int getUploadStatus();

    int getMinGrade();

    int getMaxGrade();

    String getSegmentHr();

    String getSegmentCa();

    String getSegmentPw();

    double getAvgPower();

    double getMaxPower();

    double getPowerFTP();

    double getAvgTemperature();

    double getMaxTemperature();

    /**
     * Together with setDistance, the only mutators this interface declares.
     */
    void setPowerFTP(double ftp);

    void setDistance(double distance);
}
