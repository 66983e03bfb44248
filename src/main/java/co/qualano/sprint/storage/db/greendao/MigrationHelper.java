/*
 * Works through the given DAO classes one at a time on a plain SQLiteDatabase wrapped for
 * greenDAO. DaoConfig supplies each table name, reflection calls the DAO's static createTable, and
 * the column lists read from both tables decide what is copied.
 */
package co.qualano.sprint.storage.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Upgrades DAO tables in place of a drop and recreate: each table is renamed aside, created again
 * from its DAO, the columns both versions share are copied back and the old table dropped.
 */
public final class MigrationHelper {

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase sqliteDatabase, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqliteDatabase);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig daoConfig = new DaoConfig(db, daoClass);
            String table = daoConfig.tablename;
            String tempTable = table + "_TEMP";
            // A table that does not exist yet is simply created; nothing is renamed or copied.
            boolean existed = tableExists(db, table);
            if (existed) {
                // A _TEMP table left behind by an earlier interrupted run would make the rename
                // fail, so it is dropped first.
                db.execSQL("DROP TABLE IF EXISTS \"" + tempTable + "\"");
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + tempTable + "\"");
            }
            invokeStatic(daoClass, "createTable", db, true);
            if (existed) {
                List<String> oldColumns = columns(db, tempTable);
                List<String> shared = new ArrayList<>();
                // Names are matched exactly, case included. A column that exists only in the new
                // table gets its default or null; a column that exists only in the old table is
                // lost.
                for (String column : columns(db, table)) {
                    if (oldColumns.contains(column)) {
                        shared.add("\"" + column + "\"");
                    }
                }
                if (!shared.isEmpty()) {
                    // The same quoted list feeds both INSERT and SELECT, so the columns line up by
                    // position. For example, with old columns _id, NAME, OLD and new columns _id,
                    // NAME, NEW, only _id and NAME are copied.
                    String list = TextUtils.join(",", shared);
                    db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + list + " FROM \"" + tempTable + "\"");
                }
                db.execSQL("DROP TABLE \"" + tempTable + "\"");
            }
        }
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns no rows but still reports the column names.
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        }
    }

    private static void invokeStatic(Class<?> daoClass, String name, Database db, boolean flag) {
        try {
            // getDeclaredMethod finds only a method declared on this exact class. A missing
            // createTable, or one that throws, surfaces as an IllegalStateException.
            Method method = daoClass.getDeclaredMethod(name, Database.class, boolean.class);
            method.invoke(null, db, flag);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot " + name + " for " + daoClass.getSimpleName(), e);
        }
    }
}
