/*
 * Serves four SQLite tables (WORKOUT, TRACK_POINT, PACE_POINT and SEGMENT) through content URIs
 * under one authority built from the package name. Each table has a collection URI and an ID URI.
 * For the ID form, the last path segment becomes an extra id=? condition ANDed onto the caller's
 * selection. The database is fetched from WorkoutOpenHelper on every call, and writes that change
 * rows notify observers through the ContentResolver captured in onCreate. applyBatch runs a whole
 * batch inside one database transaction.
 */
package com.lorvodex.lib.core.db;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.lorvodex.lib.common.BaseApplication;

import java.util.ArrayList;

public class WorkoutContentProvider extends ContentProvider {
    /**
     * This value is computed when the class loads, so BaseApplication.get() must already return
     * the application at that point. The URI matcher in the static block is built from this same
     * value.
     */
    public static final String authority = BaseApplication.get().getPackageName() + ".workout";
    public static final Uri baseUri = Uri.parse("content://" + authority);
    public static final Uri workoutUri = Uri.withAppendedPath(baseUri, "workout");
    public static final Uri trackPointUri = Uri.withAppendedPath(baseUri, "track_point");
    public static final Uri pacePointUri = Uri.withAppendedPath(baseUri, "pace_point");
    public static final Uri segmentUri = Uri.withAppendedPath(baseUri, "segment");

    private static final String TAG = "WorkoutContentProvider";
    private static UriMatcher uriMatcher;

    /**
     * Match codes come in pairs: an odd code for a table's collection URI and the next even code
     * for one row of it.
     */
    private static final int WORKOUT = 1;
    private static final int WORKOUT_ID = 2;
    private static final int TRACK_POINT = 3;
    private static final int TRACK_POINT_ID = 4;
    private static final int PACE_POINT = 5;
    private static final int PACE_POINT_ID = 6;
    private static final int SEGMENT = 7;
    private static final int SEGMENT_ID = 8;

    private ContentResolver contentResolver;

    static {
        // -1 is UriMatcher.NO_MATCH, so a URI that fits no pattern matches -1 and reaches each
        // switch's default branch. The # wildcard accepts only a numeric segment, so workout/abc
        // does not match WORKOUT_ID.
        uriMatcher = new UriMatcher(-1);
        uriMatcher.addURI(authority, "workout", WORKOUT);
        uriMatcher.addURI(authority, "workout/#", WORKOUT_ID);
        uriMatcher.addURI(authority, "track_point", TRACK_POINT);
        uriMatcher.addURI(authority, "track_point/#", TRACK_POINT_ID);
        uriMatcher.addURI(authority, "pace_point", PACE_POINT);
        uriMatcher.addURI(authority, "pace_point/#", PACE_POINT_ID);
        uriMatcher.addURI(authority, "segment", SEGMENT);
        uriMatcher.addURI(authority, "segment/#", SEGMENT_ID);
    }

    /**
     * Without a context, false is returned and contentResolver stays null. The null checks before
     * each notifyChange then skip notification.
     */
    @Override
    public boolean onCreate() {
        Log.d(TAG, "onCreate :" + Process.myPid());
        Context context = getContext();
        if (context != null) {
            contentResolver = context.getContentResolver();
            WorkoutOpenHelper.getInstance(context); //instantiate the database
            return true;
        }
        return false;
    }

    /**
     * Unlike insert, query and update, this method returns 0 for an unknown URI instead of
     * throwing. Observers are notified with the URI as given, and only when at least one row was
     * removed.
     */
    @Override
    public int delete(Uri url, String where, String[] whereArgs) {
        SQLiteDatabase db = getWritableDb();
        switch(uriMatcher.match(url)) {
            case WORKOUT:
                int count = db.delete("WORKOUT", where, whereArgs);
                if (count > 0 && contentResolver != null) {
                    contentResolver.notifyChange(url, null);
                }
                return count;
            case WORKOUT_ID:
                // For workout/42 with where "sport=?" and args ["2"], the call becomes "(sport=?)
                // AND id=?" with ["2","42"]. The parentheses keep an OR in the caller's clause
                // from escaping the id filter. id=? must stay last so it matches the argument
                // appended at the end.
                whereArgs = appendSelectionArg(whereArgs, url.getLastPathSegment());
                where = TextUtils.isEmpty(where) ? "id=?" : "(" + where + ") AND " + "id=?";
                count = db.delete("WORKOUT", where, whereArgs);
                if (count > 0 && contentResolver != null) {
                    contentResolver.notifyChange(url, null);
                }
                return count;
            case TRACK_POINT:
                count = db.delete("TRACK_POINT", where, whereArgs);
                if (count > 0 && contentResolver != null) {
                    contentResolver.notifyChange(url, null);
                }
                return count;
            case TRACK_POINT_ID:
                whereArgs = appendSelectionArg(whereArgs, url.getLastPathSegment());
                where = TextUtils.isEmpty(where) ? "id=?" : "(" + where + ") AND " + "id=?";
                count = db.delete("TRACK_POINT", where, whereArgs);
                if (count > 0 && contentResolver != null) {
                    contentResolver.notifyChange(url, null);
                }
                return count;
            case PACE_POINT:
                count = db.delete("PACE_POINT", where, whereArgs);
                if (count > 0 && contentResolver != null) {
                    contentResolver.notifyChange(url, null);
                }
                return count;
            case PACE_POINT_ID:
                whereArgs = appendSelectionArg(whereArgs, url.getLastPathSegment());
                where = TextUtils.isEmpty(where) ? "id=?" : "(" + where + ") AND " + "id=?";
                count = db.delete("PACE_POINT", where, whereArgs);
                if (count > 0 && contentResolver != null) {
                    contentResolver.notifyChange(url, null);
                }
                return count;
            case SEGMENT:
                count = db.delete("SEGMENT", where, whereArgs);
                if (count > 0 && contentResolver != null) {
                    contentResolver.notifyChange(url, null);
                }
                return count;
            case SEGMENT_ID:
                whereArgs = appendSelectionArg(whereArgs, url.getLastPathSegment());
                where = TextUtils.isEmpty(where) ? "id=?" : "(" + where + ") AND " + "id=?";
                count = db.delete("SEGMENT", where, whereArgs);
                if (count > 0 && contentResolver != null) {
                    contentResolver.notifyChange(url, null);
                }
                return count;
            default:
                return 0;
        }
    }

    /**
     * Collection URIs report a vnd.android.cursor.dir type and single-row URIs a
     * vnd.android.cursor.item type. Unmatched URIs give null.
     */
    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case WORKOUT:
                return "vnd.android.cursor.dir/workout";
            case WORKOUT_ID:
                return "vnd.android.cursor.item/workout";
            case TRACK_POINT:
                return "vnd.android.cursor.dir/track-point";
            case TRACK_POINT_ID:
                return "vnd.android.cursor.item/track-point";
            case PACE_POINT:
                return "vnd.android.cursor.dir/pace-point";
            case PACE_POINT_ID:
                return "vnd.android.cursor.item/pace-point";
            case SEGMENT:
            case SEGMENT_ID:
                return "vnd.android.cursor.item/segment";
            default:
                return null;
        }
    }

    /**
     * Only collection URIs are accepted; an ID URI falls to the default branch and throws.
     * CONFLICT_REPLACE makes an insert that hits an existing unique key replace that row instead
     * of failing.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        boolean notify = true;
        long rowId = 0;
        SQLiteDatabase db = getWritableDb();
        switch (uriMatcher.match(uri)) {
            case WORKOUT:
                rowId = db.insertWithOnConflict("WORKOUT", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case TRACK_POINT:
                // Track point and pace point inserts skip change notification.
                notify = false;
                rowId = db.insertWithOnConflict("TRACK_POINT", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case PACE_POINT:
                notify = false;
                rowId = db.insertWithOnConflict("PACE_POINT", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                break;
            case SEGMENT:
                rowId = db.insertWithOnConflict("SEGMENT", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri + " for insert");
        }
        // insertWithOnConflict returns -1 on failure. The returned URI then ends in -1 and the
        // rowId > 0 check suppresses notification, so callers must read the id from the URI to
        // detect a failed insert.
        Uri rowUri = ContentUris.withAppendedId(uri, rowId);
        if (rowId > 0 && contentResolver != null && notify) {
            contentResolver.notifyChange(rowUri, null);
        }
        return rowUri;
    }

    /**
     * The limit and offset query parameters combine into SQLite's "offset,count" form, so
     * ?limit=20&offset=40 gives "40,20". An offset without a limit is ignored. group_by is passed
     * through as the GROUP BY clause.
     */
    @Override
    public Cursor query(Uri url, String[] projection, String where, String[] whereArgs, String sortOrder) {
        SQLiteDatabase db = getReadableDb();
        String limit = null;
        // getQueryParameter returns null when the parameter is absent, and TextUtils.isEmpty
        // treats null as empty.
        String limitCount = url.getQueryParameter("limit");
        String offset = url.getQueryParameter("offset");
        String groupBy = url.getQueryParameter("group_by");
        if (!TextUtils.isEmpty(limitCount)) {
            limit = limitCount;
            if (!TextUtils.isEmpty(offset)) {
                limit = offset + "," + limitCount;
            }
        }

        try {
            switch(uriMatcher.match(url)) {
                case WORKOUT:
                    return db.query("WORKOUT", projection, where, whereArgs, groupBy, null, sortOrder, limit);
                case WORKOUT_ID:
                    // ID queries pass no limit, so limit and offset have no effect on them.
                    whereArgs = appendSelectionArg(whereArgs, url.getLastPathSegment());
                    where = TextUtils.isEmpty(where)?"id=?":"(" + where + ") AND " + "id=?";
                    return db.query("WORKOUT", projection, where, whereArgs, groupBy, null, sortOrder);
                case TRACK_POINT:
                    return db.query("TRACK_POINT", projection, where, whereArgs, groupBy, null, sortOrder, limit);
                case TRACK_POINT_ID:
                    whereArgs = appendSelectionArg(whereArgs, url.getLastPathSegment());
                    where = TextUtils.isEmpty(where)?"id=?":"(" + where + ") AND " + "id=?";
                    return db.query("TRACK_POINT", projection, where, whereArgs, groupBy, null, sortOrder);
                case PACE_POINT:
                    return db.query("PACE_POINT", projection, where, whereArgs, groupBy, null, sortOrder, limit);
                case PACE_POINT_ID:
                    whereArgs = appendSelectionArg(whereArgs, url.getLastPathSegment());
                    where = TextUtils.isEmpty(where)?"id=?":"(" + where + ") AND " + "id=?";
                    return db.query("PACE_POINT", projection, where, whereArgs, groupBy, null, sortOrder);
                case SEGMENT:
                    return db.query("SEGMENT", projection, where, whereArgs, groupBy, null, sortOrder, limit);
                case SEGMENT_ID:
                    whereArgs = appendSelectionArg(whereArgs, url.getLastPathSegment());
                    where = TextUtils.isEmpty(where)?"id=?":"(" + where + ") AND " + "id=?";
                    return db.query("SEGMENT", projection, where, whereArgs, groupBy, null, sortOrder);
                default:
                    throw new IllegalArgumentException("Unknown URI " + url + " for query");
            }
        } catch (Exception e) {
            // Any query failure, including an unknown URI, yields a null cursor.
            return null;
        }
    }

    /**
     * Works like delete, including the ID rewrite and notification on a non-zero count, except
     * that an unknown URI throws IllegalArgumentException instead of returning 0.
     */
    @Override
    public int update(Uri url, ContentValues values, String where, String[] whereArgs) {
        SQLiteDatabase db = getWritableDb();
        switch(uriMatcher.match(url)) {
            case WORKOUT:
                int count1 = db.update("WORKOUT", values, where, whereArgs);
                if (count1 > 0 && contentResolver != null) {
                    contentResolver.notifyChange(url, null);
                }
                return count1;
            case WORKOUT_ID:
                whereArgs = appendSelectionArg(whereArgs, url.getLastPathSegment());
                where = TextUtils.isEmpty(where)?"id=?":"(" + where + ") AND " + "id=?";
                count1 = db.update("WORKOUT", values, where, whereArgs);
                if (count1 > 0 && contentResolver != null) {
                    contentResolver.notifyChange(url, null);
                }
                return count1;
            case TRACK_POINT:
                count1 = db.update("TRACK_POINT", values, where, whereArgs);
                if (count1 > 0 && contentResolver != null) {
                    contentResolver.notifyChange(url, null);
                }
                return count1;
            case TRACK_POINT_ID:
                whereArgs = appendSelectionArg(whereArgs, url.getLastPathSegment());
                where = TextUtils.isEmpty(where)?"id=?":"(" + where + ") AND " + "id=?";
                count1 = db.update("TRACK_POINT", values, where, whereArgs);
                if (count1 > 0 && contentResolver != null) {
                    contentResolver.notifyChange(url, null);
                }
                return count1;
            case PACE_POINT:
                count1 = db.update("PACE_POINT", values, where, whereArgs);
                if (count1 > 0 && contentResolver != null) {
                    contentResolver.notifyChange(url, null);
                }
                return count1;
            case PACE_POINT_ID:
                whereArgs = appendSelectionArg(whereArgs, url.getLastPathSegment());
                where = TextUtils.isEmpty(where)?"id=?":"(" + where + ") AND " + "id=?";
                count1 = db.update("PACE_POINT", values, where, whereArgs);
                if (count1 > 0 && contentResolver != null) {
                    contentResolver.notifyChange(url, null);
                }
                return count1;
            case SEGMENT:
                count1 = db.update("SEGMENT", values, where, whereArgs);
                if (count1 > 0 && contentResolver != null) {
                    contentResolver.notifyChange(url, null);
                }
                return count1;
            case SEGMENT_ID:
                whereArgs = appendSelectionArg(whereArgs, url.getLastPathSegment());
                where = TextUtils.isEmpty(where)?"id=?":"(" + where + ") AND " + "id=?";
                count1 = db.update("SEGMENT", values, where, whereArgs);
                if (count1 > 0 && contentResolver != null) {
                    contentResolver.notifyChange(url, null);
                }
                return count1;
            default:
                throw new IllegalArgumentException("Unknown URI " + url + " for update");
        }
    }

    /**
     * Returns a new array one longer than the input, with arg in the last slot. This lines the
     * appended id up with the id=? that callers place at the end of the selection. A null input
     * gives a one-element array.
     */
    private String[] appendSelectionArg(String[] selectionArgs, String arg) {
        String[] arrStrings;
        if (selectionArgs == null) {
            arrStrings = new String[1];
        } else {
            arrStrings = new String[selectionArgs.length + 1];
            System.arraycopy(selectionArgs, 0, arrStrings, 0, selectionArgs.length);
        }
        arrStrings[arrStrings.length - 1] = arg;
        return arrStrings;
    }

    /**
     * The helper is fetched again on each call; the provider keeps no database reference of its
     * own.
     */
    private SQLiteDatabase getReadableDb() {
        return WorkoutOpenHelper.getInstance(getContext()).getReadableDatabase();
    }

    private SQLiteDatabase getWritableDb() {
        return WorkoutOpenHelper.getInstance(getContext()).getWritableDatabase();
    }

    /**
     * super.applyBatch dispatches each operation to insert, update or delete, which all open the
     * database through WorkoutOpenHelper while this transaction is open. setTransactionSuccessful
     * is reached only if every operation completes. Otherwise endTransaction in the finally block
     * rolls the batch back. Change notifications from individual operations are sent during the
     * batch, before the commit.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        ContentProviderResult[] allResults;
        SQLiteDatabase db = getWritableDb();
        db.beginTransaction();
        try {
            Log.d(TAG, "Callback executing within transaction");
            allResults = super.applyBatch(operations);
            db.setTransactionSuccessful();
            Log.d(TAG, "Callback successfully executed within transaction");
        } catch(Throwable th) {
            Log.d(TAG, "Could execute callback within transaction", th);
            // Rethrowing after logging passes the original throwable, such as an
            // OperationApplicationException, on to the caller unchanged.
            throw th;
        } finally {
            db.endTransaction();
        }
        return allResults;
    }
}
