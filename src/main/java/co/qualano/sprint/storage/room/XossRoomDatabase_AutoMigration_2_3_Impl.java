/*
 * Removes the routeBookDirection column from RouteBookWayPoint for the 2 to 3 upgrade by
 * rebuilding the table. It creates a copy without that column, moves every row across, drops the
 * old table and renames the copy into place. The index is then recreated, and the spec's
 * onPostMigrate hook runs last, once the final schema exists.
 */
package co.qualano.sprint.storage.room;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class XossRoomDatabase_AutoMigration_2_3_Impl extends Migration {
    @NonNull
    private final AutoMigrationSpec callback;

    public XossRoomDatabase_AutoMigration_2_3_Impl() {
        super(2, 3);
        callback = new XossRoomDatabase.RouteBookWayPointDeleteDirectionAutoMigration();
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_RouteBookWayPoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `route_id` INTEGER NOT NULL, `original_index` INTEGER NOT NULL, `type` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `address` TEXT NOT NULL, `distance` REAL NOT NULL, `visible` INTEGER NOT NULL, `state` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `uuid` TEXT NOT NULL)");
        // id is copied too, so every row keeps its key. The two column lists only have to match
        // each other in order, not the table's order.
        database.execSQL("INSERT INTO `_new_RouteBookWayPoint` (route_id,address,visible,distance,latitude,type,title,uuid,content,original_index,id,state,selected,longitude) SELECT route_id,address,visible,distance,latitude,type,title,uuid,content,original_index,id,state,selected,longitude FROM `RouteBookWayPoint`");
        database.execSQL("DROP TABLE `RouteBookWayPoint`");
        database.execSQL("ALTER TABLE `_new_RouteBookWayPoint` RENAME TO `RouteBookWayPoint`");
        // Dropping the old table also dropped its index, so the index is created again on the
        // renamed table.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_RouteBookWayPoint_route_id` ON `RouteBookWayPoint` (`route_id`)");
        callback.onPostMigrate(database);
    }
}
