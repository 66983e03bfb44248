/*
 * Room database implementation for notifications, adverts, route books with their points and
 * climbs, device information and ride rankings. createOpenHelper wires up a delegate that Room's
 * open helper calls to create, drop, open and migrate the file. createInvalidationTracker names
 * the tables whose changes observers hear about, getAutoMigrations supplies the version steps, and
 * each DAO getter builds its DAO once and shares it afterwards.
 */
package co.qualano.sprint.storage.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import co.qualano.sprint.storage.room.dao.NotificationDao;
import co.qualano.sprint.storage.room.dao.NotificationDao_Impl;
import co.qualano.sprint.storage.room.dao.AdvertiseDao;
import co.qualano.sprint.storage.room.dao.AdvertiseDao_Impl;
import co.qualano.sprint.storage.room.dao.RouteBookDao;
import co.qualano.sprint.storage.room.dao.RouteBookDao_Impl;
import co.qualano.sprint.storage.room.dao.RouteBookWayPointDao;
import co.qualano.sprint.storage.room.dao.RouteBookWayPointDao_Impl;
import co.qualano.sprint.storage.room.dao.RouteBookPointDao;
import co.qualano.sprint.storage.room.dao.RouteBookPointDao_Impl;
import co.qualano.sprint.storage.room.dao.RouteBookClimbDao;
import co.qualano.sprint.storage.room.dao.RouteBookClimbDao_Impl;
import co.qualano.sprint.storage.room.dao.RouteBookAltitudePointDao;
import co.qualano.sprint.storage.room.dao.RouteBookAltitudePointDao_Impl;
import co.qualano.sprint.storage.room.dao.DeviceDisInfoDao;
import co.qualano.sprint.storage.room.dao.DeviceDisInfoDao_Impl;
import co.qualano.sprint.storage.room.dao.WorkoutRankDataDao;
import co.qualano.sprint.storage.room.dao.WorkoutRankDataDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database at schema version 7: creates the tables of a new file, runs the auto migrations of
 * an older one, and hands out one DAO of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XossRoomDatabase_Impl extends XossRoomDatabase {
  // Each DAO field is written once under the lock and read without it; volatile makes a fully
  // built DAO visible to other threads.
  private volatile NotificationDao _notificationDao;

  private volatile AdvertiseDao _advertiseDao;

  private volatile RouteBookDao _routeBookDao;

  private volatile RouteBookWayPointDao _routeBookWayPointDao;

  private volatile RouteBookPointDao _routeBookPointDao;

  private volatile RouteBookClimbDao _routeBookClimbDao;

  private volatile RouteBookAltitudePointDao _routeBookAltitudePointDao;

  private volatile DeviceDisInfoDao _deviceDisInfoDao;

  private volatile WorkoutRankDataDao _workoutRankDataDao;

  // Room calls this once while building the database. The helper it returns does not open the file
  // until a readable or writable database is first requested.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The number given to the delegate is the version this code expects, and an older file is
    // upgraded through the migrations. The two identical hashes passed after the delegate identify
    // this schema to Room.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Keyed by nid. icon, event, link and extra_info may be null; every other column is NOT
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`nid` INTEGER NOT NULL, `action` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `icon` TEXT, `sender` INTEGER NOT NULL, `target` TEXT NOT NULL, `target_type` TEXT NOT NULL, `event` TEXT, `link` TEXT, `type` INTEGER NOT NULL, `extra_info` TEXT, `is_read` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`nid`))");
        // Keyed by id and user_id together, so the same advert id can be stored once per user.
        // closed carries DEFAULT 0 so that it matches the column the 4 to 5 migration adds.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Advertise` (`id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `client` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `image` TEXT, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `badge` TEXT, `link` TEXT, `media` TEXT, `position` TEXT, `price` TEXT, `poped` INTEGER NOT NULL, `closed` INTEGER NOT NULL DEFAULT 0, `event` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`id`, `user_id`))");
        // Waypoints point at their route book through route_id, and the index below serves lookups
        // by that column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RouteBookWayPoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `route_id` INTEGER NOT NULL, `original_index` INTEGER NOT NULL, `type` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `address` TEXT NOT NULL, `distance` REAL NOT NULL, `visible` INTEGER NOT NULL, `state` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `uuid` TEXT NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RouteBookWayPoint_route_id` ON `RouteBookWayPoint` (`route_id`)");
        // Altitude samples are tied to a route by serverId, which is indexed for the same reason.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RouteBookAltitudePoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RouteBookAltitudePoint_serverId` ON `RouteBookAltitudePoint` (`serverId`)");
        // nav_file and data_source are declared with DEFAULT '' both here and in the 4 to 5
        // migration, so a new file and a migrated one end up with the same columns. slopes is the
        // only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RouteBook` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `type` INTEGER NOT NULL, `sport_type` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `modify_timestamp` INTEGER NOT NULL, `upload_timestamp` INTEGER NOT NULL, `save_timestamp` INTEGER NOT NULL, `distance` REAL NOT NULL, `elevation_loss` REAL NOT NULL, `elevation_gain` REAL NOT NULL, `max_grade` REAL NOT NULL, `avg_grade` REAL NOT NULL, `min_grade` REAL NOT NULL, `max_altitude` REAL NOT NULL, `min_altitude` REAL NOT NULL, `avg_altitude` REAL NOT NULL, `is_draft` INTEGER NOT NULL, `athlete_username` TEXT NOT NULL, `athlete_avatar` TEXT NOT NULL, `thumbnail_url` TEXT NOT NULL, `tbt_file_url` TEXT NOT NULL, `binary_file_url` TEXT NOT NULL, `slopes` TEXT, `source` INTEGER NOT NULL, `climbs_count` INTEGER NOT NULL, `star_number` INTEGER NOT NULL, `download_number` INTEGER NOT NULL, `is_segment` INTEGER NOT NULL, `is_stared` INTEGER NOT NULL, `is_need_update` INTEGER NOT NULL, `start_lat` REAL NOT NULL, `start_lon` REAL NOT NULL, `waypoints` TEXT NOT NULL, `nav_file` TEXT NOT NULL DEFAULT '', `data_source` TEXT NOT NULL DEFAULT '')");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RouteBook_serverId` ON `RouteBook` (`serverId`)");
        // Climbs belong to a source through source_id, which is indexed below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RouteBookClimb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_at` INTEGER NOT NULL, `source` INTEGER NOT NULL, `source_id` INTEGER NOT NULL, `category` INTEGER NOT NULL, `distance` REAL NOT NULL, `avg_grade` REAL NOT NULL, `max_grade` REAL NOT NULL, `elevation_gain` REAL NOT NULL, `elevation_loss` REAL NOT NULL, `elevation_diff` REAL NOT NULL, `start_distance` REAL NOT NULL, `end_distance` REAL NOT NULL, `start_elevation` REAL NOT NULL, `end_elevation` REAL NOT NULL, `start_lat` REAL NOT NULL, `start_lon` REAL NOT NULL, `end_lat` REAL NOT NULL, `end_lon` REAL NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `avg_speed` REAL NOT NULL, `avg_heartrate` INTEGER NOT NULL, `avg_cadence` INTEGER NOT NULL, `avg_power` REAL NOT NULL, `max_speed` REAL NOT NULL, `max_heartrate` INTEGER NOT NULL, `max_cadence` INTEGER NOT NULL, `max_power` REAL NOT NULL, `vam` REAL NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RouteBookClimb_source_id` ON `RouteBookClimb` (`source_id`)");
        // Track points per route, indexed by route_id for per-route reads.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RouteBookPoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `route_id` INTEGER NOT NULL, `original_index` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `distance` REAL NOT NULL, `elevation` REAL NOT NULL, `grade` REAL NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RouteBookPoint_route_id` ON `RouteBookPoint` (`route_id`)");
        // Device information rows are keyed by an autoincrement id, and the device address is made
        // unique below.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceDisInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT NOT NULL, `manufacturer` TEXT NOT NULL, `model` TEXT NOT NULL, `serial` TEXT NOT NULL, `hardwareVersion` TEXT NOT NULL, `firmwareVersion` TEXT NOT NULL, `softwareVersion` TEXT NOT NULL)");
        // Because this index is unique, the table holds at most one row per device address, and a
        // second insert with the same address conflicts.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DeviceDisInfo_address` ON `DeviceDisInfo` (`address`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkoutRankData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nikeName` TEXT NOT NULL, `gender` INTEGER NOT NULL, `distance` REAL NOT NULL, `avgPower` REAL NOT NULL, `maxPower` REAL NOT NULL, `avgHr` REAL NOT NULL, `maxHr` REAL NOT NULL, `avgCadence` REAL NOT NULL, `maxCadence` REAL NOT NULL, `workoutId` TEXT NOT NULL)");
        // Ranking rows are indexed by distance and by gender for queries that filter or sort on
        // them.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkoutRankData_distance` ON `WorkoutRankData` (`distance`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkoutRankData_gender` ON `WorkoutRankData` (`gender`)");
        // Creates Room's bookkeeping table and stores this schema's identity hash in it. Room
        // compares the stored hash with the expected one when it opens the file.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // The fixed row is replaced on each create rather than duplicated.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1cc62bdd1fcf6ea5a76fd5f184a207e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when Room rebuilds the file instead of migrating it, for example when no
        // migration path leads to the current version and destructive fallback is enabled;
        // createAllTables follows.
        db.execSQL("DROP TABLE IF EXISTS `Notification`");
        db.execSQL("DROP TABLE IF EXISTS `Advertise`");
        db.execSQL("DROP TABLE IF EXISTS `RouteBook`");
        db.execSQL("DROP TABLE IF EXISTS `RouteBookWayPoint`");
        db.execSQL("DROP TABLE IF EXISTS `RouteBookPoint`");
        db.execSQL("DROP TABLE IF EXISTS `RouteBookClimb`");
        db.execSQL("DROP TABLE IF EXISTS `RouteBookAltitudePoint`");
        db.execSQL("DROP TABLE IF EXISTS `DeviceDisInfo`");
        db.execSQL("DROP TABLE IF EXISTS `WorkoutRankData`");
        // Registered callbacks hear about the wipe only after every table is gone.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Called only for a brand-new file, after createAllTables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database and the invalidation tracker are set up before any callback runs, so a
        // callback that queries or observes already works.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before migrations run; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Every open passes this check: the result is valid with no message, whatever tables the
        // file holds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b1cc62bdd1fcf6ea5a76fd5f184a207e", "b1cc62bdd1fcf6ea5a76fd5f184a207e");
    // The file name and the helper factory both come from the builder's configuration; a null name
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Room builds this once. It watches the listed tables so that observable queries rerun after
  // writes.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables. A table left out here would change without
    // notifying observers of queries on it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Notification","Advertise","RouteBook","RouteBookWayPoint","RouteBookPoint","RouteBookClimb","RouteBookAltitudePoint","DeviceDisInfo","WorkoutRankData");
  }

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes commit together or not at all.
      super.beginTransaction();
      // DELETE keeps each table's AUTOINCREMENT counter, so new ids continue after the highest
      // ones used before.
      _db.execSQL("DELETE FROM `Notification`");
      _db.execSQL("DELETE FROM `Advertise`");
      _db.execSQL("DELETE FROM `RouteBook`");
      _db.execSQL("DELETE FROM `RouteBookWayPoint`");
      _db.execSQL("DELETE FROM `RouteBookPoint`");
      _db.execSQL("DELETE FROM `RouteBookClimb`");
      _db.execSQL("DELETE FROM `RouteBookAltitudePoint`");
      _db.execSQL("DELETE FROM `DeviceDisInfo`");
      _db.execSQL("DELETE FROM `WorkoutRankData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint writes pending WAL pages into the main file, and VACUUM then shrinks it.
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room uses this map to check that every type converter a DAO needs was supplied when the
    // database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdvertiseDao.class, AdvertiseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RouteBookDao.class, RouteBookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RouteBookWayPointDao.class, RouteBookWayPointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RouteBookPointDao.class, RouteBookPointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RouteBookClimbDao.class, RouteBookClimbDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RouteBookAltitudePointDao.class, RouteBookAltitudePointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDisInfoDao.class, DeviceDisInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkoutRankDataDao.class, WorkoutRankDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because none of the auto migrations needs a spec for renamed or deleted tables or
    // columns.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Room chains these steps by their start and end versions, so a version 4 file runs 4 to 5,
    // then 5 to 6, then 6 to 7. A new schema version needs its step added here.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new XossRoomDatabase_AutoMigration_1_2_Impl());
    _autoMigrations.add(new XossRoomDatabase_AutoMigration_2_3_Impl());
    _autoMigrations.add(new XossRoomDatabase_AutoMigration_3_4_Impl());
    _autoMigrations.add(new XossRoomDatabase_AutoMigration_4_5_Impl());
    _autoMigrations.add(new XossRoomDatabase_AutoMigration_5_6_Impl());
    _autoMigrations.add(new XossRoomDatabase_AutoMigration_6_7_Impl());
    return _autoMigrations;
  }

  @Override
  public NotificationDao getNotificationDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock. If two threads
    // arrive first at the same moment, the second finds the field already set inside the lock and
    // returns the same instance.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public AdvertiseDao getAdvertiseDao() {
    // Built on first request and reused afterwards, like every DAO getter here.
    if (_advertiseDao != null) {
      return _advertiseDao;
    } else {
      synchronized(this) {
        if(_advertiseDao == null) {
          _advertiseDao = new AdvertiseDao_Impl(this);
        }
        return _advertiseDao;
      }
    }
  }

  @Override
  public RouteBookDao getRouteBookDao() {
    if (_routeBookDao != null) {
      return _routeBookDao;
    } else {
      synchronized(this) {
        // Creation happens under this database's own monitor, so it also waits for any other DAO
        // being built at that moment.
        if(_routeBookDao == null) {
          _routeBookDao = new RouteBookDao_Impl(this);
        }
        return _routeBookDao;
      }
    }
  }

  @Override
  public RouteBookWayPointDao getRouteBookWayPointDao() {
    if (_routeBookWayPointDao != null) {
      return _routeBookWayPointDao;
    } else {
      synchronized(this) {
        if(_routeBookWayPointDao == null) {
          _routeBookWayPointDao = new RouteBookWayPointDao_Impl(this);
        }
        return _routeBookWayPointDao;
      }
    }
  }

  @Override
  public RouteBookPointDao getRouteBookPointDao() {
    // Never returns null, because the field is assigned inside the lock before it is returned.
    if (_routeBookPointDao != null) {
      return _routeBookPointDao;
    } else {
      synchronized(this) {
        if(_routeBookPointDao == null) {
          _routeBookPointDao = new RouteBookPointDao_Impl(this);
        }
        return _routeBookPointDao;
      }
    }
  }

  @Override
  public RouteBookClimbDao getRouteBookClimbDao() {
    if (_routeBookClimbDao != null) {
      return _routeBookClimbDao;
    } else {
      synchronized(this) {
        if(_routeBookClimbDao == null) {
          _routeBookClimbDao = new RouteBookClimbDao_Impl(this);
        }
        return _routeBookClimbDao;
      }
    }
  }

  @Override
  public RouteBookAltitudePointDao getRouteBookAltitudePointDao() {
    if (_routeBookAltitudePointDao != null) {
      return _routeBookAltitudePointDao;
    } else {
      synchronized(this) {
        if(_routeBookAltitudePointDao == null) {
          _routeBookAltitudePointDao = new RouteBookAltitudePointDao_Impl(this);
        }
        return _routeBookAltitudePointDao;
      }
    }
  }

  @Override
  public DeviceDisInfoDao getDeviceDisInfoDao() {
    if (_deviceDisInfoDao != null) {
      return _deviceDisInfoDao;
    } else {
      synchronized(this) {
        if(_deviceDisInfoDao == null) {
          _deviceDisInfoDao = new DeviceDisInfoDao_Impl(this);
        }
        return _deviceDisInfoDao;
      }
    }
  }

  @Override
  public WorkoutRankDataDao getWorkoutRankDataDao() {
    if (_workoutRankDataDao != null) {
      return _workoutRankDataDao;
    } else {
      synchronized(this) {
        if(_workoutRankDataDao == null) {
          _workoutRankDataDao = new WorkoutRankDataDao_Impl(this);
        }
        return _workoutRankDataDao;
      }
    }
  }
}
