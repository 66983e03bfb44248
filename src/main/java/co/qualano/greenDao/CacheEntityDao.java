/*
 * Maps CacheEntity rows in CACHE_ENTITY for greenDAO, with a Long id stored in the _id column as
 * an autoincrementing integer key. The primitive fields type, updateTime and expire are NOT NULL
 * and always bound. The boxed subType and the content string may be NULL, and the read methods
 * test isNull only for those nullable columns. Each Properties ordinal is the cursor column after
 * the offset and, plus one, the bind index, so createTable, bindValues and readEntity must keep
 * one order.
 */
package co.qualano.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import co.qualano.sprint.storage.db.entity.CacheEntity;

import generated.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CACHE_ENTITY".
*/
public class CacheEntityDao extends AbstractDao<CacheEntity, Long> {

    public static final String TABLENAME = "CACHE_ENTITY";

    /**
     * Properties of entity CacheEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is the column name Android cursor adapters expect; ordinal 0 with the key flag makes
         * it the entity's identity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property SubType = new Property(2, Long.class, "subType", false, "SUB_TYPE");
        public final static Property UpdateTime = new Property(3, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Expire = new Property(4, long.class, "expire", false, "EXPIRE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
    }

    public CacheEntityDao(DaoConfig config) {
        super(config);
    }

    public CacheEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after the newest row
        // is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"CACHE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"TYPE\" INTEGER NOT NULL," + // 1: type
                "\"SUB_TYPE\" INTEGER," + // 2: subType
                "\"UPDATE_TIME\" INTEGER NOT NULL," + // 3: updateTime
                "\"EXPIRE\" INTEGER NOT NULL," + // 4: expire
                "\"CONTENT\" TEXT);"); // 5: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CACHE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CacheEntity entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        // A new entity has a null id, so parameter 1 stays NULL and SQLite picks the next id,
        // which updateKeyAfterInsert then writes back.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }
        // Primitive getters cannot return null, so these columns are bound on every call; subType
        // at ordinal 2 binds at index 3 only when present.
        stmt.bindLong(2, entity.getType());

        Long subType = entity.getSubType();
        if (subType != null) {
            stmt.bindLong(3, subType);
        }
        stmt.bindLong(4, entity.getUpdateTime());
        stmt.bindLong(5, entity.getExpire());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CacheEntity entity) {
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }
        stmt.bindLong(2, entity.getType());

        Long subType = entity.getSubType();
        if (subType != null) {
            stmt.bindLong(3, subType);
        }
        stmt.bindLong(4, entity.getUpdateTime());
        stmt.bindLong(5, entity.getExpire());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CacheEntity readEntity(Cursor cursor, int offset) {
        CacheEntity entity = new CacheEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // subType
            cursor.getLong(offset + 3), // updateTime
            cursor.getLong(offset + 4), // expire
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CacheEntity entity, int offset) {
        // Refresh path: sets every field on the existing instance, turning NULL columns back into
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setSubType(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUpdateTime(cursor.getLong(offset + 3));
        entity.setExpire(cursor.getLong(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(CacheEntity entity, long rowId) {
        // Copies the rowid onto the entity so getKey and hasKey see it after insert; for an
        // INTEGER PRIMARY KEY the rowid is the _id value.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CacheEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CacheEntity entity) {
        // A null id marks an entity never inserted; passing a null entity throws, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
