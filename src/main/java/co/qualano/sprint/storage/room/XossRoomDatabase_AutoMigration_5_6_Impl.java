/*
 * Adds the DeviceDisInfo table with a unique index on address for the 5 to 6 upgrade; there is no
 * existing data to copy.
 */
package co.qualano.sprint.storage.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class XossRoomDatabase_AutoMigration_5_6_Impl extends Migration {
    public XossRoomDatabase_AutoMigration_5_6_Impl() {
        super(5, 6);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `DeviceDisInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT NOT NULL, `manufacturer` TEXT NOT NULL, `model` TEXT NOT NULL, `serial` TEXT NOT NULL, `hardwareVersion` TEXT NOT NULL, `firmwareVersion` TEXT NOT NULL, `softwareVersion` TEXT NOT NULL)");
        // The unique index allows only one row per address, so inserting an address that is
        // already stored fails unless the caller's conflict strategy replaces or ignores the row.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DeviceDisInfo_address` ON `DeviceDisInfo` (`address`)");
    }
}
