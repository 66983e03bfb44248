/*
 * Maps RouteBookWayPoint objects to and from rows of the RouteBookWayPoint table on the given
 * RoomDatabase. Writes go through four statement adapters built once in the constructor:
 * insert-or-replace, insert-or-ignore, delete by id and update by id. Each write runs inside its
 * own transaction, so a batch commits or rolls back as a whole. Reads run a query, walk the cursor
 * and build entities column by column. The state column goes to and from a RouteBookWayPointState
 * through one shared converter instance, and the visible and selected flags go to and from 0 and
 * 1. Every entry point first asserts that no suspending transaction is open on the calling thread.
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

import co.qualano.sprint.storage.room.converter.RouteBookWayPointStateConvert;
import co.qualano.sprint.storage.room.entity.routebook.RouteBookWayPoint;
import co.qualano.sprint.storage.room.entity.routebook.RouteBookWayPointState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for RouteBookWayPoint rows; the lookup state goes through RouteBookWayPointStateConvert.
 */
public final class RouteBookWayPointDao_Impl extends RouteBookWayPointDao {
  /**
   * Database that every statement, cursor and transaction of this DAO runs on, for the DAO's whole
   * lifetime.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter, used by all insert overloads.
   */
  private final EntityInsertionAdapter<RouteBookWayPoint> __insertionAdapterOfRouteBookWayPoint;

  /**
   * One converter shared by every bind method and reader: revert turns a state into the int column
   * value, and convert turns it back.
   */
  private final RouteBookWayPointStateConvert __routeBookWayPointStateConvert = new RouteBookWayPointStateConvert();

  /**
   * INSERT OR IGNORE adapter, used by all insertIgnore overloads.
   */
  private final EntityInsertionAdapter<RouteBookWayPoint> __insertionAdapterOfRouteBookWayPoint_1;

  /**
   * Deletes by id only; the other fields of the passed entity are not used.
   */
  private final EntityDeletionOrUpdateAdapter<RouteBookWayPoint> __deletionAdapterOfRouteBookWayPoint;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<RouteBookWayPoint> __updateAdapterOfRouteBookWayPoint;

  public RouteBookWayPointDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRouteBookWayPoint = new EntityInsertionAdapter<RouteBookWayPoint>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid: an entity with
        // id 0 always adds a new row. An entity with id 7 replaces any existing row 7; on a key
        // conflict the old row is removed and the new one is written.
        return "INSERT OR REPLACE INTO `RouteBookWayPoint` (`id`,`route_id`,`original_index`,`type`,`latitude`,`longitude`,`title`,`content`,`address`,`distance`,`visible`,`state`,`selected`,`uuid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RouteBookWayPoint value) {
        // Bind indexes must follow the column order of the INSERT: 1 is id, 2 is route_id, and so
        // on through 14, uuid.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoute_id());
        stmt.bindLong(3, value.getOriginal_index());
        stmt.bindLong(4, value.getType());
        stmt.bindDouble(5, value.getLatitude());
        stmt.bindDouble(6, value.getLongitude());
        stmt.bindString(7, value.getTitle());
        stmt.bindString(8, value.getContent());
        stmt.bindString(9, value.getAddress());
        stmt.bindDouble(10, value.getDistance());
        // Booleans are stored as integers, true as 1 and false as 0; readers treat any nonzero
        // value as true.
        final int _tmpVisible = value.getVisible() ? 1 : 0;
        stmt.bindLong(11, _tmpVisible);
        // State is stored as the int from revert; the readers call convert on the same column to
        // rebuild it.
        final int _tmpState = __routeBookWayPointStateConvert.revert(value.getState());
        stmt.bindLong(12, _tmpState);
        final int _tmpSelected = value.getSelected() ? 1 : 0;
        stmt.bindLong(13, _tmpSelected);
        stmt.bindString(14, value.getUuid());
      }
    };
    this.__insertionAdapterOfRouteBookWayPoint_1 = new EntityInsertionAdapter<RouteBookWayPoint>(__db) {
      @Override
      public String createQuery() {
        // Same column list and nullif rule as the replace adapter, but a row that conflicts with
        // an existing key is skipped instead of overwritten.
        return "INSERT OR IGNORE INTO `RouteBookWayPoint` (`id`,`route_id`,`original_index`,`type`,`latitude`,`longitude`,`title`,`content`,`address`,`distance`,`visible`,`state`,`selected`,`uuid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RouteBookWayPoint value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoute_id());
        stmt.bindLong(3, value.getOriginal_index());
        stmt.bindLong(4, value.getType());
        stmt.bindDouble(5, value.getLatitude());
        stmt.bindDouble(6, value.getLongitude());
        stmt.bindString(7, value.getTitle());
        stmt.bindString(8, value.getContent());
        stmt.bindString(9, value.getAddress());
        stmt.bindDouble(10, value.getDistance());
        final int _tmpVisible = value.getVisible() ? 1 : 0;
        stmt.bindLong(11, _tmpVisible);
        final int _tmpState = __routeBookWayPointStateConvert.revert(value.getState());
        stmt.bindLong(12, _tmpState);
        final int _tmpSelected = value.getSelected() ? 1 : 0;
        stmt.bindLong(13, _tmpSelected);
        stmt.bindString(14, value.getUuid());
      }
    };
    this.__deletionAdapterOfRouteBookWayPoint = new EntityDeletionOrUpdateAdapter<RouteBookWayPoint>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so an entity whose id matches no row deletes nothing, without an
        // error.
        return "DELETE FROM `RouteBookWayPoint` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RouteBookWayPoint value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRouteBookWayPoint = new EntityDeletionOrUpdateAdapter<RouteBookWayPoint>(__db) {
      @Override
      public String createQuery() {
        // The id is both SET and used in WHERE, so it is written back unchanged. OR ABORT makes a
        // constraint violation throw, and the surrounding transaction then rolls back.
        return "UPDATE OR ABORT `RouteBookWayPoint` SET `id` = ?,`route_id` = ?,`original_index` = ?,`type` = ?,`latitude` = ?,`longitude` = ?,`title` = ?,`content` = ?,`address` = ?,`distance` = ?,`visible` = ?,`state` = ?,`selected` = ?,`uuid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final RouteBookWayPoint value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoute_id());
        stmt.bindLong(3, value.getOriginal_index());
        stmt.bindLong(4, value.getType());
        stmt.bindDouble(5, value.getLatitude());
        stmt.bindDouble(6, value.getLongitude());
        stmt.bindString(7, value.getTitle());
        stmt.bindString(8, value.getContent());
        stmt.bindString(9, value.getAddress());
        stmt.bindDouble(10, value.getDistance());
        final int _tmpVisible = value.getVisible() ? 1 : 0;
        stmt.bindLong(11, _tmpVisible);
        final int _tmpState = __routeBookWayPointStateConvert.revert(value.getState());
        stmt.bindLong(12, _tmpState);
        final int _tmpSelected = value.getSelected() ? 1 : 0;
        stmt.bindLong(13, _tmpSelected);
        stmt.bindString(14, value.getUuid());
        // Parameter 15 is the WHERE key and holds the same id as parameter 1.
        stmt.bindLong(15, value.getId());
      }
    };
  }

  @Override
  protected RouteBookWayPoint doFind(SupportSQLiteQuery supportSQLiteQuery) {
    // Refuses to run blocking database work on a thread that holds a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory and has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      final RouteBookWayPoint _result;
      // Only the first row is mapped; a query returning no rows yields null rather than an
      // exception.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_coXossSprintStorageRoomEntityRoutebookRouteBookWayPoint(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed in finally so the cursor is released even when mapping a row throws.
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(SupportSQLiteQuery supportSQLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The caller's query must put the count in column 0 of its first row; no rows at all gives
        // 0.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteByParams(SupportSQLiteQuery supportSQLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // As in doDeleteAll: column 0 of the first row is the result, and an empty cursor gives 0.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<RouteBookWayPoint> doFindAll(SupportSQLiteQuery supportSQLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      // The list is sized to the row count; the cursor starts before the first row, so moveToNext
      // visits every row once.
      final List<RouteBookWayPoint> _result = new ArrayList<RouteBookWayPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_coXossSprintStorageRoomEntityRoutebookRouteBookWayPoint(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public long insert(RouteBookWayPoint entity) {
    __db.assertNotSuspendingTransaction();
    // A single insert still opens its own transaction, so a failure leaves no partial write.
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row; with id 0 this is the newly assigned id.
      long _result = __insertionAdapterOfRouteBookWayPoint.insertAndReturnId(entity);
      // Marked successful before endTransaction; if the insert throws, this line is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(RouteBookWayPoint entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Android reports an insert that changed no row as -1, so a conflicting entity returns -1
      // here.
      long _result = __insertionAdapterOfRouteBookWayPoint_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(RouteBookWayPoint... objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each object is deleted in turn inside the one transaction; if any delete throws, all of
      // them roll back.
      __deletionAdapterOfRouteBookWayPoint.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends RouteBookWayPoint> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRouteBookWayPoint.handleMultiple(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(RouteBookWayPoint... objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the total number of rows changed. For example, with three objects of which two ids
      // exist, the result is 2.
      int _result = __updateAdapterOfRouteBookWayPoint.handleMultiple(objects);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(List<? extends RouteBookWayPoint> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per entity, in input order; if any insert throws, none of the batch is kept.
      List<Long> _result = __insertionAdapterOfRouteBookWayPoint.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(List<? extends RouteBookWayPoint> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Skipped entities give -1 in their position. For example, with one new and one conflicting
      // entity, the list is [new id, -1].
      List<Long> _result = __insertionAdapterOfRouteBookWayPoint_1.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(RouteBookWayPoint... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Array form of the list insert: ids in input order, all-or-nothing.
      long[] _result = __insertionAdapterOfRouteBookWayPoint.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertIgnore(RouteBookWayPoint... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Array form of insertIgnore; conflicting entities give -1 in their slot.
      long[] _result = __insertionAdapterOfRouteBookWayPoint_1.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected List<RouteBookWayPoint> query(SupportSQLiteQuery supportSQLiteQuery) {
    // Same mapping as doFindAll: every row goes through the lenient per-row reader.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, supportSQLiteQuery, false, null);
    try {
      final List<RouteBookWayPoint> _result = new ArrayList<RouteBookWayPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_coXossSprintStorageRoomEntityRoutebookRouteBookWayPoint(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<RouteBookWayPoint> queryRouteBookWayPointByRouteId(String rid) {
    // The parameter is bound as text against route_id. SQL `= NULL` never matches, so a null rid
    // returns an empty list.
    final String _sql = "select * from RouteBookWayPoint where route_id =? ";
    // Takes a pooled statement with one argument slot; it is released in the finally block after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (rid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Unlike the lenient reader, a missing column throws here; select * returns every column,
      // and the indexes are looked up once for all rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRouteid = CursorUtil.getColumnIndexOrThrow(_cursor, "route_id");
      final int _cursorIndexOfOriginalindex = CursorUtil.getColumnIndexOrThrow(_cursor, "original_index");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final List<RouteBookWayPoint> _result = new ArrayList<RouteBookWayPoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RouteBookWayPoint _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpRoute_id;
        _tmpRoute_id = _cursor.getLong(_cursorIndexOfRouteid);
        final int _tmpOriginal_index;
        _tmpOriginal_index = _cursor.getInt(_cursorIndexOfOriginalindex);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final boolean _tmpVisible;
        // Any nonzero integer reads as true.
        _tmpVisible = _cursor.getInt(_cursorIndexOfVisible) != 0;
        final RouteBookWayPointState _tmpState;
        // convert rebuilds the state from the stored int written by revert.
        _tmpState = __routeBookWayPointStateConvert.convert(_cursor.getInt(_cursorIndexOfState));
        final boolean _tmpSelected;
        _tmpSelected = _cursor.getInt(_cursorIndexOfSelected) != 0;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item = new RouteBookWayPoint(_tmpId,_tmpRoute_id,_tmpOriginal_index,_tmpType,_tmpLatitude,_tmpLongitude,_tmpTitle,_tmpContent,_tmpAddress,_tmpDistance,_tmpVisible,_tmpState,_tmpSelected,_tmpUuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the statement to the pool; it must not be used after this.
      _statement.release();
    }
  }

  /**
   * Lenient reader for caller-supplied queries that may select only some columns: a missing column
   * gives 0, false or null instead of an error. For example, a query selecting only id and title
   * yields an entity with those two fields set and all others defaulted. Indexes are looked up
   * again for every row.
   */
  private RouteBookWayPoint __entityCursorConverter_coXossSprintStorageRoomEntityRoutebookRouteBookWayPoint(@NonNull final Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfRouteid = cursor.getColumnIndex("route_id");
    final int _cursorIndexOfOriginalindex = cursor.getColumnIndex("original_index");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfLatitude = cursor.getColumnIndex("latitude");
    final int _cursorIndexOfLongitude = cursor.getColumnIndex("longitude");
    final int _cursorIndexOfTitle = cursor.getColumnIndex("title");
    final int _cursorIndexOfContent = cursor.getColumnIndex("content");
    final int _cursorIndexOfAddress = cursor.getColumnIndex("address");
    final int _cursorIndexOfDistance = cursor.getColumnIndex("distance");
    final int _cursorIndexOfVisible = cursor.getColumnIndex("visible");
    final int _cursorIndexOfState = cursor.getColumnIndex("state");
    final int _cursorIndexOfSelected = cursor.getColumnIndex("selected");
    final int _cursorIndexOfUuid = cursor.getColumnIndex("uuid");
    final RouteBookWayPoint _entity;
    final long _tmpId;
    // getColumnIndex returns -1 when the cursor has no such column, which selects the default.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final long _tmpRoute_id;
    if (_cursorIndexOfRouteid == -1) {
      _tmpRoute_id = 0;
    } else {
      _tmpRoute_id = cursor.getLong(_cursorIndexOfRouteid);
    }
    final int _tmpOriginal_index;
    if (_cursorIndexOfOriginalindex == -1) {
      _tmpOriginal_index = 0;
    } else {
      _tmpOriginal_index = cursor.getInt(_cursorIndexOfOriginalindex);
    }
    final int _tmpType;
    if (_cursorIndexOfType == -1) {
      _tmpType = 0;
    } else {
      _tmpType = cursor.getInt(_cursorIndexOfType);
    }
    final double _tmpLatitude;
    if (_cursorIndexOfLatitude == -1) {
      _tmpLatitude = 0;
    } else {
      _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
    }
    final double _tmpLongitude;
    if (_cursorIndexOfLongitude == -1) {
      _tmpLongitude = 0;
    } else {
      _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
    }
    final String _tmpTitle;
    if (_cursorIndexOfTitle == -1) {
      _tmpTitle = null;
    } else {
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
    }
    final String _tmpContent;
    if (_cursorIndexOfContent == -1) {
      _tmpContent = null;
    } else {
      _tmpContent = cursor.getString(_cursorIndexOfContent);
    }
    final String _tmpAddress;
    if (_cursorIndexOfAddress == -1) {
      _tmpAddress = null;
    } else {
      _tmpAddress = cursor.getString(_cursorIndexOfAddress);
    }
    final double _tmpDistance;
    if (_cursorIndexOfDistance == -1) {
      _tmpDistance = 0;
    } else {
      _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
    }
    final boolean _tmpVisible;
    if (_cursorIndexOfVisible == -1) {
      _tmpVisible = false;
    } else {
      _tmpVisible = cursor.getInt(_cursorIndexOfVisible) != 0;
    }
    final RouteBookWayPointState _tmpState;
    if (_cursorIndexOfState == -1) {
      // An absent state column leaves the state null rather than going through the converter.
      _tmpState = null;
    } else {
      _tmpState = __routeBookWayPointStateConvert.convert(cursor.getInt(_cursorIndexOfState));
    }
    final boolean _tmpSelected;
    if (_cursorIndexOfSelected == -1) {
      _tmpSelected = false;
    } else {
      _tmpSelected = cursor.getInt(_cursorIndexOfSelected) != 0;
    }
    final String _tmpUuid;
    if (_cursorIndexOfUuid == -1) {
      _tmpUuid = null;
    } else {
      _tmpUuid = cursor.getString(_cursorIndexOfUuid);
    }
    _entity = new RouteBookWayPoint(_tmpId,_tmpRoute_id,_tmpOriginal_index,_tmpType,_tmpLatitude,_tmpLongitude,_tmpTitle,_tmpContent,_tmpAddress,_tmpDistance,_tmpVisible,_tmpState,_tmpSelected,_tmpUuid);
    return _entity;
  }

  /**
   * Empty list: no converter classes are declared as required.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
