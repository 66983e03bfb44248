/*
 * Creates and upgrades the SQLite database holding workouts and their track points, pace points
 * and segments, through one shared helper. getInstance builds the helper once with a schema
 * version from the app manifest. On first open the framework calls onCreate for a new file, or
 * onUpgrade when the stored version is lower, inside a transaction it manages. Both paths run
 * createTables, whose statements all use IF NOT EXISTS and so can run again on an existing file;
 * the upgrade path then applies the numbered asset scripts. The writable handle is opened once and
 * reused.
 */
package com.lorvodex.lib.core.db;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.Log;

import com.lorvodex.lib.common.BaseApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import logging.Logger;

/**
 * Single-process helper for the workout record database "evrolio_record". The schema is built from
 * the statements in this class, and later changes come from numbered SQL scripts in
 * assets/record_updates.
 */
class WorkoutOpenHelper extends SQLiteOpenHelper {

    /**
     * Run only after all four tables exist, since each index names a table column; IF NOT EXISTS
     * lets every upgrade run them again without error. The UUID index is unique, so inserting a
     * WORKOUT row whose UUID is already stored fails with a constraint error.
     */
    private static final String[] indexStatements = {
            "CREATE UNIQUE INDEX IF NOT EXISTS IDX_WORKOUT_UUID ON WORKOUT(`UUID` ASC);",
            "CREATE INDEX IF NOT EXISTS IDX_WORKOUT_SERVER_ID ON WORKOUT(`SERVER_ID` ASC);",
            "CREATE INDEX IF NOT EXISTS IDX_WORKOUT_USER_ID ON WORKOUT(`USER_ID` ASC);",
            "CREATE INDEX IF NOT EXISTS IDX_TRACK_POINT_WORKOUT_ID ON TRACK_POINT(`WORKOUT_ID` ASC);",
            "CREATE INDEX IF NOT EXISTS IDX_PACE_POINT_WORKOUT_UUID ON PACE_POINT(`WORKOUT_UUID` ASC);",
            "CREATE INDEX IF NOT EXISTS IDX_SEGMENT_WORKOUT_ID ON SEGMENT(`WORKOUT_ID` ASC);"
    };

    private static WorkoutOpenHelper instance;
    private SQLiteDatabase writableDatabase;

    /**
     * An existing table is never altered here: IF NOT EXISTS skips it, so only missing tables and
     * indexes are added. Column changes to tables that already exist have to come from the asset
     * scripts.
     */
    private void createTables(SQLiteDatabase db) {

        // Five WORKOUT columns are NOT NULL with no default (UUID, IS_LIKE, IS_EXPORT,
        // SYNCHRONISE, FULL_DATA), so every insert must supply them; SPORT falls back to 0,
        // LOC_SOURCE to 1 and WORK_STATUS to 0 when omitted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WORKOUT` (\n" +
                "    `ID` INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "    `SERVER_ID` INTEGER,\n" +
                "    `UUID` TEXT NOT NULL,\n" +
                "    `USER_ID` INTEGER,\n" +
                "    `LAST_UPLOAD` INTEGER,\n" +
                "    `SPORT` INTEGER NOT NULL DEFAULT 0,\n" +
                "    `START_TIME` INTEGER,\n" +
                "    `END_TIME` INTEGER,\n" +
                "    `DISTANCE` REAL,\n" +
                "    `DURATION` INTEGER,\n" +
                "    `UPLOAD_STATUS` INTEGER,\n" +
                "    `TITLE` TEXT,\n" +
                "    `MIN_GRADE` INTEGER,\n" +
                "    `MAX_GRADE` INTEGER,\n" +
                "    `ELEVATION_GAIN` REAL,\n" +
                "    `ELEVATION_LOSS` REAL,\n" +
                "    `UP_DISTANCE` REAL,\n" +
                "    `UP_DURATION` INTEGER,\n" +
                "    `DOWN_DISTANCE` REAL,\n" +
                "    `DOWN_DURATION` INTEGER,\n" +
                "    `FLAT_DISTANCE` REAL,\n" +
                "    `FLAT_DURATION` INTEGER,\n" +
                "    `HIDDEN` INTEGER,\n" +
                "    `AVG_SPEED` REAL,\n" +
                "    `MAX_SPEED` REAL,\n" +
                "    `REAL_TIME_SPEED` REAL,\n" +
                "    `PAUSE_DURATION` INTEGER,\n" +
                "    `AVG_CADENCE` INTEGER,\n" +
                "    `MAX_CADENCE` INTEGER,\n" +
                "    `AVG_HEART_RATE` INTEGER,\n" +
                "    `MAX_HEART_RATE` INTEGER,\n" +
                "    `MAX_HEART_RATE_ZONES` INTEGER,\n" +
                "    `START_CADENCE` INTEGER,\n" +
                "    `START_WHEEL` INTEGER,\n" +
                "    `END_CADENCE` INTEGER,\n" +
                "    `END_WHEEL` INTEGER,\n" +
                "    `MAX_WHEEL_REVOLUTION` INTEGER,\n" +
                "    `LOC_SOURCE` INTEGER DEFAULT 1,\n" +
                "    `HEART_SOURCE` INTEGER,\n" +
                "    `CADENCE_SOURCE` INTEGER,\n" +
                "    `ENCODING_POINTS` TEXT,\n" +
                "    `POINT_COUNTS` INTEGER,\n" +
                "    `MATCHED_SEGMENTS` INTEGER,\n" +
                "    `SEGMENT_INDEX` TEXT,\n" +
                "    `SEGMENT_KM` TEXT,\n" +
                "    `SEGMENT_SPORT` TEXT,\n" +
                "    `SEGMENT_HR` TEXT,\n" +
                "    `SEGMENT_CADENCE` TEXT,\n" +
                "    `SEGMENT_POWER` TEXT,\n" +
                "    `CADENCE` INTEGER,\n" +
                "    `HEART_RATE` INTEGER,\n" +
                "    `CALORIE` INTEGER,\n" +
                "    `STEP` INTEGER,\n" +
                "    `CREDITS` REAL,\n" +
                "    `LIKE_COUNT` INTEGER,\n" +
                "    `COMMENT_COUNT` INTEGER,\n" +
                "    `IS_LIKE` INTEGER NOT NULL,\n" +
                "    `THREE_D_WORKOUT` TEXT,\n" +
                "    `IS_EXPORT` INTEGER NOT NULL,\n" +
                "    `SYNCHRONISE` INTEGER NOT NULL,\n" +
                "    `THUMBNAIL` TEXT,\n" +
                "    `DESCRIPTION` TEXT,\n" +
                "    `FULL_DATA` INTEGER NOT NULL,\n" +
                "    `UPLOAD_TIME` INTEGER,\n" +
                "    `MODIFY_TIME` INTEGER,\n" +
                "    `WORK_STATUS` INTEGER DEFAULT 0,\n" +
                "    `POWER_SOURCE` INTEGER,\n" +
                "    `MAX_POWER` REAL,\n" +
                "    `AVG_POWER` REAL,\n" +
                "    `POWER_NP` REAL,\n" +
                "    `POWER_IF` REAL,\n" +
                "    `POWER_VI` REAL,\n" +
                "    `POWER_TSS` REAL,\n" +
                "    `POWER_FTP` REAL,\n" +
                "    `SUB_SPORT` REAL,\n" +
                "    `TYPE_CHANGE_COUNT` INTEGER,\n" +
                "    `MAX_ALTITUDE` REAL,\n" +
                "    `MAX_LAT` REAL,\n" +
                "    `MAX_LONG` REAL,\n" +
                "    `MIN_LAT` REAL,\n" +
                "    `MIN_LONG` REAL,\n" +
                "    `MAX_TEMPERATURE` REAL,\n" +
                "    `AVG_TEMPERATURE` REAL);");
        // Track points link to their workout through the integer WORKOUT_ID column rather than a
        // UUID; a row inserted without coordinates gets LATITUDE 90 and LONGITUDE 180 from the
        // column defaults.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TRACK_POINT` (\n" +
                "    `ID` INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "    `WORKOUT_ID` INTEGER,\n" +
                "    `LATITUDE` REAL DEFAULT 90,\n" +
                "    `LONGITUDE` REAL DEFAULT 180,\n" +
                "    `ALTITUDE` REAL,\n" +
                "    `SPEED` REAL,\n" +
                "    `ACCURACY` REAL,\n" +
                "    `BEARING` REAL,\n" +
                "    `TIME` INTEGER,\n" +
                "    `CADENCE` INTEGER,\n" +
                "    `HEART_RATE` INTEGER,\n" +
                "    `WHEEL_RPM` INTEGER,\n" +
                "    `SUM_CADENCE` INTEGER,\n" +
                "    `SUM_WHEEL` INTEGER,\n" +
                "    `SOURCE` INTEGER,\n" +
                "    `FLAG` INTEGER,\n" +
                "    `PRESSURE` REAL,\n" +
                "    `TEMPERATURE` REAL,\n" +
                "    `ELEVATION` REAL,\n" +
                "    `GRADE` REAL,\n" +
                "    `POWER` REAL,\n" +
                "    `POWER_EXT` TEXT,\n" +
                "    `DISTANCE_EACH` REAL,\n" +
                "    `DURATION_EACH` INTEGER,\n" +
                "    `POINT_TYPE` INTEGER,\n" +
                "    `SPEED_GPS` REAL,\n" +
                "    `SPEED_CA` REAL,\n" +
                "    `ALTITUDE_GPS` REAL,\n" +
                "    `ALTITUDE_CA` REAL,\n" +
                "    `DISTANCE` REAL,\n" +
                "    `DURATION` INTEGER,\n" +
                "    `ELEVATION_GAIN` REAL,\n" +
                "    `ELEVATION_LOSS` REAL,\n" +
                "    `CALORIES` REAL,\n" +
                "    `DURATION_MOVING` INTEGER,\n" +
                "    `DURATION_PAUSING` INTEGER);");

        // Of the four tables, only PACE_POINT links by the workout's text UUID (WORKOUT_UUID, NOT
        // NULL); PacePoint.toContentValues and parseCursor use these exact column names.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PACE_POINT` (\n" +
                "    `ID` INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "    `WORKOUT_UUID` TEXT NOT NULL,\n" +
                "    `PACE_INDEX` INTEGER,\n" +
                "    `SPORT` INTEGER,\n" +
                "    `TYPE` INTEGER,\n" +
                "    `LATITUDE` REAL,\n" +
                "    `LONGITUDE` REAL,\n" +
                "    `ALTITUDE` REAL,\n" +
                "    `TIMESTAMP` INTEGER,\n" +
                "    `DISTANCE` REAL,\n" +
                "    `DURATION` INTEGER,\n" +
                "    `MAX_SPEED` REAL);");

        db.execSQL("\nCREATE TABLE IF NOT EXISTS `SEGMENT` (\n" +
                "    `ID` INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "    `WORKOUT_ID` INTEGER,\n" +
                "    `START_INDEX` INTEGER,\n" +
                "    `END_INDEX` INTEGER,\n" +
                "    `START_TIME` INTEGER,\n" +
                "    `END_TIME` INTEGER,\n" +
                "    `DISTANCE` REAL,\n" +
                "    `DURATION` INTEGER,\n" +
                "    `UPLOAD` INTEGER,\n" +
                "    `DISTANCE_COUNT` REAL,\n" +
                "    `DURATION_COUNT` INTEGER);");

        // Indexes come last because CREATE INDEX fails when its table does not exist yet.
        for (String indexStatement : indexStatements) {
            db.execSQL(indexStatement);
        }

    }

    /**
     * Executes one script from assets/record_updates one physical line at a time, so each SQL
     * statement in a script must sit on a single line. A line that throws SQLException is logged
     * and skipped, and the next line still runs. An IOException while opening or reading ends the
     * script, is logged, and does not reach the caller. The assets come from BaseApplication's
     * context, not from the context given to getInstance.
     */
    private void runAssetScript(SQLiteDatabase db, String scriptName) {
        Context context = BaseApplication.get();
        try {
            InputStream open = context.getAssets().open("record_updates" + File.separator + scriptName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(open));

            String line = null;
            while ((line = reader.readLine()) != null) {
                Logger.info("WorkoutOpenHelper", "sql script: " + line);
                try {
                    db.execSQL(line);
                } catch (SQLException e) {
                    Logger.error("Sugar", e.getMessage());
                }
            }
        } catch (IOException e) {
            Logger.error("WorkoutOpenHelper", e.getMessage());
        }

        Logger.info("WorkoutOpenHelper", "Script executed");
    }

    // Runs every numbered script in assets/record_updates whose version lies in (oldVersion, newVersion].
    private boolean applyScriptUpdates(SQLiteDatabase db, int oldVersion, int newVersion) {
        boolean scriptUpdated = false;
        Context context = BaseApplication.get();
        try {
            String[] list = context.getAssets().list("record_updates");
            List<String> list1 = Arrays.asList(list);
            // Scripts run in the order NaturalOrderComparator gives, not in the order the asset
            // manager lists them; this matters whenever a later script depends on an earlier one.
            Collections.sort(list1, new NaturalOrderComparator());
            for (String filename : list1) {
                Logger.info("WorkoutOpenHelper", "filename : " + filename);
                try {
                    // Example: "5.sql" gives 5, while "readme.txt" or "5_fix.sql" throws
                    // NumberFormatException and is logged and skipped below.
                    int version = Integer.valueOf(filename.replace(".sql", ""));
                    // Open below and closed above: upgrading from 3 to 5 runs 4.sql and 5.sql, but
                    // neither 3.sql nor 6.sql.
                    if (version > oldVersion && version <= newVersion) {
                        runAssetScript(db, filename);
                        scriptUpdated = true;
                    }
                } catch (NumberFormatException e) {
                    Logger.info("WorkoutOpenHelper", "not a sugar script. ignored." + filename);
                }
            }

        } catch (IOException e) {
            // If the directory cannot be listed, no script runs and false is returned.
            Logger.error("WorkoutOpenHelper", e.getMessage());
        }
        return scriptUpdated;
    }

    /**
     * Returns the one shared helper, creating it on the first call for the database file
     * evrolio_record; the Context passed on later calls has no effect. Nothing is opened here: the
     * framework opens the file, and runs onCreate or onUpgrade, on the first getWritableDatabase
     * or getReadableDatabase call.
     */
    public static WorkoutOpenHelper getInstance(Context context) {
        if (instance == null) {
            Log.i("WorkoutOpenHelper", "getInstance: " + context);
            int version;
            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = ai.metaData;
                // The manifest must supply RECORD_VERSION as an int of at least 1: Bundle.getInt
                // yields 0 for a missing key, and SQLiteOpenHelper rejects versions below 1.
                version = bundle.getInt("RECORD_VERSION");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // When the package lookup fails, version 1 is used; on a new file this only runs
                // onCreate and no script.
                version = 1;
            }
            instance = new WorkoutOpenHelper(context, "evrolio_record", null, version);
        }
        return instance;
    }

    private WorkoutOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        // The first call opens the database, which is when onCreate or onUpgrade runs; every later
        // call returns the same handle without calling super again.
        if (writableDatabase == null) {
            writableDatabase = super.getWritableDatabase();
        }
        return writableDatabase;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Tables and indexes added to createTables since the old version are created first, so the
        // scripts that follow can rely on every table existing; tables already present keep their
        // old columns until a script changes them.
        createTables(db);
        applyScriptUpdates(db, oldVersion, newVersion);
    }

}
