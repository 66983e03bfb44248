/*
 * Rebuilds RouteBookPoint without route_waypoint_id for the 3 to 4 upgrade. Every other column,
 * including id, is copied before the old table is dropped and the copy renamed. After the route_id
 * index is recreated, the spec's onPostMigrate hook runs on the finished schema.
 */
package co.qualano.sprint.storage.room;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class XossRoomDatabase_AutoMigration_3_4_Impl extends Migration {
    @NonNull
    private final AutoMigrationSpec callback;

    public XossRoomDatabase_AutoMigration_3_4_Impl() {
        super(3, 4);
        callback = new XossRoomDatabase.RouteBookPointDeleteWaypointIdAutoMigration();
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_RouteBookPoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `route_id` INTEGER NOT NULL, `original_index` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `distance` REAL NOT NULL, `elevation` REAL NOT NULL, `grade` REAL NOT NULL)");
        database.execSQL("INSERT INTO `_new_RouteBookPoint` (elevation,original_index,route_id,distance,grade,lon,id,lat) SELECT elevation,original_index,route_id,distance,grade,lon,id,lat FROM `RouteBookPoint`");
        // The drop must follow the copy, because dropping first would lose all rows. It also
        // removes the old route_id index, which is recreated below.
        database.execSQL("DROP TABLE `RouteBookPoint`");
        database.execSQL("ALTER TABLE `_new_RouteBookPoint` RENAME TO `RouteBookPoint`");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_RouteBookPoint_route_id` ON `RouteBookPoint` (`route_id`)");
        callback.onPostMigrate(database);
    }
}
