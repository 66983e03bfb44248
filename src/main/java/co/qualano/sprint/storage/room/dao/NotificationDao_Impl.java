/*
 * Maps `Notification` entities to and from rows of the `Notification` table through Room. The
 * constructor builds one statement adapter for each write form: insert-or-replace,
 * insert-or-ignore, delete by `nid` and full-row update. It also builds a reusable mark-all-read
 * statement, and each public write method runs its statement inside a transaction of its own.
 * Reads either run a caller-built query through `entityFromCursor`, which tolerates missing
 * columns, or return `LiveData` that re-runs a fixed query whenever the `Notification` table
 * changes. The `extra_info` column holds a JSON string, and one shared converter instance handles
 * it on both the write and read paths.
 */
package co.qualano.sprint.storage.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import co.qualano.sprint.storage.room.converter.JsonObjectConverter;
import co.qualano.sprint.storage.room.entity.Notification;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class NotificationDao_Impl extends NotificationDao {
  /**
   * Supplies statements, transactions and the invalidation tracker; each method first asserts it
   * is not inside a suspending transaction before using it.
   */
  private final RoomDatabase db;

  /**
   * Binds all fifteen columns with INSERT OR REPLACE, so a row that clashes on a unique key is
   * replaced instead of making the insert fail.
   */
  private final EntityInsertionAdapter<Notification> insertAdapter;

  /**
   * Uses the same binding as insertAdapter, but INSERT OR IGNORE keeps the existing clashing row
   * and drops the new entity.
   */
  private final EntityInsertionAdapter<Notification> insertIgnoreAdapter;

  /**
   * Deletes by `nid` alone; no other field of the passed entity is bound.
   */
  private final EntityDeletionOrUpdateAdapter<Notification> deleteAdapter;

  /**
   * Rewrites every column of the row whose `nid` matches the entity's; `nid` is bound twice, once
   * as a new value and once as the key.
   */
  private final EntityDeletionOrUpdateAdapter<Notification> updateAdapter;

  /**
   * Compiled once and reused across calls, so each use must pair acquire with release.
   */
  private final SharedSQLiteStatement readAllStatement;

  /**
   * One converter serves every bind and every cursor read, turning `extra_info` between JsonObject
   * and its stored string form.
   */
  private final JsonObjectConverter __jsonObjectConverter = new JsonObjectConverter();

  /**
   * Only stores the database and builds the adapter and statement objects; no row is read or
   * written here.
   */
  public NotificationDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertAdapter = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order must match the indexes used in bind, from 1 for `nid` to 15 for
        // `user_id`; reordering one without the other shifts every value into the wrong column.
        return "INSERT OR REPLACE INTO `Notification` (`nid`,`action`,`title`,`content`,`icon`,`sender`,`target`,`target_type`,`event`,`link`,`type`,`extra_info`,`is_read`,`created_at`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification entity) {
        // Each nullable String field gets bindNull when it is null, so its column stores SQL NULL.
        // `nid`, `sender`, `type`, `created_at` and `user_id` are bound directly with bindLong,
        // with no null check.
        stmt.bindLong(1, entity.getNid());
        if (entity.getAction() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getAction());
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getTitle());
        }
        if (entity.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getContent());
        }
        if (entity.getIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getIcon());
        }
        stmt.bindLong(6, entity.getSender());
        if (entity.getTarget() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getTarget());
        }
        if (entity.getTarget_type() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getTarget_type());
        }
        if (entity.getEvent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getEvent());
        }
        if (entity.getLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getLink());
        }
        stmt.bindLong(11, entity.getType());
        final String _tmp;
        // The converter turns the JsonObject into a string; if it returns null, column 12 is
        // stored as NULL.
        _tmp = __jsonObjectConverter.revert(entity.getExtra_info());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        final int _tmp_1;
        // The boolean is stored as an integer, true as 1 and false as 0, which matches the `!= 0`
        // test on read.
        _tmp_1 = entity.is_read() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        stmt.bindLong(14, entity.getCreated_at());
        stmt.bindLong(15, entity.getUser_id());
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Notification` (`nid`,`action`,`title`,`content`,`icon`,`sender`,`target`,`target_type`,`event`,`link`,`type`,`extra_info`,`is_read`,`created_at`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification entity) {
        stmt.bindLong(1, entity.getNid());
        if (entity.getAction() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getAction());
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getTitle());
        }
        if (entity.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getContent());
        }
        if (entity.getIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getIcon());
        }
        stmt.bindLong(6, entity.getSender());
        if (entity.getTarget() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getTarget());
        }
        if (entity.getTarget_type() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getTarget_type());
        }
        if (entity.getEvent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getEvent());
        }
        if (entity.getLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getLink());
        }
        stmt.bindLong(11, entity.getType());
        final String _tmp;
        _tmp = __jsonObjectConverter.revert(entity.getExtra_info());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = entity.is_read() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        stmt.bindLong(14, entity.getCreated_at());
        stmt.bindLong(15, entity.getUser_id());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // Example: an entity with nid 7 deletes the row with nid 7, whatever its other fields
        // hold.
        return "DELETE FROM `Notification` WHERE `nid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification entity) {
        stmt.bindLong(1, entity.getNid());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint clash throws and abandons the statement. The calling
        // method then never reaches setTransactionSuccessful, so the whole batch rolls back.
        return "UPDATE OR ABORT `Notification` SET `nid` = ?,`action` = ?,`title` = ?,`content` = ?,`icon` = ?,`sender` = ?,`target` = ?,`target_type` = ?,`event` = ?,`link` = ?,`type` = ?,`extra_info` = ?,`is_read` = ?,`created_at` = ?,`user_id` = ? WHERE `nid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification entity) {
        stmt.bindLong(1, entity.getNid());
        if (entity.getAction() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getAction());
        }
        if (entity.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getTitle());
        }
        if (entity.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getContent());
        }
        if (entity.getIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getIcon());
        }
        stmt.bindLong(6, entity.getSender());
        if (entity.getTarget() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getTarget());
        }
        if (entity.getTarget_type() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getTarget_type());
        }
        if (entity.getEvent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getEvent());
        }
        if (entity.getLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getLink());
        }
        stmt.bindLong(11, entity.getType());
        final String _tmp;
        _tmp = __jsonObjectConverter.revert(entity.getExtra_info());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = entity.is_read() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        stmt.bindLong(14, entity.getCreated_at());
        stmt.bindLong(15, entity.getUser_id());
        // The sixteenth placeholder is the WHERE key. Because it carries the same value as
        // placeholder 1, this update can never move a row to a different `nid`.
        stmt.bindLong(16, entity.getNid());
      }
    };
    // Marks every notification of one user as read in a single statement; the upper-case table
    // name still matches, because SQLite compares table names case-insensitively.
    this.readAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update NOTIFICATION set is_read = 1 where user_id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id of the written row. setTransactionSuccessful must run before endTransaction
   * in the finally block; an exception skips it, so the insert is rolled back.
   */
  @Override
  public long insert(final Notification item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final long _result = insertAdapter.insertAndReturnId(item);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * With OR IGNORE a clashing insert writes nothing and the returned id is -1, so callers can tell
   * a skipped row from a written one.
   */
  @Override
  public long insertIgnore(final Notification item) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final long _result = insertIgnoreAdapter.insertAndReturnId(item);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Ids come back one per item, in the order of the input list. The whole list commits or rolls
   * back as one transaction.
   */
  @Override
  public List<Long> insert(final List<? extends Notification> items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final List<Long> _result = insertAdapter.insertAndReturnIdsList(items);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Works like the list insert, except that a clash puts -1 at that item's position while the
   * other items are still written.
   */
  @Override
  public List<Long> insertIgnore(final List<? extends Notification> items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final List<Long> _result = insertIgnoreAdapter.insertAndReturnIdsList(items);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Varargs form of the list insert, returning a primitive array in input order.
   */
  @Override
  public long[] insert(final Notification... items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final long[] _result = insertAdapter.insertAndReturnIdsArray(items);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Varargs form of insertIgnore, with -1 in the array for each item skipped on a clash.
   */
  @Override
  public long[] insertIgnore(final Notification... items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final long[] _result = insertIgnoreAdapter.insertAndReturnIdsArray(items);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * handleMultiple returns the number of rows changed across all items, so an entity with no
   * matching `nid` adds 0. For example, updating three entities when one has no row returns 2.
   */
  @Override
  public int update(final Notification... items) {
    int _total = 0;
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      _total +=updateAdapter.handleMultiple(items);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Removes rows by each item's `nid`; an item with no matching row changes nothing, and no count
   * is returned.
   */
  @Override
  public void delete(final List<? extends Notification> items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handleMultiple(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final Notification... items) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deleteAdapter.handleMultiple(items);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Builds only the first row of the result into an entity and skips any further rows. Returns
   * null when the query yields no rows, and closes the cursor in finally even if mapping throws.
   */
  @Override
  protected Notification doFind(SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      if (_cursor.moveToFirst()) {
        final Notification _result = entityFromCursor(_cursor);
        return _result;
      } else {
        return null;
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps every row in order into a list sized to the cursor's row count; when nothing matches, the
   * list is empty, not null.
   */
  @Override
  protected List<Notification> doFindAll(SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notification _item = entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Uses the same row-by-row mapping as doFindAll, for an arbitrary caller-built query.
   */
  @Override
  protected List<Notification> query(SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notification _item = entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs the given query on a read cursor and returns the integer in the first column of the first
   * row, or 0 when there is no row. The result is therefore whatever number the query itself
   * selects.
   */
  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      if (_cursor.moveToFirst()) {
        final int _result = _cursor.getInt(0);
        return _result;
      } else {
        return 0;
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Uses the same single-integer read as doDeleteAll, for a parameterised query.
   */
  @Override
  protected int doDeleteByParams(SupportSQLiteQuery query) {
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, query, false, null);
    try {
      if (_cursor.moveToFirst()) {
        final int _result = _cursor.getInt(0);
        return _result;
      } else {
        return 0;
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Pages through one user's notifications with LIMIT size and OFFSET page times size, so pages
   * count from 0. With size 20, page 0 gives rows 1 to 20, and page 2 skips 40 rows and gives rows
   * 41 to 60. No ORDER BY is given, so row order is whatever SQLite returns.
   */
  @Override
  public LiveData<List<Notification>> queryNotificationLimit(final long user_id, final int page,
      final int size) {
    final String _sql = "select * from Notification where user_id = ? limit ? offset ?*?";
    // The query takes four arguments because `size` appears twice, once for LIMIT and once in the
    // offset product.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, size);
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, size);
    // The LiveData re-runs the callable each time a write invalidates the Notification table; the
    // false argument means the query is not run inside a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"Notification"}, false, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column lookups use the throwing variant, so a result that lacks any of the fifteen
          // columns fails here instead of falling back to defaults as entityFromCursor does.
          final int _cursorIndexOfNid = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfSender = CursorUtil.getColumnIndexOrThrow(_cursor, "sender");
          final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
          final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_cursor, "target_type");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_info");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Notification _item;
            final int _tmpNid;
            _tmpNid = _cursor.getInt(_cursorIndexOfNid);
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final int _tmpSender;
            _tmpSender = _cursor.getInt(_cursorIndexOfSender);
            final String _tmpTarget;
            if (_cursor.isNull(_cursorIndexOfTarget)) {
              _tmpTarget = null;
            } else {
              _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
            }
            final String _tmpTarget_type;
            if (_cursor.isNull(_cursorIndexOfTargetType)) {
              _tmpTarget_type = null;
            } else {
              _tmpTarget_type = _cursor.getString(_cursorIndexOfTargetType);
            }
            final String _tmpEvent;
            if (_cursor.isNull(_cursorIndexOfEvent)) {
              _tmpEvent = null;
            } else {
              _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final JsonObject _tmpExtra_info;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfExtraInfo);
            }
            // The converter receives the raw string, which is null when the column holds NULL.
            _tmpExtra_info = __jsonObjectConverter.convert(_tmp);
            final boolean _tmpIs_read;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            // Any non-zero stored value reads as true, not just 1.
            _tmpIs_read = _tmp_1 != 0;
            final long _tmpCreated_at;
            _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUser_id;
            _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
            _item = new Notification(_tmpNid,_tmpAction,_tmpTitle,_tmpContent,_tmpIcon,_tmpSender,_tmpTarget,_tmpTarget_type,_tmpEvent,_tmpLink,_tmpType,_tmpExtra_info,_tmpIs_read,_tmpCreated_at,_tmpUser_id);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back to Room's pool only when this callable is garbage-collected, so
      // it stays bound for as long as the LiveData may re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits how many of one user's rows have is_read equal to '0', and refreshes the count after
   * each change to the Notification table.
   */
  @Override
  public LiveData<Integer> queryUnreadNumber(final long user_id) {
    final String _sql = "select count(*) from Notification where is_read = '0' and user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    return db.getInvalidationTracker().createLiveData(new String[]{"Notification"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // count(*) without grouping always yields exactly one non-null row, so the null
            // branches are not reached with this query.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Binds the user id into the shared statement and runs it inside a transaction. The finally
   * block releases the statement, so the next caller can reuse it even after a failure.
   */
  @Override
  public void readAllNotification(final long user_id) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = readAllStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, user_id);
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // release comes after endTransaction, so the statement is not handed back while its
      // transaction is still open.
      readAllStatement.release(_stmt);
    }
  }

  /**
   * Looks up each column with getColumnIndex, which returns -1 for a column the query did not
   * select. A missing column then falls back to 0, null or false instead of throwing, so
   * caller-built queries may select only some columns. For example, "select nid, title from
   * Notification" yields entities with only those two fields set and `user_id` 0.
   */
  private Notification entityFromCursor(Cursor cursor) {
    final int _columnNid = cursor.getColumnIndex("nid");
    final int _columnAction = cursor.getColumnIndex("action");
    final int _columnTitle = cursor.getColumnIndex("title");
    final int _columnContent = cursor.getColumnIndex("content");
    final int _columnIcon = cursor.getColumnIndex("icon");
    final int _columnSender = cursor.getColumnIndex("sender");
    final int _columnTarget = cursor.getColumnIndex("target");
    final int _columnTarget_type = cursor.getColumnIndex("target_type");
    final int _columnEvent = cursor.getColumnIndex("event");
    final int _columnLink = cursor.getColumnIndex("link");
    final int _columnType = cursor.getColumnIndex("type");
    final int _columnExtra_info = cursor.getColumnIndex("extra_info");
    final int _columnIs_read = cursor.getColumnIndex("is_read");
    final int _columnCreated_at = cursor.getColumnIndex("created_at");
    final int _columnUser_id = cursor.getColumnIndex("user_id");
    final Notification _entity;
    final int _tmpNid;
    if (_columnNid == -1) {
      _tmpNid = 0;
    } else {
      _tmpNid = cursor.getInt(_columnNid);
    }
    final String _tmpAction;
    // Both an absent column and an SQL NULL give a null string.
    if (_columnAction == -1 || cursor.isNull(_columnAction)) {
      _tmpAction = null;
    } else {
      _tmpAction = cursor.getString(_columnAction);
    }
    final String _tmpTitle;
    if (_columnTitle == -1 || cursor.isNull(_columnTitle)) {
      _tmpTitle = null;
    } else {
      _tmpTitle = cursor.getString(_columnTitle);
    }
    final String _tmpContent;
    if (_columnContent == -1 || cursor.isNull(_columnContent)) {
      _tmpContent = null;
    } else {
      _tmpContent = cursor.getString(_columnContent);
    }
    final String _tmpIcon;
    if (_columnIcon == -1 || cursor.isNull(_columnIcon)) {
      _tmpIcon = null;
    } else {
      _tmpIcon = cursor.getString(_columnIcon);
    }
    final int _tmpSender;
    if (_columnSender == -1) {
      _tmpSender = 0;
    } else {
      _tmpSender = cursor.getInt(_columnSender);
    }
    final String _tmpTarget;
    if (_columnTarget == -1 || cursor.isNull(_columnTarget)) {
      _tmpTarget = null;
    } else {
      _tmpTarget = cursor.getString(_columnTarget);
    }
    final String _tmpTarget_type;
    if (_columnTarget_type == -1 || cursor.isNull(_columnTarget_type)) {
      _tmpTarget_type = null;
    } else {
      _tmpTarget_type = cursor.getString(_columnTarget_type);
    }
    final String _tmpEvent;
    if (_columnEvent == -1 || cursor.isNull(_columnEvent)) {
      _tmpEvent = null;
    } else {
      _tmpEvent = cursor.getString(_columnEvent);
    }
    final String _tmpLink;
    if (_columnLink == -1 || cursor.isNull(_columnLink)) {
      _tmpLink = null;
    } else {
      _tmpLink = cursor.getString(_columnLink);
    }
    final int _tmpType;
    if (_columnType == -1) {
      _tmpType = 0;
    } else {
      _tmpType = cursor.getInt(_columnType);
    }
    final JsonObject _tmpExtra_info;
    // An absent column skips the converter and leaves extra_info null, while a column that is
    // present but NULL is still passed through the converter.
    if (_columnExtra_info != -1) {
      final String _tmp;
      if (cursor.isNull(_columnExtra_info)) {
        _tmp = null;
      } else {
        _tmp = cursor.getString(_columnExtra_info);
      }
      _tmpExtra_info = __jsonObjectConverter.convert(_tmp);
    } else {
      _tmpExtra_info = null;
    }
    final boolean _tmpIs_read;
    if (_columnIs_read == -1) {
      _tmpIs_read = false;
    } else {
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_columnIs_read);
      _tmpIs_read = _tmp_1 != 0;
    }
    final long _tmpCreated_at;
    if (_columnCreated_at == -1) {
      _tmpCreated_at = 0;
    } else {
      _tmpCreated_at = cursor.getLong(_columnCreated_at);
    }
    final long _tmpUser_id;
    if (_columnUser_id == -1) {
      _tmpUser_id = 0;
    } else {
      _tmpUser_id = cursor.getLong(_columnUser_id);
    }
    _entity = new Notification(_tmpNid,_tmpAction,_tmpTitle,_tmpContent,_tmpIcon,_tmpSender,_tmpTarget,_tmpTarget_type,_tmpEvent,_tmpLink,_tmpType,_tmpExtra_info,_tmpIs_read,_tmpCreated_at,_tmpUser_id);
    return _entity;
  }

  /**
   * This DAO needs no extra type converters supplied to it, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
