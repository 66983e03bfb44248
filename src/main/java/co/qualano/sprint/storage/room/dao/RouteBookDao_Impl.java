/*
 * Stores and loads RouteBook rows in SQLite through Room. The constructor builds four statement
 * adapters once: replace-insert, ignore-insert, update-by-id and delete-by-id. Each public write
 * method wraps one adapter call in its own transaction. Reads come in three shapes: caller-built
 * queries mapped by a lenient cursor helper that skips absent columns, a strict lookup by server
 * id, and a paged per-user list returned as LiveData that re-runs when the RouteBook table
 * changes. The single SlopeConvert instance translates slopes with revert on every write and
 * convert on every read, so both directions must stay in step.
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

import co.qualano.sprint.storage.room.converter.SlopeConvert;
import co.qualano.sprint.storage.room.entity.routebook.RouteBook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete RouteBookDao that fills in its write methods, its protected query hooks and its two
 * declared queries. All state is the database handle, four adapters and one converter, all final
 * and set at construction.
 */
@SuppressWarnings("unchecked")
public final class RouteBookDao_Impl extends RouteBookDao {
  /**
   * Database handle shared by every adapter and query. The transactions opened in the write
   * methods below are begun and ended on this same object, so adapter statements run inside them.
   */
  private final RoomDatabase __db;

  /**
   * Adapter for INSERT OR REPLACE. It is used by the insert overloads, which therefore overwrite
   * any conflicting row instead of failing.
   */
  private final EntityInsertionAdapter<RouteBook> __insertionAdapterOfRouteBook;

  /**
   * Adapter for INSERT OR IGNORE. It backs the insertIgnore overloads, where a conflicting row is
   * left as it is and the new entity is dropped.
   */
  private final EntityInsertionAdapter<RouteBook> __insertionAdapterOfRouteBook_1;

  /**
   * Adapter whose statement deletes by id alone. No other field of the passed entity takes part in
   * matching.
   */
  private final EntityDeletionOrUpdateAdapter<RouteBook> __deletionAdapterOfRouteBook;

  /**
   * Adapter that rewrites all 39 columns of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<RouteBook> __updateAdapterOfRouteBook;

  /**
   * One converter instance serves all three bind methods and every read path. It turns the
   * entity's slopes value into the text stored in the slopes column and back.
   */
  private final SlopeConvert __slopeConvert = new SlopeConvert();

  /**
   * Builds all four adapters eagerly against the same database. Each adapter supplies its SQL
   * through createQuery and its parameter values through bind.
   */
  public RouteBookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Replace-insert adapter. On a uniqueness or primary-key conflict, SQLite removes the old row
    // and inserts this one. The stored row then holds exactly the entity's 39 values, with nothing
    // merged from the previous row.
    this.__insertionAdapterOfRouteBook = new EntityInsertionAdapter<RouteBook>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL. If id is an INTEGER PRIMARY KEY, SQLite
        // then assigns a fresh rowid. For example, id 0 is stored under the next free key, while
        // id 5 is stored as 5 and replaces any existing row 5.
        return "INSERT OR REPLACE INTO `RouteBook` (`id`,`serverId`,`uuid`,`title`,`desc`,`type`,`sport_type`,`user_id`,`modify_timestamp`,`upload_timestamp`,`save_timestamp`,`distance`,`elevation_loss`,`elevation_gain`,`max_grade`,`avg_grade`,`min_grade`,`max_altitude`,`min_altitude`,`avg_altitude`,`is_draft`,`athlete_username`,`athlete_avatar`,`thumbnail_url`,`tbt_file_url`,`binary_file_url`,`slopes`,`source`,`climbs_count`,`star_number`,`download_number`,`is_segment`,`is_stared`,`is_need_update`,`start_lat`,`start_lon`,`waypoints`,`nav_file`,`data_source`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteBook value) {
        // Parameters are positional, and index n must match the n-th column in the list above.
        // Inserting or removing a column means renumbering every later bind in this method.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServerId());
        // Nullable strings get bindNull explicitly because Android's bindString rejects a null
        // value. The same null check guards every String column below.
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDesc());
        }
        // Integer-typed fields are primitives read through getters, so they are bound directly
        // with no null branch.
        stmt.bindLong(6, value.getType());
        stmt.bindLong(7, value.getSport_type());
        stmt.bindLong(8, value.getUser_id());
        stmt.bindLong(9, value.getModify_timestamp());
        stmt.bindLong(10, value.getUpload_timestamp());
        stmt.bindLong(11, value.getSave_timestamp());
        // Distance, elevation, grade and altitude values go in as doubles. They come back through
        // getDouble on read, so no unit conversion happens at this layer.
        stmt.bindDouble(12, value.getDistance());
        stmt.bindDouble(13, value.getElevation_loss());
        stmt.bindDouble(14, value.getElevation_gain());
        stmt.bindDouble(15, value.getMax_grade());
        stmt.bindDouble(16, value.getAvg_grade());
        stmt.bindDouble(17, value.getMin_grade());
        stmt.bindDouble(18, value.getMax_altitude());
        stmt.bindDouble(19, value.getMin_altitude());
        stmt.bindDouble(20, value.getAvg_altitude());
        // SQLite has no boolean type, so the draft flag is stored as 1 for true and 0 for false.
        // The read paths turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.getDraft() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        if (value.getAthlete_username() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAthlete_username());
        }
        if (value.getAthlete_avatar() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAthlete_avatar());
        }
        if (value.getThumbnail_url() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getThumbnail_url());
        }
        if (value.getTbt_file_url() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTbt_file_url());
        }
        if (value.getBinary_file_url() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBinary_file_url());
        }
        // Slopes are stored as text produced by the converter's revert method. When revert yields
        // null, the column is written as NULL rather than as an empty string.
        final String _tmp_1;
        _tmp_1 = __slopeConvert.revert(value.getSlopes());
        if (_tmp_1 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_1);
        }
        // Source, climb count, star and download counts are stored as integers at positions 28 to
        // 31.
        stmt.bindLong(28, value.getSource());
        stmt.bindLong(29, value.getClimbs_count());
        stmt.bindLong(30, value.getStar_number());
        stmt.bindLong(31, value.getDownload_number());
        final int _tmp_2;
        // The segment, stared and need-update flags use the same 1/0 encoding as the draft flag,
        // at positions 32 to 34.
        _tmp_2 = value.getSegment() ? 1 : 0;
        stmt.bindLong(32, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getStared() ? 1 : 0;
        stmt.bindLong(33, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getNeed_update() ? 1 : 0;
        stmt.bindLong(34, _tmp_4);
        // Start latitude and longitude take positions 35 and 36 as plain doubles. A missing start
        // point is whatever the entity's getters return, since there is no null case for
        // primitives.
        stmt.bindDouble(35, value.getStart_lat());
        stmt.bindDouble(36, value.getStart_lon());
        // The last three columns, waypoints, nav_file and data_source, are nullable strings stored
        // as given.
        if (value.getWaypoints() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getWaypoints());
        }
        if (value.getNav_file() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getNav_file());
        }
        if (value.getData_source() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getData_source());
        }
      }
    };
    // Ignore-insert adapter with the same column list and bind order as the replace adapter. On a
    // conflict the statement inserts nothing, and Room reports -1 as the row id for that entity.
    this.__insertionAdapterOfRouteBook_1 = new EntityInsertionAdapter<RouteBook>(__db) {
      @Override
      public String createQuery() {
        // The nullif(?, 0) rule applies here too, so a zero id still asks SQLite for a new key
        // rather than colliding on key 0.
        return "INSERT OR IGNORE INTO `RouteBook` (`id`,`serverId`,`uuid`,`title`,`desc`,`type`,`sport_type`,`user_id`,`modify_timestamp`,`upload_timestamp`,`save_timestamp`,`distance`,`elevation_loss`,`elevation_gain`,`max_grade`,`avg_grade`,`min_grade`,`max_altitude`,`min_altitude`,`avg_altitude`,`is_draft`,`athlete_username`,`athlete_avatar`,`thumbnail_url`,`tbt_file_url`,`binary_file_url`,`slopes`,`source`,`climbs_count`,`star_number`,`download_number`,`is_segment`,`is_stared`,`is_need_update`,`start_lat`,`start_lon`,`waypoints`,`nav_file`,`data_source`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteBook value) {
        // This bind body mirrors the replace adapter index for index. A schema change has to be
        // applied to both, or the two insert paths will write different columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServerId());
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDesc());
        }
        stmt.bindLong(6, value.getType());
        stmt.bindLong(7, value.getSport_type());
        stmt.bindLong(8, value.getUser_id());
        stmt.bindLong(9, value.getModify_timestamp());
        stmt.bindLong(10, value.getUpload_timestamp());
        stmt.bindLong(11, value.getSave_timestamp());
        stmt.bindDouble(12, value.getDistance());
        stmt.bindDouble(13, value.getElevation_loss());
        stmt.bindDouble(14, value.getElevation_gain());
        stmt.bindDouble(15, value.getMax_grade());
        stmt.bindDouble(16, value.getAvg_grade());
        stmt.bindDouble(17, value.getMin_grade());
        stmt.bindDouble(18, value.getMax_altitude());
        stmt.bindDouble(19, value.getMin_altitude());
        stmt.bindDouble(20, value.getAvg_altitude());
        final int _tmp;
        // Same boolean-to-integer mapping as the replace adapter, kept identical so rows written
        // by either path read back the same way.
        _tmp = value.getDraft() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        if (value.getAthlete_username() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAthlete_username());
        }
        if (value.getAthlete_avatar() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAthlete_avatar());
        }
        if (value.getThumbnail_url() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getThumbnail_url());
        }
        if (value.getTbt_file_url() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTbt_file_url());
        }
        if (value.getBinary_file_url() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBinary_file_url());
        }
        final String _tmp_1;
        // The converter call here must match the one in the other adapters so that slopes text
        // written through insertIgnore decodes the same way on read.
        _tmp_1 = __slopeConvert.revert(value.getSlopes());
        if (_tmp_1 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_1);
        }
        stmt.bindLong(28, value.getSource());
        stmt.bindLong(29, value.getClimbs_count());
        stmt.bindLong(30, value.getStar_number());
        stmt.bindLong(31, value.getDownload_number());
        final int _tmp_2;
        _tmp_2 = value.getSegment() ? 1 : 0;
        stmt.bindLong(32, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getStared() ? 1 : 0;
        stmt.bindLong(33, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getNeed_update() ? 1 : 0;
        stmt.bindLong(34, _tmp_4);
        // Start coordinates are bound at 35 and 36, matching the column list order of this INSERT
        // string.
        stmt.bindDouble(35, value.getStart_lat());
        stmt.bindDouble(36, value.getStart_lon());
        if (value.getWaypoints() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getWaypoints());
        }
        if (value.getNav_file() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getNav_file());
        }
        if (value.getData_source() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getData_source());
        }
      }
    };
    // Delete adapter matching on id only. An entity whose id is not in the table deletes nothing
    // and raises no error.
    this.__deletionAdapterOfRouteBook = new EntityDeletionOrUpdateAdapter<RouteBook>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RouteBook` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteBook value) {
        // The entity's id is the only bound value, filling the single placeholder in the WHERE
        // clause.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter using UPDATE OR ABORT. A constraint violation aborts the statement with an
    // exception, and the surrounding transaction in update() then rolls back every row of the
    // batch.
    this.__updateAdapterOfRouteBook = new EntityDeletionOrUpdateAdapter<RouteBook>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id itself, and the WHERE clause also filters on id. Both are bound
        // from the same getId call, so the key cannot change through this statement.
        return "UPDATE OR ABORT `RouteBook` SET `id` = ?,`serverId` = ?,`uuid` = ?,`title` = ?,`desc` = ?,`type` = ?,`sport_type` = ?,`user_id` = ?,`modify_timestamp` = ?,`upload_timestamp` = ?,`save_timestamp` = ?,`distance` = ?,`elevation_loss` = ?,`elevation_gain` = ?,`max_grade` = ?,`avg_grade` = ?,`min_grade` = ?,`max_altitude` = ?,`min_altitude` = ?,`avg_altitude` = ?,`is_draft` = ?,`athlete_username` = ?,`athlete_avatar` = ?,`thumbnail_url` = ?,`tbt_file_url` = ?,`binary_file_url` = ?,`slopes` = ?,`source` = ?,`climbs_count` = ?,`star_number` = ?,`download_number` = ?,`is_segment` = ?,`is_stared` = ?,`is_need_update` = ?,`start_lat` = ?,`start_lon` = ?,`waypoints` = ?,`nav_file` = ?,`data_source` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RouteBook value) {
        // Positions 1 to 39 follow the SET list in the same order as the INSERT column lists. This
        // lets the three bind methods share one numbering.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getServerId());
        if (value.getUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUuid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDesc());
        }
        stmt.bindLong(6, value.getType());
        stmt.bindLong(7, value.getSport_type());
        stmt.bindLong(8, value.getUser_id());
        stmt.bindLong(9, value.getModify_timestamp());
        stmt.bindLong(10, value.getUpload_timestamp());
        stmt.bindLong(11, value.getSave_timestamp());
        stmt.bindDouble(12, value.getDistance());
        stmt.bindDouble(13, value.getElevation_loss());
        stmt.bindDouble(14, value.getElevation_gain());
        stmt.bindDouble(15, value.getMax_grade());
        stmt.bindDouble(16, value.getAvg_grade());
        stmt.bindDouble(17, value.getMin_grade());
        stmt.bindDouble(18, value.getMax_altitude());
        stmt.bindDouble(19, value.getMin_altitude());
        stmt.bindDouble(20, value.getAvg_altitude());
        final int _tmp;
        _tmp = value.getDraft() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        if (value.getAthlete_username() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getAthlete_username());
        }
        if (value.getAthlete_avatar() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAthlete_avatar());
        }
        if (value.getThumbnail_url() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getThumbnail_url());
        }
        if (value.getTbt_file_url() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTbt_file_url());
        }
        if (value.getBinary_file_url() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBinary_file_url());
        }
        // The slopes column is rewritten with freshly reverted text on every update, even when the
        // slopes value itself did not change.
        final String _tmp_1;
        _tmp_1 = __slopeConvert.revert(value.getSlopes());
        if (_tmp_1 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_1);
        }
        stmt.bindLong(28, value.getSource());
        stmt.bindLong(29, value.getClimbs_count());
        stmt.bindLong(30, value.getStar_number());
        stmt.bindLong(31, value.getDownload_number());
        final int _tmp_2;
        _tmp_2 = value.getSegment() ? 1 : 0;
        stmt.bindLong(32, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getStared() ? 1 : 0;
        stmt.bindLong(33, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getNeed_update() ? 1 : 0;
        stmt.bindLong(34, _tmp_4);
        stmt.bindDouble(35, value.getStart_lat());
        stmt.bindDouble(36, value.getStart_lon());
        if (value.getWaypoints() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getWaypoints());
        }
        if (value.getNav_file() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getNav_file());
        }
        if (value.getData_source() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getData_source());
        }
        // Parameter 40 fills the WHERE id = ? placeholder. Without it the statement would have an
        // unbound parameter and match no row.
        stmt.bindLong(40, value.getId());
      }
    };
  }

  /**
   * Inserts or replaces one entity and returns its row id, which is the SQLite-assigned key when
   * the entity's id was 0. The begin/set-successful/end pattern here is repeated by every write
   * method below.
   */
  @Override
  public long insert(final RouteBook routeBook) {
    // Room asserts that no coroutine-based suspending transaction is active on this thread before
    // opening a blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRouteBook.insertAndReturnId(routeBook);
      // The transaction is marked successful only after the adapter returns. If binding or
      // execution throws, the transaction is never marked and endTransaction rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction is ended in finally so it always closes. It commits if marked successful
      // and rolls back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Ignore-insert for one entity. It returns the new row id, or -1 when a conflict made SQLite
   * skip the row.
   */
  @Override
  public long insertIgnore(final RouteBook routeBook) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRouteBook_1.insertAndReturnId(routeBook);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the UPDATE once per entity and returns the sum of rows changed. For example, three
   * entities of which two ids exist in the table return 2, and an empty array returns 0. Any
   * failure rolls back all of them.
   */
  @Override
  public int update(final RouteBook... params) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the shared update statement for each element in turn,
      // adding up each execution's affected-row count.
      int _total = __updateAdapterOfRouteBook.handleMultiple(params);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each entity by id in one transaction. The count from handleMultiple is discarded, so
   * callers cannot tell how many rows matched.
   */
  @Override
  public void delete(final RouteBook... params) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRouteBook.handleMultiple(params);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of delete with the same id-only matching. All deletions commit together or none do.
   */
  @Override
  public void delete(final List<? extends RouteBook> routeBooks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRouteBook.handleMultiple(routeBooks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Replace-inserts a list and returns row ids in input order. Since all inserts share one
   * transaction, an exception on any element leaves none of them stored.
   */
  @Override
  public List<java.lang.Long> insert(final List<? extends RouteBook> routeBooks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList returns one Long per input element, so the result size equals the
      // input size.
      List<java.lang.Long> _result = __insertionAdapterOfRouteBook.insertAndReturnIdsList(routeBooks);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Ignore-insert of a list. Each skipped entity shows up as -1 at its position in the returned
   * list, for example [12, -1, 13] when the second one conflicts.
   */
  @Override
  public List<java.lang.Long> insertIgnore(final List<? extends RouteBook> routeBooks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<java.lang.Long> _result = __insertionAdapterOfRouteBook_1.insertAndReturnIdsList(routeBooks);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Array variant of the replace-insert. It returns a primitive long array aligned with the
   * arguments.
   */
  @Override
  public long[] insert(final RouteBook... params) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfRouteBook.insertAndReturnIdsArray(params);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Array variant of the ignore-insert, with -1 marking each conflicting element.
   */
  @Override
  public long[] insertIgnore(final RouteBook... params) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfRouteBook_1.insertAndReturnIdsArray(params);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs a caller-built query and maps only its first row. It returns null when the query yields
   * no rows, and any further rows are ignored.
   */
  @Override
  protected RouteBook doFind(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The false flag asks DBUtil not to copy the cursor into memory, and the null cancellation
    // signal means the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      if (_cursor.moveToFirst()) {
        // Mapping goes through the lenient helper, so a query that selects only some columns still
        // yields an entity, with the missing fields left at their defaults.
        final RouteBook _result = __cursorToRouteBook(_cursor);
        return _result;
      } else {
        return null;
      }
    } finally {
      // The cursor is closed in finally so it is released even when mapping throws.
      _cursor.close();
    }
  }

  /**
   * Runs a caller-built query and maps every row in cursor order. It returns an empty list, not
   * null, when nothing matches.
   */
  @Override
  protected List<RouteBook> doFindAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is pre-sized from the cursor's row count to avoid regrowth while filling.
      final List<RouteBook> _result = new ArrayList<RouteBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RouteBook _item;
        _item = __cursorToRouteBook(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Executes the given query through a cursor and returns the integer in the first column of its
   * first row. For example, a query returning one row (7) yields 7, and a query returning no rows
   * yields 0.
   */
  @Override
  protected int doDeleteAll(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // getInt(0) reads column 0 regardless of its name, so the caller's query decides what
        // number comes back.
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
   * Same row-by-row mapping as doFindAll, applied to whatever SQL the caller supplies. It also
   * returns an empty list for no rows.
   */
  @Override
  protected List<RouteBook> query(SupportSQLiteQuery sql) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, sql, false, null);
    try {
      final List<RouteBook> _result = new ArrayList<RouteBook>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RouteBook _item;
        _item = __cursorToRouteBook(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same single-integer read as doDeleteAll. It yields column 0 of the first row, or 0 when the
   * query returns no rows.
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
   * Looks up a route by serverId. If several rows share the id, only the first returned is used,
   * and null comes back when none match.
   */
  @Override
  public RouteBook queryRouteBookByServerId(final long ServerId) {
    final String _sql = "select * from RouteBook where serverId = ?";
    // The statement is taken from Room's shared pool with room for one argument. It must be handed
    // back with release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The ServerId is bound as a parameter rather than concatenated into the SQL text.
    _statement.bindLong(_argIndex, ServerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Unlike the lenient helper, getColumnIndexOrThrow raises an exception if a column is
      // absent. This query's select * is expected to return all 39 columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfModifyTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_timestamp");
      final int _cursorIndexOfUploadTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_timestamp");
      final int _cursorIndexOfSaveTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "save_timestamp");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfElevationLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation_loss");
      final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation_gain");
      final int _cursorIndexOfMaxGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "max_grade");
      final int _cursorIndexOfAvgGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_grade");
      final int _cursorIndexOfMinGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "min_grade");
      final int _cursorIndexOfMaxAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "max_altitude");
      final int _cursorIndexOfMinAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "min_altitude");
      final int _cursorIndexOfAvgAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_altitude");
      final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "is_draft");
      final int _cursorIndexOfAthleteUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "athlete_username");
      final int _cursorIndexOfAthleteAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "athlete_avatar");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfTbtFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tbt_file_url");
      final int _cursorIndexOfBinaryFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "binary_file_url");
      final int _cursorIndexOfSlopes = CursorUtil.getColumnIndexOrThrow(_cursor, "slopes");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfClimbsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "climbs_count");
      final int _cursorIndexOfStarNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "star_number");
      final int _cursorIndexOfDownloadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "download_number");
      final int _cursorIndexOfIsSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "is_segment");
      final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stared");
      final int _cursorIndexOfIsNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_need_update");
      final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "start_lat");
      final int _cursorIndexOfStartLon = CursorUtil.getColumnIndexOrThrow(_cursor, "start_lon");
      final int _cursorIndexOfWaypoints = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoints");
      final int _cursorIndexOfNavFile = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_file");
      final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "data_source");
      final RouteBook _result;
      // moveToFirst returns false on an empty result, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new RouteBook();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpServerId;
        _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        _result.setServerId(_tmpServerId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpSport_type;
        _tmpSport_type = _cursor.getInt(_cursorIndexOfSportType);
        _result.setSport_type(_tmpSport_type);
        final long _tmpUser_id;
        _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        _result.setUser_id(_tmpUser_id);
        final long _tmpModify_timestamp;
        _tmpModify_timestamp = _cursor.getLong(_cursorIndexOfModifyTimestamp);
        _result.setModify_timestamp(_tmpModify_timestamp);
        final long _tmpUpload_timestamp;
        _tmpUpload_timestamp = _cursor.getLong(_cursorIndexOfUploadTimestamp);
        _result.setUpload_timestamp(_tmpUpload_timestamp);
        final long _tmpSave_timestamp;
        _tmpSave_timestamp = _cursor.getLong(_cursorIndexOfSaveTimestamp);
        _result.setSave_timestamp(_tmpSave_timestamp);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        _result.setDistance(_tmpDistance);
        final double _tmpElevation_loss;
        _tmpElevation_loss = _cursor.getDouble(_cursorIndexOfElevationLoss);
        _result.setElevation_loss(_tmpElevation_loss);
        final double _tmpElevation_gain;
        _tmpElevation_gain = _cursor.getDouble(_cursorIndexOfElevationGain);
        _result.setElevation_gain(_tmpElevation_gain);
        final double _tmpMax_grade;
        _tmpMax_grade = _cursor.getDouble(_cursorIndexOfMaxGrade);
        _result.setMax_grade(_tmpMax_grade);
        final double _tmpAvg_grade;
        _tmpAvg_grade = _cursor.getDouble(_cursorIndexOfAvgGrade);
        _result.setAvg_grade(_tmpAvg_grade);
        final double _tmpMin_grade;
        _tmpMin_grade = _cursor.getDouble(_cursorIndexOfMinGrade);
        _result.setMin_grade(_tmpMin_grade);
        final double _tmpMax_altitude;
        _tmpMax_altitude = _cursor.getDouble(_cursorIndexOfMaxAltitude);
        _result.setMax_altitude(_tmpMax_altitude);
        final double _tmpMin_altitude;
        _tmpMin_altitude = _cursor.getDouble(_cursorIndexOfMinAltitude);
        _result.setMin_altitude(_tmpMin_altitude);
        final double _tmpAvg_altitude;
        _tmpAvg_altitude = _cursor.getDouble(_cursorIndexOfAvgAltitude);
        _result.setAvg_altitude(_tmpAvg_altitude);
        final boolean _tmpDraft;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDraft);
        // Stored flags are read back as true for any non-zero integer, so a value of 2 would also
        // read as true.
        _tmpDraft = _tmp != 0;
        _result.setDraft(_tmpDraft);
        final String _tmpAthlete_username;
        if (_cursor.isNull(_cursorIndexOfAthleteUsername)) {
          _tmpAthlete_username = null;
        } else {
          _tmpAthlete_username = _cursor.getString(_cursorIndexOfAthleteUsername);
        }
        _result.setAthlete_username(_tmpAthlete_username);
        final String _tmpAthlete_avatar;
        if (_cursor.isNull(_cursorIndexOfAthleteAvatar)) {
          _tmpAthlete_avatar = null;
        } else {
          _tmpAthlete_avatar = _cursor.getString(_cursorIndexOfAthleteAvatar);
        }
        _result.setAthlete_avatar(_tmpAthlete_avatar);
        final String _tmpThumbnail_url;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnail_url = null;
        } else {
          _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        _result.setThumbnail_url(_tmpThumbnail_url);
        final String _tmpTbt_file_url;
        if (_cursor.isNull(_cursorIndexOfTbtFileUrl)) {
          _tmpTbt_file_url = null;
        } else {
          _tmpTbt_file_url = _cursor.getString(_cursorIndexOfTbtFileUrl);
        }
        _result.setTbt_file_url(_tmpTbt_file_url);
        final String _tmpBinary_file_url;
        if (_cursor.isNull(_cursorIndexOfBinaryFileUrl)) {
          _tmpBinary_file_url = null;
        } else {
          _tmpBinary_file_url = _cursor.getString(_cursorIndexOfBinaryFileUrl);
        }
        _result.setBinary_file_url(_tmpBinary_file_url);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSlopes)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfSlopes);
        }
        // The converter's convert method receives null when the slopes column is NULL, so its own
        // null handling decides the entity's slopes value.
        _result.setSlopes(__slopeConvert.convert(_tmp_1));
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final int _tmpClimbs_count;
        _tmpClimbs_count = _cursor.getInt(_cursorIndexOfClimbsCount);
        _result.setClimbs_count(_tmpClimbs_count);
        final int _tmpStar_number;
        _tmpStar_number = _cursor.getInt(_cursorIndexOfStarNumber);
        _result.setStar_number(_tmpStar_number);
        final int _tmpDownload_number;
        _tmpDownload_number = _cursor.getInt(_cursorIndexOfDownloadNumber);
        _result.setDownload_number(_tmpDownload_number);
        final boolean _tmpIsSegment;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsSegment);
        _tmpIsSegment = _tmp_2 != 0;
        _result.setSegment(_tmpIsSegment);
        final boolean _tmpIsStared;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsStar);
        _tmpIsStared = _tmp_3 != 0;
        _result.setStared(_tmpIsStared);
        final boolean _tmpIsNeedUpdate;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsNeedUpdate);
        _tmpIsNeedUpdate = _tmp_4 != 0;
        _result.setNeed_update(_tmpIsNeedUpdate);
        final double _tmpStart_lat;
        _tmpStart_lat = _cursor.getDouble(_cursorIndexOfStartLat);
        _result.setStart_lat(_tmpStart_lat);
        final double _tmpStart_lon;
        _tmpStart_lon = _cursor.getDouble(_cursorIndexOfStartLon);
        _result.setStart_lon(_tmpStart_lon);
        final String _tmpWaypoints;
        if (_cursor.isNull(_cursorIndexOfWaypoints)) {
          _tmpWaypoints = null;
        } else {
          _tmpWaypoints = _cursor.getString(_cursorIndexOfWaypoints);
        }
        _result.setWaypoints(_tmpWaypoints);
        final String _tmpNav_file;
        if (_cursor.isNull(_cursorIndexOfNavFile)) {
          _tmpNav_file = null;
        } else {
          _tmpNav_file = _cursor.getString(_cursorIndexOfNavFile);
        }
        _result.setNav_file(_tmpNav_file);
        final String _tmpData_source;
        if (_cursor.isNull(_cursorIndexOfDataSource)) {
          _tmpData_source = null;
        } else {
          _tmpData_source = _cursor.getString(_cursorIndexOfDataSource);
        }
        _result.setData_source(_tmpData_source);
      } else {
        // No matching row gives null rather than an empty entity, so callers must check before
        // use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, and both happen even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of a user's routes as LiveData. The offset argument is a page index, not a
   * row count, because the SQL multiplies it by the limit.
   */
  @Override
  public LiveData<List<RouteBook>> queryRouteBookLimit(final long userId, final int offset,
      final int limit) {
    // OFFSET ?*? computes offset times limit. For example, offset 2 and limit 20 give LIMIT 20
    // OFFSET 40, which returns rows 41 to 60 of that user's routes in SQLite's row order, since
    // there is no ORDER BY.
    final String _sql = "select * from RouteBook where user_id = ? limit ? offset ?*?";
    // Four arguments are needed because limit is bound twice, once for LIMIT and once as the
    // multiplier in OFFSET.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // Argument 2 is the LIMIT value.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    // Argument 3 is the page index used as the first factor of the offset product.
    _statement.bindLong(_argIndex, offset);
    _argIndex = 4;
    // Argument 4 repeats limit as the second factor, so the offset always moves in whole pages.
    _statement.bindLong(_argIndex, limit);
    // The LiveData watches the RouteBook table. Room runs the callable off the main thread when
    // the LiveData becomes active and again after any change to that table invalidates it. The
    // false flag means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RouteBook"}, false, new Callable<List<RouteBook>>() {
      @Override
      public List<RouteBook> call() throws Exception {
        // The same bound statement is reused on every re-run. That is why it is not released after
        // each query, only in finalize below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved on each run before iterating. A missing column throws, and
          // the LiveData then has no new value for that run.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSportType = CursorUtil.getColumnIndexOrThrow(_cursor, "sport_type");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfModifyTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_timestamp");
          final int _cursorIndexOfUploadTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "upload_timestamp");
          final int _cursorIndexOfSaveTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "save_timestamp");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfElevationLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation_loss");
          final int _cursorIndexOfElevationGain = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation_gain");
          final int _cursorIndexOfMaxGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "max_grade");
          final int _cursorIndexOfAvgGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_grade");
          final int _cursorIndexOfMinGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "min_grade");
          final int _cursorIndexOfMaxAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "max_altitude");
          final int _cursorIndexOfMinAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "min_altitude");
          final int _cursorIndexOfAvgAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "avg_altitude");
          final int _cursorIndexOfIsDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "is_draft");
          final int _cursorIndexOfAthleteUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "athlete_username");
          final int _cursorIndexOfAthleteAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "athlete_avatar");
          final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
          final int _cursorIndexOfTbtFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "tbt_file_url");
          final int _cursorIndexOfBinaryFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "binary_file_url");
          final int _cursorIndexOfSlopes = CursorUtil.getColumnIndexOrThrow(_cursor, "slopes");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfClimbsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "climbs_count");
          final int _cursorIndexOfStarNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "star_number");
          final int _cursorIndexOfDownloadNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "download_number");
          final int _cursorIndexOfIsSegment = CursorUtil.getColumnIndexOrThrow(_cursor, "is_segment");
          final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stared");
          final int _cursorIndexOfIsNeedUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "is_need_update");
          final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "start_lat");
          final int _cursorIndexOfStartLon = CursorUtil.getColumnIndexOrThrow(_cursor, "start_lon");
          final int _cursorIndexOfWaypoints = CursorUtil.getColumnIndexOrThrow(_cursor, "waypoints");
          final int _cursorIndexOfNavFile = CursorUtil.getColumnIndexOrThrow(_cursor, "nav_file");
          final int _cursorIndexOfDataSource = CursorUtil.getColumnIndexOrThrow(_cursor, "data_source");
          // An empty page produces an empty list, which the LiveData delivers like any other
          // result.
          final List<RouteBook> _result = new ArrayList<RouteBook>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RouteBook _item;
            _item = new RouteBook();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpServerId;
            _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
            _item.setServerId(_tmpServerId);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            _item.setUuid(_tmpUuid);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            _item.setDesc(_tmpDesc);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpSport_type;
            _tmpSport_type = _cursor.getInt(_cursorIndexOfSportType);
            _item.setSport_type(_tmpSport_type);
            final long _tmpUser_id;
            _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
            _item.setUser_id(_tmpUser_id);
            final long _tmpModify_timestamp;
            _tmpModify_timestamp = _cursor.getLong(_cursorIndexOfModifyTimestamp);
            _item.setModify_timestamp(_tmpModify_timestamp);
            final long _tmpUpload_timestamp;
            _tmpUpload_timestamp = _cursor.getLong(_cursorIndexOfUploadTimestamp);
            _item.setUpload_timestamp(_tmpUpload_timestamp);
            final long _tmpSave_timestamp;
            _tmpSave_timestamp = _cursor.getLong(_cursorIndexOfSaveTimestamp);
            _item.setSave_timestamp(_tmpSave_timestamp);
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            _item.setDistance(_tmpDistance);
            final double _tmpElevation_loss;
            _tmpElevation_loss = _cursor.getDouble(_cursorIndexOfElevationLoss);
            _item.setElevation_loss(_tmpElevation_loss);
            final double _tmpElevation_gain;
            _tmpElevation_gain = _cursor.getDouble(_cursorIndexOfElevationGain);
            _item.setElevation_gain(_tmpElevation_gain);
            final double _tmpMax_grade;
            _tmpMax_grade = _cursor.getDouble(_cursorIndexOfMaxGrade);
            _item.setMax_grade(_tmpMax_grade);
            final double _tmpAvg_grade;
            _tmpAvg_grade = _cursor.getDouble(_cursorIndexOfAvgGrade);
            _item.setAvg_grade(_tmpAvg_grade);
            final double _tmpMin_grade;
            _tmpMin_grade = _cursor.getDouble(_cursorIndexOfMinGrade);
            _item.setMin_grade(_tmpMin_grade);
            final double _tmpMax_altitude;
            _tmpMax_altitude = _cursor.getDouble(_cursorIndexOfMaxAltitude);
            _item.setMax_altitude(_tmpMax_altitude);
            final double _tmpMin_altitude;
            _tmpMin_altitude = _cursor.getDouble(_cursorIndexOfMinAltitude);
            _item.setMin_altitude(_tmpMin_altitude);
            final double _tmpAvg_altitude;
            _tmpAvg_altitude = _cursor.getDouble(_cursorIndexOfAvgAltitude);
            _item.setAvg_altitude(_tmpAvg_altitude);
            final boolean _tmpDraft;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDraft);
            _tmpDraft = _tmp != 0;
            _item.setDraft(_tmpDraft);
            final String _tmpAthlete_username;
            if (_cursor.isNull(_cursorIndexOfAthleteUsername)) {
              _tmpAthlete_username = null;
            } else {
              _tmpAthlete_username = _cursor.getString(_cursorIndexOfAthleteUsername);
            }
            _item.setAthlete_username(_tmpAthlete_username);
            final String _tmpAthlete_avatar;
            if (_cursor.isNull(_cursorIndexOfAthleteAvatar)) {
              _tmpAthlete_avatar = null;
            } else {
              _tmpAthlete_avatar = _cursor.getString(_cursorIndexOfAthleteAvatar);
            }
            _item.setAthlete_avatar(_tmpAthlete_avatar);
            final String _tmpThumbnail_url;
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnail_url = null;
            } else {
              _tmpThumbnail_url = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            _item.setThumbnail_url(_tmpThumbnail_url);
            final String _tmpTbt_file_url;
            if (_cursor.isNull(_cursorIndexOfTbtFileUrl)) {
              _tmpTbt_file_url = null;
            } else {
              _tmpTbt_file_url = _cursor.getString(_cursorIndexOfTbtFileUrl);
            }
            _item.setTbt_file_url(_tmpTbt_file_url);
            final String _tmpBinary_file_url;
            if (_cursor.isNull(_cursorIndexOfBinaryFileUrl)) {
              _tmpBinary_file_url = null;
            } else {
              _tmpBinary_file_url = _cursor.getString(_cursorIndexOfBinaryFileUrl);
            }
            _item.setBinary_file_url(_tmpBinary_file_url);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSlopes)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSlopes);
            }
            _item.setSlopes(__slopeConvert.convert(_tmp_1));
            final int _tmpSource;
            _tmpSource = _cursor.getInt(_cursorIndexOfSource);
            _item.setSource(_tmpSource);
            final int _tmpClimbs_count;
            _tmpClimbs_count = _cursor.getInt(_cursorIndexOfClimbsCount);
            _item.setClimbs_count(_tmpClimbs_count);
            final int _tmpStar_number;
            _tmpStar_number = _cursor.getInt(_cursorIndexOfStarNumber);
            _item.setStar_number(_tmpStar_number);
            final int _tmpDownload_number;
            _tmpDownload_number = _cursor.getInt(_cursorIndexOfDownloadNumber);
            _item.setDownload_number(_tmpDownload_number);
            final boolean _tmpIsSegment;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsSegment);
            _tmpIsSegment = _tmp_2 != 0;
            _item.setSegment(_tmpIsSegment);
            final boolean _tmpIsStared;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsStar);
            _tmpIsStared = _tmp_3 != 0;
            _item.setStared(_tmpIsStared);
            final boolean _tmpIsNeedUpdate;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsNeedUpdate);
            _tmpIsNeedUpdate = _tmp_4 != 0;
            _item.setNeed_update(_tmpIsNeedUpdate);
            final double _tmpStart_lat;
            _tmpStart_lat = _cursor.getDouble(_cursorIndexOfStartLat);
            _item.setStart_lat(_tmpStart_lat);
            final double _tmpStart_lon;
            _tmpStart_lon = _cursor.getDouble(_cursorIndexOfStartLon);
            _item.setStart_lon(_tmpStart_lon);
            final String _tmpWaypoints;
            if (_cursor.isNull(_cursorIndexOfWaypoints)) {
              _tmpWaypoints = null;
            } else {
              _tmpWaypoints = _cursor.getString(_cursorIndexOfWaypoints);
            }
            _item.setWaypoints(_tmpWaypoints);
            final String _tmpNav_file;
            if (_cursor.isNull(_cursorIndexOfNavFile)) {
              _tmpNav_file = null;
            } else {
              _tmpNav_file = _cursor.getString(_cursorIndexOfNavFile);
            }
            _item.setNav_file(_tmpNav_file);
            final String _tmpData_source;
            if (_cursor.isNull(_cursorIndexOfDataSource)) {
              _tmpData_source = null;
            } else {
              _tmpData_source = _cursor.getString(_cursorIndexOfDataSource);
            }
            _item.setData_source(_tmpData_source);
            _result.add(_item);
          }
          // The new list is returned on each run, so observers receive a fresh list object after
          // each table change.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is garbage-collected, because the
      // LiveData may re-run the query at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Columns missing from the cursor are skipped and keep the entity's defaults.
  private RouteBook __cursorToRouteBook(Cursor cursor) {
    // getColumnIndex returns -1 for a column the cursor lacks, and each -1 is tested below before
    // any read at that index.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfServerId = cursor.getColumnIndex("serverId");
    final int _cursorIndexOfUuid = cursor.getColumnIndex("uuid");
    final int _cursorIndexOfTitle = cursor.getColumnIndex("title");
    final int _cursorIndexOfDesc = cursor.getColumnIndex("desc");
    final int _cursorIndexOfType = cursor.getColumnIndex("type");
    final int _cursorIndexOfSportType = cursor.getColumnIndex("sport_type");
    final int _cursorIndexOfUserId = cursor.getColumnIndex("user_id");
    final int _cursorIndexOfModifyTimestamp = cursor.getColumnIndex("modify_timestamp");
    final int _cursorIndexOfUploadTimestamp = cursor.getColumnIndex("upload_timestamp");
    final int _cursorIndexOfSaveTimestamp = cursor.getColumnIndex("save_timestamp");
    final int _cursorIndexOfDistance = cursor.getColumnIndex("distance");
    final int _cursorIndexOfElevationLoss = cursor.getColumnIndex("elevation_loss");
    final int _cursorIndexOfElevationGain = cursor.getColumnIndex("elevation_gain");
    final int _cursorIndexOfMaxGrade = cursor.getColumnIndex("max_grade");
    final int _cursorIndexOfAvgGrade = cursor.getColumnIndex("avg_grade");
    final int _cursorIndexOfMinGrade = cursor.getColumnIndex("min_grade");
    final int _cursorIndexOfMaxAltitude = cursor.getColumnIndex("max_altitude");
    final int _cursorIndexOfMinAltitude = cursor.getColumnIndex("min_altitude");
    final int _cursorIndexOfAvgAltitude = cursor.getColumnIndex("avg_altitude");
    final int _cursorIndexOfIsDraft = cursor.getColumnIndex("is_draft");
    final int _cursorIndexOfAthleteUsername = cursor.getColumnIndex("athlete_username");
    final int _cursorIndexOfAthleteAvatar = cursor.getColumnIndex("athlete_avatar");
    final int _cursorIndexOfThumbnailUrl = cursor.getColumnIndex("thumbnail_url");
    final int _cursorIndexOfTbtFileUrl = cursor.getColumnIndex("tbt_file_url");
    final int _cursorIndexOfBinaryFileUrl = cursor.getColumnIndex("binary_file_url");
    final int _cursorIndexOfSlopes = cursor.getColumnIndex("slopes");
    final int _cursorIndexOfSource = cursor.getColumnIndex("source");
    final int _cursorIndexOfClimbsCount = cursor.getColumnIndex("climbs_count");
    final int _cursorIndexOfStarNumber = cursor.getColumnIndex("star_number");
    final int _cursorIndexOfDownloadNumber = cursor.getColumnIndex("download_number");
    final int _cursorIndexOfIsSegment = cursor.getColumnIndex("is_segment");
    final int _cursorIndexOfIsStar = cursor.getColumnIndex("is_stared");
    final int _cursorIndexOfIsNeedUpdate = cursor.getColumnIndex("is_need_update");
    final int _cursorIndexOfStartLat = cursor.getColumnIndex("start_lat");
    final int _cursorIndexOfStartLon = cursor.getColumnIndex("start_lon");
    final int _cursorIndexOfWaypoints = cursor.getColumnIndex("waypoints");
    final int _cursorIndexOfNavFile = cursor.getColumnIndex("nav_file");
    final int _cursorIndexOfDataSource = cursor.getColumnIndex("data_source");
    // Each absent column leaves the entity's field at whatever value RouteBook's constructor gives
    // it.
    final RouteBook _entity = new RouteBook();
    // Reading id only when present lets callers select a subset of columns without triggering an
    // index error.
    if (_cursorIndexOfId != -1) {
      _entity.setId(cursor.getLong(_cursorIndexOfId));
    }
    if (_cursorIndexOfServerId != -1) {
      _entity.setServerId(cursor.getLong(_cursorIndexOfServerId));
    }
    if (_cursorIndexOfUuid != -1) {
      // A present but NULL uuid becomes null on the entity, while a missing column skips the
      // setter entirely.
      _entity.setUuid(cursor.isNull(_cursorIndexOfUuid) ? null : cursor.getString(_cursorIndexOfUuid));
    }
    if (_cursorIndexOfTitle != -1) {
      _entity.setTitle(cursor.isNull(_cursorIndexOfTitle) ? null : cursor.getString(_cursorIndexOfTitle));
    }
    if (_cursorIndexOfDesc != -1) {
      _entity.setDesc(cursor.isNull(_cursorIndexOfDesc) ? null : cursor.getString(_cursorIndexOfDesc));
    }
    if (_cursorIndexOfType != -1) {
      _entity.setType(cursor.getInt(_cursorIndexOfType));
    }
    if (_cursorIndexOfSportType != -1) {
      _entity.setSport_type(cursor.getInt(_cursorIndexOfSportType));
    }
    if (_cursorIndexOfUserId != -1) {
      _entity.setUser_id(cursor.getLong(_cursorIndexOfUserId));
    }
    if (_cursorIndexOfModifyTimestamp != -1) {
      _entity.setModify_timestamp(cursor.getLong(_cursorIndexOfModifyTimestamp));
    }
    if (_cursorIndexOfUploadTimestamp != -1) {
      _entity.setUpload_timestamp(cursor.getLong(_cursorIndexOfUploadTimestamp));
    }
    if (_cursorIndexOfSaveTimestamp != -1) {
      _entity.setSave_timestamp(cursor.getLong(_cursorIndexOfSaveTimestamp));
    }
    if (_cursorIndexOfDistance != -1) {
      _entity.setDistance(cursor.getDouble(_cursorIndexOfDistance));
    }
    if (_cursorIndexOfElevationLoss != -1) {
      _entity.setElevation_loss(cursor.getDouble(_cursorIndexOfElevationLoss));
    }
    if (_cursorIndexOfElevationGain != -1) {
      _entity.setElevation_gain(cursor.getDouble(_cursorIndexOfElevationGain));
    }
    if (_cursorIndexOfMaxGrade != -1) {
      _entity.setMax_grade(cursor.getDouble(_cursorIndexOfMaxGrade));
    }
    if (_cursorIndexOfAvgGrade != -1) {
      _entity.setAvg_grade(cursor.getDouble(_cursorIndexOfAvgGrade));
    }
    if (_cursorIndexOfMinGrade != -1) {
      _entity.setMin_grade(cursor.getDouble(_cursorIndexOfMinGrade));
    }
    if (_cursorIndexOfMaxAltitude != -1) {
      _entity.setMax_altitude(cursor.getDouble(_cursorIndexOfMaxAltitude));
    }
    if (_cursorIndexOfMinAltitude != -1) {
      _entity.setMin_altitude(cursor.getDouble(_cursorIndexOfMinAltitude));
    }
    if (_cursorIndexOfAvgAltitude != -1) {
      _entity.setAvg_altitude(cursor.getDouble(_cursorIndexOfAvgAltitude));
    }
    if (_cursorIndexOfIsDraft != -1) {
      // The draft flag is decoded from its stored integer in one expression, with non-zero meaning
      // true.
      _entity.setDraft(cursor.getInt(_cursorIndexOfIsDraft) != 0);
    }
    if (_cursorIndexOfAthleteUsername != -1) {
      _entity.setAthlete_username(cursor.isNull(_cursorIndexOfAthleteUsername) ? null : cursor.getString(_cursorIndexOfAthleteUsername));
    }
    if (_cursorIndexOfAthleteAvatar != -1) {
      _entity.setAthlete_avatar(cursor.isNull(_cursorIndexOfAthleteAvatar) ? null : cursor.getString(_cursorIndexOfAthleteAvatar));
    }
    if (_cursorIndexOfThumbnailUrl != -1) {
      _entity.setThumbnail_url(cursor.isNull(_cursorIndexOfThumbnailUrl) ? null : cursor.getString(_cursorIndexOfThumbnailUrl));
    }
    if (_cursorIndexOfTbtFileUrl != -1) {
      _entity.setTbt_file_url(cursor.isNull(_cursorIndexOfTbtFileUrl) ? null : cursor.getString(_cursorIndexOfTbtFileUrl));
    }
    if (_cursorIndexOfBinaryFileUrl != -1) {
      _entity.setBinary_file_url(cursor.isNull(_cursorIndexOfBinaryFileUrl) ? null : cursor.getString(_cursorIndexOfBinaryFileUrl));
    }
    if (_cursorIndexOfSlopes != -1) {
      // The slopes text is read as null for a NULL column and then always passed through the
      // converter, unlike other nullable strings that are set directly.
      final String _tmp_1 = cursor.isNull(_cursorIndexOfSlopes) ? null : cursor.getString(_cursorIndexOfSlopes);
      _entity.setSlopes(__slopeConvert.convert(_tmp_1));
    }
    if (_cursorIndexOfSource != -1) {
      _entity.setSource(cursor.getInt(_cursorIndexOfSource));
    }
    if (_cursorIndexOfClimbsCount != -1) {
      _entity.setClimbs_count(cursor.getInt(_cursorIndexOfClimbsCount));
    }
    if (_cursorIndexOfStarNumber != -1) {
      _entity.setStar_number(cursor.getInt(_cursorIndexOfStarNumber));
    }
    if (_cursorIndexOfDownloadNumber != -1) {
      _entity.setDownload_number(cursor.getInt(_cursorIndexOfDownloadNumber));
    }
    if (_cursorIndexOfIsSegment != -1) {
      // The three remaining flags use the same non-zero test, each guarded by its own presence
      // check.
      _entity.setSegment(cursor.getInt(_cursorIndexOfIsSegment) != 0);
    }
    if (_cursorIndexOfIsStar != -1) {
      _entity.setStared(cursor.getInt(_cursorIndexOfIsStar) != 0);
    }
    if (_cursorIndexOfIsNeedUpdate != -1) {
      _entity.setNeed_update(cursor.getInt(_cursorIndexOfIsNeedUpdate) != 0);
    }
    if (_cursorIndexOfStartLat != -1) {
      _entity.setStart_lat(cursor.getDouble(_cursorIndexOfStartLat));
    }
    if (_cursorIndexOfStartLon != -1) {
      _entity.setStart_lon(cursor.getDouble(_cursorIndexOfStartLon));
    }
    if (_cursorIndexOfWaypoints != -1) {
      _entity.setWaypoints(cursor.isNull(_cursorIndexOfWaypoints) ? null : cursor.getString(_cursorIndexOfWaypoints));
    }
    if (_cursorIndexOfNavFile != -1) {
      _entity.setNav_file(cursor.isNull(_cursorIndexOfNavFile) ? null : cursor.getString(_cursorIndexOfNavFile));
    }
    if (_cursorIndexOfDataSource != -1) {
      _entity.setData_source(cursor.isNull(_cursorIndexOfDataSource) ? null : cursor.getString(_cursorIndexOfDataSource));
    }
    // The returned entity is never null here. Callers decide on null from the cursor position, not
    // from this helper.
    return _entity;
  }

  /**
   * Returns an empty list because this DAO creates its SlopeConvert itself in a field initializer,
   * so Room needs no converter instance supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
