/*
 * Maps Advertise objects to and from rows of the Advertise table through Room and SQLite. The
 * constructor builds four statement adapters: replace-insert, ignore-insert, delete and update.
 * Every write method wraps one adapter call in a transaction, so a batch either commits whole or
 * rolls back whole. Reads turn cursor rows back into Advertise objects. Five converter fields
 * store the nested badge, link, media, position and price values as text, and the two flags are
 * stored as 0 or 1. The protected do* methods and query run a query the caller builds and read
 * rows through a helper that accepts partial column sets, while the two path queries read every
 * column by name.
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

import co.qualano.sprint.storage.room.converter.BadgeConverter;
import co.qualano.sprint.storage.room.converter.LinkConverter;
import co.qualano.sprint.storage.room.converter.MediaConverter;
import co.qualano.sprint.storage.room.converter.PositionConverter;
import co.qualano.sprint.storage.room.converter.PriceConverter;
import co.qualano.sprint.storage.room.entity.Advertise;
import co.qualano.sprint.storage.room.entity.Badge;
import co.qualano.sprint.storage.room.entity.Link;
import co.qualano.sprint.storage.room.entity.Media;
import co.qualano.sprint.storage.room.entity.Position;
import co.qualano.sprint.storage.room.entity.Price;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Supplies the concrete bodies for AdvertiseDao's abstract and protected methods. All of its state
 * is final and set up at construction, and afterwards only the database and the adapters do any
 * work.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdvertiseDao_Impl extends AdvertiseDao {
  // Every method runs through this database: its transactions, its query execution and, for the
  // LiveData query, its invalidation tracker.
  private final RoomDatabase __db;

  // Used by the three insert overloads. Its conflict clause replaces an existing row.
  private final EntityInsertionAdapter<Advertise> __insertionAdapterOfAdvertise;

  // Used by the three insertIgnore overloads. Its conflict clause keeps an existing row. The _1
  // suffix only tells it apart from the adapter above.
  private final EntityInsertionAdapter<Advertise> __insertionAdapterOfAdvertise_1;

  // Matches rows on id and user_id only. Every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<Advertise> __deletionAdapterOfAdvertise;

  // Rewrites all 17 columns of the row that matches the entity's id and user_id.
  private final EntityDeletionOrUpdateAdapter<Advertise> __updateAdapterOfAdvertise;

  // Each converter is a single instance per DAO. The same instance serves all three writing bind
  // paths and all read paths. revert turns the object into column text for writes, and convert
  // turns stored text back into the object for reads.
  private final BadgeConverter __badgeConverter = new BadgeConverter();

  private final LinkConverter __linkConverter = new LinkConverter();

  private final MediaConverter __mediaConverter = new MediaConverter();

  private final PositionConverter __positionConverter = new PositionConverter();

  private final PriceConverter __priceConverter = new PriceConverter();

  // Only creates the adapters. No SQL runs here. Each adapter supplies its SQL through createQuery
  // and binds values per entity when a write method uses it.
  public AdvertiseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdvertise = new EntityInsertionAdapter<Advertise>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict, SQLite's REPLACE deletes the existing row and inserts this
        // one, so all 17 columns take the new values and nothing is merged. The column order here
        // fixes placeholder indices 1 to 17 used by bind below.
        return "INSERT OR REPLACE INTO `Advertise` (`id`,`user_id`,`client`,`start_time`,`end_time`,`image`,`title`,`description`,`badge`,`link`,`media`,`position`,`price`,`poped`,`closed`,`event`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The bind indices must follow the column list exactly. For example, index 9 is badge and
      // index 17 is type. Reordering one side without the other would silently store values in the
      // wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, Advertise value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getClient());
        stmt.bindLong(4, value.getStart_time());
        stmt.bindLong(5, value.getEnd_time());
        // Nullable strings are bound with bindNull explicitly because SQLite statement binding
        // does not accept a null string in bindString.
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        final String _tmp;
        // The converter turns the nested Badge into one text value. A null result is stored as SQL
        // NULL, and reads later hand that null back to convert.
        _tmp = __badgeConverter.revert(value.getBadge());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __linkConverter.revert(value.getLink());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2;
        // The whole media list is stored as a single text column produced by the converter.
        _tmp_2 = __mediaConverter.revert(value.getMedia());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __positionConverter.revert(value.getPosition());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __priceConverter.revert(value.getPrice());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        final int _tmp_5;
        // Booleans go in as 1 or 0. The read side treats any non-zero value as true.
        _tmp_5 = value.getPoped() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getClosed() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        if (value.getEvent() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEvent());
        }
        stmt.bindLong(17, value.getType());
      }
    };
    // Same statement shape and binding as the replace adapter. Only the conflict clause differs.
    this.__insertionAdapterOfAdvertise_1 = new EntityInsertionAdapter<Advertise>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a conflicting row is left untouched and no row is added. Room then
        // reports -1 as the id for that entity.
        return "INSERT OR IGNORE INTO `Advertise` (`id`,`user_id`,`client`,`start_time`,`end_time`,`image`,`title`,`description`,`badge`,`link`,`media`,`position`,`price`,`poped`,`closed`,`event`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Identical to the replace adapter's bind. A column change must be applied to the binds of
      // all three writing adapters.
      @Override
      public void bind(SupportSQLiteStatement stmt, Advertise value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getClient());
        stmt.bindLong(4, value.getStart_time());
        stmt.bindLong(5, value.getEnd_time());
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        final String _tmp;
        _tmp = __badgeConverter.revert(value.getBadge());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __linkConverter.revert(value.getLink());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __mediaConverter.revert(value.getMedia());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __positionConverter.revert(value.getPosition());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __priceConverter.revert(value.getPrice());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = value.getPoped() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getClosed() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        if (value.getEvent() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEvent());
        }
        stmt.bindLong(17, value.getType());
      }
    };
    this.__deletionAdapterOfAdvertise = new EntityDeletionOrUpdateAdapter<Advertise>(__db) {
      @Override
      public String createQuery() {
        // Only the two key columns are compared. An entity whose id and user_id match deletes the
        // stored row even if every other field differs. A mismatch deletes nothing and raises no
        // error.
        return "DELETE FROM `Advertise` WHERE `id` = ? AND `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Advertise value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
      }
    };
    this.__updateAdapterOfAdvertise = new EntityDeletionOrUpdateAdapter<Advertise>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. The SET list also
        // writes id and user_id, but with the same values the WHERE clause matches on, so an
        // update never moves a row to another key.
        return "UPDATE OR ABORT `Advertise` SET `id` = ?,`user_id` = ?,`client` = ?,`start_time` = ?,`end_time` = ?,`image` = ?,`title` = ?,`description` = ?,`badge` = ?,`link` = ?,`media` = ?,`position` = ?,`price` = ?,`poped` = ?,`closed` = ?,`event` = ?,`type` = ? WHERE `id` = ? AND `user_id` = ?";
      }

      // Indices 1 to 17 fill the SET list in the insert column order. Indices 18 and 19 fill the
      // WHERE clause. For example, an entity with id 5 and user_id 9 binds 5 and 9 at 1–2 and
      // again at 18–19, so only row (5, 9) changes.
      @Override
      public void bind(SupportSQLiteStatement stmt, Advertise value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUser_id());
        stmt.bindLong(3, value.getClient());
        stmt.bindLong(4, value.getStart_time());
        stmt.bindLong(5, value.getEnd_time());
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        final String _tmp;
        _tmp = __badgeConverter.revert(value.getBadge());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __linkConverter.revert(value.getLink());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __mediaConverter.revert(value.getMedia());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __positionConverter.revert(value.getPosition());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __priceConverter.revert(value.getPrice());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = value.getPoped() ? 1 : 0;
        stmt.bindLong(14, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getClosed() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        if (value.getEvent() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEvent());
        }
        stmt.bindLong(17, value.getType());
        // These two are bound a second time here because the WHERE placeholders are separate
        // parameters from the SET ones.
        stmt.bindLong(18, value.getId());
        stmt.bindLong(19, value.getUser_id());
      }
    };
  }

  /**
   * Returns the required converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Deletes the whole list in one transaction. If any delete throws, setTransactionSuccessful is
  // skipped and endTransaction rolls back the deletions already done. The affected-row count is
  // discarded. An empty list still opens and commits an empty transaction.
  @Override
  public void delete(List<? extends Advertise> advertise) {
    // Room's check that fails when this blocking call is made inside a coroutine-style suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // Work is committed only if setTransactionSuccessful is reached. endTransaction in finally
    // then commits, or rolls back when an exception skipped the flag. The same pattern repeats in
    // every write method below.
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdvertise.handleMultiple(advertise);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the caller-built query outside any transaction. Returns the first column of the first row
  // as an int, or 0 when the cursor has no rows. The result is whatever that query's first row
  // holds.
  @Override
  protected int doDeleteAll(SupportSQLiteQuery _query) {
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed. The cursor is closed in finally even if reading it throws.
    final Cursor _cursor = DBUtil.query(__db, _query, false, null);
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

  // Same steps as doDeleteAll: first column of the first row as an int, else 0.
  @Override
  protected int doDeleteByParams(SupportSQLiteQuery _query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _query, false, null);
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

  // Returns one Advertise per row, in the order the query yields them. An empty cursor gives an
  // empty list, never null.
  @Override
  protected List<Advertise> doFindAll(SupportSQLiteQuery _query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _query, false, null);
    try {
      // getCount pre-sizes the list. The cursor starts before the first row, so moveToNext visits
      // each row exactly once.
      final List<Advertise> _result = new ArrayList<Advertise>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Advertise _item;
        // The helper reads columns by name, so a query selecting only some columns still produces
        // objects, with defaults for the rest.
        _item = __entityCursorConverter_coXossSprintStorageRoomEntityAdvertise(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Only the first row is used and later rows are ignored. Returns null when the query yields no
  // rows. A query matching three rows returns whichever comes first in cursor order.
  @Override
  protected Advertise doFind(SupportSQLiteQuery _query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _query, false, null);
    try {
      final Advertise _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_coXossSprintStorageRoomEntityAdvertise(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Same row-to-object loop as doFindAll.
  @Override
  protected List<Advertise> query(SupportSQLiteQuery _query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _query, false, null);
    try {
      final List<Advertise> _result = new ArrayList<Advertise>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Advertise _item;
        _item = __entityCursorConverter_coXossSprintStorageRoomEntityAdvertise(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Replace-insert of one entity. Returns the row id SQLite reports for the inserted row.
  @Override
  public long insert(Advertise advertise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAdvertise.insertAndReturnId(advertise);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Ignore-insert of one entity. Returns -1 when an existing row blocked it, otherwise the new row
  // id.
  @Override
  public long insertIgnore(Advertise advertise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfAdvertise_1.insertAndReturnId(advertise);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Array form of the list delete, with the same all-or-nothing transaction and discarded count.
  @Override
  public void delete(Advertise... advertise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdvertise.handleMultiple(advertise);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed, summed over all entities. An entity with no matching row
  // adds 0, so update(a, b) with only a stored returns 1. An abort on any entity rolls back the
  // whole batch.
  @Override
  public int update(Advertise... advertise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfAdvertise.handleMultiple(advertise);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Replace-inserts every entity in one transaction. The returned ids follow the input list order.
  @Override
  public List<Long> insert(List<? extends Advertise> advertise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAdvertise.insertAndReturnIdsList(advertise);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Ignore-inserts every entity. The returned list holds -1 at each position whose entity was
  // skipped because of a conflict.
  @Override
  public List<Long> insertIgnore(List<? extends Advertise> advertise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfAdvertise_1.insertAndReturnIdsList(advertise);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Array form of the list insert. Returned ids match argument positions.
  @Override
  public long[] insert(Advertise... advertise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfAdvertise.insertAndReturnIdsArray(advertise);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Array form of insertIgnore, with -1 entries for skipped entities.
  @Override
  public long[] insertIgnore(Advertise... advertise) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfAdvertise_1.insertAndReturnIdsArray(advertise);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns this user's rows whose stored position text contains path anywhere.
  @Override
  public List<Advertise> queryAdvertisesByPath(String path, long user_id) {
    // The pattern is built in SQL around the bound path, so path "home" becomes %home% and matches
    // any position text containing it. A null path makes the pattern NULL, and no row matches. %
    // and _ inside path act as LIKE wildcards, and SQLite's LIKE ignores ASCII case by default.
    final String _sql = "select * from Advertise where user_id =? and position like '%' || ? || '%' ";
    // Takes a statement with two argument slots from Room's shared pool. It is returned in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Slot 1 is user_id and slot 2 is path, following the placeholder order in the SQL.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    // A null path is bound with bindNull because the statement rejects a null in bindString.
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop. OrThrow raises an
      // IllegalArgumentException if a name is missing, unlike the lenient helper used by the do*
      // methods.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfClient = CursorUtil.getColumnIndexOrThrow(_cursor, "client");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPoped = CursorUtil.getColumnIndexOrThrow(_cursor, "poped");
      final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "closed");
      final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<Advertise> _result = new ArrayList<Advertise>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Advertise _item;
        final int _tmpId;
        // id, client and type are read as int, while user_id and the two times are read as long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpUser_id;
        _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        final int _tmpClient;
        _tmpClient = _cursor.getInt(_cursorIndexOfClient);
        final long _tmpStart_time;
        _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
        final long _tmpEnd_time;
        _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
        final String _tmpImage;
        // Checking isNull before getString keeps a stored SQL NULL as a Java null.
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Badge _tmpBadge;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBadge)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBadge);
        }
        // convert receives null whenever the badge column holds SQL NULL.
        _tmpBadge = __badgeConverter.convert(_tmp);
        final Link _tmpLink;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLink)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLink);
        }
        _tmpLink = __linkConverter.convert(_tmp_1);
        final List<Media> _tmpMedia;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMedia)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMedia);
        }
        _tmpMedia = __mediaConverter.convert(_tmp_2);
        final Position _tmpPosition;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPosition);
        }
        _tmpPosition = __positionConverter.convert(_tmp_3);
        final Price _tmpPrice;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPrice);
        }
        _tmpPrice = __priceConverter.convert(_tmp_4);
        final boolean _tmpPoped;
        final int _tmp_5;
        // Any non-zero stored value reads as true, so 1 and 2 both give poped true.
        _tmp_5 = _cursor.getInt(_cursorIndexOfPoped);
        _tmpPoped = _tmp_5 != 0;
        final boolean _tmpClosed;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfClosed);
        _tmpClosed = _tmp_6 != 0;
        final String _tmpEvent;
        if (_cursor.isNull(_cursorIndexOfEvent)) {
          _tmpEvent = null;
        } else {
          _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        // The arguments follow the Advertise constructor in the same 17-field order as the insert
        // column list.
        _item = new Advertise(_tmpId,_tmpUser_id,_tmpClient,_tmpStart_time,_tmpEnd_time,_tmpImage,_tmpTitle,_tmpDescription,_tmpBadge,_tmpLink,_tmpMedia,_tmpPosition,_tmpPrice,_tmpPoped,_tmpClosed,_tmpEvent,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool only after the cursor is closed. It must not be
      // touched after release.
      _statement.release();
    }
  }

  // Same filter as queryAdvertisesByPath, wrapped as LiveData. Room recomputes the list off the
  // main thread while the LiveData is observed, and again whenever the Advertise table is
  // invalidated by writes through this database.
  @Override
  public LiveData<List<Advertise>> queryAdvertisesByPathLive(String path, long user_id) {
    final String _sql = "select * from Advertise where user_id =? and position like '%' || ? || '%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    // Only changes to the Advertise table trigger a re-run. false means the callable is not run
    // inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Advertise"}, false, new Callable<List<Advertise>>() {
      @Override
      public List<Advertise> call() throws Exception {
        // Arguments were bound once above, so every re-run uses the same path and user_id for the
        // lifetime of this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // As in the blocking variant, a missing column throws, and the exception surfaces from
          // the recompute.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfClient = CursorUtil.getColumnIndexOrThrow(_cursor, "client");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "badge");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPoped = CursorUtil.getColumnIndexOrThrow(_cursor, "poped");
          final int _cursorIndexOfClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "closed");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<Advertise> _result = new ArrayList<Advertise>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Advertise _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpUser_id;
            _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
            final int _tmpClient;
            _tmpClient = _cursor.getInt(_cursorIndexOfClient);
            final long _tmpStart_time;
            _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEnd_time;
            _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Badge _tmpBadge;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBadge)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBadge);
            }
            _tmpBadge = __badgeConverter.convert(_tmp);
            final Link _tmpLink;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLink);
            }
            _tmpLink = __linkConverter.convert(_tmp_1);
            final List<Media> _tmpMedia;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMedia)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMedia);
            }
            _tmpMedia = __mediaConverter.convert(_tmp_2);
            final Position _tmpPosition;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPosition)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPosition);
            }
            _tmpPosition = __positionConverter.convert(_tmp_3);
            final Price _tmpPrice;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPrice);
            }
            _tmpPrice = __priceConverter.convert(_tmp_4);
            final boolean _tmpPoped;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPoped);
            _tmpPoped = _tmp_5 != 0;
            final boolean _tmpClosed;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfClosed);
            _tmpClosed = _tmp_6 != 0;
            final String _tmpEvent;
            if (_cursor.isNull(_cursorIndexOfEvent)) {
              _tmpEvent = null;
            } else {
              _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item = new Advertise(_tmpId,_tmpUser_id,_tmpClient,_tmpStart_time,_tmpEnd_time,_tmpImage,_tmpTitle,_tmpDescription,_tmpBadge,_tmpLink,_tmpMedia,_tmpPosition,_tmpPrice,_tmpPoped,_tmpClosed,_tmpEvent,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is kept for every re-run. It is returned to the pool only when the Callable
      // is garbage-collected, not after each call.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds one Advertise from the cursor's current row. It does not move the cursor, and callers
  // position it first. Columns are looked up by name on every call. For example, a query selecting
  // only id and title yields an object with those two set, 0 for the numbers, false for the flags
  // and null for the rest.
  private Advertise __entityCursorConverter_coXossSprintStorageRoomEntityAdvertise(
      Cursor cursor) {
    // Columns missing from the cursor fall back to default values.
    final int _tmpId;
    final long _tmpUser_id;
    final int _tmpClient;
    final long _tmpStart_time;
    final long _tmpEnd_time;
    final String _tmpImage;
    final String _tmpTitle;
    final String _tmpDescription;
    final Badge _tmpBadge;
    final Link _tmpLink;
    final List<Media> _tmpMedia;
    final Position _tmpPosition;
    final Price _tmpPrice;
    final boolean _tmpPoped;
    final boolean _tmpClosed;
    final String _tmpEvent;
    final int _tmpType;

    final int _cursorIndexOfId;
    // getColumnIndex returns -1 for a name the cursor lacks. That -1 selects the default branch.
    _cursorIndexOfId = cursor.getColumnIndex("id");

    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }

    final int _cursorIndexOfUser_id;
    _cursorIndexOfUser_id = cursor.getColumnIndex("user_id");

    if (_cursorIndexOfUser_id == -1) {
      _tmpUser_id = 0;
    } else {
      _tmpUser_id = cursor.getLong(_cursorIndexOfUser_id);
    }

    final int _cursorIndexOfClient;
    _cursorIndexOfClient = cursor.getColumnIndex("client");

    if (_cursorIndexOfClient == -1) {
      _tmpClient = 0;
    } else {
      _tmpClient = cursor.getInt(_cursorIndexOfClient);
    }

    final int _cursorIndexOfStart_time;
    _cursorIndexOfStart_time = cursor.getColumnIndex("start_time");

    if (_cursorIndexOfStart_time == -1) {
      _tmpStart_time = 0;
    } else {
      _tmpStart_time = cursor.getLong(_cursorIndexOfStart_time);
    }

    final int _cursorIndexOfEnd_time;
    _cursorIndexOfEnd_time = cursor.getColumnIndex("end_time");

    if (_cursorIndexOfEnd_time == -1) {
      _tmpEnd_time = 0;
    } else {
      _tmpEnd_time = cursor.getLong(_cursorIndexOfEnd_time);
    }

    final int _cursorIndexOfImage;
    _cursorIndexOfImage = cursor.getColumnIndex("image");

    if (_cursorIndexOfImage == -1) {
      _tmpImage = null;
    } else {
      // A column that is present but NULL and a column that is absent both end as a null string.
      if (cursor.isNull(_cursorIndexOfImage)) {
        _tmpImage = null;
      } else {
        _tmpImage = cursor.getString(_cursorIndexOfImage);
      }
    }

    final int _cursorIndexOfTitle;
    _cursorIndexOfTitle = cursor.getColumnIndex("title");

    if (_cursorIndexOfTitle == -1) {
      _tmpTitle = null;
    } else {
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
    }

    final int _cursorIndexOfDescription;
    _cursorIndexOfDescription = cursor.getColumnIndex("description");

    if (_cursorIndexOfDescription == -1) {
      _tmpDescription = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      }
    }

    final int _cursorIndexOfBadge;
    _cursorIndexOfBadge = cursor.getColumnIndex("badge");

    // For converted columns, an absent column gives null without calling the converter. A present
    // NULL column still calls convert with null.
    if (_cursorIndexOfBadge == -1) {
      _tmpBadge = null;
    } else {
      final String _tmpString;
      if (cursor.isNull(_cursorIndexOfBadge)) {
        _tmpString = null;
      } else {
        _tmpString = cursor.getString(_cursorIndexOfBadge);
      }
       _tmpBadge = __badgeConverter.convert(_tmpString);
    }

    final int _cursorIndexOfLink;
    _cursorIndexOfLink = cursor.getColumnIndex("link");

    if (_cursorIndexOfLink == -1) {
      _tmpLink = null;
    } else {
      final String _tmpString;
      if (cursor.isNull(_cursorIndexOfLink)) {
        _tmpString = null;
      } else {
        _tmpString = cursor.getString(_cursorIndexOfLink);
      }
       _tmpLink = __linkConverter.convert(_tmpString);
    }

    final int _cursorIndexOfMedia;
    _cursorIndexOfMedia = cursor.getColumnIndex("media");

    if (_cursorIndexOfMedia == -1) {
      _tmpMedia = null;
    } else {
      final String _tmpString;
      if (cursor.isNull(_cursorIndexOfMedia)) {
        _tmpString = null;
      } else {
        _tmpString = cursor.getString(_cursorIndexOfMedia);
      }
       _tmpMedia = __mediaConverter.convert(_tmpString);
    }

    final int _cursorIndexOfPosition;
    _cursorIndexOfPosition = cursor.getColumnIndex("position");

    if (_cursorIndexOfPosition == -1) {
      _tmpPosition = null;
    } else {
      final String _tmpString;
      if (cursor.isNull(_cursorIndexOfPosition)) {
        _tmpString = null;
      } else {
        _tmpString = cursor.getString(_cursorIndexOfPosition);
      }
       _tmpPosition = __positionConverter.convert(_tmpString);
    }

    final int _cursorIndexOfPrice;
    _cursorIndexOfPrice = cursor.getColumnIndex("price");

    if (_cursorIndexOfPrice == -1) {
      _tmpPrice = null;
    } else {
      final String _tmpString;
      if (cursor.isNull(_cursorIndexOfPrice)) {
        _tmpString = null;
      } else {
        _tmpString = cursor.getString(_cursorIndexOfPrice);
      }
       _tmpPrice = __priceConverter.convert(_tmpString);
    }

    final int _cursorIndexOfPoped;
    _cursorIndexOfPoped = cursor.getColumnIndex("poped");

    // An absent flag column reads as false. A present one is true for any non-zero value.
    if (_cursorIndexOfPoped == -1) {
      _tmpPoped = false;
    } else {
      _tmpPoped = (cursor.getInt(_cursorIndexOfPoped) != 0);
    }

    final int _cursorIndexOfClosed;
    _cursorIndexOfClosed = cursor.getColumnIndex("closed");

    if (_cursorIndexOfClosed == -1) {
      _tmpClosed = false;
    } else {
      _tmpClosed = (cursor.getInt(_cursorIndexOfClosed) != 0);
    }

    final int _cursorIndexOfEvent;
    _cursorIndexOfEvent = cursor.getColumnIndex("event");

    if (_cursorIndexOfEvent == -1) {
      _tmpEvent = null;
    } else {
      if (cursor.isNull(_cursorIndexOfEvent)) {
        _tmpEvent = null;
      } else {
        _tmpEvent = cursor.getString(_cursorIndexOfEvent);
      }
    }

    // An absent type column gives 0, the same default as the other numeric fields.
    final int _cursorIndexOfType;
    _cursorIndexOfType = cursor.getColumnIndex("type");

    if (_cursorIndexOfType == -1) {
      _tmpType = 0;
    } else {
      _tmpType = cursor.getInt(_cursorIndexOfType);
    }

      // Built with the same argument order as the path queries, so both read paths yield the same
      // object for a full row.
      final Advertise _object = new Advertise(_tmpId,_tmpUser_id,_tmpClient,_tmpStart_time,_tmpEnd_time,_tmpImage,_tmpTitle,_tmpDescription,_tmpBadge,_tmpLink,_tmpMedia,_tmpPosition,_tmpPrice,_tmpPoped,_tmpClosed,_tmpEvent,_tmpType);
      return _object;
  }
}
