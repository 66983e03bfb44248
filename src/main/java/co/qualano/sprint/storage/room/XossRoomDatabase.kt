/*
 * Declares the Room database at schema version 7 over nine entity tables and the DAO getters that
 * reach them. Upgrades from any older version run the auto-migration chain one step at a time, and
 * two of those steps drop a column. The companion builds the database once and hands the same
 * instance to every caller of getInstance. When Room finds no migration path, the builder's
 * destructive fallback recreates the tables and the stored rows are lost.
 */
package co.qualano.sprint.storage.room

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteColumn
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import co.qualano.sprint.storage.room.dao.AdvertiseDao
import co.qualano.sprint.storage.room.dao.DeviceDisInfoDao
import co.qualano.sprint.storage.room.dao.NotificationDao
import co.qualano.sprint.storage.room.dao.RouteBookAltitudePointDao
import co.qualano.sprint.storage.room.dao.RouteBookClimbDao
import co.qualano.sprint.storage.room.dao.RouteBookDao
import co.qualano.sprint.storage.room.dao.RouteBookPointDao
import co.qualano.sprint.storage.room.dao.RouteBookWayPointDao
import co.qualano.sprint.storage.room.dao.WorkoutRankDataDao
import co.qualano.sprint.storage.room.entity.Advertise
import co.qualano.sprint.storage.room.entity.DeviceDisInfo
import co.qualano.sprint.storage.room.entity.Notification
import co.qualano.sprint.storage.room.entity.routebook.RouteBook
import co.qualano.sprint.storage.room.entity.routebook.RouteBookAltitudePoint
import co.qualano.sprint.storage.room.entity.routebook.RouteBookClimb
import co.qualano.sprint.storage.room.entity.routebook.RouteBookPoint
import co.qualano.sprint.storage.room.entity.routebook.RouteBookWayPoint
import co.qualano.sprint.storage.room.entity.userdata.WorkoutRankData

/**
 * An upgrade from version 2 to 5 runs the 2→3, 3→4 and 4→5 steps in that order. With exportSchema
 * on, Room builds each auto-migration from the exported schema of both versions, so every listed
 * version needs its exported schema.
 */
@Database(version = 7, entities = [
    Notification::class,
    Advertise::class,

    RouteBook::class,
    RouteBookWayPoint::class,
    RouteBookPoint::class,
    RouteBookClimb::class,
    RouteBookAltitudePoint::class,

    DeviceDisInfo::class,
    WorkoutRankData::class
], exportSchema = true, autoMigrations = [
    AutoMigration(1, 2),
    AutoMigration(2, 3, spec = XossRoomDatabase.RouteBookWayPointDeleteDirectionAutoMigration      ::class),
    AutoMigration(3, 4, spec = XossRoomDatabase.RouteBookPointDeleteWaypointIdAutoMigration        ::class),
    AutoMigration(4, 5),
    AutoMigration(5, 6),
    AutoMigration(6, 7)
])
abstract class XossRoomDatabase : RoomDatabase() {

    /**
     * Room supplies the implementations of these abstract getters; the manager reaches every table
     * through them.
     */
    abstract fun getNotificationDao(): NotificationDao
    abstract fun getAdvertiseDao(): AdvertiseDao

    abstract fun getRouteBookDao(): RouteBookDao
    abstract fun getRouteBookWayPointDao(): RouteBookWayPointDao
    abstract fun getRouteBookPointDao(): RouteBookPointDao
    abstract fun getRouteBookClimbDao(): RouteBookClimbDao
    abstract fun getRouteBookAltitudePointDao(): RouteBookAltitudePointDao

    abstract fun getDeviceDisInfoDao(): DeviceDisInfoDao
    abstract fun getWorkoutRankDataDao(): WorkoutRankDataDao

    /**
     * Used by the 3→4 step: the annotation makes Room drop route_waypoint_id from RouteBookPoint,
     * and the empty hook adds no further work.
     */
    @DeleteColumn(tableName = "RouteBookPoint", columnName = "route_waypoint_id")
    class RouteBookPointDeleteWaypointIdAutoMigration: AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
        }
    }

    /**
     * Used by the 2→3 step to drop routeBookDirection from RouteBookWayPoint; there is no extra
     * work after the migration.
     */
    @DeleteColumn(tableName = "RouteBookWayPoint", columnName = "routeBookDirection")
    class RouteBookWayPointDeleteDirectionAutoMigration : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
        }
    }

    companion object {
        private const val DB_NAME = "DB-XOSS-BUSINESS.db"
        /**
         * Volatile makes a built instance visible to other threads once it is assigned.
         */
        @Volatile
        private var xossRoomDatabase: XossRoomDatabase? = null
        val MIGRATION_1_to_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }

        }
        /**
         * Synchronized on the companion, so two threads calling at the same moment cannot each
         * build a database; later calls return the cached one.
         */
        @Synchronized
        fun getInstance(context: Context): XossRoomDatabase {
            if (xossRoomDatabase == null) {
                xossRoomDatabase = create(context)
            }
            return xossRoomDatabase!!
        }

        /**
         * Each call builds a new database object, so calling it directly skips the instance cached
         * by getInstance.
         */
        fun create(context: Context) : XossRoomDatabase {
            return Room.databaseBuilder(context, XossRoomDatabase::class.java, DB_NAME)
                .fallbackToDestructiveMigration()
                .build();
        }
    }
}
