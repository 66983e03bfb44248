/*
 * Room runs this step when it opens a version 4 file and upgrades it further; the step adds three
 * columns to tables that already exist.
 */
package co.qualano.sprint.storage.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Moves a version 4 database to version 5: the columns added in 5 (Advertise.closed,
 * RouteBook.nav_file and data_source) come with their declared defaults.
 */
@SuppressWarnings({"unchecked", "deprecation"})
class XossRoomDatabase_AutoMigration_4_5_Impl extends Migration {
    public XossRoomDatabase_AutoMigration_4_5_Impl() {
        super(4, 5);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // SQLite requires a non-null default when a NOT NULL column is added, so existing rows get
        // 0 or an empty string. These are the same declarations that newly created files use.
        database.execSQL("ALTER TABLE `Advertise` ADD COLUMN `closed` INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `RouteBook` ADD COLUMN `nav_file` TEXT NOT NULL DEFAULT ''");
        database.execSQL("ALTER TABLE `RouteBook` ADD COLUMN `data_source` TEXT NOT NULL DEFAULT ''");
    }
}
