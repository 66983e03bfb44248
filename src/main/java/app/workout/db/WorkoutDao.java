/*
 * Static helpers that read and write workouts, track points, pace points and segments through the
 * app's ContentResolver, using the URIs and batch authority of WorkoutContentProvider. Cursor
 * queries add optional group_by, limit and offset query parameters to the table URI and pass
 * selection, arguments and sort order to the resolver. List readers then turn rows into entities,
 * either through the column-index cache in BaseEntityImpl, which is set before the row loop and
 * cleared after it, or by fixed column positions that match their own projection. Single saves
 * insert when the entity has no id and write the new row id back into it, and otherwise update
 * that row by id. Batch saves do the same for a whole list in one applyBatch call, and counting
 * and averaging helpers each read one aggregate row.
 */
package app.workout.db;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import app.stats.RideStats;

import com.lorvodex.lib.common.BaseApplication;
import com.lorvodex.lib.core.api.entity.IWorkout;
import com.lorvodex.lib.core.db.WorkoutContentProvider;
import com.lorvodex.lib.core.entity.BaseEntityImpl;
import com.lorvodex.lib.core.entity.PacePoint;
import com.lorvodex.lib.core.entity.Segment;
import com.lorvodex.lib.core.entity.TrackPoint;
import com.lorvodex.lib.core.entity.Workout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import logging.Logger;
import util.DecimalRounding;

/**
 * Declared abstract and holding only static methods, so it is not instantiated directly; all data
 * lives in the provider's tables.
 */
public abstract class WorkoutDao {
	/**
	 * @param upload true表示只获取已经上传完成的，false表示只获取还没有上传的
	 */
	public static List<Segment> getSegmentsByWorkout(long idWorkout, Boolean upload) {
		// The workout id is always bound as an argument; only the upload flag is written into the
		// SQL text.
		String where = "WORKOUT_ID = ?";
		// A null flag leaves upload unfiltered, so every segment of the workout is returned; true
		// appends "and upload = 1" and false appends "and upload = 0".
		if(upload != null) {
			where += " and upload = " + ( upload ? 1 : 0);
		}
		// No sort order, no grouping, and a limit of 0, which querySegmentCursor treats as
		// unlimited.
		return querySegments(where, new String[]{ String.valueOf(idWorkout)}, null, null, 0, 0);
	}
	
	public static long countTrackPointsByWorkout(long idWorkout) {
		// Counts with the COUNT(ID) aggregate in countRows, so no track point rows are loaded.
		return countRows(WorkoutContentProvider.trackPointUri, "WORKOUT_ID = ?", new String[]{ String.valueOf(idWorkout) });
	}
	/**
	 * @return 删除条数
	 */
	public static int deleteWorkout(IWorkout workout) {
		// A workout that was never saved has no row, so 0 is returned without calling the
		// provider.
		if(workout.getId() == null) {
			return 0;
		}
		ContentResolver resolver = getResolver();
		int count = 0;
		// Targets the single row by its id URI (id 42 gives workoutUri/42), which is why selection
		// and arguments are null.
		Uri storeUri = ContentUris.withAppendedId(WorkoutContentProvider.workoutUri, workout.getId());
		count = resolver.delete(storeUri, null, null);
		return count;
	}

	public static int deletePacePoint(PacePoint pacePoint) {
		// Same rule as deleteWorkout: an unsaved pace point deletes nothing and returns 0.
		if(pacePoint.getId() == null) {
			return 0;
		}
		ContentResolver resolver = getResolver();
		int count = 0;
		Uri storeUri = ContentUris.withAppendedId(WorkoutContentProvider.pacePointUri, pacePoint.getId());
		count = resolver.delete(storeUri, null, null);
		return count;
	}
	
	public static int deletePacePoints(String selection, String[] selectionArgs) {
		// The selection and its arguments go to the provider unchanged; the caller is responsible
		// for binding values through selectionArgs.
		return getResolver().delete(WorkoutContentProvider.pacePointUri, selection, selectionArgs);
	}
	
	
	public static int deleteSegments(String selection, String[] selectionArgs) {
		return getResolver().delete(WorkoutContentProvider.segmentUri, selection, selectionArgs);
	}

	public static int deleteTrackPoints(String selection, String[] selectionArgs) {
		return getResolver().delete(WorkoutContentProvider.trackPointUri, selection, selectionArgs);
	}

	/**
	 * Returns the raw cursor, which the caller owns and must close.
	 */
	public static Cursor queryTrackPointCursor(String[] projection, String selection, String[] selectionArgs, String sortOrder, String groupBy, long limit, long offset) {
		ContentResolver resolver = getResolver();
		
		Uri.Builder builder = WorkoutContentProvider.trackPointUri.buildUpon();
		if(groupBy != null) {
			builder.appendQueryParameter("group_by", groupBy);
		}
		// A limit of 0 or less sends no paging parameters, and an offset is only sent together
		// with a positive limit, so an offset on its own is ignored. For example, limit 50 and
		// offset 100 add limit=50&offset=100 to the URI.
		if(limit > 0) {
			builder.appendQueryParameter("limit", String.valueOf(limit));
			if(offset > 0) {
				builder.appendQueryParameter("offset", String.valueOf(offset));
			}
		}
		
		return resolver.query(builder.build(), projection, selection, selectionArgs, sortOrder);
	}
	
	public static List<TrackPoint> getTrackPointsByWorkout(long idWorkout) {
		// Reads all columns and parses each row through TrackPoint.parseCursor.
		return queryTrackPointList("WORKOUT_ID = ?", 
				new String[]{ String.valueOf(idWorkout)}, null, 0, 0);
	}
	
	public static List<TrackPoint> getTrackPointsWithDetails(long idWorkout) {
		// The order of these names fixes the indexes 0 to 11 read in the loop below, so adding or
		// moving a column means shifting every later index.
		String[] projections = {
				"ID",
				"LATITUDE",
				"LONGITUDE",
				"ALTITUDE",
				"SPEED",
				"CADENCE",
				"HEART_RATE",
				"POWER",
				"POINT_TYPE",
				"TIME",
				"DURATION_EACH",
				"TEMPERATURE",
				
		};
		List<TrackPoint> list = new LinkedList<TrackPoint>();
		Cursor cursor = queryTrackPointCursor(projections, " workout_id = ?", 
				new String[]{String.valueOf(idWorkout)}, null, null, 0, 0);
		// Reads by position instead of by name, which works only because the projection above is
		// explicit.
		while(cursor.moveToNext()) {
			TrackPoint item = new TrackPoint();
			item.setId(cursor.getLong(0));
			item.setLatitude(cursor.getDouble(1));
			item.setLongitude(cursor.getDouble(2));
			item.setAltitude(cursor.getDouble(3));
			item.setSpeed(cursor.getDouble(4));
			item.setCadence(cursor.getInt(5));
			item.setHeartRate(cursor.getInt(6));
			item.setPower(cursor.getDouble(7));
			item.setPointType(cursor.getInt(8));
			item.setTime(cursor.getLong(9));
			item.setDurationEach(cursor.getLong(10));
			item.setTemperature(cursor.getDouble(11));
			list.add(item);
		}
		cursor.close();
		return list;
	}
	
	/*
	 * 只获取  有效的轨迹点
	 * @param sort 为 2 时采用 SUM_WHEEL 排序
	 */
	public static List<TrackPoint> getValidTrackPoints(long idWorkout,int sort) {
		// Only the five columns read below are fetched; all other TrackPoint fields stay at their
		// defaults.
		String[] projections = {
				"ID",
				"LATITUDE",
				"LONGITUDE",
				"ALTITUDE",
				"POINT_TYPE",
				
		};
		List<TrackPoint> list = new LinkedList<TrackPoint>();
		String orderBy = null;
		// A sort value of 2 orders by SUM_WHEEL ascending; any other value sends no sort order, so
		// rows come in the provider's default order.
		if(sort == 2) {
			orderBy = "SUM_WHEEL ASC";
		}
		
		Cursor cursor = queryTrackPointCursor(projections, " workout_id = ?", 
				new String[]{String.valueOf(idWorkout)}, orderBy, null, 0, 0);
		while(cursor.moveToNext()) {
			TrackPoint item = new TrackPoint();
			item.setId(cursor.getLong(0));
			item.setLatitude(cursor.getDouble(1));
			item.setLongitude(cursor.getDouble(2));
			item.setAltitude(cursor.getDouble(3));
			item.setPointType(cursor.getInt(4));
			// Rows with a location that DecimalRounding.isValidLocation rejects are dropped, so
			// the list can be shorter than the cursor.
			if(DecimalRounding.isValidLocation(item.getLatitude(), item.getLongitude())) {
				list.add(item);
			}
		}
		cursor.close();
		return list;
	}

	public static Cursor queryWorkoutCursor(String[] projections, String where, String[] whereArgs, String sortOrder, String groupBy) {
		// Unpaged form: a limit and offset of 0 mean no paging parameters are added.
		return queryWorkoutCursorPaged(projections, where, whereArgs, sortOrder, groupBy, 0, 0);
	}
	
	public static Cursor queryWorkoutCursorPaged(String[] projections, String where, String[] whereArgs, String sortOrder, String groupBy, long limit, long offset) {
		ContentResolver resolver = getResolver();
		Uri.Builder builder = WorkoutContentProvider.workoutUri.buildUpon();
		if(groupBy != null) {
			builder.appendQueryParameter("group_by", groupBy);
		}
		if(limit > 0) {
			builder.appendQueryParameter("limit", String.valueOf(limit));
			if(offset > 0) {
				builder.appendQueryParameter("offset", String.valueOf(offset));
			}
		}
		return resolver.query(builder.build(), projections, where, whereArgs, sortOrder);
	}
	
	public static List<Workout> getWorkouts(String where, String[] whereArgs, String sortOrder) {
		// A null projection reads every column, which Workout.parseCursor needs.
		Cursor cursor = queryWorkoutCursorPaged(null, where, whereArgs, sortOrder, null, 0, 0);
		List<Workout> list = null;
		// If the resolver returns no cursor, the result is null rather than an empty list, so
		// callers must check for both.
		if(cursor != null) {
			// The cursor's row count presizes the list, so it does not have to grow.
			list = new ArrayList<Workout>(cursor.getCount());
			// The column-index cache is this thread's state set up for this cursor, so it must be
			// cleared before another cursor is parsed.
			BaseEntityImpl.cacheColumnIndex(cursor);
			while(cursor.moveToNext()) {
				list.add(Workout.parseCursor(cursor));
			}
			BaseEntityImpl.clearIndexCache();
			cursor.close();
		}
		return list;
	}
	
	public static Workout getWorkoutById(long id) {
		ContentResolver resolver = getResolver();
		// Queries by the row's id URI, so at most one row is expected; null is returned when the
		// cursor is null or empty.
		Cursor cursor = resolver.query(ContentUris.withAppendedId(WorkoutContentProvider.workoutUri, id), null, null, null, null);
		if(cursor != null) {
			if(cursor.moveToFirst()) {
				Workout workout = Workout.parseCursor(cursor);
				cursor.close();
				return workout;
			}
		}
		return null;
	}
	public static Workout getWorkoutByServerId(long idServer) {
		// When several rows share a server id, the first in the provider's default order wins,
		// since no sort order is given.
		List<Workout> list = getWorkouts("SERVER_ID=?", new String[]{ String.valueOf(idServer) },null);
		if(list != null && !list.isEmpty()) {
			return list.get(0);
		}
		return null;
	}
	
	public static Workout getWorkoutByUuid(String uuid) {
		// Same rule as getWorkoutByServerId: null when there is no match or no cursor, otherwise
		// the first row.
		List<Workout> list = getWorkouts("UUID=?", new String[]{ uuid },null);
		if(list != null && !list.isEmpty()) {
			return list.get(0);
		}
		return null;
	}
	
	public static RideStats getWorkoutStats(long idWorkout) {
		// Aggregates without grouping, so the query returns one row of maxima, minima and averages
		// over every track point of the workout.
		String[] projections = {
				"MAX(speed) as max_speed",
				"MIN(altitude) as min_altitude",
				"MAX(altitude) as max_altitude",
				"AVG(altitude) as avg_altitude",
				"MAX(power) as max_power",
				"AVG(power) as avg_power",
				"MAX(HEART_RATE) as max_heartrate",
				"MAX(CADENCE) as max_cadence",
				"AVG(CADENCE) as avg_cadence",
				"MAX(LATITUDE) as max_latitude",
				"MIN(LATITUDE) as min_latitude",
				"MAX(LONGITUDE) as max_longitude",
				"MIN(LONGITUDE) as min_longitude",
		};
		
		String where = "WORKOUT_ID = ?";
		Cursor cursor = queryTrackPointCursor(projections, where, new String[]{String.valueOf(idWorkout)}, null, null, 0, 0);
		RideStats stats = null;
		// Stats stay null if the aggregate query returns no row, and the heart-rate step below is
		// then skipped.
		if(cursor.moveToFirst()) {
			stats = new RideStats();
			// Values are read by their alias through getColumnIndex, so the order of the
			// projection entries does not matter here.
			stats.setAvgSpeed(cursor.getDouble(cursor.getColumnIndex("max_speed")));
			stats.setAscent(cursor.getDouble(cursor.getColumnIndex("max_altitude")));
			stats.setDistance(cursor.getDouble(cursor.getColumnIndex("min_altitude")));
			stats.setSpeed(cursor.getDouble(cursor.getColumnIndex("avg_altitude")));
			stats.setPower(cursor.getDouble(cursor.getColumnIndex("max_power")));
			stats.setHeartRate(cursor.getDouble(cursor.getColumnIndex("avg_power")));
			stats.setLaps(cursor.getInt(cursor.getColumnIndex("max_heartrate")));
			stats.setDuration(cursor.getInt(cursor.getColumnIndex("max_cadence")));
			stats.setCount(cursor.getInt(cursor.getColumnIndex("avg_cadence")));
			stats.setMaxSpeed(cursor.getDouble(cursor.getColumnIndex("max_latitude")));
			stats.setTemperature(cursor.getDouble(cursor.getColumnIndex("min_latitude")));
			stats.setWeight(cursor.getDouble(cursor.getColumnIndex("max_longitude")));
			stats.setPace(cursor.getDouble(cursor.getColumnIndex("min_longitude")));
			
		}
		cursor.close();
		
		// Only readings strictly between 30 and 250 are averaged. Readings of 25 or 255 are left
		// out, while 31 and 249 count, so a zero from a missing sensor does not lower the average.
		cursor = queryTrackPointCursor(new String[]{"AVG(HEART_RATE) as avg_heartrate"}, "HEART_RATE > 30 AND HEART_RATE < 250 AND WORKOUT_ID = ?", 
				new String[]{String.valueOf(idWorkout)}, null, null, 0, 0);
		if(cursor.moveToFirst()) {
			// The second result is stored only when the first query created the stats object.
			if(stats != null) {
				stats.setSteps(cursor.getInt(cursor.getColumnIndex("avg_heartrate")));
			}
		}
		cursor.close();
		return stats;
	}

	public static long savePacePoint(PacePoint pacePoint) {
		// The same values are used for both the insert and the update path.
		ContentValues values = pacePoint.toContentValues();
		ContentResolver resolver = getResolver();
		long id = 0;
		if(pacePoint.getId() == null) {
			// A null id means the point has never been saved, so it is inserted and the new row id
			// is taken from the returned URI.
			Uri uri = resolver.insert(WorkoutContentProvider.pacePointUri, values);
			if(uri != null) {
				// The last path segment of the returned URI is the row id; a URI ending in /17
				// gives 17, which is written back only if positive. A segment that is not a number
				// makes Long.valueOf throw NumberFormatException.
				id = Long.valueOf(uri.getLastPathSegment());
				if(id > 0) {
					pacePoint.setId(id);
				}
			} else {
				// A null URI means the insert did not happen, so -1 is returned.
				id= -1;
			}
			return id;
		} else {
			// The update path returns the point's id when at least one row changed, and -1
			// otherwise.
			id = -1;
			int count = resolver.update(ContentUris.withAppendedId(WorkoutContentProvider.pacePointUri, pacePoint.getId()), values, null, null);
			if(count > 0) {
				id = pacePoint.getId();
			}
			return id;
		}
	}
	
	public static List<PacePoint> getPacePointsByUuid(String uuidWorkout) {
		// Returns the pace points in ascending TIMESTAMP order, with no paging.
		return queryPacePoints("WORKOUT_UUID = ?", new String[]{ uuidWorkout}, "TIMESTAMP ASC", null, 0, 0);
	}
	
	public static List<PacePoint> queryPacePoints(String where, String[] whereArgs, String sortOrder, String groupBy, long limit, long offset) {
		ContentResolver resolver = getResolver();
		Uri.Builder builder = WorkoutContentProvider.pacePointUri.buildUpon();
		
		if(limit > 0) {
			builder.appendQueryParameter("limit", String.valueOf(limit));
			if(offset > 0) {
				builder.appendQueryParameter("offset", String.valueOf(offset));
			}
		}
		if(groupBy != null) {
			builder.appendQueryParameter("group_by", groupBy);
		}
		// A null projection reads every column, which PacePoint.parseCursor needs.
		Cursor cursor = resolver.query(builder.build(), null, where, whereArgs, sortOrder);
		List<PacePoint> list = null;
		// As in getWorkouts, a missing cursor yields null instead of an empty list.
		if(cursor != null) {
			list = new ArrayList<PacePoint>(cursor.getCount());
			BaseEntityImpl.cacheColumnIndex(cursor);
			while(cursor.moveToNext()) {
				list.add(PacePoint.parseCursor(cursor));
			}
			BaseEntityImpl.clearIndexCache();
			cursor.close();
		}
		return list;
	}

	/**
	 * 读取最新的一个pace point
	 */
	public static PacePoint getLatestPacePoint(String uuidWorkout) {
		Uri.Builder builder = WorkoutContentProvider.pacePointUri.buildUpon();
		// A limit of 1 with "ID DESC" below returns only the row with the highest ID for this
		// workout uuid.
		builder.appendQueryParameter("limit", "1");
		ContentResolver resolver = getResolver();
		Cursor cursor = resolver.query(builder.build(), null, "WORKOUT_UUID = ?", new String[]{ uuidWorkout}, "ID DESC");
		if(cursor != null) {
			// Returns null when there is no cursor or the workout has no pace points.
			if(cursor.moveToFirst()) {
				PacePoint pacePoint = PacePoint.parseCursor(cursor);
				cursor.close();
				return pacePoint;
			}
		}
		return null;
	}
	
	public static Cursor querySegmentCursor(String[] projections, String selection, String[] selectionArgs, String sortOrder, String groupBy, long limit, long offset) {
		ContentResolver resolver = getResolver();
		Uri.Builder builder = WorkoutContentProvider.segmentUri.buildUpon();
		// Paging follows the same rules as queryTrackPointCursor: no parameters for a limit of 0
		// or less, and an offset only together with a limit.
		if(limit > 0) {
			builder.appendQueryParameter("limit", String.valueOf(limit));
			if(offset > 0) {
				builder.appendQueryParameter("offset", String.valueOf(offset));
			}
		}
		if(groupBy != null) {
			builder.appendQueryParameter("group_by", groupBy);
		}
		return resolver.query(builder.build(), projections, selection, selectionArgs, sortOrder);
	}
	
	public static List<Segment> querySegments(String selection, String[] selectionArgs, String sortOrder, String groupBy, long limit, long offset) {
		// A null projection reads every column, which Segment.parseCursor needs.
		Cursor cursor = querySegmentCursor(null, selection, selectionArgs, sortOrder, groupBy, limit, offset);
		List<Segment> list = null;
		if(cursor != null) {
			list = new ArrayList<Segment>(cursor.getCount());
			BaseEntityImpl.cacheColumnIndex(cursor);
			while(cursor.moveToNext()) {
				list.add(Segment.parseCursor(cursor));
			}
			BaseEntityImpl.clearIndexCache();
			cursor.close();
		}
		return list;
	}
	
	public static List<TrackPoint> queryTrackPointList(String selection, String[] selectionArgs, String sortOrder, long limit, long offset) {
		// Passing null columns reads every column, so every TrackPoint field is filled in.
		return readTrackPoints(null, selection, selectionArgs, sortOrder, limit, offset);
	}
	
	public static List<TrackPoint> readTrackPoints(String[] columns, String selection, String[] selectionArgs, String sortOrder, long limit, long offset) {
		// Grouping is always null here; callers that need group_by use queryTrackPointCursor
		// directly.
		Cursor cursor = queryTrackPointCursor(columns, selection, selectionArgs, sortOrder, null, limit, offset);
		List<TrackPoint> list = null;
		if(cursor != null) {
			list = new ArrayList<TrackPoint>(cursor.getCount());
			BaseEntityImpl.cacheColumnIndex(cursor);
			while(cursor.moveToNext()) {
				list.add(TrackPoint.parseCursor(cursor));
			}
			BaseEntityImpl.clearIndexCache();
			cursor.close();
		}
		return list;
	}
	
	public static Segment getLatestSegment(long idWorkout) {
		// A limit of 1 with no sort order, so the row parsed is the first in the provider's
		// default order.
		Cursor cursor = querySegmentCursor(null, "WORKOUT_ID = ?", new String[]{ String.valueOf(idWorkout) }, null, null, 1, 0);
		if(cursor != null) {
			if(cursor.moveToFirst()) {
				Segment segment = Segment.parseCursor(cursor);
				cursor.close();
				return segment;
			}
		}
		return null;
	}
	
	/**
	 * 查询 心率区域的 时长
	 * */
	public static long getDurationInHeartRateZone(long workout_id, int min, int max, List<TrackPoint> list) {
		// Needs at least two points, because list.get(1) is read first; a shorter list throws
		// IndexOutOfBoundsException. A negative min is raised to 0, the lower bound is exclusive,
		// the upper bound is inclusive, and a negative max leaves the zone open-ended. For
		// example, with min 120 and max 140, a heart rate of 120 is not counted but 140 is.
		if (min < 0)
			min = 0;
		long duration = 0;
		// Durations are rebuilt only when both the second and the last point have no positive
		// durationEach. The rebuild starts at index 1 from each pair of neighbours, leaves the
		// first point unchanged, and changes the caller's TrackPoint objects.
		if (list.get(1).getDurationEach() <= 0 && list.get(list.size() - 1).getDurationEach() <= 0) {
			//如果 duration_each 全为 0 或者没有 需要手动计算
			for (int i = 1; i < list.size(); i++) {
				long durationEach = TrackPoint.getDurationEach(list.get(i - 1), list.get(i));
				list.get(i).setDurationEach(durationEach);
			}
		}
		// With no upper bound, every point above min adds its durationEach; for example, min 160
		// sums every point above 160.
		if (max < 0) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getHeartRate() > min) {
					duration += list.get(i).getDurationEach();
				}
			}
		} else {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getHeartRate() > min && list.get(i).getHeartRate() <= max) {
					duration += list.get(i).getDurationEach();
				}
			}
		}
		return duration;
	}
	/*
	 * 查询 功率区域的 时长
	 * */
	public static long getDurationInPowerZone(long workout_id, int min, int max, List<TrackPoint> list) {
		// Same rules as the heart-rate version: at least two points are needed, min is exclusive
		// and at least 0, max is inclusive, and a negative max means no upper bound.
		if (min < 0)
			min = 0;
		long duration = 0;
		// Missing durations are rebuilt from neighbouring points here too, which changes the
		// objects in the caller's list.
		if (list.get(1).getDurationEach() <= 0 && list.get(list.size() - 1).getDurationEach() <= 0) {
			for (int i = 1; i < list.size(); i++) {
				long durationEach = TrackPoint.getDurationEach(list.get(i - 1), list.get(i));
				list.get(i).setDurationEach(durationEach);
			}
		}
		if (max < 0) {
			for (int i = 0  ; i < list.size(); i++) {
				// Power is a double compared with the int bounds, so 200.5 falls in a zone with
				// min 200 and max 250.
				if (list.get(i).getPower() > min) {
					duration += list.get(i).getDurationEach();
				}
			}
		} else {
			for (int i = 0 ; i < list.size(); i++) {
				if (list.get(i).getPower() > min && list.get(i).getPower() <= max) {
					duration += list.get(i).getDurationEach();
				}
			}
		}
		return duration;
	}
	
	public static TrackPoint getLatestTrackPoint(long idWorkout) {
		// Sorts all of the workout's points by TIME descending and parses only the first row, so
		// the point with the latest time is returned.
		Cursor cursor = queryTrackPointCursor(null, 
				"WORKOUT_ID = ?", 
				new String[]{ String.valueOf(idWorkout) }, 
				"TIME DESC", null, 0, 0);
		if(cursor != null) {
			if(cursor.moveToFirst()) {
				TrackPoint trackPoint = TrackPoint.parseCursor(cursor);
				cursor.close();
				return trackPoint;
			}
		}
		return null;
	}
	
	public static long saveSegment(Segment segment) {
		// Same insert-or-update rules as savePacePoint: returns the new or existing id, and -1 on
		// failure.
		ContentValues values = segment.toContentValues();
		ContentResolver resolver = getResolver();
		long id = 0;
		if(segment.getId() == null) {
			Uri uri = resolver.insert(WorkoutContentProvider.segmentUri, values);
			if(uri != null) {
				id = Long.valueOf(uri.getLastPathSegment());
				if(id > 0) {
					segment.setId(id);
				}
			} else {
				id= -1;
			}
			return id;
		} else {
			id = -1;
			Uri storeUri = ContentUris.withAppendedId(WorkoutContentProvider.segmentUri, segment.getId());
			int count = resolver.update(storeUri, values, null, null);
			if(count > 0) {
				id = segment.getId();
			}
			return id;
		}
	}
	public static long saveTrackPoint(TrackPoint trackPoint) {
		// Same insert-or-update rules as savePacePoint, applied to the track point table.
		ContentValues values = trackPoint.toContentValues();
		ContentResolver resolver = getResolver();
		long id = 0;
		if(trackPoint.getId() == null) {
			Uri uri = resolver.insert(WorkoutContentProvider.trackPointUri, values);
			if(uri != null) {
				id = Long.valueOf(uri.getLastPathSegment());
				if(id > 0) {
					trackPoint.setId(id);
				}
			} else {
				id= -1;
			}
			return id;
		} else {
			id = -1;
			int count = resolver.update(ContentUris.withAppendedId(WorkoutContentProvider.trackPointUri, trackPoint.getId()), values, null, null);
			if(count > 0) {
				id = trackPoint.getId();
			}
			return id;
		}
	}
	
	/**
	 * 保存或更新workout
	 */
	public static long saveWorkout(Workout workout) {
		ContentValues values = workout.toContentValues();
		// Logs every value being written, under the tag "WorkoutDatabaseHelper".
		Logger.log("WorkoutDatabaseHelper", "SAVE WORKOUT: " + values);
		ContentResolver resolver = getResolver();
		// Starts at -1, so a failed insert or an update that changes no row returns -1 without
		// setting it again.
		long id = -1;
		// Unlike the other save methods, an id of 0 also counts as unsaved and leads to an insert.
		if(workout.getId() == null || workout.getId() == 0) {
			Uri uri = resolver.insert(WorkoutContentProvider.workoutUri, values);
			if(uri != null) {
				id = Long.valueOf(uri.getLastPathSegment());
				if(id > 0) {
					workout.setId(id);
				}
			}
			return id;
		} else {
			int count = resolver.update(ContentUris.withAppendedId(WorkoutContentProvider.workoutUri, workout.getId()), values, null, null);
			if(count > 0) {
				id = workout.getId();
			}
			return id;
		}
		
	}
	/**
	 * 保存 pace points
	 * @return 返回保存成功的个数
	 */
	public static int savePacePoints(List<PacePoint> pacePoints) {
		ContentResolver resolver = getResolver();
		// One operation is built per point, in list order, so results[i] below belongs to
		// pacePoints.get(i).
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>(pacePoints.size());
		for(PacePoint pacePoint : pacePoints) {
			ContentProviderOperation op;
			if(pacePoint.getId() != null) {
				// withYieldAllowed lets the provider yield its transaction between operations of a
				// long batch.
				op = ContentProviderOperation.newUpdate(ContentUris.withAppendedId(WorkoutContentProvider.pacePointUri, pacePoint.getId())).withValues(pacePoint.toContentValues()).withYieldAllowed(true).build();
			} else {
				op = ContentProviderOperation.newInsert(WorkoutContentProvider.pacePointUri).withValues(pacePoint.toContentValues()).withYieldAllowed(true).build();
			}
			operations.add(op);
		}
		try {
			// All operations go to the provider's authority in a single applyBatch call.
			ContentProviderResult[] results = resolver.applyBatch(WorkoutContentProvider.authority, operations);
			int count = 0;
			for(int i=0;i<results.length;i++) {
				ContentProviderResult res = results[i];
				// Update results carry a row count and no URI, while insert results carry the new
				// row's URI. For example, two updates of one row each plus three successful
				// inserts give 5.
				if(res.uri == null) {
					count += res.count;
				}  else {
					long id = Long.valueOf(res.uri.getLastPathSegment());
					if(id > 0) {
						pacePoints.get(i).setId(id);
						count++;
					}
				}
			}
			return count;
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}
		// A failed batch returns -1, unlike saveTrackPoints and saveWorkouts, which return 0.
		return -1;
	}
	
	public static int saveTrackPoints(List<TrackPoint> trackPoints) {
		ContentResolver resolver = getResolver();
		
		// Built the same way as in savePacePoints, so the results line up with the list by index.
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>(trackPoints.size());
		for(TrackPoint trackPoint : trackPoints) {
			ContentProviderOperation op;
			if(trackPoint.getId() != null) {
				op = ContentProviderOperation.newUpdate(ContentUris.withAppendedId(WorkoutContentProvider.trackPointUri, trackPoint.getId())).withValues(trackPoint.toContentValues()).withYieldAllowed(true).build();
			} else {
				op = ContentProviderOperation.newInsert(WorkoutContentProvider.trackPointUri).withValues(trackPoint.toContentValues()).withYieldAllowed(true).build();
			}
			operations.add(op);
		}
		try {
			ContentProviderResult[] results = resolver.applyBatch(WorkoutContentProvider.authority, operations);
			int count = 0;
			for(int i=0;i<results.length;i++) {
				ContentProviderResult res = results[i];
				if(res.uri == null) {
					count += res.count;
				}  else {
					long id = Long.valueOf(res.uri.getLastPathSegment());
					if(id > 0) {
						trackPoints.get(i).setId(id);
						count++;
					}
				}
			}
			return count;
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}
		// Returns 0 when the batch throws, the same value as a batch that wrote nothing.
		return 0;
	}
	public static int saveWorkouts(List<Workout> workouts) {
		ContentResolver resolver = getResolver();
		
		// Results line up with the list by index; inserted workouts receive their new ids in
		// place.
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>(workouts.size());
		for(Workout workout : workouts) {
			ContentProviderOperation op;
			// As in saveWorkout, an id of 0 counts as unsaved here, so it becomes an insert.
			if(workout.getId() != null && workout.getId() != 0) {
				op = ContentProviderOperation.newUpdate(ContentUris.withAppendedId(WorkoutContentProvider.workoutUri, workout.getId())).withValues(workout.toContentValues()).withYieldAllowed(true).build();
			} else {
				op = ContentProviderOperation.newInsert(WorkoutContentProvider.workoutUri).withValues(workout.toContentValues()).withYieldAllowed(true).build();
			}
			operations.add(op);
		}
		try {
			ContentProviderResult[] results = resolver.applyBatch(WorkoutContentProvider.authority, operations);
			int count = 0;
			for(int i=0;i<results.length;i++) {
				ContentProviderResult res = results[i];
				if(res.uri == null) {
					count += res.count;
				}  else {
					long id = Long.valueOf(res.uri.getLastPathSegment());
					if(id > 0) {
						workouts.get(i).setId(id);
						count++;
					}
				}
			}
			return count;
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Applies operations that the caller built for any table under the provider's authority, and
	 * returns the raw results.
	 */
	public static ContentProviderResult[] applyOperations(ArrayList<ContentProviderOperation> operations)
			throws RemoteException, OperationApplicationException {
		try {
			return getResolver().applyBatch(WorkoutContentProvider.authority, operations);
		} catch (Throwable t) {
			// Any failure from applyBatch, including RemoteException and
			// OperationApplicationException, reaches the caller as the original exception without
			// being wrapped.
			throw rethrow(t);
		}
	}
	
	private static ContentResolver getResolver() {
		// The resolver is fetched from the application context on each call.
		return BaseApplication.get().getContentResolver();
	}

	public static long countTrackPointsWithCadence(long workoutId) {
		// Points with a zero or negative cadence are left out of the count.
		return countRows(WorkoutContentProvider.trackPointUri, "WORKOUT_ID = ? and CADENCE > 0", new String[]{ String.valueOf(workoutId) });
	}
	
	public static long countTrackPointsWithCadenceInRange(long workoutId, int cadenceStart, int cadenceEnd) {
		// A negative start is raised to 0. The start is exclusive, the end is inclusive, and a
		// negative end means no upper bound; for example, start 80 and end 90 count cadences 81 to
		// 90.
		if(cadenceStart < 0) {
			cadenceStart = 0;
		}
		if(cadenceEnd < 0) {
			return countRows(WorkoutContentProvider.trackPointUri, "WORKOUT_ID = ? and CADENCE > ?", 
					new String[]{ String.valueOf(workoutId), String.valueOf(cadenceStart) });
		} else {
			return countRows(WorkoutContentProvider.trackPointUri, "WORKOUT_ID = ? and CADENCE > ? and CADENCE <= ?", 
					new String[]{ String.valueOf(workoutId), String.valueOf(cadenceStart), String.valueOf(cadenceEnd)});
		}
	}
	
	public static long countPacePointsByUuid(String uuidWorkout) {
		// Counts all pace points stored under the workout uuid.
		return countRows(WorkoutContentProvider.pacePointUri, "WORKOUT_UUID = ?", new String[]{ uuidWorkout } );
	}
	
	/**
	 * Returns 0 when the cursor is null or has no row; otherwise it returns the single aggregate
	 * value in column 0.
	 */
	public static long countRows(Uri uri, String selection, String[] selectionArgs) {
		long count = 0;
		ContentResolver resolver = getResolver();
		// COUNT(ID) with no grouping gives one row, so only the first row is read.
		String[] columns = { "COUNT(ID) AS _COUNT" };
		Cursor cursor = resolver.query(uri, columns, selection, selectionArgs, null);
		if(cursor != null && cursor.moveToFirst()) {
			count = cursor.getLong(0);
			cursor.close();
		}
		return count;
	}
	
	public static boolean hasRecordsOfType3(String uuidWorkout) {
		// True when at least one pace point of this workout has a TYPE of 3.
		return countRows(WorkoutContentProvider.pacePointUri, "WORKOUT_UUID = ? and TYPE = ?", new String[]{ uuidWorkout, String.valueOf(3) }) > 0; 
	}

	public static boolean hasRecordsOfType2(String uuidWorkout) {
		// True when at least one pace point of this workout has a TYPE of 2.
		return countRows(WorkoutContentProvider.pacePointUri, "WORKOUT_UUID = ? and TYPE = ?", new String[]{ uuidWorkout, String.valueOf(2) }) > 0; 
	}

	/**
	 * 获取gps高度（不为0）的平均高度
	 */
	public static double getAverageGpsAltitude(long workoutId) {
		double height = 0;
		ContentResolver resolver = getResolver();
		String[] columns = { "AVG(ALTITUDE_GPS) as avg_altitude" };
		// Zero GPS altitudes are excluded, so points without a GPS altitude do not pull the
		// average toward 0.
		Cursor cursor = resolver.query(WorkoutContentProvider.trackPointUri, columns, "WORKOUT_ID = ? and ALTITUDE_GPS <> 0", new String[]{ String.valueOf(workoutId) }, null);
		if(cursor != null && cursor.moveToFirst()) {
			height = cursor.getDouble(cursor.getColumnIndex("avg_altitude"));
			cursor.close();
		}
		return height;
	}
	
	public static double getAverageCaAltitude(long workoutId) {
		double height = 0;
		ContentResolver resolver = getResolver();
		String[] columns = { "AVG(ALTITUDE_CA) as avg_altitude" };
		// Zero readings of ALTITUDE_CA are excluded in the same way as in getAverageGpsAltitude.
		Cursor cursor = resolver.query(WorkoutContentProvider.trackPointUri, columns, "WORKOUT_ID = ? and ALTITUDE_CA <> 0", new String[]{ String.valueOf(workoutId) }, null);
		if(cursor != null && cursor.moveToFirst()) {
			height = cursor.getDouble(cursor.getColumnIndex("avg_altitude"));
			cursor.close();
		}
		return height;
	}

	public static Workout getLatestWorkout(long userId) {
		ContentResolver resolver = getResolver();
		
		String[] projections = null;
		// Matches rows of the given user and rows with USER_ID 0, but only those with LOC_SOURCE 1
		// and a WORK_STATUS other than 32.
		String selection = "(USER_ID = ? or USER_ID = 0) and LOC_SOURCE = 1 and WORK_STATUS <> 32";
		String[] selectionArgs = new String[]{ String.valueOf(userId) };
		String orderBy = "START_TIME DESC";
		
		Workout workout = null;
		// Ordered by START_TIME descending, so the single row parsed below is the most recent
		// start; null is returned when nothing matches.
		Cursor cursor = resolver.query(WorkoutContentProvider.workoutUri, projections, selection, selectionArgs, orderBy);
		if(cursor != null && cursor.moveToFirst()) {
			workout = Workout.parseCursor(cursor);
			cursor.close();
		}
		return workout;
	}

	// 不声明受检异常而直接抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, and the cast is unchecked after
		// erasure, so any Throwable is thrown unchanged without a checked declaration. The return
		// type exists only so callers can write "throw rethrow(t)"; the method never actually
		// returns.
		throw (T) thrown;
	}
}
