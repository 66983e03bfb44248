/*
 * Models one stretch of a workout's track: a range of track point indexes, its start and end
 * times, the distance and duration covered within it, running workout totals up to its end, and an
 * upload flag. createSegment builds the next segment. It reads the track point count and the
 * latest saved segment through WorkoutDao, works out the new stretch by subtracting the earlier
 * running totals, then saves the result. The same fields are carried through a database row
 * (parseCursor and toContentValues) and a Parcel (the Parcel constructor and writeToParcel, in one
 * fixed order). toJson exports a subset of them.
 */
package com.lorvodex.lib.core.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import app.workout.db.WorkoutDao;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A part of a workout's track, between two track point indexes.
 */
public class Segment extends BaseEntityImpl {

    private long workoutId;
    /**
     * Indexes into the workout's track points; createSegment always sets endIndex to the track
     * point count minus one, so the range is inclusive at both ends.
     */
    private long startIndex;
    private long endIndex;
    private long startTime;
    private long endTime;

    /**
     * Segment distance.
     */
    private double distance;

    /**
     * Segment duration.
     */
    private long duration;

    /**
     * Set to false by createSegment; stored as a byte 1 or 0 in a Parcel and read back from the
     * UPLOAD column as a nonzero int.
     */
    private boolean upload;

    /**
     * Total workout distance up to the end of this segment.
     */
    private double distanceCount;

    /**
     * Total workout duration up to the end of this segment.
     */
    private long durationCount;

    /**
     * Leaves every field at zero or false; parseCursor starts from this and fills only the columns
     * it finds.
     */
    public Segment() {
    }

    public Segment(long workoutId) {
        this.workoutId = workoutId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so adding or reordering a field
     * means changing both methods together.
     */
    protected Segment(Parcel in) {
        workoutId = in.readLong();
        startIndex = in.readLong();
        endIndex = in.readLong();
        startTime = in.readLong();
        endTime = in.readLong();
        distance = in.readDouble();
        duration = in.readLong();
        upload = in.readByte() != 0;
        distanceCount = in.readDouble();
        durationCount = in.readLong();
    }

    /**
     * Returns null when the workout is null or when no track points were added after the latest
     * segment; otherwise returns the new, already saved segment. Example: latest segment ends at
     * index 9 with distanceCount 3.2, the track has 15 points and the workout distance is 5.0, so
     * the new segment spans 10 to 14 with distance 1.8.
     */
    public static Segment createSegment(Workout workout) {
        Segment preSegment = null;
        Segment segment = null;

        if (workout == null) {
            return null;
        }

        long workoutId = workout.getId();
        long trackPointCount = WorkoutDao.countTrackPointsByWorkout(workoutId);
        preSegment = WorkoutDao.getLatestSegment(workoutId);
        segment = new Segment(workoutId);

        // With no earlier segment this one starts at index 0 and at the workout start, so its own
        // distance and duration equal the workout totals.
        if (preSegment == null) {
            segment.setDistance(workout.getDistance());
            segment.setDuration(workout.getDuration());
            segment.setStartIndex(0);
            segment.setStartTime(workout.getStartTime());
        } else {
            // A new segment is made only when the track has grown past the previous end index.
            if (preSegment.getEndIndex() < trackPointCount - 1) {
                segment.setDistance(workout.getDistance() - preSegment.getDistanceCount());
                segment.setDuration(workout.getDuration() - preSegment.getDurationCount());
                segment.setStartIndex(preSegment.getEndIndex() + 1);
                // Reuses the previous end time, so neighbouring segments share a boundary time
                // while their index ranges do not overlap.
                segment.setStartTime(preSegment.getEndTime());
            } else {
                return null;
            }

        }

        // These running totals are what a later call subtracts from the workout totals to get that
        // segment's own distance and duration.
        segment.setDistanceCount(workout.getDistance());
        segment.setDurationCount(workout.getDuration());
        segment.setEndIndex(trackPointCount - 1);
        segment.setEndTime(workout.getEndTime());
        segment.setUpload(false);

        // Saved through WorkoutDao before the segment is returned.
        WorkoutDao.saveSegment(segment);

        return segment;
    }

    /**
     * Each column is looked up by name; when the lookup gives a negative index the field keeps its
     * default, so partial projections still parse.
     */
    public static Segment parseCursor(Cursor cursor) {
        Segment ret = new Segment();
        int index;

        index = getColumnIndex(cursor, "ID");
        if (index >= 0) {
            ret.id = cursor.getLong(index);
        }

        index = getColumnIndex(cursor, "WORKOUT_ID");
        if (index >= 0) {
            ret.workoutId = cursor.getLong(index);
        }

        index = getColumnIndex(cursor, "START_INDEX");
        if (index >= 0) {
            ret.startIndex = cursor.getLong(index);
        }

        index = getColumnIndex(cursor, "END_INDEX");
        if (index >= 0) {
            ret.endIndex = cursor.getLong(index);
        }

        index = getColumnIndex(cursor, "START_TIME");
        if (index >= 0) {
            ret.startTime = cursor.getLong(index);
        }

        index = getColumnIndex(cursor, "END_TIME");
        if (index >= 0) {
            ret.endTime = cursor.getLong(index);
        }

        index = getColumnIndex(cursor, "DISTANCE");
        if (index >= 0) {
            ret.distance = cursor.getDouble(index);
        }

        index = getColumnIndex(cursor, "DURATION");
        if (index >= 0) {
            ret.duration = cursor.getLong(index);
        }

        index = getColumnIndex(cursor, "UPLOAD");
        if (index >= 0) {
            ret.upload = cursor.getInt(index) != 0;
        }

        index = getColumnIndex(cursor, "DISTANCE_COUNT");
        if (index >= 0) {
            ret.distanceCount = cursor.getDouble(index);
        }

        index = getColumnIndex(cursor, "DURATION_COUNT");
        if (index >= 0) {
            ret.durationCount = cursor.getLong(index);
        }

        return ret;
    }

    /**
     * Writes only the six per-segment values; workout id, upload flag and running totals are left
     * out.
     */
    public static JSONObject toJson(Segment segment) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("start_index", segment.getStartIndex());
        jsonObject.put("end_index", segment.getEndIndex());
        jsonObject.put("start_time", segment.getStartTime());
        jsonObject.put("end_time", segment.getEndTime());
        jsonObject.put("distance", segment.getDistance());
        jsonObject.put("duration", segment.getDuration());

        return jsonObject;
    }

    public double getDistance() {
        return distance;
    }

    public double getDistanceCount() {
        return distanceCount;
    }

    public long getDuration() {
        return duration;
    }

    public long getDurationCount() {
        return durationCount;
    }

    public long getEndIndex() {
        return endIndex;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartIndex() {
        return startIndex;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getWorkoutId() {
        return workoutId;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDistanceCount(double distanceCount) {
        this.distanceCount = distanceCount;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDurationCount(long durationCount) {
        this.durationCount = durationCount;
    }

    public void setEndIndex(long endIndex) {
        this.endIndex = endIndex;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartIndex(long startIndex) {
        this.startIndex = startIndex;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public void setWorkoutId(long workoutId) {
        this.workoutId = workoutId;
    }

    /**
     * Column names match those read by parseCursor, so a saved row parses back to the same field
     * values.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();

        values.put("ID", id);
        values.put("WORKOUT_ID", workoutId);
        values.put("START_INDEX", startIndex);
        values.put("END_INDEX", endIndex);
        values.put("START_TIME", startTime);
        values.put("END_TIME", endTime);
        values.put("DISTANCE", distance);
        values.put("DURATION", duration);
        values.put("UPLOAD", upload);
        values.put("DISTANCE_COUNT", distanceCount);
        values.put("DURATION_COUNT", durationCount);

        return values;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the Parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor.
        dest.writeLong(workoutId);
        dest.writeLong(startIndex);
        dest.writeLong(endIndex);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeDouble(distance);
        dest.writeLong(duration);
        dest.writeByte((byte) (upload ? 1 : 0));
        dest.writeDouble(distanceCount);
        dest.writeLong(durationCount);
    }

    /**
     * Lets Android rebuild Segment objects and arrays from a Parcel through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Segment> CREATOR = new Parcelable.Creator<Segment>() {
        @Override
        public Segment createFromParcel(Parcel in) {
            return new Segment(in);
        }

        @Override
        public Segment[] newArray(int size) {
            return new Segment[size];
        }
    };
}
