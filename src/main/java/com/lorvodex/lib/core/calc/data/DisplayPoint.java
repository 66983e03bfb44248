/*
 * Holds one snapshot of workout values for display and carries it between components as a
 * Parcelable. loadWorkout is the entry point. It wipes every field with clear, fills the live
 * fields from a TrackRecord through loadTrackData, copies the totals from a Workout, and may then
 * zero currentDistance for some work statuses. Fields that no source sets stay null, so readers
 * must expect null for most boxed values. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, or values land in the wrong fields on the receiving side.
 */
package com.lorvodex.lib.core.calc.data;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.lorvodex.lib.core.entity.Workout;

import profile.LocationSample;

import app.track.GpsFix;
import app.track.HeartRateData;
import app.track.SensorData;
import app.track.TrackRecord;

public class DisplayPoint implements LocationSample, Parcelable {
    /**
     * workoutId, trackDistance, workStatus, sport and pace are written first with fixed-width
     * writers and carry no null marker. Every other field goes through writeValue, which records
     * null as well as values.
     */
    private long workoutId;
    private int workStatus;
    private int sport;
    private float trackDistance;
    private Location location;
    private Double distance;
    private Double currentDistance;
    private Double avgSpeed;
    private Double maxSpeed;
    private Double maxPace;
    private Long duration;
    private Long startTime;
    private Long endTime;
    private Double lapDistance;
    private Double lapTime;
    private Double lapSpeed;
    private Float grade;
    private Float elevationGain;
    private Float minElevation;
    private Float maxElevation;
    private Float avgAltitude;
    private Float ascentRate;
    private Float descentRate;
    private Integer heartRate;
    private Integer avgCadence;
    private Integer maxCadence;
    private Integer steps;
    private Integer avgHeartRate;
    private Integer maxHeartRate;
    private Float lapPace;
    private Float lapMaxSpeed;
    private Float temperature;
    private Float lapAvgPace;
    private Float lapAvgSpeed;
    private Float lapCadence;
    private Float lapHeartRate;
    private Float lapPower;
    private Float lapStrideLength;
    private Float lapAscent;
    private Float lapDescent;
    private Float power;
    private Float lapGrade;
    private Float lapElevation;
    private Integer calorie;
    private Integer heartRateZone;
    private Float lapCalorie;
    private Integer lapSteps;
    /**
     * This field is boxed, but writeToParcel writes it with writeFloat, which unboxes it. It must
     * therefore hold a non-null value whenever the object is parcelled. Both this initializer and
     * clear set it to 0f.
     */
    private Float pace = 0f;
    /**
     * Resets the current distance for workout states in which it is not valid.
     */
    private void clearInvalidDistance(TrackRecord trackRecord, Workout workout) {
        // currentDistance is zeroed for status 18, 32 or 0 whatever the record holds. For status
        // 16 it is zeroed only when a record is present and reports no sensors, so a null record
        // with status 16 keeps the value.
        if ((workout.getWorkStatus() == 16
                && (trackRecord != null && !trackRecord.hasSensors()))
                || workout.getWorkStatus() == 18
                || workout.getWorkStatus() == 32
                || workout.getWorkStatus() == 0) {
            currentDistance = Double.valueOf(0);
        }
    }
    public Integer getCalorie() {
        return calorie;
    }
    public Double getDistance() {
        return distance;
    }
    public Long getDuration() {
        return duration;
    }
    public Float getElevationGain() {
        return elevationGain;
    }
    public Double getMaxSpeed() {
        return maxSpeed;
    }
    public Integer getWorkStatus() {
        return workStatus;
    }
    /**
     * Returns every field to its start state: primitives to 0, pace to 0f and all other fields to
     * null. loadWorkout depends on this so that nothing from an earlier load survives into the
     * next snapshot.
     */
    public void clear() {
        workoutId = 0;
        workStatus = 0;
        sport = 0;
        trackDistance = 0;
        pace = 0f;
        location = null;
        distance = null;
        currentDistance = null;
        avgSpeed = null;
        maxSpeed = null;
        maxPace = null;
        duration = null;
        startTime = null;
        endTime = null;
        lapDistance = null;
        lapTime = null;
        lapSpeed = null;
        grade = null;
        elevationGain = null;
        minElevation = null;
        maxElevation = null;
        avgAltitude = null;
        ascentRate = null;
        descentRate = null;
        heartRate = null;
        avgCadence = null;
        maxCadence = null;
        steps = null;
        avgHeartRate = null;
        maxHeartRate = null;
        lapPace = null;
        lapMaxSpeed = null;
        temperature = null;
        lapAvgPace = null;
        lapAvgSpeed = null;
        lapCadence = null;
        lapHeartRate = null;
        lapPower = null;
        lapStrideLength = null;
        lapAscent = null;
        lapDescent = null;
        power = null;
        lapGrade = null;
        lapElevation = null;
        calorie = null;
        heartRateZone = null;
        lapCalorie = null;
        lapSteps = null;
    }
    public void setAvgSpeed(Double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }
    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }
    public void setCalorie(Integer calorie) {
        this.calorie = calorie;
    }
    /**
     * A null record leaves every field untouched. Otherwise the method only assigns and never
     * clears, so a field whose source block is missing keeps whatever it held before the call.
     */
    public void loadTrackData(TrackRecord trackRecord) {
        if (trackRecord == null) {
            return;
        }
        // When wheel data is flagged, currentDistance comes from the sensor block's getSpeedCa;
        // otherwise it comes from the record's own getSpeed. This branch calls getSensors without
        // a null check, so it assumes that hasWheelData being true means a sensor block is
        // present.
        if (trackRecord.hasWheelData()) {
            currentDistance = trackRecord.getSensors().getSpeedCa();
        } else {
            currentDistance = trackRecord.getSpeed();
        }
        // lapDistance takes the GPS distance only when both power and GPS are flagged. In every
        // other case it takes the record's altitude.
        if (trackRecord.hasPower() && trackRecord.hasGps()) {
            lapDistance = trackRecord.getGps().getDistance();
        } else {
            lapDistance = trackRecord.getAltitude();
        }
        temperature = trackRecord.getPower();
        heartRateZone = trackRecord.getSampleType();
        // The GPS, sensor and heart-rate blocks are each optional, and each is copied only when
        // non-null. A record with no heart-rate block, for example, leaves steps as it was.
        GpsFix gpsFix = trackRecord.getGps();
        if (gpsFix != null) {
            trackDistance = gpsFix.getAccuracy();
            location = trackRecord.getGps().getLocation();
        }
        SensorData sensorData = trackRecord.getSensors();
        if (sensorData != null) {
            heartRate = sensorData.getCadence();
            power = sensorData.getTemperature();
            pace = sensorData.getPressure();
        }
        HeartRateData heartRateData = trackRecord.getHeartRateData();
        if (heartRateData != null) {
            steps = heartRateData.getHeartRate();
        }
    }
    /**
     * Order matters here. clear runs first so no earlier values survive, then the track data is
     * loaded, then clearInvalidDistance runs so the status check can override the currentDistance
     * the record just supplied.
     */
    public void loadWorkout(TrackRecord trackRecord, Workout workout) {
        clear();
        loadTrackData(trackRecord);
        if (workout != null) {
            clearInvalidDistance(trackRecord, workout);
            // The fields copied from the workout do not overlap those set from the record, so the
            // two sources never overwrite each other.
            distance = workout.getDistance();
            duration = workout.getDuration();
            avgSpeed = workout.getAvgSpeed();
            maxSpeed = workout.getMaxSpeed();
            elevationGain = workout.getElevationGain();
            grade = workout.getGrade();
            calorie = workout.getCalorie();
            avgCadence = workout.getAvgCadence();
            maxCadence = workout.getMaxCadence();
            avgHeartRate = workout.getAvgHeartRate();
            maxHeartRate = workout.getMaxHeartRate();
            workoutId = workout.getId();
            workStatus = workout.getWorkStatus();
            sport = workout.getSport();
        } else {
            // Without a workout, workoutId stays 0 from clear, workStatus is 0 and sport falls
            // back to 2. currentDistance is not zeroed on this path, although status 0 would zero
            // it on the workout path.
            workStatus = 0;
            sport = 2;
        }
    }
    public void setDistance(Double distance) {
        this.distance = distance;
    }
    public void setDuration(Long duration) {
        this.duration = duration;
    }
    public void setElevationGain(Float elevationGain) {
        this.elevationGain = elevationGain;
    }
    public void setGrade(Float grade) {
        this.grade = grade;
    }
    public void setMaxSpeed(Double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }
    public void setCurrentDistance(Double currentDistance) {
        this.currentDistance = currentDistance;
    }
    public DisplayPoint() {
    }
    /**
     * createFromParcel delegates to the Parcel constructor, and newArray supplies typed arrays of
     * the given size.
     */
    public static final Creator<DisplayPoint> CREATOR = new Creator<DisplayPoint>() {
        @Override
        public DisplayPoint createFromParcel(Parcel in) {
            return new DisplayPoint(in);
        }

        @Override
        public DisplayPoint[] newArray(int size) {
            return new DisplayPoint[size];
        }
    };
    /**
     * Reads fields in exactly the order writeToParcel writes them: the five primitives first, then
     * location, then the boxed fields through readValue. Adding or moving a field means changing
     * both methods together. readValue returns null where null was written, and the casts pass
     * that null through.
     */
    protected DisplayPoint(Parcel in) {
        workoutId = in.readLong();
        trackDistance = in.readFloat();
        pace = in.readFloat();
        workStatus = in.readInt();
        sport = in.readInt();
        // readParcelable with Location's class loader restores either the Location or null,
        // matching writeParcelable on the writing side.
        location = in.readParcelable(Location.class.getClassLoader());
        distance = (Double) in.readValue(Double.class.getClassLoader());
        currentDistance = (Double) in.readValue(Double.class.getClassLoader());
        avgSpeed = (Double) in.readValue(Double.class.getClassLoader());
        maxSpeed = (Double) in.readValue(Double.class.getClassLoader());
        maxPace = (Double) in.readValue(Double.class.getClassLoader());
        duration = (Long) in.readValue(Long.class.getClassLoader());
        startTime = (Long) in.readValue(Long.class.getClassLoader());
        endTime = (Long) in.readValue(Long.class.getClassLoader());
        lapDistance = (Double) in.readValue(Double.class.getClassLoader());
        lapTime = (Double) in.readValue(Double.class.getClassLoader());
        lapSpeed = (Double) in.readValue(Double.class.getClassLoader());
        grade = (Float) in.readValue(Float.class.getClassLoader());
        elevationGain = (Float) in.readValue(Float.class.getClassLoader());
        minElevation = (Float) in.readValue(Float.class.getClassLoader());
        maxElevation = (Float) in.readValue(Float.class.getClassLoader());
        avgAltitude = (Float) in.readValue(Float.class.getClassLoader());
        ascentRate = (Float) in.readValue(Float.class.getClassLoader());
        descentRate = (Float) in.readValue(Float.class.getClassLoader());
        heartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        avgCadence = (Integer) in.readValue(Integer.class.getClassLoader());
        maxCadence = (Integer) in.readValue(Integer.class.getClassLoader());
        steps = (Integer) in.readValue(Integer.class.getClassLoader());
        avgHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        maxHeartRate = (Integer) in.readValue(Integer.class.getClassLoader());
        lapPace = (Float) in.readValue(Float.class.getClassLoader());
        lapMaxSpeed = (Float) in.readValue(Float.class.getClassLoader());
        temperature = (Float) in.readValue(Float.class.getClassLoader());
        lapAvgPace = (Float) in.readValue(Float.class.getClassLoader());
        lapAvgSpeed = (Float) in.readValue(Float.class.getClassLoader());
        lapCadence = (Float) in.readValue(Float.class.getClassLoader());
        lapHeartRate = (Float) in.readValue(Float.class.getClassLoader());
        lapPower = (Float) in.readValue(Float.class.getClassLoader());
        lapStrideLength = (Float) in.readValue(Float.class.getClassLoader());
        lapAscent = (Float) in.readValue(Float.class.getClassLoader());
        lapDescent = (Float) in.readValue(Float.class.getClassLoader());
        power = (Float) in.readValue(Float.class.getClassLoader());
        lapGrade = (Float) in.readValue(Float.class.getClassLoader());
        lapElevation = (Float) in.readValue(Float.class.getClassLoader());
        calorie = (Integer) in.readValue(Integer.class.getClassLoader());
        heartRateZone = (Integer) in.readValue(Integer.class.getClassLoader());
        lapCalorie = (Float) in.readValue(Float.class.getClassLoader());
        lapSteps = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // None of the written values is a file descriptor, so no special content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(workoutId);
        dest.writeFloat(trackDistance);
        dest.writeFloat(pace);
        dest.writeInt(workStatus);
        dest.writeInt(sport);
        dest.writeParcelable(location, flags);
        // writeValue tags each boxed field with its type, including null, so an empty field comes
        // back as null rather than 0 after the round trip.
        dest.writeValue(distance);
        dest.writeValue(currentDistance);
        dest.writeValue(this.avgSpeed);
        dest.writeValue(maxSpeed);
        dest.writeValue(maxPace);
        dest.writeValue(duration);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        dest.writeValue(lapDistance);
        dest.writeValue(lapTime);
        dest.writeValue(lapSpeed);
        dest.writeValue(grade);
        dest.writeValue(elevationGain);
        dest.writeValue(minElevation);
        dest.writeValue(maxElevation);
        dest.writeValue(avgAltitude);
        dest.writeValue(ascentRate);
        dest.writeValue(descentRate);
        dest.writeValue(heartRate);
        dest.writeValue(avgCadence);
        dest.writeValue(maxCadence);
        dest.writeValue(steps);
        dest.writeValue(avgHeartRate);
        dest.writeValue(maxHeartRate);
        dest.writeValue(lapPace);
        dest.writeValue(lapMaxSpeed);
        dest.writeValue(temperature);
        dest.writeValue(lapAvgPace);
        dest.writeValue(lapAvgSpeed);
        dest.writeValue(lapCadence);
        dest.writeValue(lapHeartRate);
        dest.writeValue(lapPower);
        dest.writeValue(lapStrideLength);
        dest.writeValue(lapAscent);
        dest.writeValue(lapDescent);
        dest.writeValue(power);
        dest.writeValue(lapGrade);
        dest.writeValue(lapElevation);
        dest.writeValue(calorie);
        dest.writeValue(heartRateZone);
        dest.writeValue(lapCalorie);
        dest.writeValue(lapSteps);
    }
}
