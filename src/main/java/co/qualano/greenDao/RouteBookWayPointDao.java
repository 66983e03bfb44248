/*
 * Maps RouteBookWayPoint entities to ROUTE_BOOK_WAY_POINT for greenDAO. Each row has an
 * autoincrementing Long id in _id, a NOT NULL integer routeBookId, a NOT NULL latitude and
 * longitude stored as REAL, and optional title and content text. Saving runs through bindValues
 * and loading through readEntity, and after an insert updateKeyAfterInsert puts the new rowid on
 * the entity. Each Properties ordinal is the cursor column after the offset and, plus one, the
 * bind index, so the schema, binds and reads must stay in one order.
 */
package co.qualano.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import co.qualano.sprint.storage.db.entity.routebook.RouteBookWayPoint;

import generated.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROUTE_BOOK_WAY_POINT".
*/
public class RouteBookWayPointDao extends AbstractDao<RouteBookWayPoint, Long> {

    public static final String TABLENAME = "ROUTE_BOOK_WAY_POINT";

    /**
     * Properties of entity RouteBookWayPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RouteBookId = new Property(1, long.class, "routeBookId", false, "ROUTE_BOOK_ID");
        /**
         * Coordinates are doubles in REAL columns, bound with bindDouble and read with getDouble,
         * so they round-trip as 64-bit floats without text conversion.
         */
        public final static Property Latitude = new Property(2, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(3, double.class, "longitude", false, "LONGITUDE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
    }

    public RouteBookWayPointDao(DaoConfig config) {
        super(config);
    }

    public RouteBookWayPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id, TITLE and CONTENT accept NULL; ROUTE_BOOK_ID, LATITUDE and LONGITUDE are NOT
        // NULL, matching primitive fields that are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"ROUTE_BOOK_WAY_POINT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"ROUTE_BOOK_ID\" INTEGER NOT NULL," + // 1: routeBookId
                "\"LATITUDE\" REAL NOT NULL," + // 2: latitude
                "\"LONGITUDE\" REAL NOT NULL," + // 3: longitude
                "\"TITLE\" TEXT," + // 4: title
                "\"CONTENT\" TEXT);"); // 5: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROUTE_BOOK_WAY_POINT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RouteBookWayPoint entity) {
        // Statements are reused by greenDAO, so clearing stops a null title or content from
        // inheriting the last waypoint's binding.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id leaves index 1 NULL, so SQLite assigns the next _id on insert.
            stmt.bindLong(1, id_);
        }
        // routeBookId, latitude and longitude are bound on every call at indices 2 to 4, since
        // primitive getters have no null case.
        stmt.bindLong(2, entity.getRouteBookId());
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindDouble(4, entity.getLongitude());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String content = entity.getContent();
        if (content != null) {
            // content is ordinal 5, bind index 6; a null content or title stays NULL.
            stmt.bindString(6, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RouteBookWayPoint entity) {
        // Same bindings for Android's SQLiteStatement; the two overloads must stay identical.
        stmt.clearBindings();

        Long id_ = entity.getId();
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }
        stmt.bindLong(2, entity.getRouteBookId());
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindDouble(4, entity.getLongitude());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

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
    public RouteBookWayPoint readEntity(Cursor cursor, int offset) {
        // Columns are read in ordinal order from offset; the NOT NULL ones skip the isNull test
        // and a NULL title or content becomes null.
        RouteBookWayPoint entity = new RouteBookWayPoint( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // routeBookId
            cursor.getDouble(offset + 2), // latitude
            cursor.getDouble(offset + 3), // longitude
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // content
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RouteBookWayPoint entity, int offset) {
        // Refresh path: every field of the given instance is overwritten from the row at offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRouteBookId(cursor.getLong(offset + 1));
        entity.setLatitude(cursor.getDouble(offset + 2));
        entity.setLongitude(cursor.getDouble(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(RouteBookWayPoint entity, long rowId) {
        // Copies the rowid, which is the _id for an INTEGER PRIMARY KEY, onto the entity and
        // returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RouteBookWayPoint entity) {
        // getKey tolerates a null entity and returns null; hasKey below does not.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RouteBookWayPoint entity) {
        // An entity with a null id counts as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
