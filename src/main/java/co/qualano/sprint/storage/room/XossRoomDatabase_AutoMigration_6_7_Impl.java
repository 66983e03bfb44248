/*
 * Adds the WorkoutRankData table and two single-column indexes for the 6 to 7 upgrade. No existing
 * table is changed and no rows are written.
 */
package co.qualano.sprint.storage.room;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
class XossRoomDatabase_AutoMigration_6_7_Impl extends Migration {
    public XossRoomDatabase_AutoMigration_6_7_Impl() {
        super(6, 7);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `WorkoutRankData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nikeName` TEXT NOT NULL, `gender` INTEGER NOT NULL, `distance` REAL NOT NULL, `avgPower` REAL NOT NULL, `maxPower` REAL NOT NULL, `avgHr` REAL NOT NULL, `maxHr` REAL NOT NULL, `avgCadence` REAL NOT NULL, `maxCadence` REAL NOT NULL, `workoutId` TEXT NOT NULL)");
        // Neither index is unique, so many rows may share a distance or gender value. The indexes
        // only speed up filtering and ordering on those columns.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkoutRankData_distance` ON `WorkoutRankData` (`distance`)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkoutRankData_gender` ON `WorkoutRankData` (`gender`)");
    }
}
