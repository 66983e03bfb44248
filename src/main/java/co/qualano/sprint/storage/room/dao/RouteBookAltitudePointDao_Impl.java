/*
 * Implements the altitude-point DAO on a Room database. Four statement adapters, built once in the
 * constructor, turn RouteBookAltitudePoint objects into INSERT OR REPLACE, INSERT OR IGNORE,
 * DELETE and UPDATE statements keyed on id. Each write method wraps its adapter call in its own
 * transaction. The protected query hooks run a caller-supplied SupportSQLiteQuery and map the rows
 * back through readPoint. Every method first asserts that it is not running inside a suspending
 * (coroutine) Room transaction.
 */
package co.qualano.sprint.storage.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.qualano.sprint.storage.room.entity.routebook.RouteBookAltitudePoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RouteBookAltitudePointDao_Impl extends RouteBookAltitudePointDao {
  /**
   * Database that the adapters compile their statements against, and whose transactions every
   * method opens and closes.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RouteBookAltitudePoint> __insertionAdapterOfRouteBookAltitudePoint;

  /**
   * Writes the same columns as the replacing adapter, but a row whose key already exists is left
   * untouched instead of being overwritten.
   */
  private final EntityInsertionAdapter<RouteBookAltitudePoint> __insertionAdapterOfWhenConflictIgnoreRouteBookAltitudePoint;

  private final EntityDeletionOrUpdateAdapter<RouteBookAltitudePoint> __deletionAdapterOfRouteBookAltitudePoint;

  private final EntityDeletionOrUpdateAdapter<RouteBookAltitudePoint> __updateAdapterOfRouteBookAltitudePoint;

  public RouteBookAltitudePointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The statement text is built here once; the insertion adapter reuses the compiled statement
    // and rebinds the values on each call.
    this.__insertionAdapterOfRouteBookAltitudePoint = new EntityInsertionAdapter<RouteBookAltitudePoint>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into SQL NULL, so a point that has not been saved yet does
        // not write 0 as its key; on a key conflict the existing row is replaced.
        return "INSERT OR REPLACE INTO `RouteBookAltitudePoint` (`id`,`serverId`,`latitude`,`longitude`,`altitude`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteBookAltitudePoint value) {
        // Bind indexes are 1-based and must follow the column order of the INSERT list: id,
        // serverId, latitude, longitude, altitude.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindDouble(3, value.latitude);
        stmt.bindDouble(4, value.longitude);
        stmt.bindDouble(5, value.altitude);
      }
    };
    this.__insertionAdapterOfWhenConflictIgnoreRouteBookAltitudePoint = new EntityInsertionAdapter<RouteBookAltitudePoint>(__db) {
      @Override
      public String createQuery() {
        // On a conflict SQLite skips the row, and insertAndReturnId then reports -1 for that point
        // instead of a row id.
        return "INSERT OR IGNORE INTO `RouteBookAltitudePoint` (`id`,`serverId`,`latitude`,`longitude`,`altitude`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteBookAltitudePoint value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindDouble(3, value.latitude);
        stmt.bindDouble(4, value.longitude);
        stmt.bindDouble(5, value.altitude);
      }
    };
    this.__deletionAdapterOfRouteBookAltitudePoint = new EntityDeletionOrUpdateAdapter<RouteBookAltitudePoint>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row, so the other fields of the passed object play no part in
        // the delete.
        return "DELETE FROM `RouteBookAltitudePoint` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteBookAltitudePoint value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRouteBookAltitudePoint = new EntityDeletionOrUpdateAdapter<RouteBookAltitudePoint>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement and throw, rather than silently
        // skipping or replacing the row.
        return "UPDATE OR ABORT `RouteBookAltitudePoint` SET `id` = ?,`serverId` = ?,`latitude` = ?,`longitude` = ?,`altitude` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteBookAltitudePoint value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServerId());
        stmt.bindDouble(3, value.latitude);
        stmt.bindDouble(4, value.longitude);
        stmt.bindDouble(5, value.altitude);
        // The sixth parameter is the WHERE id; binding the same id as in the SET clause means an
        // update never moves a row to a different key.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long insert(RouteBookAltitudePoint instance) {
    __db.assertNotSuspendingTransaction();
    // The transaction commits only if setTransactionSuccessful runs; if the insert throws,
    // endTransaction in the finally block rolls it back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned to the inserted row.
      long _result = __insertionAdapterOfRouteBookAltitudePoint.insertAndReturnId(instance);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(RouteBookAltitudePoint instance) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfWhenConflictIgnoreRouteBookAltitudePoint.insertAndReturnId(instance);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(List<? extends RouteBookAltitudePoint> instances) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All points are written under one transaction, so a failure part way through stores none of
      // them; the ids come back in the same order as the input.
      List<Long> _result = __insertionAdapterOfRouteBookAltitudePoint.insertAndReturnIdsList(instances);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertIgnore(List<? extends RouteBookAltitudePoint> instances) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each skipped duplicate appears as -1 in the returned list, at the position of that point.
      List<Long> _result = __insertionAdapterOfWhenConflictIgnoreRouteBookAltitudePoint.insertAndReturnIdsList(instances);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(RouteBookAltitudePoint... instances) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfRouteBookAltitudePoint.insertAndReturnIdsArray(instances);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertIgnore(RouteBookAltitudePoint... instances) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfWhenConflictIgnoreRouteBookAltitudePoint.insertAndReturnIdsArray(instances);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<? extends RouteBookAltitudePoint> instances) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the DELETE once for each point; points whose id matches no
      // row change nothing.
      __deletionAdapterOfRouteBookAltitudePoint.handleMultiple(instances);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(RouteBookAltitudePoint... instances) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRouteBookAltitudePoint.handleMultiple(instances);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(RouteBookAltitudePoint... instances) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple sums the rows changed per point; for example, three points of which one has
      // no matching id give 2.
      int _tmp = __updateAdapterOfRouteBookAltitudePoint.handleMultiple(instances);
      _total +=_tmp;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected RouteBookAltitudePoint doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // Passing maySort as false leaves the cursor as the query returned it, and null means the
    // query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Only the first row is mapped and any further rows are ignored; an empty result yields
      // null.
      if(_cursor.moveToFirst()) {
        final RouteBookAltitudePoint _result = readPoint(_cursor);
        return _result;
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<RouteBookAltitudePoint> doFindAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getCount presizes the list to the number of rows the query returned.
      final List<RouteBookAltitudePoint> _result = new ArrayList<RouteBookAltitudePoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RouteBookAltitudePoint _item;
        _item = readPoint(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected List<RouteBookAltitudePoint> query(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Uses the same row mapping as doFindAll; an empty result gives an empty list, not null.
      final List<RouteBookAltitudePoint> _result = new ArrayList<RouteBookAltitudePoint>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RouteBookAltitudePoint _item;
        _item = readPoint(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The result is read as an integer from column 0 of the first row; if the query returns no
      // row, 0 is returned.
      if(_cursor.moveToFirst()) {
        final int _result;
        _result = _cursor.getInt(0);
        return _result;
      } else {
        return 0;
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  protected int doDeleteByParams(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Reads the count the same way as doDeleteAll: the first column of the first row, or 0 when
      // there is no row.
      if(_cursor.moveToFirst()) {
        final int _result;
        _result = _cursor.getInt(0);
        return _result;
      } else {
        return 0;
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps the cursor's current row, so the caller must already have moved the cursor onto a row.
   * Column indexes are looked up by name on each call, so a query may select the columns in any
   * order or leave some out.
   */
  private RouteBookAltitudePoint readPoint(final Cursor _cursor) {
    final RouteBookAltitudePoint _ret;
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    final int _cursorIndexOfServerId = _cursor.getColumnIndex("serverId");
    final int _cursorIndexOfLatitude = _cursor.getColumnIndex("latitude");
    final int _cursorIndexOfLongitude = _cursor.getColumnIndex("longitude");
    final int _cursorIndexOfAltitude = _cursor.getColumnIndex("altitude");
    final long _tmpId;
    // getColumnIndex gives -1 for a column the query did not select, and the field then defaults
    // to 0; for example, a query that selects only latitude and longitude yields points with id 0
    // and altitude 0.0.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = _cursor.getLong(_cursorIndexOfId);
    }
    final long _tmpServerId;
    if (_cursorIndexOfServerId == -1) {
      _tmpServerId = 0;
    } else {
      _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
    }
    final double _tmpLatitude;
    if (_cursorIndexOfLatitude == -1) {
      _tmpLatitude = 0;
    } else {
      _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
    }
    final double _tmpLongitude;
    if (_cursorIndexOfLongitude == -1) {
      _tmpLongitude = 0;
    } else {
      _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
    }
    final double _tmpAltitude;
    if (_cursorIndexOfAltitude == -1) {
      _tmpAltitude = 0;
    } else {
      _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
    }
    // The constructor takes the values in the order id, serverId, latitude, longitude, altitude.
    _ret = new RouteBookAltitudePoint(_tmpId,_tmpServerId,_tmpLatitude,_tmpLongitude,_tmpAltitude);
    return _ret;
  }

  /**
   * Empty because every column is a plain long or double, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
