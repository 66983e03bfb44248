/*
 * Stores and loads RouteBookClimb rows in a Room-managed SQLite table through one RoomDatabase
 * handle. The constructor builds four statement adapters: insert-or-replace, insert-or-ignore,
 * delete by id, and update by id. The public write methods run one of these adapters inside their
 * own transaction. The protected read hooks run a query the caller supplies and turn each row into
 * an entity through entityFromCursor, which puts zero in any column the query leaves out.
 * queryRouteBookPointBySourceId instead runs a fixed select by source_id and requires every column
 * to be present. The 30 columns keep the same order in the SQL text, the bind calls and the
 * RouteBookClimb constructor call, so a schema change must touch all of them together.
 */
package co.qualano.sprint.storage.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.qualano.sprint.storage.room.entity.routebook.RouteBookClimb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the abstract and protected hooks of RouteBookClimbDao against the Room database
 * passed to the constructor. Every method calls assertNotSuspendingTransaction before it touches
 * the database, and every cursor it opens is closed in a finally block.
 */
@SuppressWarnings("unchecked")
public final class RouteBookClimbDao_Impl extends RouteBookClimbDao {
  /**
   * This one database handle is shared by all four adapters and by every read method, so all of
   * their transactions and queries run on the same connection source.
   */
  private final RoomDatabase __db;

  /**
   * Used only by the three insert overloads. If the table already holds a row with the same key,
   * this adapter replaces that row.
   */
  private final EntityInsertionAdapter<RouteBookClimb> __insertionAdapterOfRouteBookClimb;

  /**
   * Used only by the three insertIgnore overloads. If the table already holds a row with the same
   * key, this adapter keeps that row and skips the new one.
   */
  private final EntityInsertionAdapter<RouteBookClimb> __insertionAdapterOfRouteBookClimb_1;

  /**
   * Used by both delete overloads. It binds only the id, so the other fields of the entity passed
   * in have no effect on which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<RouteBookClimb> __deletionAdapterOfRouteBookClimb;

  /**
   * Used by update. It rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<RouteBookClimb> __updateAdapterOfRouteBookClimb;

  /**
   * Each adapter is built once here and reused on every call. The SQL text of each adapter and its
   * bind method must agree on the number and order of placeholders.
   */
  public RouteBookClimbDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRouteBookClimb = new EntityInsertionAdapter<RouteBookClimb>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. For an integer primary key, NULL lets SQLite
        // choose a new key, so a fresh entity with id 0 gets a new row. Any other id is written as
        // given. Under OR REPLACE, an id that already exists, for example 7, causes the old row 7
        // to be removed and the new values written in its place.
        return "INSERT OR REPLACE INTO `RouteBookClimb` (`id`,`create_at`,`source`,`source_id`,`category`,`distance`,`avg_grade`,`max_grade`,`elevation_gain`,`elevation_loss`,`elevation_diff`,`start_distance`,`end_distance`,`start_elevation`,`end_elevation`,`start_lat`,`start_lon`,`end_lat`,`end_lon`,`start_time`,`end_time`,`avg_speed`,`avg_heartrate`,`avg_cadence`,`avg_power`,`max_speed`,`max_heartrate`,`max_cadence`,`max_power`,`vam`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteBookClimb value) {
        // Placeholder indexes 1 to 30 follow the column list in order. Integer fields are bound
        // with bindLong and decimal fields with bindDouble. Shifting one index would silently
        // write a value into the wrong column.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreate_at());
        stmt.bindLong(3, value.getSource());
        stmt.bindLong(4, value.getSource_id());
        stmt.bindLong(5, value.getCategory());
        stmt.bindDouble(6, value.getDistance());
        stmt.bindDouble(7, value.getAvg_grade());
        stmt.bindDouble(8, value.getMax_grade());
        stmt.bindDouble(9, value.getElevation_gain());
        stmt.bindDouble(10, value.getElevation_loss());
        stmt.bindDouble(11, value.getElevation_diff());
        stmt.bindDouble(12, value.getStart_distance());
        stmt.bindDouble(13, value.getEnd_distance());
        stmt.bindDouble(14, value.getStart_elevation());
        stmt.bindDouble(15, value.getEnd_elevation());
        stmt.bindDouble(16, value.getStart_lat());
        stmt.bindDouble(17, value.getStart_lon());
        stmt.bindDouble(18, value.getEnd_lat());
        stmt.bindDouble(19, value.getEnd_lon());
        stmt.bindLong(20, value.getStart_time());
        stmt.bindLong(21, value.getEnd_time());
        stmt.bindDouble(22, value.getAvg_speed());
        stmt.bindLong(23, value.getAvg_heartrate());
        stmt.bindLong(24, value.getAvg_cadence());
        stmt.bindDouble(25, value.getAvg_power());
        stmt.bindDouble(26, value.getMax_speed());
        stmt.bindLong(27, value.getMax_heartrate());
        stmt.bindLong(28, value.getMax_cadence());
        stmt.bindDouble(29, value.getMax_power());
        stmt.bindDouble(30, value.getVam());
      }
    };
    this.__insertionAdapterOfRouteBookClimb_1 = new EntityInsertionAdapter<RouteBookClimb>(__db) {
      @Override
      public String createQuery() {
        // The only difference from the replace adapter is the conflict clause. On a key clash the
        // existing row is kept, and the insert returns -1 for that entity instead of a row id. The
        // nullif on the id works the same way as in the replace adapter.
        return "INSERT OR IGNORE INTO `RouteBookClimb` (`id`,`create_at`,`source`,`source_id`,`category`,`distance`,`avg_grade`,`max_grade`,`elevation_gain`,`elevation_loss`,`elevation_diff`,`start_distance`,`end_distance`,`start_elevation`,`end_elevation`,`start_lat`,`start_lon`,`end_lat`,`end_lon`,`start_time`,`end_time`,`avg_speed`,`avg_heartrate`,`avg_cadence`,`avg_power`,`max_speed`,`max_heartrate`,`max_cadence`,`max_power`,`vam`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteBookClimb value) {
        // The binding order is identical to the replace adapter, because both statements use the
        // same column list.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreate_at());
        stmt.bindLong(3, value.getSource());
        stmt.bindLong(4, value.getSource_id());
        stmt.bindLong(5, value.getCategory());
        stmt.bindDouble(6, value.getDistance());
        stmt.bindDouble(7, value.getAvg_grade());
        stmt.bindDouble(8, value.getMax_grade());
        stmt.bindDouble(9, value.getElevation_gain());
        stmt.bindDouble(10, value.getElevation_loss());
        stmt.bindDouble(11, value.getElevation_diff());
        stmt.bindDouble(12, value.getStart_distance());
        stmt.bindDouble(13, value.getEnd_distance());
        stmt.bindDouble(14, value.getStart_elevation());
        stmt.bindDouble(15, value.getEnd_elevation());
        stmt.bindDouble(16, value.getStart_lat());
        stmt.bindDouble(17, value.getStart_lon());
        stmt.bindDouble(18, value.getEnd_lat());
        stmt.bindDouble(19, value.getEnd_lon());
        stmt.bindLong(20, value.getStart_time());
        stmt.bindLong(21, value.getEnd_time());
        stmt.bindDouble(22, value.getAvg_speed());
        stmt.bindLong(23, value.getAvg_heartrate());
        stmt.bindLong(24, value.getAvg_cadence());
        stmt.bindDouble(25, value.getAvg_power());
        stmt.bindDouble(26, value.getMax_speed());
        stmt.bindLong(27, value.getMax_heartrate());
        stmt.bindLong(28, value.getMax_cadence());
        stmt.bindDouble(29, value.getMax_power());
        stmt.bindDouble(30, value.getVam());
      }
    };
    this.__deletionAdapterOfRouteBookClimb = new EntityDeletionOrUpdateAdapter<RouteBookClimb>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone. An entity whose id is not in the table deletes nothing,
        // and this does not raise an error.
        return "DELETE FROM `RouteBookClimb` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteBookClimb value) {
        // The single placeholder is the WHERE id.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRouteBookClimb = new EntityDeletionOrUpdateAdapter<RouteBookClimb>(__db) {
      @Override
      public String createQuery() {
        // Sets all 30 columns, id included, on the row whose current id matches. OR ABORT means a
        // constraint violation cancels this statement and raises an exception. That exception then
        // reaches update, which rolls back its whole transaction.
        return "UPDATE OR ABORT `RouteBookClimb` SET `id` = ?,`create_at` = ?,`source` = ?,`source_id` = ?,`category` = ?,`distance` = ?,`avg_grade` = ?,`max_grade` = ?,`elevation_gain` = ?,`elevation_loss` = ?,`elevation_diff` = ?,`start_distance` = ?,`end_distance` = ?,`start_elevation` = ?,`end_elevation` = ?,`start_lat` = ?,`start_lon` = ?,`end_lat` = ?,`end_lon` = ?,`start_time` = ?,`end_time` = ?,`avg_speed` = ?,`avg_heartrate` = ?,`avg_cadence` = ?,`avg_power` = ?,`max_speed` = ?,`max_heartrate` = ?,`max_cadence` = ?,`max_power` = ?,`vam` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteBookClimb value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCreate_at());
        stmt.bindLong(3, value.getSource());
        stmt.bindLong(4, value.getSource_id());
        stmt.bindLong(5, value.getCategory());
        stmt.bindDouble(6, value.getDistance());
        stmt.bindDouble(7, value.getAvg_grade());
        stmt.bindDouble(8, value.getMax_grade());
        stmt.bindDouble(9, value.getElevation_gain());
        stmt.bindDouble(10, value.getElevation_loss());
        stmt.bindDouble(11, value.getElevation_diff());
        stmt.bindDouble(12, value.getStart_distance());
        stmt.bindDouble(13, value.getEnd_distance());
        stmt.bindDouble(14, value.getStart_elevation());
        stmt.bindDouble(15, value.getEnd_elevation());
        stmt.bindDouble(16, value.getStart_lat());
        stmt.bindDouble(17, value.getStart_lon());
        stmt.bindDouble(18, value.getEnd_lat());
        stmt.bindDouble(19, value.getEnd_lon());
        stmt.bindLong(20, value.getStart_time());
        stmt.bindLong(21, value.getEnd_time());
        stmt.bindDouble(22, value.getAvg_speed());
        stmt.bindLong(23, value.getAvg_heartrate());
        stmt.bindLong(24, value.getAvg_cadence());
        stmt.bindDouble(25, value.getAvg_power());
        stmt.bindDouble(26, value.getMax_speed());
        stmt.bindLong(27, value.getMax_heartrate());
        stmt.bindLong(28, value.getMax_cadence());
        stmt.bindDouble(29, value.getMax_power());
        stmt.bindDouble(30, value.getVam());
        // Placeholder 31 is the WHERE id. It is bound to the same value as placeholder 1, so the
        // row keeps its id and only the other 29 columns change.
        stmt.bindLong(31, value.getId());
      }
    };
  }

  /**
   * Runs the replace insert inside a transaction and returns the row id of the written row. If the
   * insert throws, setTransactionSuccessful is skipped, so endTransaction in the finally block
   * rolls the write back.
   */
  @Override
  public long insert(RouteBookClimb entity) {
    // Room's check that this blocking call is not being made inside a suspending (coroutine)
    // transaction. If it is, the call fails here, before any database work is done.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRouteBookClimb.insertAndReturnId(entity);
      // This must come after the adapter call and before the return. Without it, endTransaction
      // would roll back even a successful insert.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insert, but uses the ignore adapter. The result is the new row id,
   * or -1 when an existing row with the same key made the insert a no-op.
   */
  @Override
  public long insertIgnore(RouteBookClimb entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRouteBookClimb_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All entities are inserted in one transaction, so a failure on any of them rolls back the whole
   * batch. The returned ids follow the input order. For example, two fresh entities with id 0
   * might come back as [12, 13].
   */
  @Override
  public List<Long> insert(List<? extends RouteBookClimb> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfRouteBookClimb.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A batch form of insertIgnore. Each skipped entity shows up as -1 at its own position in the
   * returned list, while the others still get inserted and committed.
   */
  @Override
  public List<Long> insertIgnore(List<? extends RouteBookClimb> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfRouteBookClimb_1.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A varargs form of insert that returns a primitive array. It runs in one transaction, just like
   * the list form.
   */
  @Override
  public long[] insert(RouteBookClimb... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfRouteBookClimb.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A varargs form of insertIgnore. A skipped entity leaves -1 in its slot of the returned array.
   */
  @Override
  public long[] insertIgnore(RouteBookClimb... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfRouteBookClimb_1.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity by id inside one transaction. handleMultiple returns the number of rows
   * removed, but this method discards that count.
   */
  @Override
  public void delete(List<? extends RouteBookClimb> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRouteBookClimb.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the total number of rows changed across all entities. For example, update(a, b), where
   * only a's id exists in the table, returns 1. An abort on any entity rolls back the updates
   * already made in this call.
   */
  @Override
  public int update(RouteBookClimb... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfRouteBookClimb.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The varargs form of the list delete. It behaves the same way, and it also discards the row
   * count.
   */
  @Override
  public void delete(RouteBookClimb... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRouteBookClimb.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the caller's query and maps only the first row. It returns null when the query yields no
   * rows. Any further rows are ignored.
   */
  @Override
  protected RouteBookClimb doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory before use, and null means no cancellation
    // signal is passed. The cursor is therefore live and must be closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if(_cursor.moveToFirst()) {
        return entityFromCursor(_cursor);
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Builds one entity from the row the cursor currently points at, so the caller must already have
   * moved the cursor onto a row. A column the query did not select gets an index of -1 and is
   * filled with 0 or 0.0 instead of throwing. This lets narrow projections still produce entities.
   */
  private RouteBookClimb entityFromCursor(Cursor _cursor) {
    final RouteBookClimb _result;
    // The column indexes are looked up again on every call. When doFindAll or query maps many
    // rows, these 30 lookups repeat for each row.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfCreateAt = _cursor.getColumnIndex("create_at");
    final int _cursorIndexOfSource = _cursor.getColumnIndex("source");
    final int _cursorIndexOfSourceId = _cursor.getColumnIndex("source_id");
    final int _cursorIndexOfCategory = _cursor.getColumnIndex("category");
    final int _cursorIndexOfDistance = _cursor.getColumnIndex("distance");
    final int _cursorIndexOfAvgGrade = _cursor.getColumnIndex("avg_grade");
    final int _cursorIndexOfMaxGrade = _cursor.getColumnIndex("max_grade");
    final int _cursorIndexOfElevationGain = _cursor.getColumnIndex("elevation_gain");
    final int _cursorIndexOfElevationLoss = _cursor.getColumnIndex("elevation_loss");
    final int _cursorIndexOfElevationDiff = _cursor.getColumnIndex("elevation_diff");
    final int _cursorIndexOfStartDistance = _cursor.getColumnIndex("start_distance");
    final int _cursorIndexOfEndDistance = _cursor.getColumnIndex("end_distance");
    final int _cursorIndexOfStartElevation = _cursor.getColumnIndex("start_elevation");
    final int _cursorIndexOfEndElevation = _cursor.getColumnIndex("end_elevation");
    final int _cursorIndexOfStartLat = _cursor.getColumnIndex("start_lat");
    final int _cursorIndexOfStartLon = _cursor.getColumnIndex("start_lon");
    final int _cursorIndexOfEndLat = _cursor.getColumnIndex("end_lat");
    final int _cursorIndexOfEndLon = _cursor.getColumnIndex("end_lon");
    final int _cursorIndexOfStartTime = _cursor.getColumnIndex("start_time");
    final int _cursorIndexOfEndTime = _cursor.getColumnIndex("end_time");
    final int _cursorIndexOfAvgSpeed = _cursor.getColumnIndex("avg_speed");
    final int _cursorIndexOfAvgHeartrate = _cursor.getColumnIndex("avg_heartrate");
    final int _cursorIndexOfAvgCadence = _cursor.getColumnIndex("avg_cadence");
    final int _cursorIndexOfAvgPower = _cursor.getColumnIndex("avg_power");
    final int _cursorIndexOfMaxSpeed = _cursor.getColumnIndex("max_speed");
    final int _cursorIndexOfMaxHeartrate = _cursor.getColumnIndex("max_heartrate");
    final int _cursorIndexOfMaxCadence = _cursor.getColumnIndex("max_cadence");
    final int _cursorIndexOfMaxPower = _cursor.getColumnIndex("max_power");
    final int _cursorIndexOfVam = _cursor.getColumnIndex("vam");
    final long _tmpId;
    // For example, a query that selects only id and distance produces an entity with those two
    // values set and every other field at 0 or 0.0.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = _cursor.getLong(_cursorIndexOfId);
    }
    final long _tmpCreate_at;
    if (_cursorIndexOfCreateAt == -1) {
      _tmpCreate_at = 0;
    } else {
      _tmpCreate_at = _cursor.getLong(_cursorIndexOfCreateAt);
    }
    // source is read with getInt to match the int parameter of the entity constructor, even though
    // insert binds it with bindLong.
    final int _tmpSource;
    if (_cursorIndexOfSource == -1) {
      _tmpSource = 0;
    } else {
      _tmpSource = _cursor.getInt(_cursorIndexOfSource);
    }
    final long _tmpSource_id;
    if (_cursorIndexOfSourceId == -1) {
      _tmpSource_id = 0;
    } else {
      _tmpSource_id = _cursor.getLong(_cursorIndexOfSourceId);
    }
    final int _tmpCategory;
    if (_cursorIndexOfCategory == -1) {
      _tmpCategory = 0;
    } else {
      _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
    }
    final double _tmpDistance;
    if (_cursorIndexOfDistance == -1) {
      _tmpDistance = 0.0;
    } else {
      _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
    }
    final double _tmpAvg_grade;
    if (_cursorIndexOfAvgGrade == -1) {
      _tmpAvg_grade = 0.0;
    } else {
      _tmpAvg_grade = _cursor.getDouble(_cursorIndexOfAvgGrade);
    }
    final double _tmpMax_grade;
    if (_cursorIndexOfMaxGrade == -1) {
      _tmpMax_grade = 0.0;
    } else {
      _tmpMax_grade = _cursor.getDouble(_cursorIndexOfMaxGrade);
    }
    final double _tmpElevation_gain;
    if (_cursorIndexOfElevationGain == -1) {
      _tmpElevation_gain = 0.0;
    } else {
      _tmpElevation_gain = _cursor.getDouble(_cursorIndexOfElevationGain);
    }
    final double _tmpElevation_loss;
    if (_cursorIndexOfElevationLoss == -1) {
      _tmpElevation_loss = 0.0;
    } else {
      _tmpElevation_loss = _cursor.getDouble(_cursorIndexOfElevationLoss);
    }
    final double _tmpElevation_diff;
    if (_cursorIndexOfElevationDiff == -1) {
      _tmpElevation_diff = 0.0;
    } else {
      _tmpElevation_diff = _cursor.getDouble(_cursorIndexOfElevationDiff);
    }
    final double _tmpStart_distance;
    if (_cursorIndexOfStartDistance == -1) {
      _tmpStart_distance = 0.0;
    } else {
      _tmpStart_distance = _cursor.getDouble(_cursorIndexOfStartDistance);
    }
    final double _tmpEnd_distance;
    if (_cursorIndexOfEndDistance == -1) {
      _tmpEnd_distance = 0.0;
    } else {
      _tmpEnd_distance = _cursor.getDouble(_cursorIndexOfEndDistance);
    }
    final double _tmpStart_elevation;
    if (_cursorIndexOfStartElevation == -1) {
      _tmpStart_elevation = 0.0;
    } else {
      _tmpStart_elevation = _cursor.getDouble(_cursorIndexOfStartElevation);
    }
    final double _tmpEnd_elevation;
    if (_cursorIndexOfEndElevation == -1) {
      _tmpEnd_elevation = 0.0;
    } else {
      _tmpEnd_elevation = _cursor.getDouble(_cursorIndexOfEndElevation);
    }
    final double _tmpStart_lat;
    if (_cursorIndexOfStartLat == -1) {
      _tmpStart_lat = 0.0;
    } else {
      _tmpStart_lat = _cursor.getDouble(_cursorIndexOfStartLat);
    }
    final double _tmpStart_lon;
    if (_cursorIndexOfStartLon == -1) {
      _tmpStart_lon = 0.0;
    } else {
      _tmpStart_lon = _cursor.getDouble(_cursorIndexOfStartLon);
    }
    final double _tmpEnd_lat;
    if (_cursorIndexOfEndLat == -1) {
      _tmpEnd_lat = 0.0;
    } else {
      _tmpEnd_lat = _cursor.getDouble(_cursorIndexOfEndLat);
    }
    final double _tmpEnd_lon;
    if (_cursorIndexOfEndLon == -1) {
      _tmpEnd_lon = 0.0;
    } else {
      _tmpEnd_lon = _cursor.getDouble(_cursorIndexOfEndLon);
    }
    final long _tmpStart_time;
    if (_cursorIndexOfStartTime == -1) {
      _tmpStart_time = 0;
    } else {
      _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
    }
    final long _tmpEnd_time;
    if (_cursorIndexOfEndTime == -1) {
      _tmpEnd_time = 0;
    } else {
      _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
    }
    final double _tmpAvg_speed;
    if (_cursorIndexOfAvgSpeed == -1) {
      _tmpAvg_speed = 0.0;
    } else {
      _tmpAvg_speed = _cursor.getDouble(_cursorIndexOfAvgSpeed);
    }
    // Heart rate and cadence fields are read as int, while speed and power are read as double.
    // These types must match the entity constructor's parameter types in this same position.
    final int _tmpAvg_heartrate;
    if (_cursorIndexOfAvgHeartrate == -1) {
      _tmpAvg_heartrate = 0;
    } else {
      _tmpAvg_heartrate = _cursor.getInt(_cursorIndexOfAvgHeartrate);
    }
    final int _tmpAvg_cadence;
    if (_cursorIndexOfAvgCadence == -1) {
      _tmpAvg_cadence = 0;
    } else {
      _tmpAvg_cadence = _cursor.getInt(_cursorIndexOfAvgCadence);
    }
    final double _tmpAvg_power;
    if (_cursorIndexOfAvgPower == -1) {
      _tmpAvg_power = 0.0;
    } else {
      _tmpAvg_power = _cursor.getDouble(_cursorIndexOfAvgPower);
    }
    final double _tmpMax_speed;
    if (_cursorIndexOfMaxSpeed == -1) {
      _tmpMax_speed = 0.0;
    } else {
      _tmpMax_speed = _cursor.getDouble(_cursorIndexOfMaxSpeed);
    }
    final int _tmpMax_heartrate;
    if (_cursorIndexOfMaxHeartrate == -1) {
      _tmpMax_heartrate = 0;
    } else {
      _tmpMax_heartrate = _cursor.getInt(_cursorIndexOfMaxHeartrate);
    }
    final int _tmpMax_cadence;
    if (_cursorIndexOfMaxCadence == -1) {
      _tmpMax_cadence = 0;
    } else {
      _tmpMax_cadence = _cursor.getInt(_cursorIndexOfMaxCadence);
    }
    final double _tmpMax_power;
    if (_cursorIndexOfMaxPower == -1) {
      _tmpMax_power = 0.0;
    } else {
      _tmpMax_power = _cursor.getDouble(_cursorIndexOfMaxPower);
    }
    final double _tmpVam;
    if (_cursorIndexOfVam == -1) {
      _tmpVam = 0.0;
    } else {
      _tmpVam = _cursor.getDouble(_cursorIndexOfVam);
    }
    // The argument order must match both the RouteBookClimb constructor and the column order used
    // by the insert and update SQL above.
    _result = new RouteBookClimb(_tmpId,_tmpCreate_at,_tmpSource,_tmpSource_id,_tmpCategory,_tmpDistance,_tmpAvg_grade,_tmpMax_grade,_tmpElevation_gain,_tmpElevation_loss,_tmpElevation_diff,_tmpStart_distance,_tmpEnd_distance,_tmpStart_elevation,_tmpEnd_elevation,_tmpStart_lat,_tmpStart_lon,_tmpEnd_lat,_tmpEnd_lon,_tmpStart_time,_tmpEnd_time,_tmpAvg_speed,_tmpAvg_heartrate,_tmpAvg_cadence,_tmpAvg_power,_tmpMax_speed,_tmpMax_heartrate,_tmpMax_cadence,_tmpMax_power,_tmpVam);
    return _result;
  }

  /**
   * Returns an empty list because every column maps straight to a primitive and no type converter
   * class is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps every row of the caller's query in cursor order. It returns an empty list, not null, when
   * there are no rows.
   */
  @Override
  protected List<RouteBookClimb> doFindAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized from the cursor's row count up front, so adding rows does not force it
      // to grow.
      final List<RouteBookClimb> _result = new ArrayList<RouteBookClimb>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call moves to row one. The loop stops
      // after the last row.
      while(_cursor.moveToNext()) {
        final RouteBookClimb _item;
        _item = entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs the caller's query as a read, not as a write statement. The result is the integer in the
   * first column of the first row, or 0 when the query returns no rows.
   */
  @Override
  protected int doDeleteByParams(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is read by position, not by name, so whatever expression the query puts first
        // is taken as the result.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Works the same way as doDeleteByParams: the result is the first column of the first row, or 0
   * when the query returns no rows.
   */
  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Behaves the same as doFindAll. It runs the caller's query, maps every row through
   * entityFromCursor, and returns an empty list when there are no rows.
   */
  @Override
  protected List<RouteBookClimb> query(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<RouteBookClimb> _result = new ArrayList<RouteBookClimb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RouteBookClimb _item;
        _item = entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns every row whose source_id equals the given value, in the order the database yields
   * them. A null argument binds SQL NULL. Because "= NULL" matches nothing in SQL, a null argument
   * always gives an empty list.
   */
  @Override
  public List<RouteBookClimb> queryRouteBookPointBySourceId(final String source_id) {
    final String _sql = "select * from RouteBookClimb where source_id =? ";
    // Acquires a pooled query object with room for one argument. It must be released after the
    // cursor is closed, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (source_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, source_id);
    }
    // The argument is bound before this check. If the check throws, the pooled statement is never
    // released, because the try block has not started yet.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Unlike entityFromCursor, a missing column throws here instead of defaulting to zero.
      // select * returns every column, so this only fails if the table and the column names used
      // here fall out of step.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "create_at");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfAvgGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_grade");
      final int _cursorIndexOfMaxGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "max_grade");
      final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation_gain");
      final int _cursorIndexOfElevationLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation_loss");
      final int _cursorIndexOfElevationDiff = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation_diff");
      final int _cursorIndexOfStartDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "start_distance");
      final int _cursorIndexOfEndDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "end_distance");
      final int _cursorIndexOfStartElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "start_elevation");
      final int _cursorIndexOfEndElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "end_elevation");
      final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "start_lat");
      final int _cursorIndexOfStartLon = CursorUtil.getColumnIndexOrThrow(_cursor, "start_lon");
      final int _cursorIndexOfEndLat = CursorUtil.getColumnIndexOrThrow(_cursor, "end_lat");
      final int _cursorIndexOfEndLon = CursorUtil.getColumnIndexOrThrow(_cursor, "end_lon");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_speed");
      final int _cursorIndexOfAvgHeartrate = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_heartrate");
      final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_cadence");
      final int _cursorIndexOfAvgPower = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_power");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "max_speed");
      final int _cursorIndexOfMaxHeartrate = CursorUtil.getColumnIndexOrThrow(_cursor, "max_heartrate");
      final int _cursorIndexOfMaxCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "max_cadence");
      final int _cursorIndexOfMaxPower = CursorUtil.getColumnIndexOrThrow(_cursor, "max_power");
      final int _cursorIndexOfVam = CursorUtil.getColumnIndexOrThrow(_cursor, "vam");
      // The indexes are resolved once before the loop and reused for every row, instead of being
      // looked up again for each row.
      final List<RouteBookClimb> _result = new ArrayList<RouteBookClimb>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RouteBookClimb _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCreate_at;
        _tmpCreate_at = _cursor.getLong(_cursorIndexOfCreateAt);
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final long _tmpSource_id;
        _tmpSource_id = _cursor.getLong(_cursorIndexOfSourceId);
        final int _tmpCategory;
        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final double _tmpAvg_grade;
        _tmpAvg_grade = _cursor.getDouble(_cursorIndexOfAvgGrade);
        final double _tmpMax_grade;
        _tmpMax_grade = _cursor.getDouble(_cursorIndexOfMaxGrade);
        final double _tmpElevation_gain;
        _tmpElevation_gain = _cursor.getDouble(_cursorIndexOfElevationGain);
        final double _tmpElevation_loss;
        _tmpElevation_loss = _cursor.getDouble(_cursorIndexOfElevationLoss);
        final double _tmpElevation_diff;
        _tmpElevation_diff = _cursor.getDouble(_cursorIndexOfElevationDiff);
        final double _tmpStart_distance;
        _tmpStart_distance = _cursor.getDouble(_cursorIndexOfStartDistance);
        final double _tmpEnd_distance;
        _tmpEnd_distance = _cursor.getDouble(_cursorIndexOfEndDistance);
        final double _tmpStart_elevation;
        _tmpStart_elevation = _cursor.getDouble(_cursorIndexOfStartElevation);
        final double _tmpEnd_elevation;
        _tmpEnd_elevation = _cursor.getDouble(_cursorIndexOfEndElevation);
        final double _tmpStart_lat;
        _tmpStart_lat = _cursor.getDouble(_cursorIndexOfStartLat);
        final double _tmpStart_lon;
        _tmpStart_lon = _cursor.getDouble(_cursorIndexOfStartLon);
        final double _tmpEnd_lat;
        _tmpEnd_lat = _cursor.getDouble(_cursorIndexOfEndLat);
        final double _tmpEnd_lon;
        _tmpEnd_lon = _cursor.getDouble(_cursorIndexOfEndLon);
        final long _tmpStart_time;
        _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEnd_time;
        _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
        final double _tmpAvg_speed;
        _tmpAvg_speed = _cursor.getDouble(_cursorIndexOfAvgSpeed);
        final int _tmpAvg_heartrate;
        _tmpAvg_heartrate = _cursor.getInt(_cursorIndexOfAvgHeartrate);
        final int _tmpAvg_cadence;
        _tmpAvg_cadence = _cursor.getInt(_cursorIndexOfAvgCadence);
        final double _tmpAvg_power;
        _tmpAvg_power = _cursor.getDouble(_cursorIndexOfAvgPower);
        final double _tmpMax_speed;
        _tmpMax_speed = _cursor.getDouble(_cursorIndexOfMaxSpeed);
        final int _tmpMax_heartrate;
        _tmpMax_heartrate = _cursor.getInt(_cursorIndexOfMaxHeartrate);
        final int _tmpMax_cadence;
        _tmpMax_cadence = _cursor.getInt(_cursorIndexOfMaxCadence);
        final double _tmpMax_power;
        _tmpMax_power = _cursor.getDouble(_cursorIndexOfMaxPower);
        final double _tmpVam;
        _tmpVam = _cursor.getDouble(_cursorIndexOfVam);
        // The same constructor argument order as entityFromCursor. Both must change together when
        // a column is added or reordered.
        _item = new RouteBookClimb(_tmpId,_tmpCreate_at,_tmpSource,_tmpSource_id,_tmpCategory,_tmpDistance,_tmpAvg_grade,_tmpMax_grade,_tmpElevation_gain,_tmpElevation_loss,_tmpElevation_diff,_tmpStart_distance,_tmpEnd_distance,_tmpStart_elevation,_tmpEnd_elevation,_tmpStart_lat,_tmpStart_lon,_tmpEnd_lat,_tmpEnd_lon,_tmpStart_time,_tmpEnd_time,_tmpAvg_speed,_tmpAvg_heartrate,_tmpAvg_cadence,_tmpAvg_power,_tmpMax_speed,_tmpMax_heartrate,_tmpMax_cadence,_tmpMax_power,_tmpVam);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the statement to Room's pool. This comes after the cursor is closed, and the
      // statement must not be used after it is released.
      _statement.release();
    }
  }
}
