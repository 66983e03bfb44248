/*
 * TrackPoint holds one recorded workout sample: position, motion, sensor readings, per-step deltas
 * and running totals. It converts between three forms. The Parcel constructor and writeToParcel
 * must use the same field order. parseCursor fills fields from whichever named columns a Cursor
 * holds, and toContentValues writes the fields back under the same column names. The two static
 * getDurationEach helpers turn a pair of timestamps into a gap that is clamped by
 * DURATION_INTERVAL_THRESHOLD. Instances are plain mutable holders; the only shared state is the
 * public static threshold and column-list strings.
 */
package com.lorvodex.lib.core.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.lorvodex.lib.core.api.entity.ITrackPoint;
import com.lorvodex.lib.core.api.geo.IGeoPoint;
import com.lorvodex.lib.core.api.geo.SimpleGeoPoint;

public class TrackPoint extends BaseEntityImpl implements ITrackPoint {
    /**
     * Comma-separated column names that select a subset of columns. parseCursor skips any column
     * that is absent, so a row read with only these columns leaves the other fields at their
     * defaults.
     */
    private static String COLUMNS_FOR_CHART = "ID,ALTITUDE,SPEED,CADENCE,HEART_RATE,POWER";
    /**
     * Selects just the position columns, ALTITUDE and POINT_TYPE. A TrackPoint parsed from such a
     * row has zero speed, time and sensor values.
     */
    private static String COLUMNS_FOR_MAP = "ID,LATITUDE,LONGITUDE,ALTITUDE,POINT_TYPE";
    /**
     * This is the only column list that is public, so code outside the class can select the ID,
     * TIME and POWER columns.
     */
    public static String COLUMNS_FOR_POWER = "ID,TIME,POWER";
    /**
     * Names the columns that hold the raw readings, the per-step deltas and the running totals. It
     * does not include SUM_CADENCE, SUM_WHEEL, SOURCE, FLAG, GRADE, ELEVATION or the GPS and CA
     * speed and altitude columns.
     */
    private static String COLUMNS_FOR_UPLOAD = "ACCURACY,ALTITUDE,BEARING,LATITUDE,LONGITUDE,SPEED,TIME, ID,WORKOUT_ID,CADENCE,WHEEL_RPM,HEART_RATE,PRESSURE,TEMPERATURE,POWER,POWER_EXT,DISTANCE_EACH,DURATION_EACH,POINT_TYPE,DISTANCE,DURATION,ELEVATION_GAIN,ELEVATION_LOSS,CALORIES,DURATION_MOVING,DURATION_PAUSING";
    /**
     * The largest gap that the getDurationEach helpers keep, in the units left after their
     * millisecond scaling. The field is public, static and not final, so a change made anywhere
     * affects every later call to either helper.
     */
    public static int DURATION_INTERVAL_THRESHOLD = 8;
    /**
     * Android uses this creator to rebuild instances from a Parcel, through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<TrackPoint> CREATOR = new Parcelable.Creator<TrackPoint>() {
        @Override
        public TrackPoint createFromParcel(Parcel parcel) {
            return new TrackPoint(parcel);
        }

        @Override
        public TrackPoint[] newArray(int size) {
            return new TrackPoint[size];
        }
    };
    private int cadence;
    private double calories;
    private long duration;
    private long durationMoving;
    private long durationPausing;
    private double elevationGain;
    private double elevationLoss;
    private int flag;
    private int heartRate;
    /**
     * Boxed so that it can be null until a workout is assigned. parseCursor and the Parcel
     * constructor can set it, but setWorkoutId only accepts a primitive and so cannot clear it.
     */
    private Long workoutId;
    private double latitude;
    private double longitude;
    private int pointType;
    private double power;
    private String powerExt;
    private double pressure;
    /**
     * Starts at 1, so new instances, and cursor rows that lack a SOURCE column, report source 1
     * instead of 0.
     */
    private int source = 1;
    private double speed;
    private int sumCadence;
    private int sumWheel;
    private double temperature;
    private double distance;
    private double elevation;
    /**
     * The gap to the previous point, in the same units that getDurationEach returns. This field is
     * only stored here; the static helpers compute a value but do not assign it.
     */
    private long durationEach;
    private double speedGps;
    private double speedCa;
    private double altitudeGps;
    private double altitudeCa;
    private double bearing;
    private long time;
    private int wheelRpm;
    private double grade;
    private double distanceEach;
    private double altitude;
    private double accuracy;

    public TrackPoint() {
    }

    /**
     * Returns the stored field as it is. The static overloads below compute a fresh gap and do not
     * read or update this value.
     */
    @Override
    public long getDurationEach() {
        return durationEach;
    }

    /**
     * Reads the fields in exactly the order that writeToParcel writes them. A field that is added,
     * removed or reordered in one method must change in the same way in the other, or every later
     * value is read into the wrong field.
     */
    protected TrackPoint(Parcel parcel) {
        // readValue pairs with writeValue for the boxed id, so a null id comes back as null rather
        // than failing.
        id = (Long) parcel.readValue(Long.class.getClassLoader());
        workoutId = (Long) parcel.readValue(Long.class.getClassLoader());
        latitude = parcel.readDouble();
        longitude = parcel.readDouble();
        altitude = parcel.readDouble();
        speed = parcel.readDouble();
        accuracy = parcel.readDouble();
        bearing = parcel.readDouble();
        time = parcel.readLong();
        cadence = parcel.readInt();
        heartRate = parcel.readInt();
        wheelRpm = parcel.readInt();
        sumCadence = parcel.readInt();
        sumWheel = parcel.readInt();
        source = parcel.readInt();
        flag = parcel.readInt();

        pressure = parcel.readDouble();
        temperature = parcel.readDouble();
        elevation = parcel.readDouble();
        grade = parcel.readDouble();
        power = parcel.readDouble();
        // readString matches writeString, so a null powerExt round-trips as null.
        powerExt = parcel.readString();
        distanceEach = parcel.readDouble();
        durationEach = parcel.readLong();
        pointType = parcel.readInt();
        speedGps = parcel.readDouble();
        speedCa = parcel.readDouble();
        altitudeGps = parcel.readDouble();
        altitudeCa = parcel.readDouble();
        distance = parcel.readDouble();
        duration = parcel.readLong();
        elevationGain = parcel.readDouble();
        elevationLoss = parcel.readDouble();
        calories = parcel.readDouble();
        durationMoving = parcel.readLong();
        durationPausing = parcel.readLong();
    }

    /**
     * Returns the gap from t1 to t2. When t1 has more than 10 decimal characters, both values are
     * treated as milliseconds and divided by 1000 first; only t1 decides this. Example:
     * t1=10000000000000 and t2=10000000005500 become 10000000000 and 10000000005, which gives 5.
     * Timestamps that are 9 apart give 0.
     */
    public static long getDurationEach(long t1, long t2) {
        if (String.valueOf(t1).length() > 10) {
            // Integer division drops the remainder, so a gap of 5500 ms counts as 5, and two
            // values within the same 1000 ms block can give 0.
            t2 = t2 / 1000;
            t1 = t1 / 1000;
        }
        long durationEachTemp = t2 - t1;
        long durationEach;
        // Gaps above the threshold, and negative gaps from points that are out of order, both
        // become 0. A gap of exactly 8 is kept.
        if (durationEachTemp > DURATION_INTERVAL_THRESHOLD || durationEachTemp < 0) {
            durationEach = 0;
        } else {
            durationEach = durationEachTemp;
        }
        return durationEach;
    }

    /**
     * Same clamped gap as the long overload, taken from the two points' times. Only before's time
     * decides the millisecond scaling. A null argument fails with a NullPointerException on field
     * or method access.
     */
    public static long getDurationEach(TrackPoint before, TrackPoint after) {
        long timeA;
        long timeB;
        if (String.valueOf(before.time).length() > 10) {
            timeA = after.getTime() / 1000;
            timeB = before.getTime() / 1000;
        } else {
            timeA = after.getTime();
            timeB = before.getTime();
        }
        // after minus before, so passing the points in the wrong order gives a negative delta,
        // which is then clamped to 0.
        long delt = timeA - timeB;
        long durationEach;
        if (delt > DURATION_INTERVAL_THRESHOLD || delt < 0) {
            durationEach = 0;
        } else {
            durationEach = delt;
        }
        return durationEach;
    }

    /**
     * Builds a point from the cursor's current row; the caller must position the cursor first,
     * because nothing here moves it. Each column is looked up by name, and a negative index means
     * the column is absent, so that field keeps its default. This lets partial selections such as
     * the COLUMNS_FOR_* lists be parsed with the same method.
     */
    public static TrackPoint parseCursor(Cursor cursor) {
        TrackPoint entity = new TrackPoint();
        int columnIndex = BaseEntityImpl.getColumnIndex(cursor, "ID");
        if (columnIndex >= 0) {
            entity.id = cursor.getLong(columnIndex);
        }
        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "WORKOUT_ID");
        if (columnIndex >= 0) {
            // Autoboxes the primitive read, so once a WORKOUT_ID column is present workoutId is
            // non-null, even when it was null before parsing.
            entity.workoutId = cursor.getLong(columnIndex);
        }
        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "LATITUDE");
        if (columnIndex >= 0) {
            entity.latitude = cursor.getDouble(columnIndex);
        }
        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "LONGITUDE");
        if (columnIndex >= 0) {
            entity.longitude = cursor.getDouble(columnIndex);
        }
        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "ALTITUDE");
        if (columnIndex >= 0) {
            entity.altitude = cursor.getDouble(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "SPEED");
        if (columnIndex >= 0) {
            entity.speed = cursor.getDouble(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "ACCURACY");
        if (columnIndex >= 0) {
            entity.accuracy = cursor.getDouble(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "BEARING");
        if (columnIndex >= 0) {
            entity.bearing = cursor.getDouble(columnIndex);
        }


        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "TIME");
        if (columnIndex >= 0) {
            entity.time = cursor.getLong(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "CADENCE");
        if (columnIndex >= 0) {
            entity.cadence = cursor.getInt(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "HEART_RATE");
        if (columnIndex >= 0) {
            entity.heartRate = cursor.getInt(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "WHEEL_RPM");
        if (columnIndex >= 0) {
            entity.wheelRpm = cursor.getInt(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "SUM_CADENCE");
        if (columnIndex >= 0) {
            entity.sumCadence = cursor.getInt(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "SUM_WHEEL");
        if (columnIndex >= 0) {
            entity.sumWheel = cursor.getInt(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "SOURCE");
        if (columnIndex >= 0) {
            // Overrides the default of 1 only when the row has a SOURCE column.
            entity.source = cursor.getInt(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "FLAG");
        if (columnIndex >= 0) {
            entity.flag = cursor.getInt(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "PRESSURE");
        if (columnIndex >= 0) {
            entity.pressure = cursor.getDouble(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "TEMPERATURE");
        if (columnIndex >= 0) {
            entity.temperature = cursor.getDouble(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "ELEVATION");
        if (columnIndex >= 0) {
            entity.elevation = cursor.getDouble(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "GRADE");
        if (columnIndex >= 0) {
            entity.grade = cursor.getDouble(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "POWER");
        if (columnIndex >= 0) {
            entity.power = cursor.getDouble(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "POWER_EXT");
        if (columnIndex >= 0) {
            // Unlike the numeric fields, this one can end up null from getString.
            entity.powerExt = cursor.getString(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "DISTANCE_EACH");
        if (columnIndex >= 0) {
            entity.distanceEach = cursor.getDouble(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "DURATION_EACH");
        if (columnIndex >= 0) {
            // Copies the stored gap as it is; the static helpers do not recompute it during
            // parsing.
            entity.durationEach = cursor.getLong(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "POINT_TYPE");
        if (columnIndex >= 0) {
            entity.pointType = cursor.getInt(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "SPEED_GPS");
        if (columnIndex >= 0) {
            entity.speedGps = cursor.getDouble(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "SPEED_CA");
        if (columnIndex >= 0) {
            entity.speedCa = cursor.getDouble(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "ALTITUDE_GPS");
        if (columnIndex >= 0) {
            entity.altitudeGps = cursor.getDouble(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "ALTITUDE_CA");
        if (columnIndex >= 0) {
            entity.altitudeCa = cursor.getDouble(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "DISTANCE");
        if (columnIndex >= 0) {
            entity.distance = cursor.getDouble(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "DURATION");
        if (columnIndex >= 0) {
            entity.duration = cursor.getLong(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "ELEVATION_GAIN");
        if (columnIndex >= 0) {
            entity.elevationGain = cursor.getDouble(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "ELEVATION_LOSS");
        if (columnIndex >= 0) {
            entity.elevationLoss = cursor.getDouble(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "CALORIES");
        if (columnIndex >= 0) {
            entity.calories = cursor.getDouble(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "DURATION_MOVING");
        if (columnIndex >= 0) {
            entity.durationMoving = cursor.getLong(columnIndex);
        }

        columnIndex = BaseEntityImpl.getColumnIndex(cursor, "DURATION_PAUSING");
        if (columnIndex >= 0) {
            entity.durationPausing = cursor.getLong(columnIndex);
        }

        return entity;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here defines the parcel layout that the Parcel constructor reads back.
        // writeValue keeps a null id intact, which writeLong could not do.
        dest.writeValue(id);
        // Writes the boxed workoutId as a value, so a null workoutId is kept as null.
        dest.writeValue(workoutId);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
        dest.writeDouble(speed);
        dest.writeDouble(accuracy);
        dest.writeDouble(bearing);
        dest.writeLong(time);
        dest.writeInt(cadence);
        dest.writeInt(heartRate);
        dest.writeInt(wheelRpm);
        dest.writeInt(sumCadence);
        dest.writeInt(sumWheel);
        dest.writeInt(source);
        dest.writeInt(flag);

        dest.writeDouble(pressure);
        dest.writeDouble(temperature);
        dest.writeDouble(elevation);
        dest.writeDouble(grade);
        dest.writeDouble(power);
        // writeString accepts null, which matches the null powerExt that toContentValues skips.
        dest.writeString(powerExt);
        dest.writeDouble(distanceEach);
        dest.writeLong(durationEach);
        dest.writeInt(pointType);
        dest.writeDouble(speedGps);
        dest.writeDouble(speedCa);
        dest.writeDouble(altitudeGps);
        dest.writeDouble(altitudeCa);
        dest.writeDouble(distance);
        dest.writeLong(duration);
        dest.writeDouble(elevationGain);
        dest.writeDouble(elevationLoss);
        dest.writeDouble(calories);
        dest.writeLong(durationMoving);
        dest.writeLong(durationPausing);
    }


    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    public double getAccuracy() {
        return this.accuracy;
    }

    @Override
    public double getAltitude() {
        return this.altitude;
    }

    @Override
    public double getAltitudeCa() {
        return this.altitudeCa;
    }

    public double getAltitudeGps() {
        return this.altitudeGps;
    }

    @Override
    public double getBearing() {
        return this.bearing;
    }

    @Override
    public int getCadence() {
        return this.cadence;
    }

    @Override
    public double getCalories() {
        return this.calories;
    }

    @Override
    public double getDistance() {
        return this.distance;
    }

    @Override
    public double getDistanceEach() {
        return this.distanceEach;
    }

    @Override
    public long getDuration() {
        return this.duration;
    }

    @Override
    public long getDurationMoving() {
        return this.durationMoving;
    }

    @Override
    public long getDurationPausing() {
        return this.durationPausing;
    }

    @Override
    public double getElevation() {
        return this.elevation;
    }

    @Override
    public double getElevationGain() {
        return this.elevationGain;
    }

    @Override
    public double getElevationLoss() {
        return this.elevationLoss;
    }

    public int getFlag() {
        return this.flag;
    }

    @Override
    public double getGrade() {
        return this.grade;
    }

    @Override
    public int getHeartRate() {
        return this.heartRate;
    }

    @Override
    public double getLatitude() {
        return this.latitude;
    }

    @Override
    public double getLongitude() {
        return this.longitude;
    }

    /**
     * Builds a new SimpleGeoPoint from latitude and longitude on each call. Altitude is not
     * included, and later changes to this point do not reach an object that was already returned.
     */
    public IGeoPoint getPoint() {
        return new SimpleGeoPoint(this.latitude, this.longitude);
    }

    @Override
    public int getPointType() {
        return this.pointType;
    }

    @Override
    public double getPower() {
        return this.power;
    }

    @Override
    public String getPowerExt() {
        return this.powerExt;
    }

    @Override
    public double getPressure() {
        return this.pressure;
    }

    /**
     * Returns 1 unless a setter, a SOURCE column or a parcel changed the value.
     */
    public int getSource() {
        return this.source;
    }

    @Override
    public double getSpeed() {
        return this.speed;
    }

    @Override
    public double getSpeedCa() {
        return this.speedCa;
    }

    @Override
    public double getSpeedGps() {
        return this.speedGps;
    }

    @Override
    public int getSumCadence() {
        return this.sumCadence;
    }

    @Override
    public int getSumWheel() {
        return this.sumWheel;
    }

    @Override
    public double getTemperature() {
        return this.temperature;
    }

    @Override
    public long getTime() {
        return this.time;
    }

    @Override
    public int getWheelRpm() {
        return this.wheelRpm;
    }

    /**
     * Can be null, unlike the primitive getters, so callers that unbox it must check first.
     */
    public Long getWorkoutId() {
        return this.workoutId;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setAltitudeCa(double altitudeCa) {
        this.altitudeCa = altitudeCa;
    }

    public void setAltitudeGps(double altitudeGps) {
        this.altitudeGps = altitudeGps;
    }

    public void setBearing(double bearing) {
        this.bearing = bearing;
    }

    public void setCadence(int cadence) {
        this.cadence = cadence;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDistanceEach(double distanceEach) {
        this.distanceEach = distanceEach;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDurationEach(long durationEach) {
        this.durationEach = durationEach;
    }

    public void setDurationMoving(long durationMoving) {
        this.durationMoving = durationMoving;
    }

    public void setDurationPausing(long durationPausing) {
        this.durationPausing = durationPausing;
    }

    public void setElevation(double elevation) {
        this.elevation = elevation;
    }

    public void setElevationGain(double elevationGain) {
        this.elevationGain = elevationGain;
    }

    public void setElevationLoss(double elevationLoss) {
        this.elevationLoss = elevationLoss;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setGrade(double grade) {
        this.grade = grade;
    }

    @Override
    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public void setPowerExt(String powerExt) {
        this.powerExt = powerExt;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setSpeedCa(double speedCa) {
        this.speedCa = speedCa;
    }

    public void setSpeedGps(double speedGps) {
        this.speedGps = speedGps;
    }

    public void setSumCadence(int sumCadence) {
        this.sumCadence = sumCadence;
    }

    public void setSumWheel(int sumWheel) {
        this.sumWheel = sumWheel;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    /**
     * Stores the raw value with no unit conversion. The getDurationEach helpers later infer
     * milliseconds from the digit count, so callers should keep one unit for all the points of a
     * track.
     */
    public void setTime(long timeTemp) {
        this.time = timeTemp;
    }

    public void setWheelRpm(int wheelRpm) {
        this.wheelRpm = wheelRpm;
    }

    /**
     * The primitive parameter is autoboxed, so this setter can assign a workout but never restore
     * null.
     */
    public void setWorkoutId(long workoutId) {
        this.workoutId = workoutId;
    }

    /**
     * Writes each field under the same column names that parseCursor reads, so a point written
     * here and read back with a full selection keeps its values. ID and WORKOUT_ID go in as their
     * boxed values.
     */
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put("ID", this.id);
        cv.put("WORKOUT_ID", this.workoutId);
        cv.put("LATITUDE", Double.valueOf(latitude));
        cv.put("LONGITUDE", Double.valueOf(longitude));
        cv.put("ALTITUDE", Double.valueOf(altitude));
        cv.put("SPEED", Double.valueOf(speed));
        cv.put("ACCURACY", Double.valueOf(accuracy));
        cv.put("BEARING", Double.valueOf(bearing));
        cv.put("TIME", Long.valueOf(time));
        cv.put("CADENCE", Integer.valueOf(cadence));
        cv.put("HEART_RATE", Integer.valueOf(heartRate));
        cv.put("WHEEL_RPM", Integer.valueOf(wheelRpm));
        cv.put("SUM_CADENCE", Integer.valueOf(sumCadence));
        cv.put("SUM_WHEEL", Integer.valueOf(sumWheel));
        cv.put("SOURCE", Integer.valueOf(source));
        cv.put("FLAG", Integer.valueOf(flag));

        cv.put("PRESSURE", Double.valueOf(pressure));
        cv.put("TEMPERATURE", Double.valueOf(temperature));
        cv.put("ELEVATION", Double.valueOf(elevation));
        cv.put("GRADE", Double.valueOf(grade));
        cv.put("POWER", Double.valueOf(power));
        // POWER_EXT is left out when null. For an update, ContentValues then leaves the stored
        // column as it is, and for an insert the column gets its database default.
        if (powerExt != null) {
            cv.put("POWER_EXT", powerExt);
        }
        cv.put("DISTANCE_EACH", Double.valueOf(distanceEach));
        // Stores the stored per-point gap, not a value recomputed from TIME.
        cv.put("DURATION_EACH", Long.valueOf(durationEach));
        cv.put("POINT_TYPE", Integer.valueOf(pointType));
        cv.put("SPEED_GPS", Double.valueOf(speedGps));
        cv.put("SPEED_CA", Double.valueOf(speedCa));
        cv.put("ALTITUDE_GPS", Double.valueOf(altitudeGps));
        cv.put("ALTITUDE_CA", Double.valueOf(altitudeCa));
        cv.put("DISTANCE", Double.valueOf(distance));
        cv.put("DURATION", Long.valueOf(duration));
        cv.put("ELEVATION_GAIN", Double.valueOf(elevationGain));
        cv.put("ELEVATION_LOSS", Double.valueOf(elevationLoss));
        cv.put("CALORIES", Double.valueOf(calories));
        cv.put("DURATION_MOVING", Long.valueOf(durationMoving));
        cv.put("DURATION_PAUSING", Long.valueOf(durationPausing));
        return cv;
    }
}
