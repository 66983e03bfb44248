/*
 * Stores RouteBookPoint objects, each a latitude, longitude and altitude plus a routeBookId, in
 * the ROUTE_BOOK_POINT table through greenDAO's AbstractDao. It follows the same scheme as
 * RouteBookDao: Properties ordinals 0 to 4 line up with the CREATE TABLE column order, bind
 * parameters 1 to 5 and cursor columns offset to offset + 4. The nullable Long _id is filled in
 * from SQLite's row id after insert.
 */
package co.qualano.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import co.qualano.sprint.storage.db.entity.routebook.RouteBookPoint;

import generated.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROUTE_BOOK_POINT".
*/
public class RouteBookPointDao extends AbstractDao<RouteBookPoint, Long> {

    public static final String TABLENAME = "ROUTE_BOOK_POINT";

    /**
     * Properties of entity RouteBookPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * routeBookId is a plain long column with no foreign key or index in createTable, so the
         * database does not check it against ROUTE_BOOK rows.
         */
        public final static Property RouteBookId = new Property(1, long.class, "routeBookId", false, "ROUTE_BOOK_ID");
        public final static Property Latitude = new Property(2, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(3, double.class, "longitude", false, "LONGITUDE");
        public final static Property Altitude = new Property(4, double.class, "altitude", false, "ALTITUDE");
    }

    public RouteBookPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id may be NULL; the other four columns are NOT NULL, matching their primitive Java
        // types.
        db.execSQL("CREATE TABLE " + constraint + "\"ROUTE_BOOK_POINT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ROUTE_BOOK_ID\" INTEGER NOT NULL ," + // 1: routeBookId
                "\"LATITUDE\" REAL NOT NULL ," + // 2: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 3: longitude
                "\"ALTITUDE\" REAL NOT NULL );"); // 4: altitude
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROUTE_BOOK_POINT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RouteBookPoint entity) {
        // Clearing first keeps a reused statement from carrying over an id bound for a previous
        // point; a null id leaves parameter 1 NULL so SQLite assigns one.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRouteBookId());
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindDouble(4, entity.getLongitude());
        stmt.bindDouble(5, entity.getAltitude());
    }

    /**
     * Same bindings for the platform SQLiteStatement path; the two overloads must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RouteBookPoint entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRouteBookId());
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindDouble(4, entity.getLongitude());
        stmt.bindDouble(5, entity.getAltitude());
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public RouteBookPoint readEntity(Cursor cursor, int offset) {
        // Reads the five columns starting at offset, in constructor parameter order; only the id
        // is checked for NULL.
        RouteBookPoint entity = new RouteBookPoint(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // routeBookId
                cursor.getDouble(offset + 2), // latitude
                cursor.getDouble(offset + 3), // longitude
                cursor.getDouble(offset + 4) // altitude
        );
        return entity;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Refills an existing point in place from the same columns, replacing all five fields.
     */
    @Override
    public void readEntity(Cursor cursor, RouteBookPoint entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRouteBookId(cursor.getLong(offset + 1));
        entity.setLatitude(cursor.getDouble(offset + 2));
        entity.setLongitude(cursor.getDouble(offset + 3));
        entity.setAltitude(cursor.getDouble(offset + 4));
    }

    /**
     * rowId equals the new _id because that column is SQLite's INTEGER PRIMARY KEY.
     */
    @Override
    protected final Long updateKeyAfterInsert(RouteBookPoint entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RouteBookPoint entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Needs a non-null entity, unlike getKey above; false means the point has no id set.
     */
    @Override
    public boolean hasKey(RouteBookPoint entity) {
        return entity.getId() != null;
    }

}
