package com.lorvodex.lib.core.api.entity;

/**
 * A pace point of a workout: the position, time and distance at which a kilometer split was reached.
 */
public interface IPacePoint extends IBaseEntity {

    double getAltitude();

    double getDistance();

    long getDuration();

    double getLatitude();

    double getLongitude();

    double getMaxSpeed();

    int getPaceIndex();

    int getSport();

    long getTimestamp();

    int getType();

    String getWorkoutUuid();

    void setAltitude(double altitude);

    void setDistance(double distance);

    void setDuration(long duration);

    void setLatitude(double latitude);

    void setLongitude(double longitude);

    void setMaxSpeed(double maxSpeed);

    void setPaceIndex(int paceIndex);

    void setSport(int sport);

    void setTimestamp(long timestamp);

    void setType(int type);

    void setWorkoutUuid(String workoutUuid);
}
