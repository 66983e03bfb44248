/*
 * Holds one recorded workout's summary values and converts them between three forms: a database
 * row read through an Android Cursor, a ContentValues map for writing that row back, and a Parcel
 * for passing the object between Android components. parseCursor and toContentValues share the
 * same upper-case column names, and the Parcel constructor and writeToParcel share one fixed field
 * order, so each pair must be edited together. Upload state is kept as an int code, with helpers
 * that map it to and from Enums.UploadStatus. When segmentKM holds text, checkPacePoint and
 * savePacePoint parse it as a JSON array into PacePoint objects and pass them to WorkoutDao.
 */
package com.lorvodex.lib.core.entity;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorvodex.lib.core.api.entity.IWorkout;
import com.lorvodex.lib.core.utils.Enums;

import java.util.ArrayList;

import app.workout.db.WorkoutDao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The inherited id goes to the ID column and is kept apart from serverId. The no-argument
 * constructor, the Cursor and Parcel paths, and CREATOR are the ways an instance is built.
 */
public class Workout extends BaseEntityImpl implements IWorkout {

    /**
     * Stored in SERVER_ID and written to the Parcel. It stays 0 until set.
     */
    private long serverId;
    private String uuid;

    private long userId;
    private long lastUpload;
    private int sport;
    private int subSport;
    private long startTime;
    private long endTime;
    private double distance;
    private long duration;
    /**
     * Upload state code. 0, 1 and 2 match NotUpload, Uploading and Uploaded through
     * ParseUploadStatus and getUploadStatusEnums. -1 is stored when the enum setter gets null or
     * an unmatched constant.
     */
    private int uploadStatus;
    private String title;
    private int minGrade;
    private int maxGrade;
    private float elevationGain;
    private float elevationLoss;

    private double upDistance;
    private long upDuration;
    private double downDistance;
    private long downDuration;
    private double flatDistance;
    private long flatDuration;
    /**
     * Kept as a plain int in both the database and the Parcel. It is not turned into a boolean
     * like the IS_ and FULL_DATA columns.
     */
    private int hidden;
    private double avgSpeed;
    private double maxSpeed;
    private double realTimeSpeed;

    private long pauseDuration;
    private int avgCadence;
    private int maxCadence;
    private int avgHeartRate;
    private int maxHeartRate;
    private int maxHeartRateZones;
    private int startCadence;
    private int startWheel;
    private int endCadence;
    private int endWheel;
    private int maxWheelRevolution;
    /**
     * Starts at 1, not 0. parseCursor overwrites it only when the LOC_SOURCE column is in the
     * cursor, so a projection without that column leaves 1.
     */
    private int locSource = 1;
    private int heartSource;
    private int cadenceSource;
    private String encodingPoints;
    private long pointCounts;
    private int matchedSegments;
    private String segmentIndex;
    /**
     * When not empty, this holds a JSON array of objects. savePacePoint parses it into PacePoint
     * entries, and checkPacePoint rebuilds points only when it has content.
     */
    private String segmentKM;
    private String segmentSport;
    private String segmentHr;
    private String segmentCa;
    private String segmentPw;
    private int cadence;
    private int heartRate;
    private int calorie;
    private int step;
    private double credits;
    private int likeCount;
    private int commentCount;
    private boolean isLike;
    /**
     * Any non-empty text here makes isThreeDWorkout return true. Null or zero-length text makes it
     * false.
     */
    private String threeDWorkout;

    private boolean isExport;
    /**
     * Defaults to false. Like the other boolean fields, it is stored as 1/0 in the database and as
     * one byte in the Parcel.
     */
    private boolean synchronise = false;

    private String thumbnail;
    private String description;
    /**
     * Defaults to true and stays true when a cursor has no FULL_DATA column. This is the only
     * boolean field whose default is true.
     */
    private boolean fullData = true;
    private long uploadTime;
    private long modifyTime;
    private int workStatus;

    private int powerSource;
    private double maxPower;
    private double avgPower;
    private double powerNP;
    private double powerIF;
    private double powerVI;
    private double powerTSS;
    private double powerFTP;

    private int typeChangeCount;

    /**
     * grade and extra live only in memory and in the Parcel. Neither parseCursor nor
     * toContentValues handles them, so a save and reload through the database drops them.
     */
    private float grade;
    /**
     * Stays null until getExtra creates it or setExtra assigns it.
     */
    private Bundle extra;

    private double maxAltitude;
    private double maxLat;
    private double maxLong;
    private double minLat;
    private double minLong;
    private double maxTemperature;
    private double avgTemperature;

    /**
     * Leaves every field at its declared default: locSource 1, fullData true, and every other
     * field zero, false or null. parseCursor starts from this state and overwrites only the
     * columns it finds.
     */
    public Workout() {
    }

    /**
     * Builds a Workout from the cursor's current row. Each column is looked up by name and copied
     * only when getColumnIndex gives a non-negative index. A query that selects only some columns
     * therefore gives a partial object with defaults for the rest, not an error. The cursor must
     * already be on a row; this method only reads from it and does not move it.
     */
    public static Workout parseCursor(Cursor cursor) {
        Workout workout = new Workout();
        int index;
        // The inherited id is assigned directly, not through a setter. When the column is missing,
        // id keeps whatever value the base class gives it.
        index = getColumnIndex(cursor, "ID");
        if (index >= 0) workout.id = cursor.getLong(index);
        index = getColumnIndex(cursor, "SPORT");
        if (index >= 0) workout.setSport(cursor.getInt(index));
        index = getColumnIndex(cursor, "SUB_SPORT");
        if (index >= 0) workout.setSubSport(cursor.getInt(index));
        index = getColumnIndex(cursor, "START_TIME");
        if (index >= 0) workout.setStartTime(cursor.getLong(index));
        index = getColumnIndex(cursor, "END_TIME");
        if (index >= 0) workout.setEndTime(cursor.getLong(index));
        index = getColumnIndex(cursor, "DISTANCE");
        if (index >= 0) workout.setDistance(cursor.getDouble(index));
        index = getColumnIndex(cursor, "DURATION");
        if (index >= 0) workout.setDuration(cursor.getLong(index));
        index = getColumnIndex(cursor, "USER_ID");
        if (index >= 0) workout.setUserId(cursor.getLong(index));
        index = getColumnIndex(cursor, "LAST_UPLOAD");
        if (index >= 0) workout.setLastUpload(cursor.getLong(index));
        index = getColumnIndex(cursor, "UPLOAD_STATUS");
        // Uses the raw int setter, so whatever code is stored, including -1 or an unknown value,
        // is copied unchanged. getUploadStatusEnums handles the mapping later.
        if (index >= 0) workout.setUploadStatus(cursor.getInt(index));
        index = getColumnIndex(cursor, "SERVER_ID");
        if (index >= 0) workout.setServerId(cursor.getLong(index));
        index = getColumnIndex(cursor, "TITLE");
        if (index >= 0) workout.setTitle(cursor.getString(index));
        index = getColumnIndex(cursor, "MIN_GRADE");
        if (index >= 0) workout.setMinGrade(cursor.getInt(index));
        index = getColumnIndex(cursor, "MAX_GRADE");
        if (index >= 0) workout.setMaxGrade(cursor.getInt(index));
        index = getColumnIndex(cursor, "ELEVATION_GAIN");
        if (index >= 0) workout.setElevationGain(cursor.getFloat(index));
        index = getColumnIndex(cursor, "ELEVATION_LOSS");
        if (index >= 0) workout.setElevationLoss(cursor.getFloat(index));

        index = getColumnIndex(cursor, "UP_DISTANCE");
        if (index >= 0) workout.setUpDistance(cursor.getDouble(index));
        index = getColumnIndex(cursor, "UP_DURATION");
        if (index >= 0) workout.setUpDuration(cursor.getLong(index));
        index = getColumnIndex(cursor, "DOWN_DISTANCE");
        if (index >= 0) workout.setDownDistance(cursor.getDouble(index));
        index = getColumnIndex(cursor, "DOWN_DURATION");
        if (index >= 0) workout.setDownDuration(cursor.getLong(index));
        index = getColumnIndex(cursor, "FLAT_DISTANCE");
        if (index >= 0) workout.setFlatDistance(cursor.getDouble(index));
        index = getColumnIndex(cursor, "FLAT_DURATION");
        if (index >= 0) workout.setFlatDuration(cursor.getLong(index));

        // UUID is the key checkPacePoint uses to count stored pace points, so a projection used
        // before that call needs this column.
        index = getColumnIndex(cursor, "UUID");
        if (index >= 0) workout.setUuid(cursor.getString(index));

        index = getColumnIndex(cursor, "HIDDEN");
        if (index >= 0) workout.setHidden(cursor.getInt(index));

        index = getColumnIndex(cursor, "AVG_SPEED");
        if (index >= 0) workout.setAvgSpeed(cursor.getDouble(index));
        index = getColumnIndex(cursor, "MAX_SPEED");
        if (index >= 0) workout.setMaxSpeed(cursor.getDouble(index));
        index = getColumnIndex(cursor, "REAL_TIME_SPEED");
        if (index >= 0) workout.setRealTimeSpeed(cursor.getDouble(index));
        index = getColumnIndex(cursor, "PAUSE_DURATION");
        if (index >= 0) workout.setPauseDuration(cursor.getLong(index));
        index = getColumnIndex(cursor, "AVG_CADENCE");
        if (index >= 0) workout.setAvgCadence(cursor.getInt(index));
        index = getColumnIndex(cursor, "MAX_CADENCE");
        if (index >= 0) workout.setMaxCadence(cursor.getInt(index));
        index = getColumnIndex(cursor, "AVG_HEART_RATE");
        if (index >= 0) workout.setAvgHeartRate(cursor.getInt(index));
        index = getColumnIndex(cursor, "MAX_HEART_RATE");
        if (index >= 0) workout.setMaxHeartRate(cursor.getInt(index));
        index = getColumnIndex(cursor, "MAX_HEART_RATE_ZONES");
        if (index >= 0) workout.setMaxHeartRateZones(cursor.getInt(index));
        index = getColumnIndex(cursor, "START_CADENCE");
        if (index >= 0) workout.setStartCadence(cursor.getInt(index));
        index = getColumnIndex(cursor, "START_WHEEL");
        if (index >= 0) workout.setStartWheel(cursor.getInt(index));
        index = getColumnIndex(cursor, "END_CADENCE");
        if (index >= 0) workout.setEndCadence(cursor.getInt(index));
        index = getColumnIndex(cursor, "END_WHEEL");
        if (index >= 0) workout.setEndWheel(cursor.getInt(index));
        index = getColumnIndex(cursor, "MAX_WHEEL_REVOLUTION");
        if (index >= 0) workout.setMaxWheelRevolution(cursor.getInt(index));

        index = getColumnIndex(cursor, "LOC_SOURCE");
        if (index >= 0) workout.setLocSource(cursor.getInt(index));
        index = getColumnIndex(cursor, "HEART_SOURCE");
        if (index >= 0) workout.setHeartSource(cursor.getInt(index));
        index = getColumnIndex(cursor, "CADENCE_SOURCE");
        if (index >= 0) workout.setCadenceSource(cursor.getInt(index));

        index = getColumnIndex(cursor, "ENCODING_POINTS");
        if (index >= 0) workout.setEncodingPoints(cursor.getString(index));
        index = getColumnIndex(cursor, "POINT_COUNTS");
        if (index >= 0) workout.setPointCounts(cursor.getLong(index));
        index = getColumnIndex(cursor, "MATCHED_SEGMENTS");
        if (index >= 0) workout.setMatchedSegments(cursor.getInt(index));
        index = getColumnIndex(cursor, "SEGMENT_INDEX");
        if (index >= 0) workout.setSegmentIndex(cursor.getString(index));
        index = getColumnIndex(cursor, "SEGMENT_KM");
        if (index >= 0) workout.setSegmentKM(cursor.getString(index));
        index = getColumnIndex(cursor, "SEGMENT_SPORT");
        if (index >= 0) workout.setSegmentSport(cursor.getString(index));
        index = getColumnIndex(cursor, "SEGMENT_HR");
        if (index >= 0) workout.setSegmentHr(cursor.getString(index));
        // The column names SEGMENT_CADENCE and SEGMENT_POWER differ from the field names segmentCa
        // and segmentPw. Keep this mapping the same as in toContentValues.
        index = getColumnIndex(cursor, "SEGMENT_CADENCE");
        if (index >= 0) workout.setSegmentCa(cursor.getString(index));
        index = getColumnIndex(cursor, "SEGMENT_POWER");
        if (index >= 0) workout.setSegmentPw(cursor.getString(index));

        index = getColumnIndex(cursor, "CADENCE");
        if (index >= 0) workout.setCadence(cursor.getInt(index));
        index = getColumnIndex(cursor, "HEART_RATE");
        if (index >= 0) workout.setHeartRate(cursor.getInt(index));
        index = getColumnIndex(cursor, "CALORIE");
        if (index >= 0) workout.setCalorie(cursor.getInt(index));
        index = getColumnIndex(cursor, "STEP");
        if (index >= 0) workout.setStep(cursor.getInt(index));

        index = getColumnIndex(cursor, "CREDITS");
        if (index >= 0) workout.setCredits(cursor.getDouble(index));

        index = getColumnIndex(cursor, "LIKE_COUNT");
        if (index >= 0) workout.setLikeCount(cursor.getInt(index));

        index = getColumnIndex(cursor, "COMMENT_COUNT");
        if (index >= 0) workout.setCommentCount(cursor.getInt(index));

        // The database stores booleans as integers. Any non-zero value reads as true, which
        // matches the 1 or 0 that toContentValues writes.
        index = getColumnIndex(cursor, "IS_LIKE");
        if (index >= 0) workout.setLike(cursor.getInt(index) != 0);

        index = getColumnIndex(cursor, "THREE_D_WORKOUT");
        if (index >= 0) workout.setThreeDWorkout(cursor.getString(index));

        index = getColumnIndex(cursor, "IS_EXPORT");
        if (index >= 0) workout.setExport(cursor.getInt(index) != 0);

        index = getColumnIndex(cursor, "SYNCHRONISE");
        if (index >= 0) workout.setSynchronise(cursor.getInt(index) != 0);
        index = getColumnIndex(cursor, "THUMBNAIL");
        if (index >= 0) workout.setThumbnail(cursor.getString(index));
        index = getColumnIndex(cursor, "DESCRIPTION");
        if (index >= 0) workout.setDescription(cursor.getString(index));
        index = getColumnIndex(cursor, "FULL_DATA");
        if (index >= 0) workout.setFullData(cursor.getInt(index) != 0);
        index = getColumnIndex(cursor, "UPLOAD_TIME");
        if (index >= 0) workout.setUploadTime(cursor.getLong(index));
        index = getColumnIndex(cursor, "MODIFY_TIME");
        if (index >= 0) workout.setModifyTime(cursor.getLong(index));
        index = getColumnIndex(cursor, "WORK_STATUS");
        if (index >= 0) workout.setWorkStatus(cursor.getInt(index));

        index = getColumnIndex(cursor, "POWER_SOURCE");
        if (index >= 0) workout.setPowerSource(cursor.getInt(index));
        index = getColumnIndex(cursor, "MAX_POWER");
        if (index >= 0) workout.setMaxPower(cursor.getDouble(index));
        index = getColumnIndex(cursor, "AVG_POWER");
        if (index >= 0) workout.setAvgPower(cursor.getDouble(index));
        index = getColumnIndex(cursor, "POWER_NP");
        if (index >= 0) workout.setPowerNP(cursor.getDouble(index));
        index = getColumnIndex(cursor, "POWER_IF");
        if (index >= 0) workout.setPowerIF(cursor.getDouble(index));
        index = getColumnIndex(cursor, "POWER_VI");
        if (index >= 0) workout.setPowerVI(cursor.getDouble(index));

        index = getColumnIndex(cursor, "POWER_TSS");
        if (index >= 0) workout.setPowerTSS(cursor.getDouble(index));
        index = getColumnIndex(cursor, "POWER_FTP");
        if (index >= 0) workout.setPowerFTP(cursor.getDouble(index));

        index = getColumnIndex(cursor, "TYPE_CHANGE_COUNT");
        if (index >= 0) workout.setTypeChangeCount(cursor.getInt(index));

        index = getColumnIndex(cursor, "MAX_ALTITUDE");
        if (index >= 0) workout.setMaxAltitude(cursor.getDouble(index));
        index = getColumnIndex(cursor, "MAX_LAT");
        if (index >= 0) workout.setMaxLat(cursor.getDouble(index));
        index = getColumnIndex(cursor, "MAX_LONG");
        if (index >= 0) workout.setMaxLong(cursor.getDouble(index));
        index = getColumnIndex(cursor, "MIN_LAT");
        if (index >= 0) workout.setMinLat(cursor.getDouble(index));
        index = getColumnIndex(cursor, "MIN_LONG");
        if (index >= 0) workout.setMinLong(cursor.getDouble(index));
        index = getColumnIndex(cursor, "MAX_TEMPERATURE");
        if (index >= 0) workout.setMaxTemperature(cursor.getDouble(index));
        index = getColumnIndex(cursor, "AVG_TEMPERATURE");
        if (index >= 0) workout.setAvgTemperature(cursor.getDouble(index));

        // grade and extra are never filled here, so they stay 0 and null after loading from the
        // database.
        return workout;
    }

    /**
     * Builds the column map for inserting or updating this workout, using the same column names
     * parseCursor reads. Every numeric and boolean field is always written. An update with these
     * values therefore overwrites those columns with the in-memory values, even when this object
     * came from a cursor that lacked some of them and so holds defaults.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // When id is null, the ID key is left out entirely instead of being written as NULL.
        if (id != null) values.put("ID", id);
        values.put("SPORT", sport);
        values.put("SUB_SPORT", subSport);
        values.put("START_TIME", startTime);
        values.put("END_TIME", endTime);
        values.put("DISTANCE", distance);
        values.put("DURATION", duration);
        values.put("USER_ID", userId);
        values.put("LAST_UPLOAD", lastUpload);
        values.put("UPLOAD_STATUS", uploadStatus);
        values.put("SERVER_ID", serverId);
        // A null title, uuid, encodingPoints or segment string is left out of the map. An update
        // with these values then keeps the stored column as it is instead of clearing it.
        if (title != null) values.put("TITLE", title);
        values.put("MIN_GRADE", minGrade);
        values.put("MAX_GRADE", maxGrade);
        values.put("ELEVATION_GAIN", elevationGain);
        values.put("ELEVATION_LOSS", elevationLoss);

        values.put("UP_DISTANCE", upDistance);
        values.put("UP_DURATION", upDuration);
        values.put("DOWN_DISTANCE", downDistance);
        values.put("DOWN_DURATION", downDuration);
        values.put("FLAT_DISTANCE", flatDistance);
        values.put("FLAT_DURATION", flatDuration);

        if (uuid != null) values.put("UUID", uuid);

        values.put("HIDDEN", hidden);

        values.put("AVG_SPEED", avgSpeed);
        values.put("MAX_SPEED", maxSpeed);
        values.put("REAL_TIME_SPEED", realTimeSpeed);
        values.put("PAUSE_DURATION", pauseDuration);
        values.put("AVG_CADENCE", avgCadence);
        values.put("MAX_CADENCE", maxCadence);
        values.put("AVG_HEART_RATE", avgHeartRate);
        values.put("MAX_HEART_RATE", maxHeartRate);
        values.put("MAX_HEART_RATE_ZONES", maxHeartRateZones);
        values.put("START_CADENCE", startCadence);
        values.put("START_WHEEL", startWheel);
        values.put("END_CADENCE", endCadence);
        values.put("END_WHEEL", endWheel);
        values.put("MAX_WHEEL_REVOLUTION", maxWheelRevolution);
        values.put("LOC_SOURCE", locSource);
        values.put("HEART_SOURCE", heartSource);
        values.put("CADENCE_SOURCE", cadenceSource);
        if (encodingPoints != null)
            values.put("ENCODING_POINTS", encodingPoints);
        values.put("POINT_COUNTS", pointCounts);
        values.put("MATCHED_SEGMENTS", matchedSegments);
        if (segmentIndex != null) values.put("SEGMENT_INDEX", segmentIndex);
        if (segmentKM != null) values.put("SEGMENT_KM", segmentKM);
        if (segmentSport != null) values.put("SEGMENT_SPORT", segmentSport);
        if (segmentHr != null) values.put("SEGMENT_HR", segmentHr);
        // segmentCa and segmentPw are written under SEGMENT_CADENCE and SEGMENT_POWER, the same
        // names parseCursor reads them from.
        if (segmentCa != null) values.put("SEGMENT_CADENCE", segmentCa);
        if (segmentPw != null) values.put("SEGMENT_POWER", segmentPw);
        values.put("CADENCE", cadence);
        values.put("HEART_RATE", heartRate);
        values.put("CALORIE", calorie);
        values.put("STEP", step);
        values.put("CREDITS", credits);
        values.put("LIKE_COUNT", likeCount);
        values.put("COMMENT_COUNT", commentCount);

        // true becomes 1 and false becomes 0. parseCursor reads this back with != 0.
        values.put("IS_LIKE", isLike ? 1 : 0);
        // Unlike the string fields above, threeDWorkout, thumbnail and description are put even
        // when null, so an update writes NULL into those columns.
        values.put("THREE_D_WORKOUT", threeDWorkout);
        values.put("IS_EXPORT", isExport ? 1 : 0);
        values.put("SYNCHRONISE", synchronise ? 1 : 0);
        values.put("THUMBNAIL", thumbnail);
        values.put("DESCRIPTION", description);
        values.put("FULL_DATA", fullData ? 1 : 0);
        values.put("UPLOAD_TIME", uploadTime);
        values.put("MODIFY_TIME", modifyTime);
        values.put("WORK_STATUS", workStatus);

        values.put("POWER_SOURCE", powerSource);
        values.put("MAX_POWER", maxPower);
        values.put("AVG_POWER", avgPower);
        values.put("POWER_NP", powerNP);
        values.put("POWER_IF", powerIF);
        values.put("POWER_VI", powerVI);
        values.put("POWER_TSS", powerTSS);
        values.put("POWER_FTP", powerFTP);
        // Nothing is written for grade or extra after this, so those two are not persisted.
        values.put("TYPE_CHANGE_COUNT", typeChangeCount);

        values.put("MAX_ALTITUDE", maxAltitude);
        values.put("MAX_LAT", maxLat);
        values.put("MAX_LONG", maxLong);
        values.put("MIN_LAT", minLat);
        values.put("MIN_LONG", minLong);
        values.put("MAX_TEMPERATURE", maxTemperature);
        values.put("AVG_TEMPERATURE", avgTemperature);

        return values;
    }

    /**
     * Maps the enum to the stored code: NotUpload gives 0, Uploading 1, Uploaded 2. A null status
     * or any other constant gives -1, which getUploadStatusEnums later reads back as NotUpload.
     * The short result is widened to int by the enum setter.
     */
    public static short ParseUploadStatus(Enums.UploadStatus status) {
        if (status == Enums.UploadStatus.NotUpload) {
            return 0;
        } else if (status == Enums.UploadStatus.Uploading) {
            return 1;
        } else if (status == Enums.UploadStatus.Uploaded) {
            return 2;
        }
        return -1;
    }

    /**
     * Stores the enum's code through ParseUploadStatus. For example, Uploaded stores 2, which
     * getUploadStatus returns and writeToParcel and toContentValues write out.
     */
    public void setUploadStatus(Enums.UploadStatus uploadStatus) {
        this.uploadStatus = ParseUploadStatus(uploadStatus);
    }

    @Override
    public long getServerId() {
        return serverId;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public long getLastUpload() {
        return lastUpload;
    }

    public void setLastUpload(long lastUpload) {
        this.lastUpload = lastUpload;
    }

    @Override
    public int getSport() {
        return sport;
    }

    public void setSport(int sport) {
        this.sport = sport;
    }

    @Override
    public int getSubSport() {
        return subSport;
    }

    public void setSubSport(int subSport) {
        this.subSport = subSport;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public double getDistance() {
        return distance;
    }

    @Override
    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Adds to the current total instead of replacing it. For example, a distance of 1000 followed
     * by addDistance(250) gives 1250. A negative argument lowers the total.
     */
    public void addDistance(double distance) {
        this.distance += distance;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Adds to duration in the same way. Because the field is a long, 60000 plus 5000 gives 65005.
     */
    public void addDuration(long duration) {
        this.duration += duration;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public int getUploadStatus() {
        return uploadStatus;
    }

    /**
     * Raw setter used by parseCursor. It accepts any int without checking the range, so codes
     * outside 0 to 2 are kept as given.
     */
    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    /**
     * Reverse of ParseUploadStatus. Only 0, 1 and 2 are recognised. Any other code, such as -1 or
     * 5, skips every case and keeps the NotUpload starting value, so the result is never null.
     */
    public Enums.UploadStatus getUploadStatusEnums() {
        Enums.UploadStatus status = Enums.UploadStatus.NotUpload;
        switch (uploadStatus) {
            case 0:
                status = Enums.UploadStatus.NotUpload;
                break;
            case 1:
                status = Enums.UploadStatus.Uploading;
                break;
            case 2:
                status = Enums.UploadStatus.Uploaded;
                break;
        }
        return status;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getMinGrade() {
        return minGrade;
    }

    public void setMinGrade(int minGrade) {
        this.minGrade = minGrade;
    }

    @Override
    public int getMaxGrade() {
        return maxGrade;
    }

    public void setMaxGrade(int maxGrade) {
        this.maxGrade = maxGrade;
    }

    @Override
    public float getElevationGain() {
        return elevationGain;
    }

    public void setElevationGain(float elevationGain) {
        this.elevationGain = elevationGain;
    }

    /**
     * Float addition onto the stored gain. For example, 12.5 plus 3 gives 15.5. The argument's
     * sign is used as given.
     */
    public void addElevationGain(float elevation) {
        this.elevationGain += elevation;
    }

    @Override
    public float getElevationLoss() {
        return elevationLoss;
    }

    public void setElevationLoss(float elevationLoss) {
        this.elevationLoss = elevationLoss;
    }

    /**
     * Adds to elevationLoss exactly as addElevationGain adds to elevationGain. The value is not
     * negated, so the caller chooses the sign.
     */
    public void addElevationLoss(float elevation) {
        this.elevationLoss += elevation;
    }

    @Override
    public double getUpDistance() {
        return upDistance;
    }

    public long getUpDuration() {
        return upDuration;
    }

    @Override
    public double getDownDistance() {
        return downDistance;
    }

    public long getDownDuration() {
        return downDuration;
    }

    public void setUpDistance(double upDistance) {
        this.upDistance = upDistance;
    }

    public void setUpDuration(long upDuration) {
        this.upDuration = upDuration;
    }

    /**
     * Adds to the up totals. The down and flat helpers below follow the same pattern on their own
     * fields.
     */
    public void addUpDistance(double distance) {
        this.upDistance += distance;
    }

    public void addUpDuration(long duration) {
        this.upDuration += duration;
    }

    public void setDownDistance(double downDistance) {
        this.downDistance = downDistance;
    }

    public void setDownDuration(long downDuration) {
        this.downDuration = downDuration;
    }

    public void addDownDistance(double distance) {
        this.downDistance += distance;
    }

    public void addDownDuration(long duration) {
        this.downDuration += duration;
    }

    @Override
    public double getFlatDistance() {
        return flatDistance;
    }

    public void setFlatDistance(double flatDistance) {
        this.flatDistance = flatDistance;
    }

    /**
     * Here the parameter shadows the field name, so this. is needed to reach the field.
     */
    public void addFlatDistance(double flatDistance) {
        this.flatDistance += flatDistance;
    }

    public long getFlatDuration() {
        return flatDuration;
    }

    public void setFlatDuration(long flatDuration) {
        this.flatDuration = flatDuration;
    }

    public void addFlatDuration(long flatDuration) {
        this.flatDuration += flatDuration;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getHidden() {
        return hidden;
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public double getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(double avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    @Override
    public double getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(double maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public double getRealTimeSpeed() {
        return realTimeSpeed;
    }

    public void setRealTimeSpeed(double realTimeSpeed) {
        this.realTimeSpeed = realTimeSpeed;
    }

    public long getPauseDuration() {
        return pauseDuration;
    }

    public void setPauseDuration(long pauseDuration) {
        this.pauseDuration = pauseDuration;
    }

    /**
     * Adds to the stored pause total instead of replacing it.
     */
    public void addPauseDuration(long pauseDuration) {
        this.pauseDuration += pauseDuration;
    }

    @Override
    public int getAvgCadence() {
        return avgCadence;
    }

    public void setAvgCadence(int avgCadence) {
        this.avgCadence = avgCadence;
    }

    @Override
    public int getMaxCadence() {
        return maxCadence;
    }

    public void setMaxCadence(int maxCadence) {
        this.maxCadence = maxCadence;
    }

    @Override
    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    @Override
    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    @Override
    public int getMaxHeartRateZones() {
        return maxHeartRateZones;
    }

    public void setMaxHeartRateZones(int maxHeartRateZones) {
        this.maxHeartRateZones = maxHeartRateZones;
    }

    public int getStartCadence() {
        return startCadence;
    }

    public void setStartCadence(int startCadence) {
        this.startCadence = startCadence;
    }

    public int getStartWheel() {
        return startWheel;
    }

    public void setStartWheel(int startWheel) {
        this.startWheel = startWheel;
    }

    public int getEndCadence() {
        return endCadence;
    }

    public void setEndCadence(int endCadence) {
        this.endCadence = endCadence;
    }

    public int getEndWheel() {
        return endWheel;
    }

    public void setEndWheel(int endWheel) {
        this.endWheel = endWheel;
    }

    public int getMaxWheelRevolution() {
        return maxWheelRevolution;
    }

    public void setMaxWheelRevolution(int maxWheelRevolution) {
        this.maxWheelRevolution = maxWheelRevolution;
    }

    @Override
    public int getLocSource() {
        return locSource;
    }

    public void setLocSource(int locSource) {
        this.locSource = locSource;
    }

    @Override
    public int getHeartSource() {
        return heartSource;
    }

    public void setHeartSource(int heartSource) {
        this.heartSource = heartSource;
    }

    @Override
    public int getCadenceSource() {
        return cadenceSource;
    }

    public void setCadenceSource(int cadenceSource) {
        this.cadenceSource = cadenceSource;
    }

    public String getEncodingPoints() {
        return encodingPoints;
    }

    public void setEncodingPoints(String encodingPoints) {
        this.encodingPoints = encodingPoints;
    }

    public long getPointCounts() {
        return pointCounts;
    }

    public void setPointCounts(long pointCounts) {
        this.pointCounts = pointCounts;
    }

    public int getMatchedSegments() {
        return matchedSegments;
    }

    public void setMatchedSegments(int matchedSegments) {
        this.matchedSegments = matchedSegments;
    }

    /**
     * True only for a strictly positive count. A count of 0 or a negative count gives false.
     */
    public boolean hasMatchedSegment() {
        return matchedSegments > 0;
    }

    public String getSegmentIndex() {
        return segmentIndex;
    }

    public void setSegmentIndex(String segmentIndex) {
        this.segmentIndex = segmentIndex;
    }

    public String getSegmentKM() {
        return segmentKM;
    }

    public void setSegmentKM(String segmentKM) {
        this.segmentKM = segmentKM;
    }

    public String getSegmentSport() {
        return segmentSport;
    }

    public void setSegmentSport(String segmentSport) {
        this.segmentSport = segmentSport;
    }

    @Override
    public String getSegmentHr() {
        return segmentHr;
    }

    public void setSegmentHr(String segmentHr) {
        this.segmentHr = segmentHr;
    }

    @Override
    public String getSegmentCa() {
        return segmentCa;
    }

    public void setSegmentCa(String segmentCa) {
        this.segmentCa = segmentCa;
    }

    @Override
    public String getSegmentPw() {
        return segmentPw;
    }

    public void setSegmentPw(String segmentPw) {
        this.segmentPw = segmentPw;
    }

    public int getCadence() {
        return cadence;
    }

    public void setCadence(int cadence) {
        this.cadence = cadence;
    }

    /**
     * Adds to the stored calorie total. int addition can overflow past Integer.MAX_VALUE.
     */
    public void addCalorie(int calorie) {
        this.calorie += calorie;
    }

    @Override
    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public double getCredits() {
        return credits;
    }

    /**
     * Math.round(double) rounds half values toward positive infinity and returns a long, which is
     * then cast to int. For example, 2.5 gives 3, 2.4 gives 2 and -2.5 gives -2.
     */
    public int getCreditsInt() {
        return (int) Math.round(credits);
    }

    public void setCredits(double credits) {
        this.credits = credits;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Getter named isExport to match the boolean field. Its setter is setExport.
     */
    public boolean isExport() {
        return isExport;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public String getThreeDWorkout() {
        return threeDWorkout;
    }

    public void setThreeDWorkout(String threeDWorkout) {
        this.threeDWorkout = threeDWorkout;
    }

    public void setExport(boolean export) {
        isExport = export;
    }

    public boolean isSynchronise() {
        return synchronise;
    }

    public void setSynchronise(boolean synchronise) {
        this.synchronise = synchronise;
    }

    @Override
    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Read together with the true default above. parseCursor turns this false only when FULL_DATA
     * holds 0.
     */
    public boolean isFullData() {
        return fullData;
    }

    public void setFullData(boolean fullData) {
        this.fullData = fullData;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    @Override
    public int getPowerSource() {
        return powerSource;
    }

    public void setPowerSource(int powerSource) {
        this.powerSource = powerSource;
    }

    @Override
    public double getMaxPower() {
        return maxPower;
    }

    public void setMaxPower(double maxPower) {
        this.maxPower = maxPower;
    }

    @Override
    public double getAvgPower() {
        return avgPower;
    }

    public void setAvgPower(double avgPower) {
        this.avgPower = avgPower;
    }

    @Override
    public double getPowerNP() {
        return powerNP;
    }

    public void setPowerNP(double powerNP) {
        this.powerNP = powerNP;
    }

    @Override
    public double getPowerIF() {
        return powerIF;
    }

    public void setPowerIF(double powerIF) {
        this.powerIF = powerIF;
    }

    @Override
    public double getPowerVI() {
        return powerVI;
    }

    public void setPowerVI(double powerVI) {
        this.powerVI = powerVI;
    }

    @Override
    public double getPowerTSS() {
        return powerTSS;
    }

    public void setPowerTSS(double powerTSS) {
        this.powerTSS = powerTSS;
    }

    @Override
    public double getPowerFTP() {
        return powerFTP;
    }

    @Override
    public void setPowerFTP(double powerFTP) {
        this.powerFTP = powerFTP;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public int getTypeChangeCount() {
        return typeChangeCount;
    }

    public void setTypeChangeCount(int typeChangeCount) {
        this.typeChangeCount = typeChangeCount;
    }

    /**
     * Only the Parcel carries this value, so after a database round trip it reads 0.
     */
    public float getGrade() {
        return grade;
    }

    public void setGrade(float grade) {
        this.grade = grade;
    }

    /**
     * Creates an empty Bundle on the first call and keeps it. Values a caller puts into the
     * returned Bundle stay on this workout and are written to the Parcel.
     */
    public Bundle getExtra() {
        if (extra == null) {
            extra = new Bundle();
        }
        return extra;
    }

    /**
     * Read-only lookup. Unlike getExtra, it never creates the Bundle. It returns null when no
     * Bundle exists yet or when the name is not in it.
     */
    public Object getExtraInfo(String name) {
        if (extra == null) {
            return null;
        }
        return extra.get(name);
    }

    /**
     * Replaces the whole Bundle. Passing null makes the next getExtra call create a fresh empty
     * one.
     */
    public void setExtra(Bundle extra) {
        this.extra = extra;
    }

    public double getMaxAltitude() {
        return maxAltitude;
    }

    public void setMaxAltitude(double maxAltitude) {
        this.maxAltitude = maxAltitude;
    }

    public double getMaxLat() {
        return maxLat;
    }

    public void setMaxLat(double maxLat) {
        this.maxLat = maxLat;
    }

    public double getMaxLong() {
        return maxLong;
    }

    public void setMaxLong(double maxLong) {
        this.maxLong = maxLong;
    }

    public double getMinLat() {
        return minLat;
    }

    public void setMinLat(double minLat) {
        this.minLat = minLat;
    }

    public double getMinLong() {
        return minLong;
    }

    public void setMinLong(double minLong) {
        this.minLong = minLong;
    }

    @Override
    public double getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(double maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    @Override
    public double getAvgTemperature() {
        return avgTemperature;
    }

    public void setAvgTemperature(double avgTemperature) {
        this.avgTemperature = avgTemperature;
    }

    /**
     * True only when threeDWorkout is neither null nor zero length.
     */
    public boolean isThreeDWorkout() {
        return !TextUtils.isEmpty(threeDWorkout);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each read takes the next value,
     * so adding, removing or reordering a field on one side but not the other shifts every later
     * value into the wrong field. The inherited id is not among the values read here.
     */
    protected Workout(Parcel in) {
        serverId = in.readLong();
        uuid = in.readString();
        userId = in.readLong();
        lastUpload = in.readLong();
        sport = in.readInt();
        subSport = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        distance = in.readDouble();
        duration = in.readLong();
        uploadStatus = in.readInt();
        title = in.readString();
        minGrade = in.readInt();
        maxGrade = in.readInt();
        elevationGain = in.readFloat();
        elevationLoss = in.readFloat();
        upDistance = in.readDouble();
        upDuration = in.readLong();
        downDistance = in.readDouble();
        downDuration = in.readLong();
        flatDistance = in.readDouble();
        flatDuration = in.readLong();
        hidden = in.readInt();
        avgSpeed = in.readDouble();
        maxSpeed = in.readDouble();
        realTimeSpeed = in.readDouble();
        pauseDuration = in.readLong();
        avgCadence = in.readInt();
        maxCadence = in.readInt();
        avgHeartRate = in.readInt();
        maxHeartRate = in.readInt();
        maxHeartRateZones = in.readInt();
        startCadence = in.readInt();
        startWheel = in.readInt();
        endCadence = in.readInt();
        endWheel = in.readInt();
        maxWheelRevolution = in.readInt();
        locSource = in.readInt();
        heartSource = in.readInt();
        cadenceSource = in.readInt();
        encodingPoints = in.readString();
        pointCounts = in.readLong();
        matchedSegments = in.readInt();
        segmentIndex = in.readString();
        segmentKM = in.readString();
        segmentSport = in.readString();
        segmentHr = in.readString();
        segmentCa = in.readString();
        segmentPw = in.readString();
        cadence = in.readInt();
        heartRate = in.readInt();
        calorie = in.readInt();
        step = in.readInt();
        credits = in.readDouble();
        likeCount = in.readInt();
        commentCount = in.readInt();
        // Booleans travel as one byte each, and any non-zero byte reads as true.
        isLike = in.readByte() != 0;
        threeDWorkout = in.readString();
        isExport = in.readByte() != 0;
        synchronise = in.readByte() != 0;
        thumbnail = in.readString();
        description = in.readString();
        fullData = in.readByte() != 0;
        uploadTime = in.readLong();
        modifyTime = in.readLong();
        workStatus = in.readInt();
        powerSource = in.readInt();
        maxPower = in.readDouble();
        avgPower = in.readDouble();
        powerNP = in.readDouble();
        powerIF = in.readDouble();
        powerVI = in.readDouble();
        powerTSS = in.readDouble();
        powerFTP = in.readDouble();
        typeChangeCount = in.readInt();
        grade = in.readFloat();
        // Reads the Bundle at the same spot where writeToParcel wrote it. A null extra written
        // there comes back as null.
        extra = in.readBundle();
        maxAltitude = in.readDouble();
        maxLat = in.readDouble();
        maxLong = in.readDouble();
        minLat = in.readDouble();
        minLong = in.readDouble();
        maxTemperature = in.readDouble();
        avgTemperature = in.readDouble();
    }

    /**
     * Returning 0 declares that the parcelled data holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same fields, in the same order and with the same types, that the Parcel
     * constructor reads. A type mismatch such as writeInt against readLong would corrupt every
     * value after it. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(serverId);
        dest.writeString(uuid);
        dest.writeLong(userId);
        dest.writeLong(lastUpload);
        dest.writeInt(sport);
        dest.writeInt(subSport);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeDouble(distance);
        dest.writeLong(duration);
        dest.writeInt(uploadStatus);
        dest.writeString(title);
        dest.writeInt(minGrade);
        dest.writeInt(maxGrade);
        dest.writeFloat(elevationGain);
        dest.writeFloat(elevationLoss);
        dest.writeDouble(upDistance);
        dest.writeLong(upDuration);
        dest.writeDouble(downDistance);
        dest.writeLong(downDuration);
        dest.writeDouble(flatDistance);
        dest.writeLong(flatDuration);
        dest.writeInt(hidden);
        dest.writeDouble(avgSpeed);
        dest.writeDouble(maxSpeed);
        dest.writeDouble(realTimeSpeed);
        dest.writeLong(pauseDuration);
        dest.writeInt(avgCadence);
        dest.writeInt(maxCadence);
        dest.writeInt(avgHeartRate);
        dest.writeInt(maxHeartRate);
        dest.writeInt(maxHeartRateZones);
        dest.writeInt(startCadence);
        dest.writeInt(startWheel);
        dest.writeInt(endCadence);
        dest.writeInt(endWheel);
        dest.writeInt(maxWheelRevolution);
        dest.writeInt(locSource);
        dest.writeInt(heartSource);
        dest.writeInt(cadenceSource);
        dest.writeString(encodingPoints);
        dest.writeLong(pointCounts);
        dest.writeInt(matchedSegments);
        dest.writeString(segmentIndex);
        dest.writeString(segmentKM);
        dest.writeString(segmentSport);
        dest.writeString(segmentHr);
        dest.writeString(segmentCa);
        dest.writeString(segmentPw);
        dest.writeInt(cadence);
        dest.writeInt(heartRate);
        dest.writeInt(calorie);
        dest.writeInt(step);
        dest.writeDouble(credits);
        dest.writeInt(likeCount);
        dest.writeInt(commentCount);
        // Booleans are written as a byte of 1 or 0, matching the != 0 reads in the constructor.
        dest.writeByte((byte) (isLike ? 1 : 0));
        dest.writeString(threeDWorkout);
        dest.writeByte((byte) (isExport ? 1 : 0));
        dest.writeByte((byte) (synchronise ? 1 : 0));
        dest.writeString(thumbnail);
        dest.writeString(description);
        dest.writeByte((byte) (fullData ? 1 : 0));
        dest.writeLong(uploadTime);
        dest.writeLong(modifyTime);
        dest.writeInt(workStatus);

        dest.writeInt(powerSource);
        dest.writeDouble(maxPower);
        dest.writeDouble(avgPower);
        dest.writeDouble(powerNP);
        dest.writeDouble(powerIF);
        dest.writeDouble(powerVI);
        dest.writeDouble(powerTSS);
        dest.writeDouble(powerFTP);
        dest.writeInt(typeChangeCount);
        dest.writeFloat(grade);
        // writeBundle accepts null, so extra need not be created before parcelling.
        dest.writeBundle(extra);

        dest.writeDouble(maxAltitude);
        dest.writeDouble(maxLat);
        dest.writeDouble(maxLong);
        dest.writeDouble(minLat);
        dest.writeDouble(minLong);
        dest.writeDouble(maxTemperature);
        dest.writeDouble(avgTemperature);
    }

    /**
     * Android finds the Parcelable factory through a field with this exact name. createFromParcel
     * passes the Parcel to the protected constructor, and newArray only allocates an array whose
     * elements are all null.
     */
    public static final Parcelable.Creator<Workout> CREATOR = new Parcelable.Creator<Workout>() {
        @Override
        public Workout createFromParcel(Parcel in) {
            return new Workout(in);
        }

        @Override
        public Workout[] newArray(int size) {
            return new Workout[size];
        }
    };

    /**
     * Rebuilds pace points only when WorkoutDao reports none stored for this uuid and segmentKM
     * has content. Once the count is positive, repeated calls do not add another set. JSON errors
     * are printed and then ignored, so the caller gets no sign that nothing was saved.
     */
    public void checkPacePoint() {
        // The count comes first so the DAO is asked before any parsing work is done.
        long points = WorkoutDao.countPacePointsByUuid(uuid);
        if (points <= 0 && !TextUtils.isEmpty(segmentKM)) {
            try {
                savePacePoint();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses segmentKM as a JSON array and builds one PacePoint per element, passing this workout
     * to each. The whole list is then saved in one DAO call. Text that is not an array, or any
     * element that is not an object, throws JSONException before savePacePoints runs, so this
     * method never saves a partial list. The text "[]" saves an empty list. Unlike checkPacePoint,
     * it does not first check whether points already exist.
     */
    public void savePacePoint() throws JSONException {
        if (!TextUtils.isEmpty(segmentKM)) {
            JSONArray jsonArray = new JSONArray(segmentKM);
            // The list is sized to the array length up front, because exactly one PacePoint is
            // added per element.
            ArrayList<PacePoint> result = new ArrayList<>(jsonArray.length());
            JSONObject json;
            for (int i = 0; i < jsonArray.length(); i++) {
                json = jsonArray.getJSONObject(i);
                result.add(new PacePoint(json, this));
            }
            WorkoutDao.savePacePoints(result);
        }
    }

}
