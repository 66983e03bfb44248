/*
 * Backs DeviceDisInfoDao with a RoomDatabase. The constructor builds four statement adapters once,
 * for INSERT OR REPLACE, INSERT OR IGNORE, DELETE and UPDATE. Each write method wraps one of those
 * adapters in its own transaction. The read methods run a query through DBUtil.query and turn each
 * cursor row back into a DeviceDisInfo: the shared converter tolerates missing columns, while
 * queryByAddress requires every column. Each database method first asserts that it is not inside a
 * suspending transaction, and each cursor it opens is closed in a finally block.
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

import co.qualano.sprint.storage.room.entity.DeviceDisInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Table and column names are fixed in the SQL strings here. A schema change to DeviceDisInfo
 * therefore means updating the statements, the bind indexes and both cursor mappings together.
 */
@SuppressWarnings("unchecked")
public final class DeviceDisInfoDao_Impl extends DeviceDisInfoDao {
  /**
   * The database that every adapter and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Used by the insert overloads; on a key or unique conflict the existing row is replaced.
   */
  private final EntityInsertionAdapter<DeviceDisInfo> __insertionAdapterOfDeviceDisInfo;

  /**
   * Used by the insertIgnore overloads; on conflict the new row is skipped and Android's
   * executeInsert reports -1 for it.
   */
  private final EntityInsertionAdapter<DeviceDisInfo> __insertionAdapterOfDeviceDisInfo_1;

  /**
   * Matches rows only by id, so the other fields of the objects passed in play no part in a
   * delete.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceDisInfo> __deletionAdapterOfDeviceDisInfo;

  /**
   * Rewrites every column of the row whose id equals the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceDisInfo> __updateAdapterOfDeviceDisInfo;

  /**
   * Each adapter holds its SQL and a bind step that fills the ? placeholders in column order, with
   * id always at index 1.
   */
  public DeviceDisInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceDisInfo = new EntityInsertionAdapter<DeviceDisInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL when the id is 0, so an auto-assigned key takes its place. Any
        // other id is written as given: id 5 targets row 5, and REPLACE overwrites a row that
        // already holds that id.
        return "INSERT OR REPLACE INTO `DeviceDisInfo` (`id`,`address`,`manufacturer`,`model`,`serial`,`hardwareVersion`,`firmwareVersion`,`softwareVersion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDisInfo value) {
        // The id is a primitive long and is always bound. Each string field below binds NULL when
        // it is null, because bindString rejects null values.
        stmt.bindLong(1, value.getId());
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getManufacturer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getManufacturer());
        }
        if (value.getModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModel());
        }
        if (value.getSerial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSerial());
        }
        if (value.getHardwareVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHardwareVersion());
        }
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFirmwareVersion());
        }
        if (value.getSoftwareVersion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSoftwareVersion());
        }
      }
    };
    this.__insertionAdapterOfDeviceDisInfo_1 = new EntityInsertionAdapter<DeviceDisInfo>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the REPLACE adapter; only the conflict clause differs, so an
        // existing row that clashes on a key or unique value is left untouched.
        return "INSERT OR IGNORE INTO `DeviceDisInfo` (`id`,`address`,`manufacturer`,`model`,`serial`,`hardwareVersion`,`firmwareVersion`,`softwareVersion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDisInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getManufacturer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getManufacturer());
        }
        if (value.getModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModel());
        }
        if (value.getSerial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSerial());
        }
        if (value.getHardwareVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHardwareVersion());
        }
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFirmwareVersion());
        }
        if (value.getSoftwareVersion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSoftwareVersion());
        }
      }
    };
    this.__deletionAdapterOfDeviceDisInfo = new EntityDeletionOrUpdateAdapter<DeviceDisInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `DeviceDisInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDisInfo value) {
        // Only the id is bound, matching the single placeholder in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDeviceDisInfo = new EntityDeletionOrUpdateAdapter<DeviceDisInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate unique value, fail the
        // statement and throw rather than overwrite another row.
        return "UPDATE OR ABORT `DeviceDisInfo` SET `id` = ?,`address` = ?,`manufacturer` = ?,`model` = ?,`serial` = ?,`hardwareVersion` = ?,`firmwareVersion` = ?,`softwareVersion` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceDisInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress());
        }
        if (value.getManufacturer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getManufacturer());
        }
        if (value.getModel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModel());
        }
        if (value.getSerial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSerial());
        }
        if (value.getHardwareVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHardwareVersion());
        }
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFirmwareVersion());
        }
        if (value.getSoftwareVersion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSoftwareVersion());
        }
        // The ninth parameter feeds the WHERE clause, so the same id both selects the row and is
        // rewritten into it. An object whose id is not in the table changes nothing.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  /**
   * Maps the cursor's current row to a DeviceDisInfo for queries of any shape, looking up each
   * column by name. The caller must already have moved the cursor onto a row. A projection that
   * lacks some columns still yields an object, with defaults filled in.
   */
  private DeviceDisInfo __entityCursorConverter_coXossSprintStorageRoomEntityDeviceDisInfo(
      Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfAddress = cursor.getColumnIndex("address");
    final int _cursorIndexOfManufacturer = cursor.getColumnIndex("manufacturer");
    final int _cursorIndexOfModel = cursor.getColumnIndex("model");
    final int _cursorIndexOfSerial = cursor.getColumnIndex("serial");
    final int _cursorIndexOfHardwareVersion = cursor.getColumnIndex("hardwareVersion");
    final int _cursorIndexOfFirmwareVersion = cursor.getColumnIndex("firmwareVersion");
    final int _cursorIndexOfSoftwareVersion = cursor.getColumnIndex("softwareVersion");
    final DeviceDisInfo _entity;
    final long _tmpId;
    // getColumnIndex gives -1 for a column absent from the result. The id then defaults to 0, the
    // same value the inserts treat as unassigned.
    if (_cursorIndexOfId == -1) {
      _tmpId = 0L;
    } else {
      _tmpId = cursor.getLong(_cursorIndexOfId);
    }
    final String _tmpAddress;
    if (_cursorIndexOfAddress == -1) {
      _tmpAddress = null;
    } else {
      // A NULL value and an absent column both produce null, so the result cannot tell the two
      // cases apart.
      if (cursor.isNull(_cursorIndexOfAddress)) {
        _tmpAddress = null;
      } else {
        _tmpAddress = cursor.getString(_cursorIndexOfAddress);
      }
    }
    final String _tmpManufacturer;
    if (_cursorIndexOfManufacturer == -1) {
      _tmpManufacturer = null;
    } else {
      if (cursor.isNull(_cursorIndexOfManufacturer)) {
        _tmpManufacturer = null;
      } else {
        _tmpManufacturer = cursor.getString(_cursorIndexOfManufacturer);
      }
    }
    final String _tmpModel;
    if (_cursorIndexOfModel == -1) {
      _tmpModel = null;
    } else {
      if (cursor.isNull(_cursorIndexOfModel)) {
        _tmpModel = null;
      } else {
        _tmpModel = cursor.getString(_cursorIndexOfModel);
      }
    }
    final String _tmpSerial;
    if (_cursorIndexOfSerial == -1) {
      _tmpSerial = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSerial)) {
        _tmpSerial = null;
      } else {
        _tmpSerial = cursor.getString(_cursorIndexOfSerial);
      }
    }
    final String _tmpHardwareVersion;
    if (_cursorIndexOfHardwareVersion == -1) {
      _tmpHardwareVersion = null;
    } else {
      if (cursor.isNull(_cursorIndexOfHardwareVersion)) {
        _tmpHardwareVersion = null;
      } else {
        _tmpHardwareVersion = cursor.getString(_cursorIndexOfHardwareVersion);
      }
    }
    final String _tmpFirmwareVersion;
    if (_cursorIndexOfFirmwareVersion == -1) {
      _tmpFirmwareVersion = null;
    } else {
      if (cursor.isNull(_cursorIndexOfFirmwareVersion)) {
        _tmpFirmwareVersion = null;
      } else {
        _tmpFirmwareVersion = cursor.getString(_cursorIndexOfFirmwareVersion);
      }
    }
    final String _tmpSoftwareVersion;
    if (_cursorIndexOfSoftwareVersion == -1) {
      _tmpSoftwareVersion = null;
    } else {
      if (cursor.isNull(_cursorIndexOfSoftwareVersion)) {
        _tmpSoftwareVersion = null;
      } else {
        _tmpSoftwareVersion = cursor.getString(_cursorIndexOfSoftwareVersion);
      }
    }
    // Arguments are passed by position, and most are Strings. Reordering the DeviceDisInfo
    // constructor parameters would silently swap fields instead of failing to compile.
    _entity = new DeviceDisInfo(_tmpId,_tmpAddress,_tmpManufacturer,_tmpModel,_tmpSerial,_tmpHardwareVersion,_tmpFirmwareVersion,_tmpSoftwareVersion);
    return _entity;
  }

  /**
   * Empty because every column maps directly to a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the row id of the REPLACE insert. setTransactionSuccessful runs only after the insert
   * returns, so an exception makes endTransaction roll the insert back.
   */
  @Override
  public long insert(final DeviceDisInfo item) {
    // Throws if called inside a suspending (coroutine) transaction, where this blocking call could
    // run on the wrong connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDeviceDisInfo.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same flow as insert but with the IGNORE adapter, so a skipped row gives -1 instead of an id.
   */
  @Override
  public long insertIgnore(final DeviceDisInfo item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfDeviceDisInfo_1.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every item by id in one transaction, so either all the deletes commit or none do. The
   * count from handleMultiple is not returned.
   */
  @Override
  public void delete(final DeviceDisInfo... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDeviceDisInfo.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of delete, with the same all-or-nothing transaction.
   */
  @Override
  public void delete(final List<? extends DeviceDisInfo> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDeviceDisInfo.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the total rows changed across all items. For example, three items where one id is
   * missing from the table give 2.
   */
  @Override
  public int update(final DeviceDisInfo... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfDeviceDisInfo.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts all items in one transaction and returns their row ids in the same order as the items.
   */
  @Override
  public long[] insert(final DeviceDisInfo... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfDeviceDisInfo.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the array insert, with ids in item order.
   */
  @Override
  public List<Long> insert(final List<? extends DeviceDisInfo> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDeviceDisInfo.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Any item skipped on conflict has -1 at its position in the result, while the other items still
   * insert.
   */
  @Override
  public long[] insertIgnore(final DeviceDisInfo... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfDeviceDisInfo_1.insertAndReturnIdsArray(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of the array insertIgnore, in one transaction.
   */
  @Override
  public List<Long> insertIgnore(final List<? extends DeviceDisInfo> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfDeviceDisInfo_1.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads the first column of the first row of the supplied query as an int, and gives 0 when the
   * query returns no rows. Unlike the write methods, it opens no transaction of its own.
   */
  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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
   * Same single-int read as doDeleteAll; what the number means depends on the query the caller
   * supplies.
   */
  @Override
  protected int doDeleteByParams(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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
   * Maps every row through the name-based converter, so a query that selects only some columns
   * still works. An empty result gives an empty list, not null.
   */
  @Override
  protected List<DeviceDisInfo> doFindAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getCount sizes the list up front. The loop then walks from the position before the first
      // row through to the last.
      final List<DeviceDisInfo> _result = new ArrayList<DeviceDisInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceDisInfo _item;
        _item = __entityCursorConverter_coXossSprintStorageRoomEntityDeviceDisInfo(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the first row as a DeviceDisInfo, or null when the query yields nothing; any further
   * rows are ignored.
   */
  @Override
  protected DeviceDisInfo doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final DeviceDisInfo _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_coXossSprintStorageRoomEntityDeviceDisInfo(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same row-by-row mapping as doFindAll, returning an empty list when there are no rows.
   */
  @Override
  protected List<DeviceDisInfo> query(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<DeviceDisInfo> _result = new ArrayList<DeviceDisInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DeviceDisInfo _item;
        _item = __entityCursorConverter_coXossSprintStorageRoomEntityDeviceDisInfo(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Matches the address exactly and returns the first matching row, or null if none match.
   */
  @Override
  public DeviceDisInfo queryByAddress(String address) {
    final String _sql = "select * from DeviceDisInfo where address = ?";
    // acquire takes a pooled statement with one bind slot. The finally block hands it back through
    // release, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null address is bound as NULL. Since address = NULL is never true in SQL, the method then
    // returns null.
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Unlike the shared converter, these lookups throw if a column is missing, because this
      // mapping needs every column of the table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hardwareVersion");
      final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
      final int _cursorIndexOfSoftwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "softwareVersion");
      final DeviceDisInfo _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        // No null check is made, because the id maps to a primitive long.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpManufacturer;
        if (_cursor.isNull(_cursorIndexOfManufacturer)) {
          _tmpManufacturer = null;
        } else {
          _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final String _tmpSerial;
        if (_cursor.isNull(_cursorIndexOfSerial)) {
          _tmpSerial = null;
        } else {
          _tmpSerial = _cursor.getString(_cursorIndexOfSerial);
        }
        final String _tmpHardwareVersion;
        if (_cursor.isNull(_cursorIndexOfHardwareVersion)) {
          _tmpHardwareVersion = null;
        } else {
          _tmpHardwareVersion = _cursor.getString(_cursorIndexOfHardwareVersion);
        }
        final String _tmpFirmwareVersion;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
          _tmpFirmwareVersion = null;
        } else {
          _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
        }
        final String _tmpSoftwareVersion;
        if (_cursor.isNull(_cursorIndexOfSoftwareVersion)) {
          _tmpSoftwareVersion = null;
        } else {
          _tmpSoftwareVersion = _cursor.getString(_cursorIndexOfSoftwareVersion);
        }
        // Same positional constructor call as the shared converter, so the argument order must
        // stay in step with it.
        _result = new DeviceDisInfo(_tmpId,_tmpAddress,_tmpManufacturer,_tmpModel,_tmpSerial,_tmpHardwareVersion,_tmpFirmwareVersion,_tmpSoftwareVersion);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
