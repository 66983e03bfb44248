/*
 * Maps rows of the RouteBookPoint table to RouteBookPoint objects and back on top of a
 * RoomDatabase. Four statement adapters are built once in the constructor and hold the write SQL:
 * insert-or-replace, insert-or-ignore, delete by id and update by id. Each public write wraps one
 * adapter call in its own transaction. Reads run a caller-supplied or fixed query through a cursor
 * and turn each row into a RouteBookPoint, either through the shared cursor converter or through
 * inline column lookups, closing the cursor in a finally block. Every method that touches the
 * database first asserts it is not inside a suspending transaction.
 */
package co.qualano.sprint.storage.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.qualano.sprint.storage.room.entity.routebook.RouteBookPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RouteBookPointDao_Impl extends RouteBookPointDao {
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so a row whose key conflicts with an existing one replaces it.
   * It backs the single, list and varargs forms of insert.
   */
  private final EntityInsertionAdapter<RouteBookPoint> __insertionAdapterOfRouteBookPoint;

  /**
   * Same columns and binding as the replace adapter but with INSERT OR IGNORE, so a conflicting
   * row is skipped and the stored one kept. It backs every insertIgnore overload.
   */
  private final EntityInsertionAdapter<RouteBookPoint> __insertionAdapterOfRouteBookPoint_1;

  private final EntityDeletionOrUpdateAdapter<RouteBookPoint> __deletionAdapterOfRouteBookPoint;

  private final EntityDeletionOrUpdateAdapter<RouteBookPoint> __updateAdapterOfRouteBookPoint;

  public RouteBookPointDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRouteBookPoint = new EntityInsertionAdapter<RouteBookPoint>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a point still carrying id 0 gets its id from
        // the database when id is an auto-assigned key, instead of being stored as 0. The bind
        // positions 1 to 8 below must follow this column order.
        return "INSERT OR REPLACE INTO `RouteBookPoint` (`id`,`route_id`,`original_index`,`lat`,`lon`,`distance`,`elevation`,`grade`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RouteBookPoint value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoute_id());
        stmt.bindLong(3, value.getOriginal_index());
        stmt.bindDouble(4, value.getLat());
        stmt.bindDouble(5, value.getLon());
        stmt.bindDouble(6, value.getDistance());
        stmt.bindDouble(7, value.getElevation());
        stmt.bindDouble(8, value.getGrade());
      }
    };
    this.__insertionAdapterOfRouteBookPoint_1 = new EntityInsertionAdapter<RouteBookPoint>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `RouteBookPoint` (`id`,`route_id`,`original_index`,`lat`,`lon`,`distance`,`elevation`,`grade`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RouteBookPoint value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoute_id());
        stmt.bindLong(3, value.getOriginal_index());
        stmt.bindDouble(4, value.getLat());
        stmt.bindDouble(5, value.getLon());
        stmt.bindDouble(6, value.getDistance());
        stmt.bindDouble(7, value.getElevation());
        stmt.bindDouble(8, value.getGrade());
      }
    };
    this.__deletionAdapterOfRouteBookPoint = new EntityDeletionOrUpdateAdapter<RouteBookPoint>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the passed point need not match the stored
        // row.
        return "DELETE FROM `RouteBookPoint` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RouteBookPoint value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRouteBookPoint = new EntityDeletionOrUpdateAdapter<RouteBookPoint>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure end this statement with an error instead of silently
        // skipping the row.
        return "UPDATE OR ABORT `RouteBookPoint` SET `id` = ?,`route_id` = ?,`original_index` = ?,`lat` = ?,`lon` = ?,`distance` = ?,`elevation` = ?,`grade` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RouteBookPoint value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoute_id());
        stmt.bindLong(3, value.getOriginal_index());
        stmt.bindDouble(4, value.getLat());
        stmt.bindDouble(5, value.getLon());
        stmt.bindDouble(6, value.getDistance());
        stmt.bindDouble(7, value.getElevation());
        stmt.bindDouble(8, value.getGrade());
        // The id is bound twice: position 1 rewrites the id column with the same value and
        // position 9 selects the row. An update therefore never moves a row to a new id, and a
        // point whose id is not stored changes nothing.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  /**
   * Returns the first row of the given query as a RouteBookPoint, or null when the query yields no
   * rows; any further rows are ignored.
   */
  @Override
  protected RouteBookPoint doFind(SupportSQLiteQuery supportSQLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      final RouteBookPoint _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_coXossSprintStorageRoomEntityRoutebookRouteBookPoint(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the first column of the query's first row as an int, or 0 when no row comes back, so
   * the caller's query must put the wanted count in its first column.
   */
  @Override
  protected int doDeleteAll(SupportSQLiteQuery supportSQLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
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
   * Same cursor-reading path as doDeleteAll: the first column of the first row, and 0 for an empty
   * result.
   */
  @Override
  protected int doDeleteByParams(SupportSQLiteQuery supportSQLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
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
   * Reads every row of the given query in cursor order through the shared converter; an empty
   * result gives an empty list, never null.
   */
  @Override
  protected List<RouteBookPoint> doFindAll(SupportSQLiteQuery supportSQLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      // Sizing the list to the cursor's row count up front avoids regrowth while filling it.
      final List<RouteBookPoint> _result = new ArrayList<RouteBookPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_coXossSprintStorageRoomEntityRoutebookRouteBookPoint(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the row id from the replace adapter. The transaction commits only if
   * setTransactionSuccessful runs, so an exception from the insert rolls it back in
   * endTransaction.
   */
  @Override
  public long insert(RouteBookPoint entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRouteBookPoint.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the new row id, or -1 when INSERT OR IGNORE skipped the point because of a conflict.
   */
  @Override
  public long insertIgnore(RouteBookPoint entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRouteBookPoint_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each point by id inside one transaction, so a failure partway through rolls back the
   * deletes already done.
   */
  @Override
  public void delete(RouteBookPoint... objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRouteBookPoint.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends RouteBookPoint> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRouteBookPoint.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the total number of rows changed across all points. For example, updating three points
   * of which one has no stored row returns 2.
   */
  @Override
  public int update(RouteBookPoint... objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _result = __updateAdapterOfRouteBookPoint.handleMultiple(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction and returns the ids in input order; an exception on
   * any point rolls back all of them.
   */
  @Override
  public List<Long> insert(List<? extends RouteBookPoint> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfRouteBookPoint.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Ids come back in input order, with -1 in each slot whose point was skipped as a conflict.
   */
  @Override
  public List<Long> insertIgnore(List<? extends RouteBookPoint> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfRouteBookPoint_1.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Array form of the list insert: one transaction, ids in argument order.
   */
  @Override
  public long[] insert(RouteBookPoint... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfRouteBookPoint.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertIgnore(RouteBookPoint... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfRouteBookPoint_1.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs any caller-built query and maps each row through the shared converter. A query that
   * selects only some columns still works, with the missing fields set to 0.
   */
  @Override
  protected List<RouteBookPoint> query(SupportSQLiteQuery supportSQLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      final List<RouteBookPoint> _result = new ArrayList<RouteBookPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_coXossSprintStorageRoomEntityRoutebookRouteBookPoint(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Binds routeId as text to the single placeholder. A null routeId binds NULL, and since route_id
   * = NULL is never true in SQL, the result is then an empty list.
   */
  @Override
  public List<RouteBookPoint> queryRouteBookPointByRouteId(String routeId) {
    final String _sql = "select * from RouteBookPoint where route_id =? ";
    // The statement comes from a shared pool and must be released, which the finally block does
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (routeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if the result lacks a column, unlike the shared
      // converter, which falls back to 0.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
      final int _cursorIndexOfOriginalIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "original_index");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final List<RouteBookPoint> _result = new ArrayList<RouteBookPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RouteBookPoint _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRoute_id;
        _tmpRoute_id = _cursor.getLong(_cursorIndexOfRouteId);
        final int _tmpOriginal_index;
        _tmpOriginal_index = _cursor.getInt(_cursorIndexOfOriginalIndex);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final double _tmpElevation;
        _tmpElevation = _cursor.getDouble(_cursorIndexOfElevation);
        final double _tmpGrade;
        _tmpGrade = _cursor.getDouble(_cursorIndexOfGrade);
        // Argument order must match the RouteBookPoint constructor: id, route_id, original_index,
        // lat, lon, distance, elevation, grade.
        _item = new RouteBookPoint(_tmpId,_tmpRoute_id,_tmpOriginal_index,_tmpLat,_tmpLon,_tmpDistance,_tmpElevation,_tmpGrade);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds a RouteBookPoint from the cursor's current row, so callers must first move the cursor
   * onto a row. Column indexes are looked up by name on every call, and a column absent from the
   * result gives -1 and a field value of 0. For example, a query selecting only id and lat yields
   * a point with route_id 0 and lon 0.
   */
  private RouteBookPoint __entityCursorConverter_coXossSprintStorageRoomEntityRoutebookRouteBookPoint(
      @NonNull final Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfRouteId = cursor.getColumnIndex("route_id");
    final int _cursorIndexOfOriginalIndex = cursor.getColumnIndex("original_index");
    final int _cursorIndexOfLat = cursor.getColumnIndex("lat");
    final int _cursorIndexOfLon = cursor.getColumnIndex("lon");
    final int _cursorIndexOfDistance = cursor.getColumnIndex("distance");
    final int _cursorIndexOfElevation = cursor.getColumnIndex("elevation");
    final int _cursorIndexOfGrade = cursor.getColumnIndex("grade");
    final RouteBookPoint _entity;
    final long _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final long _tmpRoute_id;
    if (_cursorIndexOfRouteId == -1) {
      _tmpRoute_id = 0;
    } else {
      _tmpRoute_id = cursor.getLong(_cursorIndexOfRouteId);
    }
    final int _tmpOriginal_index;
    if (_cursorIndexOfOriginalIndex == -1) {
      _tmpOriginal_index = 0;
    } else {
      _tmpOriginal_index = cursor.getInt(_cursorIndexOfOriginalIndex);
    }
    final double _tmpLat;
    if (_cursorIndexOfLat == -1) {
      _tmpLat = 0;
    } else {
      _tmpLat = cursor.getDouble(_cursorIndexOfLat);
    }
    final double _tmpLon;
    if (_cursorIndexOfLon == -1) {
      _tmpLon = 0;
    } else {
      _tmpLon = cursor.getDouble(_cursorIndexOfLon);
    }
    final double _tmpDistance;
    if (_cursorIndexOfDistance == -1) {
      _tmpDistance = 0;
    } else {
      _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
    }
    final double _tmpElevation;
    if (_cursorIndexOfElevation == -1) {
      _tmpElevation = 0;
    } else {
      _tmpElevation = cursor.getDouble(_cursorIndexOfElevation);
    }
    final double _tmpGrade;
    if (_cursorIndexOfGrade == -1) {
      _tmpGrade = 0;
    } else {
      _tmpGrade = cursor.getDouble(_cursorIndexOfGrade);
    }
    _entity = new RouteBookPoint(_tmpId,_tmpRoute_id,_tmpOriginal_index,_tmpLat,_tmpLon,_tmpDistance,_tmpElevation,_tmpGrade);
    return _entity;
  }

  /**
   * All stored fields are primitives read directly from the cursor, so the list of required type
   * converters is empty.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
