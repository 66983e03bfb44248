/*
 * Maps WorkoutExtra objects to and from rows of the WORKOUT_EXTRA SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, and both bindValues methods write an
 * entity's four fields into statement parameters 1 to 4. readKey and the two readEntity methods
 * read those fields back from a cursor, starting at a caller-given column offset. Column order is
 * shared by Properties, the CREATE statement, binding and reading, so reordering one place means
 * reordering all of them. After an insert, updateKeyAfterInsert stores the new row id in the
 * entity so that later calls can find it by key.
 */
package co.qualano.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import co.qualano.sprint.storage.db.entity.WorkoutExtra;

import generated.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WORKOUT_EXTRA".
*/
public class WorkoutExtraDao extends AbstractDao<WorkoutExtra, Long> {

    /**
     * Must match the table name written literally in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "WORKOUT_EXTRA";

    /**
     * Properties of entity WorkoutExtra.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 give each column's position: the bind index is the ordinal plus one, and
         * the cursor column is offset plus the ordinal. Id is the only primary-key property and
         * maps to the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property FitPath = new Property(2, String.class, "fitPath", false, "FIT_PATH");
        public final static Property FitUrl = new Property(3, String.class, "fitUrl", false, "FIT_URL");
    }


    public WorkoutExtraDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, running this against a database that already has the table does nothing; with
        // false, a second run fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UUID is UNIQUE, so inserting a second row with the same non-null uuid fails with a
        // constraint error, while SQLite lets several rows have a NULL uuid.
        db.execSQL("CREATE TABLE " + constraint + "\"WORKOUT_EXTRA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UUID\" TEXT UNIQUE ," + // 1: uuid
                "\"FIT_PATH\" TEXT," + // 2: fitPath
                "\"FIT_URL\" TEXT);"); // 3: fitUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORKOUT_EXTRA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WorkoutExtra entity) {
        // Statements are reused across entities, so every parameter is first reset to NULL; a
        // field skipped below as null is then stored as NULL rather than the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // If the id is null, _id is bound as NULL and SQLite assigns the next autoincrement
            // value on insert.
            stmt.bindLong(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        String fitPath = entity.getFitPath();
        if (fitPath != null) {
            stmt.bindString(3, fitPath);
        }
 
        String fitUrl = entity.getFitUrl();
        if (fitUrl != null) {
            stmt.bindString(4, fitUrl);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WorkoutExtra entity) {
        // Same binding as the SQLiteStatement variant, through greenDAO's Database wrapper; the
        // two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }
 
        String fitPath = entity.getFitPath();
        if (fitPath != null) {
            stmt.bindString(3, fitPath);
        }
 
        String fitUrl = entity.getFitUrl();
        if (fitUrl != null) {
            stmt.bindString(4, fitUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; with offset 0 the key is read
        // from column 0, and a SQL NULL becomes a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WorkoutExtra readEntity(Cursor cursor, int offset) {
        // With offset 4, columns 4 to 7 are read as id, uuid, fitPath and fitUrl; the isNull
        // checks keep SQL NULL as Java null instead of 0 or an empty value.
        WorkoutExtra entity = new WorkoutExtra(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fitPath
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // fitUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WorkoutExtra entity, int offset) {
        // Overwrites every field of an existing instance in place, including nulls, so no stale
        // value survives a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFitPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFitUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WorkoutExtra entity, long rowId) {
        // rowId is the id SQLite gave the new row; once it is stored, hasKey is true for this
        // entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WorkoutExtra entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WorkoutExtra entity) {
        // Unlike getKey, this reads the id directly, so the entity must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
