/*
 * Maps WorkoutRankData entities to and from the WorkoutRankData SQLite table through the Room
 * library. At construction it builds four statement adapters, two inserts, a delete and an update,
 * and the write methods run them inside a database transaction. The read methods bind their
 * parameters to a pooled RoomSQLiteQuery, walk the cursor and build one WorkoutRankData per row
 * from the eleven columns. The protected doFind, query, doFindAll, doDeleteAll and
 * doDeleteByParams methods take a query built by the caller and share one lenient row converter.
 * The only state is the database handle and the adapters, all fixed once the constructor finishes.
 */
package co.qualano.sprint.storage.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.qualano.sprint.storage.room.entity.userdata.WorkoutRankData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete DAO for WorkoutRankData. Every public write goes through one of the final adapters, so
 * the column list and binding order in those adapters decide what is stored.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkoutRankDataDao_Impl extends WorkoutRankDataDao {
  // Database that every method here queries and opens transactions on; the adapters are created
  // against the same instance.
  private final RoomDatabase __db;

  // Insert adapter using INSERT OR REPLACE, shared by the three insert overloads. A row that
  // collides on a unique key is deleted and the new one is written in its place.
  private final EntityInsertionAdapter<WorkoutRankData> __insertionAdapterOfWorkoutRankData;

  // Insert adapter using INSERT OR IGNORE, shared by the three insertIgnore overloads. A colliding
  // row is left unchanged and the new value is dropped.
  private final EntityInsertionAdapter<WorkoutRankData> __insertionAdapterOfWorkoutRankData_1;

  // Delete adapter that matches rows by id alone; the two delete overloads share it.
  private final EntityDeletionOrUpdateAdapter<WorkoutRankData> __deletionAdapterOfWorkoutRankData;

  // Update adapter used by update(...). It rewrites every column of the row whose id equals the
  // entity's id.
  private final EntityDeletionOrUpdateAdapter<WorkoutRankData> __updateAdapterOfWorkoutRankData;

  // Only builds the adapters; nothing touches the database until a DAO method is called.
  public WorkoutRankDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkoutRankData = new EntityInsertionAdapter<WorkoutRankData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so the row is written with no explicit key value,
        // while a nonzero id is written as given. The eleven placeholders follow the column order
        // in the list.
        return "INSERT OR REPLACE INTO `WorkoutRankData` (`id`,`nikeName`,`gender`,`distance`,`avgPower`,`maxPower`,`avgHr`,`maxHr`,`avgCadence`,`maxCadence`,`workoutId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkoutRankData value) {
        // Bind indexes 1 to 11 must keep the order of the column list in createQuery. The two
        // String fields get explicit bindNull calls, and the number fields are bound directly from
        // their getters.
        stmt.bindLong(1, value.getId());
        // A null nickname is stored as SQL NULL rather than passed to bindString.
        if (value.getNikeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNikeName());
        }
        stmt.bindLong(3, value.getGender());
        stmt.bindDouble(4, value.getDistance());
        stmt.bindDouble(5, value.getAvgPower());
        stmt.bindDouble(6, value.getMaxPower());
        stmt.bindDouble(7, value.getAvgHr());
        stmt.bindDouble(8, value.getMaxHr());
        stmt.bindDouble(9, value.getAvgCadence());
        stmt.bindDouble(10, value.getMaxCadence());
        if (value.getWorkoutId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWorkoutId());
        }
      }
    };
    this.__insertionAdapterOfWorkoutRankData_1 = new EntityInsertionAdapter<WorkoutRankData>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bindings as the REPLACE adapter. Under IGNORE, a row that hits a
        // constraint is skipped rather than failing the batch.
        return "INSERT OR IGNORE INTO `WorkoutRankData` (`id`,`nikeName`,`gender`,`distance`,`avgPower`,`maxPower`,`avgHr`,`maxHr`,`avgCadence`,`maxCadence`,`workoutId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkoutRankData value) {
        // Binding must stay identical to the REPLACE adapter so both insert paths store the same
        // column values.
        stmt.bindLong(1, value.getId());
        if (value.getNikeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNikeName());
        }
        stmt.bindLong(3, value.getGender());
        stmt.bindDouble(4, value.getDistance());
        stmt.bindDouble(5, value.getAvgPower());
        stmt.bindDouble(6, value.getMaxPower());
        stmt.bindDouble(7, value.getAvgHr());
        stmt.bindDouble(8, value.getMaxHr());
        stmt.bindDouble(9, value.getAvgCadence());
        stmt.bindDouble(10, value.getMaxCadence());
        if (value.getWorkoutId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWorkoutId());
        }
      }
    };
    this.__deletionAdapterOfWorkoutRankData = new EntityDeletionOrUpdateAdapter<WorkoutRankData>(__db) {
      @Override
      public String createQuery() {
        // Only the id takes part in the match. A row whose other fields differ is still deleted,
        // and an id with no row deletes nothing.
        return "DELETE FROM `WorkoutRankData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkoutRankData value) {
        // Only the entity's id is read here; the other fields are never consulted.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWorkoutRankData = new EntityDeletionOrUpdateAdapter<WorkoutRankData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash fail the statement. The exception then escapes
        // update(...) before the transaction is marked successful, so the whole batch rolls back.
        return "UPDATE OR ABORT `WorkoutRankData` SET `id` = ?,`nikeName` = ?,`gender` = ?,`distance` = ?,`avgPower` = ?,`maxPower` = ?,`avgHr` = ?,`maxHr` = ?,`avgCadence` = ?,`maxCadence` = ?,`workoutId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkoutRankData value) {
        // Indexes 1 to 11 set the new column values in the order of the SET list.
        stmt.bindLong(1, value.getId());
        if (value.getNikeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNikeName());
        }
        stmt.bindLong(3, value.getGender());
        stmt.bindDouble(4, value.getDistance());
        stmt.bindDouble(5, value.getAvgPower());
        stmt.bindDouble(6, value.getMaxPower());
        stmt.bindDouble(7, value.getAvgHr());
        stmt.bindDouble(8, value.getMaxHr());
        stmt.bindDouble(9, value.getAvgCadence());
        stmt.bindDouble(10, value.getMaxCadence());
        if (value.getWorkoutId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWorkoutId());
        }
        // The twelfth placeholder is the WHERE id. It reuses the same id set at index 1, so the
        // key itself never changes. An entity whose id has no row updates nothing and adds 0 to
        // the count.
        stmt.bindLong(12, value.getId());
      }
    };
  }

  // This DAO declares no type converters; every column maps straight to a String, long, int or
  // double.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Lenient row converter for the caller-built queries below. It looks up columns with
  // getColumnIndex, so a query that selects only some columns still produces an entity.
  private WorkoutRankData __entityCursorConverter_coXossSprintStorageRoomEntityUserdataWorkoutRankData(
      final Cursor cursor) {
    final WorkoutRankData entity;
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfNikeName = cursor.getColumnIndex("nikeName");
    final int _cursorIndexOfGender = cursor.getColumnIndex("gender");
    final int _cursorIndexOfDistance = cursor.getColumnIndex("distance");
    final int _cursorIndexOfAvgPower = cursor.getColumnIndex("avgPower");
    final int _cursorIndexOfMaxPower = cursor.getColumnIndex("maxPower");
    final int _cursorIndexOfAvgHr = cursor.getColumnIndex("avgHr");
    final int _cursorIndexOfMaxHr = cursor.getColumnIndex("maxHr");
    final int _cursorIndexOfAvgCadence = cursor.getColumnIndex("avgCadence");
    final int _cursorIndexOfMaxCadence = cursor.getColumnIndex("maxCadence");
    final int _cursorIndexOfWorkoutId = cursor.getColumnIndex("workoutId");
    final long _tmpId;
    // getColumnIndex returns -1 for a column absent from the result. The id then falls back to 0,
    // as the numeric fields below fall back to 0 and the String fields to null. For example,
    // "select nikeName from WorkoutRankData" yields entities with id 0, distance 0.0 and a null
    // workoutId.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpNikeName;
    if (_cursorIndexOfNikeName == -1) {
      _tmpNikeName = null;
    } else {
      // A column can be present yet hold NULL. Checking isNull first keeps a NULL nickname as null
      // instead of reading it with getString.
      if (cursor.isNull(_cursorIndexOfNikeName)) {
        _tmpNikeName = null;
      } else {
        _tmpNikeName = cursor.getString(_cursorIndexOfNikeName);
      }
    }
    final int _tmpGender;
    if (_cursorIndexOfGender == -1) {
      _tmpGender = 0;
    } else {
      _tmpGender = cursor.getInt(_cursorIndexOfGender);
    }
    final double _tmpDistance;
    if (_cursorIndexOfDistance == -1) {
      _tmpDistance = 0;
    } else {
      _tmpDistance = cursor.getDouble(_cursorIndexOfDistance);
    }
    final double _tmpAvgPower;
    if (_cursorIndexOfAvgPower == -1) {
      _tmpAvgPower = 0;
    } else {
      _tmpAvgPower = cursor.getDouble(_cursorIndexOfAvgPower);
    }
    final double _tmpMaxPower;
    if (_cursorIndexOfMaxPower == -1) {
      _tmpMaxPower = 0;
    } else {
      _tmpMaxPower = cursor.getDouble(_cursorIndexOfMaxPower);
    }
    final double _tmpAvgHr;
    if (_cursorIndexOfAvgHr == -1) {
      _tmpAvgHr = 0;
    } else {
      _tmpAvgHr = cursor.getDouble(_cursorIndexOfAvgHr);
    }
    final double _tmpMaxHr;
    if (_cursorIndexOfMaxHr == -1) {
      _tmpMaxHr = 0;
    } else {
      _tmpMaxHr = cursor.getDouble(_cursorIndexOfMaxHr);
    }
    final double _tmpAvgCadence;
    if (_cursorIndexOfAvgCadence == -1) {
      _tmpAvgCadence = 0;
    } else {
      _tmpAvgCadence = cursor.getDouble(_cursorIndexOfAvgCadence);
    }
    final double _tmpMaxCadence;
    if (_cursorIndexOfMaxCadence == -1) {
      _tmpMaxCadence = 0;
    } else {
      _tmpMaxCadence = cursor.getDouble(_cursorIndexOfMaxCadence);
    }
    final String _tmpWorkoutId;
    if (_cursorIndexOfWorkoutId == -1) {
      _tmpWorkoutId = null;
    } else {
      if (cursor.isNull(_cursorIndexOfWorkoutId)) {
        _tmpWorkoutId = null;
      } else {
        _tmpWorkoutId = cursor.getString(_cursorIndexOfWorkoutId);
      }
    }
    // Arguments go to the constructor in the same order as the table columns; reordering them
    // would silently swap fields.
    entity = new WorkoutRankData(_tmpId,_tmpNikeName,_tmpGender,_tmpDistance,_tmpAvgPower,_tmpMaxPower,_tmpAvgHr,_tmpMaxHr,_tmpAvgCadence,_tmpMaxCadence,_tmpWorkoutId);
    return entity;
  }

  // Single-row REPLACE insert. It returns the row id that SQLite reports for the new row, which is
  // fresh when id was 0.
  @Override
  public long insert(final WorkoutRankData hashData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs inside the transaction opened just above; setTransactionSuccessful is
      // reached only if it does not throw.
      final long _result = __insertionAdapterOfWorkoutRankData.insertAndReturnId(hashData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction in finally commits only when the success flag was set; after an exception
      // it rolls back.
      __db.endTransaction();
    }
  }

  // Single-row IGNORE insert. When the row is skipped because of a conflict, insertAndReturnId
  // returns -1 instead of a row id.
  @Override
  public long insertIgnore(final WorkoutRankData hashData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A return value of -1 tells the caller the entity was not stored and that the existing row
      // was kept.
      final long _result = __insertionAdapterOfWorkoutRankData_1.insertAndReturnId(hashData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the listed entities by id in one transaction. If any single delete throws, none of
  // them are kept.
  @Override
  public void delete(final List<? extends WorkoutRankData> hashData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per element; an empty list runs nothing and
      // commits an empty transaction.
      __deletionAdapterOfWorkoutRankData.handleMultiple(hashData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each given entity by id and returns the total number of rows changed. Entities whose
  // id matches no row add 0, so the total can be lower than the argument count.
  @Override
  public int update(final WorkoutRankData... hashData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple sums the changed-row counts of the individual UPDATE statements.
      final int _total = __updateAdapterOfWorkoutRankData.handleMultiple(hashData);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Varargs form of the list delete; it shares the same adapter and the same all-or-nothing
  // transaction.
  @Override
  public void delete(final WorkoutRankData... hashData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWorkoutRankData.handleMultiple(hashData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Batch REPLACE insert. The returned ids are in the same order as the input list, one per
  // entity.
  @Override
  public List<Long> insert(final List<? extends WorkoutRankData> hashData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on any element rolls back the rows
      // already inserted in this call.
      final List<Long> _result = __insertionAdapterOfWorkoutRankData.insertAndReturnIdsList(hashData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Batch IGNORE insert. Positions in the returned list hold -1 for entities skipped because of a
  // conflict.
  @Override
  public List<Long> insertIgnore(final List<? extends WorkoutRankData> hashData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfWorkoutRankData_1.insertAndReturnIdsList(hashData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Array form of the REPLACE batch insert; the result array is parallel to the varargs.
  @Override
  public long[] insert(final WorkoutRankData... hashData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfWorkoutRankData.insertAndReturnIdsArray(hashData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Array form of the IGNORE batch insert; as in the other overloads, skipped entities come back
  // as -1.
  @Override
  public long[] insertIgnore(final WorkoutRankData... hashData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long[] _result = __insertionAdapterOfWorkoutRankData_1.insertAndReturnIdsArray(hashData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row sorted by distance, ascending when order is true and descending when it is
  // false. The order is fixed in SQL rather than sorted in Java.
  @Override
  public List<WorkoutRankData> queryAllWorkoutRankData(final boolean order) {
    // Both placeholders get the same 0 or 1. With 1, the first CASE yields distance and the second
    // yields NULL on every row, so the sort is ascending; with 0 it is the reverse. Distances 5, 2
    // and 9 come back as 2, 5, 9 for true and 9, 5, 2 for false.
    final String _sql = "select * from WorkoutRankData order by CASE WHEN ? = 1 THEN distance END ASC, CASE WHEN ? = 0 THEN distance END DESC";
    // Takes a pooled statement sized for two arguments; it must be released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The flag is bound twice because each CASE has its own placeholder. Binding only one would
    // leave the other NULL and neither CASE would match.
    final int _tmp = order ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = order ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Unlike the lenient converter, getColumnIndexOrThrow fails if a column is missing, since
      // select * should return all eleven.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNikeName = CursorUtil.getColumnIndexOrThrow(_cursor, "nikeName");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfAvgPower = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPower");
      final int _cursorIndexOfMaxPower = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPower");
      final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
      final int _cursorIndexOfMaxCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadence");
      final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
      // Sized from the cursor's row count so the list does not grow while rows are added.
      final List<WorkoutRankData> _result = new ArrayList<WorkoutRankData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkoutRankData _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpNikeName;
        // Only the two String columns are checked for NULL. The number columns are read directly,
        // so a stored NULL reaches the entity as 0 from getInt or getDouble.
        if (_cursor.isNull(_cursorIndexOfNikeName)) {
          _tmpNikeName = null;
        } else {
          _tmpNikeName = _cursor.getString(_cursorIndexOfNikeName);
        }
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final double _tmpAvgPower;
        _tmpAvgPower = _cursor.getDouble(_cursorIndexOfAvgPower);
        final double _tmpMaxPower;
        _tmpMaxPower = _cursor.getDouble(_cursorIndexOfMaxPower);
        final double _tmpAvgHr;
        _tmpAvgHr = _cursor.getDouble(_cursorIndexOfAvgHr);
        final double _tmpMaxHr;
        _tmpMaxHr = _cursor.getDouble(_cursorIndexOfMaxHr);
        final double _tmpAvgCadence;
        _tmpAvgCadence = _cursor.getDouble(_cursorIndexOfAvgCadence);
        final double _tmpMaxCadence;
        _tmpMaxCadence = _cursor.getDouble(_cursorIndexOfMaxCadence);
        final String _tmpWorkoutId;
        if (_cursor.isNull(_cursorIndexOfWorkoutId)) {
          _tmpWorkoutId = null;
        } else {
          _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
        }
        _item = new WorkoutRankData(_tmpId,_tmpNikeName,_tmpGender,_tmpDistance,_tmpAvgPower,_tmpMaxPower,_tmpAvgHr,_tmpMaxHr,_tmpAvgCadence,_tmpMaxCadence,_tmpWorkoutId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the statement is then handed back to the pool, including
      // when row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Same query and ordering as queryAllWorkoutRankData, returned as LiveData so observers get a
  // fresh list after any change to the table.
  @Override
  public LiveData<List<WorkoutRankData>> queryAllWorkoutRankDataLived(final boolean order) {
    final String _sql = "select * from WorkoutRankData order by CASE WHEN ? = 1 THEN distance END ASC, CASE WHEN ? = 0 THEN distance END DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final int _tmp = order ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1 = order ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // The invalidation tracker watches the WorkoutRankData table and re-runs the callable after
    // writes to it. The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkoutRankData"}, false, new Callable<List<WorkoutRankData>>() {
      @Override
      public List<WorkoutRankData> call() throws Exception {
        // The same bound statement is reused on every re-run, so the order flag chosen at the call
        // stays fixed for the life of this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNikeName = CursorUtil.getColumnIndexOrThrow(_cursor, "nikeName");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAvgPower = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPower");
          final int _cursorIndexOfMaxPower = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPower");
          final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
          final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
          final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
          final int _cursorIndexOfMaxCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadence");
          final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
          final List<WorkoutRankData> _result = new ArrayList<WorkoutRankData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WorkoutRankData _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNikeName;
            if (_cursor.isNull(_cursorIndexOfNikeName)) {
              _tmpNikeName = null;
            } else {
              _tmpNikeName = _cursor.getString(_cursorIndexOfNikeName);
            }
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final double _tmpAvgPower;
            _tmpAvgPower = _cursor.getDouble(_cursorIndexOfAvgPower);
            final double _tmpMaxPower;
            _tmpMaxPower = _cursor.getDouble(_cursorIndexOfMaxPower);
            final double _tmpAvgHr;
            _tmpAvgHr = _cursor.getDouble(_cursorIndexOfAvgHr);
            final double _tmpMaxHr;
            _tmpMaxHr = _cursor.getDouble(_cursorIndexOfMaxHr);
            final double _tmpAvgCadence;
            _tmpAvgCadence = _cursor.getDouble(_cursorIndexOfAvgCadence);
            final double _tmpMaxCadence;
            _tmpMaxCadence = _cursor.getDouble(_cursorIndexOfMaxCadence);
            final String _tmpWorkoutId;
            if (_cursor.isNull(_cursorIndexOfWorkoutId)) {
              _tmpWorkoutId = null;
            } else {
              _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
            }
            _item = new WorkoutRankData(_tmpId,_tmpNikeName,_tmpGender,_tmpDistance,_tmpAvgPower,_tmpMaxPower,_tmpAvgHr,_tmpMaxHr,_tmpAvgCadence,_tmpMaxCadence,_tmpWorkoutId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement is kept because a later
          // invalidation runs it again.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when the callable object is finalized, since that is
      // the point where no further re-run can use it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Like queryAllWorkoutRankData but limited to rows whose gender column equals the given int,
  // with the same distance ordering flag.
  @Override
  public List<WorkoutRankData> queryWorkoutRankData(final int gender, final boolean order) {
    final String _sql = "select * from WorkoutRankData where gender = ? order by CASE WHEN ? = 1 THEN distance END ASC, CASE WHEN ? = 0 THEN distance END DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Placeholder 1 is the gender filter, and placeholders 2 and 3 are the two ordering CASEs, so
    // the flag must be bound at indexes 2 and 3 and not at 1.
    _statement.bindLong(_argIndex, gender);
    _argIndex = 2;
    final int _tmp = order ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1 = order ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNikeName = CursorUtil.getColumnIndexOrThrow(_cursor, "nikeName");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfAvgPower = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPower");
      final int _cursorIndexOfMaxPower = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPower");
      final int _cursorIndexOfAvgHr = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHr");
      final int _cursorIndexOfMaxHr = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHr");
      final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
      final int _cursorIndexOfMaxCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadence");
      final int _cursorIndexOfWorkoutId = CursorUtil.getColumnIndexOrThrow(_cursor, "workoutId");
      final List<WorkoutRankData> _result = new ArrayList<WorkoutRankData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WorkoutRankData _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpNikeName;
        if (_cursor.isNull(_cursorIndexOfNikeName)) {
          _tmpNikeName = null;
        } else {
          _tmpNikeName = _cursor.getString(_cursorIndexOfNikeName);
        }
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        final double _tmpAvgPower;
        _tmpAvgPower = _cursor.getDouble(_cursorIndexOfAvgPower);
        final double _tmpMaxPower;
        _tmpMaxPower = _cursor.getDouble(_cursorIndexOfMaxPower);
        final double _tmpAvgHr;
        _tmpAvgHr = _cursor.getDouble(_cursorIndexOfAvgHr);
        final double _tmpMaxHr;
        _tmpMaxHr = _cursor.getDouble(_cursorIndexOfMaxHr);
        final double _tmpAvgCadence;
        _tmpAvgCadence = _cursor.getDouble(_cursorIndexOfAvgCadence);
        final double _tmpMaxCadence;
        _tmpMaxCadence = _cursor.getDouble(_cursorIndexOfMaxCadence);
        final String _tmpWorkoutId;
        if (_cursor.isNull(_cursorIndexOfWorkoutId)) {
          _tmpWorkoutId = null;
        } else {
          _tmpWorkoutId = _cursor.getString(_cursorIndexOfWorkoutId);
        }
        _item = new WorkoutRankData(_tmpId,_tmpNikeName,_tmpGender,_tmpDistance,_tmpAvgPower,_tmpMaxPower,_tmpAvgHr,_tmpMaxHr,_tmpAvgCadence,_tmpMaxCadence,_tmpWorkoutId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor closes, as in the unfiltered query.
      _statement.release();
    }
  }

  // Runs a caller-built query and maps only its first row with the lenient converter. It returns
  // null when the result is empty, and extra rows are ignored.
  @Override
  protected WorkoutRankData doFind(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      // moveToFirst returns false on an empty cursor, which is what selects the null result.
      return cursor.moveToFirst() ? __entityCursorConverter_coXossSprintStorageRoomEntityUserdataWorkoutRankData(cursor) : null;
    } finally {
      cursor.close();
    }
  }

  // Runs a caller-built query and maps every row with the lenient converter. An empty result gives
  // an empty list, never null.
  @Override
  protected List<WorkoutRankData> query(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      List<WorkoutRankData> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()){
        result.add(__entityCursorConverter_coXossSprintStorageRoomEntityUserdataWorkoutRankData(cursor));
      }
      return result;
    } finally {
      cursor.close();
    }
  }

  // Same row mapping as query(...): one entity per row through the lenient converter, with an
  // empty list when no rows match.
  @Override
  protected List<WorkoutRankData> doFindAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      List<WorkoutRankData> result = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()){
        result.add(__entityCursorConverter_coXossSprintStorageRoomEntityUserdataWorkoutRankData(cursor));
      }
      return result;
    } finally {
      cursor.close();
    }
  }

  // Runs the given query and returns the integer in the first column of its first row, or 0 when
  // the query returns no rows. What that number counts depends entirely on the SQL the caller
  // supplies.
  @Override
  protected int doDeleteAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Column 0 is read by position, so the caller's query must put the wanted count first in its
      // select list.
      if (_cursor.moveToFirst()) {
        return _cursor.getInt(0);
      }
      return 0;
    } finally {
      _cursor.close();
    }
  }

  // Same handling as doDeleteAll: first column of the first row as an int, and 0 for an empty
  // result.
  @Override
  protected int doDeleteByParams(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if (_cursor.moveToFirst()) {
        return _cursor.getInt(0);
      }
      return 0;
    } finally {
      _cursor.close();
    }
  }
}
