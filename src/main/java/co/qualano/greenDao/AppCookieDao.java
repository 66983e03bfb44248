/*
 * Maps AppCookie objects to the APP_COOKIE table for greenDAO, keyed by the cookie name as a text
 * primary key. Each Properties ordinal is both the zero-based cursor column after the offset and,
 * plus one, the statement parameter index. createTable, the bind methods and the read methods must
 * therefore keep one order. Writes go through bindValues and loads through readEntity and readKey,
 * while the key helpers let greenDAO tell stored entities from new ones.
 */
package co.qualano.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import co.qualano.sprint.storage.db.entity.AppCookie;

import generated.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_COOKIE".
*/
public class AppCookieDao extends AbstractDao<AppCookie, String> {

    public static final String TABLENAME = "APP_COOKIE";

    /**
     * Properties of entity AppCookie.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag, so a second cookie with the same name cannot be
         * a separate row.
         */
        public final static Property Name = new Property(0, String.class, "name", true, "NAME");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
        public final static Property Domain = new Property(2, String.class, "domain", false, "DOMAIN");
    }

    public AppCookieDao(DaoConfig config) {
        super(config);
    }

    public AppCookieDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_COOKIE\" (" + //
                "\"NAME\" TEXT PRIMARY KEY NOT NULL," + // 0: name
                "\"VALUE\" TEXT," + // 1: value
                "\"DOMAIN\" TEXT);"); // 2: domain
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_COOKIE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppCookie entity) {
        // greenDAO reuses statements, so clearing first means a field skipped below for being null
        // binds as SQL NULL, not as the previous entity's value.
        stmt.clearBindings();

        String name = entity.getName();
        // A null name leaves index 1 NULL, which the NOT NULL key column rejects on insert;
        // domain, ordinal 2, binds at index 3.
        if (name != null) {
            stmt.bindString(1, name);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }

        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(3, domain);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppCookie entity) {
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }

        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(3, domain);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, so greenDAO can get the key without building the
        // entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public AppCookie readEntity(Cursor cursor, int offset) {
        AppCookie entity = new AppCookie( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // name
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // value
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // domain
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppCookie entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDomain(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final String updateKeyAfterInsert(AppCookie entity, long rowId) {
        // A TEXT primary key is not SQLite's rowid, so rowId is ignored and the name already on
        // the entity stays its key.
        return entity.getName();
    }

    @Override
    public String getKey(AppCookie entity) {
        if(entity != null) {
            return entity.getName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppCookie entity) {
        // Unlike getKey, this dereferences the entity, so it must not get null; a null name counts
        // as unsaved.
        return entity.getName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
