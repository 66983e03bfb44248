/*
 * Holds one pace point of a workout and converts it between the object and three other forms: a
 * PACE_POINT row (parseCursor, toContentValues), a JSON object (the JSON constructors, toJson) and
 * a Parcel (CREATOR, writeToParcel). The point belongs to its workout by UUID, not by numeric id.
 * The forms carry different field sets: the row carries both id and workoutUuid, JSON carries
 * neither, and the parcel carries workoutUuid but not id.
 */
package com.lorvodex.lib.core.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.JsonUtil;

import com.lorvodex.lib.core.api.entity.IPacePoint;
import com.lorvodex.lib.core.api.entity.IWorkout;

import org.json.JSONException;
import org.json.JSONObject;

import util.DecimalRounding;

/**
 * type is a plain int; the TYPE_* constants are its documented values, and nothing in this class
 * checks that a parsed or stored value is one of them.
 */
public class PacePoint extends BaseEntityImpl implements IPacePoint {

    /**
     * 匀速点类型常量。
     * 0 表示不是匀速点。
     */
    public static final int TYPE_NONE = 0;

    /**
     * 匀速点类型常量。
     * 1 表示当前点属于每公里点。
     */
    public static final int TYPE_EACH_KM = 1;

    /**
     * 匀速点类型常量。
     * 2 表示当前点属于半马点。
     */
    public static final int TYPE_HALF_MARATHON = 2;

    /**
     * 匀速点类型常量。
     * 3 表示当前点属于全马点。
     */
    public static final int TYPE_FULL_MARATHON = 3;

    /**
     * 匀速点类型常量。
     * 4 表示最后一个不足整公里的点。
     */
    public static final int TYPE_LAST_ODD = 4;

    /**
     * Half of DISTANCE_FULL_MARATHON: 42195 / 2 = 21097.5, in the same unit as DISTANCE_1_KM,
     * where 1000 makes one kilometre, so metres.
     */
    public static final float DISTANCE_HALF_MARATHON = 21097.5f;

    public static final float DISTANCE_FULL_MARATHON = 42195f;

    public static final int DISTANCE_1_KM = 1000;

    /**
     * Rebuilds a point through the Parcel constructor, which reads only what writeToParcel wrote,
     * so the copy's id stays null.
     */
    public static final Parcelable.Creator<PacePoint> CREATOR = new Parcelable.Creator<PacePoint>() {

        @Override
        public PacePoint createFromParcel(Parcel source) {
            return new PacePoint(source);
        }

        @Override
        public PacePoint[] newArray(int size) {
            return new PacePoint[size];
        }
    };

    /**
     * Fills the NOT NULL WORKOUT_UUID column, so it must be set before inserting toContentValues;
     * the one-argument JSON constructor leaves it null, the two-argument one copies it from the
     * workout.
     */
    private String workoutUuid;

    /**
     * @see #getPaceIndex()
     */
    private int paceIndex;

    /**
     * @see #getSport()
     */
    private int sport;

    /**
     * @see #getType()
     */
    private int type;

    /**
     * @see #getLatitude()
     */
    private double latitude;

    /**
     * @see #getLongitude()
     */
    private double longitude;

    /**
     * @see #getAltitude()
     */
    private double altitude;

    /**
     * @see #getTimestamp()
     */
    private long timestamp;

    /**
     * @see #getDistance()
     */
    private double distance;

    /**
     * @see #getDuration()
     */
    private long duration;

    /**
     * @see #getMaxSpeed()
     */
    private double maxSpeed;

    public PacePoint() {
    }

    /**
     * Reads the eleven fields in exactly the order writeToParcel writes them; changing one side
     * without the other shifts every later value.
     */
    protected PacePoint(Parcel source) {
        workoutUuid = source.readString();
        paceIndex = source.readInt();
        sport = source.readInt();
        type = source.readInt();
        latitude = source.readDouble();
        longitude = source.readDouble();
        altitude = source.readDouble();
        timestamp = source.readLong();
        distance = source.readDouble();
        duration = source.readLong();
        maxSpeed = source.readDouble();
    }

    /**
     * Key "index" fills paceIndex and the other nine keys share their field names; absent keys get
     * whatever JsonUtil's opt methods return. workoutUuid and id are not read and stay null.
     */
    public PacePoint(JSONObject json) {
        this.paceIndex = JsonUtil.optInt("index", json);
        this.sport = JsonUtil.optInt("sport", json);
        this.type = JsonUtil.optInt("type", json);
        this.latitude = JsonUtil.optDouble("latitude", json);
        this.longitude = JsonUtil.optDouble("longitude", json);
        this.altitude = JsonUtil.optDouble("altitude", json);
        this.timestamp = JsonUtil.optLong("timestamp", json);
        this.distance = JsonUtil.optDouble("distance", json);
        this.duration = JsonUtil.optLong("duration", json);
        this.maxSpeed = JsonUtil.optDouble("maxSpeed", json);
    }

    /**
     * Fields are parsed first, then the UUID is taken from workout; a null workout throws
     * NullPointerException at that step.
     */
    public PacePoint(JSONObject json, IWorkout workout) {
        this(json);
        this.workoutUuid = workout.getUuid();
    }

    /**
     * Builds a point from the cursor's current row. Each column is looked up by its upper-case
     * name through BaseEntityImpl.getColumnIndex; a negative index means the column is absent and
     * the field keeps its default (null for id and workoutUuid, 0 for numbers), so a query
     * selecting only some columns still parses. If this thread's index cache is set, it must come
     * from a cursor with these same columns.
     */
    public static PacePoint parseCursor(Cursor cursor) {
        PacePoint pacePoint = new PacePoint();
        int index = getColumnIndex(cursor, "ID");
        if (index >= 0) {
            pacePoint.id = cursor.getLong(index);
        }
        index = getColumnIndex(cursor, "WORKOUT_UUID");
        if (index >= 0) {
            pacePoint.workoutUuid = cursor.getString(index);
        }
        index = getColumnIndex(cursor, "PACE_INDEX");
        if (index >= 0) {
            pacePoint.paceIndex = cursor.getInt(index);
        }
        index = getColumnIndex(cursor, "SPORT");
        if (index >= 0) {
            pacePoint.sport = cursor.getInt(index);
        }
        index = getColumnIndex(cursor, "TYPE");
        if (index >= 0) {
            pacePoint.type = cursor.getInt(index);
        }
        index = getColumnIndex(cursor, "LATITUDE");
        if (index >= 0) {
            pacePoint.latitude = cursor.getDouble(index);
        }
        index = getColumnIndex(cursor, "LONGITUDE");
        if (index >= 0) {
            pacePoint.longitude = cursor.getDouble(index);
        }
        index = getColumnIndex(cursor, "ALTITUDE");
        if (index >= 0) {
            pacePoint.altitude = cursor.getDouble(index);
        }
        index = getColumnIndex(cursor, "TIMESTAMP");
        if (index >= 0) {
            pacePoint.timestamp = cursor.getLong(index);
        }
        index = getColumnIndex(cursor, "DISTANCE");
        if (index >= 0) {
            pacePoint.distance = cursor.getDouble(index);
        }
        index = getColumnIndex(cursor, "DURATION");
        if (index >= 0) {
            pacePoint.duration = cursor.getLong(index);
        }
        index = getColumnIndex(cursor, "MAX_SPEED");
        if (index >= 0) {
            pacePoint.maxSpeed = cursor.getDouble(index);
        }
        return pacePoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public double getAltitude() {
        return altitude;
    }

    @Override
    public double getDistance() {
        return distance;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public double getMaxSpeed() {
        return maxSpeed;
    }

    @Override
    public int getPaceIndex() {
        return paceIndex;
    }

    @Override
    public int getSport() {
        return sport;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getWorkoutUuid() {
        return workoutUuid;
    }

    @Override
    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    @Override
    public void setDistance(double distance) {
        this.distance = distance;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    @Override
    public void setPaceIndex(int paceIndex) {
        this.paceIndex = paceIndex;
    }

    @Override
    public void setSport(int sport) {
        this.sport = sport;
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setWorkoutUuid(String workoutUuid) {
        this.workoutUuid = workoutUuid;
    }

    /**
     * Keys match the PACE_POINT columns. ID is put only when set, so a new point gets its id from
     * AUTOINCREMENT on insert. A null workoutUuid is put as NULL, which the NOT NULL column
     * rejects.
     */
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        if (id != null) {
            contentValues.put("ID", id);
        }
        contentValues.put("WORKOUT_UUID", workoutUuid);
        contentValues.put("PACE_INDEX", paceIndex);
        contentValues.put("SPORT", sport);
        contentValues.put("TYPE", type);
        contentValues.put("LATITUDE", latitude);
        contentValues.put("LONGITUDE", longitude);
        contentValues.put("ALTITUDE", altitude);
        contentValues.put("TIMESTAMP", timestamp);
        contentValues.put("DISTANCE", distance);
        contentValues.put("DURATION", duration);
        contentValues.put("MAX_SPEED", maxSpeed);
        return contentValues;
    }

    /**
     * Uses the same keys the JSON constructor reads, leaving out workoutUuid and id. Coordinates
     * pass through DecimalRounding.round with 6, altitude, distance and maxSpeed with 2. If a
     * value reaching put is NaN or infinite, JSONObject throws JSONException; the trace is printed
     * and the object is returned with only the keys put before it.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("index", paceIndex);
            jsonObject.put("sport", sport);
            jsonObject.put("type", type);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("duration", duration);
            jsonObject.put("latitude", DecimalRounding.round(latitude, 6));
            jsonObject.put("longitude", DecimalRounding.round(longitude, 6));
            jsonObject.put("altitude", DecimalRounding.round(altitude, 2));
            jsonObject.put("distance", DecimalRounding.round(distance, 2));
            jsonObject.put("maxSpeed", DecimalRounding.round(maxSpeed, 2));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * This write order is what the Parcel constructor reads back; id is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(workoutUuid);
        dest.writeInt(paceIndex);
        dest.writeInt(sport);
        dest.writeInt(type);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
        dest.writeLong(timestamp);
        dest.writeDouble(distance);
        dest.writeLong(duration);
        dest.writeDouble(maxSpeed);
    }
}
